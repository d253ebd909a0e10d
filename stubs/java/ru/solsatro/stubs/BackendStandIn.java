package ru.solsatro.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * A stand-in for the app's real backend (the endpoints of api/ApiService.java), for tests and
 * runs: the JDK's HTTP server on 127.0.0.1, its state in memory, every answer computed from that
 * state and the request. Point the app at it with -Dsolsatro.backend.url=url() (read by AppInfo).
 *
 * Bearer calls with a missing or unknown key get 401 {"code":401,"message":…}; other refusals a
 * FailureResponse {"code","message"} with a 4xx status.
 *
 * Secure code (POST api/v1/secureCode): {"data":"keyA=<12 hex>;keyB=<12 hex>"}, the MIFARE keys A
 * and B of sector 8, e.g. "keyA=A0A1A2A3A4A5;keyB=B0B1B2B3B4B5".
 *
 * Seeding: addWalletCard, addPassCard, addBankCard; approveOrder moves an order from CREATED to APPROVED or
 * PREAUTH-APPROVED, which only the bank would do.
 */
public final class BackendStandIn {
    private static final int MAX_BALANCE = 1_500_000;
    /** The newest app version the server announces; setLastVersion changes it. */
    private String lastVersion = "1.14.15.20";

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    private final Map<String, String[]> smsByToken = new HashMap<>();      // token -> {phone, code}
    private final Map<String, String[]> emailByToken = new HashMap<>();    // token -> {phone, email, code}
    private final Map<String, Long> phoneByKey = new HashMap<>();
    private final Map<Long, Map<String, Object>> users = new HashMap<>();
    private final Map<String, Card> cards = new LinkedHashMap<>();
    private final Map<Long, Map<String, Map<String, Object>>> linked = new HashMap<>();
    private final Map<Long, Map<String, Map<String, Object>>> bankCards = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<JsonObject> events = new ArrayList<>();
    private String keyA = "A0A1A2A3A4A5";
    private String keyB = "B0B1B2B3B4B5";

    private static final class Card {
        String uid, print, activeTo = "0001-01-01";
        boolean wallet, blocked;
        int amount, fee;
    }

    private static final class Order {
        String id, cardUid, status = "CREATED", date, bankCardUid;
        long phone;
        int amount, type;
        boolean completed;
    }

