/*
 * Holds the answer the server sends after a login, as a bean that Gson fills from JSON by field
 * name and the parcel wrapper classes copy through its getters and setters. Nested static classes
 * carry the version flags, a points-and-badges block with its own updated-points record and badge
 * list, a top-level updated-points record, and a detail block with an e-wallet token. Static
 * helpers build models from a JSON array, from an array stored under a key of a JSON object, or
 * from a single JSON object.
 */
package com.evrelio.of.deb.whatsalethailand.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

/**
 * this data return from server when login with facebook
 */

@Parcel(Parcel.Serialization.BEAN)
public class LoginFacebookModel {
    @SerializedName("detail")
    private Detail detail;

    /**
     * With a default Gson, the remaining fields match JSON keys by their exact names, underscores
     * and case included, so renaming one stops it from being filled.
     */
    private String logon_message;
    private int cart_count;

    /**
     * buzzebees, version and updated_points are nested objects in the JSON and stay null when
     * their key is absent.
     */
    private BuzzebeesEntity buzzebees;
    private int sponsorId;
    private int logon_message_id;
    private int locale;
    /**
     * Booleans such as isPremiumUser keep false when the JSON omits their key.
     */
    private boolean isPremiumUser;
    private String userId;
    private String uuid;

    private VersionEntity version;
    private boolean canRedeem;
    private String token;
    private String macAddress;

    private UpdatedPointsEntity updated_points;
    /**
     * userLevel is a long, unlike the other numbers, and its parcel wrapper writes it with
     * writeLong.
     */
    private long userLevel;
    private int joinDate;
    /**
     * device_points is held as text, not a number.
     */
    private String device_points;

    private String appId;
    private boolean isFbUser;

    public int getLogon_message_id() {
        return logon_message_id;
    }

    public void setLogon_message_id(int logon_message_id) {
        this.logon_message_id = logon_message_id;
    }

    public String getLogon_message() {
        return logon_message;
    }

    public void setLogon_message(String logon_message) {
        this.logon_message = logon_message;
    }

