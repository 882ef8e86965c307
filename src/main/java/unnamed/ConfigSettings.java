/*
 * Settings message with boolean flags and a timeout, whose default instance is registered when the
 * class loads. dispatchMethod serves layout data, new instances, a GuardedTaskFuture over the
 * default and a lazily made parser.
 */
package unnamed;

public final class ConfigSettings extends GeneratedMessageLite2 {

    private int bitField0;
    private boolean enabled;
    private boolean loggingEnabled;
    private boolean batchEnabled;
    private boolean retryEnabled;
    /**
     * Field initializers run in the constructor, so the default instance and every new instance
     * start at 5000.
     */
    private int timeoutMs = 5000;

    private static final ConfigSettings DEFAULT_INSTANCE;
    /**
     * Volatile so that a thread reading parser outside the lock sees a fully constructed
     * LazyParser.
     */
    private static volatile MessageParser parser;

    public static ConfigSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    static {
        ConfigSettings defaultInstance = new ConfigSettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite2.registerDefaultInstance(ConfigSettings.class, defaultInstance);
    }

    /**
     * The ordinal from BuilderHelper.toOrdinal picks the answer. Ordinal 1, and any value outside
     * 0 and 2 to 6, ends in throw null, which raises NullPointerException.
     */
    @Override
    public final Object dispatchMethod(int methodToInvoke, GeneratedMessageLite2 field) {
        int fieldType = BuilderHelper.toOrdinal(methodToInvoke);

        switch (fieldType) {
            case 0:
                return (byte) 1;

            case 2:
                return new MessageLayoutInfo(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[]{"", "", "", "", "", ""}
                );

            case 3:
                return new ConfigSettings();

            case 4:
                return new GuardedTaskFuture(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            // Double-checked locking on the class object: all writes to parser happen under the
            // lock, so at most one LazyParser is created even if several threads ask at once.
            case 6:
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    Class messageClass = ConfigSettings.class;
                    synchronized (messageClass) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new LazyParser(DEFAULT_INSTANCE);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;

            default:
                throw null;
        }
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isBatchEnabled() {
        return batchEnabled;
    }

    public final int getTimeoutMs() {
        return timeoutMs;
    }
}
