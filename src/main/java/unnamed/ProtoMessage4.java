/*
 * Message type with three fields, registered with ProtoBase, whose dispatchMethod answers runtime
 * requests by numeric id.
 */
package unnamed;

public final class ProtoMessage4 extends ProtoBase {

    private static final ProtoMessage4 DEFAULT_INSTANCE;

    private int kind;
    private int id;
    private boolean enabled;

    static {
        ProtoMessage4 defaultInstance = new ProtoMessage4();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase.registerDefaultInstance(ProtoMessage4.class, defaultInstance);
    }

    @Override
    public final Object dispatchMethod(int methodId) {
        // Ids are shifted down by one: 1 gives byte 1, 3 a RawMessage over DEFAULT_INSTANCE, 4 a
        // new instance, 5 a ProtoInstance around the default, and 6 the default itself.
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] fields = {"", "", AdLoaderHelper.sentinelE, ""};
                String template = "";
                ProtoMessage4 instance = DEFAULT_INSTANCE;
                return new RawMessage(instance, template, fields);
            case 3:
                return new ProtoMessage4();
            case 4:
                return new ProtoInstance(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
