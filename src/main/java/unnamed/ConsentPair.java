/*
 * Immutable holder that pairs an AdRequestBuilder with an AdLoaderAdapter, both set once in the
 * constructor.
 */
package unnamed;

public final class ConsentPair {
    public final AdRequestBuilder first;
    public final AdLoaderAdapter second;

    public ConsentPair(AdRequestBuilder adRequest, AdLoaderAdapter adConsentManager) {
        this.first = adRequest;
        this.second = adConsentManager;
    }
}
