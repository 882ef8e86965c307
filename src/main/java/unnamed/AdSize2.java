package unnamed;

/**
 * Size of an inline native ad's template: small or medium.
 */
public enum AdSize2 {
    SMALL,
    MEDIUM
}
