// Stand-in for the app's backend, which can't be had: shop endpoints (home, products, favourites,
// cart, addresses, orders, WeChat unified order, top-up orders).
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import static stub.backend.Req.fail;
import static stub.backend.Req.map;
import static stub.backend.Req.money;

/**
 * Answers shop requests from the in-memory State, each handler filed under its request path by
 * register. Only balance payment (payType 5) marks an order paid in this class; WeChat and top-up
 * orders stay unpaid.
 */
class ShopApi {
    static final String ACTION = "api/v3/meta/execute/inputaction/";

    static void register(Map<String, Function<Req, Object>> r) {
        r.put("api/v3/data/get/list/wl/app/ShopAdvert/api.json", ShopApi::banners);
        r.put("api/v3/data/query/wl/CodeLibrary/apiGetSalesAttr.json", q -> q.page(tabs(q.state)));
        r.put(ACTION + "wl/getNewOrder", ShopApi::newOrders);
        r.put("api/v3/data/query/wl/ProductManage/api.json", ShopApi::productList);
        r.put(ACTION + "wl/getProductForHome", ShopApi::forHome);
        r.put("api/v3/data/get/list/wl/app/ProductManage/api.json", ShopApi::detail);
        r.put(ACTION + "wl/clientSelectModel", ShopApi::models);
        r.put(ACTION + "productFavorite", ShopApi::toggleFavourite);
        r.put(ACTION + "getProductFavorites", ShopApi::favourites);
        r.put(ACTION + "clientInnerTempAdd", ShopApi::cartAdd);
        r.put("api/v3/data/get/list/app/OrderInnerTemp/api.json", ShopApi::cartList);
        r.put(ACTION + "clientInnerTempUpdateMore", ShopApi::cartUpdate);
        r.put("api/v3/data/get/list/app/AddressManage/apiDefault.json", ShopApi::defaultAddress);
        r.put("api/v3/data/get/list/app/AddressManage/api.json", ShopApi::addressList);
        r.put(ACTION + "saveClientAddress", ShopApi::saveAddress);
        r.put(ACTION + "clientDelMemberAddress", ShopApi::deleteAddress);
        r.put(ACTION + "clientCreateOrderMore", ShopApi::saveOrder);
        r.put("wechat/app/v1/pay/unifiedorder", ShopApi::unifiedOrder);
        r.put(ACTION + "getMyOrderList", ShopApi::orderList);
        r.put(ACTION + "getOrderInfo", ShopApi::orderDetail);
        r.put(ACTION + "clientCancelOrder", ShopApi::cancel);
        r.put(ACTION + "clientReceiveOrder", ShopApi::receive);
        r.put(ACTION + "clientCreateTopUpOrder", ShopApi::topUp);
    }

    // ---- home ----

    static Object banners(Req q) {
        List<Object> list = new ArrayList<>();
        for (State.Banner b : q.state.banners) list.add(map("id", b.id, "title", b.title, "cover", b.cover, "url", b.url.replace("{base}", q.state.baseUrl)));
        return list;
    }

    static List<Object> tabs(State s) {
        List<Object> list = new ArrayList<>();
        for (State.Tab t : s.tabs) list.add(map("code", t.code, "title", t.title));
        return list;
    }

    static Object newOrders(Req q) {
        List<Object> list = new ArrayList<>();
        for (int i = q.state.orders.size() - 1; i >= 0 && list.size() < 10; i--) {
            State.Order o = q.state.orders.get(i);
            if (!o.classCode.equals(State.SHOP_ORDER) || o.payDate.isEmpty() || o.state == State.CANCELLED) continue;
            list.add(map("msg", "用户" + Req.masked(q.state.users.get(o.userId).mobile) + " 购买了 " + o.items.get(0).title));
        }
        if (list.isEmpty()) list.add(map("msg", "暂无新订单，快来抢购吧"));
        return list;
    }

    static Map<String, Object> listItem(State.Product p) {
        return map("id", p.id, "title", p.title, "picUrl", p.picUrl, "marketPrice", money(p.marketPrice),
                "disAmount", money(p.disAmount), "memo", p.memo, "model", p.model, "salesAttr", p.salesAttr);
    }

