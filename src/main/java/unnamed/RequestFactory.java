/*
 * Creates a fresh ValueHolder of RequestKeys.DEFAULT and the stored config on every create call.
 */
package unnamed;

public final class RequestFactory extends ValueFactory {
    public final RequestConfig config;

    public RequestFactory(RequestConfig properties) {
        this.config = properties;
    }

    @Override
    public final ValueHolder create() {
        return new ValueHolder(RequestKeys.DEFAULT, this.config);
    }
}
