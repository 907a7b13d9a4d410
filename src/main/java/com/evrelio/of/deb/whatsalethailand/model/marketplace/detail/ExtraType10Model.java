package com.evrelio.of.deb.whatsalethailand.model.marketplace.detail;

import java.util.ArrayList;

/**
 * The Extra JSON of a type-10 (video) campaign: {media:{videos:[{url,filename}]}}.
 */
public class ExtraType10Model {
    public ExtraType10Model() {
    }

    MediaEntity media;

    public MediaEntity getMedia() {
        return media;
    }

    /**
     * The campaign's media.
     */
    public static class MediaEntity {
        ArrayList<VideosEntity> videos;

        public ArrayList<VideosEntity> getVideos() {
            return videos;
        }

        /**
         * One video: its URL and file name.
         */
        public static class VideosEntity {
            String url;
            String filename;

            public String getUrl() {
                return url;
            }

            public String getFilename() {
                return filename;
            }
        }
    }
}