    static Object productList(Req q) {
        JsonObject query = q.obj("queryMap");
        String attr = Req.str(query, "salesAttr"), title = Req.str(query, "title");
        List<Object> list = new ArrayList<>();
        for (State.Product p : q.state.products.values()) {
            if (p.onSale && (attr.isEmpty() || p.salesAttr.equals(attr)) && p.title.contains(title)) list.add(listItem(p));
        }
        return q.page(list);
    }

    static Object forHome(Req q) {
        return map("tj", section(q.state, "reco", "为你推荐"), "th", section(q.state, "offer", "特惠专区"));
    }

    static Object section(State s, String attr, String title) {
        List<Object> items = new ArrayList<>();
        for (State.Product p : s.products.values()) {
            if (p.onSale && p.salesAttr.equals(attr)) items.add(map("id", p.id, "picUrl", p.picUrl, "disAmount", money(p.disAmount), "title", p.title));
        }
        return map("type", title, "item", items);
    }

    static State.Product product(State s, String id) {
        State.Product p = s.products.get(id);
        if (p == null || !p.onSale) throw fail("商品不存在或已下架");
        return p;
    }

    /** ProductModel keys; no "quantity" (it would override the buy quantity of 1). */
    static Object detail(Req q) {
        String id = Req.str(q.obj("queryMap"), "id");
        State.Product p = product(q.state, id.isEmpty() ? q.str("id") : id);
        p.viewCnt++;
        boolean collected = q.user != null && q.state.favouritesOf(q.user).contains(p.id);
        return List.of(map("classCode", "ProductManage", "id", p.id, "productId", p.id, "title", p.title,
                "groupTitle", p.groupTitle, "picUrl", p.picUrl, "multShow", p.multShow.isEmpty() ? p.picUrl : p.multShow,
                "introduceImg", p.introduceImg, "model", p.model, "notice", p.notice, "memo", p.memo, "content", p.content,
                "salesAttr", p.salesAttr, "type", p.type, "totalNum", String.valueOf(p.stock), "viewCnt", String.valueOf(p.viewCnt),
                "freight", "0", "amount", money(p.disAmount), "marketPrice", p.marketPrice, "disAmount", p.disAmount,
                "isCollect", collected, "sellerId", "", "scoreNum", "0", "payClb", ""));
    }

    static Object models(Req q) {
        State.Product p = product(q.state, q.str("id"));
        List<Object> list = new ArrayList<>();
        for (State.Product v : q.state.products.values()) {
            if (v == p || v.onSale && !p.groupTitle.isEmpty() && v.groupTitle.equals(p.groupTitle)) {
                list.add(map("id", v.id, "model", v.model, "disAmount", v.disAmount, "memo", v.memo, "picUrl", v.picUrl));
            }
        }
        return list;
    }

    static Object toggleFavourite(Req q) {
        State.Product p = product(q.state, q.str("id"));
        java.util.Set<String> fav = q.state.favouritesOf(q.me());
        if (fav.remove(p.id)) return false;
        fav.add(p.id);
        return true;
    }

    static Object favourites(Req q) {
        List<Object> list = new ArrayList<>();
        for (String id : q.state.favouritesOf(q.me())) {
            State.Product p = q.state.products.get(id);
            if (p != null) list.add(map("productId", p.id, "picUrl", p.picUrl, "title", p.title, "amount", money(p.disAmount), "memo", p.memo));
        }
        return list;
    }

    // ---- cart ----

    static State.CartLine line(State s, State.User u, String productId) {
        for (State.CartLine c : s.cart) if (c.userId.equals(u.id) && c.productId.equals(productId)) return c;
        return null;
    }

    static Object cartAdd(Req q) {
        State.User u = q.me();
        State.Product p = product(q.state, q.str("productId"));
        int n = q.num("quantity", 1);
        if (n <= 0) throw fail("请输入正确的数量");
        if (p.type.equals("20")) throw fail("该商品不支持加入购物车");
        State.CartLine c = line(q.state, u, p.id);
        if ((c == null ? 0 : c.quantity) + n > p.stock) throw fail("库存不足");
        if (c == null) {
            c = new State.CartLine();
            c.id = q.state.newId();
            c.userId = u.id;
            c.productId = p.id;
            q.state.cart.add(c);
        }
        c.quantity += n;
        return null;
    }

