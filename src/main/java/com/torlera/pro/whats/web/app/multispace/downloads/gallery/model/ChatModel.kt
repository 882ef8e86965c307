/*
 * Holds one gallery entry, given either a content Uri or a File; isVideo is true only for names
 * ending in ".mp4".
 */
package com.torlera.pro.whats.web.app.multispace.downloads.gallery.model

import android.net.Uri

import java.io.File

class ChatModel {
  var title= ""
    var path= ""
    var uri: Uri? = null
    var isVideo = false
    /**
     * Left uninitialised by the Uri constructor; reading it then throws.
     */
    lateinit var file: File

    constructor(uri: Uri?, title: String, path: String) {
        this.uri = uri
        this.title = title
        this.path = path
        isVideo = title.endsWith(".mp4")
    }

    constructor(file: File, title: String, path: String) {
        this.file = file
        this.title = title
        this.path = path
        isVideo = file.name.endsWith(".mp4")
    }
}
