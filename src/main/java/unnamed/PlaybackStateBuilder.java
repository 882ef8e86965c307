/*
 * Builder over a PlaybackState stored in message. Getters read straight from the message. Every
 * mutator calls ensureMutable before writing, so any new setter should keep that call first.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class PlaybackStateBuilder extends LiteMessageBuilder {
    public final List getItems() {
        // The list is wrapped read-only, so writing to it throws UnsupportedOperationException,
        // and items are added through addItem instead.
        return Collections.unmodifiableList(((PlaybackState) this.message).getItems());
    }

    public final int getItemCount() {
        return ((PlaybackState) this.message).getItemCount();
    }

    /**
     * index is handed to the message unchecked, so its bounds rules apply.
     */
    public final PlaybackItem getItem(int index) {
        return ((PlaybackState) this.message).getItem(index);
    }

    public final void addItem(PlaybackItem item) {
        ensureMutable();
        ((PlaybackState) this.message).addItem(item);
    }

    public final void addItemFromBuilder(MessageBuilder builder) {
        // The builder is built after ensureMutable, and its product must be a PlaybackItem or the
        // cast throws ClassCastException.
        ensureMutable();
        ((PlaybackState) this.message).addItem((PlaybackItem) builder.build());
    }

    /**
     * Flags can be set here but have no getter in this builder.
     */
    public final void setFlags(int flags) {
        ensureMutable();
        ((PlaybackState) this.message).setFlags(flags);
    }

    public final String getTitle() {
        return ((PlaybackState) this.message).getTitle();
    }

    public final void setTitle(String title) {
        ensureMutable();
        ((PlaybackState) this.message).setTitle(title);
    }

    public final long getStartTime() {
        return ((PlaybackState) this.message).getStartTime();
    }

    public final long getDuration() {
        return ((PlaybackState) this.message).getDuration();
    }

    public final void setDuration(long duration) {
        ensureMutable();
        ((PlaybackState) this.message).setDuration(duration);
    }

    public final boolean isActive() {
        return ((PlaybackState) this.message).isActive();
    }

    public final void setStartTime(long startTime) {
        ensureMutable();
        ((PlaybackState) this.message).setStartTime(startTime);
    }

    public final boolean isComplete() {
        return ((PlaybackState) this.message).isComplete();
    }

    public final long getPosition() {
        return ((PlaybackState) this.message).getPosition();
    }

    public PlaybackStateBuilder(LiteMessage liteMessage) {
        super(liteMessage);
    }
}
