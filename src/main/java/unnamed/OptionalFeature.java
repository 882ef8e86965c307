/*
 * Capability base that reports no support unless a subclass overrides it.
 */
package unnamed;

public abstract class OptionalFeature {
    public boolean isSupported() {
        return false;
    }

    public boolean supportsAll(int[] iArr) {
        return false;
    }
}
