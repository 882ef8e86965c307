package com.torlera.pro.whats.web.app.statussaver

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.Snackbar
import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.statussaver.model.StatusItems
import java.io.File
import java.io.FileOutputStream

/**
 * WhatsApp's status folders on the file system (read below API 30) and the app's own folder that
 * saved statuses are copied into.
 */
object WhatsDirUtils {
    val STATUS_DIRECTORY = File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses")
    val STATUS_DIRECTORY_NEW =
        File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses")

    var appDir = Environment.getExternalStorageDirectory().path + File.separator + "DCIM" + "/TorleRa Status"

    /**
     * Copies the status, from its content Uri when it has one, else from its file, into appDir
     * under the same name, and reports the result on the layout.
     */
    fun copyFile(statusItems: StatusItems, context: Context, constraintLayout: ConstraintLayout) {
        try {
            val dir = File(appDir)
            dir.mkdirs()
            val destination = File(dir, statusItems.title)
            val uri = statusItems.uri ?: Uri.fromFile(statusItems.file)
            context.contentResolver.openInputStream(uri)!!.use { input ->
                FileOutputStream(destination).use { input.copyTo(it) }
            }
            MediaScanner(context, destination)
            Snackbar.make(constraintLayout, context.getString(R.string.text_download_successfully), Snackbar.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
            Snackbar.make(constraintLayout, context.getString(R.string.text_something_went_wrong), Snackbar.LENGTH_SHORT).show()
        }
    }
}
