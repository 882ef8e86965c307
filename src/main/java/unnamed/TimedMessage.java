/*
 * A message with a bit field, a timestamp and a text field, built on MessageBase. dynamicMethod
 * maps a one-based kind to a result: 1 gives the byte 1, 3 a SchemaLayout over the default
 * instance, 4 a new message, 5 a ParserWrapper, 6 the default instance, and 7 a
 * DefaultSchemaParser created once and cached. Kind 2 and any other kind reach throw null and
 * raise NullPointerException.
 */
package unnamed;

public final class TimedMessage extends MessageBase {
    private int bits;
    private long timestamp;

    @Override
    public final Object dynamicMethod(int i) {
        int index = i - 1;
        if (index != 0) {
            if (index == 2) {
                Object[] objects = {"", "", ""};
                TimedMessage timedMessage = defaultInstance;
                return new SchemaLayout(timedMessage, "", objects);
            } else if (index == 3) {
                return new TimedMessage();
            } else {
                if (index == 4) {
                    return new ParserWrapper(defaultInstance);
                }
                if (index == 5) {
                    return defaultInstance;
                }
                if (index != 6) {
                    throw null;
                }
                // The volatile field is read without locking and then rechecked under the class
                // lock, so at most one parser is created and stored.
                SchemaParser schemaParser = parser;
                if (schemaParser == null) {
                    synchronized (TimedMessage.class) {
                        schemaParser = parser;
                        if (schemaParser == null) {
                            schemaParser = new DefaultSchemaParser(defaultInstance);
                            parser = schemaParser;
                        }
                    }
                }
                return schemaParser;
            }
        } else {
            return (byte) 1;
        }
    }

    private static final TimedMessage defaultInstance;
    private String text = "";
    private static volatile SchemaParser parser;

    static {
        // Registration happens at class load, so the default instance exists before any
        // dynamicMethod call needs it.
        TimedMessage timedMessage = new TimedMessage();
        defaultInstance = timedMessage;
        MessageBase.register(TimedMessage.class, timedMessage);
    }
}
