/*
 * Data holders for one page of a post's comments. The outer object carries the comment list and
 * the paging block. Each DataEntity is one comment with its author, and the after cursor marks
 * where the next page starts. Only paging and user_likes have setters, so a screen can replace the
 * cursor or flip a like flag in place.
 */
package com.evrelio.of.deb.whatsalethailand.model.facebook.feed;

import java.util.ArrayList;

/**
 * A post's Graph comments: {data:[{id,message,from:{id,name},user_likes}], paging:{cursors:{after}}}.
 */
public class FeedFacebookCommentModel {
    /**
     * Null unless filled, since no list is created here; an empty page can give either null or an
     * empty list.
     */
    ArrayList<DataEntity> data;
    /**
     * Replaceable through setPaging, so the cursor read by the next request can be swapped without
     * rebuilding the comment list.
     */
    PagingEntity paging;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public PagingEntity getPaging() {
        return paging;
    }

    public void setPaging(PagingEntity paging) {
        this.paging = paging;
    }

    /**
     * One comment.
     */
    public static class DataEntity {
        String id;
        String message;
        FromEntity from;
        /**
         * A primitive boolean, so a missing value reads as false.
         */
        boolean user_likes;

        public String getId() {
            return id;
        }

        public String getMessage() {
            return message;
        }

        public FromEntity getFrom() {
            return from;
        }

        public boolean getUser_likes() {
            return user_likes;
        }

        public void setUser_likes(boolean user_likes) {
            this.user_likes = user_likes;
        }

        /**
         * Who commented.
         */
        public static class FromEntity {
            String id;
            String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }

    /**
     * The paging cursors.
     */
    public static class PagingEntity {
        CursorsEntity cursors;

        public CursorsEntity getCursors() {
            return cursors;
        }

        /**
         * The cursor of the next page.
         */
        public static class CursorsEntity {
            /**
             * Null when absent, which leaves callers no cursor for a further page.
             */
            String after;

            public String getAfter() {
                return after;
            }
        }
    }
}