    /**
     * Parses text holding a JSON array of login answers; Gson returns null for null or empty input
     * and throws JsonSyntaxException on malformed text.
     */
    public static List<LoginFacebookModel> arrayLoginFacebookModelFromData(String str) {
        // The anonymous TypeToken subclass records ArrayList<LoginFacebookModel> so Gson knows the
        // element type despite erasure.
        Type listType = new TypeToken<ArrayList<LoginFacebookModel>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    /**
     * Reads the array stored under key in a JSON object: getString hands back the array's JSON
     * text, which Gson then parses like the one-argument overload.
     */
    public static List<LoginFacebookModel> arrayLoginFacebookModelFromData(String str, String key) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<LoginFacebookModel>>() {
            }.getType();
            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a caught JSONException.
        return new ArrayList<>();
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setIsFbUser(boolean isFbUser) {
        this.isFbUser = isFbUser;
    }


    public void setLocale(int locale) {
        this.locale = locale;
    }


    public void setUserLevel(long userLevel) {
        this.userLevel = userLevel;
    }


    public void setSponsorId(int sponsorId) {
        this.sponsorId = sponsorId;
    }


    public void setCanRedeem(boolean canRedeem) {
        this.canRedeem = canRedeem;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }


    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setCustomMessage(String customMessage) {
        this.customMessage = customMessage;
    }

    public void setJoinDate(int joinDate) {
        this.joinDate = joinDate;
    }

    public void setCart_count(int cart_count) {
        this.cart_count = cart_count;
    }


    public void setIsPremiumUser(boolean isPremiumUser) {
        this.isPremiumUser = isPremiumUser;
    }


    public void setVersion(VersionEntity version) {
        this.version = version;
    }


    public void setBuzzebees(BuzzebeesEntity buzzebees) {
        this.buzzebees = buzzebees;
    }

    public void setUpdated_points(UpdatedPointsEntity updated_points) {
        this.updated_points = updated_points;
    }

    /**
     * customMessage is declared below its setter. Field position changes nothing for Gson or the
     * parcel wrapper, which reaches it through getCustomMessage and setCustomMessage.
     */
    private String customMessage;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * The parcel wrapper calls this getter and setIsFbUser by name, so renaming either means
     * changing the wrapper too.
     */
    public boolean getIsFbUser() {
        return isFbUser;
    }


    public int getLocale() {
        return locale;
    }


    public long getUserLevel() {
        return userLevel;
    }


    public int getSponsorId() {
        return sponsorId;
    }


    public boolean getCanRedeem() {
        return canRedeem;
    }

    public String getUuid() {
        return uuid;
    }


    public String getMacAddress() {
        return macAddress;
    }

    public String getCustomMessage() {
        return customMessage;
    }

    public int getJoinDate() {
        return joinDate;
    }

    public int getCart_count() {
        return cart_count;
    }


    public boolean getIsPremiumUser() {
        return isPremiumUser;
    }


    public VersionEntity getVersion() {
        return version;
    }


    public BuzzebeesEntity getBuzzebees() {
        return buzzebees;
    }

    public UpdatedPointsEntity getUpdated_points() {
        return updated_points;
    }

    public Detail getDetail() {
        return detail;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public String getDevice_points() {
        return device_points;
    }

    public void setDevice_points(String device_points) {
        this.device_points = device_points;
    }

    /**
     * Version flags of the login answer; Gson fills each of the five fields from the JSON key of
     * the same name.
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class VersionEntity {
        private boolean allow_use;
        private boolean has_new_version;
        private boolean is_enabled_july_2013_breaking_changes;
        private boolean is_show_lockscreen;
        private int welcome_page;

        public void setAllow_use(boolean allow_use) {
            this.allow_use = allow_use;
        }

        public void setHas_new_version(boolean has_new_version) {
            this.has_new_version = has_new_version;
        }

        public void setIs_enabled_july_2013_breaking_changes(boolean is_enabled_july_2013_breaking_changes) {
            this.is_enabled_july_2013_breaking_changes = is_enabled_july_2013_breaking_changes;
        }


        public boolean getAllow_use() {
            return allow_use;
        }

        public boolean getHas_new_version() {
            return has_new_version;
        }

        public boolean getIs_enabled_july_2013_breaking_changes() {
            return is_enabled_july_2013_breaking_changes;
        }

        public boolean is_show_lockscreen() {
            return is_show_lockscreen;
        }

        public void setIs_show_lockscreen(boolean is_show_lockscreen) {
            this.is_show_lockscreen = is_show_lockscreen;
        }

        public int getWelcome_page() {
            return welcome_page;
        }

        public void setWelcome_page(int welcome_page) {
            this.welcome_page = welcome_page;
        }
    }

    /**
     * Top-level updated-points record, two ints. The class nested in the points-and-badges block
     * has the same fields but is a separate type with its own parcel wrapper.
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class UpdatedPointsEntity {
        private int points;
        private int time;

        public void setPoints(int points) {
            this.points = points;
        }

        public void setTime(int time) {
            this.time = time;
        }


        public int getPoints() {
            return points;
        }

        public int getTime() {
            return time;
        }
    }

    /**
     * Points-and-badges block; badges stays null when the JSON has no badges key, and the parcel
     * wrapper keeps null apart from an empty list.
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class BuzzebeesEntity {
        private int points;

        private UpdatedPointsEntity updated_points;
        private String description;

        private List<BadgesEntity> badges;

        public void setPoints(int points) {
            this.points = points;
        }

        public void setUpdated_points(UpdatedPointsEntity updated_points) {
            this.updated_points = updated_points;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setBadges(List<BadgesEntity> badges) {
            this.badges = badges;
        }


        public int getPoints() {
            return points;
        }

        public UpdatedPointsEntity getUpdated_points() {
            return updated_points;
        }

        public String getDescription() {
            return description;
        }

        public List<BadgesEntity> getBadges() {
            return badges;
        }

        /**
         * Same fields as the top-level UpdatedPointsEntity, but a distinct class, so a value of
         * one cannot be assigned to the other.
         */
        @Parcel(Parcel.Serialization.BEAN)
        public static class UpdatedPointsEntity {
            private int points;
            private int time;

            public void setPoints(int points) {
                this.points = points;
            }

            public void setTime(int time) {
                this.time = time;
            }


            public int getPoints() {
                return points;
            }

            public int getTime() {
                return time;
            }
        }

        /**
         * One badge; id and auto_redeem are strings while level and points are ints.
         */
        @Parcel(Parcel.Serialization.BEAN)
        public static class BadgesEntity {
            private String id;
            private String name;
            private int level;
            private int points;
            private boolean unlocked_by_others;
            private String auto_redeem;
            private String description;
            private String fb_description;
            /**
             * The field name starts with a capital, so Gson fills it only from a JSON key spelled
             * IsSkipNoti exactly.
             */
            private boolean IsSkipNoti;

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setPoints(int points) {
                this.points = points;
            }

            public void setUnlocked_by_others(boolean unlocked_by_others) {
                this.unlocked_by_others = unlocked_by_others;
            }

            public void setAuto_redeem(String auto_redeem) {
                this.auto_redeem = auto_redeem;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setFb_description(String fb_description) {
                this.fb_description = fb_description;
            }

            public void setIsSkipNoti(boolean IsSkipNoti) {
                this.IsSkipNoti = IsSkipNoti;
            }


            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getLevel() {
                return level;
            }

            public int getPoints() {
                return points;
            }

            public boolean getUnlocked_by_others() {
                return unlocked_by_others;
            }

            public String getAuto_redeem() {
                return auto_redeem;
            }

            public String getDescription() {
                return description;
            }

            public String getFb_description() {
                return fb_description;
            }

            public boolean getIsSkipNoti() {
                return IsSkipNoti;
            }
        }
    }

    /**
     * Detail block; its only value is the e-wallet token.
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class Detail {
        /**
         * The JSON key is ewallet_token while the Java field is camel case; the annotation bridges
         * them.
         */
        @SerializedName("ewallet_token")
        private String ewalletToken;

        public String getEwalletToken() {
            return ewalletToken;
        }

        public void setEwalletToken(String ewalletToken) {
            this.ewalletToken = ewalletToken;
        }
    }

    /** The library's login answer parser; null for a null or empty body. */
    public static LoginFacebookModel parseLoginModel(String json) {
        // A fresh Gson with default settings maps keys to field names except where @SerializedName
        // overrides them; malformed text throws JsonSyntaxException.
        return new com.google.gson.Gson().fromJson(json, LoginFacebookModel.class);
    }
}
