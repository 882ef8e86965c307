/*
 * Saves files that a web page exposes as blob URLs into the public Downloads folder and announces
 * each one with a notification. The companion builds a javascript: script for the WebView; the
 * script reads the blob as a data URL and calls getBase64FromBlobData back through a global named
 * Android. That method adds a prefix to the name and hands the data to
 * convertBase64StringToPdfAndStoreIt. That method writes the decoded bytes through a MediaStore
 * row on Android Q and later, or through a plain file before Q, then builds a viewer intent and
 * calls createNotification. The notification manager is fetched once and kept in a shared field.
 */
package com.torlera.pro.whats.web.app.downloads

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.webkit.JavascriptInterface
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider

import com.torlera.pro.whats.web.app.MultiSpaceActivity
import com.torlera.pro.whats.web.app.R

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class JavaScriptInterface(private val context: Context) {

    /**
     * Set on the first createNotification call and reused by every later one.
     */
    private lateinit var nm: NotificationManager

    companion object {

        // Escapes a value for use inside a single-quoted JavaScript string
        private fun escapeJs(value: String): String =
            value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")

        // Builds a script that fetches the blob and hands it back as base64 data to getBase64FromBlobData
        fun getBase64StringFromBlobUrl(blobUrl: String, fileName: String, mimeType: String): String {
            // Only URLs starting with "blob" get the fetch script; anything else yields a script
            // that just logs, so nothing is saved. escapeJs escapes backslashes first, so the
            // backslashes it adds for quotes and line breaks are not doubled; for example, it's
            // becomes it\'s.
            if (blobUrl.startsWith("blob")) {
                // The script calls back only on status 200; on any other status nothing reaches
                // the Kotlin side. reader.result is a data URL such as
                // data:image/png;base64,iVBOR..., which the Kotlin side strips using the mimeType
                // passed here.
                return "javascript: var xhr = new XMLHttpRequest();" +
                        "xhr.open('GET', '" + escapeJs(blobUrl) + "', true);" +
                        "xhr.setRequestHeader('Content-type','application/pdf');" +
                        "xhr.responseType = 'blob';" +
                        "xhr.onload = function(e) {" +
                        "    if (this.status == 200) {" +
                        "        var blobPdf = this.response;" +
                        "        var reader = new FileReader();" +
                        "        reader.readAsDataURL(blobPdf);" +
                        "        reader.onloadend = function() {" +
                        "            base64data = reader.result;" +
                        "            Android.getBase64FromBlobData(base64data, '" + escapeJs(fileName) + "', '" + escapeJs(mimeType) + "');" +
                        "        }" +
                        "    }" +
                        "};" +
                        "xhr.send();"
            }
            return "javascript: console.log('It is not a Blob URL');"
        }
    }

    /**
     * Called from page JavaScript. Any exception while saving becomes a toast, so the page never
     * sees an error. Every saved name gets the "TorleRa_" prefix.
     */
    @JavascriptInterface
    fun getBase64FromBlobData(base64Data: String, fileName: String, mimeType: String) {
        try {
            // The prefix is added before the path check and the MediaStore row see the name, so
            // a.png is stored as TorleRa_a.png.
            convertBase64StringToPdfAndStoreIt(base64Data, "TorleRa_"+fileName, mimeType)
        } catch (e: java.lang.Exception) {
            Toast.makeText(context, "Failed to download, try again later!", Toast.LENGTH_LONG).show()
        }
    }


    /**
     * Picks the output stream by SDK level and mime type, decodes the payload and writes it. The
     * stream stays null only for an empty mimeType on Q and later, which ends in the "Something
     * Wrong!" toast with nothing written. A written file that exists at the public Downloads path
     * then gets a viewer intent, a notification and a media scan.
     */
    private fun convertBase64StringToPdfAndStoreIt(
        base64String: String,
        fileName: String,
        mimeType: String
    ) {
        var fos : OutputStream? = null;
        var downloadedFile : File? = null;
        // The MediaStore row, inserted pending and published once the file is written.
        var pendingUri : Uri? = null
        // All three writing branches build the same row: Downloads as the relative path, the name,
        // the mime type, DATE_ADDED in seconds and DATE_TAKEN in milliseconds, and IS_PENDING 1,
        // which keeps the row hidden from other apps until it is cleared after writing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            when {
                mimeType.contains("video") -> {
                    val values = ContentValues().apply {
                        put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                        put(MediaStore.MediaColumns.TITLE, fileName)
                        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                        put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                        put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
                        put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                        put(MediaStore.Downloads.IS_PENDING, 1)
                    }

                    val resolver = context.contentResolver
                    val contentUri = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                    val uri = resolver.insert(contentUri, values)
                    pendingUri = uri
                    // The bytes go through the resolver stream; this File is used only for the
                    // exists check, the FileProvider URI and the media scan.
                    downloadedFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName)
                    fos = resolver.openOutputStream(uri!!)
                }
                mimeType.contains("image") -> {
                    val values = ContentValues().apply {
                        put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                        put(MediaStore.MediaColumns.TITLE, fileName)
                        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                        put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                        put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
                        put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                        put(MediaStore.Downloads.IS_PENDING, 1)
                    }

                    val resolver = context.contentResolver
                    val contentUri = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                    val uri = resolver.insert(contentUri, values)
                    pendingUri = uri
                    downloadedFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName)
                    fos = resolver.openOutputStream(uri!!)
                }
                mimeType == "" -> {
                    fos = null
                }
                else -> {
                    val values = ContentValues().apply {
                        put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                        put(MediaStore.MediaColumns.TITLE, fileName)
                        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                        put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                        put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
                        put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                        put(MediaStore.Downloads.IS_PENDING, 1)
                    }

                    val resolver = context.contentResolver
                    val contentUri = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                    val uri = resolver.insert(contentUri, values)
                    pendingUri = uri
                    downloadedFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName)
                    fos = resolver.openOutputStream(uri!!)
                }
            }
        } else {
            val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            downloadedFile = File(downloadsDir.toString() + File.separator + fileName)
            // Both paths are canonicalized, so a name such as TorleRa_/../../x resolves outside
            // Downloads and is rejected; the exception ends in the toast in getBase64FromBlobData.
            if (!downloadedFile.canonicalPath.startsWith(downloadsDir.canonicalPath + File.separator)) {
                throw IllegalArgumentException("Invalid file name")
            }
            val check = downloadedFile.exists()
            if (!check) {
                downloadedFile.createNewFile()
            }
            fos = FileOutputStream(downloadedFile)
        }
        // The prefix is removed as a literal string and only on an exact match: for image/png,
        // data:image/png;base64,AAAA becomes AAAA. Flag 0 is Base64.DEFAULT.
        val pureBase64Encoded = base64String.replaceFirst("data:$mimeType;base64,", "")
        val decodedBytes = Base64.decode(pureBase64Encoded, 0)
        if (fos != null) {
            fos!!.write(decodedBytes)
            fos.flush()
            fos.close()
            // Clearing IS_PENDING after the stream is closed publishes the row; pendingUri stays
            // null before Q, so this step is skipped there.
            if (pendingUri != null) context.contentResolver.update(pendingUri, ContentValues().apply { put(MediaStore.Downloads.IS_PENDING, 0) }, null, null)

            if (downloadedFile != null && downloadedFile.exists()) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                // getUriForFile needs a FileProvider registered as the package name plus .provider
                // whose paths cover this file. If there is none, it throws after the bytes are
                // already saved, and the catch in getBase64FromBlobData shows a toast.
                val downloadsURI: Uri = FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName.toString() + ".provider",
                    downloadedFile
                )
                intent.setDataAndType(downloadsURI, mimeType)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val pendingIntent =
                    PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

                val contentTitle = fileName
                val contentText = "$mimeType is saved."

                createNotification(contentTitle, contentText, pendingIntent, downloadsURI)

                MediaScannerConnection.scanFile(context, arrayOf(downloadedFile.path), arrayOf(mimeType), null)
            }
        } else {
            Toast.makeText(context, "Something Wrong!", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The second parameter names the channel only while the channel does not exist yet, so later
     * calls keep the first call's name, such as "image/png is saved.".
     */
    private fun createNotification(notificationTitle: String, title: String, pendingIntent: PendingIntent, apkURI: Uri) {
        if (!::nm.isInitialized) {
            nm = context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
        }

        val builder: NotificationCompat.Builder
        var bmp: Bitmap? = null
        try {
            bmp = MediaStore.Images.Media.getBitmap(context.contentResolver, apkURI)
        } catch (e: Exception) {
            // Not an image; the notification is shown without a large icon
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later, importance and vibration come from the channel, and its settings are
            // fixed once it is created, so changes below take effect only when it does not yet
            // exist.
            if (nm.getNotificationChannel("WHAT_SCAN") == null) {
                val mChannel = NotificationChannel(
                    "WHAT_SCAN",
                    title,
                    NotificationManager.IMPORTANCE_HIGH
                )
                mChannel.enableVibration(true)
                mChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                nm.createNotificationChannel(mChannel)
            }
            builder = NotificationCompat.Builder(context, "WHAT_SCAN")

            val resultIntent = Intent(context, MultiSpaceActivity::class.java)
            resultIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            val resultPendingIntent = pendingIntent
            // setContentText is called twice, and the later call wins, so the shown text is
            // "Download complete.", not the app name.
            builder.setContentTitle(notificationTitle)
                .setSmallIcon(R.drawable.ic_file_download)
                .setLargeIcon(bmp)
                .setContentText(context.getString(R.string.app_name))
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)
                .setContentText("Download complete.")
                .setTicker(notificationTitle)
                .setVibrate(longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400))
        } else {
            // Before O, the channel id is ignored and the builder's own priority and vibration
            // apply; priority 1 is PRIORITY_HIGH.
            builder = NotificationCompat.Builder(context, "WHAT_SCAN")
            val resultIntent = Intent(context, MultiSpaceActivity::class.java)
            resultIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

            builder.setContentTitle(notificationTitle)
                .setSmallIcon(R.drawable.ic_file_download)
                .setLargeIcon(bmp)
                .setContentText(context.getString(R.string.app_name))
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setContentText("Download complete.")
                .setTicker(notificationTitle)
                .setVibrate(longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400))
                .setPriority(1)
        }

        val notification = builder.build()
        // Every call uses id 0, so each download's notification replaces the previous one instead
        // of stacking.
        nm.notify(0, notification)
    }
}
