package unnamed;

/**
 * Price tier of an ad unit; each format and tier pair has its own ad unit id.
 */
public enum AdTier {
    ALL_PRICES
}
