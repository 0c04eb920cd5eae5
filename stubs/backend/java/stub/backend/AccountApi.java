// Stand-in for the app's backend, which can't be had: account endpoints (SMS codes, register,
// login, user info, passwords, mobile change, pay password check, real-name auth, bank card).
package stub.backend;

import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import static stub.backend.Req.fail;
import static stub.backend.Req.map;
import static stub.backend.Req.money;

class AccountApi {
    static final String AUTH = "api/v3/auth/", ACTION = "api/v3/meta/execute/inputaction/";

    static void register(Map<String, Function<Req, Object>> r) {
        r.put("sms", AccountApi::sendSms); // api/v3/auth/send/{type}/smsVerificationCode.json
        // The captcha comes with an empty img, so there is no picture to read, unlike a real
        // captcha endpoint, which returns an image along with its key.
        r.put("api/captcha", q -> map("key", UUID.randomUUID().toString(), "img", ""));
        r.put(AUTH + "validate/regist/registCustomer/smsVerificationCode.json", AccountApi::registerUser);
        r.put(AUTH + "customer/login.json", AccountApi::login);
        r.put(ACTION + "getCustomerInfo", q -> loginData(q.state, q.me(), q.token));
        r.put(AUTH + "validate/regist/changePwd/smsVerificationCode.json", AccountApi::changePwd);
        r.put(AUTH + "validate/unbindmobile/smsVerificationCode.json", AccountApi::verifyOldMobile);
        r.put(AUTH + "customer/updateMobile.json", AccountApi::updateMobile);
        r.put(ACTION + "checkPwd", AccountApi::checkPwd);
        r.put(AUTH + "validate/regist/certification/smsVerificationCode.json", AccountApi::certification);
        r.put(AUTH + "validate/regist/saveBankInfo/smsVerificationCode.json", AccountApi::saveBankInfo);
        // This always reports versionCode 100 with no download URL or checksum, so no update is
        // ever offered, while a real update endpoint reports the build that is actually published.
        r.put("api/app/update", q -> map("versionCode", 100, "forceUpdate", false, "versionDesc", "已是最新版本",
                "downloadUrl", "", "checksum", ""));
    }

    /** LoginData with live counters. */
    static Map<String, Object> loginData(State s, State.User u, String token) {
        int open = 0;
        for (State.Order o : s.ordersOf(u)) {
            if (o.state == State.UNPAID || o.state == State.PAID || o.state == State.SHIPPED) open++;
        }
        int unread = 0;
        for (State.Message m : s.messages) if (m.userId.equals(u.id) && !m.read) unread++;
        int lines = 0;
        for (State.CartLine c : s.cart) if (c.userId.equals(u.id)) lines++;
        return map("token", token, "id", u.id, "mobile", u.mobile, "title", u.title,
                "isAuth", u.isAuth, "auth", u.isAuth, "balance", u.balance, "cashMoney", money(u.balance),
                "amount", money(s.spent(u)), "tjCode", u.tjCode, "level", u.level,
                "clCnt", u.clCnt, "salesCnt", s.onSale(u), "orderCnt", open, "noticeCnt", unread,
                "tmpCnt", String.valueOf(lines), "logo", u.logo, "bankInfo", u.bankInfo, "account", u.account,
                "idCard", u.idCard, "idFront", u.idFront, "idBack", u.idBack);
    }

