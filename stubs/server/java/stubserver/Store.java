// Local stand-in of the app's backend: the in-memory store, seeded from stubs/server/data.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Seed data plus everything the requests change: users, tokens, follows, likes, redeems, buzz. */
public final class Store {

    /** One device (or Facebook) user and all the state the app can change for it. */
    public static final class User {
        public final String id;
        public final String uuid;
        public final JsonObject profile = new JsonObject();   // ProfileModel keys (PascalCase)
        public int points;
        public long pointsTime;
        public boolean badgeShown;
        public boolean facebook;
        public String devicePoints = "";
        public byte[] picture;                                  // uploaded profile photo
        public final Set<String> tags = new LinkedHashSet<>();          // followed brand tags
        public final Set<Integer> cats = new LinkedHashSet<>();         // followed categories
        public final Set<Long> likedCampaigns = new LinkedHashSet<>();
        public final Set<Long> savedCampaigns = new LinkedHashSet<>();
        public final Set<Long> likePointsGiven = new LinkedHashSet<>();
        public final List<JsonObject> redeems = new ArrayList<>();      // PurchaseModel rows
        public final List<JsonObject> notifications = new ArrayList<>(); // ToolbarNotificationModel rows
        public final List<JsonObject> pointLog = new ArrayList<>();
        public final List<JsonObject> addresses = new ArrayList<>();
        public final List<JsonObject> cards = new ArrayList<>();        // wallet and stamp cards
        public final Map<String, Integer> cart = new LinkedHashMap<>();
        public final List<JsonObject> queue = new ArrayList<>();
        public final List<JsonObject> tracks = new ArrayList<>();       // usertrack and push tracking posts
        public JsonObject consent;
        public String pendingOtp;
        public String pendingRefcode;

        User(String id, String uuid) {
            this.id = id;
            this.uuid = uuid;
        }

        /** A profile field as a string ("" when absent). */
        public String get(String key) {
            JsonElement e = profile.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }
    }

    /** One buzz (review, help message or comment) with its replies and likers. */
    static final class Buzz {
        final JsonObject item;
        final List<JsonObject> comments = new ArrayList<>();
        final Set<String> likers = new LinkedHashSet<>();

        Buzz(JsonObject item) {
            this.item = item;
        }
    }

    final String base;
    final long startTime = System.currentTimeMillis() / 1000;
    final JsonObject seed;
    final JsonObject settings;
    final Map<String, User> usersByUuid = new LinkedHashMap<>();
    final Map<String, User> usersById = new HashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, Buzz> buzz = new LinkedHashMap<>();
    final Map<String, List<String>> threads = new HashMap<>();   // "campaign:<id>" or "f-<uid>" -> buzz keys
    final Map<String, byte[]> blobs = new HashMap<>();   // pictures posted with a buzz, by path
    final Map<String, Integer> saleViews = new HashMap<>();
    public final Map<String, Integer> saleLikes = new HashMap<>();
    final Map<Long, Integer> campaignShares = new HashMap<>();
    final Map<String, List<JsonObject>> graphComments = new HashMap<>();   // Graph object id -> its comments, oldest first
    final Map<String, Set<String>> graphLikes = new HashMap<>();           // Graph object id -> ids of the people who like it
    public final Map<String, String> registerOtps = new HashMap<>();   // contact number -> "otp refcode" sent by verify_register
    /** Off: the stand-in shop's buy pages return unpaid. Only a test may set it, to play a paid purchase. */
    public boolean buyPagesPay;
    private long seq = 1000;

    Store(String dataPath, String base) throws IOException {
        this.base = base;
        String text = new String(Files.readAllBytes(Paths.get(dataPath)), StandardCharsets.UTF_8);
        seed = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        settings = seed.getAsJsonObject("settings");
        for (JsonElement e : arr("campaigns")) {
            JsonObject c = e.getAsJsonObject();
            put(c, "StartDate", startTime - 86400, "ExpireDate", startTime + num(c, "days") * 86400,
                    "PeopleLike", num(c, "Like"), "ItemCountSold", 0,
                    "FullImageUrl", base + "blob/campaigns/" + str(c, "ID"));
        }
        for (JsonElement e : arr("reviews")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject b = newBuzz("campaign:" + str(r, "campaign"), "u-seed-" + str(r, "name"), str(r, "name"), str(r, "message"));
            b.addProperty("CampaignId", num(r, "campaign"));
        }
    }

