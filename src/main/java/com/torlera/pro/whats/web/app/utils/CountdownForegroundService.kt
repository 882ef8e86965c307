/*
 * Runs as a foreground service that keeps a discount countdown notification on screen. On each
 * create or start it registers the channel, calls startForeground with a quiet placeholder under
 * notification id 1, then reads the stored end time from shared preferences. Once at most 31
 * minutes remain, it overwrites that same id with the countdown built by buildNotification.
 * Repeated updates come from TimerUpdateRunnable, which startUpdating posts on the main-thread
 * handler and onDestroy removes. prefs is set only in onCreate, which Android runs before
 * onStartCommand.
 */
package com.torlera.pro.whats.web.app.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.features.premium.PurchaseActivity
import unnamed.ErrorLogger
import unnamed.TimerUpdateRunnable
import java.util.Locale

class CountdownForegroundService : Service() {

    /**
     * Set in onCreate after startForeground succeeds; onStartCommand reads the end time from it as
     * well.
     */
    lateinit var prefs: SharedPreferences
    val handler = Handler(Looper.getMainLooper())
    /**
     * Records whether the update runnable has been posted; onStartCommand relies on it only below
     * API 29, where Handler.hasCallbacks is unavailable.
     */
    var isUpdating = false
    
    /**
     * Posted to handler by startUpdating and removed in onDestroy, so this service queues at most
     * one copy of it.
     */
    private val updateRunnable = TimerUpdateRunnable(this)

    /**
     * Reads the id from resources on every call; the channel, the placeholder and the countdown
     * must all use this same id.
     */
    fun getCHANNEL_ID(): String {
        return getString(R.string.timer_notification_channel_id)
    }

    override fun onCreate() {
        super.onCreate()
        
        createChannel()

        // Built first because a service started with startForegroundService must call
        // startForeground promptly; it is low priority and silent so it does not alert the user.
        val placeholder = NotificationCompat.Builder(this, getCHANNEL_ID())
            .setSmallIcon(R.drawable.ic_purchased)
            .setContentTitle(getString(R.string.timer_notification_running_title))
            .setContentText(getString(R.string.timer_notification_active_text))
            .setPriority(Notification.PRIORITY_LOW)
            .setOngoing(true)
            .setSilent(true)
            .build()

        try {
            // From API 34 a foreground service must state its type, here data sync; earlier
            // versions use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(1, placeholder, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            } else {
                startForeground(1, placeholder)
            }
        } catch (e: Exception) {
            // Without foreground status the service stops itself and skips reading prefs and
            // starting updates.
            Log.e("PersistentCountdownTimerIssue", "[Service] onCreate - startForeground failed: ${e.message}")
            stopSelf()
            return
        }

        prefs = getSharedPreferences(getString(R.string.timer_shared_preferences_name), MODE_PRIVATE)

        val endTime = prefs.getLong(getString(R.string.timer_shared_preferences_end_time_key), 0L)
        // An absent key reads as 0, so remaining is negative and no countdown is posted here.
        val remaining = endTime - System.currentTimeMillis()
        if (remaining > 0) {
            // Worked example: remaining 125,400 ms gives 125 s, so mins 2 and secs 5, shown as
            // 02:05.
            val totalSeconds = remaining / 1000L
            val mins = totalSeconds / 60
            val secs = totalSeconds % 60
            
            // Only show the countdown during the last 31 minutes
            if (remaining <= 1860000L) {
                val notification = buildNotification(mins.toInt(), secs.toInt())
                val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // Uses the same id 1 as startForeground, so the countdown replaces the placeholder
                // instead of adding a second notification.
                nm.notify(1, notification)
            }
        }

