package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Config;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.drm.KeyRequestInfo;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.firestore.AggregateQuery;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.local.LruGarbageCollector;
import com.google.firebase.firestore.model.mutation.MutationBatchResult;
import com.google.firebase.firestore.remote.Datastore;
import com.google.firebase.firestore.remote.GrpcCallProvider;
import com.google.firebase.firestore.util.Supplier;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.torlera.pro.whats.web.app.core.ApplicationClass;
import com.torlera.pro.whats.web.app.features.splash.SplashScreen;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

// Shared callback; kind selects which of the wrapped actions runs.
public final class DelegatingCallback implements CancelListener, TaskCompleteListener, Config.OptionMatcher,
        ComponentCreator, ListenerSet.Event, ListenerSet.IterationFinishedEvent, TaskContinuation,
        SurfaceRequest.TransformationInfoListener, ConsentInformation.OnConsentInfoUpdateSuccessListener, Supplier {
    public final int kind;
    public final Object first;
    public final Object second;

    public DelegatingCallback(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object create(ComponentProvider provider) {
        int kind = this.kind;
        Object second = this.second;
        String name = (String) this.first;
        switch (kind) {
            case 3:
                {
                    TraceSetup setup = (TraceSetup) second;
                    try {
                        Trace.beginSection(name);
                        return setup.factory.create(provider);
                    } finally {
                        Trace.endSection();
                    }
                }
            default:
                {
                    DeviceStateLogger logger = (DeviceStateLogger) second;
                    Context context = (Context) ((RestrictedComponentProvider) provider).get(Context.class);
                    String value = "";
                    switch (logger.kind) {
                        case 15:
                            {
                                ApplicationInfo applicationInfo = context.getApplicationInfo();
                                if (applicationInfo != null) {
                                    value = String.valueOf(applicationInfo.targetSdkVersion);
                                }
                                break;
                            }
                        case 16:
                            {
                                ApplicationInfo applicationInfo = context.getApplicationInfo();
                                if (applicationInfo != null) {
                                    value = String.valueOf(applicationInfo.minSdkVersion);
                                }
                                break;
                            }
                        case 17:
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                                value = "";
                                break;
                            }
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                value = "watch";
                                break;
                            }
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                                value = "auto";
                                break;
                            }
                            if (Build.VERSION.SDK_INT >= 26
                                    && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                                value = "embedded";
                            }
                            break;
                        default:
                            {
                                String installerPackageName = context.getPackageManager()
                                        .getInstallerPackageName(context.getPackageName());
                                if (installerPackageName != null) {
                                    value = FirebaseCommonRegistrar.a(installerPackageName);
                                }
                                break;
                            }
                    }
                    return new VersionEntry(name, value);
                }
        }
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object second = this.second;
        LocalStore store = (LocalStore) this.first;
        switch (kind) {
            case 27:
                return LocalStore.n(store, (String) second);
            case 28:
                return LocalStore.m(store, (MutationBatchResult) second);
            default:
                return LocalStore.s(store, (LruGarbageCollector) second);
        }
    }

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            case 8:
                DefaultAnalyticsCollector.H((AnalyticsListener.EventTime) first, (PlaybackParameters) second,
                        (AnalyticsListener) listener);
                return;
            case 9:
                DefaultAnalyticsCollector.a((AnalyticsListener.EventTime) first, (TrackSelectionParameters) second,
                        (AnalyticsListener) listener);
                return;
            case 10:
                DefaultAnalyticsCollector.c0((AnalyticsListener.EventTime) first, (Player.Commands) second,
                        (AnalyticsListener) listener);
                return;
            case 12:
                DefaultAnalyticsCollector.g((AnalyticsListener.EventTime) first, (AudioAttributes) second,
                        (AnalyticsListener) listener);
                return;
            case 13:
                DefaultAnalyticsCollector.D((AnalyticsListener.EventTime) first, (Metadata) second,
                        (AnalyticsListener) listener);
                return;
            case 14:
                DefaultAnalyticsCollector.w((AnalyticsListener.EventTime) first, (Tracks) second,
                        (AnalyticsListener) listener);
                return;
            case 15:
                DefaultAnalyticsCollector.e0((AnalyticsListener.EventTime) first, (KeyRequestInfo) second,
                        (AnalyticsListener) listener);
                return;
            case 16:
                DefaultAnalyticsCollector.L((AnalyticsListener.EventTime) first, (List) second,
                        (AnalyticsListener) listener);
                return;
            case 17:
                DefaultAnalyticsCollector.z((AnalyticsListener.EventTime) first, (DeviceInfo) second,
                        (AnalyticsListener) listener);
                return;
            case 18:
                DefaultAnalyticsCollector.p((AnalyticsListener.EventTime) first, (VideoSize) second,
                        (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.j0((AnalyticsListener.EventTime) first, (CueGroup) second,
                        (AnalyticsListener) listener);
                return;
        }
    }

    @Override
    public final void onCancel() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 20:
                {
                    Animator animator = (Animator) first;
                    androidx.fragment.app.a0 operation = (androidx.fragment.app.a0) second;
                    animator.end();
                    if (androidx.fragment.app.v.G(2)) {
                        operation.toString();
                    }
                    return;
                }
            default:
                {
                    CancellableOperation cancellable = (CancellableOperation) first;
                    CompletionAction completion = (CompletionAction) second;
                    cancellable.finish();
                    completion.run();
                    return;
                }
        }
    }

    @Override
    public final void onComplete(TaskHandle task) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 1:
                ApplicationClass.onConfigFetched((FirebaseRemoteConfig) first, (ApplicationClass) second, task);
                return;
            default:
                EnhancedIntentService.b((EnhancedIntentService) first, (Intent) second, task);
                return;
        }
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        SplashScreen screen = (SplashScreen) this.first;
        ConsentFlowCallback callback = (ConsentFlowCallback) this.second;
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(screen, new FormDismissedListener(callback));
    }

    @Override
    public final boolean onOptionMatched(Config.Option option) {
        return ((CaptureRequestOptions.Builder.Companion) null).a((CaptureRequestOptions.Builder) this.first,
                (Config) this.second, option);
    }

    @Override
    public final void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo info) {
        DefaultSurfaceProcessor.e((DefaultSurfaceProcessor) this.first, (SurfaceRequest) this.second, info);
    }

    @Override
    public final Object then(TaskHandle task) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                return AggregateQuery.a((AggregateQuery) first, (TaskSource) second, task);
            case 4:
                return ConfigFetchHandler.c((ConfigFetchHandler) first, (Date) second, task);
            case 5:
                return ConfigFetchHandler.d((ConfigFetchHandler) first, (HashMap) second, task);
            case 6:
                return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient) first, (TaskHandle) second, task);
            case 7:
                return Datastore.b((Datastore) first, (HashMap) second, task);
            default:
                return GrpcCallProvider.f((GrpcCallProvider) first, (CallDescriptor) second, task);
        }
    }

    @Override
    public final void invoke(Object listener, FlagSet flags) {
        DefaultAnalyticsCollector.A((DefaultAnalyticsCollector) this.first, (Player) this.second,
                (AnalyticsListener) listener, flags);
    }
}
