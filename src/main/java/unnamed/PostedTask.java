package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView$SearchAutoComplete;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.databinding.ActivityNewMainBinding;
import com.torlera.pro.whats.web.app.features.main.MainActivity;
import com.torlera.pro.whats.web.app.features.splash.SplashScreen;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.net.Socket;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runnable that performs one of several posted actions on its target, chosen by {@code taskId}.
 */
public final class PostedTask implements Runnable {

    /**
     * Selects the branch in run(). target must be the type that branch casts to, or run() throws
     * ClassCastException.
     */
    public final int taskId;

    public final Object target;

    public PostedTask(final int taskId, final Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        int task = this.taskId;
        long elapsed = 0;
        int scrollY = 0;
        switch (task) {
            case 0:
                LiveValue liveValue = (LiveValue) this.target;
                Object pendingData;
                // The pending value is taken and reset to NOT_SET under the lock, so a new post
                // sees an empty slot. setValue then runs outside the lock.
                synchronized (liveValue.mDataLock) {
                    pendingData = liveValue.mPendingData;
                    liveValue.mPendingData = LiveValue.NOT_SET;
                }
                liveValue.setValue(pendingData);
                return;
            case 1:
                ReferenceCleaner cleaner = (ReferenceCleaner) this.target;
                // Blocks on the reference queue forever. An interrupt is re-flagged on the thread
                // but does not end the loop, so this branch never returns.
                for (; ; ) {
                    try {
                        cleaner.cleanUp((TrackedReference) ((ReferenceQueue) cleaner.referenceQueue).remove());
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            case 2:
                AsyncSocketSink asyncSink = (AsyncSocketSink) this.target;
                SocketTransport transport = asyncSink.transport;
                // Flush, close the sink, then close the socket, each in its own try. A failure is
                // reported to the transport and the later steps still run.
                try {
                    DataSink out = asyncSink.sink;
                    if (out != null) {
                        SegmentBuffer buffer = asyncSink.buffer;
                        long size = buffer.size;
                        if (size > 0) {
                            out.write(buffer, size);
                        }
                    }
                } catch (IOException e) {
                    transport.onException(e);
                }
                try {
                    DataSink out = asyncSink.sink;
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e2) {
                    transport.onException(e2);
                }
                try {
                    Socket socket = asyncSink.socket;
                    if (socket != null) {
                        socket.close();
                    }
                } catch (IOException e3) {
                    transport.onException(e3);
                }
                return;
            case 3:
                ListAutoScroller autoScroller = (ListAutoScroller) this.target;
                PopupListView targetView = autoScroller.target;
                ScrollRamp ramp = autoScroller.scroller;
                if (autoScroller.animating) {
                    // After a reset the ramp restarts at the current animation time. stopTime -1
                    // means it has not begun stopping.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        long resetTime = AnimationUtils.currentAnimationTimeMillis();
                        ramp.startTime = resetTime;
                        ramp.stopTime = -1L;
                        ramp.lastDeltaTime = resetTime;
                        ramp.stopValue = 0.5f;
                    }
                    // Scrolling continues while the ramp has not stopped, or until
                    // rampDownDuration has passed after stopTime.
                    if (ramp.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= ramp.stopTime + ramp.rampDownDuration) {
                        if (autoScroller.shouldAnimate()) {
                            // A one-time ACTION_CANCEL (action 3) makes the view drop any touch in
                            // progress before it is scrolled programmatically.
                            if (autoScroller.needsCancel) {
                                autoScroller.needsCancel = false;
                                long uptime = SystemClock.uptimeMillis();
                                MotionEvent cancelEvent = MotionEvent.obtain(uptime, uptime, 3, 0.0f, 0.0f, 0);
                                targetView.onTouchEvent(cancelEvent);
                                cancelEvent.recycle();
                            }
                            if (ramp.lastDeltaTime == 0) {
                                Errors.fail("Cannot compute scroll delta before calling start()");
                                return;
                            }
                            long now = AnimationUtils.currentAnimationTimeMillis();
                            float value = ramp.getValueAt(now);
                            // 4v(1-v) scales the speed by the ramp value v. Example: v=0.5 gives
                            // 1.0, and with 16 ms elapsed and targetVelocity 0.2 the step is 3.2,
                            // cast to 3 pixels.
                            float scrollDelta = (((((-4.0f) * value) * value) + (4.0f * value)) * ((float) (now - ramp.lastDeltaTime)) * ramp.targetVelocity);
                            ramp.lastDeltaTime = now;
                            autoScroller.listView.scrollListBy((int) scrollDelta);
                            WeakHashMap animators = ViewSupport.animators;
                            // Reposts itself for the next frame. animating stays true until the
                            // ramp ends or shouldAnimate() is false.
                            targetView.postOnAnimation(this);
                            return;
                        }
                    }
                    autoScroller.animating = false;
                }
                return;
            case 4:
                SettlingTracker tracker = (SettlingTracker) this.target;
                // Cleared first so another settle pass can be posted while this one runs.
                tracker.settlingPosted = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) tracker.behavior;
                DragHelper dragHelper = behavior.Q;
                if (dragHelper == null || !dragHelper.continueSettling()) {
                    // When settling has ended, the target state is applied only if P equals 2.
                    if (behavior.P == 2) {
                        behavior.M(tracker.targetState);
                        return;
                    }
                    return;
                }
                tracker.continueSettlingToState(tracker.targetState);
                return;
            case 5:
                ((ReadyNotifier) this.target).listener.onReady();
                return;
            case 6:
                ((PendingTask) ((CallbackHolder) this.target).owner).runPending();
                return;
            case 7:
                androidx.fragment.app.g dialogFragment = (androidx.fragment.app.g) this.target;
                dialogFragment.u.onDismiss(dialogFragment.C);
                return;
            case 8:
                PopupListView popupList = (PopupListView) this.target;
                popupList.resolveHoverRunnable = null;
                popupList.drawableStateChanged();
                return;
            case 9:
                ScrollbarFader fader = (ScrollbarFader) this.target;
                ValueAnimator it = fader.showHideAnimator;
                int state = fader.animationState;
                // State 1 cancels the running animator, and state 2 starts from the current value.
                // Any other state is left alone. Both paths then fade from the current animated
                // value to 0 over 500 ms and mark state 3.
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                } else {
                    it.cancel();
                }
                fader.animationState = 3;
                Float current = (Float) it.getAnimatedValue();
                it.setFloatValues(current.floatValue(), 0.0f);
                it.setDuration(500L);
                it.start();
                return;
            case 10:
                ((androidx.fragment.app.f) this.target).d();
                return;
            case 11:
                ((androidx.fragment.app.v) this.target).x(true);
                return;
            case 12:
                ScheduledUpdater updater = (ScheduledUpdater) this.target;
                // Cleared before update() so update() can schedule another run.
                updater.updatePosted = false;
                updater.update();
                return;
            case 13:
                Subchannel subchannel = (Subchannel) ((CallbackPair) this.target).owner;
                ClientTransport closingTransport = subchannel.pendingShutdownTransport;
                // Both fields are cleared before shutdown, so the subchannel no longer refers to
                // the closing transport.
                subchannel.shutdownTask = null;
                subchannel.pendingShutdownTransport = null;
                closingTransport.shutdown(CallStatus.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change"));
                return;
            case 14:
                ItemDragHelper itemDragHelper = (ItemDragHelper) this.target;
                if (itemDragHelper.selected == null) {
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                long scrollStart = itemDragHelper.dragScrollStartTime;
                // Long.MIN_VALUE means no drag scroll is in progress. elapsed then stays 0.
                if (scrollStart != Long.MIN_VALUE) {
                    elapsed = currentTimeMillis - scrollStart;
                }
                androidx.recyclerview.widget.f layoutManager = itemDragHelper.recyclerView.getLayoutManager();
                if (itemDragHelper.tmpRect == null) {
                    itemDragHelper.tmpRect = new Rect();
                }
                View itemView = itemDragHelper.selected.itemView;
                Rect rect = itemDragHelper.tmpRect;
                RecyclerView recyclerView = layoutManager.b;
                if (recyclerView == null) {
                    rect.set(0, 0, 0, 0);
                } else {
                    rect.set(recyclerView.O(itemView));
                }
                int scrollX;
                // Negative when dragged left past the left padding edge and positive when the
                // right edge passes the right padding. Otherwise 0. Example: left 10, rect left 0,
                // padding 20 gives -10.
                if (layoutManager.d()) {
                    int left = (int) (itemDragHelper.selectedStartX + itemDragHelper.dx);
                    scrollX = left - itemDragHelper.tmpRect.left - itemDragHelper.recyclerView.getPaddingLeft();
                    if (!(itemDragHelper.dx < 0.0f) || scrollX >= 0) {
                        if (itemDragHelper.dx > 0.0f) {
                            scrollX = (itemDragHelper.selected.itemView.getWidth() + left) + itemDragHelper.tmpRect.right
                                    - (itemDragHelper.recyclerView.getWidth() - itemDragHelper.recyclerView.getPaddingRight());
                            if (scrollX <= 0) {
                                scrollX = 0;
                            }
                        } else {
                            scrollX = 0;
                        }
                    }
                } else {
                    scrollX = 0;
                }
                if (layoutManager.e()) {
                    int top = (int) (itemDragHelper.selectedStartY + itemDragHelper.dy);
                    int topOverflow = top - itemDragHelper.tmpRect.top - itemDragHelper.recyclerView.getPaddingTop();
                    // Vertical overflow follows the same rule, using top and bottom padding.
                    if (itemDragHelper.dy < 0.0f && topOverflow < 0) {
                        scrollY = topOverflow;
                    } else if (itemDragHelper.dy > 0.0f) {
                        int bottom = (itemDragHelper.selected.itemView.getHeight() + top) + itemDragHelper.tmpRect.bottom
                                - (itemDragHelper.recyclerView.getHeight() - itemDragHelper.recyclerView.getPaddingBottom());
                        if (bottom > 0) {
                            scrollY = bottom;
                        }
                    }
                }
                if (scrollX != 0) {
                    DragCallback dragCallback = itemDragHelper.callback;
                    RecyclerView parent = itemDragHelper.recyclerView;
                    int width = itemDragHelper.selected.itemView.getWidth();
                    itemDragHelper.recyclerView.getWidth();
                    // The callback receives the raw overflow and the time since drag scrolling
                    // began, and returns the step actually used.
                    scrollX = dragCallback.interpolateOutOfBoundsScroll(parent, width, scrollX, elapsed);
                }
                if (scrollY != 0) {
                    DragCallback dragCallback = itemDragHelper.callback;
                    RecyclerView parent = itemDragHelper.recyclerView;
                    int height = itemDragHelper.selected.itemView.getHeight();
                    itemDragHelper.recyclerView.getHeight();
                    scrollY = dragCallback.interpolateOutOfBoundsScroll(parent, height, scrollY, elapsed);
                }
                // No overflow on either axis resets the start time, so the next overflow is timed
                // from zero.
                if (scrollX == 0 && scrollY == 0) {
                    itemDragHelper.dragScrollStartTime = Long.MIN_VALUE;
                    return;
                }
                if (itemDragHelper.dragScrollStartTime == Long.MIN_VALUE) {
                    itemDragHelper.dragScrollStartTime = currentTimeMillis;
                }
                itemDragHelper.recyclerView.scrollBy(scrollX, scrollY);
                if (itemDragHelper.selected != null) {
                    itemDragHelper.moveIfNecessary(itemDragHelper.selected);
                }
                // The queued scroll runnable is removed before this task reposts itself for the
                // next animation frame.
                itemDragHelper.recyclerView.removeCallbacks(itemDragHelper.scrollRunnable);
                RecyclerView scrollingView = itemDragHelper.recyclerView;
                WeakHashMap viewAnimators = ViewSupport.animators;
                scrollingView.postOnAnimation(this);
                return;
            case 15:
                MainActivity mainActivity = (MainActivity) this.target;
                Handler handler = mainActivity.sliderHandler;
                // Runs only while the activity is at least STARTED. Otherwise it returns without
                // reposting, so the loop stops here.
                if (mainActivity.getLifecycle().getCurrentState().compareTo(LifecycleState.STARTED) >= 0) {
                    long sinceLastSlide = System.currentTimeMillis() - mainActivity.lastSlideTime;
                    long interval = mainActivity.slideInterval;
                    if (sinceLastSlide >= interval) {
                        if (mainActivity.sliderAdapter != null) {
                            ActivityNewMainBinding activityNewMainBinding = mainActivity.binding;
                            if (activityNewMainBinding == null) {
                                LateinitErrors.throwUninitialized("binding");
                                throw null;
                            }
                            if (activityNewMainBinding.viewPager.getAdapter() != null) {
                                SliderAdapter sliderAdapter = mainActivity.sliderAdapter;
                                if (sliderAdapter == null) {
                                    LateinitErrors.throwUninitialized("sliderAdapter");
                                    throw null;
                                }
                                int nextSlide;
                                // Wraps to the first slide after the last one. With 3 slides,
                                // index 2 goes to 0.
                                if (sliderAdapter.slides.length != mainActivity.currentSlide + 1) {
                                    nextSlide = mainActivity.currentSlide + 1;
                                } else {
                                    nextSlide = 0;
                                }
                                mainActivity.currentSlide = nextSlide;
                                ActivityNewMainBinding activityNewMainBinding2 = mainActivity.binding;
                                if (activityNewMainBinding2 == null) {
                                    LateinitErrors.throwUninitialized("binding");
                                    throw null;
                                }
                                activityNewMainBinding2.viewPager.setCurrentItem(nextSlide, true);
                            }
                        }
                        // Restarts the interval: drops any queued slideTask, stamps the time, and
                        // posts it again right away.
                        PostedTask postedTask = mainActivity.slideTask;
                        handler.removeCallbacks(postedTask);
                        mainActivity.lastSlideTime = System.currentTimeMillis();
                        handler.post(postedTask);
                        return;
                    }
                    // Elapsed share of the interval in thousandths. Example: 1500 ms of a 3000 ms
                    // interval gives 500. Redrawn every 50 ms.
                    float progressFraction = (((float) sinceLastSlide) / ((float) interval)) * 1000.0f;
                    int slideProgress = (int) progressFraction;
                    ActivityNewMainBinding activityNewMainBinding3 = mainActivity.binding;
                    if (activityNewMainBinding3 == null) {
                        LateinitErrors.throwUninitialized("binding");
                        throw null;
                    }
                    activityNewMainBinding3.progressBar.setProgress(slideProgress);
                    handler.postDelayed(this, 50L);
                    return;
                }
                return;
            case 16:
                ChannelTimerTask timerTask = (ChannelTimerTask) this.target;
                ((ChannelImpl) timerTask.channel).onTimer();
                return;
            case 17:
                ChannelImpl channel = ((ChannelCallback) this.target).channel;
                channel.callTracker.reset();
                if (channel.closing) {
                    channel.pendingTransport.drain();
                }
                return;
            case 18:
                SubchannelWrapper wrapper = (SubchannelWrapper) this.target;
                Subchannel wrappedSubchannel = wrapper.subchannel;
                CallStatus shutdownStatus = ChannelImpl.SHUTDOWN_STATUS;
                wrappedSubchannel.executor.execute(new TaggedTask(12, wrappedSubchannel, shutdownStatus, false));
                return;
            case 19:
                BackoffState backoffState = (BackoffState) this.target;
                long savedValue = backoffState.savedValue;
                // If doubling overflows to a negative number, max keeps the old value. Example: 5
                // becomes 10.
                long max = Math.max(2 * savedValue, savedValue);
                SharedBackoff backoff = (SharedBackoff) backoffState.backoff;
                // Updates only if no other thread changed the value since it was saved. A lost
                // race leaves it unchanged and logs nothing.
                if (backoff.value.compareAndSet(savedValue, max)) {
                    Logger logger = SharedBackoff.logger;
                    Level level = Level.WARNING;
                    Long maxValue = Long.valueOf(max);
                    logger.log(level, "Increased {0} to {1}", new Object[]{backoff.name, maxValue});
                    return;
                }
                return;
            case 20:
                SocketTransport socketTransport = (SocketTransport) this.target;
                // The frame handler is started on the executor first. The stream limit is then
                // lifted under the lock before pending streams start.
                socketTransport.executor.execute(socketTransport.frameHandler);
                synchronized (((SocketTransport) this.target).lock) {
                    SocketTransport lockedTransport = (SocketTransport) this.target;
                    lockedTransport.maxConcurrentStreams = Integer.MAX_VALUE;
                    lockedTransport.startPendingStreams();
                }
                return;
            case 21:
                RetryScheduler scheduler = (RetryScheduler) this.target;
                // Cleared so a later retry can be scheduled. A retry happens only while the state
                // is active.
                scheduler.scheduledTask = null;
                if (scheduler.state.isActive()) {
                    scheduler.retry();
                    return;
                }
                return;
            case 22:
                ((CompletionTarget) ((DelegateHolder) this.target).delegate).complete();
                return;
            case 23:
                QueuedItem item = (QueuedItem) this.target;
                item.queue.onItemReady(item);
                return;
            case 24:
                ConnectionManager manager = (ConnectionManager) this.target;
                // A closed manager does not start the pending operation.
                if (manager.closed) {
                    return;
                }
                manager.pendingOperation.start();
                return;
            case 25:
                CallbackPair pair = (CallbackPair) this.target;
                ConnectionManager owningManager = (ConnectionManager) ((RequestWrapper) pair.owner).manager;
                PendingRequest request = (PendingRequest) pair.argument;
                DebugLog log = ConnectionManager.LOG;
                owningManager.handleRequest(request);
                return;
            case 26:
                ((ResponseDispatcher) this.target).dispatch();
                return;
            case 27:
                SearchView$SearchAutoComplete autoComplete = (SearchView$SearchAutoComplete) this.target;
                if (autoComplete.w) {
                    ((InputMethodManager) autoComplete.getContext().getSystemService("input_method")).showSoftInput(autoComplete, 0);
                    // The flag is cleared after showing the keyboard, so later runs do nothing
                    // until it is set again.
                    autoComplete.w = false;
                    return;
                }
                return;
            case 28:
                SplashScreen splashScreen = (SplashScreen) this.target;
                long duration = splashScreen.durationMs;
                AtomicBoolean finished = splashScreen.finished;
                if (finished.get()) {
                    return;
                }
                long sinceStart = System.currentTimeMillis() - splashScreen.startTime;
                // Percent of duration, clamped to 0..100. Example: 1200 ms of 3000 ms gives 40.
                int progress = MathHelper.clamp((int) ((((float) sinceStart) / ((float) duration)) * 100.0f), 0, 100);
                ProgressBar progressBar = splashScreen.progressBar;
                if (progressBar != null) {
                    progressBar.setProgress(progress);
                }
                TextView statusText = splashScreen.statusText;
                if (statusText != null) {
                    statusText.setText(splashScreen.getString(R.string.preparing_experience));
                }
                // Reposts every tickIntervalMs until the duration passes or finished is set.
                // Without a handler, ticking stops.
                if (sinceStart < duration && !finished.get()) {
                    Handler splashHandler = splashScreen.handler;
                    if (splashHandler != null) {
                        splashHandler.postDelayed(this, splashScreen.tickIntervalMs);
                        return;
                    }
                    return;
                } else {
                    // On completion the bar is forced to 100, unless finished was set in the
                    // meantime.
                    if (finished.get()) {
                        return;
                    }
                    ProgressBar bar = splashScreen.progressBar;
                    if (bar != null) {
                        bar.setProgress(100);
                        return;
                    }
                    return;
                }
            // Any taskId not matched above is treated as a StaggeredGridLayoutManager target.
            default:
                ((StaggeredGridLayoutManager) this.target).F0();
                return;
        }
    }
}
