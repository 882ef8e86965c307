/*
 * Declares two boolean FlagDefinition constants, each built by FlagDefinition.ofBoolean with the
 * value true and its own key string.
 */
package unnamed;

public abstract class DebugLoggingFlags {
    public static final FlagDefinition enableDebugLogging = FlagDefinition.ofBoolean("gads:debug_logging_feature:enable", true);
    public static final FlagDefinition interceptWebView = FlagDefinition.ofBoolean("gads:debug_logging_feature:intercept_web_view", true);
}
