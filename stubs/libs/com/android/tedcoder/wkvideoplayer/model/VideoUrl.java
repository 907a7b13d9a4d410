// Stand-in for wkvideoplayer VideoUrl (not served): one format (name and URL) of a video.
package com.android.tedcoder.wkvideoplayer.model;

public class VideoUrl {
    private String formatName;
    private String formatUrl;

    public void setFormatName(String formatName) {
        this.formatName = formatName;
    }

    public void setFormatUrl(String formatUrl) {
        this.formatUrl = formatUrl;
    }

    public String getFormatUrl() {
        return formatUrl;
    }
}
