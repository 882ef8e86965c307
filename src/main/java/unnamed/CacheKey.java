/*
 * Map key that pairs a BaseKey with a flag, with value equality on both.
 */
package unnamed;

public final class CacheKey {
    public final BaseKey key;
    public final boolean enabled;

    public CacheKey(BaseKey key, boolean enabled) {
        this.key = key;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey other = (CacheKey) obj;
        // key must be non-null, on both sides; a null argument fails the instanceof check and
        // returns false.
        return other.key.equals(this.key) && other.enabled == this.enabled;
    }

    @Override
    public final int hashCode() {
        // Boolean hashes are 1231 for true and 1237 for false, so equal keys with different flags
        // hash apart.
        return ((this.key.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(this.enabled).hashCode();
    }
}
