package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.text.StringsKt;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.torlera.pro.whats.web.app.core.ApplicationClass;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/**
 * Has no instance fields, so every instance below behaves the same; each only serves the interface
 * its caller picked.
 */
public class AdLoaderHelper implements ComponentCreator, WebViewProviderSource, ByteSlicer, MessageInfoSource,
        ByteArrayConverter, DrawableTransition, ValueConsumer, ValueVisitor, LoaderHooks, BridgeHooks {

    // Notified whenever an ad load starts
    public static volatile AnalyticsTracker loadListener;
    public static final AdLoaderHelper INSTANCE = new AdLoaderHelper();
    public static final String[] EMPTY_FEATURES = new String[0];
    public static final ModeSelector MODE_ONE = new ModeSelector(1);
    public static final ModeSelector MODE_ZERO = new ModeSelector(0);
    /**
     * Each of these is a separate object of the same stateless class, so identity comparisons
     * between them fail even though their behavior is identical.
     */
    public static final AdLoaderHelper SECOND_INSTANCE = new AdLoaderHelper();
    public static final AdLoaderHelper THIRD_INSTANCE = new AdLoaderHelper();
    public static final AdLoaderHelper FOURTH_INSTANCE = new AdLoaderHelper();
    public static final AdLoaderHelper FIFTH_INSTANCE = new AdLoaderHelper();
    public static final AdLoaderHelper SIXTH_INSTANCE = new AdLoaderHelper();
    public static final AdLoaderHelper SEVENTH_INSTANCE = new AdLoaderHelper();
    public static final AdLoaderHelper EIGHTH_INSTANCE = new AdLoaderHelper();
    public static final AdLoaderHelper NINTH_INSTANCE = new AdLoaderHelper();
    public static final AdLoaderHelper TENTH_INSTANCE = new AdLoaderHelper();
    public static final AdLoaderHelper ELEVENTH_INSTANCE = new AdLoaderHelper();
    public static final AdLoaderHelper TWELFTH_INSTANCE = new AdLoaderHelper();
    public static final AdLoaderHelper THIRTEENTH_INSTANCE = new AdLoaderHelper();
    public static final AdLoaderHelper FOURTEENTH_INSTANCE = new AdLoaderHelper();

    /**
     * Does nothing for a null view or a null or empty script. Any failure is swallowed, so callers
     * get no signal that the script did not run.
     */
    public static final void executeJavascript(WebView webView, String script) {
        if (webView == null || TextUtils.isEmpty(script)) {
            return;
        }
        try {
            try {
                webView.evaluateJavascript(script, null);
            } catch (IllegalStateException unused) {
                // Used only when evaluateJavascript throws IllegalStateException; the same script
                // then runs through a javascript: URL instead.
                webView.loadUrl("javascript: " + script);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Routes by ordinal: 0 is the standard path, 1 app-open, 2 native full page. Reordering
     * AdFormat constants changes which loader runs.
     */
    public static void loadAd(Context context, AdFallbackState adFallbackState, AdFormat adFormat, AdTier adTier, boolean force) {
        String adUnitId;
        // These getClass calls throw NullPointerException on a null argument before any ad work
        // starts.
        context.getClass();
        adFallbackState.getClass();
        adFormat.getClass();
        adTier.getClass();

        adUnitId = AdFallbackState.adUnitIdFor(adFormat, adTier);
        switch (adFormat.ordinal()) {
            case 0:
                loadStandardAd(adFormat, adTier, context, adUnitId, force);
                return;
            case 1:
                loadAppOpenAd(adFormat, adTier, context, adUnitId, force);
                return;
            case 2:
                loadNativeFullPageAd(adFormat, adTier, context, adUnitId, force);
                return;
            default:
                Logger2.logUnexpected();
                return;
        }
    }

    public static void loadAppOpenAd(AdFormat adFormat, AdTier adTier, Context context, String adUnitId, boolean force) {
        context.getClass();
        adFormat.getClass();
        adTier.getClass();
        // No load is attempted until consent information allows ad requests. Returns quietly,
        // without a listener event.
        if (!ConsentHolder.provider.forContext(context).info.canRequestAds()) {
            return;
        }
        if (StringsKt.isBlank(adUnitId)) {
            Log.e("OpenAdRelatedIssues", "[AdLoader] loadAppOpenAd - Format: " + adFormat + ", Tier: " + adTier + ", Error: BLANK_AD_ID");
            Log.e("AdLoader", "Ad ID is blank for " + adFormat + " " + adTier);
            return;
        }
        // A missing prefix is only logged; the load still goes ahead with this id.
        boolean hasAdMobPrefix = StringUtils.startsWith(adUnitId, "ca-app-pub-", false);
        if (!hasAdMobPrefix) {
            Log.w("OpenAdRelatedIssues", "[AdLoader] loadAppOpenAd - Format: " + adFormat + ", Tier: " + adTier + ", Warning: AdUnitId doesn't start with 'ca-app-pub-', may be invalid: " + adUnitId);
        }
        // Without force, an already preloaded tier is skipped. tryBeginLoad runs only when that
        // first test passes and must also succeed, so two callers cannot both start a load for one
        // tier.
        if ((force || !AdPreloadSupplier.isPreloaded(adTier)) && AdPreloadSupplier.tryBeginLoad(adTier, force)) {
            adFormat.toString();
            adTier.toString();
            adFormat.toString();
            adTier.toString();
            // The volatile listener is read once into a local, so a concurrent change to null
            // between the check and the call cannot throw.
            AnalyticsTracker analyticsTracker = loadListener;
            if (analyticsTracker != null) {
                analyticsTracker.invoke(AdEvent.LOAD_STARTED, adFormat, adTier);
            }
            ApplicationClass.Companion.getClass();
            BuildersKt.launch(ApplicationClass.Companion.appScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdLoadCoroutine(context, adUnitId, adFormat, adTier, force, null, 0));
        }
    }

    public static void loadStandardAd(AdFormat adFormat, AdTier adTier, Context context, String adUnitId, boolean force) {
        context.getClass();
        adFormat.getClass();
        adTier.getClass();
        if (!ConsentHolder.provider.forContext(context).info.canRequestAds()) {
            return;
        }
        if (StringsKt.isBlank(adUnitId)) {
            Log.e("AdLoader", "Ad ID is blank for " + adFormat + " " + adTier);
            return;
        }
        // With force set, a cached ad does not stop a new load.
        if (force || !AdCacheManager.isLoaded(adFormat, adTier)) {
            ConcurrentHashMap concurrentHashMap = AdCacheManager.cache;
            boolean started = false;
            // Native full page and app-open loads use their own in-flight tracking; every other
            // format is tracked through AdCacheManager entries.
            if (adFormat == AdFormat.NATIVE_FULL_PAGE) {
                started = NativeAdCache.tryBeginLoad(adTier, force);
            } else if (adFormat == AdFormat.APP_OPEN) {
                started = AdPreloadSupplier.tryBeginLoad(adTier, force);
            } else {
                // The check and the store of the new entry both happen under this lock, so they
                // act as one step for other callers using the same lock.
                synchronized (AdCacheManager.lock) {
                    TabSnapshot entry = AdCacheManager.getEntry(adFormat, adTier);
                    // Start a load unless one is running or a fresh (under one hour) ad of this format is cached
                    if ((entry == null || !entry.loading) && (entry == null || !entry.loaded || entry.ad == null || force || SystemClock.elapsedRealtime() - entry.loadedAt >= 3600000L || !AdCacheManager.isAdOfType(adFormat, entry.ad))) {
                        TabSnapshot updated = TabSnapshot.copy(entry == null ? new TabSnapshot() : entry, true, 0, 29);
                        AdCacheManager.put(adFormat, adTier, updated);
                        started = true;
                    }
                }
            }
            // Nothing was started because a load is running or a usable ad is cached; no
            // LOAD_STARTED event is sent.
            if (!started) {
                adFormat.toString();
                adTier.toString();
                return;
            }
            adFormat.toString();
            adTier.toString();
            AnalyticsTracker analyticsTracker = loadListener;
            if (analyticsTracker != null) {
                analyticsTracker.invoke(AdEvent.LOAD_STARTED, adFormat, adTier);
            }
            ApplicationClass.Companion.getClass();
            BuildersKt.launch(ApplicationClass.Companion.appScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdLoadCoroutine(context, adUnitId, adFormat, adTier, force, null, 1));
            return;
        }
        adFormat.toString();
        adTier.toString();
    }

    /**
     * LOAD_STARTED is sent before the cache is checked again, so it can fire even when a cached ad
     * is handed straight to onLoaded.
     */
    public static void loadNativeFullPageAd(AdFormat adFormat, AdTier adTier, Context context, String adUnitId, boolean force) {
        context.getClass();
        adFormat.getClass();
        adTier.getClass();
        if (!ConsentHolder.provider.forContext(context).info.canRequestAds()) {
            return;
        }
        adFormat.toString();
        adTier.toString();
        if (StringsKt.isBlank(adUnitId)) {
            Log.e("NativeAdRelatedIssues", "[AdLoader] loadNativeFullPageAd - Format: " + adFormat + ", Tier: " + adTier + ", Error: BLANK_AD_ID");
            Log.e("AdLoader", "Ad ID is blank for " + adFormat + " " + adTier);
            return;
        }
        if (!force && AdCacheManager.isLoaded(adFormat, adTier)) {
            adFormat.toString();
            adTier.toString();
            adFormat.toString();
            adTier.toString();
            return;
        }
        adFormat.toString();
        adTier.toString();
        adFormat.toString();
        adTier.toString();
        AnalyticsTracker analyticsTracker = loadListener;
        if (analyticsTracker != null) {
            analyticsTracker.invoke(AdEvent.LOAD_STARTED, adFormat, adTier);
        }
        Task onLoaded = new Task(adFormat, 0, adTier);
        AdLoadCallback onFailed = new AdLoadCallback(adFormat, adTier, context, adUnitId, force);
        if (StringsKt.isBlank(adUnitId)) {
            Log.e("FullPageNativeAdHelper", "Ad ID is blank, cannot load ad");
            onFailed.invoke(new LoadAdError(0, "Invalid ad ID", "", null, null));
            return;
        }
        adFormat.toString();
        adTier.toString();
        // A loaded entry is seen here only with force set, or if the cache filled in since the
        // earlier check. A cached object that is not a NativeAd falls through to a fresh fetch.
        if (AdCacheManager.isLoaded(adFormat, adTier)) {
            Object cached = AdCacheManager.getAd(adFormat, adTier);
            NativeAd nativeAd;
            if (cached instanceof NativeAd) {
                nativeAd = (NativeAd) cached;
            } else {
                nativeAd = null;
            }
            if (nativeAd != null) {
                adFormat.toString();
                adTier.toString();
                adFormat.toString();
                adTier.toString();
                onLoaded.invoke(nativeAd);
                return;
            }
        }
        // A load already running for this tier ends the call without invoking either callback.
        if (NativeAdCache.isLoading(adTier)) {
            adFormat.toString();
            adTier.toString();
            adFormat.toString();
            adTier.toString();
            return;
        }
        adFormat.toString();
        adTier.toString();
        NativeAdOptions options = new NativeAdOptions.Builder().setMediaAspectRatio(3).setAdChoicesPlacement(1).build();
        options.getClass();
        NativeAdFetcher.load(context, adUnitId, adTier, new LoadedAdHandler(adFormat, adTier, onLoaded, onFailed, 0), new LoadFailureHandler(adFormat, adTier, 1, onFailed), options);
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public MessageSchemaInfo messageInfoFor(Class messageType) {
        // Only ProtoMessage subclasses are handled; any other type goes to Errors.unsupported.
        // null is returned if the failure helpers do not throw.
        if (ProtoMessage.class.isAssignableFrom(messageType)) {
            try {
                return (MessageSchemaInfo) ProtoMessage.defaultInstanceOf(messageType.asSubclass(ProtoMessage.class)).dynamicMethod(3);
            } catch (Exception e) {
                ExceptionUtils.fail("Unable to get message info for ".concat(messageType.getName()), e);
                return null;
            }
        }
        Errors.unsupported("Unsupported message type: ".concat(messageType.getName()));
        return null;
    }

    @Override
    public boolean isSupported(Class messageType) {
        return ProtoMessage.class.isAssignableFrom(messageType);
    }

    @Override
    public Object create(ComponentLookup lookup) {
        // The executor is looked up under the BackgroundExecutorTag qualifier; getClass throws if
        // the registry returns null.
        QualifiedKey key = new QualifiedKey(BackgroundExecutorTag.class, Executor.class);
        Object executor = ((ComponentRegistry) lookup).get(key);
        executor.getClass();
        return ExecutorWrappers.wrap((Executor) executor);
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // Always throws; this source never yields a WebView provider.
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    // Cross-fades from the image view's current drawable to the new one
    @Override
    public boolean transition(Object current, ImageTarget target) {
        Drawable drawable = (Drawable) current;
        ImageView imageView = target.imageView;
        Drawable previous = imageView.getDrawable();
        // With no current drawable, a fully transparent ColorDrawable is the starting layer, so
        // the new image fades in from nothing.
        Drawable start = previous == null ? new ColorDrawable(0) : previous;
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{start, drawable});
        // With cross-fade off, the old drawable stays fully drawn while the new one fades in over
        // it. Transparent parts of the new image keep showing the old one during the 300 ms.
        transitionDrawable.setCrossFadeEnabled(false);
        transitionDrawable.startTransition(300);
        imageView.setImageDrawable(transitionDrawable);
        return true;
    }

    @Override
    public Object convert(byte[] data) {
        return new ByteArrayInputStream(data);
    }

    @Override
    public byte[] copyRange(int offset, int length, byte[] data) {
        // Copies data[offset, offset + length). Example: offset 2 and length 3 give indices 2, 3
        // and 4. An end past the array pads with zeros. An offset out of range throws, and an
        // overflowing sum makes from exceed to, which throws IllegalArgumentException.
        return Arrays.copyOfRange(data, offset, length + offset);
    }

    @Override
    public String[] getSupportedFeatures() {
        // Always returns the same shared empty array.
        return EMPTY_FEATURES;
    }

    @Override
    public ProfileStoreBoundaryInterface getProfileStore() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public void accept(Object value) {}

    // Builds a guarded omidBridge call and runs it on the web view's thread
    public void callOmidBridge(WebView webView, String method, Object... args) {
        if (webView != null) {
            StringBuilder builder = new StringBuilder(128);
            builder.append("if(window.omidBridge!==undefined){omidBridge.");
            builder.append(method);
            builder.append("(");
            for (Object arg : args) {
                if (arg == null) {
                    builder.append("null");
                } else if (arg instanceof String) {
                    String text = arg.toString();
                    if (text.startsWith("{")) {
                        builder.append(text);
                    } else {
                        builder.append('"');
                        builder.append(text);
                        builder.append('"');
                    }
                } else {
                    builder.append(arg);
                }
                builder.append(",");
            }
            builder.setLength(builder.length() - 1);
            // Example: method "a" with args ("x", 5) builds
            // if(window.omidBridge!==undefined){omidBridge.a("x",5)}.
            String script = builder.append(")}").toString();
            // A view with no handler falls back to the main looper.
            Handler handler = webView.getHandler();
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            // Runs at once when already on the handler's thread, so the call is not reordered
            // behind work queued earlier; otherwise it is posted.
            if (Looper.myLooper() == handler.getLooper()) {
                executeJavascript(webView, script);
                return;
            }
            handler.post(new DeferredTask(this, webView, 15, script));
        }
    }

    @Override
    public int visit(ValueReader reader, int index, Object value, int count) {
        // The value must be null for this cast; any other object throws ClassCastException. It is
        // not used, and one int is read.
        Void unused = (Void) value;
        return reader.readInt();
    }
}
