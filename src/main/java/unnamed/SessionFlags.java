/*
 * Declares one boolean configuration flag, default true, built once by the shared flag factory.
 */
package unnamed;

public final class SessionFlags {
    public static final ConfigFlag enableFixBackgroundEngagement =
            FlagFactoryHolder.factory.createBooleanFlag("measurement.client.sessions.enable_fix_background_engagement", true);
}
