// Stands in for the app's REST API server: serves RestApi's endpoints from stubs/api-data.json.
// HTTPS with stubs/apistub.p12, made once with:
// keytool -genkeypair -alias apistub -keyalg RSA -keysize 2048 -validity 36500 -dname CN=127.0.0.1 -ext san=ip:127.0.0.1,dns:localhost -storetype PKCS12 -keystore stubs/apistub.p12 -storepass apistub -startdate 2000/01/01
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves under {@code <baseUrl>/api/} and the ad images under {@code <baseUrl>/img/}. Every JSON
 * answer has the ResponseWrapper shape; failures also carry the ErrorDTO shape (code 103 for a
 * missing, unknown or expired session).
 */
public final class ApiServer {
    public static final Path DEFAULT_DATA = Paths.get("stubs/api-data.json");
    public static final Path DEFAULT_KEYSTORE = Paths.get("stubs/apistub.p12");
    private static final DateTimeFormatter API_TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final JsonObject data;
    private final Instant loaded = Instant.now();
    private final Map<String, Instant> sessions = new ConcurrentHashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final HttpServer server;

    /** Loads the data file and starts serving on the loopback port (0 = any free port). */
    public static ApiServer start(Path dataFile, int port) throws IOException {
        return new ApiServer(dataFile, port);
    }

    public static ApiServer start() throws IOException {
        return start(DEFAULT_DATA, 0);
    }

