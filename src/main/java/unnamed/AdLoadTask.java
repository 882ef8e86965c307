/*
 * Starts an ad load with the first adapter named in the request that the registry can find and
 * that accepts the request, and bounds its future with the request's timeout. Whether that future
 * succeeds, fails or times out, it goes to the report engine for tracking and gets a completion
 * listener run on the stored executor. Collaborators are held as Object fields and cast at each
 * use, so the constructor arguments must implement the types they are cast to.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class AdLoadTask {
  /**
   * Every field stays null with the no-argument constructor, and load then throws
   * NullPointerException at the first call on one of them.
   */
  public Object requestProvider;
  public Object appContext;
  public Object responseListener;
  public Object executor;
  public Object scheduler;
  public Object adapterRegistry;
  public Object timeoutHandler;
  public Object reportSink;
  public Object eventSink;
  public Object sessionSink;
  public Object contextSink;

  public AdLoadTask(AdRequestInfo requestProvider, Context appContext, ResponseListener responseListener, LoadExecutor executor, LoadScheduler scheduler, AdapterRegistry adapterRegistry, TimeoutHandler timeoutHandler, ReportSink reportSink, EventSink eventSink, SessionSink sessionSink, ContextSink contextSink) {
    this.requestProvider = requestProvider;
    this.appContext = appContext;
    this.responseListener = responseListener;
    this.executor = executor;
    this.scheduler = scheduler;
    this.adapterRegistry = adapterRegistry;
    this.timeoutHandler = timeoutHandler;
    this.reportSink = reportSink;
    this.eventSink = eventSink;
    this.sessionSink = sessionSink;
    this.contextSink = contextSink;
  }

  public void load(AdConfiguration request) {
    final ListenableFuture future;
    // The lock covers only choosing and starting the adapter load; tracking and listener
    // registration run after it is released.
    synchronized (this) {
      Iterator iterator = request.adapterNames.iterator();
      while (true) {
        if (!iterator.hasNext()) {
          // Reached when the name list is empty or no name passes the check below. For example,
          // names [a, b] where neither is found or accepts the request give this failed future.
          future = FutureUtils.immediateFailed(new AdLoadError(3));
          break;
        }

        String name = (String) iterator.next();
        Resource resource = ((ResourceProvider) adapterRegistry).find(request.format, name);

        // A missing or refusing resource moves the loop to the next name, so list order decides
        // which adapter wins.
        if (resource != null && resource.canHandle((AdRequestInfo) requestProvider, request)) {
          ListenableFuture resourceFuture = resource.load((AdRequestInfo) requestProvider, request);
          int timeout = request.timeoutMillis;
          ScheduledExecutorService scheduler = (ScheduledExecutorService) this.scheduler;
          future = FutureUtils.withTimeout(resourceFuture, timeout, TimeUnit.MILLISECONDS, scheduler);

          ConfigKey key = ConfigKeys.loadTraceEnabled;
          Boolean enabled = (Boolean) zzba.zzc().a(key);
          // A null config value here would throw on unboxing.
          if (enabled) {
            Context context = (Context) appContext;
            AdTrace trace = AdTrace.create(context, 12);
            trace.setRequestId(request.requestId);
            trace.start();
            AdListener3 callback = (AdListener3) responseListener;
            TraceUtils.attach(future, callback, trace, false);
          }

          break;
        }

      }
    }

    Reporter reporter = (Reporter) reportSink;
    ReportEngine reportEngine = (ReportEngine) timeoutHandler;
    reportEngine.track((AdRequestInfo) requestProvider, request, future, reporter);

    TypedArg callback = new TypedArg(6, this, request, false);
    Executor executor = (Executor) this.executor;
    // The listener runs on the stored executor once the future completes, on success, failure or
    // timeout alike.
    future.addListener(new FutureListenerRunnable(future, 0, callback), executor);
  }

  public AdLoadTask() {}
}
