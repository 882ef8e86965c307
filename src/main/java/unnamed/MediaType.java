package unnamed;

/**
 * Which saved chat files a gallery page lists: PHOTOS hides the play button, VIDEOS also offers
 * the more button, OTHERS is the page of every file that is not a video.
 */
public enum MediaType {
    PHOTOS,
    VIDEOS,
    OTHERS
}
