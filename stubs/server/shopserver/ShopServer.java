package shopserver;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the shop's servers that the app's code calls and that can't be had here: the API host
 * (gmapi.shop.example: countries, currencies, texts, app info, home feed, drawer, session, and the push-setting API
 * of api/SettingApi), the mobile web host (mg.shop.example, http and https: maintenance flag, favourites, ID upload),
 * the media upload host (bamboo.shop.example), the permission pages (event.shop.example), the tracking receivers
 * (receiver.example, pds.* and uts.*-site.example) and the image host (pics.example: plain solid placeholders).
 * It listens on 127.0.0.1:443 (https) and 127.0.0.1:80 (http). The JVM's -Djdk.net.hosts.file (stubs/server/hosts)
 * sends those host names here; -Djavax.net.ssl.trustStore (made by stubs/server/keys.sh) is also this server's key
 * store. Every answer is computed from the request (path, query, form, the cookies charset/currency/shipnation, pcid
 * and the session cookie user%5Finfo) and from the catalogue (stubs/server/catalogue.json); what is posted is kept in
 * memory. Sign-in itself (a web page) is not rebuilt: signIn(loginId) issues the session cookie's value.
 */
public class ShopServer {
    /** One request as received, for tests to read back. */
    public record Hit(String method, String host, String uri, String cookies, String body) {}

    private record Req(String method, String host, String path, Map<String, String> query,
                       Map<String, String> cookies, Map<String, String> headers, byte[] body) {}

    public final JsonObject catalogue;
    public final List<Hit> received = new CopyOnWriteArrayList<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();          // session cookie -> LoginID
    private final Map<String, Map<String, String>> favorites = new ConcurrentHashMap<>(); // LoginID -> GdNo -> group
    private final Map<String, JsonObject> devices = new ConcurrentHashMap<>();       // pcid -> push settings
    private final List<byte[]> media = new CopyOnWriteArrayList<>();
    private final AtomicLong guids = new AtomicLong(System.currentTimeMillis());

    public ShopServer(String cataloguePath) throws IOException {
        try (FileReader reader = new FileReader(cataloguePath, StandardCharsets.UTF_8)) {
            catalogue = JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** Listens on 127.0.0.1:443 with the key store of -Djavax.net.ssl.trustStore, and on 127.0.0.1:80. */
    public ShopServer start() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        InetAddress local = InetAddress.getByName("127.0.0.1");
        listen(tls.getServerSocketFactory().createServerSocket(443, 50, local));
        listen(new ServerSocket(80, 50, local));
        return this;
    }

    public static void main(String[] args) throws Exception {
        new ShopServer(args.length > 0 ? args[0] : "stubs/server/catalogue.json").start();
        Thread.currentThread().join();   // its threads are daemons: serve until stopped
    }

    /** What the sign-in page would leave: a session cookie value that this server knows as that member. */
    public String signIn(String loginId) {
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, member(loginId).get("LoginID").getAsString());
        return session;
    }

    public List<Hit> received(String host) {
        return received.stream().filter(h -> h.host.equals(host)).toList();
    }

