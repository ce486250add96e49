/*
 * Stand-in for the organisation's booking backend: the REST API that api/client/BookingApi describes
 * cannot be had here, so this small server answers it on this machine. Its data live in memory only:
 * the starting data read from stubs/backend/seed.json (system property stub.seed names another file):
 * one organisation, its buildings in two countries with floors, workstations, meeting spaces, parking
 * slots, a dining area with shifts, and users with passwords; then whatever the app sends afterwards
 * (bookings, cessions, vehicles, contacts, preferences, ...). Every answer is
 * built from what was sent and what is stored, in the JSON shapes of the app's models; refusals carry
 * the status codes and {"message":"NNNN-NAME"} bodies that the app's callbacks read (see ErrorCode).
 * Paths are matched from their "/api/" part on, so any base path in front of them is accepted.
 * Start alone, from the project root (Gson on the class path; port 0 = a free one):
 *   java -cp ~/.m2/repository/com/google/code/gson/gson/2.4/gson-2.4.jar -Dstub.port=8080 stubs/backend/java/stubs/backend/BookingServer.java
 */
package stubs.backend;

import static java.net.HttpURLConnection.HTTP_CREATED;
import static java.net.HttpURLConnection.HTTP_FORBIDDEN;
import static java.net.HttpURLConnection.HTTP_INTERNAL_ERROR;
import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static java.net.HttpURLConnection.HTTP_NOT_MODIFIED;
import static java.net.HttpURLConnection.HTTP_OK;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BookingServer {

    /** A refusal: HTTP status and the "NNNN-NAME" message of the error body. */
    static final class Fail extends RuntimeException {
        final int status;
        Fail(int status, String message) { super(message); this.status = status; }
    }

    /** An answer with a status other than 200. */
    record Res(int status, Object body) { }

    interface Handler { Object run(Ctx c) throws Exception; }

    record Route(String method, Pattern pattern, boolean open, Handler handler) { }

    /** One request: path parameters, query, JSON body and the signed-in user. */
    static final class Ctx {
        final List<String> params = new ArrayList<>();
        final Map<String, String> query = new LinkedHashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        byte[] raw;
        JsonObject me;
        HttpExchange exchange;
        String p(int i) { return params.get(i); }
        String q(String k) { return query.get(k); }
        JsonObject obj() { return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(); }
        String meId() { return me.get("id").getAsString(); }
        String header(String k) { return exchange.getRequestHeaders().getFirst(k); }
    }

    private static final String NO_BOOKING = "1011-BOOKING_NOT_FOUND", NO_RESOURCE = "1002-RESOURCE_NOT_FOUND", BUSY = "4001-RESOURCE_ALREADY_HAS_BOOKING";
    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final long HOUR = 3_600_000L, DAY = 24 * HOUR;

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private int seq;
    private final long versionDate = System.currentTimeMillis();

    private final Map<String, JsonObject> users = new LinkedHashMap<>(), buildings = new LinkedHashMap<>(),
            floors = new LinkedHashMap<>(), subcats = new LinkedHashMap<>(), resources = new LinkedHashMap<>(),
            bookings = new LinkedHashMap<>(), vehicles = new LinkedHashMap<>(), cessions = new LinkedHashMap<>(),
            supervised = new LinkedHashMap<>(), findSlots = new LinkedHashMap<>(), smartParking = new LinkedHashMap<>(),
            statuses = new LinkedHashMap<>(), prefs = new HashMap<>(), devices = new HashMap<>(), reservables = new LinkedHashMap<>();
    private final Map<String, String> passwords = new HashMap<>(), tokens = new HashMap<>(), fixedOwner = new HashMap<>(),
            fixedCheck = new HashMap<>();
    private final Map<String, Set<String>> favourites = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private JsonObject org, seed;

    public BookingServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        seed();
        routes();
    }

    public static BookingServer start(int port) throws IOException {
        BookingServer s = new BookingServer(port);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "0"));
        BookingServer s = start(port);
        System.out.println("Booking backend stand-in listening on " + s.url() + " (port " + s.port() + ")");
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) { JsonArray a = new JsonArray(); for (Object x : c) a.add(j(x)); return a; }
        throw new IllegalArgumentException(String.valueOf(v));
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }

    static String s(JsonObject x, String k) {
        JsonElement e = x == null ? null : x.get(k);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static long l(JsonObject x, String k, long def) {
        JsonElement e = x == null ? null : x.get(k);
        return e == null || !e.isJsonPrimitive() ? def : e.getAsLong();
    }

    static boolean b(JsonObject x, String k) {
        JsonElement e = x == null ? null : x.get(k);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    static JsonObject ob(JsonObject x, String k) {
        JsonElement e = x == null ? null : x.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static List<JsonObject> objs(JsonElement e) {
        List<JsonObject> r = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) r.add(x.getAsJsonObject());
        return r;
    }

    static List<String> strs(JsonElement e) {
        List<String> r = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonPrimitive()) r.add(x.getAsString());
        return r;
    }

    static JsonArray copies(Collection<JsonObject> c) { JsonArray a = new JsonArray(); for (JsonObject x : c) a.add(x); return a; }

    /** A deep copy (this Gson's own deepCopy is not public). */
    static JsonElement copy(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), copy(x.getValue()));
            return o;
        }
        if (!e.isJsonArray()) return e;
        JsonArray a = new JsonArray();
        for (JsonElement x : e.getAsJsonArray()) a.add(copy(x));
        return a;
    }

    static boolean empty(String v) { return v == null || v.isEmpty() || v.equals("null"); }

    static Fail fail(int status, String message) { return new Fail(status, message); }

    static <T> T need(T v, String notFound) { if (v == null) throw fail(HTTP_NOT_FOUND, notFound); return v; }

    private String id(String prefix) { return prefix + "-" + (++seq); }

    static long dayStart(long ms) { return Instant.ofEpochMilli(ms).atZone(ZONE).toLocalDate().atStartOfDay(ZONE).toInstant().toEpochMilli(); }

    /** A date given as "yyyy-MM-dd" or as epoch milliseconds: the start of that day. */
    static long day(String v) {
        if (v.matches("-?\\d+")) return dayStart(Long.parseLong(v));
        return LocalDate.parse(v.length() > 10 ? v.substring(0, 10) : v).atStartOfDay(ZONE).toInstant().toEpochMilli();
    }

    static String iso(long ms) { return Instant.ofEpochMilli(ms / 1000 * 1000).toString(); }

    static String ymd(long ms) { return Instant.ofEpochMilli(ms).atZone(ZONE).toLocalDate().toString(); }

    // ---------------------------------------------------------------- seed

    /** Reads the starting data: stubs/backend/seed.json, or the file that the system property stub.seed names. */
    private void seed() throws IOException {
        Path seedFile = Path.of(System.getProperty("stub.seed", "stubs/backend/seed.json"));
        seed = gson.fromJson(Files.readString(seedFile), JsonObject.class);
        org = ob(seed, "organization");
        JsonObject orgRef = o("id", s(org, "id"), "name", s(org, "name"));
        Map<String, JsonObject> features = new LinkedHashMap<>();
        for (JsonObject x : objs(seed.get("features"))) features.put(s(x, "id"), x);
        for (JsonObject x : objs(seed.get("subcategories"))) {
            String cat = s(x, "category");
            subcats.put(s(x, "id"), with(x, "priority", subcats.size(), "canBeSearched", true, "hideBookings", false,
                    "shifts", !cat.equals("WORKSTATION") && !cat.equals("SPACE"), "simultaneousBookingsType", "NONE", "deleteHistorial", false,
                    "smartParkingAccess", cat.equals("PARKING"), "electricCharger", cat.equals("PARKING"), "features", features.values(),
                    "organization", orgRef, "buildingIds", new JsonArray(), "floorIds", new JsonArray()));
        }
        for (JsonObject building : objs(seed.get("buildings"))) {
            String bid = s(building, "id");
            List<JsonObject> fls = objs(building.remove("floors"));
            buildings.put(bid, with(building, "timezone", ZONE.getId(), "organization", orgRef, "floorIds", new JsonArray(), "subcategories", new JsonArray()));
            JsonObject buildingRef = o("id", bid, "name", s(building, "name"), "timezone", ZONE.getId(), "address", building.get("address"),
                    "buildingLocation", building.get("buildingLocation"), "organization", orgRef);
            for (JsonObject floor : fls) {
                String fid = s(floor, "id");
                List<JsonObject> rs = objs(floor.remove("resources"));
                // a floor's plan: the image file that the seed names beside it, served at the URL the floor carries
                if (floor.has("image")) {
                    images.put("floor/" + fid, Files.readAllBytes(seedFile.resolveSibling(s(floor, "image"))));
                    floor.addProperty("image", url() + "/api/v1/floors/" + fid + "/image");
                }
                floors.put(fid, with(floor, "buildingId", bid, "building", buildingRef, "status", "ACTIVATED", "visible", true,
                        "type", floor.has("type") ? s(floor, "type") : "OFFICE"));
                building.getAsJsonArray("floorIds").add(fid);
                for (String sc : strs(floor.get("subcategoryIds"))) {
                    JsonObject x = subcats.get(sc);
                    if (!x.getAsJsonArray("buildingIds").contains(j(bid))) x.getAsJsonArray("buildingIds").add(bid);
                    x.getAsJsonArray("floorIds").add(fid);
                }
                for (JsonObject r : rs) {
                    String rid = s(r, "id"), cat = s(subcats.get(s(r, "subcategoryId")), "category");
                    List<JsonObject> fs = new ArrayList<>();
                    for (String ft : strs(r.get("features"))) fs.add(features.get(ft));
                    int n = resources.size() + 1;
                    resources.put(rid, with(r, "posterCode", rid.toUpperCase(),
                            "mapCoordinates", o("topLeftX", 40 * n, "topLeftY", 40, "bottomRightX", 40 * n + 30, "bottomRightY", 70),
                            "approachable", true, "visible", true, "status", "ACTIVE", "costPerHour", 0.0, "floor", floor, "floorId", fid,
                            "building", buildingRef, "buildingId", bid, "subcategory", subcats.get(s(r, "subcategoryId")),
                            "resourceRule", ob(ob(seed, "resourceRules"), cat), "group", o("id", "g-1", "name", "General", "type", cat.equals("PARKING") ? "PARKING_MANUAL" : "OFFICE"), "features", fs,
                            "hasReservables", cat.equals("SPACE"), "covered", true, "parkingSlotSize", "MEDIUM", "electricCharger", b(r, "electricCharger")));
                }
            }
            for (JsonObject x : subcats.values()) if (x.getAsJsonArray("buildingIds").contains(j(bid))) building.getAsJsonArray("subcategories").add(x);
        }
        for (JsonObject x : objs(seed.get("reservables"))) reservables.put(s(x, "id"), x);
        for (JsonObject u : objs(seed.get("users"))) {
            user(s(u, "id"), s(u, "name"), s(u, "surname"), s(u, "email"), s(u, "password"), s(u, "role"));
            for (String rid : strs(u.get("fixedResources"))) fixedOwner.put(rid, s(u, "id"));
        }
    }

    /** Adds the given keys and values to x. */
    static JsonObject with(JsonObject x, Object... kv) {
        for (Map.Entry<String, JsonElement> e : o(kv).entrySet()) x.add(e.getKey(), e.getValue());
        return x;
    }

    private void user(String id, String name, String surname, String email, String password, String role) {
        users.put(id, o("id", id, "name", name, "surname", surname, "alias", name, "email", email, "upn", email, "phone", "600000000",
                "type", "INTERNAL", "status", "ACTIVE", "userLanguage", "es", "canBeSearched", true, "ocrType", "VELRAZO",
                "acceptedVelrazoPolicy", false, "acceptedCustomPolicy", false, "organization", org,
                "department", o("id", "dp-1", "name", "General"),
                "mobileRole", o("id", "mr-" + role, "name", role),
                "userRule", o("id", "ur-1", "name", "General", "allowManualWorkstationBooking", true, "allowAutomaticWorkstationBooking", true,
                        "allowManualParkingBooking", true, "allowAutomaticParkingBooking", true, "advanceParkingBooking", 1296000000L,
                        "daysAdvanceWorkstationBooking", 30, "daysAdvanceSpaceBooking", 30, "daysAdvanceDinningAreaBooking", 7,
                        "maxAdvanceDigitalDisconnection", false),
                "notificationConfig", o("id", "nc-" + id, "userId", id, "bookingExpiration", "EMAIL", "bookingInvitation", "EMAIL",
                        "bookingSupervisedFinished", "EMAIL", "bookingUpdates", "PUSH;EMAIL;", "bookingUpdatesMp", "EMAIL")));
        passwords.put(id, password);
        favourites.put(id, new LinkedHashSet<>());
    }

    // ---------------------------------------------------------------- dispatch

    private void on(String method, String path, Handler h) { add(method, path, false, h); }

    private void open(String method, String path, Handler h) { add(method, path, true, h); }

    private void add(String method, String path, boolean open, Handler h) {
        routes.add(new Route(method, Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]*)")), open, h));
    }

    private synchronized void handle(HttpExchange x) throws IOException {
        int status = HTTP_OK;
        Object out;
        try {
            Ctx c = new Ctx();
            c.exchange = x;
            String path = x.getRequestURI().getRawPath();
            int api = path.indexOf("/api/");
            path = api >= 0 ? path.substring(api) : path;
            while (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String rq = x.getRequestURI().getRawQuery();
            if (rq != null) for (String kv : rq.split("&")) {
                int eq = kv.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
                c.query.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
            c.raw = x.getRequestBody().readAllBytes();
            String type = x.getRequestHeaders().getFirst("Content-Type");
            if (c.raw.length > 0 && (type == null || !type.startsWith("multipart"))) {
                JsonElement e = gson.fromJson(new String(c.raw, StandardCharsets.UTF_8), JsonElement.class);
                c.body = e == null ? JsonNull.INSTANCE : e;
            }
            Route route = null;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (r.method.equals(x.getRequestMethod()) && m.matches()) {
                    route = r;
                    for (int i = 1; i <= m.groupCount(); i++) c.params.add(URLDecoder.decode(m.group(i), StandardCharsets.UTF_8));
                    break;
                }
            }
            if (route == null) throw fail(HTTP_NOT_FOUND, NO_RESOURCE);
            if (!route.open) {
                String auth = x.getRequestHeaders().getFirst("Authorization");
                String uid = auth == null ? null : tokens.get(auth.replaceFirst("^Bearer\\s+", ""));
                if (uid == null) throw fail(HTTP_FORBIDDEN, "3024-MALFORMED_JWT");
                c.me = users.get(uid);
            }
            out = route.handler.run(c);
            if (out instanceof Res r) { status = r.status; out = r.body; }
        } catch (Fail f) {
            status = f.status;
            out = o("message", f.getMessage());
        } catch (Exception e) {
            status = HTTP_INTERNAL_ERROR;
            out = o("message", "7003-INTERNAL_BOOKINGS_API_COMMUNICATION_ERROR", "detail", String.valueOf(e));
        }
        byte[] bytes;
        if (out instanceof byte[] raw) {
            bytes = raw;
            x.getResponseHeaders().set("Content-Type", "application/octet-stream");
        } else {
            bytes = out == null ? new byte[0] : gson.toJson(j(out)).getBytes(StandardCharsets.UTF_8);
            x.getResponseHeaders().set("Content-Type", "application/json");
        }
        if (Boolean.getBoolean("stub.log")) System.out.println("stub: " + x.getRequestMethod() + " " + x.getRequestURI() + " -> " + status);
        x.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream os = x.getResponseBody()) { os.write(bytes); }
        x.close();
    }

    // ---------------------------------------------------------------- domain helpers

    private JsonObject userByEmail(String email) {
        for (JsonObject u : users.values()) if (email != null && email.equalsIgnoreCase(s(u, "email"))) return u;
        return null;
    }

    private String domainOf(String email) { return email == null ? "" : email.substring(email.indexOf('@') + 1).toLowerCase(); }

    private boolean knownDomain(String domain) {
        for (JsonObject u : users.values()) if (domainOf(s(u, "email")).equals(domain) && s(u, "type").equals("INTERNAL")) return true;
        return false;
    }

    private JsonObject session(JsonObject u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, s(u, "id"));
        return o("token", token, "tokenType", "Bearer", "refreshToken", token, "user", u);
    }

    private JsonObject res(String id) { return need(resources.get(id), NO_RESOURCE); }

    private static String cat(JsonObject r) { return s(ob(r, "subcategory"), "category"); }

    private static boolean active(JsonObject b) {
        String st = s(b, "status");
        return !"CANCELLED".equals(st) && !"FINISHED".equals(st) && !"EXPIRED".equals(st);
    }

    private static String rid(JsonObject b) { return s(ob(b, "resource"), "id"); }

    private static String organizer(JsonObject b) { return s(ob(b, "organizer"), "id"); }

    private boolean ceded(String rid, long s, long e) {
        for (JsonObject c : cessions.values())
            if (rid.equals(s(c, "resourceId")) && l(c, "startDate", 0) <= s && l(c, "endDate", 0) >= e) return true;
        return false;
    }

    private JsonObject conflict(String rid, long s, long e, String ignore) {
        for (JsonObject b : bookings.values())
            if (active(b) && rid.equals(rid(b)) && !s(b, "id").equals(ignore) && s < l(b, "endDate", 0) && l(b, "startDate", 0) < e) return b;
        return null;
    }

    private boolean free(String rid, long s, long e, String ignore) {
        return conflict(rid, s, e, ignore) == null && (!fixedOwner.containsKey(rid) || ceded(rid, s, e));
    }

    /** The resources of a category that are free on every day, optionally only ceded fixed ones. */
    private List<JsonObject> freeResources(String category, String building, String floor, String sub, List<long[]> days,
                                           boolean cededOnly, Predicate<JsonObject> extra) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : resources.values()) {
            if (category != null && !category.equals(cat(r))) continue;
            if (!empty(building) && !building.equals(s(r, "buildingId"))) continue;
            if (!empty(floor) && !floor.equals(s(r, "floorId"))) continue;
            if (!empty(sub) && !sub.equals(s(r, "subcategoryId"))) continue;
            if (cededOnly != fixedOwner.containsKey(s(r, "id"))) continue;
            if (extra != null && !extra.test(r)) continue;
            boolean ok = true;
            for (long[] d : days) ok &= free(s(r, "id"), d[0], d[1], "");
            if (ok) out.add(r);
        }
        return out;
    }

    static List<long[]> days(JsonElement list) {
        List<long[]> out = new ArrayList<>();
        for (JsonObject d : objs(list)) out.add(new long[]{l(d, "startDate", 0), l(d, "endDate", 0)});
        return out;
    }

    /** bookingDays[i].startDate / .endDate (or bookingDays[i] = the day, for shifts) of a query. */
    static List<long[]> queryDays(Ctx c, long shiftStart, long shiftEnd) {
        List<long[]> out = new ArrayList<>();
        for (int i = 0; ; i++) {
            String s = c.q("bookingDays[" + i + "].startDate"), e = c.q("bookingDays[" + i + "].endDate"), d = c.q("bookingDays[" + i + "]");
            if (s != null && e != null) out.add(new long[]{Long.parseLong(s), Long.parseLong(e)});
            else if (d != null) { long day = dayStart(Long.parseLong(d)); out.add(new long[]{day + shiftStart, day + shiftEnd}); }
            else return out;
        }
    }

    private JsonObject shift(String shiftId) {
        for (JsonObject b : buildings.values())
            for (JsonObject sh : objs(ob(b, "dinningAreaRule").get("shifts"))) if (sh.get("id").getAsString().equals(shiftId)) return sh;
        throw fail(HTTP_NOT_FOUND, "1037-DINNING_AREA_RULE_SHIFT_NOT_FOUND");
    }

    /** Checks every day first, then stores one booking a day; several days share a recurrentId. */
    private List<JsonObject> book(Ctx c, JsonObject r, List<long[]> days, JsonObject extra) {
        if (days.isEmpty()) throw fail(HTTP_FORBIDDEN, "2000-INVALID_BOOKING_DATE");
        String category = cat(r);
        for (long[] d : days) {
            if (d[1] <= d[0]) throw fail(HTTP_FORBIDDEN, "2000-INVALID_BOOKING_DATE");
            if (!free(s(r, "id"), d[0], d[1], "")) {
                throw fail(HTTP_FORBIDDEN, category.equals("PARKING") ? "4034-PARKING_SLOT_ALREADY_BOOKED" : BUSY);
            }
            if (!category.equals("SPACE") && (extra == null || !extra.has("supervisedBookingId"))) for (JsonObject b : bookings.values())
                if (active(b) && c.meId().equals(organizer(b)) && category.equals(s(b, "resourceType"))
                        && d[0] < l(b, "endDate", 0) && l(b, "startDate", 0) < d[1]) throw fail(HTTP_FORBIDDEN, "4000-USER_ALREADY_HAS_BOOKING");
        }
        String recurrentId = days.size() > 1 ? id("rc") : null;
        List<JsonObject> out = new ArrayList<>();
        for (long[] d : days) {
            String act = s(ob(r, "resourceRule"), "accessControlType");
            JsonObject bk = o("id", id("bk"), "recurrentId", recurrentId, "multipleBookingId", null, "startDate", d[0], "endDate", d[1],
                    "duration", (d[1] - d[0]) / 60000, "status", "PENDING", "accessControlType", act,
                    "accessControl", o("accessControlType", act, "checkInDate", null, "checkOutDate", null),
                    "creator", c.me, "organizer", c.me, "resource", r, "resourceType", category,
                    "subject", null, "importance", "NORMAL", "body", o("content", "", "bodyType", "TEXT"), "internalAttendees", new JsonArray(),
                    "externalAttendees", new JsonArray(), "allDayBooking", false, "createdDate", System.currentTimeMillis(),
                    "buildingAccessStatus", "NONE", "outlookEditable", true, "isCheckin", false, "isConflict", false,
                    "isExternalOrganizer", false, "scheduleType", "CUSTOM", "reservables", new JsonArray());
            if (extra != null) for (Map.Entry<String, JsonElement> e : extra.entrySet()) bk.add(e.getKey(), copy(e.getValue()));
            bookings.put(s(bk, "id"), bk);
            out.add(bk);
        }
        return out;
    }

    /** Attendee lists of a request: internal ones by user id or e-mail, external ones by e-mail. */
    private JsonObject attendees(JsonObject req) {
        JsonArray in = new JsonArray(), ex = new JsonArray();
        for (JsonObject a : objs(req.get("internalAttendees"))) {
            JsonObject ru = ob(a, "user");
            JsonObject u = ru == null ? null : users.containsKey(s(ru, "id")) ? users.get(s(ru, "id")) : userByEmail(s(ru, "email"));
            if (u != null) in.add(o("id", id("at"), "type", s(a, "type") == null ? "REQUIRED" : s(a, "type"), "status", "NEEDS_ACTION", "user", u));
        }
        for (JsonObject a : objs(req.get("externalAttendees")))
            ex.add(o("id", id("at"), "email", s(a, "email"), "name", s(a, "name"), "type", "REQUIRED", "status", "NEEDS_ACTION"));
        return o("internalAttendees", in, "externalAttendees", ex);
    }

    private JsonObject owned(Ctx c, String bookingId) {
        JsonObject b = need(bookings.get(bookingId), NO_BOOKING);
        if (!c.meId().equals(organizer(b)) && !c.meId().equals(s(ob(b, "creator"), "id"))) throw fail(HTTP_FORBIDDEN, "3003-USER_IS_NOT_ORGANIZER");
        return b;
    }

    private Object cancel(Ctx c, Predicate<JsonObject> which) {
        List<JsonObject> done = new ArrayList<>();
        for (JsonObject b : bookings.values()) if (active(b) && which.test(b)) {
            if (!c.meId().equals(organizer(b)) && !c.meId().equals(s(ob(b, "creator"), "id"))) throw fail(HTTP_FORBIDDEN, "3003-USER_IS_NOT_ORGANIZER");
            done.add(b);
        }
        if (done.isEmpty()) throw fail(HTTP_NOT_FOUND, NO_BOOKING);
        for (JsonObject b : done) {
            b.addProperty("status", "CANCELLED");
            b.addProperty("cancellationReasonId", c.q("cancellationReasonId"));
        }
        return copies(done);
    }

    /** Outlook sync of the caller's active bookings that which picks, with the Microsoft token (user-access-token): each is marked synced, with the event's location when one is given. */
    private Object sync(Ctx c, Predicate<JsonObject> which) {
        String token = c.header("user-access-token");
        if (token == null || token.isEmpty()) throw fail(HTTP_FORBIDDEN, "2005-USER_ACCESS_TOKEN_REQUIRED");
        List<JsonObject> done = new ArrayList<>();
        for (JsonObject b : bookings.values()) if (active(b) && which.test(b)) {
            if (!c.meId().equals(organizer(b)) && !c.meId().equals(s(ob(b, "creator"), "id"))) throw fail(HTTP_FORBIDDEN, "3003-USER_IS_NOT_ORGANIZER");
            done.add(b);
        }
        if (done.isEmpty()) throw fail(HTTP_NOT_FOUND, NO_BOOKING);
        for (JsonObject b : done) {
            b.addProperty("outlookSynced", true);
            if (c.q("location") != null) b.addProperty("location", c.q("location"));
        }
        return copies(done);
    }

    private Object retime(Ctx c, String bookingId, long s, long e, String newRes) {
        JsonObject b = owned(c, bookingId);
        if (!active(b)) throw fail(HTTP_FORBIDDEN, "4011-BOOKING_CAN_NOT_BE_MODIFIED");
        JsonObject r = newRes == null ? ob(b, "resource") : res(newRes);
        if (e <= s) throw fail(HTTP_FORBIDDEN, "2000-INVALID_BOOKING_DATE");
        if (!free(s(r, "id"), s, e, bookingId)) throw fail(HTTP_FORBIDDEN, BUSY);
        b.addProperty("startDate", s);
        b.addProperty("endDate", e);
        b.addProperty("duration", (e - s) / 60000);
        b.add("resource", r);
        return b;
    }

    private JsonObject withNext(JsonObject u) {
        JsonObject v = (JsonObject) copy(u);
        JsonArray next = new JsonArray();
        long now = System.currentTimeMillis();
        if (b(u, "canBeSearched")) for (JsonObject b : bookings.values())
            if (active(b) && s(u, "id").equals(organizer(b)) && l(b, "endDate", 0) > now)
                next.add(o("resource", b.get("resource"), "bookingStartDate", b.get("startDate"), "bookingEndDate", b.get("endDate"),
                        "allDayBooking", b.get("allDayBooking"), "message", null));
        v.add("nextBookingsInfo", next);
        return v;
    }

    private String fixedOf(String userId, String category) {
        for (Map.Entry<String, String> e : fixedOwner.entrySet())
            if (e.getValue().equals(userId) && category.equals(cat(resources.get(e.getKey())))) return e.getKey();
        return null;
    }

    private List<JsonObject> cessionsOf(String resourceId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : cessions.values()) if (resourceId.equals(s(c, "resourceId"))) out.add(c);
        return out;
    }

    private JsonObject fixedView(String userId, String category) {
        String rid = fixedOf(userId, category);
        if (rid == null) throw fail(HTTP_NOT_FOUND, category.equals("PARKING") ? "4069-USER_HAS_GOT_NOT_FIXED_PARKING_SLOT" : "4056-USER_HAS_GOT_NOT_FIXED_WORKSTATION");
        String check = fixedCheck.getOrDefault(userId + "/" + rid, "CHECK_IN_PENDING");
        return o(category.equals("PARKING") ? "parkingSlot" : "workstation", resources.get(rid), "startAssignment", "2024-01-01",
                "endAssignment", null, "accessControlType", "OPTIONAL", "isAllDay", true, "canBeCeded", true, "startTimeMs", 28800000, "endTimeMs", 72000000,
                "features", new JsonArray(), "checkInStatus", check,
                "parkingRule", with((JsonObject) copy(buildings.get(s(resources.get(rid), "buildingId")).get("parkingRule")), "fixedResourcesAccessControlType", "OPTIONAL"));
    }

    private Object cede(Ctx c, String category, JsonObject req) {
        String rid = fixedOf(c.meId(), category);
        if (rid == null) throw fail(HTTP_FORBIDDEN, category.equals("PARKING") ? "4069-USER_HAS_GOT_NOT_FIXED_PARKING_SLOT" : "4056-USER_HAS_GOT_NOT_FIXED_WORKSTATION");
        List<long[]> days = days(req.get("cessionDays"));
        if (days.isEmpty()) throw fail(HTTP_FORBIDDEN, "2008-INVALID_CESSION_DATE");
        for (long[] d : days) for (JsonObject x : cessionsOf(rid))
            if (d[0] < l(x, "endDate", 0) && l(x, "startDate", 0) < d[1])
                throw fail(HTTP_FORBIDDEN, category.equals("PARKING") ? "4035-PARKING_SLOT_ALREADY_CEDED" : "4057-FIXED_WORKSTATION_ALREADY_CEDED");
        String recurrentId = days.size() > 1 ? id("rc") : null;
        List<JsonObject> made = new ArrayList<>();
        for (long[] d : days) {
            JsonObject x = o("id", id("cs"), "resourceId", rid, category.equals("PARKING") ? "parkingSlotId" : "workstationId", rid,
                    "userId", c.meId(), "startDate", d[0], "endDate", d[1], "cessionDate", d[0], "recurrentId", recurrentId,
                    "allowUserCancellation", true, "allDay", true, "scheduleType", "ALL_DAY", "stretchType", s(req, "stretchType"),
                    "createdDate", System.currentTimeMillis());
            cessions.put(s(x, "id"), x);
            made.add(x);
        }
        JsonObject out = (JsonObject) copy(made.get(0));
        out.add("cessions", j(made));
        return new Res(HTTP_CREATED, out);
    }

    private Object uncede(Ctx c, Predicate<JsonObject> which) {
        List<String> ids = new ArrayList<>();
        for (JsonObject x : cessions.values()) if (c.meId().equals(s(x, "userId")) && which.test(x)) {
            if (conflict(s(x, "resourceId"), l(x, "startDate", 0), l(x, "endDate", 0), "") != null) throw fail(HTTP_FORBIDDEN, "4040-CESSION_HAS_BOOKING");
            ids.add(s(x, "id"));
        }
        if (ids.isEmpty()) throw fail(HTTP_NOT_FOUND, "1029-CESSION_NOT_FOUND");
        cessions.keySet().removeAll(ids);
        return null;
    }

    private Object fixedCheckIn(Ctx c, boolean in) {
        String rid = s(c.obj(), "resourceId");
        if (rid == null || !c.meId().equals(fixedOwner.get(rid))) throw fail(HTTP_FORBIDDEN, "4073-USER_HAS_GOT_NOT_FIXED_RESOURCE_EXCEPTION");
        String key = c.meId() + "/" + rid, now = fixedCheck.get(key);
        if (in && "CHECK_IN_DONE".equals(now)) throw fail(HTTP_FORBIDDEN, "4074-FIXED_RESOURCE_CHECK_IN_ALREADY_EXISTS");
        if (!in && !"CHECK_IN_DONE".equals(now)) throw fail(HTTP_FORBIDDEN, now == null ? "4013-CHECK_IN_IS_NULL" : "4075-FIXED_RESOURCES_CHECK_OUT_ALREADY_EXISTS");
        fixedCheck.put(key, in ? "CHECK_IN_DONE" : "CHECK_OUT_DONE");
        long t = System.currentTimeMillis();
        return o("resourceId", rid, "userId", c.meId(), in ? "checkInDate" : "checkOutDate", t, "checkInStatus", fixedCheck.get(key));
    }

    private JsonObject vehicle(Ctx c, String plate, JsonObject req) {
        JsonObject v = vehicles.computeIfAbsent(plate, k -> o("id", id("vh"), "licensePlate", plate, "userId", c.meId()));
        v.addProperty("vehicleId", s(v, "id"));
        for (String k : new String[]{"brand", "model", "color", "type"}) if (req.has(k)) v.add(k, req.get(k));
        JsonArray vb = new JsonArray();
        List<String> bs = strs(req.get("buildings"));
        for (JsonObject o : objs(req.get("buildings"))) bs.add(s(o, "id") != null ? s(o, "id") : s(o, "buildingId"));
        if (bs.isEmpty() && !req.has("buildings")) for (JsonObject x : objs(v.get("vehicleBuildings"))) bs.add(s(x, "buildingId"));
        for (String b : bs) vb.add(o("buildingId", b, "licensePlate", plate, "vehicleStatus", "VALIDATED"));
        v.add("vehicleBuildings", vb);
        return v;
    }

    private JsonObject myVehicle(Ctx c) {
        JsonObject v = vehicles.get(c.p(0));
        if (v == null || !c.meId().equals(s(v, "userId"))) throw fail(HTTP_NOT_FOUND, "1028-USER_VEHICLE_NOT_FOUND");
        return v;
    }

    private List<JsonObject> myVehicles(String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : vehicles.values()) if (uid.equals(s(v, "userId"))) out.add(v);
        return out;
    }

    private JsonObject parkingBooking(Ctx c, JsonObject req, JsonObject r) {
        String vid = s(req, "vehicleId");
        JsonObject extra = new JsonObject();
        for (JsonObject v : vehicles.values()) if (s(v, "id").equals(vid)) extra.add("vehicle", v);
        if (vid != null && !extra.has("vehicle")) throw fail(HTTP_NOT_FOUND, "1028-USER_VEHICLE_NOT_FOUND");
        if (vid == null && b(ob(org, "modules"), "vehicleRequired")) throw fail(HTTP_FORBIDDEN, "1031-USER_HAS_GOT_NO_VEHICLES");
        return o("message", null, "bookings", book(c, r, days(req.get("bookingDays")), extra));
    }

    /** Automatic choice: the first resource that is free on every day. */
    private JsonObject pick(String category, JsonObject req, List<long[]> days, boolean cededOnly, Predicate<JsonObject> extra) {
        List<JsonObject> free = freeResources(category, s(req, "buildingId"), s(req, "floorId"), s(req, "subcategoryId"), days, cededOnly, extra);
        if (free.isEmpty()) throw fail(HTTP_FORBIDDEN, "4030-NO_AVAILABLE_RESOURCES");
        return resources.get(s(free.get(0), "id"));
    }

    private JsonObject supervisedView(JsonObject sv, String date) {
        JsonArray assigned = new JsonArray();
        long day = empty(date) ? -1 : day(date);
        for (String bid : strs(sv.get("bookingIds"))) {
            JsonObject b = bookings.get(bid);
            if (!active(b) && !"FINISHED".equals(s(b, "status")) || day >= 0 && dayStart(l(b, "startDate", 0)) != day) continue;
            boolean unassigned = "PENDING_ASSIGNMENT".equals(s(b, "status"));
            assigned.add(o("bookingId", bid, "bookingStatus", s(b, "status"), "organizer", unassigned ? sv.get("supervisor") : b.get("organizer"), "resource", b.get("resource"),
                    "startDate", b.get("startDate"), "endDate", b.get("endDate")));
        }
        JsonObject out = (JsonObject) copy(sv);
        out.add("assignedResources", assigned);
        return out;
    }

    private JsonObject supervisedOf(Ctx c, String id) {
        JsonObject sv = need(supervised.get(id), "1025-SUPERVISED_BOOKING_NOT_FOUND");
        if (!c.meId().equals(s(ob(sv, "supervisor"), "id"))) throw fail(HTTP_FORBIDDEN, "3005-USER_IS_NOT_SUPERVISOR");
        return sv;
    }

    private List<JsonObject> supervisedBookings(JsonObject sv, Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (String bid : strs(sv.get("bookingIds"))) if (active(bookings.get(bid)) && which.test(bookings.get(bid))) out.add(bookings.get(bid));
        return out;
    }

    /** The "start,end" pairs of a supervised booking's days that still hold a booking (a cancelled day drops out). */
    private String heldDates(JsonObject sv) {
        StringBuilder held = new StringBuilder();
        for (String pair : s(sv, "bookingDates").split(";")) {
            long start = dayStart(Long.parseLong(pair.split(",")[0]));
            if (!supervisedBookings(sv, b -> dayStart(l(b, "startDate", 0)) == start).isEmpty()) held.append(held.length() > 0 ? ";" : "").append(pair);
        }
        return held.toString();
    }

    private Object cancelSupervised(Ctx c, Predicate<JsonObject> which) {
        List<JsonObject> list = supervisedBookings(supervisedOf(c, c.p(0)), which);
        if (list.isEmpty()) throw fail(HTTP_NOT_FOUND, NO_BOOKING);
        for (JsonObject b : list) b.addProperty("status", "CANCELLED");
        return null;
    }

    private Object assign(JsonObject sv, String resourceId, JsonObject user) {
        boolean unassigned = s(user, "id").equals(s(ob(sv, "supervisor"), "id")); // the app sends the supervisor for a desk left unassigned
        for (JsonObject b : supervisedBookings(sv, x -> resourceId.equals(rid(x)))) {
            b.add("organizer", unassigned ? null : user);
            b.addProperty("status", unassigned ? "PENDING_ASSIGNMENT" : "PENDING");
        }
        return null;
    }

    private void addSupervisedBookings(Ctx c, JsonObject sv, List<String> resourceIds, List<long[]> days) {
        for (String id : resourceIds) {
            JsonObject r = res(id);
            for (long[] d : days) if (!free(id, d[0], d[1], "")) throw fail(HTTP_FORBIDDEN, BUSY);
            for (long[] d : days) {
                JsonObject bk = book(c, r, List.of(d), o("status", "PENDING_ASSIGNMENT", "organizer", null, "supervisedBookingId", s(sv, "id"),
                        "supervisedBooking", o("id", s(sv, "id"), "title", s(sv, "title"), "supervisor", sv.get("supervisor")))).get(0);
                sv.getAsJsonArray("bookingIds").add(s(bk, "id"));
            }
        }
    }

    private List<JsonObject> search(String query, String except) {
        List<JsonObject> out = new ArrayList<>();
        String q = query == null ? "" : query.toLowerCase();
        for (JsonObject u : users.values()) {
            String text = (s(u, "name") + " " + s(u, "surname") + " " + s(u, "email")).toLowerCase();
            if (!s(u, "id").equals(except) && b(u, "canBeSearched") && text.contains(q)) out.add(withNext(u));
        }
        return out;
    }

    private JsonObject prefsOf(String uid) {
        return prefs.computeIfAbsent(uid, k -> (JsonObject) copy(ob(seed, "preferences")));
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        // sign-in
        open("POST", "/api/v1/auth/endpoint", c -> {
            if (!knownDomain(String.valueOf(s(c.obj(), "domain")).toLowerCase())) throw fail(HTTP_NOT_FOUND, "1006-ORGANIZATION_NOT_FOUND");
            return o("endpoint", url());
        });
        open("POST", "/api/v1/auth/domains", c -> {
            String email = s(c.obj(), "email");
            if (!knownDomain(domainOf(email))) throw fail(HTTP_FORBIDDEN, "1006-ORGANIZATION_NOT_FOUND");
            JsonObject auth = ob(ob(seed, "authDomains"), domainOf(email));  // the organisation's sign-in for that domain; NATIVE by default
            return o("authType", auth != null ? s(auth, "authType") : "NATIVE", "email", email,
                    "config", auth != null ? ob(auth, "config") : o("id", "00000000-0000-0000-0000-000000000000", "name", "NATIVE", "defaultConfig", true, "clientId", null, "scopes", null, "android", null),
                    "theme", o("id", "th-1", "organization", o("id", "org-1", "name", s(org, "name")), "primaryColor", "#1565C0",
                            "secondaryColor", "#FFA000", "tertiaryColor", "#43A047", "logoApps", null, "splashScreenImage", null));
        });
        open("POST", "/api/v1/login", c -> {
            JsonObject req = c.obj();
            String login = s(req, "email") != null ? s(req, "email") : s(req, "username") != null ? s(req, "username") : s(req, "user");
            JsonObject u = userByEmail(login);
            if (u == null || !passwords.get(s(u, "id")).equals(s(req, "password"))) throw fail(HTTP_FORBIDDEN, "6000-AUTHENTICATION_ERROR");
            return session(u);
        });
        Handler external = c -> {
            JsonObject u = userByEmail(c.header("user-access-token"));
            if (u == null) throw fail(HTTP_FORBIDDEN, "6000-AUTHENTICATION_ERROR");
            return session(u);
        };
        open("POST", "/api/v1/applications/google/validateuser", external);
        open("POST", "/api/v1/applications/outlook/validateuser", external);
        open("GET", "/api/v1/users/forgotpassword", c -> {
            if (userByEmail(c.q("email")) == null) throw fail(HTTP_NOT_FOUND, "1000-USER_NOT_FOUND");
            feedback.add(o("type", "PASSWORD_RESET", "email", c.q("email")));
            return null;
        });
        open("POST", "/api/v1/reportbug", c -> { feedback.add(o("type", "BUG", "reports", c.body)); return null; });
        on("GET", "/api/v1/login/refresh", c -> o("token", s(session(c.me), "token")));
        on("POST", "/api/v1/logout", c -> {
            tokens.remove(c.header("Authorization").replaceFirst("^Bearer\\s+", ""));
            if (c.q("deviceToken") != null) devices.remove(c.q("deviceToken"));
            return null;
        });
        on("POST", "/api/v1/users/me/devices", c -> { devices.put(String.valueOf(s(c.obj(), "token")), o("userId", c.meId(), "platform", s(c.obj(), "platform"))); return null; });

        // the user
        on("GET", "/api/v1/users/me", c -> withNext(c.me));
        on("PATCH", "/api/v1/users/me", c -> {
            JsonObject nc = ob(c.me, "notificationConfig");
            for (Map.Entry<String, JsonElement> e : c.obj().entrySet()) {
                if (e.getValue().isJsonNull()) continue;
                if (e.getKey().startsWith("booking")) nc.add(e.getKey(), e.getValue()); else c.me.add(e.getKey(), e.getValue());
            }
            return null;
        });
        on("PATCH", "/api/v1/users/me/image", c -> {
            String raw = new String(c.raw, StandardCharsets.ISO_8859_1), ct = String.valueOf(c.header("Content-Type"));
            int from = raw.indexOf("\r\n\r\n"), to = raw.lastIndexOf("\r\n--" + ct.substring(ct.indexOf("boundary=") + 9));
            if (from < 0 || to < from) throw fail(HTTP_FORBIDDEN, "5002-ERROR_UPLOADING_IMAGE");
            images.put(c.meId(), raw.substring(from + 4, to).getBytes(StandardCharsets.ISO_8859_1));
            c.me.addProperty("image", url() + "/api/v1/users/" + c.meId() + "/image");
            return null;
        });
        on("DELETE", "/api/v1/users/me/image", c -> {
            if (images.remove(c.meId()) == null) throw fail(HTTP_NOT_FOUND, "5003-ERROR_DELETING_IMAGE");
            c.me.add("image", JsonNull.INSTANCE);
            return null;
        });
        open("GET", "/api/v1/users/{userId}/image", c -> need(images.get(c.p(0)), "1000-USER_NOT_FOUND"));
        open("GET", "/api/v1/floors/{floorId}/image", c -> need(images.get("floor/" + c.p(0)), "1007-FLOOR_NOT_FOUND"));
        on("POST", "/api/v1/users/me/feedback/suggestions", c -> { feedback.add(o("type", "SUGGESTION", "userId", c.meId(), "content", c.body)); return null; });
        on("POST", "/api/v1/users/me/feedback/issues", c -> { feedback.add(o("type", "ISSUE", "userId", c.meId(), "content", c.body)); return null; });
        on("GET", "/api/v1/user/app/preferences", c -> {
            JsonObject p = (JsonObject) copy(prefsOf(c.meId()));
            for (String k : new String[]{"parkingShiftsIds", "smartParkingShiftsId", "smartParkingFeatures"})
                if (p.has(k) && p.get(k).isJsonArray()) p.addProperty(k, String.join(",", strs(p.get(k))));
            return p;
        });
        on("PUT", "/api/v1/user/app/preferences", c -> {
            JsonObject p = prefsOf(c.meId());
            for (Map.Entry<String, JsonElement> e : c.obj().entrySet()) p.add(e.getKey(), e.getValue());
            if (c.obj().has("userCanBeSearched") && !c.obj().get("userCanBeSearched").isJsonNull()) c.me.add("canBeSearched", c.obj().get("userCanBeSearched"));
            return null;
        });
        on("GET", "/api/v1/users/me/groups", c -> o("groupsInfoDate", versionDate,
                "userOfficeGroups", List.of(o("id", "g-1", "name", "General", "type", "OFFICE", "buildingId", "b-1", "usersInGroup", users.size(),
                        "workstationsInGroup", 5, "spacesInGroup", 2, "dinningAreaSeatsInGroups", 3)),
                "userParkingGroups", List.of(o("id", "g-2", "name", "Parking", "type", "PARKING", "buildingId", "b-1", "usersInGroup", users.size(), "parkingSlotsInGroup", 3))));
        on("GET", "/api/v1/organizations/{org}/cancellation", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : objs(seed.get("cancellationReasons"))) if (c.p(0).equals(s(org, "id"))) out.add(with(x, "organizationId", c.p(0), "status", "ACTIVE"));
            return out;
        });
        on("GET", "/api/v1/organizations/config", c -> o("dictionary", o("dictionary", "org-1/posters.txt", "organization", o("id", "org-1")),
                "organizationHasAllDayWorkstations", true, "supervisedBookingsRange", "0-5:1;6-10:2",
                "theme", o("id", "th-1", "primaryColor", "#1565C0", "secondaryColor", "#FFA000", "tertiaryColor", "#43A047")));
        on("GET", "/api/v1/velrazo/download/organizations/{org}/{file}", c -> {
            StringBuilder sb = new StringBuilder();
            for (JsonObject r : resources.values()) sb.append(s(r, "posterCode")).append('\n');
            return sb.toString().getBytes(StandardCharsets.UTF_8);
        });
        on("GET", "/api/v2/blacklist/user/me", c -> new JsonArray());

        // resources
        on("GET", "/api/v1/users/me/resourceswithaccess", c -> {
            if (c.q("versionDate") != null && Long.parseLong(c.q("versionDate")) == versionDate) return new Res(HTTP_NOT_MODIFIED, null);
            return o("versionDate", versionDate, "subcategories", copies(subcats.values()), "buildings", copies(buildings.values()), "floors", copies(floors.values()));
        });
        on("GET", "/api/v1/resources/{id}/info", c -> {
            JsonObject r = res(c.p(0)), b = buildings.get(s(r, "buildingId"));
            return o("building", b, "floor", floors.get(s(r, "floorId")), "parkingRule", b.get("parkingRule"), "dinningAreaRule", b.get("dinningAreaRule"));
        });
        on("GET", "/api/v1/resources/{id}/configuration", c -> {
            JsonObject r = res(c.p(0));
            return o("features", r.get("features"), "reservables", b(r, "hasReservables") ? copies(reservables.values()) : new JsonArray(),
                    "manuals", new JsonArray(), "lockedCalendars", new JsonArray());
        });
        on("GET", "/api/v1/buildings/{b}/floors/{f}/resources", c -> {
            List<JsonObject> out = new ArrayList<>();
            String cap = c.q("capacity"), feats = c.q("features");
            for (JsonObject r : resources.values()) {
                if (!c.p(0).equals(s(r, "buildingId")) || !c.p(1).equals(s(r, "floorId"))) continue;
                if (!empty(c.q("subcategoryId")) && !c.q("subcategoryId").equals(s(r, "subcategoryId"))) continue;
                if (!empty(cap) && l(r, "capacity", 0) < Long.parseLong(cap)) continue;
                if ("true".equals(c.q("hasReservables")) && !b(r, "hasReservables")) continue;
                if (!empty(feats) && !r.get("features").toString().contains(feats)) continue;
                out.add(r);
            }
            return o("resources", out);
        });
        on("GET", "/api/v1/buildings/{b}/holidayCalendars", c -> {
            need(buildings.get(c.p(0)), "1010-BUILDING_NOT_FOUND");
            return o("holidayCalendarsArray", new JsonArray());
        });
        on("GET", "/api/v2/buildings/{b}/contactInformation", c -> {
            JsonObject b = need(buildings.get(c.p(0)), "1010-BUILDING_NOT_FOUND");
            return o("buildingId", c.p(0), "name", "Recepción " + s(b, "name"), "email", "recepcion@demo.example", "phone", "910000000");
        });
        on("GET", "/api/v1/users/me/resources/statusinfo", c -> {
            JsonObject r = null;
            for (JsonObject x : resources.values()) if (s(x, "posterCode").equalsIgnoreCase(String.valueOf(c.q("postercode")))) r = x;
            need(r, NO_RESOURCE);
            long now = System.currentTimeMillis(), until = dayStart(now) + 20 * HOUR;
            for (JsonObject b : bookings.values())
                if (active(b) && s(r, "id").equals(rid(b)) && l(b, "endDate", 0) > now) until = Math.min(until, l(b, "startDate", 0));
            return o("isFree", free(s(r, "id"), now, now + 60000, ""), "freeUntil", until, "resource", r);
        });
        on("GET", "/api/v1/resources/{id}/scheduleinfo", c -> {
            JsonObject r = res(c.p(0));
            long d0 = c.q("date") == null ? dayStart(System.currentTimeMillis()) : day(c.q("date"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : bookings.values())
                if (active(b) && c.p(0).equals(rid(b)) && l(b, "startDate", 0) < d0 + DAY && l(b, "endDate", 0) > d0) {
                    JsonObject x = (JsonObject) copy(b);
                    x.addProperty("preCheckinDatetime", l(b, "startDate", 0) - HOUR);
                    x.addProperty("expirationDatetime", l(b, "startDate", 0) + 30 * 60000);
                    list.add(x);
                }
            JsonArray fixedWs = new JsonArray(), fixedPk = new JsonArray();
            if (fixedOwner.containsKey(c.p(0))) {
                JsonObject info = o("startTimeMs", 0, "endTimeMs", 0, "allDay", true, "checkoutDone", "CHECK_OUT_DONE".equals(fixedCheck.get(fixedOwner.get(c.p(0)) + "/" + c.p(0))),
                        "cessions", cessionsOf(c.p(0)));
                info.add(cat(r).equals("PARKING") ? "parking" : "workstation", r);
                (cat(r).equals("PARKING") ? fixedPk : fixedWs).add(info);
            }
            return o("bookings", list, "fixedWorkstation", fixedWs, "fixedParkingInfo", fixedPk);
        });

        // availability
        on("GET", "/api/v1/users/me/buildings/{b}/floors/{f}/workstations/subcategories/{sc}/free",
                c -> o("freeResources", freeResources("WORKSTATION", c.p(0), c.p(1), c.p(2), queryDays(c, 0, 0), false, null)));
        on("GET", "/api/v1/users/me/buildings/{b}/floors/{f}/fixedWorkstations/subcategories/{sc}/free",
                c -> o("freeResources", freeResources("WORKSTATION", c.p(0), c.p(1), c.p(2), queryDays(c, 0, 0), true, null)));
        on("GET", "/api/v1/users/me/buildings/{b}/floors/{f}/spaces/subcategories/{sc}/free", c -> {
            long cap = c.q("capacity") == null ? 0 : Long.parseLong(c.q("capacity"));
            return o("freeResources", freeResources("SPACE", c.p(0), c.p(1), c.p(2), queryDays(c, 0, 0), false, r -> l(r, "capacity", 0) >= cap));
        });
        on("GET", "/api/v1/users/me/buildings/{b}/floors/{f}/dinningareaseats/free", c -> {
            JsonObject sh = shift(c.q("dinningAreaShiftId"));
            return o("freeResources", freeResources("DINNING_AREA", c.p(0), c.p(1), null, queryDays(c, l(sh, "startMs", 0), l(sh, "endMs", 0)), false, null));
        });
        on("GET", "/api/v1/users/me/buildings/{b}/spaces/subcategories/{sc}/free/findslot", c -> {
            long cap = c.q("capacity") == null ? 0 : Long.parseLong(c.q("capacity"));
            long dur = c.q("duration") == null ? HOUR : Long.parseLong(c.q("duration"));
            long len = dur > 100_000 ? dur : dur * 60000;
            JsonArray found = new JsonArray();
            for (long[] d : queryDays(c, 0, 0))
                for (JsonObject r : freeResources("SPACE", c.p(0), null, c.p(1), List.of(), false, r -> l(r, "capacity", 0) >= cap))
                    for (long t = d[0]; t + len <= d[1]; t += 30 * 60000)
                        if (free(s(r, "id"), t, t + len, "")) {
                            found.add(o("resource", r, "bookingStartDate", t, "bookingEndDate", t + len));
                            break;
                        }
            return o("searchedUserInfoList", found);
        });
        for (String[] k : new String[][]{{"Floors", "floors", "floorId"}, {"Buildings", "buildings", "buildingId"}}) on("POST", "/api/v1/spaces/freeSpaces" + "By" + k[0], c -> {
            JsonObject q = c.obj();
            List<String> in = strs(q.get(k[1]));
            return o("freeResources", freeResources("SPACE", null, null, s(q, "subcategoryId"), days(q.get("bookingDays")), false,
                    r -> (in.isEmpty() || in.contains(s(r, k[2]))) && l(r, "capacity", 0) >= l(q, "capacity", 0)));
        });
        Handler schedule = c -> {
            res(c.p(0));
            JsonArray results = new JsonArray();
            for (JsonObject d : objs(c.obj().get("bookingDays")))
                results.add(o("bookingDay", d, "free", free(c.p(0), l(d, "startDate", 0), l(d, "endDate", 0), "")));
            return o("results", results);
        };
        for (String k : new String[]{"spaces", "workstation", "parking"}) on("POST", "/api/v1/" + k + "/{id}/schedule", schedule);
        on("POST", "/api/v1/users/me/userCanBooking", c -> {
            JsonObject q = c.obj();
            JsonObject sc = subcats.get(s(q, "subcategoryId"));
            String category = sc == null ? null : s(sc, "category");
            if ("SPACE".equals(category)) return null;
            for (long[] d : days(q.get("bookingDays")))
                for (JsonObject b : bookings.values())
                    if (active(b) && c.meId().equals(organizer(b)) && !s(b, "id").equals(s(q, "bookingIdToIgnore"))
                            && (category == null || category.equals(s(b, "resourceType"))) && d[0] < l(b, "endDate", 0) && l(b, "startDate", 0) < d[1])
                        throw fail(HTTP_FORBIDDEN, "4000-USER_ALREADY_HAS_BOOKING");
            return null;
        });
        on("POST", "/api/v1/parkings/bookings/manual/free", c -> o("message", null, "freeResources",
                freeResources("PARKING", s(c.obj(), "buildingId"), s(c.obj(), "floorId"), s(c.obj(), "subcategoryId"), days(c.obj().get("bookingDays")), false,
                        r -> !b(c.obj(), "electricCharger") || b(r, "electricCharger"))));
        on("POST", "/api/v1/buildings/{b}/floors/{f}/cedeFixedParkingSlot/subcategories/{sc}/free", c -> o("message", null, "freeResources",
                freeResources("PARKING", c.p(0), c.p(1), c.p(2), days(c.obj().get("bookingDays")), true, null)));

        // bookings: creation
        on("POST", "/api/v1/users/me/bookings/workstations/standard", c -> {
            // one item a day for the same resource makes a recurrent booking; several resources make a multiple one
            List<JsonObject> reqs = objs(c.body), made = new ArrayList<>();
            if (reqs.isEmpty()) throw fail(HTTP_FORBIDDEN, "2001-INVALID_JSON");
            Set<String> ids = new LinkedHashSet<>();
            for (JsonObject q : reqs) {
                ids.add(s(ob(q, "resource"), "id"));
                if (!free(s(ob(q, "resource"), "id"), l(q, "startDate", 0), l(q, "endDate", 0), "")) throw fail(HTTP_FORBIDDEN, BUSY);
            }
            String multiple = ids.size() > 1 ? id("mb") : null;
            for (JsonObject q : ids.size() > 1 ? reqs : reqs.subList(0, 1)) {
                JsonObject extra = attendees(q);
                extra.add("allDayBooking", j(b(q, "allDayBooking")));
                extra.add("subject", j(s(q, "subject")));
                extra.add("multipleBookingId", j(multiple));
                List<long[]> days = new ArrayList<>();
                for (JsonObject d : ids.size() > 1 ? List.of(q) : reqs) days.add(new long[]{l(d, "startDate", 0), l(d, "endDate", 0)});
                made.addAll(book(c, res(s(ob(q, "resource"), "id")), days, extra));
            }
            return new Res(HTTP_CREATED, o("message", null, "bookings", made));
        });
        Handler automaticWs = c -> {
            JsonObject q = c.obj();
            List<long[]> days = days(q.get("bookingDays"));
            List<String> feats = strs(q.get("featureIds"));
            JsonObject r = pick("WORKSTATION", q, days, c.exchange.getRequestURI().getPath().contains("ceded"),
                    x -> feats.stream().allMatch(f -> x.get("features").toString().contains(f)));
            return new Res(HTTP_CREATED, o("message", null, "bookings", book(c, r, days, o("allDayBooking", b(q, "allDayBooking")))));
        };
        on("POST", "/api/v1/users/me/bookings/workstations/automatic", automaticWs);
        on("POST", "/api/v1/bookings/cededfixedworkstations/automatic", automaticWs);
        on("POST", "/api/v2/spacebookings", c -> {
            JsonObject q = c.obj(), extra = attendees(q);
            extra.add("subject", j(s(q, "subject")));
            if (ob(q, "body") != null) extra.add("body", q.get("body"));
            return new Res(HTTP_CREATED, o("message", null, "bookings", book(c, res(s(q, "resourceId")), days(q.get("bookingDays")), extra)));
        });
        Handler camera = c -> {
            List<JsonObject> made = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (JsonObject q : objs(c.body)) {
                JsonObject r = null;
                for (JsonObject x : resources.values()) if (s(x, "posterCode").equalsIgnoreCase(String.valueOf(s(ob(q, "resource"), "posterCode")))) r = x;
                JsonObject extra = attendees(q);
                extra.add("subject", j(s(q, "subject")));
                made.addAll(book(c, need(r, NO_RESOURCE), List.of(new long[]{now, l(q, "endDate", 0)}), extra));
            }
            return new Res(HTTP_CREATED, o("message", null, "bookings", made));
        };
        on("POST", "/api/v1/users/me/bookings/workstations/camera", camera);
        on("POST", "/api/v1/users/me/bookings/spaces/camera", camera);
        on("POST", "/api/v1/parkings/bookings/manual", c -> {
            JsonObject q = c.obj();
            String rid = s(q, "resourceId") != null ? s(q, "resourceId") : s(ob(q, "slotSelected"), "id");
            return new Res(HTTP_CREATED, parkingBooking(c, q, res(rid)));
        });
        Handler automaticPk = c -> {
            JsonObject q = c.obj();
            JsonObject r = pick("PARKING", q, days(q.get("bookingDays")), c.exchange.getRequestURI().getPath().contains("ceded"),
                    x -> !b(q, "electricCharger") || b(x, "electricCharger"));
            return new Res(HTTP_CREATED, parkingBooking(c, q, r));
        };
        on("POST", "/api/v1/parkings/bookings/manual/automatic", automaticPk);
        on("POST", "/api/v1/parkings/cededfixedparkingslot/bookings/manual/automatic", automaticPk);
        on("POST", "/api/v1/users/me/bookings/dinningareaseats/standard", c -> {
            List<JsonObject> made = new ArrayList<>();
            for (JsonObject q : objs(c.body)) {
                JsonObject sh = shift(s(ob(q, "dinningAreaRuleShift"), "id"));
                long d = dayStart(l(q, "startDate", 0));
                made.addAll(book(c, res(s(ob(q, "resource"), "id")), List.of(new long[]{d + l(sh, "startMs", 0), d + l(sh, "endMs", 0)}), o("dinningAreaRuleShift", sh)));
            }
            return new Res(HTTP_CREATED, o("message", null, "bookings", made));
        });
        on("POST", "/api/v1/users/me/bookings/dinningareaseats/automatic", c -> {
            JsonObject q = c.obj(), sh = shift(s(q, "dinningAreaRuleShiftId"));
            List<long[]> days = new ArrayList<>();
            for (long[] d : days(q.get("bookingDays"))) days.add(new long[]{dayStart(d[0]) + l(sh, "startMs", 0), dayStart(d[0]) + l(sh, "endMs", 0)});
            JsonObject r = pick("DINNING_AREA", q, days, false, null);
            return new Res(HTTP_CREATED, o("message", null, "bookings", book(c, r, days, o("dinningAreaRuleShift", sh))));
        });

        // bookings: reading, editing, cancelling, check-in/out
        on("GET", "/api/v2/user/bookings", c -> {
            long from = c.q("rangeStartDate") == null ? Long.MIN_VALUE : day(c.q("rangeStartDate"));
            long to = c.q("rangeEndDate") == null ? Long.MAX_VALUE : day(c.q("rangeEndDate")) + DAY;
            JsonArray mine = new JsonArray(), invited = new JsonArray();
            for (JsonObject b : bookings.values()) {
                if ("CANCELLED".equals(s(b, "status")) || l(b, "endDate", 0) <= from || l(b, "startDate", 0) >= to) continue;
                if (c.meId().equals(organizer(b))) mine.add(b);
                for (JsonObject a : objs(b.get("internalAttendees")))
                    if (c.meId().equals(s(ob(a, "user"), "id"))) {
                        JsonObject x = (JsonObject) copy(b);
                        x.add("invitationInfo", o("id", s(a, "id"), "status", s(a, "status"), "type", s(a, "type")));
                        invited.add(x);
                    }
            }
            return o("userIsOrganizer", mine, "userIsInvited", invited);
        });
        on("GET", "/api/v2/user/bookings/{id}", c -> {
            JsonObject b = need(bookings.get(c.p(0)), NO_BOOKING);
            JsonArray occ = new JsonArray();
            if ("true".equals(c.q("findOcurrences")) && s(b, "recurrentId") != null)
                for (JsonObject x : bookings.values()) if (s(b, "recurrentId").equals(s(x, "recurrentId")) && active(x))
                    occ.add(o("id", s(x, "id"), "startDate", l(x, "startDate", 0)));
            return o("booking", b, "ocurrences", occ);
        });
        on("PUT", "/api/v1/users/me/bookings/workstations/{id}", c -> retime(c, c.p(0), l(c.obj(), "startDate", 0), l(c.obj(), "endDate", 0), null));
        on("PUT", "/api/v2/spacebookings/{id}", c -> {
            JsonObject q = c.obj();
            JsonObject b = (JsonObject) retime(c, c.p(0), l(q, "startDate", 0), l(q, "endDate", 0), s(q, "resourceId"));
            JsonObject stored = bookings.get(c.p(0));
            for (String k : new String[]{"subject", "body", "importance"}) if (q.has(k)) stored.add(k, q.get(k));
            if (q.has("internalAttendees") || q.has("externalAttendees")) for (Map.Entry<String, JsonElement> e : attendees(q).entrySet()) stored.add(e.getKey(), e.getValue());
            return stored;
        });
        on("PUT", "/api/v1/parkings/bookings/{id}", c -> {
            JsonObject q = c.obj();
            List<long[]> d = days(q.get("bookingDays"));
            long s = d.isEmpty() ? l(q, "startTime", 0) : d.get(0)[0], e = d.isEmpty() ? l(q, "endTime", 0) : d.get(0)[1];
            JsonObject b = (JsonObject) retime(c, c.p(0), s, e, s(q, "resourceId"));
            for (JsonObject v : vehicles.values()) if (s(v, "id").equals(s(q, "vehicleId"))) bookings.get(c.p(0)).add("vehicle", v);
            return bookings.get(s(b, "id"));
        });
        on("PUT", "/api/v1/users/me/bookings/dinningareaseats/{id}", c -> {
            JsonObject q = c.obj(), old = owned(c, c.p(0));
            JsonObject sh = shift(s(ob(q, "dinningAreaRuleShift"), "id"));
            long d = dayStart(l(q, "startDate", l(old, "startDate", 0)));
            retime(c, c.p(0), d + l(sh, "startMs", 0), d + l(sh, "endMs", 0), s(ob(q, "resource"), "id"));
            old.add("dinningAreaRuleShift", sh);
            return old;
        });
        on("DELETE", "/api/v2/bookings/{id}", c -> { need(bookings.get(c.p(0)), NO_BOOKING); return cancel(c, b -> b.get("id").getAsString().equals(c.p(0))); });
        on("DELETE", "/api/v2/multiple/bookings/{id}", c -> cancel(c, b -> c.p(0).equals(s(b, "multipleBookingId"))));
        on("DELETE", "/api/v1/users/me/bookings/recurrent/{id}", c -> cancel(c, b -> c.p(0).equals(s(b, "recurrentId"))));
        on("PUT", "/api/v2/bookings/{id}/outlook", c -> { need(bookings.get(c.p(0)), NO_BOOKING); return sync(c, b -> b.get("id").getAsString().equals(c.p(0))); });
        on("PUT", "/api/v2/multiple/bookings/{id}/outlook", c -> sync(c, b -> c.p(0).equals(s(b, "multipleBookingId"))));
        on("PUT", "/api/v1/users/me/bookings/recurrent/{id}/outlook", c -> sync(c, b -> c.p(0).equals(s(b, "recurrentId"))));
        on("POST", "/api/v2/bookings/checkin/{id}", c -> {
            JsonObject b = owned(c, c.p(0));
            long now = System.currentTimeMillis(), advance = l(ob(ob(b, "resource"), "resourceRule"), "advanceCheckIn", HOUR);
            if ("CONFIRMED".equals(s(b, "status"))) throw fail(HTTP_FORBIDDEN, "4084-CHECK_IN_ALREADY_DONE");
            if (!active(b)) throw fail(HTTP_FORBIDDEN, "4016-BOOKING_ALREADY_FINISHED");
            if (now < l(b, "startDate", 0) - advance) throw fail(HTTP_FORBIDDEN, "4012-CHECK_IN_NOT_ACTIVE_YET");
            if (now > l(b, "endDate", 0)) throw fail(HTTP_FORBIDDEN, "4009-CHECK_IN_EXPIRED");
            b.addProperty("status", "CONFIRMED");
            b.addProperty("isCheckin", true);
            ob(b, "accessControl").addProperty("checkInDate", iso(now));
            return null;
        });
        on("POST", "/api/v2/bookings/checkout/{id}", c -> {
            JsonObject b = owned(c, c.p(0));
            if ("FINISHED".equals(s(b, "status"))) throw fail(HTTP_FORBIDDEN, "4086-CHECK_OUT_ALREADY_DONE");
            if (!"CONFIRMED".equals(s(b, "status"))) throw fail(HTTP_FORBIDDEN, "4013-CHECK_IN_IS_NULL");
            b.addProperty("status", "FINISHED");
            ob(b, "accessControl").addProperty("checkOutDate", iso(System.currentTimeMillis()));
            return null;
        });
        Handler attendees = c -> {
            JsonObject b = need(bookings.get(c.p(0)), NO_BOOKING);
            return o("internalAttendees", b.get("internalAttendees"), "externalAttendees", b.get("externalAttendees"));
        };
        on("GET", "/api/v1/bookings/{id}/attendees", attendees);
        on("PUT", "/api/v1/bookings/{id}/refreshMicrosoftAttendeesStatus", attendees);
        on("PATCH", "/api/v1/bookings/attendees/{id}", c -> {
            for (JsonObject b : bookings.values()) for (JsonObject a : objs(b.get("internalAttendees")))
                if (c.p(0).equals(s(a, "id"))) {
                    if (!c.meId().equals(s(ob(a, "user"), "id"))) throw fail(HTTP_FORBIDDEN, "3004-USER_IS_NOT_ATTENDEE");
                    if (c.q("attendeeStatus") == null) throw fail(HTTP_FORBIDDEN, "1018-ATTENDEE_STATUS_DOESNT_EXIST");
                    a.addProperty("status", c.q("attendeeStatus"));
                    return null;
                }
            throw fail(HTTP_NOT_FOUND, "1017-ATTENDEE_NOT_FOUND");
        });
        on("GET", "/api/v1/{id}/reservables", c -> {
            JsonObject b = need(bookings.get(c.p(0)), NO_BOOKING);
            return o("bookingId", c.p(0), "reservablesBooking", b.get("reservables"));
        });
        on("PUT", "/api/v1/bookings/{id}/reservables/all", c -> {
            JsonObject b = owned(c, c.p(0));
            JsonArray list = new JsonArray();
            for (JsonObject q : objs(c.obj().get("reservableBookingList"))) {
                JsonObject rv = need(reservables.get(s(q, "reservableId")), "1043-RESOURCE_RESERVABLE_NOT_FOUND");
                if (l(q, "quantity", 1) < 1) throw fail(HTTP_FORBIDDEN, "4078-INVALID_RESERVABLE_QUANTITY");
                list.add(o("reservable", rv, "quantity", l(q, "quantity", 1), "comment", s(q, "comment"), "deliveryTimeMs", l(q, "deliveryTimeMs", 0),
                        "minimumCancellationMs", rv.get("minimumCancellationMs"), "standardDeliveryTimeMs", rv.get("standardDeliveryTimeMs")));
            }
            b.add("reservables", list);
            return o("bookingId", c.p(0), "bookingReservableList", list);
        });

        // find-slot
        on("POST", "/api/v1/users/me/bookings/spaces/findslot", c -> {
            JsonObject q = c.obj(), extra = attendees(q);
            String fid = id("fs");
            extra.add("subject", j(s(q, "subject")));
            extra.addProperty("findSlotId", fid);
            extra.addProperty("status", "PENDING_VOTING");
            List<JsonObject> made = new ArrayList<>();
            for (JsonObject opt : objs(q.get("findSlotOptions"))) {
                JsonObject d = ob(opt, "bookingDay");
                made.addAll(book(c, res(s(opt, "resourceId")), List.of(new long[]{l(d, "startDate", 0), l(d, "endDate", 0)}), extra));
            }
            JsonArray emails = new JsonArray();
            emails.add(s(c.me, "email"));
            for (JsonObject a : objs(extra.get("internalAttendees"))) emails.add(s(ob(a, "user"), "email"));
            for (JsonObject a : objs(extra.get("externalAttendees"))) emails.add(s(a, "email"));
            JsonArray options = new JsonArray();
            for (JsonObject m : made) options.add(o("bookingId", s(m, "id"), "votes", new JsonArray()));
            findSlots.put(fid, o("id", fid, "organizerId", c.meId(), "attendees", emails, "optionsAndVotes", options));
            return new Res(HTTP_CREATED, o("message", null, "bookings", made));
        });
        on("GET", "/api/v1/users/me/bookings/spaces/findslot/{id}", c -> need(findSlots.get(c.p(0)), NO_BOOKING));
        on("POST", "/api/v1/users/me/bookings/spaces/findslot/{id}/vote", c -> {
            JsonObject fs = need(findSlots.get(c.p(0)), NO_BOOKING);
            if (!strs(fs.get("attendees")).contains(s(c.me, "email"))) throw fail(HTTP_FORBIDDEN, "3004-USER_IS_NOT_ATTENDEE");
            for (JsonObject v : objs(c.body)) for (JsonObject opt : objs(fs.get("optionsAndVotes"))) if (s(opt, "bookingId").equals(s(v, "bookingId"))) {
                JsonArray votes = new JsonArray();
                for (JsonObject old : objs(opt.get("votes"))) if (!s(c.me, "email").equals(s(old, "email"))) votes.add(old);
                votes.add(o("email", s(c.me, "email"), "vote", s(v, "response")));
                opt.add("votes", votes);
            }
            return null;
        });
        on("DELETE", "/api/v1/users/me/bookings/spaces/findslot/{id}", c -> {
            need(findSlots.remove(c.p(0)), NO_BOOKING);
            cancel(c, b -> c.p(0).equals(s(b, "findSlotId")));
            return null;
        });
        on("DELETE", "/api/v1/users/me/bookings/spaces/findslot/{id}/option/{bookingId}", c -> {
            JsonObject fs = need(findSlots.get(c.p(0)), NO_BOOKING);
            cancel(c, b -> b.get("id").getAsString().equals(c.p(1)) && c.p(0).equals(s(b, "findSlotId")));
            JsonArray keep = new JsonArray();
            for (JsonObject opt : objs(fs.get("optionsAndVotes"))) if (!c.p(1).equals(s(opt, "bookingId"))) keep.add(opt);
            fs.add("optionsAndVotes", keep);
            return null;
        });
        on("POST", "/api/v1/users/me/bookings/spaces/findslot/{id}/option/{bookingId}/force", c -> {
            JsonObject fs = need(findSlots.remove(c.p(0)), NO_BOOKING);
            JsonObject chosen = owned(c, c.p(1));
            if (!c.p(0).equals(s(chosen, "findSlotId"))) throw fail(HTTP_NOT_FOUND, NO_BOOKING);
            cancel(c, b -> c.p(0).equals(s(b, "findSlotId")) && !b.get("id").getAsString().equals(c.p(1)));
            chosen.addProperty("status", "PENDING");
            return null;
        });

        // supervised bookings
        on("POST", "/api/v2/supervisedBookings", c -> {
            if (!"TEAM_MANAGER".equals(s(ob(c.me, "mobileRole"), "name"))) throw fail(HTTP_FORBIDDEN, "3005-USER_IS_NOT_SUPERVISOR");
            JsonObject q = c.obj();
            List<String> ids = strs(q.get("resourceIds"));
            if (ids.isEmpty()) throw fail(HTTP_FORBIDDEN, NO_RESOURCE);
            JsonObject first = res(ids.get(0));
            for (String id : ids) if (!s(res(id), "floorId").equals(s(first, "floorId"))) throw fail(HTTP_FORBIDDEN, "4028-RESOURCES_MUST_BE_IN_SAME_FLOOR");
            String sid = id("sv");
            List<long[]> days = days(q.get("bookingDays"));
            StringBuilder dates = new StringBuilder();
            for (long[] d : days) dates.append(dates.length() > 0 ? ";" : "").append(d[0]).append(",").append(d[1]);
            JsonObject sv = o("id", sid, "title", s(q, "title"), "accessControlType", s(q, "accessControlType"), "bookingDates", dates.toString(),
                    "floor", first.get("floor"), "subcategory", first.get("subcategory"), "supervisor", c.me, "bookingIds", new JsonArray(),
                    "allDayBookings", b(q, "allDayBookings"));
            addSupervisedBookings(c, sv, ids, days);
            supervised.put(sid, sv);
            return new Res(HTTP_CREATED, o("message", null, "supervisedBookingId", sid, "title", s(q, "title"), "resourceIdsList", ids));
        });
        on("GET", "/api/v2/supervisedBookings", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject sv : supervised.values()) if (c.meId().equals(s(ob(sv, "supervisor"), "id")) && !supervisedBookings(sv, b -> true).isEmpty())
                out.add(o("id", s(sv, "id"), "title", s(sv, "title"), "accessControlType", s(sv, "accessControlType"),
                        "bookingDates", heldDates(sv), "floor", sv.get("floor"), "subcategory", sv.get("subcategory")));
            return out;
        });
        on("GET", "/api/v2/supervisedBookings/{id}", c -> supervisedView(supervisedOf(c, c.p(0)), c.q("date")));
        on("PUT", "/api/v2/supervisedBookings/{id}", c -> {
            JsonObject sv = supervisedOf(c, c.p(0));
            for (String k : new String[]{"title", "accessControlType"}) if (s(c.obj(), k) != null) sv.add(k, c.obj().get(k));
            for (JsonObject a : objs(c.obj().get("assignationInfoList"))) assign(sv, s(a, "resourceId"), need(userByEmail(s(a, "userEmail")), "1000-USER_NOT_FOUND"));
            return null;
        });
        on("PATCH", "/api/v1/users/me/bookings/supervised/assign", c -> {
            JsonObject sv = supervisedOf(c, s(c.obj(), "supervisedBookingId"));
            for (JsonObject a : objs(c.obj().get("assignationInfoList"))) assign(sv, s(a, "resourceId"), need(userByEmail(s(a, "userEmail")), "1000-USER_NOT_FOUND"));
            return null;
        });
        on("PUT", "/api/v2/assing/supervisedBookings/{id}", c -> {
            JsonObject sv = supervisedOf(c, c.p(0));
            for (JsonObject a : objs(c.obj().get("unassignedBookings"))) assign(sv, s(a, "resourceId"), need(users.get(s(a, "organizerId")), "1000-USER_NOT_FOUND"));
            return null;
        });
        on("POST", "/api/v2/assing/supervisedBookings/{id}", c -> {
            JsonObject sv = supervisedOf(c, c.p(0));
            List<long[]> days = new ArrayList<>();
            Set<Long> seen = new LinkedHashSet<>();
            for (JsonObject b : supervisedBookings(sv, b -> true)) if (seen.add(l(b, "startDate", 0))) days.add(new long[]{l(b, "startDate", 0), l(b, "endDate", 0)});
            addSupervisedBookings(c, sv, strs(c.obj().get("resourceIds")), days);
            return null;
        });
        on("POST", "/api/v2/supervisedBookings/create/external", c -> {
            String email = s(c.obj(), "email");
            if (email == null || !email.contains("@")) throw fail(HTTP_FORBIDDEN, "2006-INVALID_EMAIL");
            if (userByEmail(email) != null) throw fail(HTTP_FORBIDDEN, "4024-EMAIL_CAN_NOT_BE_DUPLICATED");
            String uid = id("u");
            user(uid, email.substring(0, email.indexOf('@')), "", email, UUID.randomUUID().toString(), "EXTERNAL");
            users.get(uid).addProperty("type", "EXTERNAL");
            return new Res(HTTP_CREATED, users.get(uid));
        });
        on("DELETE", "/api/v2/cancel/supervisedBookings/{id}", c -> cancelSupervised(c, b -> true));
        on("DELETE", "/api/v2/cancel/supervisedBookings/{id}/resource/{rid}", c -> cancelSupervised(c, b -> c.p(1).equals(rid(b))));
        on("DELETE", "/api/v2/cancel/supervisedBookings/{id}/date/{date}", c -> cancelSupervised(c, b -> dayStart(l(b, "startDate", 0)) == day(c.p(1))));
        Handler supervisedCheck = c -> {
            boolean in = c.exchange.getRequestURI().getPath().contains("checkin");
            long d = c.q("date") == null ? dayStart(System.currentTimeMillis()) : day(c.q("date"));
            for (JsonObject b : supervisedBookings(supervisedOf(c, c.p(0)), b -> dayStart(l(b, "startDate", 0)) == d && !"PENDING_ASSIGNMENT".equals(s(b, "status")))) {
                if (in && "CONFIRMED".equals(s(b, "status"))) throw fail(HTTP_FORBIDDEN, "4084-CHECK_IN_ALREADY_DONE");
                b.addProperty("status", in ? "CONFIRMED" : "FINISHED");
                ob(b, "accessControl").addProperty(in ? "checkInDate" : "checkOutDate", iso(System.currentTimeMillis()));
            }
            return null;
        };
        on("POST", "/api/v2/checkin/supervisedBookings/{id}", supervisedCheck);
        on("POST", "/api/v2/checkout/supervisedBookings/{id}", supervisedCheck);

        // contacts
        on("GET", "/api/v1/users/me/findcontacts", c -> {
            List<JsonObject> all = search(c.q("query"), c.meId());
            int page = c.q("page") == null ? 0 : Integer.parseInt(c.q("page")), size = 20;
            int from = Math.min(all.size(), page * size);
            return o("userList", all.subList(from, Math.min(all.size(), from + size)), "totalPages", (all.size() + size - 1) / size);
        });
        on("GET", "/api/v1/users/me/favoritecontacts", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (String id : favourites.get(c.meId())) list.add(withNext(users.get(id)));
            return o("userList", list);
        });
        on("POST", "/api/v1/users/me/contacts/{id}", c -> {
            if (!users.containsKey(c.p(0)) || c.p(0).equals(c.meId())) throw fail(HTTP_NOT_FOUND, "4019-CONTACT_NOT_FOUND");
            favourites.get(c.meId()).add(c.p(0));
            return null;
        });
        on("DELETE", "/api/v1/users/me/contacts/{id}", c -> {
            if (!favourites.get(c.meId()).remove(c.p(0))) throw fail(HTTP_NOT_FOUND, "4019-CONTACT_NOT_FOUND");
            return null;
        });
        on("GET", "/api/v1/users/{id}", c -> {
            JsonObject u = need(users.get(c.p(0)), "1000-USER_NOT_FOUND");
            if (!b(u, "canBeSearched") && !u.equals(c.me)) throw fail(HTTP_FORBIDDEN, "4021-USER_CAN_NOT_BE_SEARCHED");
            JsonObject v = withNext(u);
            if (!"true".equals(c.q("getNextBookings"))) v.add("nextBookingsInfo", new JsonArray());
            return v;
        });

        // fixed resources and cessions
        for (String[] k : new String[][]{{"WORKSTATION", "workstations/fixedworkstation", "/api/v1/users/me/workstation/cessions", "workstationId"},
                {"PARKING", "parkingslots/fixedparkingslot", "/api/v1/parkings/cessions", "parkingSlotId"}}) {
            on("GET", "/api/v2/users/{id}/resources/" + k[1], c -> fixedView(c.p(0).equals("me") ? c.meId() : c.p(0), k[0]));
            on("POST", k[2], c -> cede(c, k[0], c.obj()));
            on("GET", k[2], c -> {
                String rid = fixedOf(c.meId(), k[0]);
                return o("cessions", rid == null ? List.of() : cessionsOf(rid));
            });
            on("DELETE", k[2] + "/deleteAll", c -> uncede(c, x -> x.has(k[3])));
            on("DELETE", k[2] + "/recurrent/{id}", c -> uncede(c, x -> c.p(0).equals(s(x, "recurrentId"))));
            on("DELETE", k[2] + "/{id}", c -> uncede(c, x -> c.p(0).equals(s(x, "id"))));
        }
        on("POST", "/api/v2/users/me/fixedresources/checkin", c -> fixedCheckIn(c, true));
        on("POST", "/api/v2/users/me/fixedresources/checkout", c -> fixedCheckIn(c, false));

        // vehicles and smart parking
        on("GET", "/api/v1/parkings/vehicles", c -> o("vehicles", myVehicles(c.meId())));
        on("POST", "/api/v1/parkings/vehicles", c -> {
            String plate = s(c.obj(), "licensePlate");
            if (empty(plate)) throw fail(HTTP_FORBIDDEN, "2001-INVALID_JSON");
            if (vehicles.containsKey(plate)) throw fail(HTTP_FORBIDDEN, "4039-VEHICLE_ALREADY_EXISTS");
            if (myVehicles(c.meId()).size() >= 10) throw fail(HTTP_FORBIDDEN, "4061-USER_MAX_LIMIT_OF_VEHICLES_EXCEEDED");
            return new Res(HTTP_CREATED, vehicle(c, plate, c.obj()));
        });
        on("PUT", "/api/v1/parkings/vehicles/{plate}", c -> vehicle(c, s(myVehicle(c), "licensePlate"), c.obj()));
        on("DELETE", "/api/v1/parkings/vehicles/{plate}", c -> {
            JsonObject v = myVehicle(c);
            for (JsonObject b : bookings.values())
                if (active(b) && s(v, "id").equals(s(ob(b, "vehicle"), "id")) && l(b, "endDate", 0) > System.currentTimeMillis()) throw fail(HTTP_FORBIDDEN, "4042-VEHICLE_ALREADY_HAS_BOOKING");
            vehicles.remove(c.p(0));
            return null;
        });
        on("POST", "/api/v2/smartparking", c -> {
            JsonObject q = c.obj();
            // the app sends the shift's time of day: the application is for the next day's draw
            long at = l(q, "startTimeMs", 0) < 86400000L ? dayStart(System.currentTimeMillis()) + 86400000L + l(q, "startTimeMs", 0) : l(q, "startTimeMs", 0);
            String date = ymd(at);
            for (JsonObject x : smartParking.values())
                if (c.meId().equals(s(x, "userId")) && date.equals(s(x, "day"))) throw fail(HTTP_FORBIDDEN, "4102-USER_ALREADY_HAS_SMART_PARKING_APPLICATION");
            JsonObject b = need(buildings.get(s(q, "buildingId")), "1010-BUILDING_NOT_FOUND");
            JsonObject app = o("id", id("spk"), "day", date, "userId", c.meId(), "applicationDate", iso(dayStart(at)),
                    "startTimeMs", l(q, "startTimeMs", 0), "endTimeMs", l(q, "endTimeMs", 0), "buildingId", s(q, "buildingId"),
                    "buildingTimezone", s(b, "timezone"), "features", String.join(",", strs(q.get("features"))), "subcategoryId", s(q, "subcategoryId"),
                    "vehicleId", s(q, "userVehicle"), "electricCharger", b(q, "electricCharger"), "userLevel", "NORMAL", "status", "PENDING",
                    "isRoutine1Processed", false, "isRoutine2Processed", false, "traceId", UUID.randomUUID().toString());
            smartParking.put(s(app, "id"), app);
            return new Res(HTTP_CREATED, o("message", null, "body", List.of(app)));
        });
        on("GET", "/api/v2/smartparking", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : smartParking.values())
                if (c.meId().equals(s(x, "userId")) && (empty(c.q("status")) || c.q("status").equals(s(x, "status"))))
                    out.add(o("resourceName", null, "smartParkingApplicationsView", x));
            return out;
        });
        on("DELETE", "/api/v2/smartparking", c -> {
            String date = c.q("applicationDate") == null ? "" : ymd(day(c.q("applicationDate")));
            if (!smartParking.values().removeIf(x -> c.meId().equals(s(x, "userId")) && date.equals(s(x, "day"))))
                throw fail(HTTP_NOT_FOUND, "1053-SMART_PARKING_APPLICATION_NOT_FOUND");
            return null;
        });

        // working status
        on("GET", "/api/v2/users/me/workingstatus", c -> {
            String from = c.q("rangeStartDate") == null ? "" : c.q("rangeStartDate"), to = c.q("rangeEndDate") == null ? "9999" : c.q("rangeEndDate") + "~";
            JsonArray list = new JsonArray();
            for (JsonObject x : statuses.values())
                if (c.meId().equals(s(x, "userId")) && s(x, "startDate").compareTo(to) <= 0 && s(x, "endDate").compareTo(from) >= 0) list.add(x);
            return o("userWorkingCalendar", o("id", "wc-" + c.meId(), "name", "Calendario", "recurrences", new JsonArray(),
                    "defaultWorkingStatus", o("id", "wst-1", "description", "Oficina", "color", "1565C0")), "userWorkingStatusExceptions", list);
        });
        on("PATCH", "/api/v1/users/me/workingstatus", c -> {
            if (!b(ob(org, "modules"), "usersCanEditWorkingStatus")) throw fail(HTTP_FORBIDDEN, "3017-USERS_CANT_EDIT_WORKING_STATUS");
            JsonArray created = new JsonArray(), updated = new JsonArray();
            for (JsonObject q : objs(c.obj().get("newUserWorkingStatusExceptions"))) {
                JsonObject hit = null;
                for (JsonObject x : statuses.values()) if (c.meId().equals(s(x, "userId")) && s(x, "startDate").equals(s(q, "startDate"))) hit = x;
                if (hit == null) {
                    hit = o("id", id("ws"), "userId", c.meId(), "type", "EXCEPTION", "seriesMasterId", null);
                    statuses.put(s(hit, "id"), hit);
                    created.add(hit);
                } else updated.add(hit);
                for (String k : new String[]{"startDate", "endDate", "workingStatus"}) hit.add(k, q.get(k) == null ? JsonNull.INSTANCE : q.get(k));
                // the app names the status by its id; the exception holds the organisation's status (description, colour)
                for (JsonObject w : objs(seed.get("workingStatuses"))) if (q.get("workingStatus") instanceof JsonObject && s(w, "id").equals(s(q.getAsJsonObject("workingStatus"), "id"))) hit.add("workingStatus", w);
            }
            return o("createdList", created, "updatedList", updated);
        });
        on("DELETE", "/api/v1/users/me/workingstatus/seriesmaster/day", c -> {
            String day = c.q("dayToDelete") == null ? "" : c.q("dayToDelete");
            if (!statuses.values().removeIf(x -> c.meId().equals(s(x, "userId")) && String.valueOf(s(x, "startDate")).startsWith(day)
                    && (c.q("seriesMasterId") == null || c.q("seriesMasterId").equals(s(x, "seriesMasterId")) || c.q("seriesMasterId").equals(s(x, "id")))))
                throw fail(HTTP_FORBIDDEN, "4044-DAY_DOESNT_BELONG_TO_SERIES_MASTER");
            return null;
        });
        on("GET", "/api/v1/users/me/organizations/{org}/workingstatus", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : objs(seed.get("workingStatuses"))) if (c.p(0).equals(s(org, "id"))) out.add(x);
            return o("userWorkingStatuses", out);
        });
        on("DELETE", "/api/v1/users/me/workingstatus/{id}", c -> {
            JsonObject x = statuses.get(c.p(0));
            if (x == null || !c.meId().equals(s(x, "userId"))) throw fail(HTTP_NOT_FOUND, "1033-USER_WORKING_STATUS_EXCEPTION_NOT_FOUND");
            statuses.remove(c.p(0));
            return null;
        });
    }
}
