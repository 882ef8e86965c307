package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.MetadataImageReader;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.internal.ScreenFlashWrapper;
import androidx.camera.lifecycle.LifecycleCameraProvider;
import androidx.camera.lifecycle.LifecycleCameraProviderImpl;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.Recorder;
import androidx.camera.view.PreviewView;
import androidx.camera.viewfinder.core.ZoomGestureDetector;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.offline.ProgressiveDownloader;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.exoplayer.video.FixedFrameRateEstimator;
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.ts.SeiReader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.internal.CheckableImageButton;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.util.Supplier;
import com.torlera.pro.whats.web.app.MultiSpaceActivity;
import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.databinding.DialogPhoneNumberLinkingBinding;
import com.torlera.pro.whats.web.app.features.splash.SplashScreen;
import com.torlera.pro.whats.web.app.statussaver.StatusSaverActivity;

import java.util.ArrayList;
import java.util.List;

// Shared callback whose behaviour is selected by kind and applied to target.
public final class DelegatingCallback2 implements ValueFunction, AsyncFunction, Supplier, FixedFrameRateEstimator.Listener,
        ImageReaderProxy.OnImageAvailableListener, ResultCallback, CommitContentListener, InsetsListener, TabConfigurer,
        ZoomGestureDetector.OnZoomGestureListener, CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory,
        CancelListener, TrackSelectionUtil.AdaptiveTrackSelectionFactory, SurfaceRequest.TransformationInfoListener,
        ImageCapture.ScreenFlashListener, ReorderingBufferQueue.OutputConsumer, ListenerSet.IterationFinishedEvent,
        TaskContinuation, IconStateListener, RefreshListener, Consumer, ListCombiner {
    public final int kind;
    public final Object target;

    public DelegatingCallback2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 10:
                {
                    RefreshablePage page = (RefreshablePage) target;
                    page.reload();
                    SwipeRefreshLayout refreshLayout = page.swipeRefresh;
                    refreshLayout.setRefreshing(false);
                    return;
                }
            default:
                {
                    RefreshableSection section = (RefreshableSection) target;
                    section.reload();
                    SwipeRefreshLayout refreshLayout = section.swipeRefresh;
                    refreshLayout.setRefreshing(false);
                    return;
                }
        }
    }

    @Override
    public void accept(Object o) {
        ((CueSink) target).onCues((CuesWithTiming) o);
    }

    @Override
    public Object transform(Object o) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                return LifecycleCameraProvider.Companion.b((ProviderFunction) target, o);
            case 3:
                return LifecycleCameraProviderImpl.e((ProviderTransform) target, o);
            default:
                return ((ProcessCameraProvider.Companion) null).a((ProviderMapper) target, o);
        }
    }

    @Override
    public void configureTab(TabItem tab, int position) {
        Context context = (StatusSaverActivity) this.target;
        int tabCount = StatusSaverActivity.tabCount;
        if (position != 0) {
            if (position != 1) {
                return;
            }
            tab.setText(context.getString(R.string.text_downloaded));
            return;
        }
        tab.setText(context.getString(R.string.text_recent));
    }

    @Override
    public void onIconStateChanged() {
        EndIconView iconView = (EndIconView) this.target;
        CheckableImageButton iconButton = iconView.iconButton;
        IconHelper.refreshIconState(iconButton, iconView.iconTint, iconButton.getContentDescription());
    }

    @Override
    public void consume(long l, ParsableByteArray array) {
        SeiReader.a((SeiReader) target, l, array);
    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) target, definition);
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId id) {
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) target, id);
    }

    public void onConsentGathered() {
        SplashScreen splashScreen = (SplashScreen) this.target;
        GoogleMobileAdsConsentManager consentManager = splashScreen.googleMobileAdsConsentManager;
        if (consentManager == null) {
            KotlinChecks.throwUninitialized("googleMobileAdsConsentManager");
            throw null;
        }
        if (consentManager.consentInformation.canRequestAds()) {
            splashScreen.initializeAds();
            return;
        }
        if (!splashScreen.adsInitStarted.get()) {
            splashScreen.continueToApp(false);
        }
    }

    @Override
    public Object combine(Object key, Object items) {
        ListSource source = (ListSource) this.target;
        List list = (List) items;
        ItemMatcher matcher = source.matcher;
        return ListUtils.filter(list, new MatchPredicate(key, matcher));
    }

    public boolean onCommitContent(ContentCompat content, int flags, Bundle bundle) {
        ContentEditText editText = (ContentEditText) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentInfoImpl) content.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((InputContentInfoImpl) content.impl).unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentInfoImpl info = (InputContentInfoImpl) content.impl;
        ClipData data = new ClipData(info.getDescription(), new ClipData.Item(info.getContentUri()));
        ContentInfoBuilder builder;
        if (sdkInt >= 31) {
            builder = new ContentCompat(data, 2);
        } else {
            ContentInfoBuilderCompat compatBuilder = new ContentInfoBuilderCompat();
            builder = compatBuilder;
            compatBuilder.clip = data;
            compatBuilder.source = 2;
        }
        builder.setLinkUri(info.getLinkUri());
        builder.setExtras(bundle);
        return ViewCompatHelper.performReceiveContent(editText, builder.build()) == null;
    }

    @Override
    public Object get() {
        return LocalStore.k((LocalStore) target);
    }

    @Override
    public void invoke(Object o, FlagSet set) {
        SimpleBasePlayer.x((SimpleBasePlayer) target, (Player.Listener) o, set);
    }

    @Override
    public void onActivityResult(Object o) {
        MultiSpaceActivity.handleActivityResult((MultiSpaceActivity) target, (ActivityResult) o);
    }

    @Override
    public void onCancel() {
        ((androidx.fragment.app.a0) target).a();
    }

    @Override
    public void onCompleted() {
        ScreenFlashWrapper.a((ScreenFlashWrapper) target);
    }

    @Override
    public void onFrameRateEstimateChanged(float f) {
        MediaCodecVideoRenderer.b((MediaCodecVideoRenderer) target, f);
    }

    @Override
    public void onImageAvailable(ImageReaderProxy proxy) {
        MetadataImageReader.b((MetadataImageReader) target, proxy);
    }

    @Override
    public void onProgress(long l, long l1, long l2) {
        ProgressiveDownloader.a((ProgressiveDownloader) target, l, l1, l2);
    }

    @Override
    public void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo info) {
        Recorder.n((Recorder) target, info);
    }

    @Override
    public boolean onZoomEvent(ZoomGestureDetector.ZoomEvent event) {
        return PreviewView.a((PreviewView) target, event);
    }

    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot windowInsets) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 11:
                {
                    PhoneLinkDialog dialog = (PhoneLinkDialog) target;
                    InsetValues insets = windowInsets.impl.getInsets(1);
                    DialogPhoneNumberLinkingBinding binding = dialog.binding;
                    View container = binding.container;
                    int top = insets.top;
                    int paddingLeft = dialog.binding.container.getPaddingLeft();
                    int paddingRight = dialog.binding.container.getPaddingRight();
                    container.setPadding(paddingLeft, top, paddingRight, dialog.binding.container.getPaddingBottom());
                    return windowInsets;
                }
            default:
                {
                    InsetsTracker tracker = (InsetsTracker) target;
                    ArrayList callbacks = tracker.callbacks;
                    InsetsImpl impl = windowInsets.impl;
                    InsetValues insets = InsetValues.max(impl.getInsets(519), impl.getInsets(64));
                    InsetValues ignoringVisibility = InsetValues.max(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64));
                    if (!insets.equals(tracker.lastInsets) || !ignoringVisibility.equals(tracker.lastIgnoringInsets)) {
                        tracker.lastInsets = insets;
                        tracker.lastIgnoringInsets = ignoringVisibility;
                        for (int i = callbacks.size() - 1; i >= 0; i--) {
                            ArrayList items = ((InsetsCallbackGroup) callbacks.get(i)).items;
                            int last = items.size() - 1;
                            if (last >= 0) {
                                throw ProtoBuilder2.castError(last, items);
                            }
                        }
                    }
                    return windowInsets;
                }
        }
    }

    @Override
    public Object then(PendingTask task) {
        return Query.c((Query) target, task);
    }

    @Override
    public ListenableFuture apply(Object o) {
        return LifecycleCameraProviderImpl.a((ProviderFunction) target, o);
    }
}
