/*
 * Holds one value fixed at construction, and both get and peekValue return that same value.
 */
package unnamed;

public final class ObjectHolder implements ObjectGetter, ValueProvider {
    public final Object value;

    public ObjectHolder(Object obj) {
        this.value = obj;
    }

    @Override // unnamed.ObjectGetter
    public final Object get() {
        return this.value;
    }

    @Override // unnamed.ValueProvider
    public final Object peekValue() {
        return this.value;
    }
}
