// Stand-in for the app's backend, which can't be had: "me" endpoints (sign-in, messages, ledgers,
// CL flowers and fruit, market, cash-out, referrals, config texts).
package stub.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static stub.backend.Req.fail;
import static stub.backend.Req.map;
import static stub.backend.Req.money;

/**
 * Routes "me" endpoint paths to handlers, each of which takes a Req and returns null, a map, or a
 * page of rows built by Req.page. Most handlers first resolve the caller with me(), which throws a
 * 401 Fail when anonymous, and report business errors by throwing Req.fail. Changes to balance and
 * fruit go through State.addMoney and State.addFruit, so each change also writes a ledger row.
 * Handlers that move money or fruit call AccountApi.usePayCheck only after their own checks pass,
 * so a rejected request leaves State unchanged.
 */
class MeApi {
    static final String ACTION = "api/v3/meta/execute/inputaction/";

    static void register(Map<String, Function<Req, Object>> r) {
        r.put(ACTION + "customerCheckIn", MeApi::signIn);
        r.put("api/v3/data/query/wl/NoticeManage/api.json", MeApi::systemNotices);
        r.put("api/v3/data/query/OrderTrack/noticeApi.json", MeApi::myMessages);
        r.put(ACTION + "saveOrderTrack", MeApi::readAll);
        r.put(ACTION + "getMyAccount", MeApi::ledger);
        r.put("api/v3/data/query/OrderItem/clhApi.json", MeApi::flowers);
        r.put(ACTION + "clientPickClg", MeApi::pick);
        r.put(ACTION + "clientCreateCashOrder", MeApi::cashOut);
        r.put(ACTION + "clientCreateClbOrder", MeApi::clbOrder);
        r.put(ACTION + "getMyClb", MeApi::myClb);
        r.put(ACTION + "wl/getSalesClbList", MeApi::listings);
        r.put(ACTION + "cancelOrderCl", MeApi::takeDown);
        r.put(ACTION + "getMyIntroduc", MeApi::referrals);
        r.put("api/v3/meta/execute/inputaction/getCommonoptionValue", MeApi::config);
    }

    static Object signIn(Req q) {
        State.User u = q.me();
        if (u.lastSignDate.equals(State.today())) throw fail("今日已签到，明天再来吧");
        u.lastSignDate = State.today();
        if (q.state.settings.signInFruit > 0) q.state.addFruit(u, q.state.settings.signInFruit, "签到");
        return null;
    }

    // ---- messages ----

    static Object systemNotices(Req q) {
        List<Object> list = new ArrayList<>();
        for (State.Notice n : q.state.notices) {
            list.add(map("title", n.title, "content", n.content, "createDate", n.createDate,
                    "opPeople", n.title, "msg", n.content, "opDate", n.createDate));
        }
        return q.page(list);
    }

    static Object myMessages(Req q) {
        if (q.str("type").equals("0")) return systemNotices(q);
        State.User u = q.me();
        List<Object> list = new ArrayList<>();
        for (State.Message m : q.state.messages) {
            if (m.userId.equals(u.id)) {
                list.add(map("id", m.id, "opPeople", m.title, "msg", m.msg, "opDate", m.opDate,
                        "title", m.title, "content", m.msg, "createDate", m.opDate));
            }
        }
        return q.page(list);
    }

    static Object readAll(Req q) {
        State.User u = q.me();
        for (State.Message m : q.state.messages) if (m.userId.equals(u.id)) m.read = true;
        return null;
    }

    // ---- ledgers: flag clb (fruit), cash (cash-out records), anything else (balance) ----

    static String cashLabel(int state) {
        return state == State.CASH_PENDING ? "审核中" : state == State.CASH_CANCELLED ? "已取消" : "已到账";
    }

    static Object ledger(Req q) {
        State.User u = q.me();
        String flag = q.str("flag");
        List<Object> list = new ArrayList<>();
        if (flag.equals("cash")) {
            for (State.CashOrder c : q.state.cashOrders) {
                if (c.userId.equals(u.id)) {
                    list.add(map("id", c.id, "opDate", c.opDate, "amount", money(c.amount), "qty", 0, "type", "提现",
                            "objectStateTitle", cashLabel(c.state), "state", c.state));
                }
            }
            return q.page(list);
        }
        String kind = flag.equals("clb") ? "clb" : "money";
        for (State.Ledger l : q.state.ledger) {
            if (l.userId.equals(u.id) && l.kind.equals(kind)) {
                list.add(map("id", l.id, "opDate", l.opDate, "qty", l.qty, "amount", money(l.amount), "type", l.type,
                        "objectStateTitle", l.type, "state", 0));
            }
        }
        return q.page(list);
    }

