// Stand-in for a configuration library's entry (not served): one configured value.
package config;

public class ConfigEntry {
}
