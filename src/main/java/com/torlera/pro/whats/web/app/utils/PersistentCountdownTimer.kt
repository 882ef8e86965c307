/*
 * Drives the countdown notification from alarms when no service is running. TenMinuteReceiver is
 * the target of every alarm built here. On each broadcast it reads the stored end time, and once
 * that time has passed it clears the alarms and notification id 1. Otherwise it posts the
 * countdown itself and tries to start CountdownForegroundService. If the service starts, the
 * 30-second update alarm is cancelled; if not, the receiver books the next one for itself and
 * keeps firing until the end time. Request codes 1001 and 1002 are all that separate the
 * thirty-minute alarm from the update alarm, since both carry the same Intent.
 */
package com.torlera.pro.whats.web.app.utils

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.features.premium.PurchaseActivity
import unnamed.ErrorLogger

class PersistentCountdownTimer {

    class TenMinuteReceiver : BroadcastReceiver() {
        /**
         * Runs on the main thread and must return quickly; every step here is synchronous.
         */
        override fun onReceive(context: Context, intent: Intent) {
            val prefs = context.getSharedPreferences(
                context.applicationContext.getString(R.string.timer_shared_preferences_name),
                Context.MODE_PRIVATE
            )
            val endTime = prefs.getLong(context.applicationContext.getString(R.string.timer_shared_preferences_end_time_key), 0L)
            // An absent end-time key reads as 0, so remaining is negative and the expiry branch
            // runs.
            val remaining = endTime - System.currentTimeMillis()

            if (remaining <= 0) {
                // Timer expired, cancel all alarms
                cancelAllAlarms(context)
                val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Id 1 is also used by the service and by showNotificationDirectly, so this
                // removes the countdown whichever of them posted it.
                nm.cancel(1)
                return
            }

            // Show the notification directly
            val totalSeconds = remaining / 1000L
            // Worked example: remaining 601,999 ms gives 601 s after integer division, so mins 10
            // and secs 1.
            val mins = totalSeconds / 60
            val secs = totalSeconds % 60
            // Posting before the service start means the countdown appears even when the service
            // cannot start; the method re-checks the time and posts nothing while more than 31
            // minutes remain.
            showNotificationDirectly(context, mins.toInt(), secs.toInt())

            // Try to start service for real-time updates
            var serviceStarted = false
            try {
                val serviceIntent = Intent(context, CountdownForegroundService::class.java)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Android 12+ may refuse a foreground service start from the background
                    try {
                        // On API 26+ this goes through startForegroundService, which obliges the
                        // service to call startForeground soon, as it does in onCreate and
                        // onStartCommand.
                        ContextCompat.startForegroundService(context, serviceIntent)
                        serviceStarted = true
                    } catch (e: Exception) {
                        // Background start not allowed - will use periodic alarms instead
                        Log.w("PersistentCountdownTimerIssue", "[Receiver] Cannot start foreground service from background - will use periodic alarms: ${e.message}")
                    }
                } else {
                    // If this throws, the outer catch logs it and serviceStarted stays false, so
                    // the alarm fallback below still runs.
                    context.startService(serviceIntent)
                    serviceStarted = true
                }
            } catch (e: Exception) {
                ErrorLogger.log("[Receiver] Failed to start service: ", e.message, "PersistentCountdownTimerIssue", e)
            }

            // Only one updater is kept going: either the service or the 30-second alarm chain.
            if (serviceStarted) {
                // Service handles updates, cancel periodic update alarms
                cancelPeriodicUpdateAlarms(context)
            } else {
                // Service couldn't start
                // Keep scheduling periodic updates to update the already-shown notification
                scheduleNextUpdateAlarm(context, endTime)
            }
        }