    /** A bare list of ProductModel lines (not PageData). */
    static Object cartList(Req q) {
        State.User u = q.me();
        List<Object> list = new ArrayList<>();
        for (State.CartLine c : q.state.cart) {
            State.Product p = q.state.products.get(c.productId);
            if (!c.userId.equals(u.id) || p == null) continue;
            list.add(map("id", c.id, "productId", p.id, "title", p.title, "picUrl", p.picUrl, "disAmount", p.disAmount,
                    "marketPrice", p.marketPrice, "amount", money(p.disAmount), "quantity", c.quantity, "model", p.model,
                    "memo", p.memo, "notice", p.notice, "type", p.type));
        }
        return q.page(list).get("dataList");
    }

    /** {"datas":[{"productId","quantity"}]}: absolute quantities, 0 deletes the line. */
    static Object cartUpdate(Req q) {
        State.User u = q.me();
        for (JsonElement e : q.firstArray()) {
            if (!e.isJsonObject()) continue;
            JsonObject o = e.getAsJsonObject();
            String pid = Req.str(o, "productId");
            int n = Req.num(o, "quantity", 0);
            State.CartLine c = line(q.state, u, pid);
            if (n <= 0) {
                q.state.cart.remove(c);
                continue;
            }
            if (n > product(q.state, pid).stock) throw fail("库存不足");
            if (c == null) {
                c = new State.CartLine();
                c.id = q.state.newId();
                c.userId = u.id;
                c.productId = pid;
                q.state.cart.add(c);
            }
            c.quantity = n;
        }
        return null;
    }

    // ---- addresses ----

    static List<State.Address> addresses(State s, State.User u) {
        List<State.Address> list = new ArrayList<>();
        for (State.Address a : s.addresses) {
            if (!a.userId.equals(u.id)) continue;
            if (a.isDefault) list.add(0, a);
            else list.add(a);
        }
        return list;
    }

    static Map<String, Object> address(State.Address a) {
        return map("id", a.id, "title", a.title, "rejectPhone", a.rejectPhone,
                "rejectaddress", map("province", a.province, "city", a.city, "path", a.path, "address", a.address),
                "houseInfo", a.houseInfo, "isDefault", a.isDefault);
    }

    static Object defaultAddress(Req q) {
        List<Object> list = new ArrayList<>();
        for (State.Address a : addresses(q.state, q.me())) if (a.isDefault) list.add(address(a));
        return list;
    }

    static Object addressList(Req q) {
        List<Object> list = new ArrayList<>();
        for (State.Address a : addresses(q.state, q.me())) list.add(address(a));
        return list;
    }

    /** AddressMode JSON; the region may also come flat (province, city, path, address). */
    static Object saveAddress(Req q) {
        State.User u = q.me();
        JsonObject region = q.body.has("rejectaddress") ? q.obj("rejectaddress") : q.body;
        State.Address a = null;
        for (State.Address x : addresses(q.state, u)) if (x.id.equals(q.str("id"))) a = x;
        String title = q.str("title"), phone = q.str("rejectPhone");
        if (title.isEmpty()) throw fail("请输入收货人姓名");
        if (!phone.matches("[\\d-]{7,20}")) throw fail("请输入正确的联系电话");
        if (Req.str(region, "address").isEmpty() && q.str("houseInfo").isEmpty()) throw fail("请输入详细地址");
        if (a == null) {
            a = new State.Address();
            a.id = q.state.newId();
            a.userId = u.id;
            q.state.addresses.add(a);
        }
        a.title = title;
        a.rejectPhone = phone;
        a.province = Req.str(region, "province");
        a.city = Req.str(region, "city");
        a.path = Req.str(region, "path");
        a.address = Req.str(region, "address");
        a.houseInfo = q.str("houseInfo");
        // exactly one default: a new first address or a ticked one becomes it, the others drop it
        if (q.bool("isDefault") || addresses(q.state, u).size() == 1) {
            for (State.Address x : addresses(q.state, u)) x.isDefault = x == a;
        }
        return a.id;
    }

    static Object deleteAddress(Req q) {
        State.User u = q.me();
        for (State.Address a : addresses(q.state, u)) {
            if (!a.id.equals(q.str("id"))) continue;
            q.state.addresses.remove(a);
            List<State.Address> rest = addresses(q.state, u);
            if (a.isDefault && !rest.isEmpty()) rest.get(0).isDefault = true;
            return null;
        }
        throw fail("地址不存在");
    }

    // ---- orders ----

