/*
 * Protobuf-lite style message with three int values whose presence is tracked in one bit field.
 * dynamicMethod maps the requested operation through BuilderHelper.toMethodIndex. Depending on the
 * index, it returns the initialized flag, the message layout, a new instance, a builder, the
 * shared default instance or a lazily created parser. The default instance is built and registered
 * with GeneratedMessageLite2 when the class loads, and newBuilder starts from it.
 */
package unnamed;

public final class LanguageSelectionProto extends GeneratedMessageLite2 {
    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite2 generatedMessageLite2) {
        int methodIndex = BuilderHelper.toMethodIndex(method);
        if (methodIndex == 0) {
            // Index 0 answers the initialized query with the constant 1, so every instance reports
            // as initialized.
            return (byte) 1;
        }
        if (methodIndex == 2) {
            return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        if (methodIndex == 3) {
            return new LanguageSelectionProto();
        }
        if (methodIndex == 4) {
            return new LanguageSelectionProtoBuilder(DEFAULT_INSTANCE);
        }
        if (methodIndex == 5) {
            return DEFAULT_INSTANCE;
        }
        // Double-checked locking: PARSER is volatile, so a thread that sees it non-null also sees
        // a fully built LazyParser, and at most one parser is stored.
        if (methodIndex == 6) {
            MessageParser messageParser = PARSER;
            if (messageParser == null) {
                synchronized (LanguageSelectionProto.class) {
                    messageParser = PARSER;
                    if (messageParser == null) {
                        messageParser = new LazyParser(DEFAULT_INSTANCE);
                        PARSER = messageParser;
                    }
                }
            }
            return messageParser;
        }
        // Any unhandled index ends in throw null, which raises NullPointerException.
        throw null;
    }

    private static volatile MessageParser PARSER;

    private static final LanguageSelectionProto DEFAULT_INSTANCE;

    /**
     * Presence bits are 1, 2 and 4 for the first, second and third value; setting the first and
     * third values gives 5.
     */
    private int bitField;

    private int firstValue;

    private int secondValue;

    private int thirdValue;

    static {
        LanguageSelectionProto generatedMessageLite = new LanguageSelectionProto();
        DEFAULT_INSTANCE = generatedMessageLite;
        GeneratedMessageLite2.registerDefaultInstance(LanguageSelectionProto.class, generatedMessageLite);
    }

    
    public static LanguageSelectionProtoBuilder newBuilder() {
        LanguageSelectionProto l =
                LanguageSelectionProto.DEFAULT_INSTANCE;
        // Every builder is derived from the single shared default instance.
        return (LanguageSelectionProtoBuilder) l.createBuilder();
    }

    public final void setFirstValue(int firstValue) {
        bitField |= 1;
        this.firstValue = firstValue;
    }

    public final void setSecondValue(int secondValue) {
        bitField |= 2;
        this.secondValue = secondValue;
    }

    public final void setThirdValue(int thirdValue) {
        bitField |= 4;
        this.thirdValue = thirdValue;
    }

    public static final int MODE_ONE = 1;

    public static final int MODE_TWO = 2;

    public static final int MODE_THREE = 3;
}
