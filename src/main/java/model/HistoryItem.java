package model;

/**
 * One saved code of the history table: its row id, type key, value and encode format.
 */
public class HistoryItem {
    public int id;
    public String type;
    public String value;
    public String encodeFormat;

    public HistoryItem(int id, String type, String value, String encodeFormat) {
        this.id = id;
        this.type = type;
        this.value = value;
        this.encodeFormat = encodeFormat;
    }
}
