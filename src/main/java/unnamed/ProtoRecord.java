/*
 * A lite message with a name and a few scalar fields. Its dynamicMethod maps a one-based kind to a
 * result: 1 gives the byte 1, 3 a layout that includes a kind verifier, 4 a new record, 5 a
 * ProtoSupplier tied to the default instance, and 6 the default instance. Any other kind returns
 * null rather than throwing.
 */
package unnamed;

public final class ProtoRecord extends LiteMessage implements ProtoMessageOr {
    private String name = "";

    @Override
    public final Object dynamicMethod(int i, LiteMessage liteMessage) {
        // Shifting by one turns i = 1 into index 0; for example, i = 5 becomes 4 and yields the
        // ProtoSupplier.
        int index = i - 1;
        if (index != 0) {
            if (index == 2) {
                Object[] objects = {"", "", "", ProtoVerifiers.KIND_VERIFIER, "", ""};
                ProtoRecord record = defaultInstance;
                return new LiteMessageLayout(record, "", objects);
            } else if (index == 3) {
                return new ProtoRecord();
            } else {
                if (index == 4) {
                    return new ProtoSupplier(19, defaultInstance);
                }
                if (index != 5) {
                    return null;
                }
                return defaultInstance;
            }
        } else {
            return (byte) 1;
        }
    }

    private static final ProtoRecord defaultInstance;
    /**
     * New records start with kind set to 1, not the int default of 0.
     */
    private int kind = 1;
    private int level;
    private boolean flag;
    private int count;

    static {
        ProtoRecord messageLite = new ProtoRecord();
        defaultInstance = messageLite;
        LiteMessage.registerDefaultInstance(ProtoRecord.class, messageLite);
    }
}
