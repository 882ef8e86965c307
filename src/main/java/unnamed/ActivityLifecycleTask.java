/*
 * Runs one activity lifecycle event on an ActivityHost: mode 0 handles a resume, any other mode a
 * pause, and both first check the main thread, ensure initialization and log the event timestamp.
 * A pause posts a PauseRunnable two seconds ahead and keeps it in the host's SessionHolder. A
 * resume cancels that runnable if it is still pending, may restart the session start times, marks
 * the lifecycle session inactive and clears pendingFlag. A resume then reports the wall-clock
 * time, plus elapsed realtime when enabled.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public final class ActivityLifecycleTask implements Runnable {
   public final int mode;
   public final ActivityHost owner;
   public final long timestamp;

   /**
    * Both switch branches store the same values, so mode matters only in run(); a null owner
    * throws NullPointerException here.
    */
   public ActivityLifecycleTask(ActivityHost owner, long timestamp, int mode) {
      this.mode = mode;
      switch(mode) {
      case 1:
         this.timestamp = timestamp;
         Objects.requireNonNull(owner);
         this.owner = owner;
         break;
      default:
         this.timestamp = timestamp;
         Objects.requireNonNull(owner);
         this.owner = owner;
      }

   }

   // mode 0 handles an activity resume, any other mode a pause
   @Override
   public final void run() {
      int mode = this.mode;
      ActivityHost host = this.owner;
      AppContext app;
      if(mode != 0) {
         host.checkMainThread();
         host.ensureInitialized();
         app = (AppContext)host.app;
         ServiceContainer services = app.services;
         AppContext.checkInitialized(services);
         services.logger.log(this.timestamp, "Activity paused, time");
         SessionHolder holder = host.holder;
         ActivityHost holderOwner = (ActivityHost)holder.owner;
         ((AppContext)holderOwner.app).clock.getClass();
         // This wall-clock reading differs from this.timestamp, which records when the event
         // happened; PauseRunnable receives both.
         long pausedAt = System.currentTimeMillis();
         PauseRunnable pauseTask = new PauseRunnable(holder, pausedAt, this.timestamp);
         // Keeping the runnable in holder.pending lets a later resume find it and cancel it.
         holder.pending = pauseTask;
         // With the 2000 ms delay, a resume that arrives within two seconds removes this runnable
         // before it runs.
         holderOwner.handler.postDelayed(pauseTask, 2000L);
         if(app.config.isEnabled()) {
            ((SessionTimer)host.state.tracker).stop();
         }
      } else {
         SessionState state = host.state;
         host.checkMainThread();
         host.ensureInitialized();
         app = (AppContext)host.app;
         ServiceContainer services = app.services;
         AppContext.checkInitialized(services);
         services.logger.log(this.timestamp, "Activity resumed, time");
         long resumedAt = this.timestamp;
         ConfigReader config = app.config;
         boolean resetSession;
         // With FEATURE_A, a reset happens when config is enabled or host.pendingFlag is set;
         // without it, a reset happens when config is enabled or the lifecycle session is still
         // active. For example, config disabled and session active gives resetSession true.
         if(config.isFeatureEnabled(null, Flags.FEATURE_A)) {
            resetSession = config.isEnabled();
            boolean pending = host.pendingFlag;
            if(!resetSession && !pending) {
               resetSession = false;
            } else {
               resetSession = true;
            }
         } else {
            resetSession = config.isEnabled();
            if(!resetSession) {
               LifecycleState lifecycle = app.lifecycle;
               AppContext.checkState(lifecycle);
               resetSession = true;
               if(!lifecycle.session.isActive()) {
                  resetSession = false;
               }
            }
         }

         if(resetSession) {
            ((ActivityHost)state.host).checkMainThread();
            ((SessionTimer)state.tracker).stop();
            // Both start fields take the resume timestamp, so the new session is measured from
            // this event.
            state.startTime = resumedAt;
            state.startElapsed = resumedAt;
         }

         SessionHolder holder = host.holder;
         ActivityHost holderOwner = (ActivityHost)holder.owner;
         holderOwner.checkMainThread();
         PauseRunnable pendingPause = (PauseRunnable)holder.pending;
         // pending is null if no pause was ever posted.
         if(pendingPause != null) {
            holderOwner.handler.removeCallbacks(pendingPause);
         }

         LifecycleState lifecycle = ((AppContext)holderOwner.app).lifecycle;
         AppContext.checkState(lifecycle);
         // A resume always ends with the session marked inactive and pendingFlag false, whatever
         // resetSession was.
         lifecycle.session.setActive(false);
         holderOwner.checkMainThread();
         holderOwner.pendingFlag = false;
         SessionReporter reporter = host.reporter;
         ActivityHost reporterOwner = (ActivityHost)reporter.owner;
         reporterOwner.checkMainThread();
         AppContext reporterApp = (AppContext)reporterOwner.app;
         // Nothing is reported when the reporter's app is disabled; elapsed stays 0 unless
         // FEATURE_B is on.
         if(reporterApp.isEnabled()) {
            reporterApp.clock.getClass();
            long now = System.currentTimeMillis();
            long elapsed;
            if(reporterApp.config.isFeatureEnabled(null, Flags.FEATURE_B)) {
               reporterApp.clock.getClass();
               elapsed = SystemClock.elapsedRealtime();
            } else {
               elapsed = 0L;
            }

            reporter.report(now, elapsed);
            return;
         }
      }

   }
}
