package unnamed;

/**
 * Full-screen ad formats of the fallback chain. The order is relied on: ordinal 0 interstitial,
 * 1 app open, 2 full-page native (AdLoaderHelper.loadAd, AdCacheManager.isAdOfType, showAd).
 */
public enum AdFormat {
    INTERSTITIAL,
    APP_OPEN,
    NATIVE_FULL_PAGE
}
