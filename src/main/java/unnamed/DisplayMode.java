package unnamed;

/**
 * Which statuses a status page lists: RECENT ones offer a download, SAVED ones the options menu
 * and, for videos, the play icon.
 */
public enum DisplayMode {
    RECENT,
    SAVED
}
