/*
 * A lite message holding a single int value. A static initializer builds one shared default
 * instance and registers it with the base class. dynamicMethod then answers the base class's
 * requests by kind, returning that instance, a new instance, a builder, layout info or a parser
 * that is created once on first request. newBuilder gets its builder through the default instance.
 */
package unnamed;

public final class IntValueMessage extends GeneratedMessageLite2 {
    public static final IntValueMessageBuilder newBuilder() {
        // The inherited newMutableInstance result is cast to the builder type, so any other type
        // would throw ClassCastException here.
        return (IntValueMessageBuilder) defaultInstance.newMutableInstance();
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    private int value;

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite2 generatedMessageLite2) {
        // Kind 0 reports 1 for the initialization check. Kind 1 and any kind not listed hit throw
        // null, which raises NullPointerException.
        switch (BuilderHelper.kindOf(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayoutInfo(defaultInstance, "", new Object[]{""});
            case 3:
                return new IntValueMessage();
            case 4:
                return new IntValueMessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // The volatile field is first read without a lock and then rechecked under the
                // class lock, so at most one LazyParser is ever created and published.
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (IntValueMessage.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new LazyParser(defaultInstance);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }

    private static final IntValueMessage defaultInstance;

    private static volatile MessageParser parser;

    public static IntValueMessage getDefaultInstance() {
        return defaultInstance;
    }

    static {
        // This runs when the class loads, so defaultInstance is set before any dynamicMethod call
        // can return it.
        IntValueMessage intValueMessage = new IntValueMessage();
        defaultInstance = intValueMessage;
        GeneratedMessageLite2.registerDefaultInstance(IntValueMessage.class, intValueMessage);
    }
}
