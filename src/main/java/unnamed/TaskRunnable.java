/*
 * Runs one of several jobs chosen by kind, casting three untyped arguments to what that case
 * needs. Any kind other than 0 to 6 starts a unit of work: it loads the WorkSpec in a database
 * transaction, refuses or joins the request depending on the running worker and generation, and
 * otherwise builds a WorkRunner, launches it and registers a kind-0 instance as the completion
 * listener. Kind 0 then reads the run's boolean result, unregisters the runner if it is still the
 * current one, and tells every listener. Kinds 1 through 6 only forward their arguments to static
 * helpers.
 */
package unnamed;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.camera.video.VideoCapture;
import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.work.impl.model.WorkSpec;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunnable implements Runnable
{
    /**
     * Selects the case in run; the type and meaning of first, second and third depend on it.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    
    public TaskRunnable(final Object first, final Object second, final int kind, final Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    
    @Override
    public final void run() {
        // Stays true when the future's get is interrupted or fails, so listeners then receive
        // true.
        boolean outcome = true;
        final int kind = this.kind;
        int i = 0;
        switch (kind) {
            case 0: {
                final SourceStateHub sourceStateHub = (SourceStateHub)this.first;
                final LaunchedFuture launchedFuture = (LaunchedFuture)this.second;
                final WorkRunner workRunner = (WorkRunner)this.third;
                sourceStateHub.getClass();
                try {
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    outcome = (Boolean)launchedFuture.future.get();
                }
                catch (InterruptedException | ExecutionException ex) {
                }
                synchronized (sourceStateHub.lock) {
                    final SourceState state = WorkIds.fromSpec(workRunner.spec);
                    final String id = state.id;
                    // Removal is skipped when another runner has since been stored under the same
                    // id, so only this run's own registration is dropped.
                    if (sourceStateHub.getWorker(id) == workRunner) {
                        sourceStateHub.removeWorker(id);
                    }
                    Logger3.get().getClass();
                    final ArrayList listeners = sourceStateHub.listeners;
                    final int size = listeners.size();
                    // Listeners are called in list order while lock is held, each with the same
                    // state and outcome.
                    while (i < size) {
                        final Object listener = listeners.get(i);
                        i++;
                        ((StateListener)listener).onExecuted(state, outcome);
                    }
                }
                return;
            }
            // Kinds 1 to 6 cast and pass the three arguments in the order the helper takes them,
            // with no other logic.
            case 1: {
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource)this.first, (Timeline)this.second, (z31)this.third);
                return;
            }
            case 2: {
                SurfaceProcessorNode.a((SurfaceProcessorNode)this.first, (SurfaceEdge)this.second, (Map.Entry)this.third);
                return;
            }
            case 3: {
                Util.c((ListenableFuture)this.first, (DrmLicenseCallback)this.second, (FutureTransform)this.third);
                return;
            }
            case 4: {
                Util.a((DrmLicenseCallback)this.first, (Runnable)this.second, this.third);
                return;
            }
            case 5: {
                VideoCapture.f((AtomicBoolean)this.first, (SessionConfig.Builder)this.second, (CameraCaptureCallback)this.third);
                return;
            }
            case 6: {
                VideoRendererEventListener.EventDispatcher.h((VideoRendererEventListener.EventDispatcher)this.first, (Format)this.second, (DecoderReuseEvaluation)this.third);
                return;
            }
            // Starts work for runToken unless the request duplicates a running generation or is
            // stale.
            default: {
                final DocumentEntry documentEntry = (DocumentEntry)this.first;
                final RunToken runToken = (RunToken)this.second;
                final RunExtras runExtras = (RunExtras)this.third;
                final SourceStateHub sourceStateHub2 = (SourceStateHub)documentEntry.owner;
                sourceStateHub2.getClass();
                final SourceState state = runToken.id;
                final String id = state.id;
                final ArrayList tags = new ArrayList();
                // The tags list is handed to the transaction callable and later to RunnerBuilder.
                final WorkSpec workSpec = (WorkSpec)sourceStateHub2.database.runInTransaction(new TaskCallable(sourceStateHub2, tags, 3, id));
                // Without a spec the request is reported not started and nothing is registered.
                if (workSpec == null) {
                    Logger3.get().warning(SourceStateHub.TAG, "Didn't find WorkSpec for id " + state);
                    sourceStateHub2.reportNotStarted(state);
                    return;
                }
                synchronized (sourceStateHub2.lock) {
                    boolean running;
                    // The nested synchronized on the same monitor is reentrant and only reads
                    // whether a worker is registered.
                    synchronized (sourceStateHub2.lock) {
                        running = sourceStateHub2.getWorker(id) != null;
                    }
                    if (running) {
                        final Set set = (Set)sourceStateHub2.workRuns.get(id);
                        // While a runner is active, a token of the same generation as the stored
                        // tokens joins their set instead of starting a second runner, and a
                        // different generation is reported not started. The set is expected to be
                        // non-empty whenever a worker is registered for the id.
                        if (((RunToken)set.iterator().next()).id.generation == state.generation) {
                            set.add(runToken);
                            final Logger3 logger = Logger3.get();
                            state.toString();
                            logger.getClass();
                        }
                        else {
                            sourceStateHub2.reportNotStarted(state);
                        }
                        return;
                    }
                    // When workSpec.d() differs from the token's generation, nothing is launched.
                    if (workSpec.d() != state.generation) {
                        sourceStateHub2.reportNotStarted(state);
                        return;
                    }
                    final RunnerBuilder builder = new RunnerBuilder(sourceStateHub2.context, sourceStateHub2.configuration, sourceStateHub2.taskExecutor, sourceStateHub2, sourceStateHub2.database, workSpec, tags);
                    // Extras are replaced only when supplied; a null runExtras leaves the
                    // builder's own.
                    if (runExtras != null) {
                        builder.extras = runExtras;
                    }
                    final WorkRunner workRunner = new WorkRunner(builder);
                    final TaskDispatcher dispatcher = (TaskDispatcher)workRunner.executionContext.dispatcher;
                    final TaskJob job = Jobs.create();
                    dispatcher.getClass();
                    // Launches RunWorkBlock on the runner's dispatcher combined with a fresh job.
                    final LaunchedFuture launched = FutureLaunchers.launch(Contexts.combine(dispatcher, job), new RunWorkBlock(workRunner, null, 1));
                    // Passing workRunner lets case 0 check by identity whether its own runner is
                    // still registered.
                    final TaskRunnable listener = new TaskRunnable(sourceStateHub2, launched, 0, workRunner);
                    final MainThreadExecutor executor = (MainThreadExecutor)sourceStateHub2.taskExecutor.mainThreadExecutor;
                    launched.future.addListener(listener, executor);
                    // The worker and its one-token set are stored before the lock is released, and
                    // case 0 takes the same lock before removing them.
                    sourceStateHub2.workers.put(id, workRunner);
                    final HashSet set = new HashSet();
                    set.add(runToken);
                    sourceStateHub2.workRuns.put(id, set);
                }
                final Logger3 logger = Logger3.get();
                state.toString();
                logger.getClass();
                return;
            }
        }
    }
}
