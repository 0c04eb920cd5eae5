/*
 * Drives the life tab's money screens end to end under Robolectric against the stub backend,
 * setting up users in the shared State and checking toasts, shown texts and State fields
 * afterwards. Most tests start from member, which logs a user in, gives them real-name status, pay
 * password 111111, balance 100, a clCnt of 10 and a bound card, then opens the life tab. The
 * screens are then driven through Host taps and typing. Every write to State is made inside a
 * block synchronized on the State object. SMS codes are read back from State with lastSmsCode
 * rather than typed as fixed values.
 */
package com.hzy.clproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hzy.clproject.life.ChongZhiMoneyActivity;
import com.hzy.clproject.life.HuiShouActivity;
import com.hzy.clproject.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stub.backend.State;

/**
 * The life tab's money jobs: real-name, pay password, bank card, cash-out, transfer, recycle,
 * recharge.
 */
@RunWith(RobolectricTestRunner.class)
public class LifeMoneyJobsTest {

    /**
     * One State for the whole class, taken from Host's backend; each test logs in its own mobile
     * number, so no test's balance, password or orders carry into another.
     */
    private static final State STATE = Host.backend().state;

    /** Logs in a member who is authenticated (pay password 111111), has 100 yuan and 10 fruit. */
    private static State.User member(Host host, String mobile) {
        // Fields are set after login but before the life tab opens, so the tab's first load
        // already shows balance 100 and the card.
        State.User user = host.launchLoggedIn(mobile);
        // Locking State keeps these writes from interleaving with other code that holds the same
        // monitor.
        synchronized (STATE) {
            user.isAuth = true;
            user.payPwd = "111111";
            user.balance = 100;
            user.clCnt = 10;
            user.bankInfo = "工商银行";
            user.account = "6222000011112222";
        }
        // Opening the life tab last means its screens load with the figures just set.
        host.tap(R.id.user_menu);
        return user;
    }

