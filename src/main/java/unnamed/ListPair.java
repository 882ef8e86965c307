/*
 * Message holding two ProtoList fields, both starting as the shared EmptyProtoList.EMPTY. Its
 * default instance is registered when the class loads, and dispatchMethod serves layout data, new
 * instances, a GuardedTaskFuture and a lazily created parser.
 */
package unnamed;

public final class ListPair extends GeneratedMessageLite2 {

    private ProtoList firstList;
    private ProtoList secondList;

    private static final ListPair DEFAULT_INSTANCE;
    private static volatile MessageParser parser;

    static {
        ListPair defaultInstance = new ListPair();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite2.registerDefaultInstance(ListPair.class, defaultInstance);
    }

    /**
     * Both fields point at the same EmptyProtoList.EMPTY, so a new message allocates no list of
     * its own.
     */
    public ListPair() {
        ProtoList emptyList = EmptyProtoList.EMPTY;
        firstList = emptyList;
        secondList = emptyList;
    }

    @Override
    public final Object dispatchMethod(int methodToInvoke, GeneratedMessageLite2 field) {
        // Ordinal 1, and any ordinal outside 0 and 2 to 6, reaches throw null and raises
        // NullPointerException.
        int fieldType = BuilderHelper.toOrdinal(methodToInvoke);

        switch (fieldType) {
            case 0:
                return (byte) 1;

            case 2:
                return new MessageLayoutInfo(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[]{"", ""}
                );

            case 3:
                return new ListPair();

            case 4:
                return new GuardedTaskFuture(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            // Double-checked locking on ListPair.class, together with the volatile field, yields
            // one shared LazyParser for the class.
            case 6:
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    Class messageClass = ListPair.class;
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
}
