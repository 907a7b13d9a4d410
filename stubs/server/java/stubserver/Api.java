// Local stand-in of the app's backend: the endpoints (REST API, promotion service, library routes).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;
import stubserver.Store.Buzz;
import stubserver.Store.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Store.bool;
import static stubserver.Store.num;
import static stubserver.Store.put;
import static stubserver.Store.str;

/** Dispatches one request on its method and path; every handler reads and changes the store. */
final class Api {

    private static final int PAGE = 25;          // api lists ($skip / skip steps of 25)
    private static final int PROMO_PAGE = 20;    // promotion service pages
    private static final int BUZZ_PAGE = 20;
    /** Paths answered without a signed-in user (GET, and POST/other); every other path needs a valid token. */
    private static final Pattern PUBLIC_GET = Pattern.compile("api/auth/version|api/main/.*|api/dashboard/.*"
            + "|api/config/.*|config/.*|api/campaign|api/campaign/\\d+|api/campaigncat/.*|api/stickerset"
            + "|modules/whatsale/campaigncat/(list|[^/]+/agency)|modules/floorplan/.*|api/place.*|modules/[^/]+/branch"
            + "|(api|modules/[^/]+)/profile/[^/]+/forget_password|maps/api/.*");
    private static final Pattern PUBLIC_POST = Pattern.compile("api/auth/(device_login|login|bzbs_login|line_login|register)"
            + "|api/merchant/login|modules/[^/]+/auth/.*|modules/[^/]+/main/verify_register|(api|modules/[^/]+)/profile/[^/]+/forget_password");

    private final Store s;
    private final Random random = new Random();
    private final Set<String> usedTopupCodes = new LinkedHashSet<>();   // prepaid codes spent on wallet/topup

    Api(Store store) {
        this.s = store;
    }

    // =============================================================================================
    // API host
    // =============================================================================================

