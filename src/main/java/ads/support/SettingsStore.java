package ads.support;

/**
 * The ad settings store; the ad runtime's store (f_2) holds the values.
 */
public interface SettingsStore {
}
