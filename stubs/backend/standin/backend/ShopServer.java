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
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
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

    /** The seed's products with their current stock. */
    public synchronized JsonArray products() {
        return seed.getAsJsonArray("products");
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
            case "brand_customer": return get ? brands(r.n(1)) : productsByBrand(r);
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

    private JsonObject brands(int shopId) {
        if (shop(shopId) == null) return fail("Shop not found");
        return ok("Brands", "data", seed.getAsJsonArray("brands").deepCopy());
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
        if (limit <= 0) limit = 10;
        JsonArray data = new JsonArray();
        for (int i = Math.max(page, 0) * limit; i < list.size() && i < (Math.max(page, 0) + 1) * limit; i++) data.add(product(list.get(i)));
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
        return productPage(r, p -> brands.contains(num(p, "brand_id")) && (categories.isEmpty() || categories.contains(num(p, "category_id"))));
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
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, id(u));
        JsonArray referral = new JsonArray();
        JsonArray inner = new JsonArray();
        inner.add(obj("id", id(u), "shopper_id", r.num("shopper_id", master()), "customer_id", id(u), "customer_type", 2,
                "referral_userid", num(u, "referred_by"), "referral_code", str(u, "referral_code")));
        referral.add(inner);
        JsonObject reply = ok("Login successful");
        reply.addProperty("token", token);
        reply.add("data", userView(u));
        return with(reply, "referral", referral);
    }

    private static JsonObject userView(JsonObject u) {
        return obj("id", id(u), "name", str(u, "name"), "mobile", str(u, "mobile"), "email", str(u, "email"),
                "country_code", str(u, "country_code"), "location", str(u, "location"), "is_verified", u.get("verified").getAsBoolean() ? "1" : "0");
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
        if (forget) resetVerified.add(mobile);
        return ok("OTP verified");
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
