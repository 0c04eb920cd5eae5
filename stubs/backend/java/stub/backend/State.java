// Stand-in for the app's backend, which can't be had: the whole server state, in memory.
// Everything is public so that tests can read and set it directly (give a user balance, ship an
// order, mark an order paid as WeChat's notification would, read the last SMS code, ...).
// Handlers and tests should hold the lock of this object while they change it.
package stub.backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class State {
    // ---- order states ----
    public static final int UNPAID = 11, PAID = 10, SHIPPED = 20, DONE = 30, CANCELLED = 100;
    // ---- cash-out states ----
    public static final int CASH_PENDING = 70, CASH_CANCELLED = 80, CASH_DONE = 90;
    public static final String SHOP_ORDER = "OrderManage", TOPUP_ORDER = "TopUpOrder";
    public static final long DAY = 24L * 3600 * 1000;

    public static class User {
        public String id, mobile, pwd = "", payPwd = "", tjCode, inviterId = "", title = "";
        public boolean isAuth;
        public String idCard = "", idFront = "", idBack = "", bankInfo = "", account = "";
        public double balance;          // money; withdrawable too (cashMoney)
        public int clCnt;               // CL fruit owned (not on consignment)
        public String level = "普通会员", logo = "", lastSignDate = "", createDate;
        public long payCheckedAt;       // last good checkPwd; a paid action needs a fresh one
    }

    public static class SmsCode {
        public String mobile, code, type;
        public long issuedAt;
        public boolean used;
    }

    public static class Product {
        public String id, title, groupTitle = "", model = "", picUrl, multShow = "", introduceImg = "";
        public String notice = "", memo = "", content = "", salesAttr = "", type = "10";
        public double disAmount, marketPrice;
        public int stock = 999, viewCnt, clhGrant, clhPeriodDays;
        public boolean onSale = true;
    }

    public static class Banner {
        public String id = "", title = "", cover, url;
    }

    public static class Tab {
        public String code, title;
    }

    public static class Notice {
        public String title, content, createDate;
    }

    public static class Page {
        public String title, body;
    }

    public static class Settings {
        public double recyclePrice = 1, cashFeeRate = 0.01;
        public int consignMax = 500, signInFruit = 1;
        public String defaultLogo = "";
    }

    public static class CartLine {
        public String id, userId, productId;
        public int quantity;
    }

    public static class Address {
        public String id, userId, title = "", rejectPhone = "", province = "", city = "", path = "",
                address = "", houseInfo = "";
        public boolean isDefault;
    }

    public static class Item {
        public String productId, title, picUrl, model, notice;
        public double price;
        public int quantity;
    }

    public static class Track {
        public String opDate, label;
    }

    public static class Order {
        public String id, orderNo, classCode, userId, payType, consigneeName = "", mobile = "", address = "";
        public String createDate, payDate = "", prepayId = "";
        public int state = UNPAID;
        public double amount;
        public List<Item> items = new ArrayList<>();
        public List<Track> tracks = new ArrayList<>();
    }

    /** A CL flower granted by a paid order; ripe when now >= ripeAt. */
    public static class Flower {
        public String id, userId, orderId, memo;
        public int clhCnt;
        public long ripeAt;
        public boolean picked;
    }

    /** A market listing (consignment) of CL fruit. */
    public static class Listing {
        public String id, sellerId, date;
        public double salesPrice;
        public int totalQty, leftQty;
        public boolean open = true;
    }

    /** A ledger row; kind "clb" (fruit, qty) or "money" (balance, amount). */
    public static class Ledger {
        public String id, userId, kind, opDate, type;
        public int qty;
        public double amount;
    }

    public static class CashOrder {
        public String id, userId, bank, account, opDate;
        public double amount, fee;
        public int state = CASH_PENDING;
    }

    public static class Message {
        public String id, userId, title, msg, opDate;
        public boolean read;
    }

    // ---- seeded data ----
    public Settings settings = new Settings();
    public Map<String, Product> products = new LinkedHashMap<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Tab> tabs = new ArrayList<>();
    public Map<String, String> config = new LinkedHashMap<>();
    public List<Notice> notices = new ArrayList<>();
    public Map<String, Page> pages = new LinkedHashMap<>();
    public Path imageDir;
    public String baseUrl = "";                                      // "{base}" in seed urls

    // ---- run-time data ----
    public Map<String, User> users = new LinkedHashMap<>();          // id -> user
    public Map<String, String> tokens = new HashMap<>();             // token -> user id
    public Map<String, SmsCode> smsCodes = new HashMap<>();          // mobile -> last code issued
    public Map<String, String> mobileTickets = new HashMap<>();      // sn -> old mobile (change mobile)
    public List<CartLine> cart = new ArrayList<>();
    public Map<String, Set<String>> favourites = new HashMap<>();    // user id -> product ids
    public List<Address> addresses = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Flower> flowers = new ArrayList<>();
    public List<Listing> listings = new ArrayList<>();
    public List<Ledger> ledger = new ArrayList<>();
    public List<CashOrder> cashOrders = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public Map<String, byte[]> uploads = new HashMap<>();            // image key -> bytes
    public int nextId = 1001;                                        // one id space for everything
    public final SecureRandom random = new SecureRandom();

    /** Seed file shape: the fields of the same names above. */
    static class Seed {
        Settings settings = new Settings();
        List<Product> products = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        List<Tab> tabs = new ArrayList<>();
        Map<String, String> config = new LinkedHashMap<>();
        List<Notice> notices = new ArrayList<>();
        Map<String, Page> pages = new LinkedHashMap<>();
    }

    public static State load(Path dir) throws IOException {
        Seed seed = new Gson().fromJson(Files.readString(dir.resolve("seed.json"), StandardCharsets.UTF_8), Seed.class);
        State s = new State();
        s.settings = seed.settings;
        for (Product p : seed.products) s.products.put(p.id, p);
        s.banners = seed.banners;
        s.tabs = seed.tabs;
        s.config = seed.config;
        s.notices = seed.notices;
        s.pages = seed.pages;
        s.imageDir = dir.resolve("images");
        return s;
    }

    // ---- look-ups (for handlers and tests) ----

    public User userByMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    public User userByTjCode(String code) {
        for (User u : users.values()) if (u.tjCode.equalsIgnoreCase(code)) return u;
        return null;
    }

    public User userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** The last SMS code issued to a mobile (used or not), or null. */
    public String lastSmsCode(String mobile) {
        SmsCode c = smsCodes.get(mobile);
        return c == null ? null : c.code;
    }

    public Order order(String id) {
        for (Order o : orders) if (o.id.equals(id)) return o;
        return null;
    }

    public List<Order> ordersOf(User u) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) if (o.userId.equals(u.id) && o.classCode.equals(SHOP_ORDER)) list.add(0, o);
        return list;
    }

    public Set<String> favouritesOf(User u) {
        return favourites.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
    }

    /** Fruit on open consignments (salesCnt). */
    public int onSale(User u) {
        int n = 0;
        for (Listing l : listings) if (l.open && l.sellerId.equals(u.id)) n += l.leftQty;
        return n;
    }

    /** Cumulative spend: shop orders that were paid and not cancelled. */
    public double spent(User u) {
        double sum = 0;
        for (Order o : ordersOf(u)) if (o.state == PAID || o.state == SHIPPED || o.state == DONE) sum += o.amount;
        return sum;
    }

    // ---- small helpers ----

    public String newId() {
        return String.valueOf(nextId++);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return now().substring(0, 10);
    }

    public static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    public String issueSms(String mobile, String type) {
        SmsCode c = new SmsCode();
        c.mobile = mobile;
        c.type = type;
        c.code = String.format("%06d", random.nextInt(1_000_000));
        c.issuedAt = System.currentTimeMillis();
        smsCodes.put(mobile, c);
        System.out.println("SMS code for " + mobile + ": " + c.code + " (" + type + ")");
        return c.code;
    }

    /** Checks (whatever type it was sent with) and uses up the code last sent to mobile. */
    public void useSms(String mobile, String code) {
        SmsCode c = smsCodes.get(mobile);
        if (code == null || code.isEmpty()) throw Req.fail("请输入验证码");
        if (c == null || c.used || !c.code.equals(code)) throw Req.fail("验证码错误");
        if (System.currentTimeMillis() - c.issuedAt > 10 * 60 * 1000) throw Req.fail("验证码已过期，请重新获取");
        c.used = true;
    }

    public void addLedger(User u, String kind, String type, int qty, double amount) {
        Ledger l = new Ledger();
        l.id = newId();
        l.userId = u.id;
        l.kind = kind;
        l.type = type;
        l.qty = qty;
        l.amount = round(amount);
        l.opDate = now();
        ledger.add(0, l);
    }

    /** Moves money in or out of a user's balance and writes a money ledger row. */
    public void addMoney(User u, double amount, String type) {
        u.balance = round(u.balance + amount);
        addLedger(u, "money", type, 0, amount);
    }

    /** Moves CL fruit in or out and writes a fruit ledger row. */
    public void addFruit(User u, int qty, String type) {
        u.clCnt += qty;
        addLedger(u, "clb", type, qty, 0);
    }

    public void message(User u, String title, String msg) {
        Message m = new Message();
        m.id = newId();
        m.userId = u.id;
        m.title = title;
        m.msg = msg;
        m.opDate = now();
        messages.add(0, m);
    }

    public void track(Order o, String label) {
        Track t = new Track();
        t.opDate = now();
        t.label = label;
        o.tracks.add(0, t);
    }

    // ---- order life cycle (balance payment and the test hooks use the same rules) ----

    /**
     * Marks an unpaid order paid, as WeChat's notification (or a balance payment) would: a shop
     * order goes to 10 and grants its CL flowers; a top-up adds its amount to the balance.
     * Returns false if the order is unknown or not unpaid. No route calls this for WeChat.
     */
    public boolean markPaid(String orderId) {
        Order o = order(orderId);
        if (o == null || o.state != UNPAID) return false;
        User u = users.get(o.userId);
        o.state = PAID;
        o.payDate = now();
        if (o.classCode.equals(TOPUP_ORDER)) {
            addMoney(u, o.amount, "充值");
            track(o, "已到账");
            message(u, "充值成功", "您充值的 " + Req.money(o.amount) + " 元已到账");
            return true;
        }
        track(o, "已付款");
        message(u, "订单已付款", "订单 " + o.orderNo + " 已付款，等待发货");
        for (Item it : o.items) {
            Product p = products.get(it.productId);
            if (p == null || p.clhGrant <= 0) continue;
            Flower f = new Flower();
            f.id = newId();
            f.userId = u.id;
            f.orderId = o.id;
            f.clhCnt = p.clhGrant * it.quantity;
            f.ripeAt = System.currentTimeMillis() + p.clhPeriodDays * DAY;
            f.memo = it.title + " 赠送CL花";
            flowers.add(0, f);
        }
        return true;
    }

    /** Ships a paid order (10 -> 20). No route does this: there is no shipping endpoint. */
    public boolean shipOrder(String orderId) {
        Order o = order(orderId);
        if (o == null || o.state != PAID || !o.classCode.equals(SHOP_ORDER)) return false;
        o.state = SHIPPED;
        track(o, "已发货");
        message(users.get(o.userId), "订单已发货", "订单 " + o.orderNo + " 已发货，请注意查收");
        return true;
    }
}
