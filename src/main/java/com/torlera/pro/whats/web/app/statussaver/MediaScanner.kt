package com.torlera.pro.whats.web.app.statussaver

import android.content.Context
import android.media.MediaScannerConnection
import java.io.File

/**
 * Asks the media scanner to rescan one file, so gallery apps see it added or removed.
 */
class MediaScanner(context: Context, file: File) {
    init {
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
    }
}
