/*
 * Cache key built from a source key and a signature key. Digest, equality, hash and text output
 * all use both parts.
 */
package unnamed;

import java.security.MessageDigest;

public final class DataCacheKey implements CacheKey
{
    public final CacheKey sourceKey;
    public final CacheKey signature;

    public DataCacheKey(final CacheKey sourceKey, final CacheKey signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public final void updateDigest(final MessageDigest messageDigest) {
        // Order matters: the source bytes enter the digest before the signature bytes, so swapping
        // the two parts gives a different digest.
        this.sourceKey.updateDigest(messageDigest);
        this.signature.updateDigest(messageDigest);
    }

    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof DataCacheKey)) {
            return false;
        }
        final DataCacheKey dataCacheKey = (DataCacheKey)o;
        return this.sourceKey.equals(dataCacheKey.sourceKey) && this.signature.equals(dataCacheKey.signature);
    }

    @Override
    public final int hashCode() {
        // Example: a source hash of 2 and a signature hash of 5 give 2*31+5 = 67; large values
        // wrap around in int arithmetic.
        return this.signature.hashCode() + this.sourceKey.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "DataCacheKey{sourceKey=" + this.sourceKey + ", signature=" + this.signature + '}';
    }
}
