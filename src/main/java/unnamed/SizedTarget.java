package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Base {@link LoadTarget} that reports {@link Integer#MIN_VALUE} for both dimensions
 * and keeps the request it was given.
 */
public abstract class SizedTarget implements LoadTarget {
  public Playback request;
  public final int width;
  public final int height;

  /**
   * Both sides are Integer.MIN_VALUE. If Dimensions.areValid rejects that pair, construction fails
   * through Failures.illegalArgument.
   */
  public SizedTarget() {
    if (!Dimensions.areValid(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
      Failures.illegalArgument("Width and height must both be > 0 or Target#SIZE_ORIGINAL,"
          + " but given width: " + Integer.MIN_VALUE + " and height: " + Integer.MIN_VALUE);
      throw null;
    }
    this.width = Integer.MIN_VALUE;
    this.height = Integer.MIN_VALUE;
  }

  /**
   * The size is fixed, so the receiver is called immediately on the calling thread.
   */
  @Override
  public final void getSize(SizeReceiver in) {
    in.onSize(width, height);
  }

  /**
   * The receiver is never kept, so there is nothing to remove.
   */
  @Override
  public final void removeCallback(SizeReceiver in) {
    // Do nothing.
  }

  @Override
  public final void setRequest(Playback request) {
    this.request = request;
  }

  @Override
  public final Playback getRequest() {
    return request;
  }

  @Override
  public final void onStart() {
    // Do nothing.
  }

  @Override
  public final void onStop() {
    // Do nothing.
  }

  @Override
  public final void onDestroy() {
    // Do nothing.
  }

  @Override
  public final void onLoadStarted(Drawable placeholder) {
    // Do nothing.
  }

  @Override
  public final void onLoadFailed(Drawable errorDrawable) {
    // Do nothing.
  }
}
