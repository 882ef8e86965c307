/*
 * A cut placed just above its endpoint: only values strictly greater than the endpoint lie past
 * it, so it prints as an open lower bound and a closed upper bound.
 */
package unnamed;

public final class AboveBound extends Cut {
    private static final long serialVersionUID = 0L;

    public AboveBound(Comparable endpoint) {
        super(endpoint);
    }

    @Override
    public final boolean isLessThan(Comparable value) {
        CacheKey2 cmp = CacheKey2.instance;
        return endpoint.compareTo(value) < 0;
    }

    @Override
    public final void appendLowerBound(StringBuilder sb) {
        sb.append('(').append(endpoint);
    }

    @Override
    public final void appendUpperBound(StringBuilder sb) {
        sb.append(endpoint).append(']');
    }

    @Override
    public final int hashCode() {
        return ~endpoint.hashCode();
    }

    @Override
    public final String toString() {
        return "/" + endpoint + "\\";
    }
}
