package unnamed;

/**
 * The kind of screen an ad was shown on.
 */
public enum ScreenType {
    MAIN_ACTIVITY,
    BOTTOM_SHEET_DIALOG,
    OTHER
}
