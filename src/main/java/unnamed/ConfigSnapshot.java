/*
 * Immutable copy of a builder's config value and its enabled flag, which may be null.
 */
package unnamed;

public final class ConfigSnapshot {

	public final ConfigValue config;
	public final Boolean enabled;

	public ConfigSnapshot(ConfigBuilder builder) {
		this.config  = builder.config;
		this.enabled = builder.enabled;
	}
}