    static String mobile(String m) {
        if (!m.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return m;
    }

    /** The verification code under either key the app uses. */
    static String code(Req q) {
        return q.str("verifyCode").isEmpty() ? q.str("smsVerifyCode") : q.str("verifyCode");
    }

    static Object sendSms(Req q) {
        String mobile = mobile(q.str("mobile"));
        String type = q.str("type");
        boolean known = q.state.userByMobile(mobile) != null;
        if (!known && (type.equals("login") || type.equals("resetpassword") || type.equals("unbindmobile"))) {
            throw fail("该手机号未注册");
        }
        if (known && type.equals("bindmobile")) throw fail("该手机号已被使用");
        q.state.issueSms(mobile, type);
        return "验证码已发送";
    }

    static Object registerUser(Req q) {
        State s = q.state;
        String mobile = mobile(q.str("mobile"));
        String pwd = q.str("pwd");
        if (pwd.isEmpty()) throw fail("请输入密码");
        if (!q.str("surePwd").isEmpty() && !q.str("surePwd").equals(pwd)) throw fail("两次密码不一致，请重新输入");
        if (s.userByMobile(mobile) != null) throw fail("该手机号已注册");
        s.useSms(mobile, code(q));
        State.User u = new State.User();
        u.id = s.newId();
        u.mobile = mobile;
        u.pwd = pwd;
        u.title = Req.masked(mobile);
        u.logo = s.settings.defaultLogo;
        u.createDate = State.now();
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(s.random.nextInt(32)));
            u.tjCode = b.toString();
        } while (s.userByTjCode(u.tjCode) != null);
        State.User inviter = q.str("code").isEmpty() ? null : s.userByTjCode(q.str("code"));
        if (inviter != null) {
            u.inviterId = inviter.id;
            s.message(inviter, "新成员加入", "用户" + u.title + " 通过您的邀请码注册");
        }
        s.users.put(u.id, u);
        s.message(u, "欢迎", "注册成功，您的邀请码是 " + u.tjCode);
        return null;
    }

    static Object login(Req q) {
        State s = q.state;
        String mobile = mobile(q.str("mobile"));
        State.User u = s.userByMobile(mobile);
        if (u == null) throw fail("该手机号未注册");
        if (!q.str("smsVerifyCode").isEmpty()) {
            s.useSms(mobile, q.str("smsVerifyCode"));
        } else if (q.str("password").isEmpty()) {
            throw fail("请输入密码");
        } else if (!q.str("password").equals(u.pwd)) {
            throw fail("手机号或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, u.id);
        return loginData(s, u, token);
    }

    /** One URL for forget-pwd, change login pwd and set pay pwd (flag loginPwd | payPwd). */
    static Object changePwd(Req q) {
        State s = q.state;
        String mobile = q.str("mobile").isEmpty() && q.user != null ? q.user.mobile : q.str("mobile");
        State.User u = s.userByMobile(mobile(mobile));
        if (u == null) throw fail("该手机号未注册");
        String pwd = q.str("pwd");
        if (pwd.isEmpty()) throw fail("请输入密码");
        if (!q.str("surePwd").isEmpty() && !q.str("surePwd").equals(pwd)) throw fail("两次密码不一致，请重新输入");
        boolean payPwd = q.str("flag").equals("payPwd");
        if (!payPwd && !q.str("oldPwd").isEmpty() && !q.str("oldPwd").equals(u.pwd)) throw fail("原密码错误");
        s.useSms(mobile, code(q));
        if (payPwd) u.payPwd = pwd;
        else u.pwd = pwd;
        return null;
    }

    static Object verifyOldMobile(Req q) {
        String mobile = mobile(q.str("mobile"));
        if (q.state.userByMobile(mobile) == null) throw fail("该手机号未注册");
        q.state.useSms(mobile, code(q));
        String sn = UUID.randomUUID().toString().replace("-", "");
        q.state.mobileTickets.put(sn, mobile);
        return map("sn", sn);
    }

    static Object updateMobile(Req q) {
        State s = q.state;
        String old = q.str("oldMobile"), sn = q.str("oldMobileVerifySn"), neu = mobile(q.str("newMobile"));
        if (sn.isEmpty() || !old.equals(s.mobileTickets.get(sn))) throw fail("原手机号验证已失效，请重新验证");
        if (s.userByMobile(neu) != null) throw fail("该手机号已被使用");
        s.useSms(neu, q.str("newMobileSmsVerifyCode"));
        s.mobileTickets.remove(sn);
        State.User u = s.userByMobile(old);
        u.mobile = neu;
        s.message(u, "手机号已修改", "您的登录手机号已改为 " + Req.masked(neu));
        return null;
    }

    static Object checkPwd(Req q) {
        State.User u = q.me();
        if (u.payPwd.isEmpty()) throw fail("请先设置支付密码");
        if (!q.str("payPwd").equals(u.payPwd)) throw fail("支付密码错误");
        u.payCheckedAt = System.currentTimeMillis();
        return null;
    }

    /**
     * Server rule for every action that spends money or fruit: a good checkPwd by the same user
     * within the last 5 minutes, used up by the action. Call it after the other checks.
     */
    static void usePayCheck(State.User u) {
        if (System.currentTimeMillis() - u.payCheckedAt > 5 * 60 * 1000) throw fail("请先输入支付密码");
        u.payCheckedAt = 0;
    }

    /** An image key as sent: a bare key, or Config.ImageUrl + key (possibly ending in "null"). */
    static String imageKey(String v) {
        int k = v.lastIndexOf("key=");
        if (k >= 0) v = v.substring(k + 4).split("&")[0];
        else if (v.startsWith("http")) v = v.substring(v.lastIndexOf('/') + 1);
        return v.isEmpty() || v.endsWith("null") ? "" : v;
    }

    static Object certification(Req q) {
        State.User u = q.me();
        String title = q.str("title"), idCard = q.str("idCard"), pay = q.str("payPwd");
        String front = imageKey(q.str("idFront")), back = imageKey(q.str("idBack"));
        if (front.isEmpty()) front = u.idFront;
        if (back.isEmpty()) back = u.idBack;
        if (title.isEmpty()) throw fail("请输入真实姓名");
        if (!idCard.matches("\\d{15}|\\d{17}[\\dXx]")) throw fail("请输入正确的身份证号");
        if (front.isEmpty() || back.isEmpty()) throw fail("请上传身份证正反面照片");
        if (pay.isEmpty()) throw fail("请设置支付密码");
        if (!pay.equals(q.str("surePwd"))) throw fail("两次支付密码不一致");
        q.state.useSms(u.mobile, code(q));
        u.title = title;
        u.idCard = idCard;
        u.idFront = front;
        u.idBack = back;
        u.payPwd = pay;
        u.isAuth = true;
        q.state.message(u, "实名认证", "实名认证已通过");
        return null;
    }

    static Object saveBankInfo(Req q) {
        State.User u = q.me();
        if (q.str("bankInfo").isEmpty()) throw fail("请输入开户银行");
        if (!q.str("account").replace(" ", "").matches("\\d{8,25}")) throw fail("请输入正确的银行卡号");
        q.state.useSms(u.mobile, code(q));
        u.bankInfo = q.str("bankInfo");
        u.account = q.str("account").replace(" ", "");
        return null;
    }
}
