/*
 * Saves a base64 data URL passed in from WebView JavaScript as a file under DCIM/Saved Chat on
 * external storage, then posts a notification that opens it. The one method reads the data-URL
 * header to pick an extension, writes the decoded bytes under a timestamped name, shows a toast,
 * and builds the tap intent. That intent opens an in-app image viewer for jpg, jpeg and png files,
 * or an ACTION_VIEW request through FileProvider for anything else. Companion fields remember the
 * last payload across all instances.
 */
package com.torlera.pro.whats.web.app.multispace.downloads

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider

import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.utils.views.ImageViewActivity

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import unnamed.MimeTypes

class BlobDownloader(private val context: Context) {
    /**
     * Called from page JavaScript with a complete data URL; WebView runs such methods on a
     * background thread, not the main thread.
     */
    @JavascriptInterface
    @Throws(IOException::class)

    fun getBase64FromBlobData(base64Data: String) {
        lastCallTime = System.currentTimeMillis()

        // Goes on only when the payload differs from the one last handled by any instance, so
        // repeating an identical call writes nothing.
        if (System.currentTimeMillis() - lastCallTime < 100 && lastBlobData != base64Data) {
            lastBlobData = base64Data
            // The part before the first comma is the data URL header
            val convertedData = base64Data.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // The extension comes from the MimeTypes table, keyed by the lowercased header. If the
            // header is missing there, the text between the first '/' and the first ';' is used,
            // so "data:image/webp;base64" gives ".webp". A header without both characters makes
            // substring throw.
            val extension = MimeTypes.extensions[convertedData[0].lowercase(Locale.getDefault())]
                ?: ".${convertedData[0].substring(convertedData[0].indexOf('/') + 1, convertedData[0].indexOf(';'))}"
            // Names look like multi_space_yyyyMMdd-HHmmss.png; two saves in the same second with
            // the same extension share a name, and the second overwrites the first.
            val retrievedFileName = "multi_space_" + SimpleDateFormat("yyyyMMdd-HHmmss").format(
                Date()
            ) + extension
            val exportDir =
                File("${Environment.getExternalStorageDirectory().path}${File.separator}DCIM/Saved Chat")
            if (!exportDir.exists()) exportDir.mkdirs()
            val file = File(exportDir, retrievedFileName)
            // Returns without writing if separators in the extension would make the file resolve
            // outside exportDir.
            if (file.canonicalFile.parentFile != exportDir.canonicalFile) return
            // Removes the header text, leaving the comma and the base64 body, which are then
            // decoded with default flags.
            val modBase64Data: String = base64Data.replaceFirst(convertedData[0], "")
            val fileData = Base64.decode(modBase64Data, 0)
            // With append false, an existing file of the same name is truncated; use closes the
            // stream even if the write throws.
            FileOutputStream(file, false).use { out ->
                out.write(fileData)
                out.flush()
            }

            Toast.makeText(context, context.getString(R.string.text_download_successfully), Toast.LENGTH_SHORT).show()

            if (file.exists()) {
                // The millis value, truncated to 32 bits, serves as both the PendingIntent request
                // code and the notification id, so each save normally gets its own notification.
                val id = System.currentTimeMillis().toInt()
                // Image types open ImageViewActivity, with the absolute path passed as both "name"
                // and "path".
                val data = if (extension.endsWith(".jpg") || extension.endsWith(".jpeg") || extension.endsWith(".png")) {
                    Intent(context, ImageViewActivity::class.java).apply {
                        this.putExtras(Bundle().apply {
                            this.putString("name", file.toString())
                            this.putString("path", file.toString())
                        })
                    }
                } else {
                    Intent().apply {
                        this.action = Intent.ACTION_VIEW
                        // The authority must match a declared FileProvider. The MIME type is null
                        // when the extension is unknown to MimeTypeMap.
                        this.setDataAndType(FileProvider.getUriForFile(context, "${context.applicationContext.packageName}.provider", file), MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.removePrefix(".")))
                        this.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                }
                // FLAG_IMMUTABLE is required on newer Android. FLAG_UPDATE_CURRENT replaces extras
                // only if a request code repeats.
                val pendingIntent = PendingIntent.getActivity(context, id, data, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val notification: Notification
                // On Android O and later the notification needs the "Downloads" channel. Creating
                // it is idempotent and happens before notify.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val notificationChannel = NotificationChannel("Downloads", "Downloads", NotificationManager.IMPORTANCE_LOW)
                    val builder = Notification.Builder(context, "Downloads")
                    builder.setContentText(String.format(context.getString(R.string.title_saved_as_filename), retrievedFileName))
                    builder.setContentTitle(context.getString(R.string.text_click_to_open))
                    builder.setContentIntent(pendingIntent)
                    notification = builder
                        .setSmallIcon(android.R.drawable.stat_notify_chat)
                        .build()
                    notificationManager.createNotificationChannel(notificationChannel)
                } else {
                    val builder = NotificationCompat.Builder(context, "Downloads")
                    builder.setPriority(Notification.PRIORITY_LOW)
                    builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                    builder.setContentIntent(pendingIntent)
                    builder.setContentText(String.format(context.getString(R.string.title_saved_as_filename), retrievedFileName))
                    builder.setContentTitle(context.getString(R.string.text_click_to_open))
                    notification = builder.build()
                }

                notificationManager.notify(id, notification)
            }
        }
    }

    /**
     * These fields live on the class, not on each instance, so every BlobDownloader shares the
     * last-payload check.
     */
    companion object {
        private var lastCallTime: Long = 0
        private var lastBlobData: String = ""
        const val JsInstance: String = "Downloader"
    }
}
