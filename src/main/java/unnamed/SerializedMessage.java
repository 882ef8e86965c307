/*
 * A lite protocol-buffer-style message with one shared default instance, registered at class load,
 * on which parsing, builders and the parser are based. parseFrom passes the default instance and
 * the input to parsePartialFrom, and newBuilder asks the default for a builder. dynamicMethod
 * answers the runtime's requests by ordinal. The payload is a ByteInput that starts as EMPTY and
 * is replaced through setPayload.
 */
package unnamed;

public final class SerializedMessage extends GeneratedMessageLite2 {
    private static volatile MessageParser PARSER;
    private static final SerializedMessage DEFAULT_INSTANCE = new SerializedMessage();
    private int bitField0;
    private ByteInput unknownFields = ByteInput.EMPTY;

    static {
        GeneratedMessageLite2.registerDefaultInstance(SerializedMessage.class, DEFAULT_INSTANCE);
    }

    public static SerializedMessage parseFrom(ByteInput byteInput, LazySingleton lazySingleton) {
        return (SerializedMessage) GeneratedMessageLite2.parsePartialFrom(DEFAULT_INSTANCE, byteInput, lazySingleton);
    }

    public static SerializedMessageBuilder newBuilder() {
        return (SerializedMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SerializedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageParser parser() {
        return DEFAULT_INSTANCE.getParser();
    }

    public final ByteInput getPayload() {
        return unknownFields;
    }

    public final void setPayload(ByteInput payload) {
        // getClass makes a null payload throw NullPointerException, so this setter never stores
        // null.
        payload.getClass();
        this.unknownFields = payload;
    }

    @Override // unnamed.GeneratedMessageLite2
    public final Object dynamicMethod(int i, GeneratedMessageLite2 generatedMessageLite2) {
        // Ordinal 0 returns byte 1, 2 the layout info, 3 a new message, 4 a builder on the
        // default, 5 the default itself and 6 the parser; ordinal 1 and any other value throw.
        switch (BuilderHelper.toOrdinal(i)) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new MessageLayoutInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new SerializedMessage();
            case 4:
                return new SerializedMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The check is done twice: after a parser exists, the volatile read lets calls
                // skip the lock, and the second read inside the lock keeps two threads from each
                // creating a parser.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (SerializedMessage.class) {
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

    public final int getFlags() {
        return bitField0;
    }
}
