/*
 * Holds a fixed HeldValue and always reports itself inactive, returning that same value.
 */
package unnamed;

public final class ResultHolder implements ActiveState {

    public final HeldValue value;

    public ResultHolder(final HeldValue value) {
        this.value = value;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final HeldValue getValue() {
        return this.value;
    }
}
