/*
 * Mutable box holding one StoredConfig, null until it is assigned.
 */
package unnamed;

public final class ConfigHolder {

    public StoredConfig config;
}