    // ---- small JSON helpers -------------------------------------------------------------------

    JsonArray arr(String key) {
        JsonElement e = seed.get(key);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    /** Sets key/value pairs on o (numbers, booleans, JSON elements, anything else as text) and returns it. */
    static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v == null ? null : v.toString());
        }
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static long num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsLong();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    long now() {
        return System.currentTimeMillis() / 1000;
    }

    synchronized String nextId() {
        return String.valueOf(++seq);
    }

    // ---- users and tokens ----------------------------------------------------------------------

    /** Finds or creates the user of a device id; always issues a fresh token. */
    User login(String uuid) {
        User u = usersByUuid.get(uuid);
        if (u == null) {
            u = new User("u" + nextId(), uuid);
            u.points = (int) num(settings, "start_points");
            u.pointsTime = now();
            JsonObject p = u.profile;
            put(p, "UserId", u.id, "Locale", "1054", "UserType", "device", "UserTypeName", "Device",
                    "NotificationEnable", true);
            for (String k : new String[]{"FirstName", "LastName", "DisplayName", "Name", "Email", "Contact_Number",
                    "Gender", "BirthDate", "Age", "Address", "Zipcode", "ProvinceCode", "DistrictCode", "SubDistrictCode",
                    "ShippingFirstName", "ShippingLastName", "ShippingAddress", "ShippingZipcode", "ShippingProvinceCode",
                    "ShippingDistrictCode", "ShippingSubDistrictCode", "MembershipId"}) {
                p.addProperty(k, "");
            }
            for (JsonElement e : arr("notifications")) {
                JsonObject n = e.getAsJsonObject().deepCopy();
                long t = now() - num(n, "minutes_ago") * 60;
                n.remove("minutes_ago");
                put(n, "RowKey", "n" + nextId(), "PartitionKey", u.id, "IsRead", false, "CreateTime", t,
                        "Timestamp", t);
                u.notifications.add(n);
            }
            usersByUuid.put(uuid, u);
            usersById.put(u.id, u);
        }
        String token = "t" + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        u.profile.addProperty("Token", token);
        return u;
    }

    /** The user a token belongs to, or null. */
    public synchronized User userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** The user created for a device id (the login form's uuid), or null. */
    public synchronized User userByUuid(String uuid) {
        return usersByUuid.get(uuid);
    }

    void logout(String token) {
        tokens.remove(token);
        tokens.remove("w" + token);   // the e-wallet token issued with it
    }

    void addPoints(User u, int delta, String type, String title) {
        if (delta == 0) return;
        u.points += delta;
        u.pointsTime = now();
        JsonObject log = put(new JsonObject(), "RowKey", "p" + nextId(), "Type", type, "Points", delta, "Title", title, "CreatedTime", now());
        u.pointLog.add(0, log);
    }

    // ---- seed lookups --------------------------------------------------------------------------

    JsonObject find(String key, String field, String value) {
        for (JsonElement e : arr(key)) {
            if (str(e.getAsJsonObject(), field).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject campaign(String id) {
        return find("campaigns", "ID", id);
    }

    JsonObject brandByTag(String tag) {
        return find("brands", "tag", tag);
    }

    JsonObject mallByBranch(long branchId) {
        return find("malls", "BranchID", String.valueOf(branchId));
    }

    // ---- buzz ------------------------------------------------------------------------------------

    /** Adds a new head buzz to a thread (newest first) and returns its item. */
    JsonObject newBuzz(String thread, String userId, String name, String message) {
        String n = nextId();
        String key = thread.startsWith("f-") ? thread + "_" + n : "b" + n;
        JsonObject b = buzzItem(key, userId, name, message, n);
        buzz.put(key, new Buzz(b));
        threads.computeIfAbsent(thread, k -> new ArrayList<>()).add(0, key);
        return b;
    }

    JsonObject buzzItem(String key, String userId, String name, String message, String n) {
        JsonObject b = put(new JsonObject(), "BuzzKey", key, "RowKey", String.format("%012d", 999999999999L - Long.parseLong(n)),
                "PartitionKey", key, "UserId", userId, "Name", name, "Message", message, "CreatedTime", now(),
                "Timestamp", now(), "Likes", 0, "IsLiked", false, "CommentCount", 0, "IsReply", false,
                "IsRead", true, "IsApproved", true, "Type", "buzz", "Os", "android");
        return b;
    }
}