    private static void payWith(Host host, String pwd) {
        // Fills the pay-password dialog opened by the preceding tvPush and confirms with tvBuy;
        // the next toast carries the backend's answer, such as 支付密码错误 for a wrong password.
        host.type(R.id.pwd, pwd).tap(R.id.tvBuy);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The platform's picker answers with a picture file. */
    private static void pickPhoto(Host host, int view) throws Exception {
        host.tap(view);
        // The file only needs to exist and begin with the PNG signature bytes; the upload is
        // checked later by its key in STATE.uploads.
        File photo = File.createTempFile("idcard", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The chooser intent must equal the one the screen started, or receiveResult finds no
        // match and the picked Uri never reaches the activity's result handler.
        Intent picker = Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), null);
        shadowOf(host.current()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        host.settle();
    }

    @Test
    public void realNameAuthenticationWithIdPhotos() throws Exception {
        Host host = new Host();
        State.User user = host.launchLoggedIn("13900000101");
        // An unauthenticated user asking to recycle 1 is sent to the real-name form instead of the
        // pay-password prompt.
        host.tap(R.id.user_menu).tap(R.id.llHS).type(R.id.edtNum, "1").tap(R.id.tvPush);
        assertTrue(host.shows("实名认证"));

        host.type(R.id.rdtName, "张三").type(R.id.edtNum, "110101199001011234")
                .type(R.id.edtPwd, "123456").type(R.id.edtNewPwd, "123456").tap(R.id.tvSave);
        // Saving with every text field filled but no photo fails on the front photo first.
        assertEquals("请上传身份证正面照", toast());
        pickPhoto(host, R.id.ivFont);
        pickPhoto(host, R.id.ivBack);
        // The backend keeps the code it sent, so the test reads it from State for this user's
        // mobile.
        host.tap(R.id.tvSendCode).type(R.id.edtCode, STATE.lastSmsCode(user.mobile));
        ((CheckBox) host.current().findViewById(R.id.check)).setChecked(true);
        host.tap(R.id.tvSave);

        assertEquals("认证成功", toast());
        // Both photos must have reached the backend: idFront and idBack hold the keys the uploads
        // map was filled under.
        assertTrue(user.isAuth && STATE.uploads.containsKey(user.idFront) && STATE.uploads.containsKey(user.idBack));
        // Back on the recycle screen, the pay password is asked for now
        host.tap(R.id.tvPush);
        assertTrue(host.current() instanceof HuiShouActivity && host.shows("修改操作密码"));
    }

    @Test
    public void changedPayPasswordReplacesTheOldOne() {
        Host host = new Host();
        State.User user = member(host, "13900000102");
        // tvAll fills in the whole clCnt of 10, tvPush opens the pay-password prompt and tvChange
        // leaves it for the password form.
        host.tap(R.id.llHS).tap(R.id.tvAll).tap(R.id.tvPush).tap(R.id.tvChange);
        host.tap(R.id.tvSendCode).type(R.id.edtCode, STATE.lastSmsCode(user.mobile))
                .type(R.id.edtPwd, "222222").type(R.id.edtNewPwd, "222222").tap(R.id.tvSave).advance(500);
        assertEquals("修改成功", toast());

        host.tap(R.id.tvPush);
        // The old password now fails and the new one passes, so the change replaced it rather than
        // adding a second one.
        payWith(host, "111111");
        assertEquals("支付密码错误", toast());
        host.tap(R.id.tvPush);
        payWith(host, "222222");
        assertEquals("回收成功", toast());
    }

    @Test
    public void bankCardBoundWithSmsCodeShowsOnCashOut() {
        Host host = new Host();
        State.User user = member(host, "13900000103");
        // The card is bound over the one member set, using a fresh SMS code for this user.
        host.tap(R.id.llCard).type(R.id.edtCardName, "建设银行").type(R.id.edtCardNum, "6217000099998888");
        host.tap(R.id.tvSendCode).type(R.id.edtCode, STATE.lastSmsCode(user.mobile)).tap(R.id.tvSave);
        assertEquals("保存成功", toast());

        host.tap(R.id.tvTX);
        // The cash-out screen shows the newly bound bank name instead of 工商银行.
        assertTrue(host.shows("建设银行"));
    }

    @Test
    public void cashOutShowsTheResultAndCancellingGivesTheMoneyBack() {
        Host host = new Host();
        State.User user = member(host, "13900000104");
        host.tap(R.id.tvTX).type(R.id.edtInput, "500").tap(R.id.tvPush);
        payWith(host, "111111");
        // 500 exceeds the balance of 100, so the backend refuses and nothing is debited.
        assertEquals("提现金额超过可提现余额", toast());

        host.type(R.id.edtInput, "50").tap(R.id.tvPush);
        payWith(host, "111111");
        // For 50 the result page shows the tail 2222 of account 6222000011112222, a fee of 0.50
        // and 49.50 paid out, while the balance drops by the full 50 to 50.
        assertTrue(host.shows("工商银行 尾号2222") && host.shows("0.50") && host.shows("¥49.50"));
        assertEquals(50, user.balance, 0.001);

        host.tap(R.id.tvBack).tap(R.id.tvTX).tap(R.id.tvList);
        // The record list shows the pending request; 撤销 returns the whole 50, fee included,
        // bringing the balance back to 100.
        assertTrue(host.shows("50.00") && host.shows("审核中"));
        host.tap("撤销");
        assertTrue(host.shows("已取消"));
        assertEquals(100, user.balance, 0.001);
    }

    @Test
    public void transferByInviteCodeShowsInBothLedgers() {
        Host host = new Host();
        // The recipient signs up without member's top-up and is found by its tjCode.
        State.User other = Host.signUp("13900000105");
        State.User user = member(host, "13900000106");
        host.tap(R.id.tvZhuan).type(R.id.edtCode, other.tjCode).type(R.id.edtInput, "3").tap(R.id.tvPush);
        payWith(host, "111111");
        assertEquals("转让成功", toast());

        host.tap(R.id.tvCLMX);
        // The sender's ledger shows the outgoing row of -3 and what remains of 10, which is 7.
        assertTrue(host.shows("转出") && host.shows("-3") && host.shows("7"));
        // The recipient ends with exactly 3 and a ledger row for that quantity.
        assertTrue(other.clCnt == 3 && STATE.ledger.stream().anyMatch(row -> row.userId.equals(other.id) && row.qty == 3));
    }

    @Test
    public void recycleAtTheShownPriceGrowsTheBalance() {
        Host host = new Host();
        member(host, "13900000107");
        host.tap(R.id.llHS);
        // The recycle screen shows the unit price 0.80 and the user's clCnt of 10 as the most that
        // can be recycled.
        assertTrue(host.shows("0.80") && host.shows("，可回收10个"));
        host.tap(R.id.tvAll).tap(R.id.tvPush);
        payWith(host, "111111");
        assertEquals("回收成功", toast());
        // Recycling all 10 at 0.80 adds 8.0, so the shown balance goes from 100 to 108.0.
        assertTrue(host.shows("108.0"));
    }

    @Test
    public void wechatRechargeStaysUnpaidUntilWechatReportsPaid() {
        Host host = new Host();
        State.User user = member(host, "13900000108");
        host.tap(R.id.tvChong).type(R.id.edtInput, "30").tap(R.id.tvPush);
        // Asking to recharge 30 opens ChongZhiMoneyActivity and leaves an order in State that is
        // still unpaid.
        assertTrue(host.current() instanceof ChongZhiMoneyActivity);
        // findFirst is enough because this user has no other order.
        State.Order order = STATE.orders.stream().filter(o -> o.userId.equals(user.id)).findFirst().get();
        assertEquals(State.UNPAID, order.state);

        // What WeChat's notification and its app would do: the order paid, the result handed on
        synchronized (STATE) {
            STATE.markPaid(order.id);
        }
        PayResp paid = new PayResp();
        paid.errCode = PayResp.ErrCode.ERR_OK;
        // The result names the order through its prepayId, as a real WeChat answer would.
        paid.prepayId = order.prepayId;
        Bundle extras = new Bundle();
        paid.toBundle(extras);
        // The bundle holds the pay result plus the token key the SDK expects beside it.
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = host.current().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = extras;
        args.content = "weixin://pay";
        MMessageActV2.send(host.current(), args);
        host.settle();

        // After the paid result the app is back on HomeActivity, showing 100 + 30 = 130.0.
        assertTrue(host.current() instanceof HomeActivity && host.shows("130.0"));
    }

    /** Sends a code that the backend refuses: no spinner stays and no countdown starts. */
    private static void sendRefused(Host host) {
        TextView send = (TextView) host.view(R.id.tvSendCode);
        host.tap(send);
        assertEquals("请输入正确的手机号", toast());
        // A refused send must close the loading dialog and keep the button's text, so no countdown
        // has started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("获取验证码", send.getText().toString());
    }

    @Test
    public void refusedCodesAndRepliesToAPageLeftEarlyLeaveNothingBehind() {
        Host host = new Host();
        State.User user = member(host, "13900024002");
        // Each cash-out tab's replies come after the other tab has replaced it
        host.tap(R.id.tvTX);
        // Each triple switches tabs before replies come back, so every tab's load answers after it
        // has been replaced; settle then delivers them all, and the test fails if any stale reply
        // breaks.
        for (int[] tabs : new int[][]{{R.id.tvList, R.id.tvTixian, R.id.tvList}, {R.id.tvTixian, R.id.tvList, R.id.tvTixian}}) {
            for (int tab : tabs) {
                host.view(tab).performClick();
                ((FragmentActivity) host.current()).getSupportFragmentManager().executePendingTransactions();
            }
            host.settle();
        }

        // The backend refuses to send codes to this number
        synchronized (STATE) {
            user.mobile = "23900024002";
        }
        // The refused send is tried on three code buttons: llRz's screen, the screen tvUpdatePwd
        // opens from it, and llCard's.
        host.back().tap(R.id.llRz);
        sendRefused(host);
        host.tap(R.id.tvUpdatePwd);
        sendRefused(host);
        host.back().tap(R.id.llCard);
        sendRefused(host);
    }
}
