/*
 * Kotlin suspend lambda that starts loading an app-open ad and hands the result to a callback. The
 * five captured values are set once in the constructor. create copies them into a fresh instance
 * bound to the given continuation, and invoke runs that copy at once. invokeSuspend builds a
 * default AdRequest and an AppOpenLoadCallback from the same captured values, then calls
 * AppOpenAd.load. The coroutine returns Unit as soon as the request is issued, and the ad's
 * outcome arrives later through the callback.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String adUnitId;
    public final AdFormat adFormat;
    public final AdTier adTier;
    public final boolean enabled;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Context context = this.context;
        String str = this.adUnitId;
        // Each start of the coroutine gets its own instance carrying the same context, ad unit,
        // format, tier and flag.
        return new AppOpenAdLoader(context, str, this.adFormat, this.adTier, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AppOpenAdLoader loader = (AppOpenAdLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit contextRoot = Unit.INSTANCE;
        // The value returned by invokeSuspend is dropped, and Unit is returned in its place.
        loader.invokeSuspend(contextRoot);
        return contextRoot;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure result, this rethrows it before any ad work
        // begins.
        ResultKt.throwOnFailure(obj);
        Context applicationContext = this.context.getApplicationContext();
        AdRequest adRequest = new AdRequest.Builder().build();
        AppOpenLoadCallback callback = new AppOpenLoadCallback(this.adFormat, this.adTier, this.context, this.adUnitId, this.enabled);
        // The load call gets the application context, while the callback keeps the context
        // captured at creation.
        AppOpenAd.load(applicationContext, this.adUnitId, adRequest, callback);
        return Unit.INSTANCE;
    }

    public AppOpenAdLoader(Context context, String adUnitId, AdFormat adFormat, AdTier adTier, boolean enabled, Continuation continuation) {
        // Arity 2 matches the two-argument Function2 shape of invoke.
        super(2, continuation);
        this.context = context;
        this.adUnitId = adUnitId;
        this.adFormat = adFormat;
        this.adTier = adTier;
        this.enabled = enabled;
    }
}
