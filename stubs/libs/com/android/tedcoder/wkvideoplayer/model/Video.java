// Stand-in for wkvideoplayer Video (not served): a named video with its formats.
package com.android.tedcoder.wkvideoplayer.model;

import java.util.ArrayList;

public class Video {
    private String videoName;
    private ArrayList<VideoUrl> videoUrl;

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoUrl(ArrayList<VideoUrl> videoUrl) {
        this.videoUrl = videoUrl;
    }

    public ArrayList<VideoUrl> getVideoUrl() {
        return videoUrl;
    }
}
