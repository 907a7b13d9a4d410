/*
 * Holds fixed strings grouped by screen. Each nested class has a screen value, some add category
 * values, and each has label and action classes, many of which declare nothing. Label fields are
 * format patterns with numbered placeholders, and action fields are short phrases such as "Click
 * mall". Every field is a static final String set from a literal, so it is a compile-time constant
 * copied into the code that reads it. Changing a value therefore needs that code to be recompiled.
 */
package com.evrelio.of.deb.whatsalethailand.util;

public class AnalyticsConstant {
    /**
     * Groups like this one carry only a screen value, and their label and action classes declare
     * no members.
     */
    public static class PrivacyPolicy{
        public final static String screen = "Privacy Policy";
        public static class label{
        }
        public static class action{
        }
    }
    public static class TermsCondition{
        public final static String screen = "Terms & Conditions";
        public static class label{
        }
        public static class action{
        }
    }
    public static class FAQ{
        public final static String screen = "FAQ";
        public static class label{
        }
        public static class action{
        }
    }
    public static class ContactUs{
        public final static String screen = "Contact Us";
        public static class label{
        }
        public static class action{
        }
    }
    public static class AboutUs{
        public final static String screen = "About Us";
        public static class label{
        }
        public static class action{
        }
    }
    public static class RequestHelp{
        public final static String screen = "Request Help";
        public static class label{
        }
        public static class action{
        }
    }
    /**
     * Lockscreen through EditProfile follow the same pattern: a screen string plus empty label and
     * action classes.
     */
    public static class Lockscreen{
        public final static String screen = "Lockscreen";
        public static class label{
        }
        public static class action{

        }
    }
    public static class Notification{
        public final static String screen = "Notification";
        public static class label{
        }
        public static class action{

        }
    }
    public static class Category{
        public final static String screen = "Categories";
        public static class label{
        }
        public static class action{

        }
    }
    public static class History{
        public final static String screen = "History";
        public static class label{
        }
        public static class action{

        }
    }
    public static class EditProfile{
        public final static String screen = "Edit Profile";
        public static class label{
        }
        public static class action{

        }
    }
    /**
     * From here on, groups add category values and fill their label and action classes.
     */
    public static class ProMall{
        public final static String category = "Mall list";
        public final static String screen = "Pro@mall";
        public static class label{

            /**
             * Has two numbered placeholders for String.format, so format(label, "A", "B") gives
             * "<A|B>".
             */
            public final static String label = "<%1$s|%2$s>";
        }
        public static class action{
            /**
             * The view and click actions come in pairs for the same item.
             */
            public final static String view_mall = "View mall";
            public final static String click_mall = "Click mall";
        }
    }
    public static class Estamp{
        public final static String category = "Stamp list";
        public final static String screen = "E-stamp";
        public static class label{

            /**
             * Has only one placeholder, so format(label, "A") gives "<A>". String.format ignores
             * any extra arguments.
             */
            public final static String label = "<%1$s>";
        }
        public static class action{
            public final static String view_brand = "View brand";
            public final static String click_brand = "Click brand";
        }
    }
    public static class HotPro{
        /**
         * Holds two category values, and category_hot_pro holds the same text as screen.
         */
        public final static String category_privilege = "Privilege";
        public final static String category_hot_pro = "Hot Pro";
        public final static String screen = "Hot Pro";
        public static class label{