    Resp handle(Req q) {
        String p = q.path.replaceAll("/+$", "");
        q.path = p;
        if (q.is("GET", ".*/picture(/.*)?") || q.is("GET", "api/campaigncat/.*_(active|inactive)(/picture)?")) return picture(q);
        if (p.startsWith("graph/")) return graph(q);
        if (q.is("GET", "og/campaign/(\\d+)")) return ogPage(q.g(1));
        if (q.is("GET", "maps/api/staticmap")) return Resp.png(StubServer.png(q.p("center")));
        if (q.is("GET", "maps/api/(place/textsearch|place/nearbysearch|geocode)/json")) return google(q);
        if (q.user == null && q.is("POST", "api/campaign/(\\d+)/topup")) q.user = s.userByToken(q.p("token"));
        if (q.user == null && q.is("GET", "api/auth/otp")) q.user = s.userByUuid(q.p("uuid"));
        // A resume with a token the server no longer holds gets the error id that makes the app log out.
        if (q.user == null && q.is("POST", "api/auth/device_resume") && q.token != null && !q.token.isEmpty()) {
            return Resp.error(409, "1905", "token expired");
        }
        if (q.user == null && !(q.method.equals("GET") ? PUBLIC_GET : PUBLIC_POST).matcher(p).matches()) {
            return Resp.error(401, "401", "unauthorized");
        }
        User u = q.user;

        // ---- auth -------------------------------------------------------------------
        if (q.is("POST", "api/auth/(device_login|bzbs_login|line_login)|api/merchant/login|modules/[^/]+/auth/(login|device_login|bzbs_login|line_login|facebook)")) {
            return login(q, false);
        }
        if (q.is("POST", "api/auth/login")) return login(q, true);
        if (q.is("POST", "api/auth/device_resume")) {
            if (q.has("device_token")) u.profile.addProperty("DeviceToken", q.p("device_token"));
            return Resp.ok(loginBody(u, q.token, q.p("client_version"), false));
        }
        if (q.is("GET", "api/auth/version")) return Resp.ok(version(q.p("client_version")));
        if (q.is("POST", "api/auth/logout")) {
            s.logout(q.token);
            return ok();
        }
        if (q.is("POST", "api/auth/transfer")) return transfer(q, u);
        if (q.is("POST", "api/usertrack/log|api/pushnoti/([^/]+)/([^/]+)")) {
            JsonObject t = put(new JsonObject(), "path", q.path);
            for (Map.Entry<String, List<String>> e : q.form.entrySet()) t.addProperty(e.getKey(), e.getValue().get(0));
            for (Map.Entry<String, List<String>> e : q.query.entrySet()) t.addProperty(e.getKey(), e.getValue().get(0));
            u.tracks.add(t);
            return ok();
        }
        if (q.is("GET", "logistic/status\\.html")) {
            for (JsonObject r : u.redeems) {
                if (!q.p("code").isEmpty() && str(r, "ParcelNo").equals(q.p("code"))) {
                    return Resp.html("Parcel " + q.p("code"), "<p>" + StubServer.esc(str(r, "ShippedStatus")) + "</p>");
                }
            }
            return Resp.error(404, "404", "parcel not found");
        }
        if (q.is("POST", "api/nfc")) {
            JsonElement tag = s.seed.getAsJsonObject("nfc").get(q.p("nfc_token"));
            return tag == null ? Resp.error(404, "404", "unknown nfc tag") : Resp.ok(tag);
        }
        if (q.is("POST", "api/auth/update_device|api/auth/verify_authen|api/main/log_verify")) {
            if (q.path.endsWith("update_device") && q.has("device_token")) u.profile.addProperty("DeviceToken", q.p("device_token"));
            return q.path.endsWith("log_verify") ? Resp.ok(points(u, 0)) : ok();
        }

        // ---- profile and points -----------------------------------------------------
        if (q.is("GET", "api/profile/me|modules/[^/]+/profile")) return Resp.ok(profile(u, q.token));
        if (q.is("POST", "api/profile/me|modules/[^/]+/profile")) return updateProfile(q, u);
        if (q.is("GET", "api/profile/(me|[^/]+)/updated_points")) {
            JsonObject o = new JsonObject();
            o.addProperty("points", u.points);
            o.addProperty("time", u.pointsTime);
            return Resp.ok(o);
        }
        if (q.is("POST", "api/profile/me/help")) {
            JsonObject o = new JsonObject();
            o.addProperty("code", helpCode(u));
            return Resp.ok(o);
        }
        if (q.is("POST", "api/profile/me/shipping")) return shipping(q, u);
        if (q.is("GET", "api/profile/me/favourite_campaign")) {
            JsonArray a = new JsonArray();
            for (long id : u.savedCampaigns) a.add(listItem(s.campaign(String.valueOf(id)), u));
            return Resp.ok(a);
        }
        if (q.is("GET", "api/profile/([^/]+)/badges")) return Resp.ok(badges(u));

        // ---- dashboards ------------------------------------------------------------------------
        if (q.is("GET", "api/dashboard/([^/]+)")) return Resp.ok(dashboard(q.g(1)));
        if (q.is("GET", "api/main/dashboard")) return Resp.ok(dashboard(q.p("app_name").isEmpty() ? "whatsale_dashboard" : q.p("app_name")));

        // ---- WhatSale module ------------------------------------------------------------------
        if (q.is("GET", "modules/whatsale/agency/favourite")) return Resp.ok(agencies(u.tags, u, null, 0, 1000));
        if (q.is("POST|DELETE", "modules/whatsale/agency/favourite")) {
            List<String> tags = q.all("tags[]");
            if (tags.isEmpty()) tags = q.all("tags");
            if (tags.isEmpty()) return Resp.error(400, "400", "tags[] is required");
            for (String t : tags) follow(u, t, q.method.equals("POST"));
            return followResult(u);
        }
        if (q.is("GET", "modules/whatsale/campaigncat/list")) return Resp.ok(categories(u));
        if (q.is("POST", "modules/whatsale/campaigncat/list")) {
            Set<Integer> cats = new LinkedHashSet<>();
            for (String ids : q.all("ids[]")) for (String id : ids.split(",")) if (!id.trim().isEmpty()) cats.add(Integer.valueOf(id.trim()));
            u.cats.clear();
            u.cats.addAll(cats);
            return Resp.ok(categories(u));
        }
        if (q.is("GET", "modules/whatsale/campaigncat/([^/]+)/agency")) {
            return Resp.ok(agencies(null, u, q.g(1), Math.max(0, q.i("skip", 0)), q.i("top", PAGE), q.p("q")));
        }
        if (q.is("POST|DELETE", "modules/whatsale/campaigncat/(\\d+)/(favourite|favourite_agency)")) {
            int cat = Integer.parseInt(q.g(1));
            if (s.find("categories", "id", q.g(1)) == null) return Resp.error(404, "404", "category not found");
            boolean on = q.method.equals("POST");
            if (on) u.cats.add(cat); else u.cats.remove(cat);
            for (JsonElement e : s.arr("brands")) {
                if (num(e.getAsJsonObject(), "category") == cat) follow(u, str(e.getAsJsonObject(), "tag"), on);
            }
            return followResult(u);
        }
        if (q.is("POST|DELETE", "api/agency/(\\d+)/favourite")) {
            JsonObject b = s.find("brands", "id", q.g(1));
            if (b == null) return Resp.error(404, "404", "agency not found");
            follow(u, str(b, "tag"), q.method.equals("POST"));
            return followResult(u);
        }
        if (q.is("POST", "modules/whatsale/sales/view")) {
            for (String t : q.all("tags[]")) s.saleViews.merge("tag:" + t, 1, Integer::sum);
            for (String c : q.all("catids[]")) s.saleViews.merge("cat:" + c, 1, Integer::sum);
            return ok();
        }
        if (q.is("POST", "modules/whatsale/notification/([^/]+)/read")) {
            s.saleViews.merge("sale:" + q.g(1), 1, Integer::sum);
            return ok();
        }
        if (q.is("POST|DELETE", "modules/whatsale/notification/([^/]+)/likes")) {
            s.saleLikes.merge(q.g(1), q.method.equals("POST") ? 1 : -1, Integer::sum);
            JsonObject o = new JsonObject();
            o.addProperty("result", true);
            o.addProperty("likes", s.saleLikes.get(q.g(1)));
            return Resp.ok(o);
        }

        // ---- floor plan -----------------------------------------------------------------------
        if (q.is("GET", "modules/floorplan/main/shopfloors")) {
            return Resp.ok(locations(shops(q.p("tagId"), q.i("agencyId", -1), -1, -1), q.p("center")));
        }
        if (q.is("GET", "modules/floorplan/main/branchshops")) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject sh : shops(null, -1, q.i("branchId", -1), -1)) {
                if (contains(str(sh, "ShopName"), q.p("name"))) found.add(sh);
            }
            return Resp.ok(locations(found, q.p("center")));
        }
        if (q.is("GET", "modules/floorplan/main/floors")) return floors(q);
        if (q.is("GET", "modules/floorplan/main/malls|api/place|api/place/[^/]+/config|modules/[^/]+/branch")) return Resp.ok(malls(q.p("center"), q.p("q")));
        if (q.is("GET", "api/place/(\\d+)")) {
            JsonObject m = s.mallByBranch(Long.parseLong(q.g(1)));
            if (m == null) return Resp.error(404, "404", "place not found");
            return Resp.ok(mallView(m, q.p("center")));
        }

        // ---- campaigns ---------------------------------------------------------------
        if (q.is("GET", "api/campaign")) return campaignList(q, u);
        if (q.is("GET", "api/campaign/(\\d+)")) {
            JsonObject c = s.campaign(q.g(1));
            return c == null ? Resp.error(404, "404", "campaign not found") : Resp.ok(detail(c, u, q.p("with_relate").equals("true")));
        }
        if (q.is("GET", "api/campaigncat/menu")) return Resp.ok(menu(false));
        if (q.is("GET", "api/campaigncat/menu_campaigns")) return Resp.ok(menu(true));
        if (q.is("POST|DELETE", "api/campaign/(\\d+)/likes")) return like(q, u);
        if (q.is("POST|DELETE", "api/campaign/(\\d+)/favourite")) {
            if (s.campaign(q.g(1)) == null) return Resp.error(404, "404", "campaign not found");
            long id = Long.parseLong(q.g(1));
            if (q.method.equals("POST")) u.savedCampaigns.add(id); else u.savedCampaigns.remove(id);
            JsonObject o = new JsonObject();
            o.addProperty("result", true);
            o.addProperty("IsFavourite", u.savedCampaigns.contains(id));
            return Resp.ok(o);
        }
        if (q.is("POST", "api/campaign/(\\d+)/redeem")) return redeem(q, u);
        if (q.is("POST", "api/campaign/(\\d+)/use")) return useCampaign(q.g(1), null, u);
        if (q.is("POST", "api/redeem/([^/]+)/use")) return useCampaign(null, q.g(1), u);
        if (q.is("POST", "api/campaign/(\\d+)/verify")) return verify(q.g(1), u);
        if (q.is("POST", "api/campaign/(\\d+)/winner")) return winner(q.g(1), u);
        if (q.is("POST", "api/campaign/(\\d+)/topup")) return topup(q, u, q.p("walletcard"));
        if (q.is("GET", "api/redeem")) return purchases(q, u);
        if (q.is("GET", "api/cart/count")) return cart(u, null);
        if (q.is("POST", "api/cart/(\\d+)/add")) {
            if (s.campaign(q.g(1)) == null) return Resp.error(404, "404", "campaign not found");
            u.cart.merge(q.g(1), Math.max(1, q.i("qty", 1)), Integer::sum);
            return cart(u, s.campaign(q.g(1)));
        }
        if (q.is("POST", "api/cart/adds")) {
            for (String id : q.all("ids[]").isEmpty() ? q.all("campaignId") : q.all("ids[]")) {
                if (s.campaign(id) != null) u.cart.merge(id, 1, Integer::sum);
            }
            // The library's batch add posts one "json" part: [{"CampaignId":id,"Quantity":n}, ...]
            if (!q.p("json").isEmpty()) {
                for (JsonElement e : com.google.gson.JsonParser.parseString(q.p("json")).getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    if (s.campaign(str(o, "CampaignId")) != null) u.cart.merge(str(o, "CampaignId"), (int) Math.max(1, num(o, "Quantity")), Integer::sum);
                }
            }
            return cart(u, null);
        }
        if (q.is("GET", "api/main/postcode")) {
            JsonArray a = new JsonArray();
            for (JsonElement e : s.arr("postcodes")) {
                if (str(e.getAsJsonObject(), "ZipCode").equals(q.p("zip_code").trim())) a.add(e);
            }
            return Resp.ok(a);
        }
        if (q.is("POST", "api/facebook/share")) return share(q, u);

        // ---- buzz ------------------------------------------------------------------------------
        if (q.is("GET", "api/campaign/(\\d+)/buzz")) return Resp.ok(page(thread("campaign:" + q.g(1)), q.p("lastRowKey"), u));
        if (q.is("POST", "api/campaign/(\\d+)/buzz")) {
            if (s.campaign(q.g(1)) == null) return Resp.error(404, "404", "campaign not found");
            JsonObject b = post(q, u, "campaign:" + q.g(1));
            if (b == null) return Resp.error(400, "400", "message is required");
            b.addProperty("CampaignId", Long.parseLong(q.g(1)));
            return Resp.ok(view(b, u));
        }
        if (q.is("GET", "api/buzz/f-([^/]+)/list|modules/[^/]+/buzz/list")) {
            return helpAllowed(q, u) ? Resp.ok(page(thread("f-" + u.id), q.p("lastRowKey"), u)) : Resp.error(403, "403", "forbidden");
        }
        if (q.is("POST", "api/buzz/f-([^/]+)/buzz|modules/[^/]+/buzz/buzz")) {
            if (!helpAllowed(q, u)) return Resp.error(403, "403", "forbidden");
            JsonObject b = post(q, u, "f-" + u.id);
            if (b == null) return Resp.error(400, "400", "message is required");
            JsonObject reply = s.buzzItem(str(b, "BuzzKey") + "_r", "staff", "WhatSale team",
                    "Thank you, we received your message. Your code is " + helpCode(u) + ".", s.nextId());
            reply.addProperty("IsReply", true);
            s.buzz.put(str(reply, "BuzzKey"), new Buzz(reply));
            s.buzz.get(str(b, "BuzzKey")).comments.add(reply);
            b.addProperty("CommentCount", 1);
            return Resp.ok(view(b, u));
        }
        if (q.is("GET", "modules/[^/]+/buzz")) return buzzGet(q.p("rowkey"), u);
        if (q.is("GET", "api/buzz/([^/]+)")) return buzzGet(q.g(1), u);
        if (q.is("DELETE", "api/buzz/([^/]+)")) {
            Buzz b = s.buzz.get(q.g(1));
            if (b == null) return Resp.error(404, "404", "buzz not found");
            if (!str(b.item, "UserId").equals(u.id)) return Resp.error(403, "403", "not your buzz");
            s.buzz.remove(q.g(1));
            for (List<String> t : s.threads.values()) t.remove(q.g(1));
            for (Buzz o : s.buzz.values()) o.comments.removeIf(c -> str(c, "BuzzKey").equals(q.g(1)));
            return ok();
        }
        if (q.is("GET", "api/buzz/([^/]+)/comments|modules/[^/]+/buzz/comments")) {
            Buzz b = s.buzz.get(q.groups.length > 1 && q.g(1) != null ? q.g(1) : q.p("rowkey"));
            if (b == null) return Resp.error(404, "404", "buzz not found");
            return Resp.ok(page(b.comments, q.p("lastRowKey"), u));
        }
        if (q.is("POST", "api/buzz/([^/]+)/comments|modules/[^/]+/buzz/comments")) return comment(q, u);
        if (q.is("POST|DELETE", "api/buzz/([^/]+)/likes?")) {
            Buzz b = s.buzz.get(q.g(1));
            if (b == null) return Resp.error(404, "404", "buzz not found");
            boolean on = q.method.equals("POST") && !q.p("method").equals("delete");
            if (on) b.likers.add(u.id); else b.likers.remove(u.id);
            b.item.addProperty("Likes", b.likers.size());
            JsonObject o = new JsonObject();
            o.addProperty("result", true);
            o.addProperty("Likes", b.likers.size());
            return Resp.ok(o);
        }
        if (q.is("GET", "api/buzz/([^/]+)/likes")) {
            Buzz b = s.buzz.get(q.g(1));
            if (b == null) return Resp.error(404, "404", "buzz not found");
            JsonArray a = new JsonArray();
            for (String id : b.likers) {
                User l = s.usersById.get(id);
                String name = l == null ? id : displayName(l);
                if (!contains(name, q.p("q"))) continue;
                JsonObject o = put(new JsonObject(), "UserId", id, "BuzzId", q.g(1), "RowKey", id, "Name", name);
                a.add(o);
            }
            return Resp.ok(a);
        }

        // ---- notifications ------------------------------------------------------------------------
        if (q.is("GET|POST", "api/noti")) {
            JsonArray a = new JsonArray();
            for (JsonObject n : u.notifications) a.add(n);
            return Resp.ok(a);
        }
        if (q.is("POST", "api/noti/read")) {
            Set<String> ids = new LinkedHashSet<>(Arrays.asList(q.p("ids").split(",")));
            for (JsonObject n : u.notifications) if (ids.contains(str(n, "RowKey"))) n.addProperty("IsRead", true);
            return ok();
        }

        // ---- library: lookups, config, consent, addresses, password, OTP, points log --------------------
        if (q.is("GET", "api/main/([a-z_]+)")) {
            JsonElement l = s.seed.getAsJsonObject("lookups").get(q.g(1));
            return l == null ? Resp.error(404, "404", "not found") : Resp.ok(l);
        }
        if (q.is("GET", "api/config/([^/]+)(/blob)?|config/([^/]+)")) {
            JsonElement c = s.seed.getAsJsonObject("config").get(q.g(1) != null ? q.g(1) : q.g(3));
            return c == null ? Resp.error(404, "404", "config not found") : Resp.ok(c);
        }
        if (q.is("GET", "api/stickerset")) return Resp.ok(s.arr("stickers"));
        if (q.is("GET", "api/consent")) return Resp.ok(u.consent == null ? new JsonObject() : u.consent);
        if (q.is("POST", "api/consent|modules/[^/]+/main/consent")) {
            u.consent = new JsonObject();
            for (Map.Entry<String, List<String>> e : q.form.entrySet()) {
                u.consent.addProperty(e.getKey().toLowerCase(Locale.ROOT), e.getValue().get(0));   // module form: termAndCondition
            }
            return Resp.ok(u.consent);
        }
        if (q.is("GET|PATCH|POST|DELETE", "api/profile/me/address(es)?|modules/[^/]+/profile/me/address(es)?")) return addresses(q, u);
        if (q.is("POST", "api/profile/me/change_password|modules/[^/]+/profile/me/change_password")) {
            if (!u.get("Password").isEmpty() && !u.get("Password").equals(q.p("current"))) {
                return Resp.error(401, "401", "invalidusernameorpassword");
            }
            if (q.p("change").length() < 4) return Resp.error(400, "400", "password too short");
            u.profile.addProperty("Password", q.p("change"));
            return ok();
        }
        if (q.is("GET|POST", "api/profile/([^/]+)/forget_password|modules/[^/]+/profile/([^/]+)/forget_password")) {
            User a = account(q.g(1) != null ? q.g(1) : q.g(2));
            if (a == null) return Resp.error(404, "404", "no such account");
            if (q.method.equals("GET")) {
                a.pendingRefcode = Integer.toString(1000 + random.nextInt(9000));
                return ok();
            }
            if (a.pendingRefcode == null || !a.pendingRefcode.equals(q.p("refcode"))) return Resp.error(409, "2091", "incorrect refcode");
            if (q.p("change").length() < 4) return Resp.error(400, "400", "password too short");
            a.pendingRefcode = null;
            a.profile.addProperty("Password", q.p("change"));
            return ok();
        }
        if (q.is("GET", "api/auth/otp")) return otp(q, u);
        if (q.is("GET", "api/auth/notiotp")) return otp(q, u);
        if (q.is("POST", "api/auth/bzbs_authen|api/auth/change_authen|api/profile/me/transfer")) {
            Resp bad = checkOtp(q, u);
            if (bad != null) return bad;
            if (!q.p("contact_number").isEmpty()) u.profile.addProperty("Contact_Number", q.p("contact_number"));
            if (!q.path.endsWith("bzbs_authen")) return Resp.ok(profile(u, q.token));
            JsonObject o = loginBody(u, q.token, "", false);
            o.add("ewallet_token", o.getAsJsonObject("detail").get("ewallet_token"));   // as ConfirmOTPModel reads it
            return Resp.ok(o);
        }
        if (q.is("POST", "api/auth/register|modules/[^/]+/auth/register|modules/[^/]+/auth/validate_register"
                + "|modules/[^/]+/auth/validate_facebook|modules/[^/]+/main/verify_register")) {
            for (String k : new String[]{"username", "email", "contact_number"}) {
                if (!q.p(k).isEmpty() && account(q.p(k)) != null) return Resp.error(409, "1409", k + " is already registered");
            }
            String mobile = q.p("contact_number").isEmpty() ? q.p("mobile") : q.p("contact_number");
            if (q.path.contains("verify")) {   // sends an OTP to the number, which register then checks
                String ref = Integer.toString(1000 + random.nextInt(9000));
                s.registerOtps.put(mobile, (str(s.settings, "otp").isEmpty() ? "123456" : str(s.settings, "otp")) + " " + ref);
                return Resp.ok(put(new JsonObject(), "refcode", ref, "contact_number", mobile));
            }
            if (q.path.contains("validate")) return ok();
            if (q.has("otp") && !(q.p("otp") + " " + q.p("refcode")).equals(s.registerOtps.remove(mobile))) {
                return Resp.error(409, "2091", "incorrect otp");
            }
            String name = q.p("username").isEmpty() ? q.p("email") : q.p("username");
            String confirm = q.has("confirmpassword") ? q.p("confirmpassword") : q.p("confirmPassword");
            if (name.isEmpty() || q.p("password").length() < 4) return Resp.error(400, "400", "username and password are required");
            if (!confirm.isEmpty() && !confirm.equals(q.p("password"))) return Resp.error(400, "400", "passwords differ");
            if (account(mobile) != null) return Resp.error(409, "1409", "contact_number is already registered");
            User a = s.login("user:" + name);
            put(a.profile, "Username", name, "Password", q.p("password"), "FirstName", q.p("firstname"),
                    "LastName", q.p("lastname"), "Email", q.p("email"), "Contact_Number", mobile, "UserType", "bzbs");
            if (q.has("idcard")) a.profile.addProperty("NationalIdCard", q.p("idcard"));
            return Resp.ok(loginBody(a, str(a.profile, "Token"), q.p("client_version"), true));
        }
        if (q.is("GET", "api/log/points")) return Resp.ok(page(u.pointLog, q.p("lastRowKey"), null));

        // ---- library: queue, stamps, wallet cards -------------------------------------------------------
        if (q.is("GET|POST|DELETE", "modules/queue/user(/queuing)?")) return queue(q, u);
        if (q.is("GET", "stamp|api/stamp")) return Resp.ok(stamps(u));
        if (q.is("POST", "stamp/create|wallet/create")) return createCard(q, u);
        if (q.is("GET", "stamp/([^/]+)/profile")) return stampProfile(q.g(1), q.p("cardId"), u);
        if (q.is("POST", "stamp/([^/]+)/renew")) {
            JsonObject c = card(u, q.p("cardId"));
            if (c == null) return Resp.error(404, "404", "card not found");
            c.addProperty("currentQuantity", 0);
            c.addProperty("expireDate", s.now() + 365L * 86400);
            return Resp.ok(c);
        }
        if (q.is("GET", "api/card")) {
            JsonArray a = new JsonArray();
            for (JsonObject c : u.cards) {
                if ((q.p("cardtype").isEmpty() || str(c, "cardType").equals(q.p("cardtype"))) && !bool(c, "inactive")) a.add(c);
            }
            return Resp.ok(a);
        }
        if (q.is("GET", "card/([^/]+)")) return cardOr404(card(u, q.g(1)));
        if (q.is("GET", "card/([^/]+)/history")) {
            JsonObject c = card(u, q.g(1));
            if (c == null) return Resp.error(404, "404", "card not found");
            JsonArray a = new JsonArray();
            for (JsonElement h : c.getAsJsonArray("history")) if (q.p("type").isEmpty() || str(h.getAsJsonObject(), "type").equals(q.p("type"))) a.add(h);
            return Resp.ok(a);
        }
        if (q.is("POST", "card/([^/]+)/inactive")) {
            JsonObject c = card(u, q.g(1));
            if (c != null) c.addProperty("inactive", true);
            return cardOr404(c);
        }
        if (q.is("GET", "wallet/balance")) return cardOr404(card(u, q.p("cardId")));
        if (q.is("GET", "wallet/paycode")) return payCode(q, u);
        if (q.is("GET", "wallet/pay_status")) {
            for (JsonObject c : u.cards) {
                if (str(c, "payCode").equals(q.p("code"))) {
                    JsonObject o = put(new JsonObject(), "code", q.p("code"), "status", str(c, "payStatus"), "balance", num(c, "balance"));
                    return Resp.ok(o);
                }
            }
            return Resp.error(404, "404", "pay code not found");
        }
        if (q.is("POST", "wallet/(addfund|topup|pay_qr|validate_initial_topup)|/?modules/[^/]+/wallet/earn|membercard/verify_authen")) {
            return walletMoney(q, u);
        }
        return Resp.error(404, "404", "no such endpoint: " + q.method + " " + q.path);
    }

    // ---- auth ------------------------------------------------------------------------------------------

    private Resp login(Req q, boolean facebook) {
        String uuid = q.p("uuid");
        if (facebook) {
            if (facebookPerson(q.p("access_token")) == null) return Resp.error(401, "401", "invalidusernameorpassword");
            uuid = "fb:" + q.p("access_token");
        } else if (q.path.endsWith("bzbs_login") && !q.p("username").isEmpty()) {
            User a = account(q.p("username"));
            if (a == null || !a.get("Password").equals(q.p("password"))) return Resp.error(401, "401", "invalidusernameorpassword");
            uuid = a.uuid;
        } else if (uuid.isEmpty()) {
            uuid = !q.p("username").isEmpty() ? "user:" + q.p("username")
                    : !q.p("contact_number").isEmpty() ? "tel:" + q.p("contact_number") : "";
        }
        if (uuid.isEmpty()) return Resp.error(400, "400", "uuid is required");
        boolean isNew = s.userByUuid(uuid) == null;
        User u = s.login(uuid);
        u.facebook = facebook;
        if (facebook && isNew) {
            User device = s.userByUuid(q.p("uuid"));
            if (device != null && device.points > 0) u.devicePoints = String.valueOf(device.points);
            u.profile.addProperty("UserType", "facebook");
            u.profile.addProperty("UserTypeName", "Facebook");
            if (device != null) u.profile.addProperty("DeviceUuid", device.uuid);
        }
        if (!q.p("device_token").isEmpty()) u.profile.addProperty("DeviceToken", q.p("device_token"));
        return Resp.ok(loginBody(u, str(u.profile, "Token"), q.p("client_version"), isNew));
    }

    /** The registered account whose username, email or contact number is key, or null. */
    private User account(String key) {
        for (User a : s.usersById.values()) {
            if (!key.isEmpty() && !a.get("Password").isEmpty()
                    && (a.get("Username").equals(key) || a.get("Email").equalsIgnoreCase(key) || a.get("Contact_Number").equals(key))) {
                return a;
            }
        }
        return null;
    }

    private JsonObject loginBody(User u, String token, String clientVersion, boolean isNew) {
        JsonObject o = put(new JsonObject(), "token", token, "userId", u.id,
                "locale", Integer.parseInt(u.get("Locale").isEmpty() ? "1054" : u.get("Locale")), "canRedeem", true,
                "uuid", u.uuid, "macAddress", "", "appId", "", "isFbUser", u.facebook, "isPremiumUser", false,
                "sponsorId", 0, "userLevel", 0, "joinDate", s.startTime, "cart_count", cartCount(u));
        boolean offer = u.facebook && !u.devicePoints.isEmpty();
        put(o, "logon_message_id", offer ? 2045 : 0,
                "logon_message", offer ? "Move " + u.devicePoints + " points from this device?" : null,
                "device_points", u.devicePoints, "updated_points", pointsEntity(u),
                "version", version(clientVersion));
        JsonObject detail = new JsonObject();
        String wallet = "w" + token;
        s.tokens.put(wallet, u);
        detail.addProperty("ewallet_token", wallet);
        o.add("detail", detail);
        JsonObject bz = put(new JsonObject(), "points", 0, "description", "", "updated_points", pointsEntity(u));
        JsonArray badges = new JsonArray();
        if (isNew && !u.badgeShown) {
            JsonObject badge = s.settings.getAsJsonObject("newbie_badge");
            u.badgeShown = true;
            s.addPoints(u, (int) num(badge, "points"), "badge", str(badge, "name"));
            bz.addProperty("points", num(badge, "points"));
            bz.add("updated_points", pointsEntity(u));
            o.add("updated_points", pointsEntity(u));
            badges.add(badge);
        }
        bz.add("badges", badges);
        o.add("buzzebees", bz);
        return o;
    }

    private JsonObject version(String clientVersion) {
        JsonObject v = new JsonObject();
        String ver = versionOf(clientVersion);
        String min = str(s.settings, "min_version");
        String latest = str(s.settings, "latest_version");
        put(v, "allow_use", bool(s.settings, "allow_use") && (min.isEmpty() || compare(ver, min) >= 0),
                "has_new_version", bool(s.settings, "has_new_version") || (!latest.isEmpty() && compare(ver, latest) < 0),
                "is_show_lockscreen", bool(s.settings, "is_show_lockscreen"),
                "is_enabled_july_2013_breaking_changes", true, "welcome_page", num(s.settings, "welcome_page"));
        return v;
    }

    private static String versionOf(String clientVersion) {
        Matcher m = Pattern.compile("(\\d+(\\.\\d+)*)\\D*$").matcher(clientVersion == null ? "" : clientVersion);
        return m.find() ? m.group(1) : "";
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int r = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != r) return Integer.compare(p, r);
        }
        return 0;
    }

    private Resp transfer(Req q, User u) {
        if (!q.p("isTransfer").equals("true")) return ok();
        User device = s.userByUuid(u.get("DeviceUuid"));
        if (device == null || device.points <= 0) return Resp.error(409, "1", "nothing to transfer");
        int pts = device.points;
        s.addPoints(device, -pts, "transfer", "Moved to " + u.id);
        s.addPoints(u, pts, "transfer", "Moved from device");
        u.devicePoints = "";
        return Resp.ok(points(u, pts));
    }

    // ---- profile ---------------------------------------------------------------------------------------

    private static final String[][] PROFILE_KEYS = {{"firstname", "FirstName"}, {"lastname", "LastName"},
            {"contact_number", "Contact_Number"}, {"email", "Email"}, {"gender", "Gender"}, {"birthdate", "BirthDate"},
            {"locale", "Locale"}, {"address", "Address"}, {"zipcode", "Zipcode"}, {"displayname", "DisplayName"},
            {"province_code", "ProvinceCode"}, {"district_code", "DistrictCode"}, {"subdistrict_code", "SubDistrictCode"},
            {"idcard", "NationalIdCard"}};

    private JsonObject profile(User u, String token) {
        JsonObject p = u.profile.deepCopy();
        p.remove("Password");
        p.remove("DeviceUuid");
        p.remove("DeviceToken");
        p.addProperty("Token", token);
        return p;
    }

    private Resp updateProfile(Req q, User u) {
        JsonObject p = u.profile;
        String gender = q.p("gender");
        if (!gender.isEmpty() && !gender.equals("male") && !gender.equals("female")) {
            return Resp.error(400, "400", "gender must be male or female");
        }
        String locale = q.p("locale");
        if (!locale.isEmpty() && !locale.equals("1054") && !locale.equals("1033")) return Resp.error(400, "400", "bad locale");
        String email = q.p("Email").isEmpty() ? q.p("email") : q.p("Email");
        if (!email.isEmpty()) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Resp.error(400, "400", "invalid email");
            for (User o : s.usersById.values()) {
                if (o != u && o.get("Email").equalsIgnoreCase(email)) return Resp.error(409, "1423", "email already used");
            }
        }
        String birth = q.p("birthdate");
        if (!birth.isEmpty() && !birth.matches("-?\\d+")) return Resp.error(400, "400", "birthdate must be epoch seconds");
        for (Map.Entry<String, List<String>> e : q.form.entrySet()) {
            String key = e.getKey(), value = e.getValue().get(0), target = key;
            for (String[] k : PROFILE_KEYS) if (k[0].equalsIgnoreCase(key)) target = k[1];
            if (key.equals("notification")) {
                p.addProperty("NotificationEnable", Boolean.parseBoolean(value));
            } else if (!key.equals("device_noti_enable") && !key.equals("device_app_id")) {
                p.addProperty(target, value);
            }
        }
        if (!birth.isEmpty()) {
            long years = (s.now() - Long.parseLong(birth)) / (365L * 86400 + 21600);
            p.addProperty("Age", String.valueOf(years));
        }
        if (q.has("FirstName") || q.has("LastName") || q.has("firstname") || q.has("lastname")) {
            String name = (u.get("FirstName") + " " + u.get("LastName")).trim();
            p.addProperty("Name", name);
            if (!q.has("DisplayName")) p.addProperty("DisplayName", name);
        }
        if (q.files.containsKey("data")) u.picture = q.files.get("data");
        p.addProperty("ModifyDate", String.valueOf(s.now()));
        return Resp.ok(profile(u, q.token));
    }

    private Resp shipping(Req q, User u) {
        String first = q.p("shippingfirstname"), last = q.p("shippinglastname"), addr = q.p("shipping_address");
        String zip = q.p("shipping_zipcode");
        if (first.isEmpty() || last.isEmpty() || addr.isEmpty() || zip.isEmpty()) {
            return Resp.error(400, "400", "Please fill in name, address and zip code.");
        }
        JsonObject p = u.profile;
        put(p, "ShippingFirstName", first, "ShippingLastName", last, "ShippingAddress", addr, "ShippingZipcode", zip,
                "ShippingProvinceCode", q.p("shipping_province_code"),
                "ShippingDistrictCode", q.p("shipping_district_code"),
                "ShippingSubDistrictCode", q.p("shipping_subdistrict_code"),
                "ShippingProvinceName", q.p("shipping_province_name"),
                "ShippingDistrictName", q.p("shipping_district_name"),
                "ShippingSubDistrictName", q.p("shipping_subdistrict_name"));
        return Resp.ok(profile(u, q.token));
    }

    private Resp addresses(Req q, User u) {
        if (q.method.equals("GET")) {
            if (!q.p("key").isEmpty()) {
                for (JsonObject a : u.addresses) if (str(a, "Key").equals(q.p("key"))) return Resp.ok(a);
                return Resp.error(404, "404", "address not found");
            }
            JsonArray a = new JsonArray();
            for (JsonObject x : u.addresses) a.add(x);
            return Resp.ok(a);
        }
        String key = q.p("key");
        JsonObject found = null;
        for (JsonObject a : u.addresses) if (str(a, "Key").equals(key)) found = a;
        if (q.method.equals("DELETE")) {
            if (found == null) return Resp.error(404, "404", "address not found");
            u.addresses.remove(found);
            return ok();
        }
        if (found == null) {
            if (q.method.equals("PATCH")) return Resp.error(404, "404", "address not found");
            found = new JsonObject();
            found.addProperty("Key", "a" + s.nextId());
            u.addresses.add(found);
        }
        for (Map.Entry<String, List<String>> e : q.form.entrySet()) {
            if (!e.getKey().equals("key")) found.addProperty(e.getKey(), e.getValue().get(0));
        }
        if (q.method.equals("PATCH")) for (JsonObject a : u.addresses) a.addProperty("IsDefault", a == found);
        return Resp.ok(found);
    }

    private JsonArray badges(User u) {
        JsonArray a = new JsonArray();
        JsonObject b = s.settings.getAsJsonObject("newbie_badge");
        if (u.badgeShown) {
            a.add(put(new JsonObject(), "RowKey", str(b, "id"), "Name", str(b, "name"), "Points", num(b, "points"),
                    "Level", num(b, "level"), "Description", str(b, "description"), "Active", true));
        }
        return a;
    }

    private static String helpCode(User u) {
        return "H" + u.id.replaceAll("\\D", "");
    }

    private String displayName(User u) {
        String n = u.get("DisplayName");
        return n.isEmpty() ? "Guest " + u.id : n;
    }

    private JsonObject pointsEntity(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("points", u.points);
        o.addProperty("time", u.pointsTime);
        return o;
    }

    /** A LikePointMarketModel / SharePointMarketModel-style "buzzebees" reply. */
    private JsonObject points(User u, int gained) {
        JsonObject o = new JsonObject();
        o.addProperty("result", true);
        if (gained != 0) {
            JsonObject bz = put(new JsonObject(), "points", gained, "description", "You got " + gained + " points",
                    "updated_points", pointsEntity(u));
            o.add("buzzebees", bz);
        }
        return o;
    }

    private static Resp ok() {
        JsonObject o = new JsonObject();
        o.addProperty("result", true);
        return Resp.ok(o);
    }

    // ---- dashboards, follow lists -------------------------------------------------------------------

    private JsonArray dashboard(String name) {
        JsonElement d = s.seed.getAsJsonObject("dashboards").get(name);
        return d == null ? new JsonArray() : d.getAsJsonArray();
    }

    private void follow(User u, String tag, boolean on) {
        if (tag.isEmpty()) return;
        if (on) u.tags.add(tag); else u.tags.remove(tag);
    }

    private Resp followResult(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("result", true);
        JsonArray tags = new JsonArray();
        for (String t : u.tags) tags.add(t);
        o.add("tags", tags);
        return Resp.ok(o);
    }

    private JsonArray categories(User u) {
        boolean en = u != null && u.get("Locale").equals("1033");
        JsonArray a = new JsonArray();
        for (JsonElement e : s.arr("categories")) {
            JsonObject c = e.getAsJsonObject();
            int id = (int) num(c, "id"), brands = 0, followed = 0;
            for (JsonElement b : s.arr("brands")) {
                if (num(b.getAsJsonObject(), "category") != id) continue;
                brands++;
                if (u != null && u.tags.contains(str(b.getAsJsonObject(), "tag"))) followed++;
            }
            JsonObject o = put(new JsonObject(), "id", id, "name", en ? str(c, "name_en") : str(c, "name_th"), "name_en", str(c, "name_en"),
                    "name_th", str(c, "name_th"), "detail", str(c, "detail"), "agencies", brands,
                    "agencyfavourites", followed, "active", true, "favourite", u != null && u.cats.contains(id));
            a.add(o);
        }
        return a;
    }

    private JsonArray agencies(Collection<String> tags, User u, String cate, int skip, int top) {
        return agencies(tags, u, cate, skip, top, "");
    }

    /** Brands (WhatSaleAgencyModel) limited to tags and/or a category ("0"/"all" = any), paged. */
    private JsonArray agencies(Collection<String> tags, User u, String cate, int skip, int top, String query) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.arr("brands")) {
            JsonObject b = e.getAsJsonObject();
            if (tags != null && !tags.contains(str(b, "tag"))) continue;
            if (cate != null && !cate.equals("0") && !cate.equals("all") && !str(b, "category").equals(cate)) continue;
            if (!contains(str(b, "name"), query) && !contains(str(b, "tag"), query)) continue;
            found.add(b);
        }
        if (cate != null) found.sort((x, y) -> str(x, "name").compareToIgnoreCase(str(y, "name")));
        JsonArray a = new JsonArray();
        for (int i = skip; i < Math.min(found.size(), skip + Math.max(1, top)); i++) {
            JsonObject b = found.get(i);
            JsonObject o = put(new JsonObject(), "CategoryID", num(b, "category"), "AgencyID", num(b, "id"), "AgencyName", str(b, "name"),
                    "AgencyImageUrl", s.base + "media/whatsale/fullicon/" + str(b, "tag") + ".png",
                    "Tag", str(b, "tag"), "IsFavourite", u != null && u.tags.contains(str(b, "tag")));
            a.add(o);
        }
        return a;
    }

    private static boolean contains(String text, String query) {
        return query == null || query.trim().isEmpty() || text.toLowerCase(Locale.ROOT).contains(query.trim().toLowerCase(Locale.ROOT));
    }

    // ---- floor plan -----------------------------------------------------------------------------------

    /** Shop floors filtered by tag list (comma separated), agency, branch and floor (-1 = any). */
    List<JsonObject> shops(String tags, long agency, long branch, long floor) {
        Set<String> wanted = new LinkedHashSet<>();
        if (tags != null) for (String t : tags.split(",")) if (!t.trim().isEmpty()) wanted.add(t.replaceAll("[{}]", "").trim());
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.arr("shops")) {
            JsonObject sh = e.getAsJsonObject();
            if (!wanted.isEmpty() && !wanted.contains(str(sh, "TagId"))) continue;
            if (agency > 0 && num(sh, "ShopId") != agency) continue;
            if (branch >= 0 && num(sh, "BranchID") != branch) continue;
            if (floor >= 0 && num(sh, "FloorID") != floor) continue;
            out.add(sh);
        }
        return out;
    }

    private JsonArray locations(List<JsonObject> shops, String center) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sh : shops) {
            JsonObject m = s.mallByBranch(num(sh, "BranchID"));
            JsonObject o = sh.deepCopy();
            put(o, "MallID", num(m, "MallID"), "MallName", str(m, "MallName"), "BranchName", str(m, "BranchName"),
                    "Latitude", m.get("Latitude").getAsDouble(), "Longtitude", m.get("Longtitude").getAsDouble());
            for (JsonElement f : m.getAsJsonArray("floors")) {
                if (num(f.getAsJsonObject(), "FloorID") == num(sh, "FloorID")) o.addProperty("FloorName", str(f.getAsJsonObject(), "FloorName"));
            }
            o.addProperty("Distance", distance(m, center));
            o.addProperty("ImgUrl", s.base + "whsimage/icon/" + str(sh, "TagId") + ".png");
            out.add(o);
        }
        out.sort((x, y) -> Double.compare(x.get("Distance").getAsDouble(), y.get("Distance").getAsDouble()));
        JsonArray a = new JsonArray();
        out.forEach(a::add);
        return a;
    }

    private Resp floors(Req q) {
        JsonObject m = s.mallByBranch(q.i("branchId", -1));
        if (m == null || num(m, "MallID") != q.i("mallId", -1)) return Resp.error(404, "404", "branch not found");
        JsonArray a = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("floors")) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            f.addProperty("MallId", num(m, "MallID"));
            f.addProperty("BranchId", num(m, "BranchID"));
            a.add(f);
        }
        return Resp.ok(a);
    }

    private JsonArray malls(String center, String query) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.arr("malls")) {
            JsonObject m = e.getAsJsonObject();
            if (contains(str(m, "MallName") + " " + str(m, "BranchName"), query)) out.add(mallView(m, center));
        }
        out.sort((x, y) -> Double.compare(x.get("Distance").getAsDouble(), y.get("Distance").getAsDouble()));
        JsonArray a = new JsonArray();
        out.forEach(a::add);
        return a;
    }

    private JsonObject mallView(JsonObject m, String center) {
        JsonObject o = m.deepCopy();
        o.remove("floors");
        o.addProperty("Distance", distance(m, center));
        o.addProperty("ImgUrl", s.base + "blob/floorplan/images/branch/" + num(m, "MallID") + "_" + num(m, "BranchID") + ".png");
        return o;
    }

    /** Kilometres from "lat,lng" to the mall (0 when no centre is given). */
    private static double distance(JsonObject m, String center) {
        String[] c = center == null ? new String[0] : center.split(",");
        if (c.length != 2) return 0;
        try {
            double la1 = Math.toRadians(Double.parseDouble(c[0])), lo1 = Math.toRadians(Double.parseDouble(c[1]));
            double la2 = Math.toRadians(m.get("Latitude").getAsDouble()), lo2 = Math.toRadians(m.get("Longtitude").getAsDouble());
            double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin((lo2 - lo1) / 2), 2);
            return Math.round(2 * 6371 * Math.asin(Math.sqrt(h)) * 100) / 100.0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Google Places text/nearby search and reverse geocode, answered from the malls nearest "location"/"latlng". */
    private Resp google(Req q) {
        // Only location or latlng and, for a text search, query are read here; key, radius, type
        // and every other parameter are ignored, whereas the Google web services answer with
        // status REQUEST_DENIED when the key is missing or invalid.
        String center = q.path.contains("geocode") ? q.p("latlng") : q.p("location");
        JsonArray results = new JsonArray();
        for (JsonElement e : malls(center, q.path.contains("textsearch") ? q.p("query") : "")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject loc = put(new JsonObject(), "lat", m.get("Latitude").getAsDouble(), "lng", m.get("Longtitude").getAsDouble());
            String name = str(m, "MallName") + " " + str(m, "BranchName");
            // Each result carries a distance field that Google's Places and Geocoding results do
            // not have. It also lacks fields those results always have, such as types.
            results.add(put(new JsonObject(), "place_id", "b" + num(m, "BranchID"), "name", name, "formatted_address", name + ", Thailand",
                    "geometry", put(new JsonObject(), "location", loc), "distance", m.get("Distance").getAsDouble()));
            // A reverse geocode here answers with the one nearest mall, named as its own formatted
            // address. Google answers a latlng lookup with address results for that point, not
            // with places.
            if (q.path.contains("geocode")) break;
        }
        return Resp.ok(put(new JsonObject(), "results", results, "status", results.size() == 0 ? "ZERO_RESULTS" : "OK"));
    }

    // ---- campaigns ------------------------------------------------------------------------------------

    private Resp campaignList(Req q, User u) {
        String config = q.p("config"), cat = q.p("cat"), agency = q.p("locationAgencyId");
        boolean knownConfig = false;
        for (JsonElement e : s.arr("campaigns")) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("Configs")) knownConfig |= c.getAsString().equals(config);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.arr("campaigns")) {
            JsonObject c = e.getAsJsonObject();
            boolean inConfig = false;
            for (JsonElement x : c.getAsJsonArray("Configs")) inConfig |= x.getAsString().equals(config);
            if (knownConfig && !inConfig) continue;
            if (!cat.isEmpty() && !str(c, "CategoryId").equals(cat)) continue;
            if (!agency.isEmpty() && !str(c, "AgencyId").equals(agency)) continue;
            if (!contains(str(c, "Name") + " " + str(c, "AgencyName") + " " + str(c, "Detail"), q.p("q"))) continue;
            found.add(c);
        }
        int skip = Math.max(0, q.has("$skip") ? q.i("$skip", 0) : q.i("skip", 0));
        int top = q.i("top", PAGE);
        JsonArray a = new JsonArray();
        for (int i = skip; i < Math.min(found.size(), skip + top); i++) a.add(listItem(found.get(i), u));
        return Resp.ok(a);
    }

    private int redeemCount(User u, JsonObject c) {
        int n = 0;
        if (u != null) for (JsonObject r : u.redeems) if (num(r, "ID") == num(c, "ID")) n++;
        return n;
    }

    /** Why this user cannot redeem the campaign now as {error id, message}, or null. */
    private String[] redeemBlock(User u, JsonObject c) {
        if (num(c, "ExpireDate") < s.now()) return new String[]{"1416", "campaign expired"};
        if (num(c, "Qty") <= 0) return new String[]{"1406", "sold out"};
        if (redeemCount(u, c) >= num(c, "RedeemMostPerPerson")) return new String[]{"1410", "redeem limit reached"};
        if (str(c, "PointType").equals("use") && u != null && u.points < num(c, "PointPerUnit")) {
            return new String[]{"1409", "not enough points"};
        }
        return null;
    }

    /** A MarketPlaceListModel row. RedeemCount, NextRedeemDate, TracesJson... are booleans there: left out. */
    private JsonObject listItem(JsonObject c, User u) {
        JsonObject o = new JsonObject();
        long now = s.now();
        o.addProperty("ID", str(c, "ID"));
        for (String k : new String[]{"Name", "AgencyName", "Type", "Caption", "PointType", "CategoryName", "Website", "FullImageUrl"}) {
            o.addProperty(k, str(c, k));
        }
        for (String k : new String[]{"AgencyId", "Qty", "RedeemMostPerPerson", "PointPerUnit", "PricePerUnit", "Discount",
                "OriginalPrice", "CategoryId", "ExpireDate"}) {
            o.addProperty(k, num(c, k));
        }
        put(o, "IsConditionPass", redeemBlock(u, c) == null, "DayProceed", (now - num(c, "StartDate")) / 86400,
                "DayRemain", Math.max(0, (num(c, "ExpireDate") - now) / 86400), "CurrentDate", now,
                "ModifyDate", s.startTime, "Rating", 0, "UserLevel", 0, "UserVisibility", 0, "RedeemMedia", 0,
                "IsSponsor", false, "Extra", "", "IsCheckUserCampaignPermission", false, "HasCrossApp", false,
                "CategorySequence", 0, "ParentCategoryId", "", "RankVote", "0", "Vote", 0,
                "Like", num(c, "PeopleLike"), "OtherPointPerUnit", 0);
        return o;
    }

    /** The MarketPlaceDetailModel of a campaign, as the user sees it. */
    private JsonObject detail(JsonObject c, User u, boolean related) {
        JsonObject o = listItem(c, u);
        long id = num(c, "ID");
        o.addProperty("AgencyID", str(c, "AgencyId"));
        o.addProperty("CategoryID", str(c, "CategoryId"));
        for (String k : new String[]{"Detail", "Condition", "Location", "StartDate", "PeopleLike", "ItemCountSold"}) o.add(k, c.get(k));
        put(o, "TermsAndConditions", str(c, "Condition"), "ReferenceCode", "C" + id, "Quantity", num(c, "Qty"),
                "PeopleDislike", 0, "Under18", false, "Delivered", bool(c, "Delivered"), "StatusID", 1,
                "Buzz", thread("campaign:" + id).size(), "AgencyAddress", "", "AgencyCity", "Bangkok",
                "AgencyCountry", "Thailand", "AgencyZipCode", "", "AgencyTel", "02-000-0000", "AgencyWebsite", "",
                "FanPageId", "", "ExpireIn", Math.max(0, num(c, "ExpireDate") - s.now()),
                "IsSpecificPrintVoucher", false, "VoucherExpireDate", num(c, "ExpireDate"),
                "LocationAgencyId", num(c, "AgencyId"), "NextRedeemDate", 0, "RedeemCount", redeemCount(u, c));
        String[] why = redeemBlock(u, c);
        put(o, "ConditionAlert", why == null ? "" : why[1], "IsLike", u != null && u.likedCampaigns.contains(id),
                "IsFavourite", u != null && u.savedCampaigns.contains(id), "Barcode", "", "MinutesValidAfterUsed", 0,
                "CustomInput", "", "CustomCaption", "", "InterfaceDisplay", "api", "SoldOutDate", 0);
        JsonArray pics = new JsonArray();
        for (int i = 1; i <= 2; i++) {
            JsonObject pic = put(new JsonObject(), "ID", id * 10 + i, "CampaignID", id, "ImageUrl", s.base + "blob/campaigns/" + id + "_" + i,
                    "FullImageUrl", s.base + "blob/campaigns/" + id + "_" + i, "Sequence", i, "Caption", "");
            pics.add(pic);
        }
        o.add("Pictures", pics);
        if (u != null) {
            for (String k : new String[]{"ShippingFirstName", "ShippingLastName", "ShippingAddress", "ShippingZipcode"}) o.addProperty(k, u.get(k));
        }
        if (related) {
            JsonArray rel = new JsonArray();
            for (JsonElement e : s.arr("campaigns")) {
                JsonObject x = e.getAsJsonObject();
                if (num(x, "ID") != id && num(x, "CategoryId") == num(c, "CategoryId")) rel.add(listItem(x, u));
            }
            o.add("Related", rel);
        }
        return o;
    }

    private JsonArray menu(boolean withCampaigns) {
        JsonArray a = new JsonArray();
        Set<Long> seen = new LinkedHashSet<>();
        for (JsonElement e : s.arr("campaigns")) {
            JsonObject c = e.getAsJsonObject();
            long cat = num(c, "CategoryId");
            if (!seen.add(cat)) continue;
            JsonObject o = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement x : s.arr("campaigns")) if (num(x.getAsJsonObject(), "CategoryId") == cat) list.add(listItem(x.getAsJsonObject(), null));
            put(o, "id", String.valueOf(cat), "name", str(c, "CategoryName"), "name_en", str(c, "CategoryName"),
                    "name_th", str(c, "CategoryName"), "count", String.valueOf(list.size()), "mode", "cat",
                    "list_config", "campaign_bzbs", "image_url", s.base + "blob/campaigncat/" + cat);
            if (withCampaigns) o.add("campaigns", list);
            a.add(o);
        }
        return a;
    }

    private Resp like(Req q, User u) {
        JsonObject c = s.campaign(q.g(1));
        if (c == null) return Resp.error(404, "404", "campaign not found");
        long id = num(c, "ID");
        boolean on = q.method.equals("POST");
        boolean changed = on ? u.likedCampaigns.add(id) : u.likedCampaigns.remove(id);
        if (changed) c.addProperty("PeopleLike", num(c, "PeopleLike") + (on ? 1 : -1));
        int gained = 0;
        if (on && u.likePointsGiven.add(id)) {
            gained = (int) num(s.settings, "like_points");
            s.addPoints(u, gained, "like", str(c, "Name"));
        }
        JsonObject o = points(u, gained);
        o.addProperty("Like", on ? 1 : 0);
        o.addProperty("PeopleLike", num(c, "PeopleLike"));
        return Resp.ok(o);
    }

    private Resp redeem(Req q, User u) {
        JsonObject c = s.campaign(q.g(1));
        if (c == null) return Resp.error(404, "404", "campaign not found");
        String[] why = redeemBlock(u, c);
        if (why != null) return Resp.error(409, why[0], why[1]);
        if (bool(c, "Delivered") && q.p("address").isEmpty() && u.get("ShippingAddress").isEmpty()) {
            return Resp.error(400, "400", "address is required");
        }
        int cost = (int) num(c, "PointPerUnit");
        int delta = str(c, "PointType").equals("get") ? cost : -cost;
        s.addPoints(u, delta, "redeem", str(c, "Name"));
        c.addProperty("Qty", num(c, "Qty") - 1);
        c.addProperty("ItemCountSold", num(c, "ItemCountSold") + 1);
        String n = s.nextId();
        JsonObject r = put(new JsonObject(), "ID", num(c, "ID"), "Type", Integer.parseInt(str(c, "Type")), "Name", str(c, "Name"),
                "RedeemKey", "r" + n, "Serial", "S" + n, "ItemNumber", redeemCount(u, c) + 1, "RedeemDate", s.now(),
                "CurrentDate", s.now(), "IsUsed", false, "UsedDate", 0, "IsNotAutoUse", true,
                "ExpireIn", Math.max(0, num(c, "ExpireDate") - s.now()), "VoucherExpireDate", num(c, "ExpireDate"),
                "InterfaceDisplay", "api", "PointType", str(c, "PointType"), "PointPerUnit", cost,
                "Delivered", bool(c, "Delivered"), "IsShipped", false,
                "ShippedStatus", bool(c, "Delivered") ? "waiting" : "", "ParcelNo", "", "Barcode", "S" + n,
                "AgencyID", num(c, "AgencyId"), "AgencyName", str(c, "AgencyName"),
                "FullImageUrl", str(c, "FullImageUrl"),
                "PrivilegeMessage", "Show code S" + n + " at " + str(c, "AgencyName"), "IsWinner", false,
                "HasWinner", false, "IsInstalledApp", false, "IsConditionPass", true,
                "Address", q.p("address").isEmpty() ? u.get("ShippingAddress") : q.p("address"),
                "Zipcode", q.p("zipcode"));
        String wallet = q.p("walletcard").isEmpty() ? q.p("walletCard") : q.p("walletcard");   // the member-card redeem sends walletCard
        if (!wallet.isEmpty()) r.addProperty("WalletCard", wallet);
        u.redeems.add(0, r);
        JsonObject o = confirm(r);
        JsonObject pts = points(u, Math.max(0, delta));   // a points toast only for points gained
        if (pts.has("buzzebees")) o.add("buzzebees", pts.get("buzzebees"));
        o.addProperty("AdsMessage", "");
        return Resp.ok(o);
    }

    /** The ConfirmOnDialogRedeemModel of a redeem row. */
    private JsonObject confirm(JsonObject r) {
        JsonObject o = put(new JsonObject(), "CampaignId", num(r, "ID"), "ItemNumber", num(r, "ItemNumber"), "Serial", str(r, "Serial"),
                "PrivilegeMessage", str(r, "PrivilegeMessage"),
                "UsedDate", bool(r, "IsUsed") ? num(r, "UsedDate") : 0, "CurrentDate", s.now(),
                "RedeemCount", num(r, "ItemNumber"), "UseCount", bool(r, "IsUsed") ? 1 : 0,
                "ExpireIn", num(r, "ExpireIn"), "RedeemKey", str(r, "RedeemKey"));
        return o;
    }

    private Resp useCampaign(String campaignId, String redeemKey, User u) {
        for (JsonObject r : u.redeems) {
            boolean match = redeemKey != null ? str(r, "RedeemKey").equals(redeemKey) : str(r, "ID").equals(campaignId) && !bool(r, "IsUsed");
            if (!match) continue;
            if (!bool(r, "IsUsed")) {
                r.addProperty("IsUsed", true);
                r.addProperty("UsedDate", s.now());
            }
            return Resp.ok(confirm(r));
        }
        return Resp.error(404, "404", "nothing to use");
    }

    private Resp verify(String campaignId, User u) {
        for (JsonObject r : u.redeems) {
            if (str(r, "ID").equals(campaignId) && !bool(r, "IsInstalledApp")) {
                r.addProperty("IsInstalledApp", true);
                r.addProperty("InstalledAppDate", s.now());
                return Resp.ok(points(u, 0));
            }
        }
        return Resp.error(409, "1417", "nothing to verify");
    }

    private Resp winner(String campaignId, User u) {
        for (JsonObject r : u.redeems) {
            if (!str(r, "ID").equals(campaignId)) continue;
            JsonObject o = put(new JsonObject(), "Serial", str(r, "Serial"), "HasWinner", bool(r, "HasWinner"), "IsWinner", bool(r, "IsWinner"),
                    "WinnerMessage", bool(r, "HasWinner") ? "" : "The draw has not been made yet.");
            return Resp.ok(o);
        }
        return Resp.error(404, "404", "no entry for this campaign");
    }

    private Resp purchases(Req q, User u) {
        List<JsonObject> found = new ArrayList<>();
        String config = q.p("config"), mode = q.p("mode");
        for (JsonObject r : u.redeems) {
            if (mode.equals("uninstall")) {
                if (num(r, "Type") == 6 && !bool(r, "IsInstalledApp")) found.add(r);
            } else if (config.equals("purchase_not_use") ? !bool(r, "IsUsed") : !config.equals("purchase_used") || bool(r, "IsUsed")) {
                found.add(r);
            }
        }
        int skip = Math.max(0, q.i("skip", 0));
        JsonArray a = new JsonArray();
        for (int i = skip; i < Math.min(found.size(), skip + PAGE); i++) a.add(found.get(i));
        return Resp.ok(a);
    }

    private int cartCount(User u) {
        int n = 0;
        for (int v : u.cart.values()) n += v;
        return n;
    }

    private Resp cart(User u, JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("cart_count", cartCount(u));
        if (c != null) {
            JsonObject e = put(new JsonObject(), "CampaignId", num(c, "ID"), "Name", str(c, "Name"), "Quantity", u.cart.get(str(c, "ID")),
                    "PricePerUnit", num(c, "PricePerUnit"), "PointPerUnit", num(c, "PointPerUnit"),
                    "FullImageUrl", str(c, "FullImageUrl"));
            o.add("campaign", e);
        }
        return Resp.ok(o);
    }

    private final Set<String> shared = new LinkedHashSet<>();

    private Resp share(Req q, User u) {
        String post = q.p("post_id");
        if (post.isEmpty()) return Resp.error(400, "400", "post_id is required");
        int gained = shared.add(u.id + "|" + post) ? (int) num(s.settings, "share_points") : 0;
        s.addPoints(u, gained, "share", post);
        JsonObject o = points(u, gained);
        o.addProperty("id", post);
        o.addProperty("condition", true);
        return Resp.ok(o);
    }

    // ---- buzz -------------------------------------------------------------------------------------------

    private List<JsonObject> thread(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (String key : s.threads.getOrDefault(name, new ArrayList<>())) {
            Buzz b = s.buzz.get(key);
            if (b != null) out.add(b.item);
        }
        return out;
    }

    /** The items after lastRowKey (or from the start), BUZZ_PAGE of them, as the user sees them. */
    private JsonArray page(List<JsonObject> items, String lastRowKey, User u) {
        int start = lastRowKey == null || lastRowKey.isEmpty() ? 0 : after(items, "RowKey", lastRowKey, items.size());
        JsonArray a = new JsonArray();
        for (int i = start; i < Math.min(items.size(), start + BUZZ_PAGE); i++) a.add(u == null ? items.get(i) : view(items.get(i), u));
        return a;
    }

    /** The index after the item whose field holds key; otherwise when none does. */
    private static int after(List<JsonObject> items, String field, String key, int otherwise) {
        for (int i = items.size() - 1; i >= 0; i--) if (str(items.get(i), field).equals(key)) return i + 1;
        return otherwise;
    }

    private JsonObject view(JsonObject item, User u) {
        JsonObject o = item.deepCopy();
        Buzz b = s.buzz.get(str(item, "BuzzKey"));
        if (b != null) {
            put(o, "IsLiked", b.likers.contains(u.id), "Likes", b.likers.size(), "CommentCount", b.comments.size());
        }
        return o;
    }

    private boolean helpAllowed(Req q, User u) {
        return q.groups.length < 2 || q.g(1) == null || q.g(1).equals(u.id) || q.g(1).equals(helpCode(u));
    }

    private JsonObject post(Req q, User u, String thread) {
        String message = q.p("message");
        if (message.trim().isEmpty() && q.files.isEmpty() && q.p("sticker").isEmpty()) return null;
        JsonObject b = s.newBuzz(thread, u.id, displayName(u), message);
        b.addProperty("Sticker", q.p("sticker"));
        keepImage(q, b);
        return b;
    }

    /** Keeps an attached picture (file "source") where the buzz's ImageUrl points. */
    private void keepImage(Req q, JsonObject b) {
        if (!q.files.containsKey("source")) return;
        String path = "blob/buzz/" + str(b, "BuzzKey") + ".png";
        s.blobs.put(path, q.files.get("source"));
        put(b, "ImageUrl", s.base + path, "Width", 64, "Height", 64);
    }

    private Resp buzzGet(String key, User u) {
        Buzz b = s.buzz.get(key);
        return b == null ? Resp.error(404, "404", "buzz not found") : Resp.ok(view(b.item, u));
    }

    private Resp comment(Req q, User u) {
        String key = q.groups.length > 1 && q.g(1) != null ? q.g(1) : q.p("rowkey");
        Buzz b = s.buzz.get(key);
        if (b == null) return Resp.error(404, "404", "buzz not found");
        if (key.startsWith("f-") && !key.startsWith("f-" + u.id + "_")) return Resp.error(403, "403", "forbidden");
        if (q.p("message").trim().isEmpty() && q.files.isEmpty()) return Resp.error(400, "400", "message is required");
        JsonObject c = s.buzzItem(key + "_c" + s.nextId(), u.id, displayName(u), q.p("message"), s.nextId());
        c.addProperty("IsReply", true);
        keepImage(q, c);
        s.buzz.put(str(c, "BuzzKey"), new Buzz(c));
        b.comments.add(c);
        b.item.addProperty("CommentCount", b.comments.size());
        return Resp.ok(view(c, u));
    }

    // ---- library: OTP, queue, stamps, wallet --------------------------------------------------------------

    private Resp otp(Req q, User u) {
        if (!q.path.endsWith("notiotp") && !q.p("contact_number").matches("0\\d{8,9}")) return Resp.error(409, "2092", "bad phone number");
        u.pendingOtp = str(s.settings, "otp").isEmpty() ? "123456" : str(s.settings, "otp");
        u.pendingRefcode = Integer.toString(1000 + random.nextInt(9000));
        JsonObject o = put(new JsonObject(), "refcode", u.pendingRefcode, "expiredate", s.now() + 300, "contact_number", q.p("contact_number"));
        return Resp.ok(o);
    }

    private Resp checkOtp(Req q, User u) {
        if (u.pendingOtp == null || !u.pendingOtp.equals(q.p("otp")) || !u.pendingRefcode.equals(q.p("refcode"))) {
            return Resp.error(409, "2091", "incorrect otp");
        }
        u.pendingOtp = null;
        return null;
    }

    private Resp queue(Req q, User u) {
        if (q.method.equals("POST")) {
            JsonObject o = put(new JsonObject(), "RowKey", "q" + s.nextId(), "date", q.p("date"), "number", u.queue.size() + 1, "status", "waiting");
            for (Map.Entry<String, List<String>> e : q.form.entrySet()) o.addProperty(e.getKey(), e.getValue().get(0));
            u.queue.add(o);
            return Resp.ok(o);
        }
        if (q.method.equals("DELETE")) {
            boolean removed = u.queue.removeIf(x -> str(x, "RowKey").equals(q.p("row")));
            return removed ? ok() : Resp.error(404, "404", "queue not found");
        }
        if (q.path.endsWith("queuing")) return Resp.ok(u.queue.isEmpty() ? new JsonObject() : u.queue.get(u.queue.size() - 1));
        JsonArray a = new JsonArray();
        for (JsonObject x : u.queue) if (q.p("date").isEmpty() || str(x, "date").equals(q.p("date"))) a.add(x);
        return Resp.ok(a);
    }

    private JsonObject card(User u, String id) {
        for (JsonObject c : u.cards) if (str(c, "cardId").equals(id)) return c;
        return null;
    }

    private static Resp cardOr404(JsonObject c) {
        return c == null ? Resp.error(404, "404", "card not found") : Resp.ok(c);
    }

    private JsonArray stamps(User u) {
        JsonArray a = new JsonArray();
        for (JsonElement e : s.arr("stamps")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("currentQuantity", 0);
            o.addProperty("cardId", "");
            for (JsonObject c : u.cards) {
                if (str(c, "issuer").equals(str(o, "issuer")) && str(c, "cardType").equals("stamp")) {
                    o.addProperty("cardId", str(c, "cardId"));
                    o.addProperty("currentQuantity", num(c, "currentQuantity"));
                }
            }
            a.add(o);
        }
        return a;
    }

    private Resp createCard(Req q, User u) {
        boolean stamp = q.path.startsWith("stamp");
        String issuer = q.p("issuer");
        if (stamp && s.find("stamps", "issuer", issuer) == null) return Resp.error(404, "404", "unknown issuer");
        if (u.get("Contact_Number").isEmpty()) return Resp.error(409, "1202", "mobile number not confirmed");
        for (JsonObject c : u.cards) {
            if (str(c, "issuer").equals(issuer) && str(c, "cardType").equals(stamp ? "stamp" : "wallet") && !bool(c, "inactive")) return Resp.ok(c);
        }
        JsonObject c = put(new JsonObject(), "cardId", "c" + s.nextId(), "cardType", stamp ? "stamp" : "wallet", "issuer", issuer, "balance", 0,
                "currentQuantity", 0, "expireDate", s.now() + 365L * 86400, "imei", q.p("imei"),
                "history", new JsonArray());
        u.cards.add(c);
        return Resp.ok(c);
    }

    private Resp stampProfile(String stampId, String cardId, User u) {
        JsonObject st = s.find("stamps", "stampId", stampId);
        if (st == null) return Resp.error(404, "404", "stamp not found");
        JsonObject o = st.deepCopy();
        JsonObject c = card(u, cardId);
        put(o, "cardId", cardId, "currentQuantity", c == null ? 0 : num(c, "currentQuantity"),
                "expireDate", c == null ? 0 : num(c, "expireDate"));
        JsonArray camps = new JsonArray(), promotions = new JsonArray(), others = new JsonArray();
        for (JsonElement e : s.arr("campaigns")) {
            JsonObject x = e.getAsJsonObject();
            if (str(x, "AgencyName").toLowerCase(Locale.ROOT).replace(" ", "").equals(str(st, "issuer"))) {
                JsonObject k = put(new JsonObject(), "id", str(x, "ID"), "img_url", str(x, "FullImageUrl"), "qty", num(st, "maxQuantity"));
                camps.add(k);
                promotions.add(put(new JsonObject(), "id", str(x, "ID"), "image_url", str(x, "FullImageUrl"), "line1", str(x, "Name")));
            }
        }
        for (JsonElement e : stamps(u)) if (!str(e.getAsJsonObject(), "stampId").equals(stampId)) others.add(e);   // the user's other stamp cards
        put(o, "campaigns", camps, "otherPromotions", promotions, "otherStamps", others);
        return Resp.ok(o);
    }

    private Resp payCode(Req q, User u) {
        JsonObject c = card(u, q.p("cardId"));
        if (c == null) return Resp.error(404, "404", "card not found");
        String code = String.format("%012d", Math.abs(random.nextLong()) % 1000000000000L);
        c.addProperty("payCode", code);
        c.addProperty("payStatus", "waiting");
        JsonObject o = put(new JsonObject(), "code", code, "cardId", str(c, "cardId"), "expireIn", 300, "balance", num(c, "balance"));
        return Resp.ok(o);
    }

    private Resp walletMoney(Req q, User u) {
        if (q.path.endsWith("verify_authen")) return ok();
        String cardId = !q.p("cardId").isEmpty() ? q.p("cardId") : q.p("walletcard");
        for (JsonObject c : u.cards) {
            if (cardId.isEmpty() && str(c, "cardType").equals("wallet") && !bool(c, "inactive")
                    && (q.p("issuer").isEmpty() || str(c, "issuer").equals(q.p("issuer")))) cardId = str(c, "cardId");
        }
        return topup(q, u, cardId);
    }

    /** Adds (or, for pay_qr, takes) money on a wallet card, or stamps on a stamp card ("earn"). */
    private Resp topup(Req q, User u, String cardId) {
        JsonObject c = card(u, cardId);
        if (c == null) return Resp.error(409, "2100", "wallet not found");
        if (!q.p("otp").isEmpty() || !q.p("refcode").isEmpty()) {
            Resp bad = checkOtp(q, u);
            if (bad != null) return bad;
        }
        double amount = 0;
        JsonElement prepaid = q.path.endsWith("wallet/topup") ? s.seed.getAsJsonObject("topupCodes").get(q.p("code")) : null;
        if (q.path.endsWith("wallet/topup") && (prepaid == null || !usedTopupCodes.add(q.p("code")))) {
            return Resp.error(409, "2101", "invalid top-up code");
        }
        try {
            amount = prepaid != null ? prepaid.getAsDouble() : Double.parseDouble(q.p("amount").isEmpty() ? "0" : q.p("amount"));
        } catch (NumberFormatException e) {
            return Resp.error(400, "400", "bad amount");
        }
        if (q.path.endsWith("validate_initial_topup")) return ok();
        boolean product = q.path.startsWith("api/campaign/");   // a top-up product paid from the wallet to dest
        if (product) {
            JsonObject camp = s.campaign(q.path.split("/")[2]);
            if (camp == null) return Resp.error(404, "404", "campaign not found");
            if (q.p("dest").equals("bank") ? q.p("bank_account").isEmpty() : q.p("contact_number").isEmpty()) {
                return Resp.error(400, "400", "destination is required");
            }
            amount = num(camp, "PricePerUnit");
        }
        if (str(c, "cardType").equals("stamp")) {
            c.addProperty("currentQuantity", num(c, "currentQuantity") + Math.max(1, q.i("quantity", 1)));
        } else {
            double delta = q.path.endsWith("pay_qr") || product ? -amount : amount;
            if (c.get("balance").getAsDouble() + delta < 0) return Resp.error(409, "4025", "not enough balance");
            c.addProperty("balance", c.get("balance").getAsDouble() + delta);
            c.addProperty("payStatus", "success");
        }
        JsonObject h = put(new JsonObject(), "type", q.path.replaceAll(".*/", ""), "amount", amount, "date", s.now(), "dest", q.p("dest"));
        c.getAsJsonArray("history").add(h);
        return Resp.ok(c);
    }

    // ---- images and share page ------------------------------------------------------------------------

    private Resp picture(Req q) {
        Matcher m = Pattern.compile("api/profile/([^/]+)/picture.*").matcher(q.path);
        if (m.matches()) {
            User owner = m.group(1).equals("me") ? s.userByToken(q.token) : s.usersById.get(m.group(1));
            if (owner != null && owner.picture != null) return new Resp(200, "image/jpeg", owner.picture);
        }
        return Resp.png(StubServer.png(q.path));
    }

    private Resp ogPage(String id) {
        JsonObject c = s.campaign(id);
        if (c == null) return Resp.error(404, "404", "campaign not found");
        return Resp.html(str(c, "Name"), "<meta property=\"og:title\" content=\"" + StubServer.esc(str(c, "Name")) + "\">"
                + "<meta property=\"og:image\" content=\"" + s.base + "blob/campaigns/" + id + "\"><p>"
                + StubServer.esc(str(c, "Detail")) + "</p>");
    }

    // =============================================================================================
    // Graph (Facebook): the person of an access token, the page, its feed, comments and likes
    // =============================================================================================

    private Resp graph(Req q) {
        JsonObject fb = s.seed.getAsJsonObject("facebook");
        JsonObject me = facebookPerson(q.p("access_token"));
        JsonObject page = fb.getAsJsonObject("page");
        if (q.is("GET", "graph/me")) return me == null ? graphError("Invalid OAuth access token.") : Resp.ok(put(new JsonObject(), "id", str(me, "id"), "name", str(me, "name")));
        if (q.is("GET", "graph/([^/]+)") && q.g(1).equals(str(page, "id"))) return Resp.ok(page);
        if (q.is("GET", "graph/([^/]+)/feed") && q.g(1).equals(str(page, "id"))) {
            // The feed is served whether or not access_token names a known person, while Graph
            // refuses a request that carries no valid access token.
            List<JsonObject> posts = new ArrayList<>();
            for (JsonElement e : fb.getAsJsonArray("posts")) posts.add(e.getAsJsonObject());
            int start = after(posts, "id", q.p("__paging_token"), 0);
            int end = Math.min(posts.size(), start + q.i("limit", PAGE));
            JsonArray data = new JsonArray();
            for (JsonObject post : posts.subList(start, end)) {
                Set<String> likes = s.graphLikes.getOrDefault(str(post, "object_id"), new LinkedHashSet<>());
                JsonObject row = post.deepCopy();
                row.add("from", put(new JsonObject(), "id", str(page, "id"), "name", str(page, "name")));
                row.add("likes", put(new JsonObject(), "summary", put(new JsonObject(), "total_count", likes.size(),
                        "has_liked", me != null && likes.contains(str(me, "id")))));
                row.add("comments", put(new JsonObject(), "summary", put(new JsonObject(), "total_count",
                        s.graphComments.getOrDefault(str(post, "id"), new ArrayList<>()).size())));
                data.add(row);
            }
            // As Graph does, every page with posts links the next one; the page after the last is empty.
            JsonObject paging = new JsonObject();
            if (end > start) {
                JsonObject last = posts.get(end - 1);
                paging.addProperty("next", s.base + "graph/" + q.g(1) + "/feed?limit=" + q.i("limit", PAGE)
                        + "&until=" + str(last, "created_time") + "&__paging_token=" + str(last, "id"));
            }
            return Resp.ok(data.size() == 0 ? put(new JsonObject(), "data", data) : put(new JsonObject(), "data", data, "paging", paging));
        }
        if (q.is("GET|POST", "graph/([^/]+)/comments")) {
            List<JsonObject> comments = s.graphComments.computeIfAbsent(q.g(1), k -> new ArrayList<>());
            if (q.method.equals("POST")) {
                if (me == null) return graphError("An active access token must be used to query information about the current user.");
                if (q.p("message").isEmpty()) return graphError("(#100) Missing message or attachment");
                JsonObject c = put(new JsonObject(), "id", q.g(1) + "_" + s.nextId(), "message", q.p("message"),
                        "from", put(new JsonObject(), "id", str(me, "id"), "name", str(me, "name")),
                        "created_time", java.time.Instant.now().toString(), "like_count", 0, "user_likes", false, "can_like", true);
                comments.add(c);
                return Resp.ok(put(new JsonObject(), "id", str(c, "id")));
            }
            // Reading comments needs no access token here; Graph requires one for this call as
            // well.
            int start = after(comments, "id", q.p("after"), 0);
            JsonArray data = new JsonArray();
            for (JsonObject c : comments.subList(start, Math.min(comments.size(), start + q.i("limit", PAGE)))) data.add(c);
            JsonObject paging = new JsonObject();
            // Only an after cursor is given. Graph's cursor paging also gives a before cursor, and
            // a next link while more comments follow.
            if (data.size() > 0) paging.add("cursors", put(new JsonObject(), "after", str(data.get(data.size() - 1).getAsJsonObject(), "id")));
            return Resp.ok(put(new JsonObject(), "data", data, "paging", paging));
        }
        if (q.is("POST|DELETE", "graph/([^/]+)/likes")) {
            if (me == null) return graphError("An active access token must be used to query information about the current user.");
            Set<String> likes = s.graphLikes.computeIfAbsent(q.g(1), k -> new LinkedHashSet<>());
            if (q.method.equals("POST")) likes.add(str(me, "id"));
            else likes.remove(str(me, "id"));
            return Resp.ok(put(new JsonObject(), "success", true));
        }
        return graphError("Unsupported request: " + q.method + " " + q.path);
    }

    /** The person of data.json's facebook.people whose token this is, or null. */
    private JsonObject facebookPerson(String token) {
        for (JsonElement e : s.seed.getAsJsonObject("facebook").getAsJsonArray("people")) {
            if (!token.isEmpty() && str(e.getAsJsonObject(), "token").equals(token)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Graph's error body, as the SDK reads it. */
    private static Resp graphError(String message) {
        // Every error here carries code 190, the one Graph uses for an invalid or expired token.
        // Graph itself gives other codes for other errors, such as 100 for a missing message (as
        // the "(#100)" in that message shows) and 2500 when no active access token is used.
        JsonObject e = put(new JsonObject(), "message", message, "type", "OAuthException", "code", 190);
        return Resp.json(400, put(new JsonObject(), "error", e));
    }

    // =============================================================================================
    // Promotion service: ciservice/index.php?c=sale_controller&m=...
    // =============================================================================================

    Resp promo(Req q) {
        String m = q.p("m");
        switch (m) {
            case "cate_list":
            case "groupcate_list": {
                JsonArray items = new JsonArray();
                for (JsonElement e : s.arr("categories")) {
                    JsonObject c = e.getAsJsonObject(), o = new JsonObject();
                    put(o, "cate_id", str(c, "id"), "thai_name", str(c, "name_th"), "eng_name", str(c, "name_en"));
                    items.add(o);
                }
                return Resp.ok(promoBody(items, 1, items.size(), null));
            }
            case "tag_list": {
                JsonArray items = new JsonArray();
                for (JsonElement e : s.arr("brands")) {
                    JsonObject b = e.getAsJsonObject(), o = new JsonObject();
                    if (!q.p("type").isEmpty() && !str(b, "category").equals(q.p("type"))) continue;
                    put(o, "tag_id", str(b, "tag"), "brand_name", str(b, "name"),
                            "logo_name", str(b, "tag") + ".png");
                    items.add(o);
                }
                return Resp.ok(promoBody(items, 1, items.size(), null));
            }
            case "v2sale_list_page":
            case "v2sale_search_list_page":
            case "sale_list_page_tag":
            case "sale_list_page_cate_and_tag":
                return saleList(q, m);
            case "sale_detail": {
                JsonObject sale = s.find("sales", "sale_id", q.p("saleid"));
                if (sale == null) return Resp.error(404, "404", "sale not found");
                JsonArray items = new JsonArray();
                items.add(saleDetail(sale));
                return Resp.ok(promoBody(items, 1, 1, null));
            }
            default:
                return Resp.error(404, "404", "unknown method m=" + m);
        }
    }

    private Resp saleList(Req q, String m) {
        int page = Math.max(1, q.i("page", 1));
        Set<Integer> cats = new LinkedHashSet<>();
        Set<String> tags = new LinkedHashSet<>();
        String cate = q.p("cate");
        if (m.equals("sale_list_page_tag")) {
            addTags(tags, cate);
        } else {
            for (String c : cate.replaceAll("[{}]", "").split(",")) if (c.trim().matches("\\d+")) cats.add(Integer.valueOf(c.trim()));
        }
        if (m.equals("sale_list_page_cate_and_tag")) addTags(tags, q.p("tag"));
        String search = m.equals("v2sale_search_list_page") ? q.p("search") : "";
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.arr("sales")) {
            JsonObject sale = e.getAsJsonObject();
            JsonObject brand = s.brandByTag(str(sale, "tag"));
            if (!cats.isEmpty() && !cats.contains((int) num(sale, "category"))) continue;
            if (!tags.isEmpty() && !tags.contains(str(sale, "tag"))) continue;
            if (m.equals("sale_list_page_tag") && tags.isEmpty()) continue;
            if (!contains(str(sale, "title") + " " + str(sale, "detail") + " " + str(brand, "name"), search)) continue;
            found.add(sale);
        }
        JsonArray items = pageOf(found, page);
        JsonObject body = promoBody(items, page, found.size(), page == 1 && cats.isEmpty() && tags.isEmpty() && search.isEmpty() ? s.arr("recommend") : null);
        if (m.equals("sale_list_page_tag")) body.add("favorite_item", items);
        if (!q.p("favorite").isEmpty()) {
            Set<String> fav = new LinkedHashSet<>();
            addTags(fav, q.p("favorite"));
            List<JsonObject> followed = new ArrayList<>();
            for (JsonElement e : s.arr("sales")) if (fav.contains(str(e.getAsJsonObject(), "tag"))) followed.add(e.getAsJsonObject());
            body.add("favorite_item", pageOf(followed, page));
        }
        return Resp.ok(body);
    }

    private static void addTags(Set<String> into, String list) {
        for (String t : list.split(",")) {
            String x = t.replaceAll("[{}\\[\\]\"]", "").trim();
            if (!x.isEmpty()) into.add(x);
        }
    }

    private JsonArray pageOf(List<JsonObject> sales, int page) {
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * PROMO_PAGE; i < Math.min(sales.size(), page * PROMO_PAGE); i++) a.add(saleItem(sales.get(i)));
        return a;
    }

    private JsonObject promoBody(JsonArray items, int page, int total, JsonArray recommend) {
        JsonObject o = put(new JsonObject(), "code", 0, "msg", "success", "page", String.valueOf(page), "total", String.valueOf(total));
        JsonArray rec = new JsonArray();
        if (recommend != null) {
            for (JsonElement e : recommend) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                r.addProperty("full_image_banner", str(r, "image_banner"));
                rec.add(r);
            }
        }
        o.add("recommend_sale", rec);
        o.add("item", items);
        return o;
    }

    private JsonObject saleItem(JsonObject sale) {
        JsonObject o = put(new JsonObject(), "sale_id", str(sale, "sale_id"), "title", str(sale, "title"), "date", str(sale, "date"),
                "location", str(sale, "location"), "category", "{" + num(sale, "category") + "}", "status", "1",
                "logo_name", str(sale, "tag") + ".png",
                "sale_image_name", sale.getAsJsonArray("images").get(0).getAsString(), "width", "600",
                "height", "400");
        return o;
    }

    private JsonObject saleDetail(JsonObject sale) {
        JsonObject o = saleItem(sale);
        put(o, "tag", str(sale, "tag"), "detail", str(sale, "detail"),
                "share_url", s.base + "pages/sale_" + str(sale, "sale_id") + ".html");
        List<String> names = new ArrayList<>();
        for (JsonElement e : sale.getAsJsonArray("images")) names.add(e.getAsString());
        o.addProperty("list_sale_image_name", String.join(", ", names));
        JsonArray group = new JsonArray();
        JsonObject b = s.brandByTag(str(sale, "tag"));
        if (b != null) {
            JsonObject g = put(new JsonObject(), "id", str(b, "id"), "brand_name", str(b, "name"), "tag_id", str(b, "tag"));
            group.add(g);
        }
        o.add("group", group);
        return o;
    }
}
