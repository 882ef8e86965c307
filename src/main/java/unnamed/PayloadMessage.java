/*
 * Message type whose m dispatch returns, depending on methodToInvoke, a marker byte, a q96 schema,
 * a fresh instance, a BuilderWrap or the shared default. That default is registered through ap5.h
 * at class load, and the argument parameter is never read.
 */
package unnamed;

public final class PayloadMessage extends ap5 implements ProtoMessageOr {
    private static final PayloadMessage DEFAULT_INSTANCE;

    @Override
    public final Object m(int methodToInvoke, ap5 argument) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                return new q96(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PayloadMessage();
            case 4:
                return new BuilderWrap(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Other codes, such as 2 or 7, yield null instead of failing.
                return null;
        }
    }

    static {
        PayloadMessage defaultInstance = new PayloadMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ap5.h(PayloadMessage.class, defaultInstance);
    }

    private int bitField;
    private String name = "";
    private cq7 payload;
}
