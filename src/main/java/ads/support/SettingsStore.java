package ads.support;

/**
 * The ad settings store; the ad runtime's store (AdSettingsStore) holds the values.
 */
public interface SettingsStore {
}
