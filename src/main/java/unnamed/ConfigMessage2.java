/*
 * Message class with one default instance, made and registered with GeneratedMessageLite2 when the
 * class loads. Its work is done through dispatchMethod, which maps a method code to an ordinal and
 * returns the matching object: a byte marker, layout info, a fresh instance, a wrapper, the
 * default instance, or a parser created once and shared.
 */
package unnamed;

public final class ConfigMessage2 extends GeneratedMessageLite2 {
    private static final ConfigMessage2 DEFAULT_INSTANCE;

    static {
        ConfigMessage2 defaultInstance = new ConfigMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite2.registerDefaultInstance(ConfigMessage2.class, defaultInstance);
    }

    private String label;

    private int bitField;
    private boolean hasPrimary;
    private boolean hasSecondary;
    /**
     * Volatile so that a parser published by one thread under the class lock is fully visible to
     * threads that read it without the lock.
     */
    private static volatile MessageParser parser;

    public ConfigMessage2() {
        this.label = "";
    }

    @Override
    public final Object dispatchMethod(int method, GeneratedMessageLite2 argument) {
        switch (BuilderHelper.methodOrdinal(method)) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = {"", "", "", ""};
                ConfigMessage2 defaultInstance = ConfigMessage2.DEFAULT_INSTANCE;
                return new MessageLayoutInfo(defaultInstance, "", objects);
            }
            case 3: {
                return new ConfigMessage2();
            }
            case 4: {
                return new MessageWrapper(ConfigMessage2.DEFAULT_INSTANCE);
            }
            case 5: {
                return ConfigMessage2.DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser messageParser = ConfigMessage2.parser;
                if (messageParser == null) {
                    // The field is read again inside the lock so that two threads that both saw
                    // null still create only one LazyParser.
                    synchronized (ConfigMessage2.class) {
                        messageParser = ConfigMessage2.parser;
                        if (messageParser == null) {
                            messageParser = new LazyParser(ConfigMessage2.DEFAULT_INSTANCE);
                            ConfigMessage2.parser = messageParser;
                        }
                    }
                }
                return messageParser;
            }
            default: {
                throw null;
            }
        }
    }
}
