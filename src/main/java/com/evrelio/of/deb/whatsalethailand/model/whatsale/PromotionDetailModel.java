/*
 * Read-only holders for one sale's detail response: the outer model wraps a list of items, each
 * item carries the sale's text fields, image names and share link plus a list of brand groups.
 * Every field is package-private with no initializer and no setter, so anything the response omits
 * reads back as null; a list of sales or groups is never defaulted to empty.
 */
package com.evrelio.of.deb.whatsalethailand.model.whatsale;

import java.util.ArrayList;

/**
 * A sale's detail from the promotion service (m=sale_detail): {item:[{sale_id, ..., group:[...]}]}.
 */
public class PromotionDetailModel {
    /**
     * Null, not empty, when the response has no item array, so callers check before iterating.
     */
    ArrayList<ItemEntity> item;

    public ArrayList<ItemEntity> getItem() {
        return item;
    }

    /**
     * The sale; list_sale_image_name is a comma-separated list.
     */
    public static class ItemEntity {
        String sale_id;
        String title;
        String detail;
        String category;
        String tag;
        String date;
        String location;
        String logo_name;
        String sale_image_name;
        /**
         * Returned raw; splitting it into separate image names is left to the caller.
         */
        String list_sale_image_name;
        String share_url;
        /**
         * A sale can belong to several brands, each with its own group entry and tag_id.
         */
        ArrayList<GroupEntity> group;

        public String getSale_id() {
            return sale_id;
        }

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }

        public String getCategory() {
            return category;
        }

        public String getTag() {
            return tag;
        }

        public String getDate() {
            return date;
        }

        public String getLocation() {
            return location;
        }

        public String getLogo_name() {
            return logo_name;
        }

        public String getSale_image_name() {
            return sale_image_name;
        }

        public String getList_sale_image_name() {
            return list_sale_image_name;
        }

        public String getShare_url() {
            return share_url;
        }

        public ArrayList<GroupEntity> getGroup() {
            return group;
        }

        /**
         * A brand the sale belongs to.
         */
        public static class GroupEntity {
            /**
             * Brand entry for the sale, with its id, display name and tag_id, all kept as strings.
             */
            String id;
            String brand_name;
            String tag_id;

            public String getId() {
                return id;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public String getTag_id() {
                return tag_id;
            }
        }
    }
}
