package unnamed;

/**
 * The kind of ad a backup slot or record is about.
 */
public enum AdType {
    INTERSTITIAL,
    APP_OPEN,
    NATIVE,
    BANNER
}
