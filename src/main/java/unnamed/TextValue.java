/*
 * Wraps a string so it can be compared, hashed and printed as a value.
 */
package unnamed;

public final class TextValue {

    public final String value;

    public TextValue(final String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof TextValue && gl7.a(this.value, ((TextValue)o).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // Returns the wrapped string itself, with no class name around it.
        return this.value;
    }
}
