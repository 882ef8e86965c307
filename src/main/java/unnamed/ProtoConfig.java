/*
 * Message type whose single default instance is created and registered when the class is
 * initialized. dynamicMethod hands the base class, by operation index, a marker byte, layout info,
 * a new or default instance, a state object, or a shared parser.
 */
package unnamed;

public final class ProtoConfig extends GeneratedMessageLite2 {
    private static final ProtoConfig DEFAULT_INSTANCE;
    public static final int FIELD_NUMBER_ONE = 1;
    public static final int FIELD_NUMBER_TWO = 2;
    private static volatile MessageParser PARSER;
    private int bitFlags;
    private int version;
    private MetadataMessage metadata;

    static {
        ProtoConfig protoConfig = new ProtoConfig();
        DEFAULT_INSTANCE = protoConfig;
        // DEFAULT_INSTANCE is assigned before registering, so anything reached through
        // registration already sees it set.
        GeneratedMessageLite2.registerDefaultInstance(ProtoConfig.class, protoConfig);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite2 generatedMessageLite2) {
        // The result of toIndex selects the case; index 1 and any index outside 0 to 6 end in a
        // NullPointerException.
        switch (BuilderHelper.toIndex(i)) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new MessageLayoutInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldVerifier.INSTANCE, ""});
            case 3:
                return new ProtoConfig();
            case 4:
                return new NewMessageState(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily creates the shared parser with double-checked locking.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ProtoConfig.class) {
                        // Reading PARSER again under the lock means that when two threads both
                        // pass the first check, only one parser is built. Because PARSER is
                        // volatile, a reader that sees it non-null also sees a fully built parser.
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
    }
}
