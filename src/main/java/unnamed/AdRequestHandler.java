/*
 * Handles an ad request by checking whether a response carries payload data and by starting an
 * asynchronous fetch on the injected executor. The constructor stores its collaborators and reads
 * the enabled flag once from a config lookup. fetchAsync chains PageFutureFunction onto an empty
 * starting future, passing it the request, the response and a collector, and attaches an
 * error-logging listener to the result.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class AdRequestHandler implements Resource {
    public final RequestSender requestSender;
    public final EventLogger eventLogger;
    public final ResponseFactory responseFactory;
    public final TokenProvider tokenProvider;
    public final VersionInfoParcel versionInfo;
    public final AdSettings settings;
    public final AdFileSource fileSource;
    public final Settings clock;
    public final Executor executor;
    public final boolean enabled;

    public AdRequestHandler(AdFileSource fileSource, Executor executor, RequestSender requestSender, ResponseFactory responseFactory, VersionInfoParcel versionInfo, AdSettings settings, TokenProvider tokenProvider, EventLogger eventLogger, Settings clock) {
        this.fileSource = fileSource;
        this.executor = executor;
        this.requestSender = requestSender;
        this.responseFactory = responseFactory;
        this.versionInfo = versionInfo;
        this.settings = settings;
        ConfigKey googleLoggingKey = ConfigKeys.ENABLED;
        // Read once at construction, so a later change to the config value does not reach a
        // handler that already exists.
        this.enabled = (Boolean) zzba.zzc().get(googleLoggingKey);
        this.tokenProvider = tokenProvider;
        this.eventLogger = eventLogger;
        this.clock = clock;
    }

    /**
     * True only when the response has a payload whose data is non-null; the request argument is
     * not consulted.
     */
    @Override
    public final boolean hasValidPayload(AdRequest adRequest, AdResponse adResponse) {
        AdPayload adPayload = adResponse.payload;
        return adPayload != null && adPayload.data != null;
    }

    @Override
    public final ListenableFuture fetchAsync(AdRequest adRequest, AdResponse adResponse) {
        FutureCollector warnOperation = new FutureCollector(10);
        // The work starts from EmptyFutures.EMPTY rather than from the request, and the transform
        // function runs on this.executor.
        ChainedFuture future = FutureUtils.transformAsync(EmptyFutures.EMPTY, new PageFutureFunction(this, adResponse, adRequest, warnOperation, 3), this.executor);
        // The listener runs on the same executor once the chained future finishes, whether it
        // succeeded or failed.
        future.addListener(new ErrorLogRunnable(7), this.executor);
        return future;
    }
}
