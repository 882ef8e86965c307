package com.torlera.pro.whats.web.app.utils.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.NotificationTarget
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.torlera.pro.whats.web.app.MultiSpaceActivity
import com.torlera.pro.whats.web.app.utils.WhatsWebHelper
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

public class TorleRaFirebaseMessagingService : FirebaseMessagingService() {


    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // Users who have purchased get no push notifications at all.
        if (WhatsWebHelper.isPurchased(this)) {
            return
        }
        val smallIcon = remoteMessage.data.get("small_icon")
        val appName = remoteMessage.data.get("app_name")
        val appNameColor = remoteMessage.data.get("app_name_color")
        val subtitle = remoteMessage.data.get("subtitle")
        val title = remoteMessage.data.get("title")
        val text = remoteMessage.data.get("text")
        val summaryText = remoteMessage.data.get("summary_text")
        val largeIcon = remoteMessage.data.get("large_icon")
        val featureImage = remoteMessage.data.get("feature_image")
        val clickToAction = remoteMessage.data.get("click_to_action")
        val appId = remoteMessage.data.get("app_id")
        val autoCancel = remoteMessage.data.get("auto_cancel")
        val onGoing = remoteMessage.data.get("on_going")
        // A notification is posted only when app_id is present and that package is not installed.
        // Any exception while building it drops the message without notice.
        if (!appId.isNullOrEmpty()) {
            val appInstalled = appInstalledOrNot(appId)
            if (!appInstalled) {
                try {
                    createNotification(
                        smallIcon,
                        appName,
                        appNameColor,
                        subtitle,
                        title,
                        text,
                        summaryText,
                        largeIcon,
                        featureImage,
                        clickToAction,
                        autoCancel,
                        onGoing
                    )
                } catch (e: Exception) {
                }
            }
        }
    }

    private var notificationManager: NotificationManager? = null
    private fun createNotification(smallIcon: String?, appName: String?, appNameColor: String?, subtitle: String?, title: String?, text: String?, summaryText: String?, largeIcon: String?, featureImage: String?, clickToAction: String?="", autoCancel: String?="false", onGoing: String?="false") {

        var pendingIntent: PendingIntent? = null
        // The fixed id 177 makes each new push replace the previous notification. It also serves
        // as the PendingIntent request code, and with FLAG_UPDATE_CURRENT the latest
        // click_to_action replaces the earlier extras.
        val notificationId = 177
        val key = android.R.attr.key
        val broadcastIntent = Intent(this, OnClickNotificationBroadcastReceiver::class.java)
        broadcastIntent.action = "Clicked"
        broadcastIntent.putExtra("key", key)
        broadcastIntent.putExtra("click_to_action", clickToAction)
        broadcastIntent.putExtra("_notificationId", notificationId)


        pendingIntent = PendingIntent.getBroadcast(this, notificationId, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        var builder: NotificationCompat.Builder? = null

        if (notificationManager == null) {
            notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created only once and named after the title of that first message.
            // Later titles, importance or vibration changes do not affect an existing channel.
            if (notificationManager!!.getNotificationChannel("WHAT_SCAN") == null) {
                val mNotificationChannel = NotificationChannel("WHAT_SCAN", title, NotificationManager.IMPORTANCE_HIGH)
                mNotificationChannel.enableVibration(true)
                mNotificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                notificationManager!!.createNotificationChannel(mNotificationChannel)
            }

            builder = NotificationCompat.Builder(this, "WHAT_SCAN")

            val notifyIntent = Intent(this, MultiSpaceActivity::class.java)
            notifyIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP

            builder.setContentTitle(title)
                .setContentText(text)
                .setDefaults(Notification.DEFAULT_ALL)
                .setVibrate(longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400))
                .setContentIntent(pendingIntent)
        } else {
            builder = NotificationCompat.Builder(this, "WHAT_SCAN")
            val notifyIntent = Intent(this, MultiSpaceActivity::class.java)
            notifyIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setContentTitle(title)
                    .setContentText(text)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setVibrate(longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400))
                    .setContentIntent(pendingIntent)
                    .priority = (NotificationManager.IMPORTANCE_HIGH)
            } else {
                builder.setContentTitle(title)
                    .setContentText(text)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setVibrate(longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400))
                    .setContentIntent(pendingIntent)
                    .priority = (NotificationCompat.PRIORITY_HIGH)
            }
        }


        if (!smallIcon.isNullOrEmpty())
            // A name that does not resolve gives resource id 0.
            builder.setSmallIcon(getResourceId(smallIcon))
        else
            builder.setSmallIcon(android.R.drawable.ic_popup_reminder)
        if (!appNameColor.isNullOrEmpty())
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". Anything else
            // throws, and the caller's catch then drops the whole notification.
            builder.color = Color.parseColor(appNameColor)
        if (!subtitle.isNullOrEmpty())
            builder.setSubText(subtitle)


        if (!largeIcon.isNullOrEmpty()) {
            val futureTarget = Glide.with(this)
                .asBitmap()
                .load(largeIcon)
                .submit()
            // get() blocks until the bitmap loads. onMessageReceived runs off the main thread, so
            // this is allowed. A failed load throws and drops the notification.
            builder.setLargeIcon(futureTarget.get())
            Glide.with(this).clear(futureTarget)
        }

        if (!featureImage.isNullOrEmpty()) {
            val futureTarget = Glide.with(this)
                .asBitmap()
                .load(featureImage)
                .submit()
            var bitMap: Bitmap
            bitMap = futureTarget.get()

            val style = NotificationCompat.BigPictureStyle()
                .bigPicture(bitMap)
            if (!summaryText.isNullOrEmpty()) {
                style.setSummaryText(summaryText)
            }
            builder.setStyle(style)
            Glide.with(this).clear(futureTarget)
        }


        // parseBoolean is true only for "true", ignoring case. Null or any other text gives false.
        builder.setAutoCancel(java.lang.Boolean.parseBoolean(autoCancel))
        // The ongoing flag is applied only when auto_cancel was sent, even though it reads
        // on_going.
        if (!autoCancel.isNullOrEmpty()) {
            builder.setOngoing(java.lang.Boolean.parseBoolean(onGoing))
        }

        val notification = builder.build()
        if (java.lang.Boolean.parseBoolean(autoCancel)) {
            notification.flags = Notification.FLAG_ONGOING_EVENT
        }
        notificationManager.let {
            it!!.notify(notificationId, notification)
        }


    }




    /**
     * Returns null when the connection fails or the stream cannot be decoded as an image.
     */
    private fun loadImageFromUrl(imageUrl: String): Bitmap? {
        val url: URL
        var bitmap: Bitmap? = null
        try {
            url = URL(imageUrl)
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val inputStream = connection.inputStream
            bitmap = BitmapFactory.decodeStream(inputStream)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return bitmap
    }

    /**
     * The load is asynchronous, and the bitmap is delivered into the NotificationTarget once it
     * arrives.
     */
    private fun downloadImage(imageUrl: String,target:NotificationTarget) {

        Glide.with(
            applicationContext!!
        )
            .asBitmap()
            .load(imageUrl)
            .into(target!!)
    }



    // Resolves a string such as "R.drawable.name" to the resource id of "name" of type "drawable"
    private fun getResourceId(resourceString: String):Int
    {
        // For example, "R.drawable.ic_bell" becomes "drawable.ic_bell", which looks up name
        // "ic_bell" of type "drawable". A string without a dot throws IndexOutOfBoundsException.
        return resources.getIdentifier(resourceString.replaceFirst("R.","").split(".")[1], resourceString.replaceFirst("R.","").split(".")[0], packageName)
    }

    private fun appInstalledOrNot(uri: String): Boolean {
        var appInstalledOrNot: Boolean
        val pm = packageManager
        try {
            // NameNotFoundException is treated as not installed. From API 30 this also happens for
            // packages hidden by package visibility rules.
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            appInstalledOrNot = true
        } catch (e: PackageManager.NameNotFoundException) {
            appInstalledOrNot = false
        }

        return appInstalledOrNot
    }
}
