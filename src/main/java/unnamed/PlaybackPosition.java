/*
 * Immutable snapshot of a playback point: window and period identity and index, the media item,
 * the position, the content position, and the ad group and ad index. equals and hashCode cover the
 * same nine fields, so two snapshots are equal only when every field matches. toString always
 * prints the window, period and position, and adds the content position and the ad indices only
 * when adGroupIndex is not -1.
 */
package unnamed;

import java.util.Objects;

public final class PlaybackPosition {

	static {
		String versionString = MediaUtil.versionString;
		Integer.toString(0, 36);
		Integer.toString(1, 36);
		Integer.toString(2, 36);
		Integer.toString(3, 36);
		Integer.toString(4, 36);
		Integer.toString(5, 36);
		Integer.toString(6, 36);
	}

	@Override
	public final boolean equals(Object o) {
		// The classes must match exactly. The six primitive fields are compared before the three
		// object fields, which use null-tolerant Objects.equals.
		return this == o ? true :
				   o == null || (this.getClass() != o.getClass())
					   ? false
					   : this.windowIndex == ((PlaybackPosition) o).windowIndex
					   && this.periodIndex == ((PlaybackPosition) o).periodIndex
					   && this.positionMs == ((PlaybackPosition) o).positionMs
					   &&this.contentPositionMs == ((PlaybackPosition) o).contentPositionMs
					   && this.adGroupIndex == ((PlaybackPosition) o).adGroupIndex
					   && this.adIndexInAdGroup == ((PlaybackPosition) o).adIndexInAdGroup
					   && Objects.equals(this.mediaItem, ((PlaybackPosition) o).mediaItem)
					   && Objects.equals(this.windowUid, ((PlaybackPosition) o).windowUid)
					   && Objects.equals(this.periodUid, ((PlaybackPosition) o).periodUid);
	}

	@Override
	public final int hashCode() {
		// Objects.hash boxes the primitives and hashes exactly the fields that equals compares, so
		// equal snapshots always hash alike.
		return Objects.hash(
			this.windowUid,
			this.windowIndex,
			this.mediaItem,
			this.periodUid,
			this.periodIndex,
			this.positionMs,
			this.contentPositionMs,
			this.adGroupIndex,
			this.adIndexInAdGroup
		);
	}

	@Override
	public final String toString() {
		int windowIndex    = this.windowIndex;
		int periodIndex    = this.periodIndex;
		// The initial capacity is an estimate from the digit counts plus the fixed label lengths;
		// the StringBuilder grows if the estimate is short.
		StringBuilder sb = new StringBuilder(String.valueOf(windowIndex).length() + 19 + String.valueOf(periodIndex).length() + 6 + String.valueOf(this.positionMs).length());
		// The window and period indices are passed with the "mediaItem=" and ", period=" labels.
		IoUtils.appendLabeled(windowIndex, periodIndex, "mediaItem=", ", period=", sb);
		sb.append(", pos=");
		sb.append(this.positionMs);
		String string = sb.toString();
		int adGroupIndex = this.adGroupIndex;
		// A value of -1 selects the short form, with no content position or ad fields.
		if(adGroupIndex == -1) {
			return string;
		}
		int adIndexInAdGroup = this.adIndexInAdGroup;
		StringBuilder sb2 = new StringBuilder(string.length() + 13 + String.valueOf(this.contentPositionMs).length() + 10 + String.valueOf(adGroupIndex).length() + 5 + String.valueOf(adIndexInAdGroup).length());
		sb2.append(string);
		sb2.append(", contentPos=");
		sb2.append(this.contentPositionMs);
		// The ad group and ad index are added with the ", adGroup=" label before the first and an
		// empty label before the second.
		return TextUtil.appendPairToString(adGroupIndex, adIndexInAdGroup, ", adGroup=", "", sb2);
	}

	public final Object windowUid;

	public final int windowIndex;

	public final MediaItemInfo mediaItem;

	public final Object periodUid;

	public final int periodIndex;

	public final long positionMs;

	public final long contentPositionMs;

	/**
	 * -1 makes toString leave out contentPos and the ad fields.
	 */
	public final int adGroupIndex;

	public final int adIndexInAdGroup;

	public PlaybackPosition(Object windowUid, int windowIndex, MediaItemInfo mediaItem, Object periodUid, int periodIndex, long positionMs, long contentPosition, int adGroupIndex, int adIndexInAdGroup) {
		// Both indices must be non-negative; they are checked with CheckUtil.checkArgument before
		// any field is assigned.
		CheckUtil.checkArgument(windowIndex >= 0);
		CheckUtil.checkArgument(periodIndex >= 0);
		this.windowUid         = windowUid;
		this.windowIndex       = windowIndex;
		this.mediaItem         = mediaItem;
		this.periodUid         = periodUid;
		this.periodIndex       = periodIndex;
		this.positionMs        = positionMs;
		this.contentPositionMs = contentPosition;
		this.adGroupIndex      = adGroupIndex;
		this.adIndexInAdGroup  = adIndexInAdGroup;
	}
}
