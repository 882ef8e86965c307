package unnamed;

/**
 * Ad lifecycle events reported to the analytics tracker with their format and tier.
 */
public enum AdEvent {
    LOAD_STARTED,
    LOAD_SUCCESS,
    LOAD_FAILED,
    SHOW_STARTED,
    SHOW_SUCCESS,
    SHOW_FAILED,
    DISMISSED,
    FALLBACK_TRIGGERED,
    NO_AD_AVAILABLE
}
