/*
 * Declares reading a float from any object and writing a float to a Target.
 */
package unnamed;

public abstract class FloatAccessor {
    public abstract float getValue(final Object bowl);
    public abstract void setValue(final Target target, final float motor);
}