    static String label(State.Order o) {
        switch (o.state) {
            case State.UNPAID: return "待付款";
            case State.PAID: return o.classCode.equals(State.TOPUP_ORDER) ? "已到账" : "待发货";
            case State.SHIPPED: return "待收货";
            case State.DONE: return "已完成";
            default: return "已取消";
        }
    }

    static Map<String, Object> orderRef(State.Order o) {
        return map("orderId", o.id, "classCode", o.classCode, "payState", String.valueOf(o.state), "yhjId", "");
    }

    static State.Order newOrder(State s, State.User u, String classCode, String payType) {
        State.Order o = new State.Order();
        o.id = s.newId();
        o.orderNo = "CL" + State.now().replaceAll("\\D", "") + o.id;
        o.classCode = classCode;
        o.userId = u.id;
        o.payType = payType;
        o.createDate = State.now();
        s.track(o, "订单已提交");
        s.orders.add(o);
        return o;
    }

    /** CommitOrder: priced from the catalogue; payType 5 pays from the balance, 1 stays unpaid. */
    static Object saveOrder(Req q) {
        State s = q.state;
        State.User u = q.me();
        String payType = q.str("payType");
        if (!payType.equals("1") && !payType.equals("5")) throw fail("请选择支付方式");
        List<State.Item> items = new ArrayList<>();
        double total = 0;
        for (JsonElement e : q.body.has("items") ? q.body.getAsJsonArray("items") : q.firstArray()) {
            JsonObject o = e.getAsJsonObject();
            State.Product p = product(s, Req.str(o, "productId"));
            int n = Req.num(o, "quantity", 0);
            if (n <= 0) throw fail("请输入正确的数量");
            if (n > p.stock) throw fail(p.title + " 库存不足");
            State.Item it = new State.Item();
            it.productId = p.id;
            it.title = p.title;
            it.picUrl = p.picUrl;
            it.model = p.model;
            it.notice = p.notice;
            it.price = p.disAmount;
            it.quantity = n;
            items.add(it);
            total = State.round(total + p.disAmount * n);
        }
        if (items.isEmpty()) throw fail("请选择商品");
        State.Address addr = null;
        for (State.Address a : addresses(s, u)) if (a.id.equals(q.str("addId"))) addr = a;
        if (addr == null && q.str("address").isEmpty()) throw fail("请选择收货地址");
        if (payType.equals("5")) {
            if (u.balance < total) throw fail("余额不足");
            AccountApi.usePayCheck(u);
        }
        State.Order o = newOrder(s, u, State.SHOP_ORDER, payType);
        o.items = items;
        o.amount = total;
        o.consigneeName = addr != null ? addr.title : q.str("consigneeName");
        o.mobile = addr != null ? addr.rejectPhone : q.str("mobile");
        o.address = addr != null ? addr.path + addr.address + addr.houseInfo : q.str("address");
        for (State.Item it : items) {
            s.products.get(it.productId).stock -= it.quantity;
            s.cart.remove(line(s, u, it.productId));
        }
        if (payType.equals("5")) {
            s.addMoney(u, -total, "购物");
            s.markPaid(o.id);
        }
        return orderRef(o);
    }

