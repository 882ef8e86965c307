/*
 * Delivers a preload failure to a listener: ListenerSet calls invoke for each listener, and the
 * stored event type chooses which of two static BasePreloadManager helpers receives the exception
 * and listener.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadException;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;

/** Event for preload errors. */
public final class PreloadErrorEvent implements ListenerSet.Event<PreloadManagerListener> {

  public final int eventType;
  public final PreloadException exception;

  public PreloadErrorEvent(PreloadException exception, int eventType) {
    this.eventType = eventType;
    this.exception =  exception;
  }

  @Override
  public void invoke(PreloadManagerListener listener) {
    int i = eventType;
    PreloadException exception = this.exception;
    // Type 0 takes one helper; any other value, not just 1, takes the other.
    switch (i) {
      case 0:
        BasePreloadManager.b(exception, listener);
        break;
      default:
        BasePreloadManager.g(exception, listener);
        break;
    }
  }
}
