/*
 * Stand-in for the shop's backend: the HTTP API that the app reaches at SharedHelper.baseurl
 * (SplashActivity writes https://api.example/backend/api/), which can't be had here. Written from
 * the app's callers (network/UrlHelper, ViewModel, Repository, Api and the response classes), it
 * serves the same paths under /backend/api/ from an in-memory state loaded from
 * stubs/backend/seed.json. Images under /backend/img/ are one generated solid-colour PNG, or a
 * photo uploaded with an order. One-time codes are written to stdout ("OTP for <mobile>: <code>")
 * in place of the SMS.
 *
 * On its own:  java -cp target/classes:<gson-2.10.1.jar> standin.backend.ShopServer <port> [seed]
 *              then point the base URL at http://<host>:<port>/backend/api/
 * In-process:  ShopServer server = ShopServer.start();  server.baseUrl(), server.table("orders") ...
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class ShopServer {

    static final String API = "/backend/api/";
    static final String IMG = "/backend/img/";
    static final String DEFAULT_SEED = "stubs/backend/seed.json";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final byte[] PLACEHOLDER = png(64, 64, 0x90A4AE);

    private final HttpServer http;
    /** Catalogue and settings; product stock changes as orders are placed. */
    private final JsonObject seed;
    /** Tables written at run time (users start from the seed). */
    private final JsonObject db = new JsonObject();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, String> lastOtps = new HashMap<>();
    private final Set<String> resetVerified = new HashSet<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Integer> seqs = new HashMap<>();
    private final Random random = new Random();
    private boolean verbose;

    private ShopServer(String host, int port, String seedFile) throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get(seedFile), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        for (String t : new String[]{"users", "carts", "orders", "wallets", "wishlist", "notifications",
                "locations", "feedback", "enquiries", "devices"}) db.add(t, new JsonArray());
        for (JsonElement u : seed.getAsJsonArray("users")) {
            table("users").add(u.deepCopy());
            seqs.merge("users", id(u), Math::max);
        }
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    // ---- starting, stopping and what tests may read -------------------------------------------

    /** Starts on a free port of 127.0.0.1 with the default seed. */
    public static ShopServer start() {
        try {
            return new ShopServer("127.0.0.1", 0, DEFAULT_SEED);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: ShopServer <port> [seed file, default " + DEFAULT_SEED + "]");
            System.exit(2);
        }
        ShopServer server = new ShopServer("0.0.0.0", Integer.parseInt(args[0]), args.length > 1 ? args[1] : DEFAULT_SEED);
        server.verbose = true;
        System.out.println("Shop backend stand-in on port " + server.port() + "; base URL http://127.0.0.1:"
                + server.port() + API + " (an emulator reaches the host as 10.0.2.2)");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value to store as SharedHelper.baseurl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + API;
    }

    public void stop() {
        http.stop(0);
    }

    /** A live table: users, carts, orders, wallets, wishlist, notifications, locations, feedback, enquiries, devices. */
    public synchronized JsonArray table(String name) {
        return db.getAsJsonArray(name);
    }

    public JsonArray orders() {
        return table("orders");
    }

    public JsonArray feedback() {
        return table("feedback");
    }

    public JsonArray users() {
        return table("users");
    }

    /** The last one-time code sent to this mobile (kept after it is used), or null. */
    public synchronized String lastOtp(String mobile) {
        return lastOtps.get(mobile);
    }

    /** The shop settings served by shop_web_details (show_branch, messages ...), as the owner edits them. */
    public synchronized JsonObject settings() {
        return seed.getAsJsonObject("web");
    }

    /** The seed's products with their current stock. */
    public synchronized JsonArray products() {
        return seed.getAsJsonArray("products");
    }

    /** The delivery time slots of each weekday (get_time_slate). */
    public synchronized JsonArray timeSlots() {
        return seed.getAsJsonArray("time_slots");
    }

    // ---- HTTP --------------------------------------------------------------------------------

    private static final class Unauthorized extends RuntimeException {
    }

    /** One request: path segments after /backend/api/, the JSON or multipart body and the user of the token. */
    private final class Req {
        final String method;
        final String[] seg;
        JsonObject body = new JsonObject();
        final Map<String, String> form = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject user;

        Req(String method, String[] seg) {
            this.method = method;
            this.seg = seg;
        }

        boolean get() {
            return method.equals("GET");
        }

        String s(int i) {
            return i < seg.length ? seg[i] : "";
        }

        int n(int i) {
            return toInt(s(i), -1);
        }

        String str(String key) {
            return ShopServer.str(body, key);
        }

        int num(String key, int def) {
            return toInt(str(key), def);
        }

        JsonObject user() {
            if (user == null) throw new Unauthorized();
            return user;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject reply;
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith(IMG)) {
                byte[] img = uploads.getOrDefault(path.substring(IMG.length()), PLACEHOLDER);
                ex.getResponseHeaders().set("Content-Type", img == PLACEHOLDER ? "image/png" : "image/jpeg");
                ex.sendResponseHeaders(200, img.length);
                ex.getResponseBody().write(img);
                ex.close();
                return;
            }
            byte[] raw = ex.getRequestBody().readAllBytes();
            if (!path.startsWith(API)) {
                status = 404;
                reply = fail("Not found");
            } else {
                String[] seg = path.substring(API.length()).split("/", -1);
                for (int i = 0; i < seg.length; i++) seg[i] = URLDecoder.decode(seg[i], StandardCharsets.UTF_8);
                Req r = new Req(ex.getRequestMethod(), seg);
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (type.startsWith("multipart/form-data")) {
                    multipart(raw, type.substring(type.indexOf("boundary=") + 9), r);
                } else if (raw.length > 0) {
                    JsonElement b = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                    if (b.isJsonObject()) r.body = b.getAsJsonObject();
                }
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                try {
                    synchronized (this) {
                        if (auth != null && auth.startsWith("Bearer ")) r.user = byId("users", tokens.getOrDefault(auth.substring(7), -1));
                        reply = route(r);
                    }
                } catch (Unauthorized e) {
                    status = 401;
                    reply = fail("Unauthenticated");
                }
                if (reply == null) {
                    status = 404;
                    reply = fail("Not found");
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = fail("Server error: " + e);
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) host = "127.0.0.1:" + port();
        byte[] out = GSON.toJson(reply).replace("{img}", "http://" + host + IMG).getBytes(StandardCharsets.UTF_8);
        if (verbose) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** Splits a multipart/form-data body into text fields and file parts. */
    private static void multipart(byte[] raw, String boundary, Req r) {
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary.replace("\"", ""))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(headers, "name");
            if (name == null) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (attr(headers, "filename") != null) r.files.put(name, bytes);
            else r.form.put(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static String attr(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) i = headers.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    // ---- routes ------------------------------------------------------------------------------

    private JsonObject route(Req r) {
        boolean get = r.get();
        switch (r.s(0)) {
            case "shop_web_details": return shopWebDetails(r.n(1));
            case "get_branch_map": return branches(r);
            case "banner_customer": return banners(r.n(1));
            case "is_open": r.user(); return isOpen(r.n(1));
            case "is_open_wol": return isOpen(r.n(1));
            case "productslist_onlycategory": return categories(r.n(1));
            case "brand_customer": return get ? seedList(r.n(1), "brands", "Brands") : productsByBrand(r);
            case "customer_subcategory": return subcategories(r);
            case "customer_product": return productsByCategory(r);
            case "customer_productbysubcat": return productsByCategory(r);
            case "customer_productSearch": return search(r);
            case "customer": return customer(r);
            case "home_product": return homeProducts(r.n(1));
            case "offer_product": return newArrivals(r.n(1), r.n(2));
            case "products": return r.s(1).equals("addon") ? addon(r.n(2)) : bestSelling(r.n(2), r.n(3), r.n(4));
            case "productlist": return product(r.n(1));
            case "login": return login(r);
            case "get_login_otp": return loginOtp(r);
            case "register": return register(r);
            case "verifyotp": return verifyOtp(r, false);
            case "password": return password(r);
            case "profile": return profile(r.user());
            case "myreferral": return referrals(r.user(), r.n(1));
            case "get_reward_by_shop": return rewards(r.user(), r.n(1));
            case "cart": return cart(r);
            case "customer_cartAdd": return addCart(r, null);
            case "is_pincode": return get ? pincodes(r.n(1)) : isPincode(r);
            case "get_time_slate": return seedList(r.n(1), "time_slots", "Time slots");
            case "location": return locations(r.user());
            case "add_location": return addLocation(r.user(), r);
            case "order": return get ? order(r.user(), r.n(1)) : placeOrder(r.user(), r);
            case "order_by_shopper": return orders(r.user(), r.n(1), o -> true, r.n(2), r.n(3));
            case "order_by_shopper_search": return searchOrders(r.user(), r.n(1), r.s(2));
            case "re_order": return reOrder(r.user(), r.n(1));
            case "invoice": return invoice(r.user(), r.n(1));
            case "add_credit": return addCredit(r.user(), r);
            case "coupons_customer": return coupons(r.n(1));
            case "wishlist": return wishlist(r.user(), r);
            case "notification": return notifications(r.user(), r.n(1), r.n(2));
            case "read_notification": return readNotification(r.user(), r.num("id", -1));
            case "delete_notification": return deleteNotification(r.user(), r.num("type", 0), r.num("id", -1));
            case "notificationcommon_customer": return seedList(r.n(1), "push_notifications", "Notifications");
            case "feedbacks": return r.s(1).equals("store") ? feedback(r) : null;
            case "device_new": return device(r);
            default: return null;
        }
    }

    private JsonObject customer(Req r) {
        switch (r.s(1)) {
            case "product": r.user(); return productsByCategory(r);
            case "productbysub": r.user(); return productsByCategory(r);
            case "productSearch": r.user(); return search(r);
            case "productSearch_brand": return search(r);
            case "productbyshopper": return allProducts(r);
            case "enquiry": r.user(); return enquiry(r);
            case "enquiry_wol": return enquiry(r);
            case "get_credit": return wallet(r.user(), r.n(2));
            default: return null;
        }
    }

    // ---- shop, branches, home ----------------------------------------------------------------

    private JsonObject shop(int id) {
        for (JsonElement s : seed.getAsJsonArray("shops")) if (id(s) == id) return s.getAsJsonObject();
        return null;
    }

    private int master() {
        return seed.get("master_id").getAsInt();
    }

    private JsonObject shopWebDetails(int shopId) {
        JsonObject shop = shop(shopId);
        if (shop == null) return fail("Shop not found");
        JsonObject web = seed.getAsJsonObject("web").deepCopy();
        web.addProperty("id", shopId);
        web.addProperty("name", str(shop, "name"));
        web.addProperty("logo", str(shop, "logo"));
        web.add("shopper", obj("id", shopId, "name", str(shop, "name"), "location", str(shop, "location"), "mobile", str(shop, "mobile")));
        return ok("Shop details", "data", web);
    }

    private JsonObject branches(Req r) {
        if (r.n(1) != master()) return fail("Shop not found");
        JsonObject main = shop(master());
        String q = r.s(3).trim().toLowerCase(Locale.ROOT);
        JsonArray data = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("shops")) {
            JsonObject s = e.getAsJsonObject();
            int id = id(s);
            if (id == master()) continue;
            if (r.s(2).equals("2") && !servesPincode(id, q.replace(" ", ""))) continue;
            if (r.s(2).equals("1") && !(str(s, "name") + " " + str(s, "location")).toLowerCase(Locale.ROOT).contains(q)) continue;
            data.add(obj("id", id, "branch_id", id, "logo", str(s, "logo"),
                    "branch_shop", obj("id", id, "name", str(s, "name"), "location", str(s, "location")),
                    "main_shop", obj("id", master(), "name", str(main, "name"), "location", str(main, "location"))));
        }
        return ok(data.size() + " branches", "data", data);
    }

    private boolean servesPincode(int shopId, String pincode) {
        return pincode(shopId, pincode) != null;
    }

    private JsonObject pincode(int shopId, String pincode) {
        for (JsonElement p : seed.getAsJsonArray("pincodes"))
            if (num(p, "shop_id") == shopId && str(p, "name").equals(pincode)) return p.getAsJsonObject();
        return null;
    }

    private JsonObject banners(int shopId) {
        if (shop(shopId) == null) return fail("Shop not found");
        List<JsonObject> list = list(seed.getAsJsonArray("banners"), b -> true);
        list.sort(Comparator.comparingInt(b -> toInt(str(b, "ordering"), 0)));
        JsonArray data = new JsonArray();
        for (JsonObject b : list) {
            JsonObject o = b.deepCopy();
            o.addProperty("shopper_id", shopId);
            data.add(o);
        }
        return ok("Banners", "data", data);
    }

    private JsonObject isOpen(int shopId) {
        JsonObject shop = shop(shopId);
        if (shop == null) return fail("Shop not found");
        LocalTime now = LocalTime.now();
        boolean open = !now.isBefore(LocalTime.parse(str(shop, "open_time"))) && !now.isAfter(LocalTime.parse(str(shop, "close_time")));
        return ok(open ? "Shop is open" : "Shop is closed now");
    }

    private JsonObject categories(int shopId) {
        if (shop(shopId) == null) return fail("Shop not found");
        JsonArray data = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("subcategory_count", list(seed.getAsJsonArray("subcategories"), s -> num(s, "category_id") == id(c)).size());
            data.add(c);
        }
        return ok("Categories", "data", data);
    }

    /** A list of the seed as it is (brands, time slots, push-notification templates). */
    private JsonObject seedList(int shopId, String key, String status) {
        if (shop(shopId) == null) return fail("Shop not found");
        return ok(status, "data", seed.getAsJsonArray(key).deepCopy());
    }

    private JsonObject subcategories(Req r) {
        if (shop(r.num("shopper_id", -1)) == null) return fail("Shop not found");
        int cid = r.num("category_id", -1);
        JsonArray data = new JsonArray();
        for (JsonObject s : list(seed.getAsJsonArray("subcategories"), s -> num(s, "category_id") == cid)) data.add(s.deepCopy());
        if (data.size() == 0) return fail("No subcategories in this category");
        return ok("Subcategories", "data", data);
    }

    // ---- catalogue ---------------------------------------------------------------------------

    private JsonObject productRow(int id) {
        return byId(seed.getAsJsonArray("products"), id);
    }

    private JsonObject named(String table, int id) {
        return byId(seed.getAsJsonArray(table), id);
    }

    /** A product in the shape the app reads (responses/Products.kt). */
    private JsonObject product(JsonObject p) {
        int id = id(p);
        JsonObject brand = named("brands", num(p, "brand_id"));
        JsonObject category = named("categories", num(p, "category_id"));
        JsonArray files = new JsonArray();
        files.add("{img}" + str(p, "image") + ".png");
        JsonArray quantities = new JsonArray();
        int stock = 0;
        double saved = 0;
        for (JsonElement q : p.getAsJsonArray("quantities")) {
            JsonObject o = quantity(p, q.getAsJsonObject());
            quantities.add(o);
            stock += num(q, "stock");
            saved = Math.max(saved, dbl(str(o, "savedpercentage")));
        }
        return obj("id", id, "name", str(p, "name"), "description", str(p, "description"),
                "category_id", num(p, "category_id"), "sub_category_id", num(p, "sub_category_id"),
                "brand_id", num(p, "brand_id"), "files", files, "original_files", files.deepCopy(),
                "savedpercentage", money(saved), "stock_available", stock, "status", "1",
                "home_display", String.valueOf(num(p, "home_display")),
                "display", num(p, "display"), "enquiry", num(p, "enquiry"),
                "available_from_time", p.has("available_from_time") ? str(p, "available_from_time") : null,
                "available_to_time", p.has("available_to_time") ? str(p, "available_to_time") : null,
                "brand", brand == null ? obj("id", 0, "name", "", "file", "")
                        : obj("id", id(brand), "name", str(brand, "name"), "file", str(brand, "file")),
                "category", obj("id", id(category), "name", str(category, "name")),
                "quantities", quantities);
    }

    /** A pack size in the shape of responses/Quantities.kt; savedpercentage from amount and offer price. */
    private JsonObject quantity(JsonObject p, JsonObject q) {
        double amount = dbl(str(q, "amount"));
        double offer = dbl(str(q, "offer_price"));
        double saved = offer > 0 && amount > 0 ? (amount - offer) * 100 / amount : 0;
        return obj("id", id(q), "product_id", id(p), "quantity", str(q, "quantity"), "unit_name", str(q, "unit"),
                "product_unit", obj("name", str(q, "unit")), "amount", money(amount), "offer_price", money(offer),
                "savedpercentage", money(saved), "stock", String.valueOf(num(q, "stock")), "status", "1");
    }

    private JsonObject productPage(Req r, Predicate<JsonObject> filter) {
        if (shop(r.num("shopper_id", -1)) == null) return fail("Shop not found", "data", new JsonArray());
        return page(list(seed.getAsJsonArray("products"), filter), r.num("limit", 10), r.num("offset", 0));
    }

    /** One page (page index from 0) of products; count is the whole list's size, past the end data is []. */
    private JsonObject page(List<JsonObject> list, int limit, int page) {
        JsonArray data = new JsonArray();
        for (JsonObject p : slice(list, limit, page)) data.add(product(p));
        JsonObject reply = ok(data.size() == 0 ? "No products found" : "Products");
        reply.addProperty("count", list.size());
        return with(reply, "data", data);
    }

    private JsonObject productsByCategory(Req r) {
        int cid = r.num("category_id", -1);
        int scid = r.num("sub_category_id", 0);
        return productPage(r, p -> num(p, "category_id") == cid && (scid == 0 || num(p, "sub_category_id") == scid));
    }

    private JsonObject productsByBrand(Req r) {
        Set<Integer> brands = ids(r.body.get("brand_id"));
        Set<Integer> categories = ids(r.body.get("category_id"));
        return productPage(r, p -> brands.contains(num(p, "brand_id"))
                && (categories.isEmpty() || categories.contains(num(p, "category_id"))));
    }

    private JsonObject search(Req r) {
        // every word typed must start a word of the product's name
        String[] words = r.str("search").trim().toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+");
        int cid = r.num("category_id", 0);
        int scid = r.num("sub_category_id", 0);
        int bid = r.num("brand_id", 0);
        return productPage(r, p -> {
            String name = " " + str(p, "name").toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", " ");
            for (String w : words) if (!name.contains(" " + w)) return false;
            return (cid == 0 || num(p, "category_id") == cid) && (scid == 0 || num(p, "sub_category_id") == scid)
                    && (bid == 0 || num(p, "brand_id") == bid);
        });
    }

    private JsonObject allProducts(Req r) {
        if (shop(r.num("shopper_id", -1)) == null) return fail("Shop not found", "data", new JsonArray());
        List<JsonObject> list = list(seed.getAsJsonArray("products"), p -> true);
        return page(list, list.size(), 0);
    }

    private JsonObject homeProducts(int shopId) {
        if (shop(shopId) == null) return fail("Shop not found", "data", new JsonArray());
        List<JsonObject> list = list(seed.getAsJsonArray("products"), p -> num(p, "home_display") == 1);
        return page(list, list.size(), 0);
    }

    /** The newest products (highest ids first), as many as asked for. */
    private JsonObject newArrivals(int shopId, int count) {
        if (shop(shopId) == null) return fail("Shop not found", "data", new JsonArray());
        List<JsonObject> list = list(seed.getAsJsonArray("products"), p -> true);
        list.sort(Comparator.comparingInt(p -> -id(p)));
        return page(list, count, 0);
    }

    /** Products by units sold (seed count plus ordered), count per page. */
    private JsonObject bestSelling(int shopId, int count, int page) {
        if (shop(shopId) == null) return fail("Shop not found", "data", new JsonArray());
        List<JsonObject> list = list(seed.getAsJsonArray("products"), p -> true);
        list.sort(Comparator.comparingInt(p -> -num(p, "sold")));
        return page(list, count, page);
    }

    private JsonObject product(int id) {
        JsonObject p = productRow(id);
        if (p == null) return fail("Product not found", "data", new JsonArray());
        JsonArray data = new JsonArray();
        data.add(product(p));
        return ok("Product", "data", data);
    }

    private JsonObject addon(int pid) {
        JsonObject p = productRow(pid);
        if (p == null) return fail("Product not found");
        JsonObject a = p.has("addon") ? p.getAsJsonObject("addon") : new JsonObject();
        JsonObject data = obj("product_faq", extras(a, "faq", pid), "product_why_buy", extras(a, "why_buy", pid),
                "product_ingredient", extras(a, "ingredient", pid));
        JsonObject reply = ok("Product details", "data", data);
        if (a.has("how_to_use")) {
            JsonObject htu = a.getAsJsonObject("how_to_use").deepCopy();
            htu.addProperty("id", pid);
            htu.addProperty("product_id", pid);
            htu.addProperty("shopper_id", master());
            data.add("product_how_to_use", htu);
            reply.add("product_how_to_use", htu);
        }
        return reply;
    }

    private static JsonArray extras(JsonObject addon, String key, int pid) {
        JsonArray out = new JsonArray();
        if (addon.has(key)) {
            int i = 1;
            for (JsonElement e : addon.getAsJsonArray(key)) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("id", pid * 100 + i++);
                o.addProperty("product_id", pid);
                out.add(o);
            }
        }
        return out;
    }

    private JsonObject enquiry(Req r) {
        JsonObject user = r.user;
        int shopId = r.num("shopper_id", -1);
        if (shop(shopId) == null) return fail("Shop not found");
        if (productRow(r.num("product_id", -1)) == null) return fail("Product not found");
        if (r.str("description").trim().isEmpty()) return fail("Please write your enquiry");
        String name = user != null ? str(user, "name") : r.str("name");
        String mobile = user != null ? str(user, "mobile") : r.str("mobile");
        if (name.trim().isEmpty() || mobile.trim().isEmpty()) return fail("Please give your name and mobile number");
        table("enquiries").add(obj("id", nextId("enquiries", 0), "shopper_id", shopId, "product_id", r.num("product_id", -1),
                "customer_id", user == null ? 0 : id(user), "name", name, "mobile", mobile,
                "email", user != null ? str(user, "email") : r.str("email"), "description", r.str("description"),
                "created_at", now()));
        return ok("Your enquiry has been sent; the store will contact you soon");
    }

    // ---- account -----------------------------------------------------------------------------

    private JsonObject userByMobile(String mobile) {
        for (JsonElement u : table("users")) if (str(u, "mobile").equals(mobile)) return u.getAsJsonObject();
        return null;
    }

    private void sendOtp(String mobile) {
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        otps.put(mobile, code);
        lastOtps.put(mobile, code);
        System.out.println("OTP for " + mobile + ": " + code);
    }

    private JsonObject login(Req r) {
        JsonObject u = userByMobile(r.str("mobile"));
        if (u == null) return fail("This mobile number is not registered");
        if (!str(u, "password").equals(r.str("password"))) return fail("Wrong password");
        if (!u.get("verified").getAsBoolean()) return fail("This mobile number is not verified yet; sign in with OTP to verify it");
        return session(r, u, "Login successful");
    }

    /** A login's reply: a new token, the user and the referral code. */
    private JsonObject session(Req r, JsonObject u, String message) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, id(u));
        JsonArray referral = new JsonArray();
        JsonArray inner = new JsonArray();
        inner.add(obj("id", id(u), "shopper_id", r.num("shopper_id", master()), "customer_id", id(u), "customer_type", 2,
                "referral_userid", num(u, "referred_by"), "referral_code", str(u, "referral_code")));
        referral.add(inner);
        JsonObject reply = ok(message);
        reply.addProperty("token", token);
        reply.add("data", userView(u));
        return with(reply, "referral", referral);
    }

    private static JsonObject userView(JsonObject u) {
        return obj("id", id(u), "name", str(u, "name"), "mobile", str(u, "mobile"), "email", str(u, "email"),
                "country_code", str(u, "country_code"), "location", str(u, "location"),
                "is_verified", u.get("verified").getAsBoolean() ? "1" : "0");
    }

    private JsonObject loginOtp(Req r) {
        if (userByMobile(r.str("mobile")) == null) return fail("This mobile number is not registered");
        sendOtp(r.str("mobile"));
        return ok("OTP sent to your mobile number");
    }

    private JsonObject register(Req r) {
        String mobile = r.str("mobile").trim();
        if (r.str("name").trim().isEmpty()) return fail("Please enter your name");
        if (!mobile.matches("\\d{10}")) return fail("Please enter a valid 10 digit mobile number");
        if (r.str("password").isEmpty()) return fail("Please enter a password");
        if (!r.str("password").equals(r.str("password_confirmation"))) return fail("Passwords do not match");
        JsonObject u = userByMobile(mobile);
        if (u != null && u.get("verified").getAsBoolean()) return fail("This mobile number is already registered");
        int referredBy = 0;
        String code = r.str("referral_code").trim();
        if (!code.isEmpty()) {
            for (JsonElement o : table("users")) if (str(o, "referral_code").equalsIgnoreCase(code)) referredBy = id(o);
            if (referredBy == 0) return fail("Invalid referral code");
        }
        if (u == null) {
            int id = nextId("users", 0);
            u = obj("id", id, "referral_code", String.format(Locale.ROOT, "REF%04d", id), "created_at", now());
            table("users").add(u);
        }
        u.addProperty("name", r.str("name").trim());
        u.addProperty("mobile", mobile);
        u.addProperty("password", r.str("password"));
        u.addProperty("email", r.str("email").trim());
        u.addProperty("country_code", r.str("country_code").isEmpty() ? "91" : r.str("country_code"));
        u.addProperty("location", r.str("location"));
        u.addProperty("referred_by", referredBy);
        u.addProperty("verified", false);
        sendOtp(mobile);
        JsonObject reply = ok("Registered; enter the OTP sent to your mobile number");
        reply.addProperty("countrycode", str(u, "country_code"));
        return reply;
    }

    /** Checks the code sent to the mobile: marks the user verified, or (forget) allows one password reset. */
    private JsonObject verifyOtp(Req r, boolean forget) {
        String mobile = r.str("mobile");
        JsonObject u = userByMobile(mobile);
        if (u == null) return fail("This mobile number is not registered");
        String code = otps.get(mobile);
        if (code == null || !code.equals(r.str("otp").trim())) return fail("Invalid OTP");
        otps.remove(mobile);
        u.addProperty("verified", true);
        if (forget) {
            resetVerified.add(mobile);
            return ok("OTP verified");
        }
        // A verified code signs the user in, as a login does.
        return session(r, u, "OTP verified");
    }

    private JsonObject password(Req r) {
        String mobile = r.str("mobile");
        switch (r.s(1)) {
            case "create":
            case "resend":
                if (userByMobile(mobile) == null) return fail("This mobile number is not registered");
                sendOtp(mobile);
                return ok("OTP sent to your mobile number");
            case "verify":
                return verifyOtp(r, true);
            case "reset":
                JsonObject u = userByMobile(mobile);
                if (u == null) return fail("This mobile number is not registered");
                boolean own = r.user != null && id(r.user) == id(u);
                if (!own && !resetVerified.contains(mobile)) return fail("Please verify the OTP sent to your mobile number first");
                if (r.str("new_password").isEmpty()) return fail("Please enter a new password");
                if (!r.str("new_password").equals(r.str("confirm_password"))) return fail("Passwords do not match");
                u.addProperty("password", r.str("new_password"));
                resetVerified.remove(mobile);
                return ok("Password changed");
            default:
                return null;
        }
    }

    private JsonObject profile(JsonObject u) {
        JsonArray data = new JsonArray();
        JsonObject p = seed.getAsJsonObject("web").getAsJsonObject("profile").deepCopy();
        p.addProperty("user_id", id(u));
        p.add("user", userView(u));
        data.add(p);
        return ok("Profile", "data", data);
    }

    /** Users who signed up with this user's code; each earns referral_percentage of their orders' totals. */
    private JsonObject referrals(JsonObject u, int shopId) {
        if (shop(shopId) == null) return fail("Shop not found");
        double pct = dbl(str(seed.getAsJsonObject("web").getAsJsonObject("profile"), "referral_percentage"));
        double total = 0;
        JsonArray data = new JsonArray();
        for (JsonElement e : table("users")) {
            if (num(e, "referred_by") != id(u)) continue;
            double amount = 0;
            String updated = str(e, "created_at");
            for (JsonElement o : table("orders")) {
                if (num(o, "customer_id") != id(e)) continue;
                amount += dbl(str(o, "total")) * pct / 100;
                updated = str(o, "created_at");
            }
            total += amount;
            data.add(obj("id", String.valueOf(id(e)), "customer_id", String.valueOf(id(e)), "shopper_id", String.valueOf(shopId),
                    "referral_userid", String.valueOf(id(u)), "referral_code", str(u, "referral_code"), "amount", money(amount),
                    "created_at", str(e, "created_at"), "updated_at", updated,
                    "user", obj("id", id(e), "name", str(e, "name"), "mobile", str(e, "mobile"))));
        }
        JsonObject reply = ok("Referrals");
        reply.addProperty("total", money(total));
        return with(reply, "data", data);
    }

    /** Reward points: reward_point for every full 100 of each order's grand total in this shop. */
    private JsonObject rewards(JsonObject u, int shopId) {
        if (shop(shopId) == null) return fail("Shop not found");
        int per = toInt(str(seed.getAsJsonObject("web").getAsJsonObject("profile"), "reward_point"), 0);
        int total = 0;
        JsonArray audit = new JsonArray();
        for (JsonElement o : table("orders")) {
            if (num(o, "customer_id") != id(u) || num(o, "shopper_id") != shopId) continue;
            int points = (int) (dbl(str(o, "grand_total")) / 100) * per;
            total += points;
            audit.add(obj("order_id", id(o), "points", points, "type", 1, "created_at", str(o, "created_at")));
        }
        JsonArray data = new JsonArray();
        data.add(obj("total_avail", String.valueOf(total), "audit_trial", audit));
        return ok("Rewards", "data", data);
    }

    // ---- cart --------------------------------------------------------------------------------

    private JsonObject cart(Req r) {
        if (r.get()) {
            int shopId = r.n(1);
            if (shop(shopId) == null) return fail("Shop not found");
            JsonObject cart = r.seg.length > 2 ? guestCart(r.s(2)) : userCart(id(r.user()), false);
            if (cart != null && num(cart, "shopper_id") != shopId) cart = null;
            JsonObject view = cartView(cart, null, null);
            return ok(view.getAsJsonArray("order").size() == 0 ? "Your basket is empty" : "Basket", "data", view);
        }
        switch (r.s(1)) {
            case "": return addCart(r, r.user());
            case "delete": return deleteCart(r, userCart(id(r.user()), false));
            case "customer_delete_woc": return deleteCart(r, guestCart(r.str("cartid")));
            case "update_cartStatus": return moveCart(r);
            case "checkCouppen": return checkCoupon(r.user(), r);
            default: return null;
        }
    }

    /** The one cart of a user (its shopper_id is the shop it was last filled in). */
    private JsonObject userCart(int userId, boolean create) {
        for (JsonElement c : table("carts")) if (num(c, "customer_id") == userId) return c.getAsJsonObject();
        return create ? newCart(userId) : null;
    }

    private JsonObject guestCart(String cartId) {
        for (JsonElement c : table("carts")) if (num(c, "customer_id") == 0 && str(c, "id").equals(cartId)) return c.getAsJsonObject();
        return null;
    }

    private JsonObject newCart(int userId) {
        JsonObject cart = obj("id", Long.toHexString(random.nextLong() & 0xffffffffffL), "customer_id", userId,
                "shopper_id", master(), "lines", new JsonArray());
        table("carts").add(cart);
        return cart;
    }

    private static JsonArray lines(JsonObject cart) {
        return cart == null ? new JsonArray() : cart.getAsJsonArray("lines");
    }

    private JsonObject quantityRow(JsonObject p, int qid) {
        return p == null ? null : byId(p.getAsJsonArray("quantities"), qid);
    }

    /** Why this many of a pack size can't be ordered now, or null. */
    private String unavailable(JsonObject p, JsonObject q, int qty) {
        int max = num(seed.getAsJsonObject("web").getAsJsonObject("profile"), "max_quantity");
        if (num(p, "enquiry") == 1) return str(p, "name") + " is sold on enquiry only";
        if (num(p, "display") == 1) {
            LocalTime now = LocalTime.now();
            if (now.isBefore(LocalTime.parse(str(p, "available_from_time"))) || now.isAfter(LocalTime.parse(str(p, "available_to_time"))))
                return str(p, "name") + " can be ordered from " + str(p, "available_from_time") + " to " + str(p, "available_to_time");
        }
        if (num(q, "stock") <= 0) return str(p, "name") + " is out of stock";
        if (num(q, "stock") < qty) return "Only " + num(q, "stock") + " of " + str(p, "name") + " left in stock";
        if (max > 0 && qty > max) return "You can order at most " + max + " of an item";
        return null;
    }

    /** Replaces the cart's contents with the lines sent (the app always sends the whole cart). */
    private JsonObject addCart(Req r, JsonObject user) {
        JsonElement sent = r.body.get("data");
        if (sent == null || !sent.isJsonArray() || sent.getAsJsonArray().size() == 0) return fail("Nothing to add");
        JsonArray data = sent.getAsJsonArray();
        int shopId = num(data.get(0), "shopper_id");
        if (shop(shopId) == null) return fail("Shop not found");
        JsonObject cart = user != null ? userCart(id(user), true) : guestCart(str(data.get(0), "cart_id"));
        if (cart == null) cart = newCart(0);
        Map<Integer, Integer> oldIds = new HashMap<>();
        for (JsonElement l : lines(cart)) oldIds.put(num(l, "quantity_id"), id(l));
        JsonArray lines = new JsonArray();
        for (JsonElement d : data) {
            JsonObject p = productRow(num(d, "product_id"));
            JsonObject q = quantityRow(p, num(d, "quantity_id"));
            if (q == null) return fail("Product not found");
            int qty = d.getAsJsonObject().has("quantity") ? num(d, "quantity") : 1;
            if (qty < 1) return fail("Quantity must be at least 1");
            String why = unavailable(p, q, qty);
            if (why != null) return fail(why);
            Integer lineId = oldIds.get(id(q));
            lines.add(obj("id", lineId != null ? lineId : nextId("cart_lines", 900), "product_id", id(p), "quantity_id", id(q),
                    "quantity", qty));
        }
        cart.add("lines", lines);
        cart.addProperty("shopper_id", shopId);
        return ok("Basket updated", "data", obj("cart_id", str(cart, "id"), "shopper_id", String.valueOf(shopId)));
    }

    private JsonObject deleteCart(Req r, JsonObject cart) {
        if (cart == null) return fail("Basket not found");
        if (r.num("is_empty", 0) == 1) {
            cart.add("lines", new JsonArray());
            return ok("Basket emptied", "data", obj("cart_id", str(cart, "id")));
        }
        JsonObject line = byId(lines(cart), r.num("id", -1));
        if (line == null) return fail("Item not found in your basket");
        lines(cart).remove(line);
        return ok("Item removed", "data", obj("cart_id", str(cart, "id")));
    }

    /** After login: the guest cart's lines go into the user's cart (a guest line wins over the same pack size). */
    private JsonObject moveCart(Req r) {
        JsonObject user = byId("users", r.num("customer_id", -1));
        if (user == null) return fail("User not found");
        JsonObject guest = guestCart(r.str("cartid"));
        if (guest == null) return ok("Nothing to move");
        JsonObject cart = userCart(id(user), true);
        if (num(cart, "shopper_id") != num(guest, "shopper_id")) cart.add("lines", new JsonArray());
        for (JsonElement g : lines(guest)) {
            for (JsonElement l : lines(cart).deepCopy()) if (num(l, "quantity_id") == num(g, "quantity_id")) lines(cart).remove(l);
            lines(cart).add(g);
        }
        cart.addProperty("shopper_id", num(guest, "shopper_id"));
        table("carts").remove(guest);
        return ok("Basket moved to your account");
    }

    /** Lines and totals from seed prices: offer price when set, GST from the profile, delivery and coupon if given. */
    private JsonObject cartView(JsonObject cart, JsonObject pincode, JsonObject coupon) {
        JsonObject profile = seed.getAsJsonObject("web").getAsJsonObject("profile");
        JsonArray order = new JsonArray();
        double amount = 0, save = 0;
        for (JsonElement l : lines(cart)) {
            JsonObject p = productRow(num(l, "product_id"));
            JsonObject q = quantityRow(p, num(l, "quantity_id"));
            int n = num(l, "quantity");
            double mrp = dbl(str(q, "amount")), offer = dbl(str(q, "offer_price"));
            double unit = offer > 0 ? offer : mrp;
            amount += unit * n;
            save += (mrp - unit) * n;
            order.add(obj("id", String.valueOf(id(l)), "cart_id", str(cart, "id"), "shopper_id", str(cart, "shopper_id"),
                    "customer_id", str(cart, "customer_id"), "product_id", id(p), "quantity_id", id(q), "quantity", String.valueOf(n),
                    "amount", money(unit), "total", money(unit * n), "save_value", money((mrp - unit) * n),
                    "product", product(p), "quantities", quantity(p, q)));
        }
        String gst = str(profile, "is_gst").equals("1") ? str(profile, "gst_percent") : "0";
        double gstAmount = amount * dbl(gst) / 100;
        double delivery = pincode != null && amount < dbl(str(profile, "min_order")) ? dbl(str(pincode, "delivery_charge")) : 0;
        double off = coupon == null ? 0 : couponAmount(coupon, amount);
        return obj("order", order, "order_amount", money(amount), "gst", gst, "gst_amount", money(gstAmount),
                "delivery_charge", money(delivery), "coupon_amount", money(off),
                "grand_total", money(amount + gstAmount + delivery - off), "total_save_value", money(save + off));
    }

    private static double couponAmount(JsonObject c, double amount) {
        double v = dbl(str(c, "value"));
        double off = num(c, "type") == 2 ? amount * v / 100 : v;
        if (num(c, "type") == 2 && dbl(str(c, "max_discount")) > 0) off = Math.min(off, dbl(str(c, "max_discount")));
        return Math.min(off, amount);
    }

    private static String couponError(JsonObject c, double amount) {
        if (c == null) return "Invalid coupon code";
        if (str(c, "expires_on").compareTo(java.time.LocalDate.now().toString()) < 0) return "This coupon has expired";
        if (amount < dbl(str(c, "min_order"))) return "This coupon needs an order of " + str(c, "min_order") + " or more";
        return null;
    }

    private JsonObject coupon(String code) {
        for (JsonElement c : seed.getAsJsonArray("coupons")) if (str(c, "name").equalsIgnoreCase(code.trim())) return c.getAsJsonObject();
        return null;
    }

    private JsonObject shopCart(JsonObject user, int shopId) {
        JsonObject cart = userCart(id(user), false);
        return cart != null && num(cart, "shopper_id") == shopId ? cart : null;
    }

    private JsonObject checkCoupon(JsonObject user, Req r) {
        int shopId = r.num("shopper_id", -1);
        if (shop(shopId) == null) return fail("Shop not found");
        JsonObject cart = shopCart(user, shopId);
        if (lines(cart).size() == 0) return fail("Your basket is empty");
        JsonObject coupon = coupon(r.str("coupon"));
        JsonObject view = cartView(cart, pincode(shopId, r.str("pincode")), null);
        String why = couponError(coupon, dbl(str(view, "order_amount")));
        if (why != null) return fail(why);
        view = cartView(cart, pincode(shopId, r.str("pincode")), coupon);
        view.remove("order");
        view.addProperty("couppen_id", id(coupon));
        return ok("Coupon applied: you save " + str(view, "coupon_amount"), "data", view);
    }

    // ---- checkout ----------------------------------------------------------------------------

    private JsonObject pincodes(int shopId) {
        if (shop(shopId) == null) return fail("Shop not found");
        JsonArray data = new JsonArray();
        for (JsonObject p : list(seed.getAsJsonArray("pincodes"), p -> num(p, "shop_id") == shopId)) data.add(obj("name", str(p, "name")));
        return ok("Pincodes", "data", data);
    }

    private JsonObject isPincode(Req r) {
        JsonObject user = r.user();
        int shopId = r.num("shopper_id", -1);
        if (shop(shopId) == null) return fail("Shop not found");
        JsonObject pin = pincode(shopId, r.str("pincode").trim());
        if (pin == null) return fail("We do not deliver to " + r.str("pincode") + " yet.");
        JsonObject view = cartView(shopCart(user, shopId), pin, null);
        view.remove("order");
        return ok("Delivery available", "data", view);
    }

    private JsonObject locations(JsonObject user) {
        JsonArray data = new JsonArray();
        for (JsonElement l : table("locations")) if (num(l, "customer_id") == id(user)) data.add(l.deepCopy());
        return data.size() == 0 ? fail("No saved addresses yet") : ok("Addresses", "data", data);
    }

    private JsonObject addLocation(JsonObject user, Req r) {
        if (r.str("location_name").trim().isEmpty() || r.str("address").trim().isEmpty()) return fail("Please give a name and the address");
        if (!r.str("pincode").matches("\\d{6}")) return fail("Please enter a valid pincode");
        table("locations").add(obj("id", nextId("locations", 0), "customer_id", id(user), "location_name", r.str("location_name"),
                "address", r.str("address"), "land_mark", r.str("landmark"), "pincode", r.str("pincode"),
                "location_lat", r.str("location_lat").isEmpty() ? "0.0" : r.str("location_lat"),
                "location_long", r.str("location_long").isEmpty() ? "0.0" : r.str("location_long"), "description", "", "status", "1"));
        return ok("Address added");
    }

    /** Places the user's cart as an order from the multipart form: payment, delivery, coupon, wallet. */
    private JsonObject placeOrder(JsonObject user, Req r) {
        Map<String, String> f = r.form;
        int shopId = toInt(f.getOrDefault("shopper_id", ""), -1);
        JsonObject shop = shop(shopId);
        if (shop == null) return fail("Shop not found");
        JsonObject cart = shopCart(user, shopId);
        if (lines(cart).size() == 0) return fail("Your basket is empty");
        int type = toInt(f.getOrDefault("order_type", ""), 0);
        int deliveryType = toInt(f.getOrDefault("delivery_type", ""), 0);
        int option = num(seed.getAsJsonObject("web").getAsJsonObject("profile"), "delivery_option");
        if (type < 1 || type > 5) return fail("Please choose a payment mode");
        if (deliveryType != 1 && deliveryType != 2) return fail("Please choose pickup or home delivery");
        // delivery_option: 0 both, 1 home delivery only, 2 pickup only
        if (option != 0 && option != 3 - deliveryType)
            return fail(option == 1 ? "This store only delivers" : "This store offers pickup only");
        JsonObject pin = null;
        Map<String, String> to = new HashMap<>(f);
        if (deliveryType == 2) {
            JsonObject saved = byId("locations", toInt(f.getOrDefault("delivery_id", ""), -1));
            if (saved != null && num(saved, "customer_id") == id(user))
                for (String k : new String[]{"location_name", "address", "land_mark", "pincode", "location_lat", "location_long"})
                    to.put(k, str(saved, k));
            pin = pincode(shopId, to.getOrDefault("pincode", ""));
            if (pin == null) return fail("We do not deliver to " + to.getOrDefault("pincode", "") + " yet.");
            if (to.getOrDefault("address", "").trim().isEmpty()) return fail("Please give the delivery address");
        }
        JsonObject coupon = null;
        String couponId = f.getOrDefault("coupon_id", "");
        if (toInt(couponId, 0) > 0) {
            coupon = named("coupons", toInt(couponId, 0));
            String why = couponError(coupon, dbl(str(cartView(cart, null, null), "order_amount")));
            if (why != null) return fail(why);
        }
        for (JsonElement l : lines(cart)) {
            JsonObject p = productRow(num(l, "product_id"));
            String why = unavailable(p, quantityRow(p, num(l, "quantity_id")), num(l, "quantity"));
            if (why != null) return fail(why);
        }
        JsonObject view = cartView(cart, pin, coupon);
        double grand = dbl(str(view, "grand_total"));
        String paymentId = f.getOrDefault("payment_id", "");
        double fromWallet = 0;
        if (type == 4 || type == 5) {
            JsonObject wallet = walletOf(user);
            double avail = wallet == null ? 0 : dbl(str(wallet, "avail_credit"));
            if (avail <= 0) return fail("Your wallet is empty");
            if (type == 4 && avail < grand) return fail("Not enough money in your wallet");
            fromWallet = Math.min(avail, grand);
        }
        if (type == 3 && paymentId.isEmpty()) return fail("The card payment was not completed");
        double paid = type == 2 ? 0 : type == 5 ? fromWallet + (paymentId.isEmpty() ? 0 : grand - fromWallet) : grand;
        int oid = nextId("orders", 1000);
        JsonObject order = obj("id", oid, "invoice", "INV-" + oid, "customer_id", id(user), "shopper_id", String.valueOf(shopId),
                "order_type", String.valueOf(type), "delivery_type", String.valueOf(deliveryType), "status", 1,
                "total", str(view, "order_amount"), "gst", str(view, "gst"), "gst_value", str(view, "gst_amount"),
                "charge_amount", str(view, "delivery_charge"), "coupon_id", coupon == null ? "" : String.valueOf(id(coupon)),
                "coupon_value", str(view, "coupon_amount"), "save_value", str(view, "total_save_value"),
                "grand_total", str(view, "grand_total"), "wallet_amount", money(fromWallet), "paid_amount", money(paid),
                "balance_amount", money(grand - paid), "payment_id", paymentId, "description", f.getOrDefault("description", ""),
                "delivery_date", f.getOrDefault("delivery_date", ""), "delivery_slot", f.getOrDefault("delivery_slot", ""),
                "delivery_id", f.getOrDefault("delivery_id", ""), "delivered_at", null, "created_at", now(), "updated_at", now(),
                "shopper", obj("id", shopId, "name", str(shop, "name"), "mobile", str(shop, "mobile"), "location", str(shop, "location")),
                "customer", userView(user), "items", view.getAsJsonArray("order"));
        for (String k : new String[]{"pincode", "location_name", "address", "land_mark", "location_lat", "location_long"})
            order.addProperty(k, deliveryType == 2 ? to.getOrDefault(k, "") : "");
        for (String part : new String[]{"file", "non_image"}) {
            if (!r.files.containsKey(part)) continue;
            uploads.put("upload/" + oid + "-" + part + ".jpg", r.files.get(part));
            order.addProperty(part, "{img}upload/" + oid + "-" + part + ".jpg");
        }
        table("orders").add(order);
        if (fromWallet > 0) walletEntry(user, -fromWallet, "Order INV-" + oid);
        for (JsonElement l : lines(cart)) {
            JsonObject p = productRow(num(l, "product_id"));
            JsonObject q = quantityRow(p, num(l, "quantity_id"));
            q.addProperty("stock", num(q, "stock") - num(l, "quantity"));
            p.addProperty("sold", num(p, "sold") + num(l, "quantity"));
        }
        cart.add("lines", new JsonArray());
        notify(user, oid, "Order placed", "Your order INV-" + oid + " of " + str(view, "grand_total") + " is placed with "
                + str(shop, "name") + ".");
        return ok("Order placed", "order_id", oid);
    }

    // ---- orders ------------------------------------------------------------------------------

    private JsonObject orderOf(JsonObject user, int id) {
        JsonObject o = byId("orders", id);
        return o != null && num(o, "customer_id") == id(user) ? o : null;
    }

    private JsonObject order(JsonObject user, int id) {
        JsonObject o = orderOf(user, id);
        if (o == null) return fail("Order not found");
        JsonArray data = new JsonArray();
        data.add(o.deepCopy());
        return ok("Order", "data", data);
    }

    /** The user's orders in a shop, newest first, one page (page index from 0). */
    private JsonObject orders(JsonObject user, int shopId, Predicate<JsonObject> filter, int limit, int page) {
        if (shop(shopId) == null) return fail("Shop not found");
        List<JsonObject> list = list(table("orders"),
                o -> num(o, "customer_id") == id(user) && num(o, "shopper_id") == shopId && filter.test(o));
        list.sort(Comparator.comparingInt(o -> -id(o)));
        JsonArray data = new JsonArray();
        for (JsonObject o : limit <= 0 ? list : slice(list, limit, page)) data.add(o.deepCopy());
        return ok(data.size() == 0 ? "No orders found" : "Orders", "data", data);
    }

    /** Orders whose invoice number, id or an item's name contains the text. */
    private JsonObject searchOrders(JsonObject user, int shopId, String text) {
        String t = text.trim().toLowerCase(Locale.ROOT);
        return orders(user, shopId, o -> {
            StringBuilder names = new StringBuilder(str(o, "invoice") + " " + id(o));
            for (JsonElement i : o.getAsJsonArray("items")) names.append(' ').append(str(i.getAsJsonObject().get("product"), "name"));
            return names.toString().toLowerCase(Locale.ROOT).contains(t);
        }, 0, 0);
    }

    /** Puts an order's items back into the user's cart (adding to what is there); unavailable items are left out. */
    private JsonObject reOrder(JsonObject user, int id) {
        JsonObject o = orderOf(user, id);
        if (o == null) return fail("Order not found");
        JsonObject cart = userCart(id(user), true);
        int shopId = num(o, "shopper_id");
        if (num(cart, "shopper_id") != shopId) cart.add("lines", new JsonArray());
        cart.addProperty("shopper_id", shopId);
        int added = 0, left = 0;
        for (JsonElement i : o.getAsJsonArray("items")) {
            JsonObject p = productRow(num(i, "product_id"));
            JsonObject q = quantityRow(p, num(i, "quantity_id"));
            JsonObject line = null;
            for (JsonElement l : lines(cart)) if (num(l, "quantity_id") == num(i, "quantity_id")) line = l.getAsJsonObject();
            int qty = num(i, "quantity") + (line == null ? 0 : num(line, "quantity"));
            if (q == null || unavailable(p, q, qty) != null) {
                left++;
                continue;
            }
            if (line == null) lines(cart).add(obj("id", nextId("cart_lines", 900), "product_id", id(p), "quantity_id", id(q),
                    "quantity", qty));
            else line.addProperty("quantity", qty);
            added++;
        }
        if (added == 0) return fail("None of these items can be ordered now");
        return ok(left == 0 ? "Items added to your basket" : "Items added to your basket; " + left + " unavailable left out");
    }

    private JsonObject invoice(JsonObject user, int id) {
        JsonObject o = orderOf(user, id);
        if (o == null) return fail("Order not found");
        String[] modes = {"", "UPI", "Cash on delivery", "Card", "Wallet", "Wallet and another mode"};
        StringBuilder t = new StringBuilder();
        t.append(str(o.get("shopper"), "name")).append("\nInvoice ").append(str(o, "invoice")).append(", ")
                .append(str(o, "created_at").replace('T', ' ').substring(0, 16)).append(" UTC\n\n");
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject q = i.getAsJsonObject("quantities");
            t.append(str(i.get("product"), "name")).append(" (").append(str(q, "quantity")).append(' ').append(str(q, "unit_name"))
                    .append(") x ").append(str(i, "quantity")).append(" = ").append(str(i, "total")).append('\n');
        }
        t.append("\nSubtotal: ").append(str(o, "total"));
        if (dbl(str(o, "gst")) > 0) t.append("\nGST (").append(str(o, "gst")).append("%): ").append(str(o, "gst_value"));
        if (dbl(str(o, "charge_amount")) > 0) t.append("\nDelivery: ").append(str(o, "charge_amount"));
        if (dbl(str(o, "coupon_value")) > 0) t.append("\nCoupon: -").append(str(o, "coupon_value"));
        t.append("\nTotal: ").append(str(o, "grand_total")).append("\nPaid: ").append(str(o, "paid_amount"))
                .append(" (").append(modes[toInt(str(o, "order_type"), 0)]).append(")\n");
        return ok("Invoice", "data", t.toString());
    }

    // ---- wallet, coupons, wishlist -----------------------------------------------------------

    private JsonObject walletOf(JsonObject user) {
        for (JsonElement w : table("wallets")) if (num(w, "customer_id") == id(user)) return w.getAsJsonObject();
        return null;
    }

    /** Credits (amount > 0) or debits the user's wallet and writes it in the wallet's history. */
    private void walletEntry(JsonObject user, double amount, String description) {
        JsonObject w = walletOf(user);
        if (w == null) {
            w = obj("id", nextId("wallets", 0), "customer_id", id(user), "shopper_id", master(), "credit_amount", "0.00",
                    "used_amount", "0.00", "avail_credit", "0.00", "status", "1", "credit_audit", new JsonArray());
            table("wallets").add(w);
        }
        String key = amount > 0 ? "credit_amount" : "used_amount";
        w.addProperty(key, money(dbl(str(w, key)) + Math.abs(amount)));
        w.addProperty("avail_credit", money(dbl(str(w, "avail_credit")) + amount));
        w.getAsJsonArray("credit_audit").add(obj("id", nextId("credit_audit", 0), "amount", money(Math.abs(amount)),
                "balance", str(w, "avail_credit"), "type", amount > 0 ? 1 : 2, "description", description, "created_at", now()));
    }

    private JsonObject wallet(JsonObject user, int shopId) {
        if (shop(shopId) == null) return fail("Shop not found");
        JsonObject w = walletOf(user);
        if (w == null) return fail("No wallet yet");
        JsonArray data = new JsonArray();
        data.add(w.deepCopy());
        return ok("Wallet", "data", data);
    }

    private JsonObject addCredit(JsonObject user, Req r) {
        double amount = dbl(r.str("credit_amount"));
        if (amount <= 0) return fail("Please enter an amount");
        if (r.str("paymentid").trim().isEmpty()) return fail("The payment was not completed");
        walletEntry(user, amount, "Added, payment " + r.str("paymentid"));
        return ok("Money added to your wallet");
    }

    private JsonObject coupons(int shopId) {
        if (shop(shopId) == null) return fail("Shop not found");
        JsonArray data = new JsonArray();
        for (JsonElement c : seed.getAsJsonArray("coupons"))
            if (str(c, "expires_on").compareTo(java.time.LocalDate.now().toString()) >= 0) data.add(c.deepCopy());
        return data.size() == 0 ? fail("No coupons now") : ok("Coupons", "data", data);
    }

    private JsonObject wishlist(JsonObject user, Req r) {
        if (r.get()) {
            JsonArray data = new JsonArray();
            for (JsonElement w : table("wishlist")) {
                if (num(w, "user_id") != id(user) || num(w, "shop_id") != r.n(1)) continue;
                JsonObject o = w.getAsJsonObject().deepCopy();
                o.add("product", product(productRow(num(w, "product_id"))));
                data.add(o);
            }
            return ok(data.size() == 0 ? "Your wishlist is empty" : "Wishlist", "data", data);
        }
        if (r.s(1).equals("delete")) {
            JsonObject w = byId("wishlist", r.num("id", -1));
            if (w == null || num(w, "user_id") != id(user)) return fail("Not in your wishlist");
            table("wishlist").remove(w);
            return ok("Removed from your wishlist");
        }
        int shopId = r.num("shop_id", -1), pid = r.num("product_id", -1);
        if (shop(shopId) == null) return fail("Shop not found");
        if (productRow(pid) == null) return fail("Product not found");
        for (JsonElement w : table("wishlist"))
            if (num(w, "user_id") == id(user) && num(w, "shop_id") == shopId && num(w, "product_id") == pid)
                return fail("Already in your wishlist");
        table("wishlist").add(obj("id", nextId("wishlist", 0), "user_id", id(user), "shop_id", shopId, "product_id", pid,
                "unit_id", r.num("unit_id", 0)));
        return ok("Added to your wishlist");
    }

    // ---- notifications, feedback, devices ----------------------------------------------------

    private void notify(JsonObject user, int orderId, String title, String body) {
        table("notifications").add(obj("id", nextId("notifications", 0), "customer_id", id(user), "order_id", orderId,
                "title", title, "body", body, "status", 1, "created_at", now()));
    }

    private JsonObject notifications(JsonObject user, int limit, int page) {
        List<JsonObject> list = list(table("notifications"), n -> num(n, "customer_id") == id(user));
        if (list.isEmpty()) return fail("No notifications yet");
        list.sort(Comparator.comparingInt(n -> -id(n)));
        JsonArray data = new JsonArray();
        for (JsonObject n : slice(list, limit, page)) data.add(n.deepCopy());
        return ok("Notifications", "count", list.size(), "data", data);
    }

    private JsonObject readNotification(JsonObject user, int id) {
        JsonObject n = byId("notifications", id);
        if (n == null || num(n, "customer_id") != id(user)) return fail("Notification not found");
        n.addProperty("status", 0);
        return ok("Marked as read");
    }

    /** type 1 deletes all the user's notifications, type 0 the one with this id. */
    private JsonObject deleteNotification(JsonObject user, int type, int id) {
        if (type == 1) {
            for (JsonObject n : list(table("notifications"), n -> num(n, "customer_id") == id(user))) table("notifications").remove(n);
            return ok("Notifications deleted");
        }
        JsonObject n = byId("notifications", id);
        if (n == null || num(n, "customer_id") != id(user)) return fail("Notification not found");
        table("notifications").remove(n);
        return ok("Notification deleted");
    }

    private JsonObject feedback(Req r) {
        if (r.str("feedback").trim().isEmpty()) return fail("Please write your feedback");
        table("feedback").add(obj("id", nextId("feedback", 0), "shopper_id", r.num("shopper_id", 0),
                "customer_id", r.user == null ? 0 : id(r.user), "name", r.str("name"), "mobile", r.str("mobile"),
                "feedback", r.str("feedback"), "created_at", now()));
        return ok("Thank you for your feedback");
    }

    /** Stores the push token of a device, for the user of the token or a guest (customer_id 0). */
    private JsonObject device(Req r) {
        String deviceId = r.str("device_id").trim();
        if (deviceId.isEmpty()) return fail("Device id missing");
        for (JsonObject d : list(table("devices"), d -> str(d, "device_id").equals(deviceId))) table("devices").remove(d);
        table("devices").add(obj("device", r.str("device"), "device_id", deviceId, "shopper_id", r.num("shopper_id", 0),
                "customer_id", r.user == null ? 0 : id(r.user), "updated_at", now()));
        return ok("Device registered");
    }

    // ---- helpers -----------------------------------------------------------------------------

    private int nextId(String name, int base) {
        return seqs.merge(name, base + 1, (old, one) -> old + 1);
    }

    private JsonObject byId(String table, int id) {
        return byId(table(table), id);
    }

    private static JsonObject byId(JsonArray list, int id) {
        for (JsonElement e : list) if (id(e) == id) return e.getAsJsonObject();
        return null;
    }

    /** Page number page (from 0) of limit items (10 when not given); past the end an empty list. */
    private static List<JsonObject> slice(List<JsonObject> list, int limit, int page) {
        if (limit <= 0) limit = 10;
        int from = Math.min(Math.max(page, 0) * limit, list.size());
        return list.subList(from, Math.min(from + limit, list.size()));
    }

    private static List<JsonObject> list(JsonArray array, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) if (filter.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    /** Ids from a number or an array of numbers. */
    private static Set<Integer> ids(JsonElement e) {
        Set<Integer> out = new HashSet<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) for (JsonElement i : e.getAsJsonArray()) out.add(toInt(i.getAsString(), -1));
        else out.add(toInt(e.getAsString(), -1));
        return out;
    }

    /** A success reply with its status text and more key, value pairs. */
    static JsonObject ok(String status, Object... kv) {
        return with(obj("error", false, "status", status), kv);
    }

    static JsonObject fail(String status, Object... kv) {
        return with(obj("error", true, "status", status), kv);
    }

    static JsonObject with(JsonObject o, Object... kv) {
        for (Map.Entry<String, JsonElement> e : obj(kv).entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    /** A JSON object from key, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() || !v.isJsonPrimitive() ? "" : v.getAsString();
    }

    static int num(JsonElement o, String key) {
        return toInt(str(o, key), 0);
    }

    static int id(JsonElement o) {
        return num(o, "id");
    }

    static int toInt(String s, int def) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static double dbl(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    /** A w x h PNG of one colour. */
    private static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
