package unnamed;

/**
 * Inline ad formats. The order is relied on: ordinal 0 native, 1 banner
 * (InlineAdCache2.isAdOfType).
 */
public enum AdFormat2 {
    NATIVE,
    BANNER
}
