/*
 * Message with a single boolean flag, whose default instance is built and registered with
 * ProtoBase when the class loads.
 */
package unnamed;

public final class FeatureFlag extends ProtoBase {
    private int bitField0;
    private boolean enabled;

    private static final FeatureFlag DEFAULT_INSTANCE;
    static {
        FeatureFlag defaultInstance = new FeatureFlag();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase.registerDefault(FeatureFlag.class, defaultInstance);
    }

    /**
     * Code n picks case n-1: 3 gives a RawMessage with two empty strings and 5 a ProtoInstance
     * over the default. Code 2 or any unknown code hits throw null.
     */
    @Override
    public final Object dispatch(int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0 :
                return (byte) 1;
            case 2 :
                return new RawMessage(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3 :
                return new FeatureFlag();
            case 4 :
                return new ProtoInstance(DEFAULT_INSTANCE);
            case 5 :
                return DEFAULT_INSTANCE;
            default :
                throw null;
        }
    }
}
