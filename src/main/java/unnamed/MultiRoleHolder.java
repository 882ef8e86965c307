/*
 * Keeps a countdown's end time, in epoch milliseconds, in a private SharedPreferences file. From
 * that value it decides whether the timer is running, resumes it on the main thread, and schedules
 * a broadcast to TenMinuteReceiver thirty minutes before the end. The constructor fills holder
 * with the Context, prefs with the preferences and handler with a main-looper Handler. The
 * instance methods cast those slots back, so they depend on that constructor having run.
 * scheduleTimerAlarm is static and reads the same end-time key on its own.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.utils.PersistentCountdownTimer.TenMinuteReceiver;

/**
 * Holds five untyped slots whose meaning depends on {@link #kind}.
 */
public final class MultiRoleHolder {
    /**
     * The only constructor shown always sets this to 4.
     */
    public final int kind;
    public Object holder;
    public Object prefs;
    /**
     * cancelTimer casts this to CountDownTimer; the shown code only ever clears it to null.
     */
    public Object timer;
    public Object queue;
    public Object handler;
    public Object callback;

    public MultiRoleHolder(Context context) {
        super();
        this.kind = 4;
        this.holder = context;

        String timerSharedPreferencesName = context.getString(R.string.timer_shared_preferences_name);

        this.prefs = context.getSharedPreferences(timerSharedPreferencesName, Context.MODE_PRIVATE);
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Cancels any live CountDownTimer, drops the reference and removes the stored end time, so
     * isTimerRunning returns false afterwards even though apply writes to disk asynchronously.
     */
    public void cancelTimer() {
        Object timer = this.timer;

        if (timer != null) ((CountDownTimer) timer).cancel();

        this.timer = null;

        SharedPreferences.Editor editor = ((android.content.SharedPreferences) prefs).edit();

        editor.remove(((Context) holder).getString(R.string.timer_shared_preferences_end_time_key));
        editor.apply();
    }

    public boolean isTimerRunning() {
        SharedPreferences prefs = (SharedPreferences) ((Object) this.prefs);
        Context context = (Context) holder;
        String key = context.getString(R.string.timer_shared_preferences_end_time_key);
        // A missing key reads as 0, which is never later than the current time, so a timer that
        // was never saved counts as not running.
        long endTime = prefs.getLong(key, 0L);

        return endTime > System.currentTimeMillis();
    }

    public void resumeTimer() {
        Handler post = (Handler) handler;
        SharedPreferences prefs = (SharedPreferences) this.prefs;
        Context context = (Context) this.holder;
        String key = context.getString(R.string.timer_shared_preferences_end_time_key);
        long endTime = prefs.getLong(key, 0L);
        long currentTime = System.currentTimeMillis();
        // For example, an end time of 10,000 and a current time of 4,000 leave 6,000 ms to run.
        long remainingTime = endTime - currentTime;

        // Work goes through the main-looper handler; a positive remainder is handed to
        // TimerStartTask, otherwise the stale end time is cleared before DeferredAction is posted.
        if (remainingTime > 0L) {
            post.post(new TimerStartTask(this, remainingTime, 1));
        } else {
            cancelTimer();
            post.post(new DeferredAction(8, this));
        }
    }

    private void clearState() {}

    public static void scheduleTimerAlarm(Context context) {
        Context appContext = context.getApplicationContext();
        appContext.getClass();

        String prefName = appContext.getString(R.string.timer_shared_preferences_name);
        prefName.getClass();

        SharedPreferences prefs = context.getSharedPreferences(prefName, android.content.Context.MODE_PRIVATE);
        appContext.getClass();

        String endTimeKey = appContext.getString(R.string.timer_shared_preferences_end_time_key);
        endTimeKey.getClass();

        long endTime = prefs.getLong(endTimeKey, 0L);

        // Zero is the default for a missing key, so it means no end time has been saved.
        if (endTime == 0L) {
            Log.w("PersistentCountdownTimerIssue", "[Timer] Cannot schedule alarm: end time is 0");
            Log.w("PersistentCountdownTimer", "Cannot schedule alarm: end time is 0");
            return;
        }

        long thirtyMinutesInMillis = 30 * 60 * 1000L;
        // For example, an end time of 3,600,000 gives a trigger time of 1,800,000.
        long triggerTime = endTime - thirtyMinutesInMillis;
        long currentTime = System.currentTimeMillis();

        // With thirty minutes or less left, no alarm is set; the receiver is broadcast to at once,
        // but only if the end is still ahead and within thirty-one minutes. For example, 20
        // minutes left gives 1,200,000 ≤ 1,860,000, so it fires.
        if (triggerTime <= currentTime) {
            Log.w("PersistentCountdownTimerIssue", "[Timer] Trigger time is in the past or now. End time: " + endTime + ", Now: " + currentTime + ", Trigger: " + triggerTime);
            Log.w("PersistentCountdownTimer", "Cannot schedule alarm: trigger time is in the past. End time: " + endTime + ", Now: " + currentTime + ", Trigger: " + triggerTime);

            long timeToWait = endTime - currentTime;
            long thirtyOneMinutesInMillis = 31 * 60 * 1000L;

            if (timeToWait > 0L && timeToWait <= thirtyOneMinutesInMillis) {
                Intent intent = new Intent(context, TenMinuteReceiver.class);
                context.sendBroadcast(intent);
            }
            return;
        }

        Intent alarmIntent = new Intent(context, TenMinuteReceiver.class);
        // FLAG_NO_CREATE returns null unless a matching PendingIntent with request code 1001
        // already exists; when one does, the method returns without replacing it or moving its
        // time.
        PendingIntent checkPending = PendingIntent.getBroadcast(
                context,
                1001,
                alarmIntent,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE
        );

        if (checkPending == null) {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    context,
                    1001,
                    alarmIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );

            Object systemService = context.getSystemService(android.content.Context.ALARM_SERVICE);
            systemService.getClass();
            AlarmManager alarmManager = (AlarmManager) systemService;

            try {
                // This call throws SecurityException when exact alarms are not allowed, and the
                // fallback set lets the system deliver the alarm later than triggerTime.
                alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        triggerTime,
                        pendingIntent
                );
            } catch (SecurityException e) {
                Log.w("PersistentCountdownTimer", "Cannot set exact alarm (permission denied), using inexact alarm. This is less precise but will still work.");
                try {
                    alarmManager.set(
                            AlarmManager.RTC_WAKEUP,
                            triggerTime,
                            pendingIntent
                    );
                } catch (Exception ex) {
                    // This failure is only logged, and the method still returns normally.
                    Log.e("PersistentCountdownTimer", "Failed to schedule alarm with fallback", ex);
                }
            }
        }
    }
}
