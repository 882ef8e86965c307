/*
 * Message type with a default instance registered when the class loads. dynamicMethod maps
 * operation numbers 1 to 6 to its parts. For example, 1 gives the byte 1, 3 gives layout info
 * naming ItemMessage, and 6 gives DEFAULT_INSTANCE. Number 2, or any number outside 1 to 6, throws
 * NullPointerException.
 */
package unnamed;

public final class ProtoMessageDefault extends ProtoBase {
    private static final ProtoMessageDefault DEFAULT_INSTANCE;
    private ConfigMessage config;
    private int flags;
    private ProtoList items = ProtoArrayList.EMPTY;

    static {
        ProtoMessageDefault defaultInstance = new ProtoMessageDefault();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase.registerDefaultInstance(ProtoMessageDefault.class, defaultInstance);
    }

    // Dispatches on the requested operation, given as a 1-based index.
    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new RawMessage(DEFAULT_INSTANCE, "", new Object[]{"", "", ItemMessage.class, ""});
            case 3:
                return new ProtoMessageDefault();
            case 4:
                return new ProtoInstance(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
