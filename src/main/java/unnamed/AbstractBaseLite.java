/*
 * Abstract base that passes null to its parent and sets VERSION to zero.
 */
package unnamed;

public abstract class AbstractBaseLite extends LiteBase implements LiteContract {
    public static final int VERSION;

    protected AbstractBaseLite() {
        super(null);
    }

    static {
        VERSION = 0;
    }
}
