// Stands in for the app's content server (not available here): api.php, inserr.php and img/ on loopback, from stubs/data.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

public final class ContentServer {
    private static final String[] TABLES = {"gif_cats", "gifs", "hd_cats", "hd", "k4", "messages", "houseads"};
    private static final String[] K4_INTS = {"view_count", "download_count", "set_count", "share_count", "vip"};

    private final HttpServer http;
    private final Map<String, List<Map<String, String>>> data = new HashMap<>();
    private final Properties app = new Properties();
    // "postId|deviceId" -> stars given
    private final Map<String, Integer> votes = new HashMap<>();
    private final List<String> errorReports = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();

    private ContentServer(int port) throws IOException {
        Path dir = Paths.get(System.getProperty("content.data", "stubs/data"));
        for (String name : TABLES) {
            data.put(name, table(dir.resolve(name + ".txt")));
        }
        try (Reader reader = Files.newBufferedReader(dir.resolve("app.properties"))) {
            app.load(reader);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static ContentServer start(int port) {
        try {
            return new ContentServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        ContentServer server = start(Integer.getInteger("content.port", 8089));
        System.out.println("Content stand-in at " + server.baseUrl());
        Thread.currentThread().join();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Decoded queries received by inserr.php, oldest first. */
    public synchronized List<String> errorReports() {
        return new ArrayList<>(errorReports);
    }

    /** Every request received, as path?rawQuery, oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public synchronized int views(String id) {
        return count(id, "total_views", "view_count");
    }

    public synchronized int downloads(String id) {
        return count(id, "total_download", "download_count");
    }

    public synchronized int sets(String id) {
        return count(id, "set_count", "set_count");
    }

    public synchronized int shares(String id) {
        return count(id, "share_count", "share_count");
    }

    /** Current average rating of a GIF or HD wallpaper, as answered in rate_avg. */
    public synchronized String rateAvg(String id) {
        Map<String, String> row = find(data.get("gifs"), "id", id);
        return avg(row != null ? row : find(data.get("hd"), "id", id));
    }

    private int count(String id, String listKey, String k4Key) {
        for (String name : new String[]{"gifs", "hd"}) {
            Map<String, String> row = find(data.get(name), "id", id);
            if (row != null && row.containsKey(listKey)) {
                return Integer.parseInt(row.get(listKey));
            }
        }
        return Integer.parseInt(find(data.get("k4"), "image_id", id).get(k4Key));
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(path + (query == null ? "" : "?" + query));
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            if (path.startsWith("/img/")) {
                type = path.endsWith(".gif") ? "image/gif" : "image/png";
                body = image(path.substring(5));
            } else if (path.equals("/inserr.php")) {
                errorReports.add(decode(String.valueOf(query)));
                body = json(Map.of("status", "ok"));
            } else {
                Object answer = path.equals("/api.php") ? api(params(query)) : null;
                status = answer == null ? 404 : 200;
                body = json(answer == null ? Map.of("error", "unknown request") : answer);
            }
        } catch (RuntimeException e) {
            status = 400;
            body = json(Map.of("error", String.valueOf(e)));
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object api(Map<String, String> p) {
        List<Map<String, String>> gifs = data.get("gifs");
        List<Map<String, String>> hd = data.get("hd");
        List<Map<String, String>> k4 = data.get("k4");
        if (p.containsKey("pk")) {
            return appFeed(p.getOrDefault("ln", ""));
        } else if (p.containsKey("homegif")) {
            return home(num(p.get("day")), num(p.get("hr")));
        } else if (p.containsKey("gifs_cat_lists")) {
            return wrap(out(data.get("gif_cats"), this::plain));
        } else if (p.containsKey("cat_list")) {
            return wrap(out(data.get("hd_cats"), this::hdCategory));
        } else if (p.containsKey("latest_gif")) {
            return wrap(out(sorted(gifs, r -> num(r.get("id"))), this::gif));
        } else if (p.containsKey("get_gif_wallpaper_most_viewed")) {
            return wrap(out(sorted(gifs, r -> num(r.get("total_views"))), this::gif));
        } else if (p.containsKey("gif_search_text")) {
            String term = p.get("gif_search_text").trim().toLowerCase(Locale.ROOT);
            String cat = p.getOrDefault("gcat_id", "");
            return wrap(out(filter(gifs, r -> term.isEmpty()
                    ? cat.equalsIgnoreCase(r.get("gcat_id")) || cat.equalsIgnoreCase(categoryName("gif_cats", "gcat_id", r))
                    : (r.get("gif_tags") + "," + categoryName("gif_cats", "gcat_id", r)).toLowerCase(Locale.ROOT).contains(term)), this::gif));
        } else if (p.containsKey("gif_id")) {
            return counted(gifs, p.get("gif_id"), "total_views", this::gif);
        } else if (p.containsKey("gif_download_id")) {
            return counted(gifs, p.get("gif_download_id"), "total_download", this::gif);
        } else if (p.containsKey("get_gif_rate") || p.containsKey("get_wallpaper_rate")) {
            return currentRating(p.containsKey("get_gif_rate") ? gifs : hd, p);
        } else if (p.containsKey("gif_rate") || p.containsKey("wallpaper_rate")) {
            return rate(p.containsKey("gif_rate") ? gifs : hd, p);
        } else if (p.containsKey("mesgitem")) {
            return Map.of("HD_WALLPAPER", Map.of("mesg_item", out(data.get("messages"), this::plain)));
        } else if (p.containsKey("latest")) {
            return wrap(out(sorted(hd, r -> num(r.get("id"))), this::wallpaper));
        } else if (p.containsKey("get_wallpaper_most_viewed")) {
            return wrap(out(sorted(hd, r -> num(r.get("total_views"))), this::wallpaper));
        } else if (p.containsKey("get_wallpaper_most_rated")) {
            return wrap(out(sorted(hd, r -> Double.parseDouble(avg(r))), this::wallpaper));
        } else if (p.containsKey("cat_id")) {
            return wrap(out(filter(hd, r -> r.get("cid").equals(p.get("cat_id"))), this::wallpaper));
        } else if (p.containsKey("search_text")) {
            String term = p.get("search_text").trim().toLowerCase(Locale.ROOT);
            return wrap(out(filter(hd, r -> (r.get("wall_tags") + "," + categoryName("hd_cats", "cid", r))
                    .toLowerCase(Locale.ROOT).contains(term)), this::wallpaper));
        } else if (p.containsKey("wallpaper_id")) {
            return counted(hd, p.get("wallpaper_id"), "total_views", this::wallpaper);
        } else if (p.containsKey("wallpaper_download_id")) {
            return counted(hd, p.get("wallpaper_download_id"), "total_download", this::wallpaper);
        } else if (p.containsKey("4k") && "load".equals(p.get("act"))) {
            boolean live = "live".equals(p.get("type"));
            return Map.of("4K_WALLPAPER", out(filter(k4, r -> live != r.get("type").equals("image")), this::photo));
        } else if (p.containsKey("4k") && String.valueOf(p.get("act")).startsWith("count_")) {
            Map<String, String> row = find(k4, "image_id", p.get("id"));
            if (row != null) {
                bump(row, p.get("act").substring(6) + "_count");
            }
            return Map.of("4K_WALLPAPER", row == null ? List.of() : List.of(photo(row)));
        }
        return null;
    }

    private Map<String, Object> appFeed(String lang) {
        Map<String, Object> settings = new LinkedHashMap<>();
        for (String key : app.stringPropertyNames()) {
            if (!key.contains(".")) {
                settings.put(key, abs(app.getProperty(key + "." + lang, app.getProperty(key))));
            }
        }
        Map<String, Object> feed = new LinkedHashMap<>();
        feed.put("HD_WALLPAPER", List.of(settings));
        feed.put("HDAff", out(data.get("houseads"), this::plain));
        return feed;
    }

    private Object home(int day, int hour) {
        List<Map<String, String>> gifs = data.get("gifs");
        List<Map<String, String>> k4 = data.get("k4");
        List<Map<String, String>> messages = data.get("messages");
        List<Map<String, String>> recent = new ArrayList<>(messages);
        Collections.reverse(recent);
        Map<String, Object> home = new LinkedHashMap<>();
        home.put("today_homegif", List.of(gif(gifs.get(Math.floorMod(day * 24 + hour, gifs.size())))));
        home.put("latest_homegif", out(sorted(gifs, r -> num(r.get("id"))), this::gif));
        home.put("most_viewed_homegif", out(sorted(gifs, r -> num(r.get("total_views"))), this::gif));
        home.put("most_rated_homegif", out(sorted(gifs, r -> Double.parseDouble(avg(r))), this::gif));
        home.put("gm_homegif", out(filter(gifs, r -> r.get("gif_tags").contains("morning")), this::gif));
        home.put("gn_homegif", out(filter(gifs, r -> r.get("gif_tags").contains("night")), this::gif));
        home.put("wall_homegif", out(filter(k4, r -> r.get("type").equals("image")), this::photo));
        home.put("live_homegif", out(filter(k4, r -> !r.get("type").equals("image")), this::photo));
        home.put("mesg_homegif", out(messages, this::plain));
        home.put("mesgfest_homegif", out(filter(messages, r -> r.get("tags").equals("festival")), this::plain));
        home.put("mesg_hrec", out(recent, this::plain));
        home.put("mesg_gm", out(filter(messages, r -> r.get("tags").equals("morning")), this::plain));
        home.put("mesg_gn", out(filter(messages, r -> r.get("tags").equals("night")), this::plain));
        return Map.of("HD_WALLPAPER", home);
    }

    private Object counted(List<Map<String, String>> rows, String id, String field,
                           Function<Map<String, String>, Map<String, Object>> shape) {
        Map<String, String> row = find(rows, "id", id);
        if (row == null) {
            return wrap(List.of());
        }
        bump(row, field);
        return wrap(List.of(shape.apply(row)));
    }

    /** The device's own stars when it has rated the item, else the item's average. */
    private Object currentRating(List<Map<String, String>> rows, Map<String, String> p) {
        Map<String, String> row = find(rows, "id", p.get("post_id"));
        if (row == null) {
            return wrap(List.of());
        }
        Integer own = votes.get(p.get("post_id") + "|" + p.get("device_id"));
        return wrap(List.of(Map.of("post_id", row.get("id"), "total_rate", own != null ? own.toString() : avg(row),
                "rate_avg", avg(row))));
    }

    private Object rate(List<Map<String, String>> rows, Map<String, String> p) {
        Map<String, String> row = find(rows, "id", p.get("post_id"));
        if (row == null) {
            return wrap(List.of());
        }
        String vote = p.get("post_id") + "|" + p.get("device_id");
        int stars = num(p.get("rate"));
        String message;
        if (votes.containsKey(vote)) {
            message = "You have already rated";
        } else if (stars < 1 || stars > 5) {
            message = "Rate must be 1 to 5";
        } else {
            votes.put(vote, stars);
            bump(row, "total_rate");
            row.put("rate_sum", String.valueOf(num(row.get("rate_sum")) + stars));
            message = "Thank you for rating";
        }
        return wrap(List.of(Map.of("MSG", message, "rate_avg", avg(row))));
    }

    private Map<String, Object> plain(Map<String, String> row) {
        Map<String, Object> item = new LinkedHashMap<>();
        // House-ad icons (adimg) stay relative like 4K items: the app prefixes its own base.
        row.forEach((key, value) -> item.put(key, key.equals("adimg") ? value : abs(value)));
        item.remove("rate_sum");
        return item;
    }

    private Map<String, Object> gif(Map<String, String> row) {
        Map<String, Object> item = plain(row);
        item.put("gif_imagethumb", ((String) item.get("gif_image")).replace(".gif", ".png"));
        item.put("rate_avg", avg(row));
        return item;
    }

    private Map<String, Object> wallpaper(Map<String, String> row) {
        Map<String, Object> item = plain(row);
        item.put("category_name", categoryName("hd_cats", "cid", row));
        item.put("wallpaper_image_thumb", item.get("wallpaper_image"));
        item.put("rate_avg", avg(row));
        return item;
    }

    private Map<String, Object> hdCategory(Map<String, String> row) {
        Map<String, Object> item = plain(row);
        item.put("category_total_wall", String.valueOf(filter(data.get("hd"), r -> r.get("cid").equals(row.get("cid"))).size()));
        return item;
    }

    private String categoryName(String table, String key, Map<String, String> row) {
        Map<String, String> cat = find(data.get(table), key, row.get(key));
        return cat != null ? cat.get("category_name") : "";
    }

    /** 4K items keep their image paths relative: the app prefixes its own base. */
    private Map<String, Object> photo(Map<String, String> row) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("no", String.valueOf(data.get("k4").indexOf(row) + 1));
        item.putAll(row);
        item.put("image_thumb_url", row.get("image_url"));
        item.put("clid", row.get("cat_id"));
        item.put("clname", row.get("cat_name"));
        for (String key : K4_INTS) {
            item.put(key, num(row.get(key)));
        }
        return item;
    }

    private String abs(String value) {
        return value.startsWith("img/") ? baseUrl() + value : value;
    }

    private static String avg(Map<String, String> row) {
        int count = num(row.get("total_rate"));
        return count == 0 ? "0" : String.format(Locale.ROOT, "%.1f", num(row.get("rate_sum")) / (double) count);
    }

    private static void bump(Map<String, String> row, String field) {
        row.put(field, String.valueOf(num(row.get(field)) + 1));
    }

    private static int num(String value) {
        try {
            return (int) Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static Map<String, Object> wrap(List<?> items) {
        return Map.of("HD_WALLPAPER", items);
    }

    private static Map<String, String> find(List<Map<String, String>> rows, String key, String id) {
        return rows.stream().filter(r -> r.get(key).equals(id)).findFirst().orElse(null);
    }

    private static List<Map<String, String>> filter(List<Map<String, String>> rows, Predicate<Map<String, String>> keep) {
        return rows.stream().filter(keep).collect(Collectors.toList());
    }

    /** Highest first. */
    private static List<Map<String, String>> sorted(List<Map<String, String>> rows,
                                                    ToDoubleFunction<Map<String, String>> key) {
        return rows.stream().sorted(Comparator.comparingDouble(key).reversed()).collect(Collectors.toList());
    }

    private static List<Map<String, Object>> out(List<Map<String, String>> rows,
                                                 Function<Map<String, String>, Map<String, Object>> shape) {
        return rows.stream().map(shape).collect(Collectors.toList());
    }

    private static Map<String, String> params(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            params.put(decode(key), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return params;
    }

    private static String decode(String raw) {
        try {
            return URLDecoder.decode(raw, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return raw;
        }
    }

    private static List<Map<String, String>> table(Path file) throws IOException {
        List<Map<String, String>> rows = new ArrayList<>();
        String[] header = null;
        for (String line : Files.readAllLines(file)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] cells = line.split("\\|", -1);
            if (header == null) {
                header = cells;
                continue;
            }
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < header.length; i++) {
                row.put(header[i], i < cells.length ? cells[i] : "");
            }
            rows.add(row);
        }
        return rows;
    }

    /** A solid-colour PNG (portrait) or one-frame GIF; the colour comes from the name. */
    private static byte[] image(String name) throws IOException {
        boolean gif = name.endsWith(".gif");
        int width = gif ? 64 : 120;
        int height = gif ? 64 : 200;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.85f);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, gif ? "gif" : "png", bytes);
        return bytes.toByteArray();
    }

    private static byte[] json(Object value) {
        StringBuilder sb = new StringBuilder();
        write(value, sb);
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void write(Object value, StringBuilder sb) {
        if (value instanceof Map) {
            sb.append('{');
            String sep = "";
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                sb.append(sep);
                write(String.valueOf(entry.getKey()), sb);
                sb.append(':');
                write(entry.getValue(), sb);
                sep = ",";
            }
            sb.append('}');
        } else if (value instanceof List) {
            sb.append('[');
            String sep = "";
            for (Object item : (List<?>) value) {
                sb.append(sep);
                write(item, sb);
                sep = ",";
            }
            sb.append(']');
        } else if (value instanceof Number) {
            sb.append(value);
        } else {
            sb.append('"');
            for (char c : String.valueOf(value).toCharArray()) {
                if (c == '"' || c == '\\') {
                    sb.append('\\').append(c);
                } else if (c < 0x20) {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            sb.append('"');
        }
    }
}
