/*
 * Immutable value object for a prewarm request: a target package name, a referrer, a map of extra
 * query parameters and an optional window token. Equality and hashing use all four fields. The
 * token may be null. The other three are dereferenced directly, so they must be non-null for
 * equals and hashCode to work, and the map must also be non-null for toString. toString lists each
 * field inside braces.
 */
package unnamed;

import android.os.IBinder;

import java.util.Map;

public final class HsdpPrewarmRequest {
    public final String targetAppPackageName;
    public final Map extraQueryParams;
    public final String referrer;
    public final IBinder windowToken;

    public HsdpPrewarmRequest(String targetAppPackageName, String referrer, Map extraQueryParams, IBinder windowToken) {
        this.targetAppPackageName = targetAppPackageName;
        this.referrer = referrer;
        this.extraQueryParams = extraQueryParams;
        this.windowToken = windowToken;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof HsdpPrewarmRequest) {
            HsdpPrewarmRequest hsdpPrewarmRequest = (HsdpPrewarmRequest) other;
            // The three non-token fields are compared first, and a null in any of them on this
            // side throws NullPointerException.
            if (targetAppPackageName.equals(hsdpPrewarmRequest.targetAppPackageName) && referrer.equals(hsdpPrewarmRequest.referrer) && extraQueryParams.equals(hsdpPrewarmRequest.extraQueryParams)) {
                IBinder token = windowToken;
                // Two null tokens count as equal. A null on only one side makes the requests
                // unequal.
                if (token != null) {
                    if (token.equals(hsdpPrewarmRequest.windowToken)) {
                        return true;
                    }
                } else if (hsdpPrewarmRequest.windowToken == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field hash is mixed in by XOR and multiplied by 1000003 in field order, so requests
        // that are equal under equals always get the same hash.
        int hashCode = ((((targetAppPackageName.hashCode() ^ 1000003) * 1000003) ^ referrer.hashCode()) * 1000003) ^ extraQueryParams.hashCode();
        IBinder token = windowToken;
        // A null token contributes 0, which matches equals treating two null tokens as equal.
        return (hashCode * 1000003) ^ (token == null ? 0 : token.hashCode());
    }

    @Override
    public final String toString() {
        String params = extraQueryParams.toString();
        // String.valueOf writes "null" for a missing token instead of throwing.
        String token = String.valueOf(windowToken);
        StringBuilder sb = new StringBuilder("HsdpPrewarmRequest{targetAppPackageName=");
        sb.append(targetAppPackageName);
        sb.append(", referrer=");
        sb.append(referrer);
        sb.append(", extraQueryParams=");
        sb.append(params);
        sb.append(", windowToken=");
        return BuilderHelper.finishString(sb, token, "}");
    }
}
