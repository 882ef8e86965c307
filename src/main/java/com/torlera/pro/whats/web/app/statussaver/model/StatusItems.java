package com.torlera.pro.whats.web.app.statussaver.model;

import android.net.Uri;

import java.io.File;

/**
 * One status file: a File on the file-system path, or a content Uri read through the document
 * tree on API 30 and up (then file is null). Its kind follows the name's extension.
 */
public class StatusItems {
    private final File file;
    private final Uri uri;
    private final String title;
    private final String path;

    public StatusItems(File file, Uri uri, String title, String path) {
        this.file = file;
        this.uri = uri;
        this.title = title;
        this.path = path;
    }

    public StatusItems(File file, String title, String path) {
        this(file, null, title, path);
    }

    public StatusItems(Uri uri, String title, String path) {
        this(null, uri, title, path);
    }

    public File getFile() {
        return this.file;
    }

    public Uri getUri() {
        return this.uri;
    }

    public String getTitle() {
        return this.title;
    }

    public String getPath() {
        return this.path;
    }

    public boolean isVideo() {
        return this.title.endsWith(".mp4");
    }

    public boolean isImage() {
        return this.title.endsWith(".jpg");
    }
}
