/*
 * Withdrawal screen hosted by TiXianMainActivity: it shows the bank and balance, takes an amount,
 * and pays it out after a payment password check. Tapping submit with an amount opens
 * InputPwdDialog, and its ok callback runs checkPwd. On success, checkPwd builds the cash order
 * from the stored login data and the typed amount and hands it to request. request opens
 * TixianSucActivity and finishes the host. onResume reloads the bank name and balance text each
 * time the fragment returns, while initView loads the tip text once.
 */
package com.hzy.clproject.life;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.talrinex.data.http.data.LoginData;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.CashOrderTask;
import com.talrinex.domain.common.CheckPwdTask;
import com.talrinex.domain.common.ConfigTask;
import com.talrinex.domain.common.getUserInfoTask;
import com.hzy.clproject.AppImpl;
import com.hzy.clproject.R;
import com.hzy.clproject.base.BaseFragment;
import com.hzy.clproject.login.LoginActivity;
import com.hzy.clproject.util.StringUtil;
import com.hzy.clproject.view.InputPwdDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.HashMap;
import java.util.Map;

public class TiXianFragment extends BaseFragment {

    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.ivR)
    ImageView ivR;
    @BindView(R.id.edtInput)
    EditText edtInput;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvPush)
    TextView tvPush;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvTip)
    TextView tvTip;


    @BindView(R.id.llT)
    View llT;
    private double sxf;

    @Override
    protected int bindLayout() {
        return R.layout.activity_tixian;
    }

    /**
     * Cast in initView, which throws ClassCastException if the fragment sits in any other
     * activity; request uses it to close the whole withdrawal flow.
     */
    TiXianMainActivity activity;

    @Override
    protected void initView() {
        super.initView();
        activity =(TiXianMainActivity) requireActivity();
        // Fills the amount with the full balance from the stored login data, formatted by
        // StringUtil.toDecimal.
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtInput.setText(StringUtil.toDecimal("" + AppImpl.getInstance().getLoginData().getBalance()));
            }
        });



        // Logged-in users go to BankCardActivity, everyone else to LoginActivity.
        llT.setOnClickListener(v -> {
            if (AppImpl.getInstance().isLogin()) {
                startActivity(new Intent(requireContext(), BankCardActivity.class));
            } else {
                startActivity(new Intent(requireContext(), LoginActivity.class));
            }
        });
        // Only emptiness is checked here; the amount is read from the field again after the
        // password check, and that later value is what gets sent.
        tvPush.setOnClickListener(v -> {

            String amount = edtInput.getText().toString().trim();

            if (TextUtils.isEmpty(amount)) {
                showToast("请输入提现金额");
                return;
            }

            showPwdDialog();
        });

        configInfo();

    }


    /**
     * Runs on every resume, so the bank name and balance text are reloaded after coming back from
     * BankCardActivity or LoginActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
    }

    public void configInfo() {
        Map<String, String> params = new HashMap<>();
        // Asks ConfigTask for the entry with code "R0002"; its value becomes the tip text.
        params.put("code", "R0002");

        UseCaseHandler.getInstance().execute(
                new ConfigTask(),
                new ConfigTask.RequestValues(params),
                new UseCase.UseCaseCallback<ConfigTask.ResponseValue>() {
                    @Override
                    public void onSuccess(ConfigTask.ResponseValue value) {
                        // The tip text is replaced only on a non-null result while the views
                        // are bound. Errors keep the layout's text.
                        if (value.getData() != null && tvTip != null)
                            tvTip.setText(value.getData().getValue());
                    }

                    @Override
                    public void onError(int code, String msg) {


                    }
                });

    }

    private void getUserInfo() {
        UseCaseHandler.getInstance().execute(
                new getUserInfoTask(),
                new getUserInfoTask.RequestValues(),
                new UseCase.UseCaseCallback<getUserInfoTask.ResponseValue>() {
                    @Override
                    public void onSuccess(getUserInfoTask.ResponseValue result) {
                        // tvBankName is null when the views were unbound before the response
                        // arrived. tvDesc is bound and cleared together with it, so one check
                        // covers both. The balance is turned into a String with "" + before
                        // formatting, while getCashMoney goes to toDecimal directly.
                        if (result.getData() != null && tvBankName != null) {
                            tvBankName.setText(result.getData().getBankInfo());
                            tvDesc.setText("当前钱包余额" + StringUtil.toDecimal("" + result.getData().getBalance()) + "元，可提现" + StringUtil.toDecimal(result.getData().getCashMoney()) + "元");

                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });

    }

    /**
     * Places the cash order. On success, the result's getData is passed to TixianSucActivity as
     * the "bean" extra and the host activity finishes; on error the server message is shown and
     * the amount stays in the field.
     */
    private void request(Map<String, Object> value) {
        showLoading();

        UseCaseHandler.getInstance().execute(
                new CashOrderTask(),
                new CashOrderTask.RequestValues(value),
                new UseCase.UseCaseCallback<CashOrderTask.ResponseValue>() {
                    @Override
                    public void onSuccess(CashOrderTask.ResponseValue value) {
                        hideLoading();
                        showToast("提现成功");

                        startActivity(new Intent(requireContext(),TixianSucActivity.class).putExtra("bean",value.getData()));

                        activity.finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });

    }



    /**
     * The dialog cannot be closed with back or an outside tap, and it opens the keyboard with its
     * field focused; values()[0] is the first PopupAnimation constant. Only the ok callback is
     * wired, and it goes to checkPwd.
     */
    private void showPwdDialog() {
        InputPwdDialog dialog = new InputPwdDialog(requireContext());
        dialog.setOnMenuClick(new InputPwdDialog.OnMenuClick() {
            @Override
            public void ok(String pwd) {
                checkPwd(pwd);

            }
        });
        new XPopup.Builder(requireContext())
                .popupAnimation(PopupAnimation.values()[0])
                .autoOpenSoftInput(true)
                .autoFocusEditText(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show();

    }



    /**
     * Sends the entered password as payPwd. On success, the order takes bank and account from the
     * stored login data and the amount currently in edtInput; on failure the message is shown and
     * no order is placed.
     */
    private void checkPwd(String pwd) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("payPwd", pwd);
        UseCaseHandler.getInstance().execute(
                new CheckPwdTask(),
                new CheckPwdTask.RequestValues(params),
                new UseCase.UseCaseCallback<CheckPwdTask.ResponseValue>() {
                    @Override
                    public void onSuccess(CheckPwdTask.ResponseValue value) {
                        hideLoading();

                        LoginData data = AppImpl.getInstance().getLoginData();
                        Map<String, Object> params = new HashMap<>();
                        params.put("bank", data.getBankInfo());
                        params.put("account", data.getAccount());
                        params.put("amount", edtInput.getText().toString().trim());
                        request(params);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        showToast(msg);

                    }
                });
    }
}