            /**
             * Passing fewer than two arguments makes String.format throw
             * MissingFormatArgumentException.
             */
            public final static String label = "<%1$s|%2$s>";
        }
        public static class action{
            public final static String click_campaign = "Click campaign";
            public final static String view_campaign = "View campaign";
            public final static String click_add_to_cart = "Click Add to cart";
            public final static String click_notification = "Click Notification";
            public final static String click_search = "Click Search";
            public final static String click_slide_menu = "Click Slide menu";
            public final static String click_category = "Click category";
            public final static String view_category = "View category";
            /**
             * Holds the same text as Home.action.click_hot_pro_menu, so the two constants are
             * equal strings.
             */
            public final static String click_hot_pro = "Click Hot Pro";
            public final static String click_privilege = "Click Privilege";
        }
    }
    public static class PromotionDetail{
        /**
         * The category values mix capitalised and lowercase text and are stored exactly as
         * written.
         */
        public final static String category_promotion_detail = "Promotion detail";
        public final static String category_floor_plan = "promotion detail-floor plan";
        public final static String category_related_list = "related list";
        public final static String category_related_promotion = "related promotion";
        public final static String screen = "Promotion detail";
        public static class label{
            /**
             * Uses the same two-placeholder pattern as the ProMall label.
             */
            public final static String label = "<%1$s|%2$s>";

        }
        public static class action{
            public final static String click_mall_floor_plan = "Click mall-floor plan";
            public final static String click_zoom = "Click zoom";
            public final static String click_favorite = "Click favorite";
            public final static String click_related_promotion = "Click related promotion";
            public final static String view_related_promotion = "View related promotion";
            public final static String click_view_all_promotion = "Click view all";
            /**
             * Starts lowercase, so it does not equal Brands.action.view_promotion or
             * Home.action.view_promotion, which both hold "View promotion".
             */
            public final static String view_promotion = "view promotion";
            public final static String click_view_all_floor_plan = "Click view-all floor plan";
        }
    }
    public static class Brands{
        /**
         * favorite_brand lacks the category_ prefix that the other category fields in this group
         * use.
         */
        public final static String category_brand = "Brands";
        public final static String favorite_brand = "Favorite brands";
        public final static String category_category_list = "Category list";
        public final static String category_brand_list = "Brands list";
        public final static String screen = "Brands";
        public static class label{
            /**
             * In this group and in Home the pattern field is named view_campaign, not label, so
             * callers must use that name.
             */
            public final static String view_campaign = "<%1$s|%2$s>";
        }
        public static class action{
            public final static String click_slide_menu = "Click Slide menu";
            public final static String click_category = "Click category";
            public final static String view_category = "View category";
            public final static String click_promotion = "Click promotion";
            public final static String view_promotion = "View promotion";
            /**
             * This action and the next differ in value only by the "Un" prefix.
             */
            public final static String click_favourite_brands_list = "Click favorite brand";
            public final static String click_unfavourite_brands_list = "Click Unfavorite brand";
            public final static String click_favourite_brands = "Click Your Favorite Brands";
            public final static String view_favourite_brands = "View Your Favorite Brands";
            public final static String click_favourite_all = "Click Favorite all";
            public final static String view_favourite_all = "View Favorite all";
            public final static String click_favourited = "Click Favorited";
            public final static String view_favourited = "View Favorited";
            public final static String click_brands = "Click Brands";
            public final static String view_brands = "View Brands";
        }
    }
    public static class Home{
        public final static String screen = "Home";
        public final static String footer = "Footer";
        public final static String category_favorite = "favorite";
        public  final static String category_whatnews= "what's new";
        public static class label{
            public final static String view_campaign = "<%1$s|%2$s>";
        }
        public static class action{
            /**
             * Home's campaign actions end in "bzbs", so they differ from HotPro's "Click campaign"
             * and "View campaign".
             */
            public final static String click_campaign= "Click campaign bzbs";
            public final static String view_campaign= "View campaign bzbs";
            public final static String view_category= "View category";
            public final static String click_category= "Click category";
            public final static String view_category_tab= "View category tab";
            public final static String click_category_tab= "Click category tab";
            public final static String click_slide_menu= "Click Slide menu";
            public final static String click_whatnew= "Click What's new";
            /**
             * Spelled "Favourite", unlike Home.category_favorite and the Brands actions, which use
             * "favorite".
             */
            public final static String click_favourite= "Click Favourite";
            /**
             * Holds the same text as Brands.action.click_brands.
             */
            public final static String click_brand_menu= "Click Brands";
            public final static String click_hot_pro_menu= "Click Hot Pro";
            public final static String click_pro_mall_menu= "Click Pro@Mall";
            public final static String click_e_stamp_menu= "Click E-stamp";
            public final static String click_home_menu= "Click Home";
            public final static String view_promotion= "View promotion";
            public final static String click_promotion= "Click promotion";

        }
    }
    //Mall Detail
    public static class MallDetail{
        /**
         * screen and category_mall_detail hold the same text.
         */
        public final static String screen = "Mall detail";
        public final static String category_mall_detail = "Mall detail";
        public final static String category_floor_detail= "Floor detail";
        public static class label{
            /**
             * Has three placeholders, so format(label, "A", "B", "C") gives "<A|B|C>". Passing
             * only two arguments throws MissingFormatArgumentException.
             */
            public final static String label = "<%1$s|%2$s|%3$s>";
        }
        public static class action{
            public final static String click_floor= "Click floor";
            public final static String view_floor= "View floor";
            public final static String view_promotion_floor_plan= "View promotion-floor plan";
            public final static String click_promotion_floor_plan= "Click promotion-floor plan";
            public final static String click_brand= "Click brand";
            /**
             * Uses lowercase "search", so it differs from HotPro's "Click Search".
             */
            public final static String click_search= "Click search";
        }
    }
}
