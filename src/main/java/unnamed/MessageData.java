/*
 * A lite message whose fields (a bit field, status, mode, an enabled flag, text, kind, size and
 * count) are only declared here. Its dynamicMethod serves the base class by kind, returning a
 * layout descriptor, a new instance, a NewMessageState builder, the shared default instance or a
 * parser created once. The default instance is built and registered when the class loads.
 */
package unnamed;

public final class MessageData extends GeneratedMessageLite2 {
    private int bitField;

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite2 generatedMessageLite2) {
        // Kind 0 answers 1 for the initialization check. Any kind not listed, including 1, reaches
        // throw null and raises NullPointerException.
        switch (BuilderHelper.kindOf(i)) {
            case 0:
                return (byte) 1;
            case 2:
                // The object array has eight entries, the same count as the declared instance
                // fields.
                return new MessageLayoutInfo(defaultInstance, "", new Object[]{"", "", "", "", "", "", "", ""});
            case 3:
                return new MessageData();
            case 4:
                return new NewMessageState(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // The field is checked without the lock and then again under the class lock, so at
                // most one LazyParser is stored in the volatile field.
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (MessageData.class) {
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

    private static final MessageData defaultInstance;

    private static volatile MessageParser parser;

    private int status;
    private int mode;
    private boolean enabled;
    private String text = "";
    private int kind;
    private int size;
    private int count;

    static {
        MessageData messageData = new MessageData();
        defaultInstance = messageData;
        GeneratedMessageLite2.registerDefaultInstance(MessageData.class, messageData);
    }
}
