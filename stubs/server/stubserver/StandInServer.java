package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's own server (EndPoint.SOUND_URL): answers every SoundService path from state kept in
 * memory, seeded from stubs/server/seed.json ("{base}" in it becomes this server's URL). Users, SMS codes,
 * contacts, carts, baskets, bags, orders, points, ratings, push setting and uploads change with the requests.
 * Answers carry code 200 on success, else another code and a message. SMS codes go to stdout and, when the
 * system property stand-in.log names a file, to that file.
 * Start: java stubserver.StandInServer PORT, then run the app with -Dsound.url=http://127.0.0.1:PORT/
 */
public final class StandInServer {
    static final Gson GSON = new Gson();
    static final String WAITING = "等待接单", UNPAID = "未付款", DONE = "已完成", CANCELLED = "已取消";
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** A failed request: its code and message go back in the envelope. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A request: the path's last segment where a route takes one, the query, the JSON body, the raw body. */
    static final class Req {
        String tail;
        Map<String, String> query = new HashMap<>();
        JsonElement json;
        byte[] raw;

        JsonObject body() {
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        String q(String key) {
            return query.getOrDefault(key, "");
        }
    }

    /** Bytes answered as they are (images, pages). */
    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    final HttpServer http;
    final String base;
    final JsonObject seed;
    final Map<String, Function<Req, Object>> routes = new HashMap<>();
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final List<JsonObject> contacts = new ArrayList<>(), coupons = new ArrayList<>(), carts = new ArrayList<>(),
            baskets = new ArrayList<>(), bags = new ArrayList<>(), orders = new ArrayList<>(), buys = new ArrayList<>(),
            spent = new ArrayList<>(), messages = new ArrayList<>();
    final List<byte[]> uploads = new ArrayList<>();
    final Random random = new Random();
    long next = 100000;

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        log("serving " + s.base);
    }

    /** Starts a server on 127.0.0.1 (port 0: a free one) seeded from stand-in.seed, by default stubs/server/seed.json. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port, Paths.get(System.getProperty("stand-in.seed", "stubs/server/seed.json")));
    }

    public String url() {
        return base;
    }

    StandInServer(int port, Path seedFile) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        String text = new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8).replace("{base}", base);
        seed = new JsonParser().parse(text).getAsJsonObject();
        for (JsonObject cat : list(seed.getAsJsonArray("categories"))) {
            JsonObject type = new JsonObject();
            type.addProperty("id", s(cat, "id"));
            type.addProperty("typeName", s(cat, "typeName"));
            list(cat.getAsJsonArray("recyclingMaterials")).forEach(m -> m.add("recyclingTypeId", type));
        }
        for (JsonObject u : list(seed.getAsJsonArray("users"))) {
            users.put(s(u, "id"), u);
            giveCoupons(u);
        }
        contacts.addAll(list(seed.getAsJsonArray("contacts")));
        orders.addAll(list(seed.getAsJsonArray("orders")));
        routes();
        http.createContext("/", this::handle);
        http.start();
    }

    void on(String path, Function<Req, Object> route) {
        routes.put(path, route);
    }

    void routes() {
        on("user/code", this::code);
        on("user/register", this::register);
        on("user/reset", this::reset);
        on("user/login", r -> {
            JsonObject b = r.body(), u = byPhone(s(b, "userAccount"));
            if (u == null) throw new Fail(404, "unknown phone number");
            if (!s(u, "passWord").equals(s(b, "passWord"))) throw new Fail(401, "wrong password");
            return ok(login(u));
        });
        on("user/info", r -> ok(view(owner(r.body(), s(r.body(), "id")))));
        on("user/save", r -> {
            JsonObject b = r.body(), u = owner(b, s(b, "customerId"));
            for (String k : Arrays.asList("name", "iconUrl", "address", "addressDetail", "cityName", "longitude", "latitude"))
                u.addProperty(k, s(b, k));
            return ok(null);
        });
        on("user/center", this::center);
        on("common/banner", r -> seed.getAsJsonArray("banners"));
        on("common/map", r -> {
            JsonObject d = new JsonObject();
            d.add("recoveryCar", arr(ofCity("collectors", n(r.body(), "city"))));
            d.add("recoveryHouse", arr(ofCity("stations", n(r.body(), "city"))));
            return ok(d);
        });
        on("common/ad", r -> ok(page(ofCity("ads", n(o(r.body(), "extendMap"), "city")), r.body())));
        on("common/act", r -> ok(page(ofCity("promotions", n(o(r.body(), "extendMap"), "city")), r.body())));
        on("common/city", r -> ok(seed.get("cities")));
        on("recycle/category", r -> ok(seed.get("categories")));
        on("common/time", this::time);
        on("common/dic", r -> ok(seed.getAsJsonObject("dic").has(r.q("pid")) ? seed.getAsJsonObject("dic").get(r.q("pid")) : new JsonArray()));
        on("common/version", r -> ok(seed.get("version")));
        on("common/upload", this::upload);
        on("common/detail", this::page);
        on("upload", r -> new Raw("image/png", uploads.get(Integer.parseInt(r.tail))));
        on("img", r -> new Raw("image/png", PNG));
        on("express/company", r -> ok(seed.get("expressCompanies")));
        on("shop/list", r -> {
            JsonObject p = o(r.body(), "params");
            return ok(arr(filter(list(seed.getAsJsonArray("shops")), x -> s(x, "type").equals(s(p, "type"))
                    && (!x.has("city") || n(x, "city") == n(p, "city")))));
        });
        on("coupon/list", r -> ok(arr(couponsOf(owner(r.body(), s(r.body(), "customerId"))))));
        on("point/info", this::points);
        on("message/list", this::messages);
        on("message/push", r -> {
            owner(r.body(), s(r.body(), "customerId")).addProperty("push", n(r.body(), "push"));
            return ok(null);
        });
        on("order/express/save", this::orderExpress);
        on("order/delivery/save", this::orderDelivery);
        on("order/delegate/save", r -> delegate(r.body(), false));
        on("order/delegate/free", r -> delegate(r.body(), true));
        on("order/delegate/repay", r -> {
            JsonObject o = order(user(r.body()), 3, x -> s(x, "orderNo").equals(s(r.body(), "orderNo")));
            if (!state(o).equals(UNPAID)) throw new Fail(409, "order is not waiting for payment");
            return ok(charge(o));
        });
        on("order/delegate/ensure", r -> {
            JsonObject o = order(user(r.body()), 3, x -> s(x, "orderNo").equals(s(r.body(), "orderNo")));
            if (state(o).equals(UNPAID)) throw new Fail(402, "unpaid");
            return ok(null);
        });
        on("order/express/list", r -> orderList(r.body(), 1));
        on("order/delivery/list", r -> orderList(r.body(), 2));
        on("order/delegate/list", r -> orderList(r.body(), 3));
        on("order/wastrel/list", r -> orderList(r.body(), 4));
        on("order/detail", r -> ok(detail(r.body(), (int) n(r.body(), "type"))));
        on("order/wastrel/detail", r -> ok(detail(r.body(), 4)));
        on("order/delivery/price", r -> {
            JsonObject e = env(200, "ok");
            seed.getAsJsonObject("prices").entrySet().forEach(x -> e.add(x.getKey(), x.getValue()));
            return e;
        });
        on("order/cancel", this::cancel);
        on("order/evaluate", this::evaluation);
        on("order/evaluate/save", this::evaluate);
        on("contact/list", this::contactList);
        on("contact/default", r -> {
            JsonObject u = owner(r.body(), r.tail);
            return ok(contactsOf(u).stream().filter(c -> n(c, "defaultEnable") == 1).findFirst().orElse(null));
        });
        on("contact/add", r -> saveContact(r.body(), new JsonObject()));
        on("contact/update", r -> saveContact(r.body(), contact(user(r.body()), s(r.body(), "id"))));
        on("contact/delete", r -> {
            contacts.remove(find(contacts, c -> s(c, "id").equals(r.q("id")), "unknown contact"));
            return ok(null);
        });
        on("contact/detail", r -> ok(find(contacts, c -> s(c, "id").equals(r.q("id")), "unknown contact")));
        on("mall/list", r -> {
            JsonObject d = new JsonObject();
            List<JsonObject> goods = list(seed.getAsJsonArray("goods"));
            d.add("moneysList", page(filter(goods, g -> n(g, "paymentMethod") == 2), r.body()).get("result"));
            d.add("pointsList", page(filter(goods, g -> n(g, "paymentMethod") == 1), r.body()).get("result"));
            return ok(d);
        });
        on("mall/orders", r -> ok(page(newestFirst(buys, customer(s(o(r.body(), "params"), "customerId"))), r.body())));
        on("cart/list", r -> ok(arr(filter(carts, ofUser(customer(r.q("customerId")))))));
        on("cart/save", r -> addLines(r, carts, "commodity", id -> find(list(seed.getAsJsonArray("goods")),
                g -> s(g, "id").equals(id), "unknown goods")));
        on("cart/delete", r -> deleteLines(carts, r.q("ids")));
        on("cart/submit", this::orderCart);
        on("basket/list", r -> ok(arr(filter(baskets, ofUser(customer(r.q("customerId")))))));
        on("basket/save", r -> addLines(r, baskets, "recyclingMaterial", this::material));
        on("basket/delete", r -> deleteLines(baskets, r.q("ids")));
        on("basket/submit", this::orderWastrel);
        on("bag/save", r -> {
            JsonObject b = r.body(), u = customer(s(b, "customerId")), bag = new JsonObject();
            contact(u, s(o(b, "larClientUserAddress"), "id"));
            bag.addProperty("customerId", s(u, "id"));
            bag.addProperty("orderTime", now());
            bag.addProperty("scheduleDate", now() + 86400000L);
            bag.addProperty("orderStateName", "待配送");
            bag.addProperty("remark", s(b, "remark"));
            bags.add(bag);
            return ok(null);
        });
        on("bag/list", r -> ok(page(newestFirst(bags, customer(s(o(r.body(), "params"), "customerId"))), r.body())));
    }

    // ---- account

    Object code(Req r) {
        String phone = r.q("phone");
        if (!phone.matches("1\\d{10}")) throw new Fail(400, "bad phone number");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        log("SMS code for " + phone + ": " + code);
        return ok(null);
    }

    void checkCode(JsonObject b) {
        if (s(b, "code").isEmpty() || !s(b, "code").equals(codes.get(s(b, "phone")))) throw new Fail(400, "wrong code");
        if (s(b, "passWord").isEmpty()) throw new Fail(400, "password missing");
    }

    Object register(Req r) {
        JsonObject b = r.body();
        checkCode(b);
        if (byPhone(s(b, "phone")) != null) throw new Fail(409, "phone number already registered");
        JsonObject u = seed.getAsJsonObject("newUser").deepCopy();
        u.addProperty("id", String.valueOf(next++));
        u.addProperty("phone", s(b, "phone"));
        u.addProperty("passWord", s(b, "passWord"));
        u.addProperty("recommendation", s(b, "recommendation"));
        users.put(s(u, "id"), u);
        giveCoupons(u);
        codes.remove(s(b, "phone"));
        return ok(null);
    }

    Object reset(Req r) {
        JsonObject b = r.body(), u = byPhone(s(b, "phone"));
        if (u == null) throw new Fail(404, "unknown phone number");
        checkCode(b);
        u.addProperty("passWord", s(b, "passWord"));
        codes.remove(s(b, "phone"));
        return ok(login(u));
    }

    JsonObject login(JsonObject u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, s(u, "id"));
        JsonObject d = new JsonObject();
        d.addProperty("token", token);
        d.addProperty("customerId", s(u, "id"));
        return d;
    }

    JsonObject byPhone(String phone) {
        return users.values().stream().filter(u -> s(u, "phone").equals(phone)).findFirst().orElse(null);
    }

    /** The user the request's token belongs to. */
    JsonObject user(JsonObject b) {
        String id = tokens.get(s(b, "token"));
        if (id == null) throw new Fail(401, "please log in");
        return users.get(id);
    }

    /** The token's user, who must be the customer named. */
    JsonObject owner(JsonObject b, String customerId) {
        JsonObject u = user(b);
        if (!s(u, "id").equals(customerId)) throw new Fail(403, "not your account");
        return u;
    }

    JsonObject customer(String id) {
        if (!users.containsKey(id)) throw new Fail(404, "unknown customer");
        return users.get(id);
    }

    static JsonObject view(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("passWord");
        return v;
    }

    Object center(Req r) {
        JsonObject u = owner(r.body(), s(r.body(), "customerId")), d = new JsonObject();
        d.addProperty("name", s(u, "name"));
        d.addProperty("phone", s(u, "phone"));
        d.addProperty("img", s(u, "iconUrl"));
        d.addProperty("point", n(u, "nowPoints"));
        d.addProperty("voucher", couponsOf(u).stream().filter(c -> s(c, "useType").equals("可用")).count());
        d.addProperty("version", s(o(seed, "version"), "versionName"));
        d.addProperty("message", String.valueOf(messagesOf(u).size() - n(u, "read")));
        return ok(d);
    }

    void giveCoupons(JsonObject u) {
        for (JsonObject t : list(seed.getAsJsonArray("coupons"))) {
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(next++));
            c.addProperty("customerId", s(u, "id"));
            c.addProperty("amount", s(t, "amount"));
            c.addProperty("releaseDate", String.valueOf(now() + n(t, "releaseDays") * 86400000L));
            c.addProperty("expireDate", String.valueOf(now() + n(t, "expireDays") * 86400000L));
            c.addProperty("used", t.has("used"));
            coupons.add(c);
        }
    }

    List<JsonObject> couponsOf(JsonObject u) {
        List<JsonObject> out = filter(coupons, ofUser(u));
        out.forEach(c -> c.addProperty("useType", c.get("used").getAsBoolean() ? "已使用"
                : Long.parseLong(s(c, "expireDate")) < now() ? "过期" : "可用"));
        return out;
    }

    /** Marks the user's coupon used and answers its amount; no coupon named answers 0. */
    double useCoupon(JsonObject u, String id) {
        if (id.isEmpty()) return 0;
        JsonObject c = find(couponsOf(u), x -> s(x, "id").equals(id) && s(x, "useType").equals("可用"), "coupon not usable");
        c.addProperty("used", true);
        return d(c, "amount");
    }

    // ---- common

    Object time(Req r) {
        JsonArray days = new JsonArray();
        JsonArray slots = o(seed, "timeSlots").getAsJsonArray(String.valueOf(n(o(r.body(), "extendMap"), "type")));
        for (int i = 1; i <= 3; i++) {
            JsonObject day = new JsonObject();
            day.addProperty("date", LocalDate.now().plusDays(i).format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")));
            JsonArray times = new JsonArray();
            for (JsonElement t : slots == null ? new JsonArray() : slots) {
                JsonObject time = new JsonObject();
                time.add("time", t);
                times.add(time);
            }
            day.add("timeVal", times);
            days.add(day);
        }
        return ok(days);
    }

    Object upload(Req r) {
        String text = new String(r.raw, StandardCharsets.ISO_8859_1);
        String boundary = text.substring(0, text.indexOf("\r\n"));
        int start = text.indexOf("\r\n\r\n") + 4, end = text.indexOf("\r\n" + boundary, start);
        if (start < 4 || end < 0) throw new Fail(400, "no file");
        uploads.add(Arrays.copyOfRange(r.raw, start, end));
        return ok(base + "upload/" + (uploads.size() - 1));
    }

    Object page(Req r) {
        JsonObject p = o(o(seed, "pages"), r.tail);
        if (p.size() == 0) throw new Fail(404, "no such page");
        String html = "<html><head><meta charset=\"utf-8\"><title>" + s(p, "title") + "</title></head><body><h1>"
                + s(p, "title") + "</h1><p>" + s(p, "body") + "</p></body></html>";
        return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    List<JsonObject> ofCity(String key, long city) {
        return filter(list(seed.getAsJsonArray(key)), x -> n(x, "city") == city);
    }

    Object points(Req r) {
        JsonObject u = customer(r.q("customerId")), d = new JsonObject(), p = new JsonObject();
        p.addProperty("nowPoints", n(u, "nowPoints"));
        p.addProperty("historyPoints", n(u, "historyPoints"));
        d.add("larClientUser", p);
        d.add("orderManagers", arr(filter(newestFirst(orders, u), x -> n(x, "kind") == 4 && state(x).equals(DONE))));
        d.add("integralConsumptions", arr(newestFirst(spent, u)));
        return ok(d);
    }

    List<JsonObject> messagesOf(JsonObject u) {
        List<JsonObject> all = newestFirst(messages, u);
        all.addAll(list(seed.getAsJsonArray("messages")));
        return all;
    }

    Object messages(Req r) {
        JsonObject u = customer(s(o(r.body(), "params"), "customerId"));
        List<JsonObject> all = messagesOf(u);
        u.addProperty("read", all.size());
        return ok(page(all, r.body()));
    }

    void message(JsonObject u, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("customerId", s(u, "id"));
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("createDate", now());
        messages.add(m);
    }

    // ---- contacts

    JsonObject contact(JsonObject u, String id) {
        return find(contactsOf(u), c -> s(c, "id").equals(id), "unknown contact");
    }

    List<JsonObject> contactsOf(JsonObject u) {
        return filter(contacts, ofUser(u));
    }

    /** The seeded city named by region; areaType 0 serves every kind of order, 1 deliveries, 2 recycling, 3 none. */
    JsonObject city(String region) {
        return list(seed.getAsJsonArray("cities")).stream().filter(c -> s(c, "regionName").equals(region)).findFirst()
                .orElseGet(() -> {
                    JsonObject none = new JsonObject();
                    none.addProperty("areaType", 3);
                    return none;
                });
    }

    Object saveContact(JsonObject b, JsonObject c) {
        JsonObject u = owner(b, c.has("customerId") ? s(c, "customerId") : s(o(b, "larClientUser"), "id"));
        if (s(b, "userName").isEmpty() || s(b, "contact").isEmpty()) throw new Fail(400, "name and phone needed");
        for (String k : Arrays.asList("userName", "contact", "address", "region", "detail", "latitude", "longitude"))
            c.addProperty(k, s(b, k));
        c.add("areaType", city(s(b, "region")).get("areaType"));
        if (n(b, "defaultEnable") == 1) contactsOf(u).forEach(x -> x.addProperty("defaultEnable", 0));
        c.addProperty("defaultEnable", n(b, "defaultEnable"));
        if (!c.has("id")) {
            c.addProperty("id", String.valueOf(next++));
            c.addProperty("customerId", s(u, "id"));
            contacts.add(c);
        }
        return ok(null);
    }

    Object contactList(Req r) {
        JsonObject b = r.body(), p = o(b, "params");
        long type = n(p, "areaType");
        Predicate<JsonObject> usable = c -> String.valueOf(n(city(s(c, "region")), "regionId")).equals(s(p, "city"))
                && (type == 0 || n(c, "areaType") == 0 || n(c, "areaType") == type);
        List<JsonObject> all = contactsOf(owner(b, r.tail));
        JsonObject d = new JsonObject();
        d.add("usableResult", page(filter(all, usable), b).get("result"));
        d.add("disableResult", page(filter(all, usable.negate()), b).get("result"));
        return ok(d);
    }

    // ---- cart and basket

    /** Adds each posted line to the user's list, adding to the number of a line that holds the same thing. */
    Object addLines(Req r, List<JsonObject> lines, String key, Function<String, JsonObject> thing) {
        for (JsonElement e : r.json.getAsJsonArray()) {
            JsonObject b = e.getAsJsonObject(), u = owner(b, s(b, "customerId")), t = thing.apply(s(o(b, key), "id"));
            if (n(b, "number") < 1) throw new Fail(400, "number must be at least 1");
            JsonObject line = filter(lines, ofUser(u)).stream().filter(l -> s(o(l, key), "id").equals(s(t, "id")))
                    .findFirst().orElse(null);
            if (line == null) {
                line = new JsonObject();
                line.addProperty("id", String.valueOf(next++));
                line.addProperty("customerId", s(u, "id"));
                line.addProperty("checked", false);
                line.add(key, t);
                lines.add(line);
            }
            line.addProperty("number", n(line, "number") + n(b, "number"));
        }
        return ok(null);
    }

    Object deleteLines(List<JsonObject> lines, String ids) {
        List<String> gone = Arrays.stream(ids.split(",")).map(String::trim).collect(Collectors.toList());
        if (!lines.removeIf(l -> gone.contains(s(l, "id")))) throw new Fail(404, "nothing to delete");
        return ok(null);
    }

    JsonObject material(String id) {
        for (JsonObject cat : list(seed.getAsJsonArray("categories")))
            for (JsonObject m : list(cat.getAsJsonArray("recyclingMaterials"))) if (s(m, "id").equals(id)) return m;
        throw new Fail(404, "unknown recyclable");
    }

    /** Copies of the user's lines named in items, each with the number the item asks for. */
    List<JsonObject> pickLines(List<JsonObject> lines, JsonObject u, JsonArray items) {
        List<JsonObject> picked = new ArrayList<>();
        for (JsonObject item : list(items)) {
            JsonObject line = find(filter(lines, ofUser(u)), l -> s(l, "id").equals(s(item, "id")), "not in the list").deepCopy();
            line.addProperty("number", Math.max(1, n(item, "number")));
            picked.add(line);
        }
        if (picked.isEmpty()) throw new Fail(400, "nothing to order");
        return picked;
    }

    /** The ordered lines leave the list. */
    static void removeLines(List<JsonObject> lines, List<JsonObject> ordered) {
        List<String> ids = ordered.stream().map(l -> s(l, "id")).collect(Collectors.toList());
        lines.removeIf(l -> ids.contains(s(l, "id")));
    }

    Object orderCart(Req r) {
        JsonObject b = r.body(), u = owner(b, s(b, "customerId"));
        contact(u, s(o(b, "larClientUserAddress"), "id"));
        List<JsonObject> lines = pickLines(carts, u, b.getAsJsonArray("shoppingCarts"));
        double points = 0, money = 0;
        for (JsonObject l : lines) {
            double sum = n(l, "number") * d(o(l, "commodity"), "unitPrice");
            if (n(o(l, "commodity"), "paymentMethod") == 1) points += sum;
            else money += sum;
        }
        if (points > n(u, "nowPoints")) throw new Fail(400, "not enough points");
        removeLines(carts, lines);
        u.addProperty("nowPoints", n(u, "nowPoints") - (long) points);
        JsonObject buy = new JsonObject();
        buy.addProperty("customerId", s(u, "id"));
        buy.addProperty("orderId", String.valueOf(next++));
        buy.addProperty("createDate", now());
        buy.addProperty("date", s(b, "date"));
        buy.addProperty("points", points);
        buy.addProperty("money", money);
        buy.add("shoppingCarts", arr(lines));
        buys.add(buy);
        for (JsonObject l : lines) {
            if (n(o(l, "commodity"), "paymentMethod") != 1) continue;
            JsonObject x = l.deepCopy();
            x.addProperty("createDate", now());
            spent.add(x);
        }
        message(u, "兑换成功", "订单号 " + s(buy, "orderId"));
        return ok(null);
    }

    // ---- orders: kind 1 express, 2 delivery, 3 buy-for-me, 4 recycling

    JsonObject newOrder(JsonObject u, int kind, String state, String bizType) {
        JsonObject o = new JsonObject();
        long id = next++;
        o.addProperty("kind", kind);
        o.addProperty("id", id);
        o.addProperty("orderId", String.valueOf(id));
        o.addProperty("orderNo", String.valueOf(id));
        o.addProperty("customerId", s(u, "id"));
        o.addProperty("orderTime", now());
        o.addProperty("bizType", bizType);
        setState(o, state, 1);
        orders.add(o);
        message(u, "订单已提交", "订单号 " + id);
        return o;
    }

    static String state(JsonObject o) {
        return s(o, "orderState");
    }

    static void setState(JsonObject o, String state, int statusId) {
        o.addProperty("orderState", state);
        o.addProperty("orderStatusName", state);
        o.addProperty("orderStatusId", statusId);
    }

    static void person(JsonObject o, String prefix, JsonObject c) {
        o.addProperty(prefix + "UserName", s(c, "userName"));
        o.addProperty(prefix + "Contact", s(c, "contact"));
        o.addProperty(prefix + "Address", s(c, "region") + " " + s(c, "address") + " " + s(c, "detail"));
    }

    static void copy(JsonObject to, JsonObject from, String... keys) {
        for (String k : keys) to.addProperty(k, s(from, k));
    }

    static long date(String text) {
        try {
            return LocalDate.parse(text).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return now();
        }
    }

    static String money(double value) {
        return String.format("%.2f", Math.max(0, value));
    }

    Object orderExpress(Req r) {
        JsonObject b = r.body(), u = owner(b, s(b, "customerId")), sender = contact(u, s(b, "sender"));
        JsonObject company = find(list(seed.getAsJsonArray("expressCompanies")),
                c -> s(c, "express").equals(s(b, "expressCompanyId")), "unknown express company");
        double off = useCoupon(u, s(b, "coupon"));
        JsonObject o = newOrder(u, 1, WAITING, "快递");
        person(o, "sender", sender);
        o.addProperty("expressCompanyName", s(company, "expressName"));
        copy(o, b, "goodsType", "goodsWeight", "scheduleTime", "remarkText");
        o.addProperty("scheduleDate", date(s(b, "scheduleDate")));
        o.addProperty("coupon", money(off));
        o.addProperty("voucherMoney", money(off));
        return ok(null);
    }

    Object orderDelivery(Req r) {
        JsonObject b = r.body(), u = owner(b, s(b, "customerId")), p = o(seed, "prices");
        JsonObject from = contact(u, s(b, "senderId")), to = contact(u, s(b, "receiverId"));
        double cost = d(p, "base") + Math.max(0, d(b, "goodsWeight") - d(p, "weight")) * d(p, "fee")
                + Math.max(0, d(b, "distance") - d(p, "distanceNew")) * d(p, "distance");
        double off = useCoupon(u, s(b, "coupon"));
        JsonObject o = newOrder(u, 2, WAITING, "同城送");
        person(o, "sender", from);
        person(o, "addressee", to);
        copy(o, b, "goodsName", "goodsWeight", "distance", "scheduleTime", "payWay");
        o.addProperty("scheduleDate", date(s(b, "scheduleDate")));
        o.addProperty("remarkText", s(b, "remark"));
        o.addProperty("serviceCost", money(cost));
        o.addProperty("coupon", money(off));
        o.addProperty("voucherMoney", money(off));
        o.addProperty("totalMoney", money(cost - off));
        return ok(null);
    }

    /** A buy-for-me order: unpaid (answered with its charge) unless free. */
    Object delegate(JsonObject b, boolean free) {
        JsonObject u = owner(b, s(b, "customerId")), to = contact(u, s(b, "receiver"));
        JsonObject shop = list(seed.getAsJsonArray("shops")).stream().filter(x -> s(x, "id").equals(s(b, "shop")))
                .findFirst().orElse(new JsonObject());
        JsonObject type = list(o(seed, "dic").getAsJsonArray("8930310136510366")).stream()
                .filter(x -> s(x, "id").equals(s(b, "buyType"))).findFirst().orElse(new JsonObject());
        double off = useCoupon(u, s(b, "coupon"));
        JsonObject o = newOrder(u, 3, free ? WAITING : UNPAID, "帮我买");
        person(o, "addressee", to);
        copy(o, b, "goodsName", "scheduleTime", "estimateCost", "distance", "serviceCost", "payType", "remarkText");
        o.addProperty("shopName", shop.has("shopName") ? s(shop, "shopName") : s(b, "shop"));
        o.addProperty("buyTypeName", type.has("name") ? s(type, "name") : s(b, "buyType"));
        o.addProperty("scheduleDate", date(s(b, "scheduleDate")));
        o.addProperty("coupon", money(off));
        o.addProperty("voucherMoney", money(off));
        o.addProperty("totalCost", money(d(b, "estimateCost") + d(b, "serviceCost") - off));
        return free ? ok(null) : ok(charge(o));
    }

    static JsonObject charge(JsonObject o) {
        JsonObject c = new JsonObject();
        c.addProperty("id", "ch_" + s(o, "orderNo"));
        c.addProperty("orderNo", s(o, "orderNo"));
        c.addProperty("amount", Math.round(d(o, "totalCost") * 100));
        c.addProperty("channel", s(o, "payType"));
        return c;
    }

    Object orderWastrel(Req r) {
        JsonObject b = r.body(), u = owner(b, s(b, "customerId")), c = contact(u, s(o(b, "larClientUserAddress"), "id"));
        List<JsonObject> lines = pickLines(baskets, u, b.getAsJsonArray("items"));
        removeLines(baskets, lines);
        JsonObject o = newOrder(u, 4, WAITING, "预约回收");
        JsonObject address = new JsonObject();
        copy(address, c, "id", "userName", "contact", "region", "address", "detail");
        o.add("larClientUserAddress", address);
        o.add("recyclingImg", b.get("recyclingImg"));
        o.addProperty("placeOrder", now());
        o.addProperty("maaDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        o.addProperty("businessTypeName", "预约回收");
        o.addProperty("orderSourceId", 1);
        JsonArray children = new JsonArray();
        for (JsonObject l : lines) {
            JsonObject child = new JsonObject();
            child.addProperty("id", s(l, "id"));
            child.addProperty("number", n(l, "number"));
            child.addProperty("confirmOrder", 1);
            child.add("recyclingMaterial", l.get("recyclingMaterial"));
            children.add(child);
        }
        o.add("childOrders", children);
        return ok(null);
    }

    JsonObject order(JsonObject u, int kind, Predicate<JsonObject> which) {
        return find(filter(orders, ofUser(u)), x -> n(x, "kind") == kind && which.test(x), "unknown order");
    }

    Object orderList(JsonObject b, int kind) {
        JsonObject u = owner(b, s(o(b, "params"), "customerId"));
        return ok(page(filter(newestFirst(orders, u), x -> n(x, "kind") == kind), b));
    }

    JsonObject detail(JsonObject b, int kind) {
        JsonObject o = order(owner(b, s(b, "customerId")), kind, x -> s(x, "orderNo").equals(s(b, "orderNum")));
        o.addProperty("isOvertime", state(o).equals(UNPAID) && now() - n(o, "orderTime") > 30 * 60000L);
        return o;
    }

    Object cancel(Req r) {
        JsonObject b = r.body(), o = order(owner(b, s(b, "customerId")), (int) n(b, "type"), x -> n(x, "id") == n(b, "orderId"));
        if (!state(o).equals(WAITING) && !state(o).equals(UNPAID)) throw new Fail(409, "order can no longer be cancelled");
        setState(o, CANCELLED, 4);
        o.addProperty("cancelOrderIllustrate", s(b, "reason"));
        if (o.has("childOrders")) list(o.getAsJsonArray("childOrders")).forEach(c -> c.addProperty("confirmOrder", 0));
        return ok(null);
    }

    Object evaluation(Req r) {
        JsonObject b = r.body(), d = new JsonObject();
        JsonObject o = find(orders, x -> n(x, "kind") == n(b, "bizType") && s(x, "orderNo").equals(s(b, "orderNum")), "unknown order");
        JsonObject man = o(o, "salesman");
        d.addProperty("orderId", n(o, "id"));
        d.addProperty("orderNo", n(o, "id"));
        d.addProperty("bizType", n(o, "kind"));
        d.addProperty("orderState", state(o));
        d.addProperty("grade", o.has("grade") ? s(o, "grade") : null);
        d.addProperty("finishTime", n(o, "finishDate"));
        d.addProperty("salesMan", o.has("salesMan") ? n(o, "salesMan") : n(man, "manId"));
        d.addProperty("salesManName", o.has("salesManName") ? s(o, "salesManName") : s(man, "manName"));
        d.addProperty("tel", o.has("tel") ? s(o, "tel") : s(man, "deviceId"));
        return ok(d);
    }

    Object evaluate(Req r) {
        JsonObject b = r.body(), o = order(user(b), (int) n(b, "bizType"), x -> n(x, "id") == n(b, "orderId"));
        long stars = n(b, "stars");
        if (!state(o).equals(DONE)) throw new Fail(409, "only a finished order can be rated");
        if (stars < 1 || stars > 5) throw new Fail(400, "stars must be 1 to 5");
        o.addProperty("grade", String.valueOf(stars));
        o.addProperty("evaluate", String.valueOf(stars * 20));
        o.addProperty("evaluateId", stars * 20);
        return ok(null);
    }

    // ---- JSON helpers

    static JsonObject env(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("success", code == 200);
        o.addProperty("message", message);
        return o;
    }

    static JsonObject ok(Object data) {
        JsonObject o = env(200, "ok");
        if (data != null) o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    /** One page of all, by pageIndex (from 1) and pageSize (10 when absent or not above 0), with the totals. */
    static JsonObject page(List<JsonObject> all, JsonObject b) {
        int size = n(b, "pageSize") > 0 ? (int) n(b, "pageSize") : 10, from = (int) Math.max(0, (n(b, "pageIndex") - 1) * size);
        JsonObject d = new JsonObject();
        d.add("result", arr(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))));
        d.addProperty("totalCount", all.size());
        d.addProperty("totalPages", (all.size() + size - 1) / size);
        return d;
    }

    static String s(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long n(JsonObject o, String k) {
        return (long) d(o, k);
    }

    static JsonObject o(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : new JsonObject();
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    static JsonArray arr(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static List<JsonObject> filter(List<JsonObject> items, Predicate<JsonObject> p) {
        return items.stream().filter(p).collect(Collectors.toList());
    }

    static JsonObject find(List<JsonObject> items, Predicate<JsonObject> p, String missing) {
        return items.stream().filter(p).findFirst().orElseThrow(() -> new Fail(404, missing));
    }

    static Predicate<JsonObject> ofUser(JsonObject u) {
        return x -> s(x, "customerId").equals(s(u, "id"));
    }

    static List<JsonObject> newestFirst(List<JsonObject> items, JsonObject u) {
        List<JsonObject> out = filter(items, ofUser(u));
        Collections.reverse(out);
        return out;
    }

    static long now() {
        return Instant.now().toEpochMilli();
    }

    static void log(String line) {
        System.out.println("[stand-in] " + line);
        String file = System.getProperty("stand-in.log");
        if (file == null) return;
        try {
            Files.write(Paths.get(file), (line + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    // ---- HTTP

    void handle(HttpExchange x) throws IOException {
        Req r = new Req();
        String path = x.getRequestURI().getPath().replaceFirst("^/+", "");
        String query = x.getRequestURI().getRawQuery();
        if (query != null) for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            r.query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        r.raw = readAll(x);
        String type = x.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json")) r.json = new JsonParser().parse(new String(r.raw, StandardCharsets.UTF_8));
        Function<Req, Object> route = routes.get(path);
        if (route == null && path.contains("/")) {
            route = routes.get(path.substring(0, path.lastIndexOf('/')));
            r.tail = path.substring(path.lastIndexOf('/') + 1);
        }
        Object out;
        int status = 200;
        try {
            if (route == null) throw new Fail(404, "no such path: " + path);
            out = route.apply(r);
        } catch (Fail f) {
            out = env(f.code, f.getMessage());
            if (route == null) status = 404;
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = env(500, String.valueOf(e));
        }
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw("application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        x.getResponseHeaders().set("Content-Type", raw.type);
        x.sendResponseHeaders(status, raw.bytes.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(raw.bytes);
        }
    }

    static byte[] readAll(HttpExchange x) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int k; (k = x.getRequestBody().read(buf)) > 0; ) out.write(buf, 0, k);
        return out.toByteArray();
    }
}
