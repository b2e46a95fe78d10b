// Stand-in for the municipality's content server (CMS) that the app's URLs point to. Every answer is
// computed from the request and the module's data file stubs/cms/data/<module>.json; README.md next to
// this file describes the endpoints and the data-file format.
package cms;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.Normalizer;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CmsServer {
    private static final Pattern TS = Pattern.compile("\"\\{\\{ts:([+-]?\\d+)(?:@(\\d{1,2}):(\\d{2}))?}}\"");
    private static final Pattern TOKEN = Pattern.compile("\\{\\{(ts|date|iso):([+-]?\\d+)(?:@(\\d{1,2}):(\\d{2}))?}}");
    private static final DateTimeFormatter DE = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Path dataDir = Paths.get(System.getProperty("cms.data", "stubs/cms/data"));
    private final Map<String, List<JsonObject>> received = new ConcurrentHashMap<>();

    private CmsServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
    }

    /** Starts the server on all interfaces; waits up to -Dcms.bindWait seconds (default 60) while another process holds the port. */
    public static CmsServer start(int port) throws IOException {
        long tries = Long.getLong("cms.bindWait", 60) * 5;
        HttpServer http;
        for (int i = 0; ; i++) {
            try {
                http = HttpServer.create(new InetSocketAddress(port), 0);
                break;
            } catch (BindException e) {
                if (i >= tries) throw e;
                try { Thread.sleep(200); } catch (InterruptedException ie) { throw new IOException(ie); }
            }
        }
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cms-server");
            t.setDaemon(true);
            return t;
        });
        CmsServer cms = new CmsServer(http, pool);
        http.createContext("/", cms::handle);
        http.setExecutor(pool);
        http.start();
        return cms;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** JSON bodies POSTed to a path whose last segment is {@code name} ("push", "maengel"), oldest first. */
    public List<JsonObject> received(String name) {
        return new ArrayList<>(received.getOrDefault(name, Collections.emptyList()));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        CmsServer cms = start(port);
        System.out.println("Stand-in CMS on http://localhost:" + cms.port() + "/ serving " + cms.dataDir.toAbsolutePath());
    }

    private void handle(HttpExchange ex) {
        Object[] reply;
        try {
            reply = answer(ex);
        } catch (Exception e) {
            reply = new Object[]{500, "text/plain", String.valueOf(e)};
        }
        try (ex) {
            Object body = reply[2];
            byte[] bytes = body instanceof byte[] ? (byte[]) body
                    : (body instanceof JsonElement ? GSON.toJson((JsonElement) body) : body.toString()).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", reply[1] + (body instanceof byte[] ? "" : "; charset=utf-8"));
            ex.sendResponseHeaders((Integer) reply[0], bytes.length);
            ex.getResponseBody().write(bytes);
        } catch (IOException ignored) {
            // the client went away
        }
    }

    private Object[] answer(HttpExchange ex) throws IOException {
        List<String> seg = new ArrayList<>();
        for (String s : ex.getRequestURI().getRawPath().split("/")) if (!s.isEmpty()) seg.add(decode(s));
        if (seg.isEmpty()) return notFound();
        String base = "http://" + ex.getRequestHeaders().getFirst("Host");
        String m = seg.get(0);
        if ("POST".equals(ex.getRequestMethod())) return post(seg.get(seg.size() - 1), ex.getRequestBody());
        if (m.equals("image")) return image(seg.size() > 1 ? seg.get(1) : "");
        Map<String, List<String>> q = query(ex.getRequestURI().getRawQuery());
        JsonObject d = load(m, base);
        if (seg.size() == 1) {
            if (d == null) return blob(load("site", base), m);
            return d.has("blobs") && d.getAsJsonObject("blobs").has("root") ? blob(d, "root") : json(list(d, q, false));
        }
        if (d == null) return notFound();
        switch (seg.get(1)) {
            case "items": return json(list(d, q, false));
            case "markers": return json(list(d, q, true));
            case "alphabet": return json(alphabet(d, m, base));
            case "item": return seg.size() > 2 ? details(d, seg.get(2)) : notFound();
            default: return blob(d, seg.get(1));
        }
    }

    // ---- data file ----

    private JsonObject load(String m, String base) throws IOException {
        if (!m.matches("[A-Za-z0-9_-]+")) return null;
        String text;
        Path file = dataDir.resolve(m + ".json");
        if (Files.isRegularFile(file)) {
            text = Files.readString(file);
        } else {
            try (InputStream in = CmsServer.class.getClassLoader().getResourceAsStream("cms/data/" + m + ".json")) {
                if (in == null) return null;
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return JsonParser.parseString(expand(text, base)).getAsJsonObject();
    }

    /** Replaces "{base}" and the relative-date tokens, counted in days from today's local midnight. */
    static String expand(String text, String base) {
        LocalDate today = LocalDate.now();
        Matcher mt = TS.matcher(text.replace("{base}", base));
        StringBuilder sb = new StringBuilder();
        while (mt.find()) mt.appendReplacement(sb, String.valueOf(epoch(today, mt.group(1), mt.group(2), mt.group(3))));
        mt.appendTail(sb);
        mt = TOKEN.matcher(sb.toString());
        sb = new StringBuilder();
        while (mt.find()) {
            LocalDate day = today.plusDays(Long.parseLong(mt.group(2)));
            String v = switch (mt.group(1)) {
                case "date" -> DE.format(day);
                case "iso" -> day.toString();
                default -> String.valueOf(epoch(today, mt.group(2), mt.group(3), mt.group(4)));
            };
            mt.appendReplacement(sb, v);
        }
        mt.appendTail(sb);
        return sb.toString();
    }

    private static long epoch(LocalDate today, String days, String h, String min) {
        LocalDateTime t = today.plusDays(Long.parseLong(days)).atStartOfDay();
        if (h != null) t = t.plusHours(Integer.parseInt(h)).plusMinutes(Integer.parseInt(min));
        return t.atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private static String field(JsonObject d, String key, String def) {
        JsonObject f = d.getAsJsonObject("fields");
        return f != null && f.has(key) ? f.get(key).getAsString() : def;
    }

    // ---- answers ----

    private JsonObject list(JsonObject d, Map<String, List<String>> q, boolean markers) {
        List<JsonElement> hits = new ArrayList<>();
        for (JsonElement e : d.getAsJsonArray("items")) if (matches(d, e.getAsJsonObject(), q)) hits.add(e);
        int start = Math.max(0, Math.min(hits.size(), intParam(q, "start", 0)));
        int end = Math.min(hits.size(), start + Math.max(0, intParam(q, "amount", hits.size())));
        JsonArray page = new JsonArray();
        hits.subList(start, end).forEach(page::add);
        JsonObject res = d.has("listExtra") ? d.getAsJsonObject("listExtra").deepCopy() : new JsonObject();
        String env = d.has("envelope") ? d.get("envelope").getAsString() : "items";
        res.add(markers && d.has("markersEnvelope") ? d.get("markersEnvelope").getAsString() : env, page);
        return res;
    }

    private boolean matches(JsonObject d, JsonObject it, Map<String, List<String>> q) {
        Long from = null, to = null;
        for (Map.Entry<String, List<String>> p : q.entrySet()) {
            String k = p.getKey(), v = last(p.getValue()).trim();
            if (k.endsWith("[]")) {
                String path = field(d, k, null);
                if (path == null) continue;
                Set<String> ids = new HashSet<>();
                for (JsonElement e : values(it, path)) {
                    JsonElement id = e.isJsonObject() ? e.getAsJsonObject().get("id") : e;
                    if (id != null && id.isJsonPrimitive()) ids.add(id.getAsString());
                }
                if (Collections.disjoint(ids, p.getValue())) return false;
            } else if (k.equals("volltext") && !v.isEmpty()) {
                if (!text(d, it).contains(v.toLowerCase(Locale.ROOT))) return false;
            } else if (k.equals("letter") && !v.isEmpty()) {
                if (!v.equalsIgnoreCase(letter(d, it))) return false;
            } else if (k.equals("option1") && v.equals("1")) {
                List<JsonElement> o = values(it, field(d, "option1", "online"));
                if (o.isEmpty() || !truthy(o.get(0))) return false;
            } else if (k.equals("date_from")) {
                from = seconds(v);
            } else if (k.equals("date_to")) {
                to = seconds(v);
            }
        }
        if (from == null && to == null) return true;
        Long s = firstSeconds(it, field(d, "date", "datum"));
        Long e = firstSeconds(it, field(d, "dateEnd", field(d, "date", "datum")));
        if (s == null) return false;
        if (e == null || e < s) e = s;
        return (from == null || e >= day(from, 0)) && (to == null || s < day(to, 1));
    }

    private JsonObject alphabet(JsonObject d, String m, String base) {
        TreeSet<String> letters = new TreeSet<>();
        for (JsonElement e : d.getAsJsonArray("items")) {
            String l = letter(d, e.getAsJsonObject());
            if (!l.isEmpty()) letters.add(l);
        }
        JsonArray items = new JsonArray();
        for (String l : letters) {
            JsonObject o = new JsonObject();
            o.addProperty("buchstabe", l);
            o.addProperty("url", base + "/" + m + "/items?letter=" + URLEncoder.encode(l, StandardCharsets.UTF_8));
            items.add(o);
        }
        JsonObject res = new JsonObject();
        res.add("items", items);
        return res;
    }

    private Object[] details(JsonObject d, String id) {
        JsonObject blobs = d.getAsJsonObject("details");
        if (blobs != null && blobs.has(id)) return json(blobs.get(id));
        for (JsonElement e : d.getAsJsonArray("items")) {
            List<JsonElement> v = values(e.getAsJsonObject(), field(d, "id", "id"));
            if (!v.isEmpty() && v.get(0).isJsonPrimitive() && v.get(0).getAsString().equals(id)) {
                String env = d.has("detailsEnvelope") ? d.get("detailsEnvelope").getAsString() : "singleItem";
                if (env.isEmpty()) return json(e);
                JsonObject res = new JsonObject();
                res.add(env, e);
                return json(res);
            }
        }
        return notFound();
    }

    private Object[] blob(JsonObject d, String name) {
        JsonObject blobs = d == null ? null : d.getAsJsonObject("blobs");
        JsonElement b = blobs == null ? null : blobs.get(name);
        if (b == null) return notFound();
        if (b.isJsonPrimitive()) return new Object[]{200, "text/html", b.getAsString()};
        return json(b);
    }

    private Object[] post(String name, InputStream in) throws IOException {
        JsonObject body;
        try {
            String raw = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // A form body (the Mängelmeldung sends data=<url-encoded JSON>) carries the JSON in its field "data".
            body = JsonParser.parseString(raw.startsWith("data=") ? decode(raw.substring(5)) : raw).getAsJsonObject();
        } catch (RuntimeException e) {
            return status(400, "Fehler", "Die Anfrage enthält kein JSON-Objekt.");
        }
        if (!name.equals("push") && !name.equals("maengel")) return notFound();
        List<JsonObject> list = received.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
        list.add(body);
        if (name.equals("push")) {
            List<String> modules = new ArrayList<>();
            JsonElement push = body.has("settings") && body.get("settings").isJsonObject() ? body.getAsJsonObject("settings").get("push") : null;
            if (push != null && push.isJsonArray())
                for (JsonElement n : push.getAsJsonArray()) if (n.isJsonObject()) modules.addAll(n.getAsJsonObject().keySet());
            Object[] r = status(200, "Gespeichert", "Push-Einstellungen für Gerät " + str(body, "device_id")
                    + " gespeichert: " + (modules.isEmpty() ? "keine Module" : String.join(", ", modules)) + ".");
            ((JsonObject) r[2]).add("settings", body.get("settings"));
            return r;
        }
        List<String> missing = new ArrayList<>();
        for (String k : new String[]{"name", "email", "beschreibung"}) if (str(body, k).isBlank()) missing.add(k);
        if (!missing.isEmpty()) return status(422, "Meldung unvollständig", "Es fehlt: " + String.join(", ", missing) + ".");
        int images = body.has("images") && body.get("images").isJsonArray() ? body.getAsJsonArray("images").size() : 0;
        String text = str(body, "beschreibung").trim();
        return status(200, "Meldung Nr. " + list.size() + " eingegangen",
                "Danke, " + str(body, "name") + ". Ihre Meldung \"" + (text.length() > 60 ? text.substring(0, 60) + "…" : text)
                        + "\" mit " + images + (images == 1 ? " Bild" : " Bildern") + " an Position " + str(body, "latitude")
                        + ", " + str(body, "longitude") + " wird bearbeitet; eine Bestätigung geht an " + str(body, "email") + ".");
    }

    /** A PNG in one colour taken from the name, for image fields: "{base}/image/<name>.png". */
    private static Object[] image(String name) throws IOException {
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = (name.hashCode() & 0x7f7f7f) | 0x404040;
        for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Object[]{200, "image/png", out.toByteArray()};
    }

    // ---- helpers ----

    private static Object[] json(JsonElement e) {
        return new Object[]{200, "application/json", e};
    }

    private static Object[] notFound() {
        return status(404, "Nicht gefunden", "Unbekannte Adresse.");
    }

    private static Object[] status(int code, String title, String text) {
        JsonObject s = new JsonObject();
        s.addProperty("title", title);
        s.addProperty("text", text);
        JsonObject res = new JsonObject();
        res.add("status", s);
        return new Object[]{code, "application/json", res};
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        if (raw != null) for (String p : raw.split("&")) {
            if (p.isEmpty()) continue;
            int i = p.indexOf('=');
            q.computeIfAbsent(decode(i < 0 ? p : p.substring(0, i)), k -> new ArrayList<>()).add(i < 0 ? "" : decode(p.substring(i + 1)));
        }
        return q;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String last(List<String> l) {
        return l.get(l.size() - 1);
    }

    private static int intParam(Map<String, List<String>> q, String k, int def) {
        try {
            return q.containsKey(k) ? Integer.parseInt(last(q.get(k)).trim()) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Values at a dotted path; arrays on the way are flattened. */
    private static List<JsonElement> values(JsonElement e, String path) {
        List<JsonElement> cur = new ArrayList<>(List.of(e));
        for (String part : path.split("\\.")) {
            List<JsonElement> next = new ArrayList<>();
            for (JsonElement c : cur) {
                JsonElement v = c.isJsonObject() ? c.getAsJsonObject().get(part) : null;
                if (v == null || v.isJsonNull()) continue;
                if (v.isJsonArray()) v.getAsJsonArray().forEach(next::add); else next.add(v);
            }
            cur = next;
        }
        return cur;
    }

    private static String text(JsonObject d, JsonObject it) {
        StringBuilder sb = new StringBuilder();
        JsonObject f = d.getAsJsonObject("fields");
        if (f != null && f.has("text")) {
            for (JsonElement p : f.getAsJsonArray("text"))
                for (JsonElement v : values(it, p.getAsString())) sb.append(v.isJsonPrimitive() ? v.getAsString() : v.toString()).append('\n');
        } else {
            for (JsonElement v : it.asMap().values()) if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) sb.append(v.getAsString()).append('\n');
        }
        return sb.toString().toLowerCase(Locale.ROOT);
    }

    private static String letter(JsonObject d, JsonObject it) {
        List<JsonElement> v = values(it, field(d, "letter", "bezeichnung"));
        String s = v.isEmpty() || !v.get(0).isJsonPrimitive() ? "" : v.get(0).getAsString().trim();
        if (s.isEmpty()) return "";
        String c = Normalizer.normalize(s.substring(0, 1), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return c.toUpperCase(Locale.GERMAN);
    }

    private static boolean truthy(JsonElement e) {
        if (!e.isJsonPrimitive()) return true;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) return p.getAsDouble() != 0;
        String s = p.getAsString().trim();
        return !s.isEmpty() && !s.equals("0") && !s.equalsIgnoreCase("false");
    }

    private static Long firstSeconds(JsonObject it, String path) {
        List<JsonElement> v = values(it, path);
        return v.isEmpty() || !v.get(0).isJsonPrimitive() ? null : seconds(v.get(0).getAsString());
    }

    /** Unix seconds of "1700000000", "dd.MM.yyyy" or "yyyy-MM-dd…"; null for empty, 0 or other text. */
    static Long seconds(String s) {
        s = s.trim();
        try {
            if (s.matches("-?\\d+")) return Long.parseLong(s) == 0 ? null : Long.parseLong(s);
            LocalDate day = s.matches("\\d{1,2}\\.\\d{1,2}\\.\\d{4}.*") ? LocalDate.parse(s.split("[ T]")[0], DateTimeFormatter.ofPattern("d.M.yyyy"))
                    : s.matches("\\d{4}-\\d{2}-\\d{2}.*") ? LocalDate.parse(s.substring(0, 10)) : null;
            return day == null ? null : day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Local midnight of the day holding {@code sec}, plus {@code plusDays}. */
    private static long day(long sec, int plusDays) {
        ZoneId z = ZoneId.systemDefault();
        return Instant.ofEpochSecond(sec).atZone(z).toLocalDate().plusDays(plusDays).atStartOfDay(z).toEpochSecond();
    }
}