        /**
         * Builds the same notification as the service's buildNotification, but from a plain
         * Context; it also sets public visibility so the full countdown shows on the lock screen.
         */
        private fun showNotificationDirectly(context: Context, minutes: Int, seconds: Int) {
            // Only show the countdown during the last 31 minutes
            val prefs = context.getSharedPreferences(
                context.applicationContext.getString(R.string.timer_shared_preferences_name),
                Context.MODE_PRIVATE
            )
            val endTime = prefs.getLong(context.applicationContext.getString(R.string.timer_shared_preferences_end_time_key), 0L)
            // Reads a fresh time rather than using the caller's values, so the 31-minute gate is
            // checked against the current moment.
            val remaining = endTime - System.currentTimeMillis()
            if (remaining > 1860000L) {
                return
            }

            // Check notification permission (Android 13+)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Below API 33 this check is skipped and notify is attempted anyway.
                if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    Log.w("TenMinuteReceiver", "Notification permission not granted")
                    return
                }
            }

            val channelId = context.getString(R.string.timer_notification_channel_id)
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Create channel if needed
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The receiver may run before the service ever has, so it creates the channel
                // itself with the same id, name and settings as the service's channel.
                val channel = NotificationChannel(
                    channelId,
                    context.getString(R.string.timer_notification_channel_name),
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    description = context.getString(R.string.timer_notification_channel_description)
                    setShowBadge(false)
                    enableVibration(false)
                }
                nm.createNotificationChannel(channel)
            }

            val remote = RemoteViews(context.packageName, R.layout.premium_screen_notification_timer).apply {
                // %02d pads single digits, so 5 minutes is shown as "05".
                setTextViewText(R.id.txt_minutes, String.format("%02d", minutes))
                setTextViewText(R.id.txt_seconds, String.format("%02d", seconds))
            }
            val expandedRemote = RemoteViews(context.packageName, R.layout.premium_screen_notification_timer).apply {
                setTextViewText(R.id.txt_minutes, String.format("%02d", minutes))
                setTextViewText(R.id.txt_seconds, String.format("%02d", seconds))
            }
            val intent = Intent(context, PurchaseActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            // Same request code and Intent as the service's, so both resolve to one PendingIntent,
            // which FLAG_UPDATE_CURRENT refreshes.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val notification = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_purchased)
                .setContentTitle(context.getString(R.string.timer_notification_discount_ending_title))
                .setContentText(context.getString(R.string.timer_notification_time_remaining_format, "${String.format("%02d", minutes)}:${String.format("%02d", seconds)}"))
                .setContentIntent(pendingIntent)
                .setCustomContentView(remote)
                .setCustomBigContentView(expandedRemote)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setAutoCancel(false)
                .build()

            try {
                // Same id 1 as the service, so whichever posts last replaces the other's
                // notification.
                nm.notify(1, notification)
            } catch (e: SecurityException) {
                // SecurityException is caught before the general case, so a missing permission is
                // logged apart from other failures; neither stops the receiver.
                Log.e("TenMinuteReceiver", "Failed to show notification - permission denied", e)
            } catch (e: Exception) {
                Log.e("TenMinuteReceiver", "Failed to show notification", e)
            }
        }

        /**
         * Chains updates: each run books one alarm 30 s ahead, and when it fires onReceive runs
         * again and books the next.
         */
        private fun scheduleNextUpdateAlarm(context: Context, endTime: Long) {
            val now = System.currentTimeMillis()
            val remaining = endTime - now
            if (remaining <= 0) return
            
            // Worked example: with 45,000 ms left, the alarm 30,000 ms ahead falls before endTime
            // and is booked; with 20,000 ms left it would fall after endTime, so nothing is
            // booked.
            val nextUpdateTime = now + 30000L
            // Don't schedule if next update would be at or after end time
            if (nextUpdateTime >= endTime) return

            // A fixed code with FLAG_UPDATE_CURRENT makes each booking replace the pending update
            // alarm, so at most one is queued.
            val updateRequestCode = 1002
            val updateIntent = Intent(context, TenMinuteReceiver::class.java)

            // Flag for creating or updating the PendingIntent
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

            val pendingIntent = PendingIntent.getBroadcast(
                context,
                updateRequestCode,
                updateIntent,
                flags
            )

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            try {
                // Try exact alarm first
                try {
                    // Exact and allowed while idle, so the 30-second step holds in Doze; it can
                    // throw SecurityException when exact alarms are not permitted.
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        nextUpdateTime,
                        pendingIntent
                    )
                } catch (e: SecurityException) {
                    // Fallback to inexact if permission denied
                    Log.w("PersistentCountdownTimerIssue", "[Receiver] Cannot set exact alarm (permission denied), using inexact alarm: ${e.message}")
                    try {
                        // The inexact fallback may fire later than 30 s, so ticks can be uneven.
                        alarmManager.set(
                            AlarmManager.RTC_WAKEUP,
                            nextUpdateTime,
                            pendingIntent
                        )
                    } catch (e1: Exception) {
                        Log.e("PersistentCountdownTimerIssue", "[Receiver] Failed to schedule inexact alarm: ${e1.message}", e1)
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log("[Receiver] Failed to schedule next update alarm: ", e.message, "PersistentCountdownTimerIssue", e)
            }
        }

        private fun cancelPeriodicUpdateAlarms(context: Context) {
            val updateRequestCode = 1002
            val updateIntent = Intent(context, TenMinuteReceiver::class.java)

            // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so this cancels
            // only what is there and never creates one.
            val flags = PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
            
            val updatePendingIntent = PendingIntent.getBroadcast(
                context,
                updateRequestCode,
                updateIntent,
                flags
            )

            if (updatePendingIntent != null) {
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                alarmManager.cancel(updatePendingIntent)
                // Cancelling the PendingIntent as well removes it from the system, so a later
                // FLAG_NO_CREATE lookup returns null.
                updatePendingIntent.cancel()
            }
        }

        /**
         * Clears both alarms; the two Intents are identical, so only the request codes tell the
         * PendingIntents apart.
         */
        private fun cancelAllAlarms(context: Context) {
            val thirtyMinuteRequestCode = 1001
            val updateRequestCode = 1002

            val thirtyMinuteIntent = Intent(context, TenMinuteReceiver::class.java)
            val updateIntent = Intent(context, TenMinuteReceiver::class.java)

            val flags = PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE

            val thirtyMinutePendingIntent = PendingIntent.getBroadcast(
                context,
                thirtyMinuteRequestCode,
                thirtyMinuteIntent,
                flags
            )

            val updatePendingIntent = PendingIntent.getBroadcast(
                context,
                updateRequestCode,
                updateIntent,
                flags
            )

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            if (thirtyMinutePendingIntent != null) {
                alarmManager.cancel(thirtyMinutePendingIntent)
                thirtyMinutePendingIntent.cancel()
            }

            if (updatePendingIntent != null) {
                alarmManager.cancel(updatePendingIntent)
                updatePendingIntent.cancel()
            }
        }

        /**
         * Books the one-time alarm under code 1001, and only if its moment is still ahead.
         * Example: an end time 45 minutes away gives a trigger in 15 minutes; an end time 20
         * minutes away gives a trigger in the past, so nothing is booked.
         */
        private fun rescheduleAlarm(context: Context, endTime: Long) {
            val now = System.currentTimeMillis()
            // Fire 30 minutes before the end time
            val thirtyMinuteTrigger = endTime - 1800000L
            if (thirtyMinuteTrigger > now) {
                val requestCode = 1001
                val receiverIntent = Intent(context, TenMinuteReceiver::class.java)

                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    requestCode,
                    receiverIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                try {
                    // Any failure, such as a SecurityException when exact alarms are not
                    // permitted, is only logged.
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        thirtyMinuteTrigger,
                        pendingIntent
                    )
                } catch (e: Exception) {
                    ErrorLogger.log("[Receiver] Failed to reschedule alarm: ", e.message, "PersistentCountdownTimerIssue", e)
                    Log.e("TenMinuteReceiver", "Failed to reschedule alarm", e)
                }
            }
        }
    }
}
