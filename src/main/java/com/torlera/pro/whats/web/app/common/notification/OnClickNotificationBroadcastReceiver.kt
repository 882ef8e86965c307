package com.torlera.pro.whats.web.app.common.notification

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Receives the "Clicked" broadcast of a tapped promo notification: removes the notification and
 * opens the message's click_to_action link, or the app when the message names none.
 */
open class OnClickNotificationBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "Clicked") return
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(intent.getIntExtra("_notificationId", 177))
        val clickToAction = intent.getStringExtra("click_to_action")
        val target = if (clickToAction.isNullOrEmpty()) {
            context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(clickToAction))
        }
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(target)
    }
}
