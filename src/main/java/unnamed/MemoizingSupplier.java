/*
 * Wraps a supplier so that its value is computed once, on the first get, and returned from then
 * on.
 */
package unnamed;

public final class MemoizingSupplier implements ValueSupplier {
    public volatile ValueSupplier supplier;
    public Object value;
    public final MonitorLock lock = new MonitorLock();

    public MemoizingSupplier(ValueSupplier delegate) {
        this.supplier = delegate;
    }

    @Override
    public final String toString() {
        // Before the first get, the text describes the delegate; after it, the text describes the
        // memoized value.
        Object description = this.supplier;
        if (description == null) {
            String valueOf = String.valueOf(this.value);
            description = ErrorLogger.concat("<supplier that returned ", valueOf, ">");
        }
        return ErrorLogger.concat("Suppliers.memoize(", description.toString(), ")");
    }

    @Override
    public final Object get() {
        // Double-checked locking: the volatile supplier field is written as null only after value
        // is set, so a thread that reads null also sees the stored value. The delegate runs at
        // most once even when calls are concurrent. If the delegate throws, supplier is left in
        // place and the next call tries again.
        if (this.supplier != null) {
            synchronized (this.lock) {
                if (this.supplier != null) {
                    Object result = this.supplier.get();
                    this.value = result;
                    this.supplier = null;
                    return result;
                }
            }
        }
        return this.value;
    }
}
