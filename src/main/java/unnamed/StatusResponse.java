/*
 * Status message with code and details submessages, whose default instance is registered with
 * ProtoBase when the class loads; dispatch serves it, new instances and a StatusResponseBuilder.
 */
package unnamed;

public final class StatusResponse extends ProtoBase {
    private int bitField0;
    private StatusCodeProto statusCode;
    private StatusDetailsProto details;

    private static final StatusResponse DEFAULT_INSTANCE;
    static {
        StatusResponse defaultInstance = new StatusResponse();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase.registerDefault(StatusResponse.class, defaultInstance);
    }

    /**
     * Code n picks case n-1: 5 wraps the default in a StatusResponseBuilder and 6 returns the
     * default itself. Code 2 or any unknown code hits throw null.
     */
    @Override
    public final Object dispatch(int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0 :
                return (byte) 1;
            case 2 :
                return new RawMessage(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3 :
                return new StatusResponse();
            case 4 :
                return new StatusResponseBuilder(DEFAULT_INSTANCE);
            case 5 :
                return DEFAULT_INSTANCE;
            default :
                throw null;
        }
    }
}
