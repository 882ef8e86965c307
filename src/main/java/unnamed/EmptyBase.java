/*
 * Abstract base whose constructor passes null to its superclass; DEFAULT_VALUE is zero.
 */
package unnamed;

public abstract class EmptyBase extends AbstractSlot implements OptionalProvider {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected EmptyBase() {
        super(null);
    }
}
