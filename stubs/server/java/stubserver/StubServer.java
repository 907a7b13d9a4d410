// Local stand-in of the app's backend: the HTTP server (127.0.0.1 only), request parsing and static routes.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves every base URL of the app from one port: the API at "/", the cart at "/cart/", blobs at
 * "/blob/", promo images at "/whsimage/", media at "/media/", the floor plan at "/floorplan/page",
 * the promotion service at "/ciservice/index.php" and web pages at "/pages/".
 * <p>
 * HTTP/1.1 is spoken over a plain ServerSocket rather than com.sun.net.httpserver, because the
 * JDK server rejects request lines with characters such as "{" and "}" unencoded, which OkHttp
 * sends as they are (the app builds "tag={}" and "cate={12}" query values).
 */
public final class StubServer {

    public static final int DEFAULT_PORT = 8089;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final ServerSocket socket;
    private final ExecutorService pool;
    private final Set<Socket> open = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private final Store store;
    private final Api api;

    private StubServer(int port) throws IOException {
        String data = System.getProperty("stubserver.data", "stubs/server/data.json");
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        store = new Store(data, "http://127.0.0.1:" + socket.getLocalPort() + "/");
        api = new Api(store);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port); data from -Dstubserver.data. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.pool.execute(s::acceptLoop);
        return s;
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
        for (Socket c : open) {
            try {
                c.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
        pool.shutdownNow();
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** The in-memory store, for tests that check what a request changed. */
    public Store store() {
        return store;
    }

    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer s = start(port);
        System.out.println("stub server on http://127.0.0.1:" + s.port() + "/");
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        try {
            Thread.currentThread().join();   // the accept loop runs on daemon threads
        } catch (InterruptedException ignored) {
            s.stop();
        }
    }

    // ---- request ---------------------------------------------------------------------------------

    /** One parsed request: path without the leading slash, query and form parameters, files. */
    static final class Req {
        String method;
        String path;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, List<String>> form = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String token;
        Store.User user;
        String[] groups = new String[0];

        /** First value of a form field, else of a query parameter, else "". */
        String p(String key) {
            List<String> v = form.get(key);
            if (v == null || v.isEmpty()) v = query.get(key);
            return v == null || v.isEmpty() ? "" : v.get(0);
        }

        List<String> all(String key) {
            List<String> out = new ArrayList<>();
            if (form.containsKey(key)) out.addAll(form.get(key));
            if (query.containsKey(key)) out.addAll(query.get(key));
            return out;
        }

        boolean has(String key) {
            return form.containsKey(key) || query.containsKey(key);
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(p(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String g(int n) {
            return groups[n];
        }

        /** True when the method is one of "GET|POST…" and the path matches regex (groups saved). */
        boolean is(String methods, String regex) {
            if (!("|" + methods + "|").contains("|" + method + "|")) return false;
            Matcher m = PATTERNS.computeIfAbsent(regex, Pattern::compile).matcher(path);
            if (!m.matches()) return false;
            groups = new String[m.groupCount() + 1];
            for (int n = 0; n <= m.groupCount(); n++) groups[n] = m.group(n);
            return true;
        }
    }

    static final Map<String, Pattern> PATTERNS = new java.util.concurrent.ConcurrentHashMap<>();

    /** A response: status, content type, bytes. */
    static final class Resp {
        final int status;
        final String type;
        final byte[] body;

        Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Resp json(int status, Object body) {
            String s = body instanceof String ? (String) body : GSON.toJson(body);
            return new Resp(status, "application/json; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        }

        static Resp ok(Object body) {
            return json(200, body);
        }

        static Resp error(int status, String id, String message) {
            JsonObject e = new JsonObject();
            e.addProperty("id", id);
            e.addProperty("code", String.valueOf(status));
            e.addProperty("message", message);
            JsonObject o = new JsonObject();
            o.add("error", e);
            return json(status, o);
        }

        static Resp html(String title, String body) {
            String s = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                    + "content=\"width=device-width\"><title>" + esc(title) + "</title></head><body><h1>"
                    + esc(title) + "</h1>" + body + "</body></html>";
            return new Resp(200, "text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        }

        static Resp png(byte[] bytes) {
            return new Resp(200, "image/png", bytes);
        }
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- HTTP/1.1 over a socket ---------------------------------------------------------------------

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket c = socket.accept();
                open.add(c);
                pool.execute(() -> serve(c));
            } catch (IOException e) {
                return;   // closed by stop()
            }
        }
    }

    /** Answers the requests of one connection until it closes (keep-alive supported). */
    private void serve(Socket c) {
        try (Socket conn = c) {
            conn.setSoTimeout(120_000);
            InputStream in = new BufferedInputStream(conn.getInputStream());
            OutputStream out = new BufferedOutputStream(conn.getOutputStream());
            while (true) {
                String line = readLine(in);
                if (line == null) return;
                if (line.isEmpty()) continue;
                String[] first = line.split(" ");
                Map<String, String> headers = new HashMap<>();
                for (String h; (h = readLine(in)) != null && !h.isEmpty(); ) {
                    int colon = h.indexOf(':');
                    if (colon > 0) headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
                }
                if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
                    out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                }
                byte[] body = readBody(in, headers);
                String method = first[0], target = first.length > 1 ? first[1] : "/";
                Resp r;
                try {
                    r = route(parse(method, target, headers, body));
                } catch (Exception e) {
                    e.printStackTrace();
                    r = Resp.error(500, "500", "server error: " + e);
                }
                // Only a request line that ends in exactly "HTTP/1.1" keeps the connection open,
                // so an HTTP/1.0 request that sends "Connection: keep-alive" is still closed after
                // its response, unlike HTTP/1.0 keep-alive as many servers honour it.
                boolean keep = first.length > 2 && first[2].equals("HTTP/1.1") && !"close".equalsIgnoreCase(headers.get("connection"));
                boolean head = method.equals("HEAD");
                String head1 = "HTTP/1.1 " + r.status + " " + reason(r.status) + "\r\nContent-Type: " + r.type
                        + "\r\nContent-Length: " + r.body.length + "\r\nCache-Control: no-store\r\nConnection: "
                        + (keep ? "keep-alive" : "close") + "\r\n\r\n";
                out.write(head1.getBytes(StandardCharsets.ISO_8859_1));
                if (!head) out.write(r.body);
                out.flush();
                if (!keep) return;
            }
        } catch (IOException e) {
            // client went away or timed out
        } finally {
            open.remove(c);
        }
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 409: return "Conflict";
            // Any status not listed above, such as the 500 sent for a failed route, gets the
            // reason phrase "Error" rather than its standard HTTP phrase ("Internal Server Error"
            // for 500).
            default: return "Error";
        }
    }

    /** One CRLF-terminated line as UTF-8, or null at end of stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int ch;
        while ((ch = in.read()) >= 0 && ch != '\n') if (ch != '\r') b.write(ch);
        return ch < 0 && b.size() == 0 ? null : new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (String.valueOf(headers.get("transfer-encoding")).toLowerCase(Locale.ROOT).contains("chunked")) {
            for (int size; (size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; ) {
                out.write(readN(in, size));
                readLine(in);
            }
            while (!readLine(in).isEmpty()) {
                // trailers
            }
            return out.toByteArray();
        }
        String len = headers.get("content-length");
        return len == null ? new byte[0] : readN(in, Integer.parseInt(len.trim()));
    }

    private static byte[] readN(InputStream in, int n) throws IOException {
        byte[] buf = new byte[n];
        for (int off = 0, k; off < n; off += k) {
            if ((k = in.read(buf, off, n - off)) < 0) throw new IOException("body cut short");
        }
        return buf;
    }

    private Req parse(String method, String target, Map<String, String> headers, byte[] body) {
        Req q = new Req();
        q.method = method;
        int mark = target.indexOf('?');
        String raw = mark < 0 ? target : target.substring(0, mark);
        String query = mark < 0 ? null : target.substring(mark + 1);
        if (raw.startsWith("http://") || raw.startsWith("https://")) raw = raw.replaceFirst("^https?://[^/]*", "");
        // Some app URLs append "&q=…" straight after the path (no "?"): treat it as query.
        int amp = raw.indexOf('&');
        if (amp >= 0) {
            query = raw.substring(amp + 1) + (query == null ? "" : "&" + query);
            raw = raw.substring(0, amp);
        }
        q.path = decode(raw).replaceAll("^/+", "");
        parseForm(query, q.query);
        String type = headers.get("content-type");
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            parseMultipart(body, type, q);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), q.form);
        }
        String auth = headers.get("authorization");
        if (auth != null && auth.toLowerCase(Locale.ROOT).startsWith("token ")) q.token = auth.substring(6).trim();
        if (q.token == null && q.has("token")) q.token = q.p("token");
        return q;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static void parseForm(String s, Map<String, List<String>> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                k = URLDecoder.decode(k, "UTF-8");
                v = URLDecoder.decode(v, "UTF-8");
            } catch (Exception ignored) {
                // keep the raw text when it is not valid percent-encoding
            }
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    static void parseMultipart(byte[] body, String type, Req q) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!m.find()) return;
        String text = new String(body, StandardCharsets.ISO_8859_1);   // byte-preserving
        String delim = "--" + m.group(1);
        for (String part : text.split(Pattern.quote(delim))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!n.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                q.files.put(n.group(1), bytes);
            } else {
                q.form.computeIfAbsent(n.group(1), x -> new ArrayList<>()).add(new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    // ---- routing ---------------------------------------------------------------------------------

    private Resp route(Req q) {
        String p = q.path;
        if (p.startsWith("blob/") || p.startsWith("whsimage/") || p.startsWith("media/")) return Resp.png(store.blobs.getOrDefault(p, png(p)));
        if (p.startsWith("pages/")) return page(p.substring(6));
        if (p.startsWith("floorplan/page")) return floorPage(q);
        if (p.startsWith("cart/")) {
            StringBuilder items = new StringBuilder();
            synchronized (store) {
                Store.User u = store.userByToken(q.token);
                if (u != null) {
                    for (Map.Entry<String, Integer> e : u.cart.entrySet()) {
                        items.append("<li>").append(esc(Store.str(store.campaign(e.getKey()), "Name"))).append(" x ")
                                .append(e.getValue()).append("</li>");
                    }
                }
            }
            return Resp.html("Cart", (items.length() == 0 ? "<p>Your basket is empty.</p>" : "<ul>" + items + "</ul>")
                    + "<p><a href=\"" + esc(q.p("return_url")) + "\">Back to the app</a></p>");
        }
        if (p.equals("ciservice/index.php") || p.equals("ciservice/index.php/")) {
            synchronized (store) {
                return api.promo(q);
            }
        }
        synchronized (store) {
            q.user = store.userByToken(q.token);
            return api.handle(q);
        }
    }

    private Resp page(String name) {
        String title = name.replaceAll("\\.html$", "").replace('_', ' ');
        if (name.startsWith("buy_")) {   // unpaid unless a test set store.buyPagesPay
            return Resp.html("Buy " + title, "<p>This is the stand-in shop page.</p>" + (store.buyPagesPay
                    ? "<p><a id=\"ok\" href=\"payment/bzbs_buy_return_url?result=success\">Pay</a></p>"
                    : "<p>It takes no payment.</p><p><a id=\"ok\" href=\"payment/bzbs_buy_return_url\">Back</a></p>"));
        }
        return Resp.html(title, "<p>This is the local stand-in page \"" + esc(name) + "\".</p>"
                + "<p><a href=\"tel:020000000\">02-000-0000</a> <a href=\"mailto:help@localhost\">help@localhost</a></p>");
    }

    private Resp floorPage(Req q) {
        StringBuilder b = new StringBuilder("<p>Branch " + esc(q.p("branchId")) + ", floor " + esc(q.p("floorId")) + "</p><ul>");
        synchronized (store) {
            for (JsonObject s : api.shops(null, -1, q.i("branchId", -1), q.i("floorId", -1))) {
                String logo = store.base + "whsimage/icon/" + Store.str(s, "TagId") + ".png";
                b.append("<li><a href=\"#\" onclick=\"if(window.Android)Android.dataStore('")
                        .append(esc(Store.str(s, "ShopName"))).append("','").append(esc(Store.str(s, "TagId")))
                        .append("','").append(esc(logo)).append("','").append(Store.str(s, "ShopFloorID"))
                        .append("');return false;\">").append(esc(Store.str(s, "ShopName"))).append("</a></li>");
            }
        }
        return Resp.html("Floor plan", b.append("</ul>").toString());
    }

    // ---- placeholder image -----------------------------------------------------------------------

    private static final Color[] COLOURS = {new Color(0xE5, 0x39, 0x35), new Color(0x1E, 0x88, 0xE5),
            new Color(0x43, 0xA0, 0x47), new Color(0xFB, 0x8C, 0x00), new Color(0x8E, 0x24, 0xAA), new Color(0x00, 0x89, 0x7B)};
    private static final byte[][] PNGS = new byte[COLOURS.length][];

    /** A small solid-colour PNG, the colour picked from the path so images differ a little. */
    static synchronized byte[] png(String key) {
        int n = Math.floorMod(key.hashCode(), COLOURS.length);
        if (PNGS[n] == null) {
            System.setProperty("java.awt.headless", "true");
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(COLOURS[n]);
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            PNGS[n] = out.toByteArray();
        }
        return PNGS[n];
    }
}
