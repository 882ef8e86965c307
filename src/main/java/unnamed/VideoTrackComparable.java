/*
 * A video track candidate that records whether its support level passes the selection parameters.
 * It orders itself against other candidates by pixel area.
 */
package unnamed;

public final class VideoTrackComparable extends VideoTrackBase implements Comparable {
    public final int supportedFlag;
    public final int pixelArea;

    public VideoTrackComparable(int index, MediaTrackGroup trackGroup, int trackIndex, TrackSelectionParams params, int support) {
        super(index, trackGroup, trackIndex);
        this.supportedFlag = FlagUtils.isSupported(support, params.supportFlags) ? 1 : 0;
        TrackFormat format = this.format;
        int width = format.width;
        // Area stays -1 when the width or height is unknown (-1), so such tracks sort before any
        // sized one. A 1920 by 1080 track gives 2073600.
        int area = -1;
        if (width != -1) {
            int height = format.height;
            if (height != -1) {
                area = width * height;
            }
        }
        this.pixelArea = area;
    }

    @Override
    public final int getSupported() {
        return this.supportedFlag;
    }

    @Override
    public final boolean isCompatibleWith(VideoTrackBase videoTrackBase) {
        VideoTrackComparable videoTrackComparable = (VideoTrackComparable) videoTrackBase;
        // Always returns false after the cast, and the cast throws if the argument is a different
        // VideoTrackBase subtype.
        return false;
    }

    @Override
    public final int compareTo(Object obj) {
        VideoTrackComparable videoTrackComparable = (VideoTrackComparable) obj;
        return Integer.compare(this.pixelArea, videoTrackComparable.pixelArea);
    }
}