    private void listen(ServerSocket socket) {
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket s = socket.accept();
                    Thread t = new Thread(() -> serve(s));
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "shop-server-" + socket.getLocalPort());
        accept.setDaemon(true);
        accept.start();
    }

    /** One HTTP/1.1 exchange per connection (Content-Length bodies; answered with Connection: close). */
    private void serve(Socket socket) {
        try (socket) {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            String[] line = readLine(in).split(" ");
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
                headers.put(h.substring(0, h.indexOf(':')).trim(), h.substring(h.indexOf(':') + 1).trim());
            }
            // Only a Content-Length body is read. A chunked body (Transfer-Encoding: chunked),
            // which an HTTP/1.1 server has to accept, is taken here as empty.
            byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("Content-Length", "0")));
            String host = headers.getOrDefault("Host", "").replaceFirst(":\\d+$", "");
            String uri = line[1];
            Map<String, String> query = pairs(uri.contains("?") ? uri.substring(uri.indexOf('?') + 1) : "", "&");
            if (headers.getOrDefault("Content-Type", "").startsWith("application/x-www-form-urlencoded")) {
                query.putAll(pairs(new String(body, StandardCharsets.UTF_8), "&"));
            }
            Req req = new Req(line[0], host, uri.replaceFirst("\\?.*", ""), query,
                    pairs(headers.getOrDefault("Cookie", ""), ";"), headers, body);
            received.add(new Hit(req.method, host, uri, headers.get("Cookie"), new String(body, StandardCharsets.ISO_8859_1)));
            List<String> setCookies = new ArrayList<>();
            Object answer;
            try {
                answer = answer(req, setCookies);
            } catch (RuntimeException e) {
                answer = e;
            }
            int status = answer == null ? 404 : answer instanceof RuntimeException ? 400 : 200;
            String type = answer instanceof byte[] ? "image/" + format(req.path) : answer instanceof String ? "text/html" : "application/json";
            byte[] bytes = answer instanceof byte[] ? (byte[]) answer : String.valueOf(answer instanceof JsonElement
                    ? new GsonBuilder().disableHtmlEscaping().create().toJson((JsonElement) answer) : answer).getBytes(StandardCharsets.UTF_8);
            StringBuilder head = new StringBuilder("HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\n")
                    .append("Content-Type: ").append(type).append(type.startsWith("image") ? "" : "; charset=utf-8")
                    .append("\r\nContent-Length: ").append(bytes.length)
                    .append("\r\nCache-Control: no-cache\r\nConnection: close\r\n");
            setCookies.forEach(c -> head.append("Set-Cookie: ").append(c).append("\r\n"));
            OutputStream out = socket.getOutputStream();
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
            out.write(bytes);
            out.flush();
        } catch (IOException | RuntimeException ignored) {
            // the client went away, or sent no HTTP
        }
    }

    /** The answer: a JsonElement, an HTML String, image bytes, or null (404). */
    private Object answer(Req r, List<String> setCookies) throws IOException {
        String charset = charset(value(r, "charset", "charset", "enUS"));
        String login = sessions.get(r.cookies.getOrDefault("user%5Finfo", ""));
        if (r.host.startsWith("receiver") || r.host.startsWith("pds.") || r.host.startsWith("uts.")) {
            if (catalogue.has("TrackingDown")) return null;   // a test's flag: the receivers are down (404)
            String domain = r.host.substring(r.host.indexOf('.'));
            for (String name : new String[]{"cguid", "pguid", "sguid"}) {   // keeps the device's guids, issues missing ones
                String guid = r.cookies.getOrDefault(name, name.charAt(0) + Long.toString(guids.incrementAndGet()));
                setCookies.add(name + "=" + guid + "; Domain=" + domain + "; Path=/");
            }
            return obj("Result", "OK");
        }
        if (r.host.equals("pics.example")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = new Color(r.path.hashCode()).getRGB();
            for (int i = 0; i < 64 * 64; i++) image.setRGB(i % 64, i / 64, rgb);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, format(r.path), png);
            return png.toByteArray();
        }
        if (r.host.equals("event.shop.example") && r.path.startsWith("/html/promotion/app/")) {
            JsonObject texts = text(r.path.contains("_china") ? "zhCN" : "enUS");
            return "<html><body><p>" + texts.get("MOBILE_ACCESS_TEXT_1").getAsString() + "</p><ul><li>"
                    + texts.get("MOBILE_ACCESS_TEXT_7").getAsString() + "</li><li>" + texts.get("MOBILE_ACCESS_TEXT_8").getAsString() + "</li></ul></body></html>";
        }
        if (r.host.equals("gmapi.shop.example") && r.path.startsWith("/api/push/")) {
            return push(r);
        }
        if (r.host.equals("bamboo.shop.example") && r.path.startsWith("/IH/ItemMediaUpload/Media/")) {
            return media.get(Integer.parseInt(r.path.replaceAll("\\D", "")));
        }
        switch (r.host + r.path) {
            case "gmapi.shop.example/api/GLCountry/GetCountryList": {
                JsonArray countries = new JsonArray();
                for (JsonElement e : localize(catalogue.get("Countries"), charset).getAsJsonArray()) {
                    JsonObject c = e.getAsJsonObject();
                    if (c.get("IsShippingAvailable").getAsBoolean() || !"true".equalsIgnoreCase(r.query.get("onlyShipAvailable"))) {
                        c.add("Currency", currency(c.get("CurrencyName").getAsString()));
                        countries.add(c);
                    }
                }
                return countries;
            }
            case "gmapi.shop.example/api/GLCountry/GetCountryCurrency":
                return catalogue.get("Currencies");
            case "gmapi.shop.example/api/GLResource/GetResource": {
                JsonObject resource = new JsonObject();   // every language's dictionary: the app loads them once, at the splash
                for (String language : catalogue.getAsJsonObject("Texts").keySet()) resource.add("ResDict" + language.substring(2), text(language));
                return resource;
            }
            case "gmapi.shop.example/api/GLAppNotice/GetCurrentGlobalAppInfo": {
                if (!r.query.containsKey("os")) throw new IllegalArgumentException("os is required");
                JsonObject info = localize(catalogue.get("AppInfo"), charset(value(r, "nationCd", "charset", charset))).getAsJsonObject();
                info.addProperty("OSType", r.query.get("os"));
                info.addProperty("NationCode", r.cookies.getOrDefault("shipnation", info.get("NationCode").getAsString()));
                return info;
            }
            case "gmapi.shop.example/api/GLHome/GetHomeMainV2": {
                String nation = value(r, "nationcode", "shipnation", "KR");
                JsonObject homes = catalogue.getAsJsonObject("Home");
                JsonObject home = localize(homes.has(nation) ? homes.get(nation) : homes.get("default"), charset).getAsJsonObject();
                JsonObject currency = currency(value(r, "currency", "currency", "USD"));
                home.getAsJsonArray("LayerPopupBanner").forEach(b -> b.getAsJsonObject().addProperty("NationCode", nation));
                for (JsonElement deal : home.getAsJsonArray("SuperDeal")) {
                    List<JsonElement> items = new ArrayList<>(List.of(deal.getAsJsonObject().get("Item")));
                    deal.getAsJsonObject().getAsJsonArray("RelateItemList").forEach(items::add);
                    for (JsonElement e : items) {
                        JsonObject item = e.getAsJsonObject();
                        double usd = item.get("Price").getAsDouble();
                        item.addProperty("Price", String.format("$%.2f", usd));
                        item.addProperty("CurrentCurrencyPrice", currency.get("Sign").getAsString()
                                + String.format("%.2f", usd * currency.get("Rate").getAsDouble()));
                        item.addProperty("NationCode", nation);
                    }
                }
                return home;
            }
            case "gmapi.shop.example/api/GLDrawer/GetDrawer": {
                JsonObject drawer = localize(catalogue.get("Drawer"), charset).getAsJsonObject();
                JsonObject header = drawer.getAsJsonObject("Header");
                header.addProperty("IsLogined", login != null);
                header.addProperty("UserName", login != null ? member(login).get("Name").getAsString() : "");
                return drawer;
            }
            case "gmapi.shop.example/api/GLSession/GetSessionInfo": {
                JsonObject session = obj("IsValid", login != null);
                if (login != null) {
                    JsonObject user = member(login).deepCopy();
                    user.remove("Favorites");
                    session.add("UserInfo", user);
                }
                return session;
            }
            case "mg.shop.example/Manage/CheckPM": {
                JsonObject pm = catalogue.getAsJsonObject("Maintenance").deepCopy();
                pm.addProperty("TargetUrl", pm.get("TargetUrl").getAsString() + "?charset=" + charset);
                return pm;
            }
            case "mg.shop.example/common/FavoriteItems": {
                JsonArray items = new JsonArray();
                if (login != null) {
                    Map<String, String> mine = favorites.computeIfAbsent(login, k -> {
                        Map<String, String> start = new ConcurrentHashMap<>();   // the catalogue's, then as changed
                        member(k).getAsJsonArray("Favorites").forEach(f -> start.put(str(f.getAsJsonObject(), "GdNo"),
                                str(f.getAsJsonObject(), "InterestGoupNo")));
                        return start;
                    });
                    if (r.query.containsKey("add")) mine.put(r.query.get("add"), r.query.getOrDefault("group", "0"));
                    if (r.query.containsKey("remove")) mine.remove(r.query.get("remove"));
                    new TreeMap<>(mine).forEach((gdNo, group) -> items.add(obj("GdNo", gdNo, "InterestGoupNo", group)));
                }
                return obj("value", items);
            }
            case "mg.shop.example/SF/InsertOverseaChinaIdInfo": {
                Map<String, String> parts = multipart(r);
                if (login == null) return obj("Result", "SIGNIN_REQUIRED");
                return obj("Result", "OK", "CustNo", member(login).get("CustNo").getAsString(), "FileName", parts.get("txtFileName"),
                        "Size", parts.get("txtFileName.content").length());
            }
            case "bamboo.shop.example/IH/ItemMediaUpload/UploadFeedbackMedia": {
                Map<String, String> parts = multipart(r);
                if (!r.headers.getOrDefault("Authorization", "").startsWith("Basic ")) {
                    return obj("ResultCode", 401, "MessageT", "Authorization required");
                }
                media.add(parts.get("file.content").getBytes(StandardCharsets.ISO_8859_1));
                return obj("ResultCode", 0, "Data", obj("Url", "https://bamboo.shop.example/IH/ItemMediaUpload/Media/"
                        + (media.size() - 1) + ".jpg", "GoodsNo", parts.get("goodsNo"), "OrderNo", parts.get("orderNo")));
            }
            default:
                return null;
        }
    }

    /** api/SettingApi: push settings stored per device (its pcid cookie) and read back, in the ApiResponse envelope. */
    private JsonObject push(Req r) {
        String pcid = r.cookies.get("pcid");
        if (pcid == null) return obj("ResultCode", 1, "Message", "no device (pcid cookie)");
        JsonObject device = devices.computeIfAbsent(pcid, k -> new JsonObject());
        JsonObject answer = obj("ResultCode", 0, "Message", "OK");
        if (r.method.equals("GET") && r.path.equals("/api/push/agreement")) {
            answer.add("Data", obj("Token", str(device, "PushToken"), "EventPushAgreeYn", str(device, "EventPushAgreeYN"),
                    "EtqUseYN", str(device, "EtqUseYN"), "EtqStartTime", str(device, "EtqStartTime"), "EtqEndTime", str(device, "EtqEndTime")));
        } else if (r.method.equals("DELETE") && r.path.startsWith("/api/push/device/")) {
            device.addProperty("Registered", "N");
        } else if (r.method.equals("POST") && r.path.matches("/api/push/(etiquette|token|device|setting)")) {
            r.query.forEach(device::addProperty);
            if (r.path.endsWith("device")) device.addProperty("Registered", "Y");
        } else {
            return obj("ResultCode", 404, "Message", "unknown " + r.method + " " + r.path);
        }
        return answer;
    }

    /** Parts of a multipart/form-data body: name -> value, and for files name -> file name, name.content -> bytes. */
    private static Map<String, String> multipart(Req r) {
        String type = r.headers.getOrDefault("Content-Type", "");
        if (!type.contains("boundary=")) throw new IllegalArgumentException("multipart/form-data expected");
        Map<String, String> parts = new TreeMap<>();
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), content = part.substring(split + 4, part.length() - 2);
            String name = head.replaceFirst("(?s).*? name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                parts.put(name, head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1"));
                parts.put(name + ".content", content);
            } else {
                parts.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return parts;
    }

    /** Catalogue objects keyed by charset ({"enUS": .., "zhCN": ..}) become the value for that charset. */
    private static JsonElement localize(JsonElement e, String charset) {
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            e.getAsJsonArray().forEach(x -> copy.add(localize(x, charset)));
            return copy;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = e.getAsJsonObject();
        if (o.has("enUS")) return localize(o.has(charset) ? o.get(charset) : o.get("enUS"), charset);
        JsonObject copy = new JsonObject();
        o.entrySet().forEach(x -> copy.add(x.getKey(), localize(x.getValue(), charset)));
        return copy;
    }

    /** A charset the catalogue has, else English. */
    private String charset(String asked) {
        for (JsonElement c : catalogue.getAsJsonArray("Charsets")) {
            if (c.getAsJsonObject().get("Domain").getAsString().equalsIgnoreCase(asked)) return c.getAsJsonObject().get("Domain").getAsString();
        }
        return "enUS";
    }

    private JsonObject text(String charset) {
        return catalogue.getAsJsonObject("Texts").getAsJsonObject(charset);
    }

    private JsonObject currency(String name) {
        for (JsonElement c : catalogue.getAsJsonArray("Currencies")) {
            if (c.getAsJsonObject().get("Name").getAsString().equalsIgnoreCase(name)) return c.getAsJsonObject().deepCopy();
        }
        throw new IllegalArgumentException("unknown currency " + name);
    }

    private JsonObject member(String loginId) {
        for (JsonElement m : catalogue.getAsJsonArray("Members")) {
            if (m.getAsJsonObject().get("LoginID").getAsString().equals(loginId)) return m.getAsJsonObject();
        }
        throw new IllegalArgumentException("unknown member " + loginId);
    }

    /** The query (or form) value, else the cookie the app keeps for it, else the default. */
    private static String value(Req r, String query, String cookie, String fallback) {
        String v = r.query.get(query);
        return v != null && !v.isEmpty() ? v : r.cookies.getOrDefault(cookie, fallback);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : null;
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            if (v instanceof JsonElement) o.add((String) keysAndValues[i], (JsonElement) v);
            else if (v instanceof Boolean) o.addProperty((String) keysAndValues[i], (Boolean) v);
            else if (v instanceof Number) o.addProperty((String) keysAndValues[i], (Number) v);
            else o.addProperty((String) keysAndValues[i], (String) v);
        }
        return o;
    }

    private static Map<String, String> pairs(String text, String separator) {
        Map<String, String> map = new TreeMap<>();
        for (String pair : text.split(separator)) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(pair.substring(0, eq).trim(), URLDecoder.decode(pair.substring(eq + 1).trim(), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String format(String path) {
        return path.endsWith(".gif") ? "gif" : path.endsWith(".jpg") ? "jpeg" : "png";
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') line.append((char) c);
        }
        return line.toString();
    }
}
