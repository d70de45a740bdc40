package helpers;

/**
 * What HistoryAdapter's rows report their taps to (the history screen).
 */
public interface ItemListener {
}
