package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.util.Log;
import android.view.Surface;

import androidx.camera.camera2.impl.MeteringRepeating;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.MetadataImageReader;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.imagecapture.ProcessingNode;
import androidx.camera.core.imagecapture.ProcessingRequest;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoOutput;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.media3.ui.PlayerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.firestore.LoadBundleTask;
import com.google.firebase.firestore.OnProgressListener;
import com.google.firebase.firestore.bundle.BundleMetadata;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.remote.ConnectivityMonitor;
import com.google.firebase.firestore.remote.RemoteStore;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.RemoteConfigKt$configUpdates$1$registration$1;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Runs a single target/argument callback chosen by kind. Kinds 0 to 28 are listed; any other value
 * takes the default branch. Both slots must have the types cast to in the chosen branch.
 */
public final class LibraryCallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public LibraryCallbackRunnable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LoadBundleTask.a((LoadBundleTask) this.target, (OnProgressListener) this.argument);
                return;
            case 1:
                LocalStore.h((LocalStore) this.target, (BundleMetadata) this.argument);
                return;
            case 2:
                LocalStore.q((LocalStore) this.target, (BundleProgressEvent) this.argument);
                return;
            case 3:
                MediaCodecRenderer.a((MediaCodecRenderer) this.target, (FormatHolder) this.argument);
                return;
            case 4:
                MediaMetricsListener.d((MediaMetricsListener) this.target, (TrackChangeEvent) this.argument);
                return;
            case 5:
                MediaMetricsListener.c((MediaMetricsListener) this.target, (NetworkEvent) this.argument);
                return;
            case 6:
                MediaMetricsListener.a((MediaMetricsListener) this.target, (PlaybackErrorEvent) this.argument);
                return;
            case 7:
                MediaMetricsListener.b((MediaMetricsListener) this.target, (PlaybackMetrics) this.argument);
                return;
            case 8:
                MediaMetricsListener.e((MediaMetricsListener) this.target, (PlaybackStateEvent) this.argument);
                return;
            case 9:
                MediaSourceEventListener.EventDispatcher.a((Consumer) this.target, (MediaSourceEventListener) this.argument);
                return;
            case 10:
                MetadataImageReader.a((MetadataImageReader) this.target, (ImageReaderProxy.OnImageAvailableListener) this.argument);
                return;
            case 11:
                MeteringRepeating.b((Surface) this.target, (SurfaceTexture) this.argument);
                return;
            case 12:
                NetworkTypeObserver.a((NetworkTypeObserver) this.target, (Context) this.argument);
                return;
            case 13:
                OfflineLicenseHelper.b((OfflineLicenseHelper) this.target, (DrmLicenseCallback) this.argument);
                return;
            case 14:
                PlayerView.a((PlayerView) this.target, (Bitmap) this.argument);
                return;
            case 15:
                PreloadMediaSource.f((PreloadMediaSource) this.target, (Timeline) this.argument);
                return;
            case 16:
                Preview.c((Preview.SurfaceProvider) this.target, (SurfaceRequest) this.argument);
                return;
            case 17:
                Preview.b((Preview) this.target, (CameraInternal) this.argument);
                return;
            case 18:
                ProcessingNode.i((ProcessingRequest) this.target, (ImageCaptureException) this.argument);
                return;
            case 19:
                ProcessingNode.d((ProcessingRequest) this.target, (ImageProxy) this.argument);
                return;
            case 20:
                ProcessingNode.a((ProcessingRequest) this.target, (ImageCapture.OutputFileResults) this.argument);
                return;
            case 21:
                ProcessingNode.b((ProcessingRequest) this.target, (Bitmap) this.argument);
                return;
            case 22:
                // Listeners are notified while sourceStateHub.lock is held. A listener that blocks
                // therefore stalls every other user of that lock.
                SourceStateHub sourceStateHub = (SourceStateHub) this.target;
                SourceState sourceState = (SourceState) this.argument;
                synchronized (sourceStateHub.lock) {
                    ArrayList listeners = sourceStateHub.listeners;
                    // The size is read once before the loop. A listener added while the loop runs
                    // is not notified in this pass.
                    int size = listeners.size();
                    int i = 0;
                    while (i < size) {
                        Object listener = listeners.get(i);
                        i++;
                        ((StateListener) listener).onStateChanged(sourceState, false);
                    }
                }
                return;
            case 23:
                Recorder.g((Recorder) this.target, (VideoOutput.SourceState) this.argument);
                return;
            case 24:
                RemoteConfigKt$configUpdates$1$registration$1.a((ConfigRegistration) this.target, (ConfigUpdate) this.argument);
                return;
            case 25:
                RemoteStore.a((RemoteStore) this.target, (ConnectivityMonitor.NetworkStatus) this.argument);
                return;
            case 26:
                ((FontRetrievalCallback) this.target).onFontRetrieved((Typeface) this.argument);
                return;
            case 27:
                NativeAd nativeAd = (NativeAd) this.target;
                AdTier2 adTier2 = (AdTier2) this.argument;
                // Exceptions from destroy are logged under two tags and swallowed, so this kind
                // never throws out of run().
                try {
                    nativeAd.destroy();
                    // Objects.toString accepts null, so a null tier does not throw.
                    Objects.toString(adTier2);
                    return;
                } catch (Exception e) {
                    Log.w("SharedNativeAdCache", "Error destroying native ad on main thread: " + e.getMessage(), e);
                    String message = e.getMessage();
                    Log.w("NativeAdRelatedIssues", "[SharedNativeAdCache] clearAd - Tier: " + adTier2 + ", Error: " + message);
                    return;
                }
            case 28:
                SimpleBasePlayer.g0((SimpleBasePlayer) this.target, (ListenableFuture) this.argument);
                return;
            // Any kind above 28 or below 0 is treated as a banner load: target must be a Context
            // and argument the ad unit id.
            default:
                Context context = (Context) this.target;
                String str = (String) this.argument;
                try {
                    // Uses the application context, not the passed one, so the banner does not
                    // keep an Activity reachable.
                    AdView adView = new AdView(context.getApplicationContext());
                    adView.setAdSize(AdSize.BANNER);
                    adView.setAdUnitId(str);
                    adView.setAdListener(new AdLoadListener(str, adView));
                    adView.loadAd(new AdRequest.Builder().build());
                    return;
                } catch (Exception e2) {
                    synchronized (AdCache.lock) {
                        AdCache.loadingAds.remove(str);
                    }
                    return;
                }
        }
    }
}