    private static final class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private BackendStandIn(HttpServer server) {
        this.server = server;
        server.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1 on a free port. */
    public static BackendStandIn start() throws IOException {
        BackendStandIn standIn = new BackendStandIn(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0));
        standIn.server.start();
        return standIn;
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start().url());
    }

    /** E.g. "http://127.0.0.1:39123", the value for -Dsolsatro.backend.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** What auth/v1/client/info answers as last_version from now on. */
    public synchronized void setLastVersion(String version) {
        lastVersion = version;
    }

    /** A stored-value card: balance in kopecks, fee in percent. */
    public synchronized void addWalletCard(String uid, String print, int balance, int fee) {
        addCard(uid, print, true, balance, fee).activeTo = "0001-01-01";
    }

    /** A pass: its renewal price in kopecks, valid to activeTo (yyyy-MM-dd), fee in percent. */
    public synchronized void addPassCard(String uid, String print, int price, String activeTo, int fee) {
        addCard(uid, print, false, price, fee).activeTo = activeTo;
    }

    /** The bank's part: CREATED -> APPROVED, or -> PREAUTH-APPROVED when preauth. */
    public synchronized void approveOrder(String transactionId, boolean preauth) {
        Order order = orders.get(transactionId);
        if (order == null || !order.status.equals("CREATED")) {
            throw new IllegalStateException("no CREATED order " + transactionId);
        }
        order.status = preauth ? "PREAUTH-APPROVED" : "APPROVED";
        if (order.type == 0 && order.bankCardUid == null) {
            // Paid with a new card: the bank card is saved for the user.
            String uid = UUID.randomUUID().toString();
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("uid", uid);
            // The saved bank card is made up here, not taken from a payment: a fixed brand and
            // expiry, and last four digits from the new uid's hash. For example, a hash of
            // -1234567 gives 4567, shown as "2200 00** **** 4567".
            card.put("maskedPAN", "2200 00** **** " + String.format("%04d", Math.abs(uid.hashCode()) % 10000));
            card.put("brandName", "МИР");
            card.put("expDate", "12/30");
            bankCards.computeIfAbsent(order.phone, p -> new LinkedHashMap<>()).put(uid, card);
        }
    }

    /** A bank card the user saved earlier (as approveOrder saves a new card); returns its uid. */
    public synchronized String addBankCard(long phone, String maskedPan, String brandName) {
        String uid = UUID.randomUUID().toString();
        bankCardsOf(phone).put(uid, map("uid", uid, "maskedPAN", maskedPan, "brandName", brandName, "expDate", "12/30"));
        return uid;
    }

    /** The uids of the user's saved bank cards, in the order they were saved. */
    public synchronized List<String> bankCards(long phone) {
        return new ArrayList<>(bankCardsOf(phone).keySet());
    }

    /** The saved bank card an order is paid with; null for a new card or SBP. */
    public synchronized String orderBankCard(String transactionId) {
        return orders.get(transactionId).bankCardUid;
    }

    private Card addCard(String uid, String print, boolean wallet, int amount, int fee) {
        Card card = new Card();
        card.uid = uid;
        card.print = print;
        card.wallet = wallet;
        card.amount = amount;
        card.fee = fee;
        cards.put(key(uid), card);
        return card;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            synchronized (this) {
                answer = route(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), exchange);
            }
        } catch (Refusal refusal) {
            status = refusal.status;
            answer = failure(refusal.status, refusal.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            answer = failure(400, "Неверный запрос: " + e.getMessage());
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(String method, String path, HttpExchange ex) {
        String[] p = path.replaceAll("^/+|/+$", "").split("/");
        String head = p.length >= 3 ? p[0] + "/" + p[1] + "/" + p[2] : path;
        if (method.equals("POST") && p.length == 4 && head.equals("api/v1/accessCode")) return accessCode(p[3]);
        if (method.equals("POST") && path.equals("/api/v1/accessKey")) return accessKey(body(ex));
        long phone = phoneOf(ex);
        String what = method + " " + path.replaceAll("^/+", "");
        if (method.equals("GET") && p.length == 4 && head.equals("api/v1/cards")) return cardInfo(card(p[3]), false);
        if (method.equals("GET") && p.length == 5 && head.equals("api/v1/cards") && p[3].equals("print")) return cardByPrint(p[4]);
        if (what.equals("GET api/v1/user")) return user(phone);
        if (what.equals("POST api/v1/user")) return register(phone, body(ex));
        if (method.equals("PUT") && p.length == 4 && head.equals("api/v1/user")) return updateUser(phone, p[3], body(ex));
        if (what.equals("POST api/v1/order/list")) return orderList(phone, body(ex));
        if (what.equals("GET api/v1/order/cards")) return data(new ArrayList<>(bankCardsOf(phone).values()));
        if (method.equals("DELETE") && p.length == 5 && path.startsWith("/api/v1/order/cards/")) return deleteBankCard(phone, p[4]);
        if (what.equals("POST api/v1/order")) return createOrder(phone, body(ex), ex);
        if (method.equals("GET") && p.length == 4 && head.equals("api/v1/order")) return orderInfo(order(phone, p[3]));
        if (method.equals("POST") && p.length == 5 && head.equals("api/v1/order") && p[4].equals("preauth")) return preauth(order(phone, p[3]), body(ex));
        if (method.equals("POST") && p.length == 5 && head.equals("api/v1/order") && p[4].equals("complete")) return complete(order(phone, p[3]), body(ex));
        if (what.equals("POST auth/v1/client/info")) return clientInfo(phone);
        if (what.equals("POST api/v1/users/cards")) return addLinked(phone, body(ex));
        if (what.equals("GET api/v1/users/cards")) return data(new ArrayList<>(linkedOf(phone).values()));
        if (method.equals("PUT") && p.length == 5 && path.startsWith("/api/v1/users/cards/")) return renameLinked(phone, p[4], body(ex));
        if (method.equals("PATCH") && p.length == 5 && path.startsWith("/api/v1/users/cards/")) return blockLinked(phone, p[4]);
        if (method.equals("DELETE") && p.length == 5 && path.startsWith("/api/v1/users/cards/")) return linked(phone, p[4]) != null && linkedOf(phone).remove(key(p[4])) != null;
        if (what.equals("POST api/v1/secureCode")) return data("keyA=" + keyA + ";keyB=" + keyB);
        if (what.equals("POST api/v1/accessEmailCode")) return emailCode(phone, body(ex));
        if (what.equals("POST api/v1/accessEmaiKey")) return emailKey(phone, body(ex));
        if (method.equals("POST") && path.equals("/api/v1/event/")) return event(body(ex));
        throw new Refusal(404, "Нет такого метода: " + what);
    }

    // --- auth ---

    private Object accessCode(String phone) {
        if (!phone.matches("\\d{11}")) throw new Refusal(400, "Номер телефона должен состоять из 11 цифр");
        String token = UUID.randomUUID().toString();
        String code = String.format("%05d", random.nextInt(100_000));
        smsByToken.put(token, new String[]{phone, code});
        return map("code", code, "token", token);
    }

    private Object accessKey(JsonObject body) {
        String[] sms = smsByToken.get(str(body, "token"));
        if (sms == null || !sms[0].equals(str(body, "phone")) || !sms[1].equals(str(body, "code"))) {
            throw new Refusal(400, "Неверный код");
        }
        smsByToken.remove(str(body, "token"));
        String key = UUID.randomUUID().toString();
        long phone = Long.parseLong(sms[0]);
        phoneByKey.put(key, phone);
        return map("code", sms[1], "key", key, "isRegistered", users.containsKey(phone));
    }

    private long phoneOf(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        Long phone = header != null && header.startsWith("Bearer ") ? phoneByKey.get(header.substring(7)) : null;
        if (phone == null) throw new Refusal(401, "Ключ недействителен, войдите снова");
        return phone;
    }

    private Object register(long phone, JsonObject body) {
        if (body.get("phone").getAsLong() != phone) throw new Refusal(400, "Телефон не совпадает с ключом");
        if (users.containsKey(phone)) throw new Refusal(409, "Пользователь уже зарегистрирован");
        users.put(phone, map("confirmEmail", false, "email", str(body, "email"), "fullName", "", "phone", phone));
        return users.get(phone);
    }

    private Map<String, Object> user(long phone) {
        Map<String, Object> user = users.get(phone);
        if (user == null) throw new Refusal(404, "Пользователь не зарегистрирован");
        return user;
    }

    private Object updateUser(long phone, String pathPhone, JsonObject body) {
        if (!pathPhone.equals(String.valueOf(phone))) throw new Refusal(403, "Можно менять только свой профиль");
        Map<String, Object> user = user(phone);
        if (!str(body, "email").equals(user.get("email"))) user.put("confirmEmail", false);
        user.put("email", str(body, "email"));
        user.put("fullName", str(body, "fullName"));
        return user;
    }

    private Object emailCode(long phone, JsonObject body) {
        String email = str(body, "email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refusal(400, "Неверный адрес почты");
        user(phone);
        String token = UUID.randomUUID().toString();
        String code = String.format("%05d", random.nextInt(100_000));
        emailByToken.put(token, new String[]{String.valueOf(phone), email, code});
        return map("code", code, "token", token);
    }

    private Object emailKey(long phone, JsonObject body) {
        String[] sent = emailByToken.get(str(body, "token"));
        if (sent == null || !sent[0].equals(String.valueOf(phone))) throw new Refusal(400, "Неверный код");
        JsonElement code = body.get("code");
        if (code == null || code.isJsonNull() || code.getAsString().isEmpty()) {
            return map("msg", "Почта " + sent[1] + " не подтверждена: подтвердите её позже");   // confirm later
        }
        if (!sent[1].equals(str(body, "email")) || !sent[2].equals(str(body, "code"))) throw new Refusal(400, "Неверный код");
        emailByToken.remove(str(body, "token"));
        user(phone).put("email", sent[1]);
        user(phone).put("confirmEmail", true);
        return map("msg", "Почта " + sent[1] + " подтверждена");
    }

    private Object clientInfo(long phone) {
        return map("client_id", "client-" + phone, "app_type", "android", "scope", "app", "last_version", lastVersion);
    }

    // --- cards ---

    /** Cards and linked cards are kept under the chip number in upper case, as the server sends sn; looked up without case. */
    private static String key(String uid) {
        return uid.toUpperCase(Locale.ROOT);
    }

    private Card card(String uid) {
        Card card = cards.get(key(uid));
        if (card == null) throw new Refusal(404, "Карта не найдена");
        return card;
    }

    private Map<String, Object> cardInfo(Card card, boolean withPan) {
        Map<String, Object> info = map("isBlocked", card.blocked, "cardType", card.wallet ? "WALLET" : "PASS", "print", card.print,
                "isNFC", card.wallet, "isReplenishable", !card.blocked,
                "replenishableReason", card.blocked ? "Карта заблокирована" : "", "amount", card.amount,
                "fee", map("feeType", "PERCENT", "value", card.fee), "activeFrom", "0001-01-01", "activeTo", card.activeTo);
        if (withPan) {
            info.put("pan", "9643" + card.print);
            info.put("sn", card.uid);
        }
        return info;
    }

    private Object cardByPrint(String print) {
        if (!print.matches("\\d{8,9}")) throw new Refusal(400, "Номер карты должен состоять из 8–9 цифр");
        for (Card card : cards.values()) {
            if (card.print.equals(print)) return cardInfo(card, true);
        }
        throw new Refusal(404, "Карта не найдена");
    }

    private Map<String, Map<String, Object>> linkedOf(long phone) {
        return linked.computeIfAbsent(phone, p -> new LinkedHashMap<>());
    }

    private Map<String, Object> linked(long phone, String sn) {
        Map<String, Object> item = linkedOf(phone).get(key(sn));
        if (item == null) throw new Refusal(404, "Карта не привязана");
        return item;
    }

    private void checkTitle(long phone, String title, String sn) {
        for (Map<String, Object> item : linkedOf(phone).values()) {
            if (title != null && title.equals(item.get("title")) && !sn.equalsIgnoreCase((String) item.get("sn"))) {
                throw new Refusal(409, "Карта с таким названием уже есть");
            }
        }
    }

    private Object addLinked(long phone, JsonObject body) {
        String sn = key(str(body, "sn"));
        String title = body.get("title") == null || body.get("title").isJsonNull() ? null : str(body, "title");
        Card card = card(sn);
        if (linkedOf(phone).containsKey(sn)) throw new Refusal(409, "Карта уже привязана");
        checkTitle(phone, title, sn);
        linkedOf(phone).put(sn, map("print", card.print, "sn", sn, "title", title));
        return linkedOf(phone).get(sn);
    }

    private Object renameLinked(long phone, String sn, JsonObject body) {
        Map<String, Object> item = linked(phone, sn);
        checkTitle(phone, str(body, "title"), sn);
        item.put("title", str(body, "title"));
        return item;
    }

    private Object blockLinked(long phone, String sn) {
        linked(phone, sn);
        card(sn).blocked = true;
        return true;
    }

    // --- bank cards and orders ---

    private Map<String, Map<String, Object>> bankCardsOf(long phone) {
        return bankCards.computeIfAbsent(phone, p -> new LinkedHashMap<>());
    }

    private Object deleteBankCard(long phone, String uid) {
        Map<String, Object> removed = bankCardsOf(phone).remove(uid);
        if (removed == null) throw new Refusal(404, "Банковская карта не найдена");
        return removed;
    }

    private Object createOrder(long phone, JsonObject body, HttpExchange ex) {
        Card card = card(str(body, "userUuid"));
        int amount = body.get("amount").getAsInt();
        int type = body.get("type").getAsInt();
        if (card.blocked) throw new Refusal(400, "Карта заблокирована");
        if (type != 0 && type != 2) throw new Refusal(400, "Неизвестный способ оплаты");
        if (card.wallet && (amount < 5_000 || amount > MAX_BALANCE)) throw new Refusal(400, "Сумма должна быть от 50 до 15000 ₽");
        if (card.wallet && card.amount + amount > MAX_BALANCE) throw new Refusal(400, "Баланс карты не может превышать 15000 ₽");
        if (!card.wallet && amount != card.amount) throw new Refusal(400, "Сумма не равна цене проездного");
        Order order = new Order();
        JsonElement bankCard = body.get("bankCardOrderBody");
        if (bankCard != null && !bankCard.isJsonNull()) {
            order.bankCardUid = str(bankCard.getAsJsonObject(), "cardUid");
            if (type != 0 || !bankCardsOf(phone).containsKey(order.bankCardUid)) throw new Refusal(404, "Банковская карта не найдена");
        }
        order.id = UUID.randomUUID().toString();
        order.phone = phone;
        order.cardUid = card.uid;
        order.amount = amount;
        order.type = type;
        order.date = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now());
        orders.put(order.id, order);
        return map("transactionId", order.id, "url", url() + "/pay/" + order.id);
    }

    private Order order(long phone, String id) {
        Order order = orders.get(id);
        if (order == null || order.phone != phone) throw new Refusal(404, "Заказ не найден");
        return order;
    }

    private Object orderInfo(Order order) {
        boolean enable = order.status.equals("PREAUTH-APPROVED") && !order.completed && !card(order.cardUid).blocked;
        return map("transactionId", order.id, "isEnable", enable, "status", order.status);
    }

    private Object orderList(long phone, JsonObject body) {
        List<Object> list = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.cardUid.equals(str(body, "cardUid"))) {
                list.add(map("transaction_id", order.id, "amount", order.amount, "cardUid", order.cardUid, "date", order.date, "status", order.status));
            }
        }
        return data(list);
    }

    /** Checks the body against the order and the card as the server holds them. */
    private void checkWrite(Order order, JsonObject body) {
        Card card = card(order.cardUid);
        int oldBalance = card.wallet ? card.amount : 0;
        if (order.completed) throw new Refusal(400, "Заказ уже завершён");
        if (body.get("amount").getAsInt() != order.amount || !str(body, "uId").equals(order.cardUid)
                || !str(body, "transactionId").equals(order.id)
                || (card.wallet && (body.get("oldBalance").getAsInt() != oldBalance || body.get("newBalance").getAsInt() != oldBalance + order.amount))) {
            throw new Refusal(400, "Данные записи не совпадают с заказом");
        }
    }

    private Object preauth(Order order, JsonObject body) {
        checkWrite(order, body);
        if (order.status.equals("APPROVED")) order.status = "PREAUTH-APPROVED";
        return map("status", order.status);
    }

    private Object complete(Order order, JsonObject body) {
        checkWrite(order, body);
        if (!order.status.equals("PREAUTH-APPROVED")) throw new Refusal(400, "Заказ не подтверждён банком");
        Card card = card(order.cardUid);
        if (card.wallet) {
            card.amount += order.amount;
        } else {
            LocalDate from = card.activeTo.startsWith("0001") || LocalDate.parse(card.activeTo).isBefore(LocalDate.now()) ? LocalDate.now() : LocalDate.parse(card.activeTo);
            card.activeTo = from.plusDays(30).toString();
        }
        order.completed = true;
        order.status = "APPROVED";
        return map("status", order.status);
    }

    private Object event(JsonObject body) {
        String event = str(body, "event");
        if (!event.equals("PU_REPL") && !event.equals("PU_TICKET") && !event.equals("PU_COMPLAINT")) throw new Refusal(400, "Неизвестное событие");
        events.add(body);
        return new JsonObject();
    }

    // --- helpers ---

    private JsonObject body(HttpExchange ex) {
        return JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String str(JsonObject body, String name) {
        JsonElement value = body.get(name);
        if (value == null || value.isJsonNull()) throw new Refusal(400, "Нет поля " + name);
        return value.getAsString();
    }

    private static Map<String, Object> data(Object data) {
        return map("data", data);
    }

    private static Map<String, Object> failure(int code, String message) {
        return map("code", code, "message", message);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }
}
