/*
 * Keeps a VideoViewState current from video state events. Once isReady is true and a jsHandler is
 * attached, it converts that state to JSON and posts it through the executor in a
 * DispatchRunnable. While hidden is set, the reported visibility is forced to false.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.ads.internal.util.zze;

import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoActiveViewTracker implements VideoStateListener {
    public AdContainer jsHandler;
    public final StateJsonBuilder jsonGenerator;
    public final EventHub clock;
    public boolean isReady;
    public boolean hidden;
    public final VideoViewState activeViewState;
    public final Executor executor;

    public VideoActiveViewTracker(final Executor executor, final StateJsonBuilder jsonGenerator, final EventHub clock) {
        this.isReady = false;
        this.hidden = false;
        this.activeViewState = new VideoViewState();
        this.executor = executor;
        this.jsonGenerator = jsonGenerator;
        this.clock = clock;
    }

    /**
     * The JSON is built even without a handler; a JSONException is logged and nothing is sent.
     */
    public final void sendActiveViewUpdate() {
        try {
            final JSONObject json = this.jsonGenerator.toJson(this.activeViewState);
            if (this.jsHandler != null) {
                this.executor.execute(new DispatchRunnable(this, 2, json));
            }
        }
        catch (JSONException ex) {
            zze.zzb("Failed to call video active view js", (Throwable)ex);
        }
    }

    @Override
    public final void onVideoStateChanged(final VideoStateEvent e) {
        final VideoViewState activeViewState = this.activeViewState;
        activeViewState.visible = (this.hidden ? false : e.active);
        ((s80)this.clock).getClass();
        activeViewState.timestamp = SystemClock.elapsedRealtime();
        activeViewState.event = e;
        // Before isReady the state is still updated, so a later send carries only the newest
        // event.
        if (this.isReady) {
            this.sendActiveViewUpdate();
        }
    }
}
