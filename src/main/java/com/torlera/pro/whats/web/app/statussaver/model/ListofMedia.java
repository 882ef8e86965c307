/*
 * Pairs two lists of StatusItems, one for images and one for videos. The constructor stores both
 * list references exactly as given, and the setters replace them. Nothing checks for null.
 */
package com.torlera.pro.whats.web.app.statussaver.model;

import java.util.List;

public class ListofMedia {
    List<StatusItems> imagesList;
    List<StatusItems> videoList;

    public List<StatusItems> getImagesList() {
        return this.imagesList;
    }

    public void setImagesList(List<StatusItems> imagesList) {
        this.imagesList = imagesList;
    }

    public List<StatusItems> getVideoList() {
        return this.videoList;
    }

    public void setVideoList(List<StatusItems> videoList) {
        this.videoList = videoList;
    }

    public ListofMedia(List<StatusItems> imagesList, List<StatusItems> videoList) {
        this.imagesList = imagesList;
        this.videoList = videoList;
    }
}