        startUpdating()
    }

    private fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not duplicate it, so this can run on
            // every create and start; high importance, no badge, no vibration.
            val channel = NotificationChannel(
                getCHANNEL_ID(),
                getString(R.string.timer_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            ).apply { 
                description = getString(R.string.timer_notification_channel_description)
                setShowBadge(false)
                enableVibration(false)
            }
            
            getSystemService(NotificationManager::class.java)!!.createNotificationChannel(channel)
        }
    }

    private fun startUpdating() {
        // Removing first keeps repeated calls from queuing a second copy of the runnable.
        handler.removeCallbacks(updateRunnable)
        isUpdating = true
        handler.post(updateRunnable)
    }

    fun buildNotification(minutes: Int, seconds: Int): Notification {
        // Locale.US keeps ASCII digits, and %02d pads, so 5 becomes "05".
        val minuteText = String.format(Locale.US, "%02d", minutes)
        val secondText = String.format(Locale.US, "%02d", seconds)

        val remote = RemoteViews(packageName, R.layout.premium_screen_notification_timer).apply {
            setTextViewText(R.id.txt_minutes, minuteText)
            setTextViewText(R.id.txt_seconds, secondText)
        }

        // The expanded view needs its own RemoteViews, filled with the same text as the collapsed
        // one.
        val expandedRemote = RemoteViews(packageName, R.layout.premium_screen_notification_timer).apply {
            setTextViewText(R.id.txt_minutes, minuteText)
            setTextViewText(R.id.txt_seconds, secondText)
        }

        // Tapping opens PurchaseActivity; NEW_TASK is needed to start an activity from a service
        // context, and CLEAR_TOP reuses an instance already in the task.
        val intent = Intent(this, PurchaseActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across rebuilds; a
        // mutability flag is required when targeting API 31 and above.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Ongoing and not auto-cancelled, so the user cannot swipe it away; setOnlyAlertOnce lets
        // each refresh change the text without alerting again.
        return NotificationCompat.Builder(this, getCHANNEL_ID())
            .setSmallIcon(R.drawable.ic_purchased)
            .setContentTitle(getString(R.string.timer_notification_discount_ending_title))
            .setContentText(getString(R.string.timer_notification_time_remaining_format, "$minuteText:$secondText"))
            .setContentIntent(pendingIntent)
            .setCustomContentView(remote)
            .setCustomBigContentView(expandedRemote)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setPriority(Notification.PRIORITY_HIGH)
            .setAutoCancel(false)
            .build()
    }

    /**
     * Started only, never bound, so binding returns null.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Repeats the channel and startForeground steps because each startForegroundService call
     * requires them, even when the service is already running.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        createChannel()

        val placeholder = NotificationCompat.Builder(this, getCHANNEL_ID())
            .setSmallIcon(R.drawable.ic_purchased)
            .setContentTitle(getString(R.string.timer_notification_running_title))
            .setContentText(getString(R.string.timer_notification_active_text))
            .setPriority(Notification.PRIORITY_LOW)
            .setOngoing(true)
            .setSilent(true)
            .build()

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(1, placeholder, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            } else {
                startForeground(1, placeholder)
            }
        } catch (e: Exception) {
            Log.e("PersistentCountdownTimerIssue", "[Service] onStartCommand - startForeground failed: ${e.message}")
            stopSelf()
            return START_NOT_STICKY
        }

        val endTime = prefs.getLong(getString(R.string.timer_shared_preferences_end_time_key), 0L)
        val remaining = endTime - System.currentTimeMillis()
        if (remaining > 0) {
            val totalSeconds = remaining / 1000L
            val mins = totalSeconds / 60
            val secs = totalSeconds % 60
            
            // Same 31-minute gate as onCreate; 1,860,000 ms is 31 × 60,000 ms.
            if (remaining <= 1860000L) {
                val notification = buildNotification(mins.toInt(), secs.toInt())
                val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                try {
                    nm.notify(1, notification)
                } catch (e: Exception) {
                    // A failed refresh is only logged; the service keeps running.
                    ErrorLogger.log("[Service] onStartCommand - Failed to update notification: ", e.message, "PersistentCountdownTimerIssue", e)
                }
            }
        }

        // From API 29 hasCallbacks reports the real queue state; older devices fall back to the
        // flag.
        val isRunning = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            handler.hasCallbacks(updateRunnable)
        } else {
            isUpdating
        }
        if (!isRunning) {
            startUpdating()
        }

        // START_STICKY asks the system to recreate the service after it is killed, with a null
        // intent, which this method does not read.
        return START_STICKY
    }

    override fun onDestroy() {
        // Stops further ticks from running against a destroyed service.
        handler.removeCallbacks(updateRunnable)
        isUpdating = false
        super.onDestroy()
    }
}