    // ---- CL flowers ----

    static Object flowers(Req q) {
        State.User u = q.me();
        long now = System.currentTimeMillis();
        List<Object> list = new ArrayList<>();
        for (State.Flower f : q.state.flowers) {
            if (!f.userId.equals(u.id) || f.picked) continue;
            State.Order o = q.state.order(f.orderId);
            long left = Math.max(0, (f.ripeAt - now + State.DAY - 1) / State.DAY);
            list.add(map("id", f.id, "master", map("orderNo", o == null ? "" : o.orderNo, "payDate", o == null ? "" : o.payDate),
                    "clhCnt", String.valueOf(f.clhCnt), "leftPeriod", String.valueOf(left), "clhMemo", f.memo,
                    "clhState", now >= f.ripeAt ? 30 : 20));
        }
        return q.page(list);
    }

    static Object pick(Req q) {
        State.User u = q.me();
        for (State.Flower f : q.state.flowers) {
            if (!f.id.equals(q.str("id")) || !f.userId.equals(u.id)) continue;
            if (f.picked) throw fail("已经摘过果了");
            if (System.currentTimeMillis() < f.ripeAt) throw fail("CL花尚未成熟");
            f.picked = true;
            q.state.addFruit(u, f.clhCnt, "摘果");
            return null;
        }
        throw fail("记录不存在");
    }

    // ---- cash-out ----

    static Object cashOut(Req q) {
        State s = q.state;
        State.User u = q.me();
        if (u.bankInfo.isEmpty() || u.account.isEmpty()) throw fail("请先绑定银行卡");
        double amount = State.round(q.dbl("amount", 0));
        if (amount <= 0) throw fail("请输入正确的提现金额");
        if (amount > u.balance) throw fail("提现金额超过可提现余额");
        AccountApi.usePayCheck(u);
        State.CashOrder c = new State.CashOrder();
        c.id = s.newId();
        c.userId = u.id;
        c.amount = amount;
        c.fee = State.round(amount * s.settings.cashFeeRate);
        c.bank = q.str("bank").isEmpty() ? u.bankInfo : q.str("bank");
        c.account = q.str("account").length() < 4 ? u.account : q.str("account");
        c.opDate = State.now();
        s.cashOrders.add(0, c);
        s.addMoney(u, -amount, "提现");
        s.message(u, "提现申请", "提现 " + money(amount) + " 元已提交，等待审核");
        return map("serviceType", "手续费", "service", money(c.fee), "cash", money(amount - c.fee), "bank", c.bank,
                "account", c.account, "state", cashLabel(c.state), "msg", "提现申请已提交，预计1-3个工作日到账");
    }

    /** Called by clientCancelOrder when the id is not one of the user's orders. */
    static void cancelCash(Req q) {
        State.User u = q.me();
        for (State.CashOrder c : q.state.cashOrders) {
            if (!c.id.equals(q.str("id")) || !c.userId.equals(u.id)) continue;
            if (c.state != State.CASH_PENDING) throw fail("该提现记录不能取消");
            c.state = State.CASH_CANCELLED;
            q.state.addMoney(u, c.amount, "提现取消");
            return;
        }
        throw fail("记录不存在");
    }

    // ---- CL fruit: 0 consign, 1 transfer, 2 buy, 3 recycle ----

