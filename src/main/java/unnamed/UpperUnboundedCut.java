/*
 * Stands for the cut above every value, the +∞ end of a range. It has no endpoint, isLessThan is
 * false for every value, and it sorts after every other cut and equals only itself. It can only
 * describe an upper bound.
 */
package unnamed;

public final class UpperUnboundedCut extends RangeCut {

    private static final long serialVersionUID = 0L;
    public static final UpperUnboundedCut INSTANCE = new UpperUnboundedCut("");

    public UpperUnboundedCut(Comparable comparable) {
        super(comparable);
    }

    @Override
    public final Comparable endpoint() {
        throw new IllegalStateException("range unbounded on this side");
    }

    @Override
    public final boolean isLessThan(Comparable value) {
        return false;
    }

    @Override
    public final void describeAsLowerBound(StringBuilder sb) {
        throw new AssertionError();
    }

    @Override
    public final void describeAsUpperBound(StringBuilder sb) {
        sb.append("+∞)");
    }

    @Override
    public final int compareToCut(RangeCut cut) {
        // Ordering is by identity: only this same object compares as 0, and every other cut gives
        // 1.
        return cut == this ? 0 : 1;
    }

    @Override
    public final int compareTo(Object o) {
        return (RangeCut) o == this ? 0 : 1;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this);
    }

    @Override
    public final String toString() {
        return "+∞";
    }

    /**
     * Deserializing returns INSTANCE, keeping the single shared object that the identity
     * comparisons and identityHashCode rely on.
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
