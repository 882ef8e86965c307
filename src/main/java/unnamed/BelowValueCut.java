/*
 * Boundary placed just before the value r: e accepts any value that compares at or above r, and
 * the bound prints as "[r" on the lower side and "r)" on the upper side.
 */
package unnamed;

public final class BelowValueCut extends c50 {
    private static final long serialVersionUID = 0;

    @Override
    public final void b(StringBuilder sb) {
        sb.append('[');
        sb.append(this.r);
    }

    @Override
    public final void c(StringBuilder sb) {
        sb.append(this.r);
        sb.append(')');
    }

    /**
     * Example: with r = 5, e(5) and e(7) return true and e(3) returns false.
     */
    @Override
    public final boolean e(Comparable comparable) {
        CacheKey2 cacheKey2 = CacheKey2.DEFAULT;
        return this.r.compareTo(comparable) <= 0;
    }

    @Override
    public final int hashCode() {
        return this.r.hashCode();
    }

    @Override
    public final String toString() {
        // The backslash is escaped, so the text reads as a single backslash, then r, then a slash.
        return "\\" + this.r + "/";
    }

    public BelowValueCut(Comparable comparable) {
        super(comparable);
    }
}
