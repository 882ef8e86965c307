/*
 * Reports a throwable with a numeric code chosen from kind, then returns a fallback result. Kinds
 * 1 to 4, 6 and 7 get an empty byte array, and every other kind gets the ItemsMessage default
 * instance.
 */
package unnamed;

public final class FallbackErrorHandler implements ErrorMapper {
    public final int kind;
    public final ErrorReporter callback;

    public FallbackErrorHandler(ErrorReporter callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object input) {
        int kind = this.kind;
        Throwable throwable = (Throwable) input;
        // For example, kind 5 gives code 15308, and any kind outside 0 to 7 gives 20308.
        int code = kind == 0 || kind == 5 ? 15308 : kind == 1 || kind == 2 ? 15310 : kind == 3 || kind == 4 ? 15309 : kind == 6 ? 20310 : kind == 7 ? 20309 : 20308;
        this.callback.reportError(code, throwable);
        return kind >= 1 && kind <= 7 && kind != 5 ? new byte[0] : ItemsMessage.getDefaultInstance();
    }
}