    private ApiServer(Path dataFile, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (String country : new String[] {"egypt", "lebanon"}) {
            for (JsonElement ad : data.getAsJsonObject(country).getAsJsonArray("ads")) {
                String path = ad.getAsJsonObject().get("imageURL").getAsString();
                images.put(path, png(path.hashCode()));
            }
        }
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls(DEFAULT_KEYSTORE)));
        server = https;
        server.createContext("/api/", this::api);
        server.createContext("/img/", this::image);
        server.start();
    }

    /** The TLS context serving the keystore's certificate (store password "apistub"). */
    private static SSLContext tls(Path keystore) throws IOException {
        try {
            char[] password = "apistub".toCharArray();
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(KeyStore.getInstance(keystore.toFile(), password), password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), null, null);
            return tls;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** No trailing slash: the app appends "/api/". */
    public String getBaseUrl() {
        return "https://127.0.0.1:" + getPort();
    }

    /** Ends every session, so the next authorised call answers code 103. */
    public void expireSessions() {
        sessions.clear();
    }

    public void stop() {
        server.stop(0);
    }

    private void api(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/api/".length());
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (path.equals("v1/auth/login") && ex.getRequestMethod().equals("POST")) {
                login(ex, auth);
                return;
            }
            JsonObject eg = data.getAsJsonObject("egypt");
            JsonObject lb = data.getAsJsonObject("lebanon");
            Supplier<JsonElement> answer = !ex.getRequestMethod().equals("GET") ? null : switch (path) {
                case "v1/currencies" -> () -> data.get("currencies");
                case "v1/egp/egyptian_pound/latest" -> () -> latest(eg);
                case "v1/lebanese_lira/latest" -> () -> latest(lb);
                case "v1/egp/egyptian_pound/chart" -> () -> chart(eg, query);
                case "v1/lebanese_lira/chart" -> () -> chart(lb, query);
                case "v3/egp/ads" -> () -> ads(eg, query);
                case "v3/ads" -> () -> ads(lb, query);
                case "v1/egp/fuel" -> () -> eg.get("fuel");
                case "v1/fuel" -> () -> lb.get("fuel");
                case "v1/egp/metal" -> () -> eg.get("metal");
                case "v1/metal" -> () -> lb.get("metal");
                default -> null;
            };
            if (answer == null) {
                fail(ex, 404, 404, "Not found: " + ex.getRequestMethod() + " " + path);
            } else if (auth == null || !sessions.getOrDefault(auth, Instant.MIN).isAfter(Instant.now())) {
                if (auth != null) sessions.remove(auth);
                fail(ex, 401, 103, "Session expired");
            } else {
                ok(ex, answer.get());
            }
        } catch (RuntimeException e) {
            fail(ex, 400, 400, "Bad request: " + e.getMessage());
        }
    }

    /** The token login: the API token in Authorization buys a new session. */
    private void login(HttpExchange ex, String auth) throws IOException {
        if (!data.get("apiToken").getAsString().equals(auth)) {
            fail(ex, 401, 101, "Invalid API token");
            return;
        }
        int expireIn = data.get("sessionExpireIn").getAsInt();
        String session = UUID.randomUUID().toString();
        sessions.put(session, Instant.now().plusSeconds(expireIn));
        JsonObject login = new JsonObject();
        login.addProperty("_id", UUID.randomUUID().toString());
        login.addProperty("createdAt", API_TIME.format(Instant.now()));
        login.addProperty("session", session);
        login.addProperty("sessionExpireIn", expireIn);
        ok(ex, login);
    }

    private JsonElement latest(JsonObject country) {
        JsonObject latest = country.getAsJsonObject("latest").deepCopy();
        latest.addProperty("createdAt", API_TIME.format(loaded));
        return latest;
    }

    /** The stored points (days before the data was loaded) plus today's latest, within from..to. */
    private JsonElement chart(JsonObject country, Map<String, String> query) {
        LocalDate from = LocalDate.parse(query.getOrDefault("from", "0000-01-01"));
        LocalDate to = LocalDate.parse(query.getOrDefault("to", "9999-12-31"));
        JsonArray points = country.getAsJsonArray("chart").deepCopy();
        JsonObject today = new JsonObject();
        today.addProperty("daysAgo", 0);
        today.add("marketBuy", country.getAsJsonObject("latest").get("marketBuy"));
        today.add("marketSell", country.getAsJsonObject("latest").get("marketSell"));
        points.add(today);
        JsonArray result = new JsonArray();
        for (JsonElement element : points) {
            JsonObject point = element.getAsJsonObject();
            Instant at = loaded.minus(point.remove("daysAgo").getAsLong(), ChronoUnit.DAYS);
            LocalDate day = LocalDate.ofInstant(at, ZoneOffset.UTC);
            if (!day.isBefore(from) && !day.isAfter(to)) {
                point.addProperty("createdAt", API_TIME.format(at));
                result.add(point);
            }
        }
        return result;
    }

    /** Active ads of the asked platform, paged by offset and limit; imageURL made absolute. */
    private JsonElement ads(JsonObject country, Map<String, String> query) {
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(query.getOrDefault("limit", "10"));
        JsonArray items = new JsonArray();
        int total = 0;
        for (JsonElement element : country.getAsJsonArray("ads")) {
            JsonObject ad = element.getAsJsonObject();
            if (!ad.get("active").getAsBoolean()
                    || !ad.get("platform").getAsString().equals(query.getOrDefault("platform", "android"))) {
                continue;
            }
            if (total++ >= offset && items.size() < limit) {
                JsonObject item = ad.deepCopy();
                item.addProperty("imageURL", getBaseUrl() + ad.get("imageURL").getAsString());
                items.add(item);
            }
        }
        JsonObject result = new JsonObject();
        result.add("items", items);
        result.addProperty("total", total);
        return result;
    }

    private void image(HttpExchange ex) throws IOException {
        byte[] png = images.get(ex.getRequestURI().getPath());
        if (png == null) {
            fail(ex, 404, 404, "Not found: " + ex.getRequestURI().getPath());
        } else {
            send(ex, 200, "image/png", png);
        }
    }

    /** A small one-colour PNG, the colour taken from the seed. */
    private static byte[] png(int seed) throws IOException {
        BufferedImage image = new BufferedImage(32, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 16; y++) image.setRGB(x, y, seed & 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private void ok(HttpExchange ex, JsonElement result) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("status", 200);
        body.add("failureMessage", null);
        body.add("successResult", result);
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** A failure in both shapes: ResponseWrapper (status, failureMessage) and ErrorDTO (error). */
    private void fail(HttpExchange ex, int httpStatus, int code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        error.add("debugger", null);
        JsonObject body = new JsonObject();
        body.addProperty("status", httpStatus);
        body.addProperty("failureMessage", message);
        body.add("successResult", null);
        body.add("error", error);
        send(ex, httpStatus, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Arguments: [data file] [port]; prints the base URL and serves until killed. */
    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Paths.get(args[0]) : DEFAULT_DATA,
                args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(server.getBaseUrl());
    }
}
