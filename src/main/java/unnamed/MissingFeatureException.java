/*
 * Unsupported-operation error that names the missing Feature.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {

    public final Feature feature;

    public MissingFeatureException(final Feature feature) {
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        // The message is built on every call from the feature's string form; a null feature gives
        // "Missing null".
        return "Missing ".concat(String.valueOf(this.feature));
    }
}