    /** WxPayModel for an unpaid order; nothing is ever marked paid here. */
    static Object unifiedOrder(Req q) {
        State.User u = q.me();
        State.Order o = q.state.order(q.str("orderId"));
        if (o == null || !o.userId.equals(u.id) || !q.str("classCode").isEmpty() && !q.str("classCode").equals(o.classCode)) {
            throw fail("订单不存在");
        }
        if (o.state != State.UNPAID) throw fail("订单已支付或已取消");
        String appId = q.str("appId"), nonce = UUID.randomUUID().toString().replace("-", "");
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        // WeChat Pay issues the prepay id from its unified order API. This stub never contacts
        // WeChat and builds one from the current time and a random nonce.
        o.prepayId = "wx" + time + nonce.substring(0, 10);
        // The partner id and the signing key are fixed values here, whereas WeChat Pay signs with
        // the merchant's own id and API key. The sorted field string, the appended key and the
        // upper-case MD5 follow WeChat's app payment signature.
        String sign = "appid=" + appId + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000000&prepayid="
                + o.prepayId + "&timestamp=" + time;
        return map("appid", appId, "partnerid", "1900000000", "prepayid", o.prepayId, "noncestr", nonce, "timestamp", time,
                "packageStr", "Sign=WXPay", "package", "Sign=WXPay", "paySign", md5(sign + "&key=stand-in").toUpperCase());
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Object orderList(Req q) {
        int want = q.num("state", 0);
        List<Object> list = new ArrayList<>();
        for (State.Order o : q.state.ordersOf(q.me())) {
            boolean cancelled = o.state == State.CANCELLED;
            if (want != 0 && want != o.state && !(cancelled && (want == 98 || want == 100))) continue;
            List<Object> items = new ArrayList<>();
            int count = 0;
            for (State.Item it : o.items) {
                count += it.quantity;
                items.add(map("id", it.productId, "title", it.title, "picUrl", it.picUrl, "model", it.model,
                        "disAmount", money(it.price), "marketPrice", money(it.price), "totalNum", String.valueOf(it.quantity)));
            }
            list.add(map("id", o.id, "orderNo", o.orderNo, "yhjId", "", "memo", "共" + count + "件商品", "items", items,
                    "objectStateTitle", label(o), "amount", money(o.amount), "quantity", count,
                    "objectState", cancelled ? 98 : o.state, "scoreState", "0", "complainState", "0"));
        }
        return q.page(list);
    }

    static State.Order myOrder(Req q) {
        State.Order o = q.state.order(q.str("id"));
        if (o == null || !o.userId.equals(q.me().id)) throw fail("订单不存在");
        return o;
    }

    static Object orderDetail(Req q) {
        State.Order o = myOrder(q);
        List<Object> items = new ArrayList<>(), tracks = new ArrayList<>();
        for (State.Item it : o.items) {
            items.add(map("productId", it.productId, "id", it.productId, "picUrl", it.picUrl, "title", it.title,
                    "amount", money(it.price), "disAmount", it.price, "quantity", it.quantity, "notice", it.notice, "model", it.model));
        }
        for (State.Track t : o.tracks) tracks.add(map("opDate", t.opDate, "state", t.label));
        int send = o.state == State.UNPAID ? 10 : o.state == State.CANCELLED ? 0 : o.state;
        return map("id", o.id, "state", o.state, "sendState", send, "objectStateTitle", label(o), "amount", money(o.amount),
                "orderNo", o.orderNo, "createDate", o.createDate, "payDate", o.payDate,
                "payType", o.payType.equals("5") ? "余额支付" : "微信支付", "notice", "",
                "consigneeName", o.consigneeName, "mobile", o.mobile, "address", o.address, "items", items, "tracks", tracks);
    }

    /** clientCancelOrder: a shop order (11 or 10; a balance payment is refunded) or a cash-out record. */
    static Object cancel(Req q) {
        State s = q.state;
        State.User u = q.me();
        State.Order o = s.order(q.str("id"));
        if (o == null || !o.userId.equals(u.id)) {
            MeApi.cancelCash(q);
            return null;
        }
        if (o.state == State.SHIPPED || o.state == State.DONE) throw fail("商品已发货，无法取消订单");
        if (o.state == State.CANCELLED) throw fail("订单已取消");
        if (o.state == State.PAID && o.payType.equals("5")) s.addMoney(u, o.amount, "退款");
        for (State.Item it : o.items) {
            State.Product p = s.products.get(it.productId);
            if (p != null) p.stock += it.quantity;
        }
        s.flowers.removeIf(f -> f.orderId.equals(o.id) && !f.picked);
        boolean wasPaid = o.state == State.PAID;
        o.state = State.CANCELLED;
        s.track(o, "已取消");
        s.message(u, "订单已取消", "订单 " + o.orderNo + " 已取消" + (wasPaid && o.payType.equals("5") ? "，货款已退回余额" : ""));
        return null;
    }

    static Object receive(Req q) {
        State.Order o = myOrder(q);
        if (o.state != State.SHIPPED) throw fail("订单未发货，无法确认收货");
        o.state = State.DONE;
        q.state.track(o, "已收货");
        q.state.message(q.me(), "订单已完成", "订单 " + o.orderNo + " 已确认收货");
        return null;
    }

    /** A top-up order; paid only through WeChat, so it stays unpaid here. */
    static Object topUp(Req q) {
        double amount = State.round(q.dbl("amount", 0));
        if (amount <= 0 || amount > 100000) throw fail("请输入正确的充值金额");
        State.Order o = newOrder(q.state, q.me(), State.TOPUP_ORDER, q.str("payType").isEmpty() ? "1" : q.str("payType"));
        o.amount = amount;
        return orderRef(o);
    }
}