    static Object clbOrder(Req q) {
        State s = q.state;
        State.User u = q.me();
        int type = q.num("type", -1), qty = q.num("qty", 0);
        if (qty <= 0 || q.dbl("qty", 0) != qty) throw fail("请输入正确的数量");
        switch (type) {
            case 0: {
                double price = State.round(q.dbl("amount", 0));
                if (price <= 0) throw fail("请输入正确的寄售单价");
                if (qty > u.clCnt) throw fail("CL果数量不足");
                if (qty > maxConsign(s, u)) throw fail("超过可寄售数量");
                AccountApi.usePayCheck(u);
                State.Listing l = new State.Listing();
                l.id = s.newId();
                l.sellerId = u.id;
                l.salesPrice = price;
                l.totalQty = l.leftQty = qty;
                l.date = State.now();
                s.listings.add(0, l);
                s.addFruit(u, -qty, "寄售");
                return null;
            }
            case 1: {
                State.User to = s.userByTjCode(q.str("code"));
                if (to == null) throw fail("会员编号不存在");
                if (to == u) throw fail("不能转让给自己");
                if (qty > u.clCnt) throw fail("CL果数量不足");
                AccountApi.usePayCheck(u);
                s.addFruit(u, -qty, "转出");
                s.addFruit(to, qty, "转入");
                s.message(u, "转让成功", "您向 " + to.title + " 转让了 " + qty + " 个CL果");
                s.message(to, "收到转让", u.title + " 向您转让了 " + qty + " 个CL果");
                return null;
            }
            case 2: {
                State.Listing l = null;
                for (State.Listing x : s.listings) if (x.id.equals(q.str("orderId")) && x.open) l = x;
                if (l == null) throw fail("该寄售已下架");
                if (l.sellerId.equals(u.id)) throw fail("不能购买自己寄售的CL果");
                if (!u.isAuth) throw fail("请先实名认证");
                if (qty > l.leftQty) throw fail("剩余数量不足");
                double cost = State.round(qty * l.salesPrice);
                if (cost > u.balance) throw fail("余额不足");
                AccountApi.usePayCheck(u);
                State.User seller = s.users.get(l.sellerId);
                l.leftQty -= qty;
                l.open = l.leftQty > 0;
                s.addMoney(u, -cost, "购入CL果");
                s.addFruit(u, qty, "购入");
                s.addMoney(seller, cost, "寄售收入");
                s.message(u, "购入成功", "您购入了 " + qty + " 个CL果，支付 " + money(cost) + " 元");
                s.message(seller, "寄售成交", "您寄售的CL果售出 " + qty + " 个，收入 " + money(cost) + " 元");
                return null;
            }
            case 3: {
                if (qty > u.clCnt) throw fail("CL果数量不足");
                AccountApi.usePayCheck(u);
                double pay = State.round(qty * s.settings.recyclePrice);
                s.addFruit(u, -qty, "回收");
                s.addMoney(u, pay, "回收");
                return null;
            }
            default:
                throw fail("不支持的操作");
        }
    }

    static int maxConsign(State s, State.User u) {
        return Math.max(0, Math.min(u.clCnt, s.settings.consignMax - s.onSale(u)));
    }

    static Object myClb(Req q) {
        State.User u = q.me();
        String tip = q.state.config.getOrDefault(q.num("type", 0) == 2 ? "R0007" : "R0004", "");
        return map("myClb", u.clCnt, "maxClb", maxConsign(q.state, u), "salesClb", q.state.onSale(u),
                "notice", tip, "price", money(q.state.settings.recyclePrice));
    }

    /** flag 0: every open listing (anonymous allowed); flag 1: my open listings. */
    static Object listings(Req q) {
        boolean mine = q.num("flag", 0) == 1;
        State.User u = mine ? q.me() : q.user;
        List<Object> list = new ArrayList<>();
        for (State.Listing l : q.state.listings) {
            if (!l.open || l.leftQty <= 0 || mine && !l.sellerId.equals(u.id)) continue;
            State.User seller = q.state.users.get(l.sellerId);
            list.add(map("id", l.id, "logo", seller.logo, "date", l.date, "salesPrice", l.salesPrice,
                    "leftQty", l.leftQty, "totalQty", l.totalQty, "title", seller.title));
        }
        return q.page(list);
    }

    static Object takeDown(Req q) {
        State.User u = q.me();
        for (State.Listing l : q.state.listings) {
            if (!l.id.equals(q.str("id"))) continue;
            if (!l.sellerId.equals(u.id)) throw fail("只能下架自己的寄售");
            if (!l.open) throw fail("该寄售已下架");
            l.open = false;
            q.state.addFruit(u, l.leftQty, "下架");
            l.leftQty = 0;
            return null;
        }
        throw fail("寄售记录不存在");
    }

    /** Users whose inviter is me; totalPages carries the count (the screen shows it). */
    static Object referrals(Req q) {
        State.User u = q.me();
        List<Object> list = new ArrayList<>();
        for (State.User x : q.state.users.values()) {
            if (x.inviterId.equals(u.id)) {
                list.add(map("name", x.title, "mobile", Req.masked(x.mobile), "amount", money(q.state.spent(x)),
                        "clbCnt", String.valueOf(x.clCnt), "level", x.level));
            }
        }
        Map<String, Object> page = q.page(list);
        page.put("totalPages", list.size());
        return page;
    }

    static Object config(Req q) {
        String v = q.state.config.get(q.str("code"));
        return v == null ? List.of() : List.of(map("value", v));
    }
}
