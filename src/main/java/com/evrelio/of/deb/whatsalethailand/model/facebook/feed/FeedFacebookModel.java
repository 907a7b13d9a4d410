/*
 * Data holders for one page of a page's feed: the post list, the paging block, and a page profile
 * that is not part of the feed data. Each post carries its author, a like summary and a comment
 * summary. The like count and flag, and the paging keys, have setters so they can be changed in
 * place. Everything else is read-only once filled.
 */
package com.evrelio.of.deb.whatsalethailand.model.facebook.feed;

import com.evrelio.of.deb.whatsalethailand.model.facebook.profile.ProfileFacebookModel;

import java.util.ArrayList;

/**
 * A page's Graph feed: the posts and the paging links; the page profile is set by the screen.
 */
public class FeedFacebookModel {
    /**
     * Null unless filled, since no list is created here.
     */
    ArrayList<DataEntity> data;
    PagingEntity paging;
    /**
     * transient keeps this field out of Java serialization and out of any serializer that skips
     * transient fields. It is set only through setProfileFacebookModel.
     */
    transient ProfileFacebookModel profileFacebookModel;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public PagingEntity getPaging() {
        return paging;
    }

    public ProfileFacebookModel getProfileFacebookModel() {
        return profileFacebookModel;
    }

    public void setProfileFacebookModel(ProfileFacebookModel profileFacebookModel) {
        this.profileFacebookModel = profileFacebookModel;
    }

    /**
     * One post.
     */
    public static class DataEntity {
        String id;
        String message;
        String created_time;
        String full_picture;
        String link;
        String object_id;
        FromEntity from;
        /**
         * Null when the post has no likes block, so getLikes().getSummary() needs a null check
         * first.
         */
        LikesEntity likes;
        /**
         * Same as likes: check for null before reading the comment summary.
         */
        CommentsEntity comments;

        public String getId() {
            return id;
        }

        public String getMessage() {
            return message;
        }

        public String getCreated_time() {
            return created_time;
        }

        public String getFull_picture() {
            return full_picture;
        }

        public String getLink() {
            return link;
        }

        public String getObject_id() {
            return object_id;
        }

        public FromEntity getFrom() {
            return from;
        }

        public LikesEntity getLikes() {
            return likes;
        }

        public CommentsEntity getComments() {
            return comments;
        }

        /**
         * Who posted.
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

        /**
         * The post's likes.
         */
        public static class LikesEntity {
            SummaryEntity summary;

            public SummaryEntity getSummary() {
                return summary;
            }

            /**
             * The like count and whether the user liked it.
             */
            public static class SummaryEntity {
                /**
                 * An int, so a missing count reads as 0. setTotal_count lets the stored count be
                 * adjusted in place, for example from 4 to 5 after a like.
                 */
                int total_count;
                /**
                 * A primitive boolean, so a missing value reads as false; setHas_liked changes it
                 * in place.
                 */
                boolean has_liked;

                public int getTotal_count() {
                    return total_count;
                }

                public void setTotal_count(int total_count) {
                    this.total_count = total_count;
                }

                public boolean isHas_liked() {
                    return has_liked;
                }

                public void setHas_liked(boolean has_liked) {
                    this.has_liked = has_liked;
                }
            }
        }

        /**
         * The post's comments.
         */
        public static class CommentsEntity {
            SummaryEntity summary;

            public SummaryEntity getSummary() {
                return summary;
            }

            /**
             * The comment count.
             */
            public static class SummaryEntity {
                /**
                 * Also an int defaulting to 0, but with no setter, unlike the like count.
                 */
                int total_count;

                public int getTotal_count() {
                    return total_count;
                }
            }
        }
    }

    /**
     * The next-page link and the keys split from it.
     */
    public static class PagingEntity {
        /**
         * The full next-page link. It is null on the last page, which leaves nothing to follow.
         */
        String next;
        /**
         * until, __paging_token, key_until and key__paging_token have setters so values taken from
         * next can be stored here; nothing in this class derives them from next.
         */
        String until;
        String __paging_token;
        String key_until;
        String key__paging_token;

        public String getNext() {
            return next;
        }

        public String getUntil() {
            return until;
        }

        public void setUntil(String until) {
            this.until = until;
        }

        public String get__paging_token() {
            return __paging_token;
        }

        public void set__paging_token(String __paging_token) {
            this.__paging_token = __paging_token;
        }

        public String getKey_until() {
            return key_until;
        }

        public void setKey_until(String key_until) {
            this.key_until = key_until;
        }

        public String getKey__paging_token() {
            return key__paging_token;
        }

        public void setKey__paging_token(String key__paging_token) {
            this.key__paging_token = key__paging_token;
        }
    }
}
