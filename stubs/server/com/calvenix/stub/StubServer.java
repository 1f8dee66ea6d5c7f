package com.calvenix.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Local replacement of the app's backend, which cannot be had: answers API/newapiw.php for every
 * action the app sends, from the data files in stubs/data, and serves the media those files name
 * from stubs/media. Lists are filtered by category, searched by keyword and paged as the app
 * pages them; counts are of all matches; the view, share and reaction requests count in memory.
 */
public class StubServer {

    private static final char[] KEYSTORE_PASSWORD = "stubstub".toCharArray();
    private final HttpServer server;
    /** The same backend over HTTPS, with the self-signed certificate in stubs/stub-keystore.p12. */
    private final HttpsServer https;
    private final Path stubs;
    private final Map<String, JsonObject> files = new HashMap<>();
    private final Gson gson = new Gson();

    private StubServer(Path stubs, int port) throws IOException {
        this.stubs = stubs;
        try (var names = Files.list(stubs.resolve("data"))) {
            for (Path file : (Iterable<Path>) names::iterator) {
                try (Reader reader = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
                    files.put(file.getFileName().toString().replace(".json", ""), gson.fromJson(reader, JsonObject.class));
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl(stubs, true)));
        https.createContext("/", this::handle);
        https.start();
    }

    /** TLS with the stub's certificate: as its key (server) or as the one certificate trusted (client). */
    private static SSLContext ssl(Path stubs, boolean server) throws IOException {
        try (var in = Files.newInputStream(stubs.resolve("stub-keystore.p12"))) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, KEYSTORE_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            if (server) {
                KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keys.init(keyStore, KEYSTORE_PASSWORD);
                context.init(keys.getKeyManagers(), null, null);
            } else {
                TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trust.init(keyStore);
                context.init(null, trust.getTrustManagers(), null);
            }
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Makes this JVM's HTTPS connections trust the stub's self-signed certificate. */
    public static void trustCertificate(Path stubs) throws IOException {
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl(stubs, false).getSocketFactory());
    }

    /** Starts a server on the port (0: any free one) over the stubs folder. */
    public static StubServer start(Path stubs, int port) throws IOException {
        return new StubServer(stubs, port);
    }

    /** The address to give the app as its BASE_URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The HTTPS address of the same backend. */
    public String httpsUrl() {
        return "https://127.0.0.1:" + https.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        https.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith("/API/newapiw.php")) {
                Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
                // Books are fetched over HTTPS: "{https}" in the data stands for that address.
                byte[] body = gson.toJson(api(query)).replace("{https}", httpsUrl()).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                send(exchange, 200, body);
                return;
            }
            // Media are looked up by file name, wherever the app's folders put them.
            Path file = stubs.resolve("media").resolve(Path.of(path).getFileName().toString());
            if (Files.isRegularFile(file)) {
                send(exchange, 200, Files.readAllBytes(file));
            } else {
                send(exchange, 404, new byte[0]);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    synchronized JsonObject api(Map<String, String> q) {
        String action = q.getOrDefault("action", "");
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        String catid = q.get("catid");
        switch (action) {
            case "homecontentnewapi": {
                JsonObject home = files.get("home").deepCopy();
                home.add("banners", categories("ringtone"));
                return success(home);
            }
            case "ringtoneallcat": {
                JsonObject reply = new JsonObject();
                reply.add("banners", categories(q.get("likemode")));
                return success(reply);
            }
            case "ringtonecat":
                return page("ringtones", "ringtone", null, null, page, 10, byField("catid", catid), false);
            case "statusVideos":
            case "statusVideos2":
                return page("reels", "statusvideo", "categorylist", "reels", page, 10, all(), action.endsWith("2"));
            case "statusVideoscategory":
                return page("reels", "statusvideo", null, null, page, 10, byField("catid", catid), false);
            case "shortallVideosss":
            case "shortallVideosss2":
                return page("shorts", "bhajanvideo", "categorylist", "short", page, 10, all(), action.endsWith("2"));
            case "shortallVideocategory":
                return page("shorts", "bhajanvideo", null, null, page, 10, byField("catid", catid), false);
            case "allVideocategory":
                return page("videos", "bhajanvideo", null, null, page, 10, byField("catid", catid), false);
            case "searchVideos":
                return page("videos", "bhajanvideo", null, null, page, 10, byWords("lyricsTitle", q.get("keyword")), false);
            case "singervideos":
                return page("videos", "bhajanvideo", null, null, page, 10, byField("singerid", q.get("singerid")), false);
            case "totalsingers":
                return page("singers", "totalsingers", null, null, page, 10, all(), false);
            case "statusImages":
            case "statusImages2":
                return page("statusimages", "statusimages", "categorylist", "status", page, 10, all(), action.endsWith("2"));
            case "statusImagescategory":
                return page("statusimages", "statusimages", null, null, page, 10, byField("catid", catid), false);
            case "quotes":
                return page("quotes", "statustext", null, null, page, 10, all(), false);
            case "bscategorywise":
                return page("quotes", "statustext", null, null, page, 10, byField("catid", catid), false);
            case "wallpapers":
            case "wallpapers2":
                return page("wallpapers", "wallpapers", "category", "wallpapers", page, 10, all(), action.endsWith("2"));
            case "wallpaperscategory":
                return page("wallpapers", "wallpapers", null, null, page, 10, byField("catid", catid), false);
            case "dp":
            case "dp2":
                return page("dp", "wallpapers", "category", "dp", page, 20, all(), action.endsWith("2"));
            case "dpcategory":
                return page("dp", "wallpapers", null, null, page, 20, byField("catid", catid), false);
            case "live_wallpaper":
            case "live_wallpaper2":
                return page("livewallpapers", "wallpapers", "category", "live_wallpaper", page, 10, all(), action.endsWith("2"));
            case "live_wallpapercategory":
                return page("livewallpapers", "wallpapers", null, null, page, 10, byField("catid", catid), false);
            case "hanumandarshan":
                return page("darshan", "wallpapers", "category", "darshan", page, 10, all(), false);
            case "hanumandarshancat":
                return page("darshan", "wallpapers", null, null, page, 10, byField("catid", catid), false);
            case "hanumanlive":
                return page("aarti", "wallpapers", "category", "aarti", page, 10, all(), false);
            case "hanumanlivecat":
                return page("aarti", "wallpapers", null, null, page, 10, byField("catid", catid), false);
            case "hanumanlyrics": {
                JsonObject reply = page("lyrics", "bhajanvideo", null, null, page, 10, byField("catid", catid), false);
                if (page == 1) {
                    reply.add("categorylist", filter(files.get("lyrics").getAsJsonArray("subcategories"), byField("catid", catid)));
                }
                return reply;
            }
            case "hanumanlyricsbycat":
                return page("lyrics", "bhajanvideo", null, null, page, 10,
                        byField("catid", catid).and(byField("subcat", q.get("subcat"))), false);
            case "hanumanlyricssearch":
                return page("lyrics", "bhajanvideo", null, null, page, 10, byWords("lyricsTitle", q.get("keywor")), false);
            case "hanumanlyricssingle": {
                JsonArray found = filter(items("lyrics"), byField("id", q.get("id")));
                if (found.size() == 0) {
                    return failure("no such bhajan");
                }
                JsonObject reply = new JsonObject();
                reply.add("bhajanvideo", found.get(0));
                return success(reply);
            }
            case "hanumantemple":
            case "panchang":
                return success(files.get(action.equals("panchang") ? "panchang" : "temple").deepCopy());
            case "contentview":
                return count(q.get("postid"), q.get("mode"), "views");
            case "contentviewemoji":
                return count(q.get("postid"), "darshanshare", q.get("mode"));
            default:
                return failure("unknown action " + action);
        }
    }

    /** One page of the matching items of a file, newest first or (popular) most viewed first. */
    private JsonObject page(String file, String listKey, String categoryKey, String categories, int page, int size,
                            Predicate<JsonObject> match, boolean popular) {
        List<JsonElement> matches = new ArrayList<>();
        filter(items(file), match).forEach(matches::add);
        if (popular) {
            matches.sort(Comparator.comparingInt((JsonElement e) -> number(e.getAsJsonObject(), "views")).reversed());
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(matches.size(), page * size); i++) {
            list.add(matches.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("count", matches.size());
        reply.addProperty("paginationlimit", size);
        reply.add(listKey, list);
        if (categoryKey != null && page == 1) {
            reply.add(categoryKey, categories(categories));
        }
        return success(reply);
    }

    /** Adds one to a counter of the item a view, share or reaction is for. */
    private JsonObject count(String postid, String mode, String field) {
        String file = Map.of("wallpaper", "wallpapers", "dp", "dp", "live", "livewallpapers", "darshanshare", "darshan",
                "imagestatus", "statusimages", "short", "shorts", "liveaarti", "aarti", "lyrics", "lyrics").get(mode);
        if (file == null || field == null || !field.matches("views|em[1-5]")) {
            return failure("nothing to count for " + mode);
        }
        for (JsonElement item : items(file)) {
            JsonObject o = item.getAsJsonObject();
            if (o.get("id").getAsString().equals(postid)) {
                o.addProperty(field, String.valueOf(number(o, field) + 1));
                return success(new JsonObject());
            }
        }
        return failure("no such post " + postid);
    }

    private JsonArray items(String file) {
        return files.get(file).getAsJsonArray("items");
    }

    private JsonArray categories(String mode) {
        JsonArray list = mode == null ? null : files.get("categories").getAsJsonArray(mode);
        return list == null ? new JsonArray() : list;
    }

    private static JsonArray filter(JsonArray items, Predicate<JsonObject> match) {
        JsonArray out = new JsonArray();
        for (JsonElement item : items) {
            if (match.test(item.getAsJsonObject())) {
                out.add(item);
            }
        }
        return out;
    }

    private static Predicate<JsonObject> all() {
        return item -> true;
    }

    private static Predicate<JsonObject> byField(String field, String value) {
        return item -> item.has(field) && item.get(field).getAsString().equals(value);
    }

    /** Every word of the search is in the field, ignoring case. */
    private static Predicate<JsonObject> byWords(String field, String words) {
        return item -> {
            if (words == null || words.isBlank() || !item.has(field)) {
                return false;
            }
            String text = item.get(field).getAsString().toLowerCase(Locale.ROOT);
            for (String word : words.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
                if (!text.contains(word)) {
                    return false;
                }
            }
            return true;
        };
    }

    private static int number(JsonObject item, String field) {
        return item.has(field) ? Integer.parseInt(item.get(field).getAsString()) : 0;
    }

    private static JsonObject success(JsonObject reply) {
        reply.addProperty("status", "Success");
        return reply;
    }

    private static JsonObject failure(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "Failed");
        reply.addProperty("msg", msg);
        return reply;
    }

    /** Runs the server until stopped: StubServer [port]. */
    public static void main(String[] args) throws IOException {
        StubServer server = start(Path.of("stubs"), args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub backend at " + server.baseUrl() + " and " + server.httpsUrl());
    }
}
