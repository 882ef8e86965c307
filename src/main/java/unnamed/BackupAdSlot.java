package unnamed;

/**
 * Slots of the backup ad cache (AdCache): ads kept for when the tier chain has none.
 */
public enum BackupAdSlot {
    INTERSTITIAL_FALLBACK,
    INLINE_FALLBACK
}
