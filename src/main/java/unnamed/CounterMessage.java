/*
 * Message type whose f(i) dispatch returns, depending on i, a marker byte, a schema, a new
 * instance, a builder or the shared default. The static block creates that default and registers
 * it with ProtoBase.k.
 */
package unnamed;

public final class CounterMessage extends ProtoBase {
    private static final CounterMessage DEFAULT_INSTANCE;

    @Override
    public final Object f(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                return new RawMessage(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new CounterMessage();
            case 4:
                return new yo5(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Any other i, such as 2 or 7, ends in a NullPointerException.
                throw null;
        }
    }

    static {
        CounterMessage defaultInstance = new CounterMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase.k(CounterMessage.class, defaultInstance);
    }

    private int bitField;
    private long startTime;
    private long endTime;
}
