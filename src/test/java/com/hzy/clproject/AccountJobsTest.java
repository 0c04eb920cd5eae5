/*
 * Drives the app from the launcher through its account screens and checks both the UI and the
 * backend state the app changes. The shared State object is read and written under its own lock,
 * while Host taps and types and moves the clock. Logins either use a user created directly in
 * State through Host.signUp or go through launchLoggedIn, whose password the tests later type as
 * abc123. Each test uses its own mobile numbers so that users stay apart in the shared state.
 */
package com.hzy.clproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.hzy.clproject.forgetpwd.ChangePwdActivity;
import com.hzy.clproject.login.LoginActivity;
import com.hzy.clproject.shop.ShoppingActivity;
import com.hzy.clproject.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.backend.State;

/**
 * Account jobs from the app's start: register, log in, passwords, mobile, log out, legal pages,
 * the cart button and leaving home.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * One State instance is shared by every test in the run, so each test picks mobile numbers no
     * other test uses.
     */
    private static final State STATE = Host.backend().state;

    private static String sms(String mobile) {
        // Reads under the State lock, the same lock the tests hold when they change users,
        // listings or the cart.
        synchronized (STATE) {
            return STATE.lastSmsCode(mobile);
        }
    }

    /** The login screen, reached from the life tab. */
    private static Host loginScreen() {
        // The consent dialog has to be accepted before the life tab's login entry can be reached.
        return new Host().launch().tap("同意").tap(R.id.user_menu).tap(R.id.llLogin);
    }

    private static Host logIn(Host host, String mobile, String pwd) {
        // The agreement box is ticked before submitting; without it the form refuses with a toast,
        // as the form test shows.
        host.type(R.id.edtMobile, mobile).type(R.id.edtPwd, pwd).tap(R.id.check);
        return host.tap(R.id.loginView);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void registerWithSmsCodeAndInviteCode() {
        // The inviter exists only in the backend; the new user enters the inviter's tjCode, which
        // must link the two accounts.
        State.User inviter = Host.signUp("13500000001");
        Host host = loginScreen().tap(R.id.llRegister);
        host.type(R.id.edtMobile, "13500000002").tap(R.id.tvSendCode);
        host.type(R.id.edtCode, sms("13500000002")).type(R.id.edtPwd, "pw1234").type(R.id.edtPwd1, "pw1234")
                .type(R.id.edtInvated, inviter.tjCode).tap(R.id.check).tap(R.id.loginView);
        // A successful registration returns to the login screen rather than logging in.
        assertTrue(host.current() instanceof LoginActivity);
        State.User user = STATE.userByMobile("13500000002");
        assertEquals("pw1234", user.pwd);
        assertEquals(inviter.id, user.inviterId);
    }

    @Test
    public void logInWithSmsCodeKeepsTheSession() {
        State.User user = Host.signUp("13500000011");
        // 13500000019 was never signed up, so the backend's message shows as a toast; tvCodeView
        // switches the form to code login first.
        Host host = loginScreen().type(R.id.edtMobile, "13500000019").tap(R.id.tvCodeView).tap(R.id.tvSendCode);
        assertEquals("该手机号未注册", toast());
        host.type(R.id.edtMobile, "13500000011");
        host.tap(R.id.tvSendCode).type(R.id.edtCode, sms("13500000011")).tap(R.id.check).tap(R.id.loginView);

        assertTrue(host.current() instanceof HomeActivity);
        assertTrue(AppImpl.getInstance().isLogin());
        synchronized (STATE) {
            // Changed after login, so the life tab can only show it by fetching the user again
            // with the stored session.
            user.level = "金牌会员"; // only a call that carries the token can bring this
        }
        host.tap(R.id.user_menu).waitFor(() -> host.shows("金牌会员"));
        assertTrue(host.shows(user.title) && host.shows(user.tjCode));
    }

    @Test
    public void formsRefuseAnEmptyPhoneAnUntickedAgreementAndAWrongPassword() {
        Host.signUp("13500000021");
        // Submitting registration with no phone at all gives the empty-phone toast.
        Host host = loginScreen().tap(R.id.llRegister).tap(R.id.loginView);
        assertEquals("请输入手机号", toast());
        // Back on the login screen the password is wrong and the agreement box is not ticked yet,
        // and the agreement check comes first.
        host.back().type(R.id.edtMobile, "13500000021").type(R.id.edtPwd, "wrong1").tap(R.id.loginView);
        assertEquals("请先同意隐私服务协议", toast());
        // Once the box is ticked, the wrong password reaches the backend and its error appears.
        host.tap(R.id.check).tap(R.id.loginView);
        assertEquals("手机号或密码错误", toast());
        assertTrue(host.current() instanceof LoginActivity);
        assertFalse(AppImpl.getInstance().isLogin());
    }

    @Test
    public void resetForgottenPasswordThenLogIn() {
        Host.signUp("13500000031");
        Host host = loginScreen().tap(R.id.tvForgetPwdView);
        // The count taken before lets the check below prove that exactly one toast was shown.
        int toasts = ShadowToast.shownToastCount();
        host.type(R.id.edtMobile, "13500000039").tap(R.id.tvSendCode);
        // The backend's message, and no reset submitted
        assertEquals("该手机号未注册", toast());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        host.type(R.id.edtMobile, "13500000031").tap(R.id.tvSendCode);
        host.type(R.id.edtCode, sms("13500000031")).type(R.id.edtPwd, "new123").tap(R.id.loginView);
        assertTrue(host.current() instanceof LoginActivity);

        // The new password now works on the normal login form.
        logIn(host, "13500000031", "new123");
        assertTrue(host.current() instanceof HomeActivity);
        assertTrue(AppImpl.getInstance().isLogin());
    }

    @Test
    public void changeLoginPasswordFromLifeTab() {
        Host host = new Host();
        // The old password abc123 typed below is the one this login helper uses.
        State.User user = host.launchLoggedIn("13500000041");
        host.tap(R.id.user_menu).tap(R.id.llPwd);
        assertTrue(host.current() instanceof ChangePwdActivity);
        host.tap(R.id.tvSendCode).type(R.id.edtCode, sms("13500000041"))
                .type(R.id.edtOldPwd, "abc123").type(R.id.edtPwd, "new456").tap(R.id.loginView).advance(500);
        assertTrue(host.current() instanceof HomeActivity);
        assertEquals("修改成功", toast());
        assertEquals("new456", user.pwd);
    }

    @Test
    public void changeBoundMobileThenLogInWithIt() {
        Host host = new Host();
        host.launchLoggedIn("13500000051");
        host.tap(R.id.user_menu).tap(R.id.llUpdateMobile).tap(R.id.tvSendOldCode);
        host.type(R.id.edtOldCode, sms("13500000051")).type(R.id.edtMobile, "13500000052");
        // The send button takes no second tap while the code is on its way
        host.view(R.id.tvSendCode).performClick();
        // Checked between the click and settle, while the send request is still pending.
        assertFalse(host.view(R.id.tvSendCode).isClickable());
        host.settle();
        host.type(R.id.edtCode, sms("13500000052")).tap(R.id.loginView);
        assertEquals("修改成功", toast());
        assertTrue(host.current() instanceof HomeActivity);

        // The password is not changed by the mobile change, so abc123 still works with the new
        // number.
        host.tap(R.id.loginout).tap("确认退出").advance(500);
        logIn(host, "13500000052", "abc123");
        assertTrue(host.current() instanceof HomeActivity);
        assertTrue(AppImpl.getInstance().isLogin());
    }

    @Test
    public void logOutFromLifeTab() {
        Host host = new Host();
        State.User user = host.launchLoggedIn("13500000061");
        synchronized (STATE) {
            // An unread message that a logged-in life tab would count; after logout the badge must
            // stay hidden.
            STATE.message(user, "收到转让", "test");
        }
        host.tap(R.id.user_menu).tap(R.id.loginout).tap("确认退出").advance(500);
        assertTrue(host.current() instanceof LoginActivity);
        assertFalse(AppImpl.getInstance().isLogin());
        // Closing the login screen shows the life tab as a fresh start does
        host.tap("关闭");
        assertTrue(host.shows("点击登录") && !host.shows(user.title) && !host.shows(user.tjCode));
        assertFalse(host.current().findViewById(R.id.tvMsgNum).isShown());
    }

    /**
     * Taps a legal link, expects a WebActivity titled as given, and checks that the WebView loaded
     * the backend's base URL plus the page path, then goes back.
     */
    private static void assertPage(Host host, int link, String title, String page) {
        host.tap(link);
        WebActivity web = host.current(WebActivity.class);
        assertTrue(host.shows(title));
        assertEquals(Host.backend().baseUrl() + page, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        host.back();
    }

    @Test
    public void legalLinksOpenTheBackendsPages() {
        Host host = new Host().launch();
        // The consent screen, the login screen and the register screen each load the same two
        // paths, but under different titles.
        assertPage(host, R.id.xieyi, "隐私政策", "regProtection");
        assertPage(host, R.id.yinsi, "服务协议", "cerProtection");
        host.tap("同意").tap(R.id.user_menu).tap(R.id.llLogin);
        assertPage(host, R.id.tvXieYi, "服务协议", "regProtection");
        assertPage(host, R.id.tvYinsi, "用户许可协议", "cerProtection");
        host.tap(R.id.llRegister);
        assertPage(host, R.id.tvXieYi, "隐私政策说明", "regProtection");
        assertPage(host, R.id.tvYinsi, "用户许可协议", "cerProtection");
    }

    @Test
    public void cartButtonOpensLoginThenCartWithBadge() {
        State.User user = Host.signUp("13500000071");
        synchronized (STATE) {
            // Two cart lines of quantity 3 each; the badge below shows 2, the number of lines and
            // not the total quantity.
            for (String product : new String[]{"p01", "p03"}) {
                State.CartLine line = new State.CartLine();
                line.id = STATE.newId();
                line.userId = user.id;
                line.productId = product;
                line.quantity = 3;
                STATE.cart.add(line);
            }
        }
        // Tapping the cart while logged out opens login first; after login the home badge is
        // filled from the backend.
        Host host = new Host().launch().tap("同意").tap(R.id.ivCar);
        assertTrue(host.current() instanceof LoginActivity);
        logIn(host, "13500000071", "abc123");
        TextView badge = host.current().findViewById(R.id.tvShopCarNum);
        assertTrue(badge.isShown());
        assertEquals("2", badge.getText().toString());
        host.tap(R.id.ivCar);
        assertTrue(host.current() instanceof ShoppingActivity);
    }

    @Test
    public void backOnHomeAsksOnceThenExits() {
        // Back closes the daily sign-in popup first
        Host host = new Host().launch().tap("同意").advance(1500).back();
        assertFalse(host.shows("立即签到") || "再按一次退出程序".equals(toast()));
        host.back();
        assertEquals("再按一次退出程序", toast());
        assertTrue(host.current() instanceof HomeActivity);

        // The current security manager is kept so the finally block can put it back for later
        // tests.
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything else, and checkExit turns System.exit into an
        // exception this test can catch.
        System.setSecurityManager(new SecurityManager() { // sees the exit instead of leaving the JVM
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            host.back();
            throw new AssertionError("a second back within 2 s did not exit");
        } catch (SecurityException e) {
            // The app exits with status 1 on the second back.
            assertEquals("exit 1", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
    }
}
