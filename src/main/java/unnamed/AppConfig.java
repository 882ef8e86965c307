/*
 * Message type whose default instance is built and registered with ProtoBase when the class loads;
 * dispatch hands out that instance and related objects by request code.
 */
package unnamed;

public final class AppConfig extends ProtoBase {
    private int bitField0;
    private SettingsProto settings;
    private ConfigProto config;

    private static final AppConfig DEFAULT_INSTANCE;
    static {
        AppConfig defaultInstance = new AppConfig();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase.registerDefault(AppConfig.class, defaultInstance);
    }

    /**
     * Code n selects case n-1: 1 gives byte 1, 4 a new instance, 6 the default. Code 2 or any
     * unknown code reaches throw null.
     */
    @Override
    public final Object dispatch(int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0 :
                return (byte) 1;
            case 2 :
                return new RawMessage(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3 :
                return new AppConfig();
            case 4 :
                return new ProtoInstance(DEFAULT_INSTANCE);
            case 5 :
                return DEFAULT_INSTANCE;
            default :
                throw null;
        }
    }
}
