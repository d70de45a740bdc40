// Stand-in for a configuration library's step (not served): makes a registry with an entry added.
package config;

import registry.Registry;

public interface ConfigStep {
    Registry apply(ConfigEntry entry);
}
