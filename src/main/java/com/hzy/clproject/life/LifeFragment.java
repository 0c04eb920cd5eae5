/*
 * Drives the account page: it fills a header with the user's balance, counts, level and avatar,
 * and sends taps to the matching screens. initView builds the share popup, asks configInfo for
 * share text and registers a refresh callback on the hosting activity. onResume either refreshes
 * through getUserInfo or resets the header to a logged-out look. getUserInfo feeds bindInfo, which
 * falls back to the cached login data when the request fails. onViewClick routes logged-out users
 * to login for most entries, and sign runs the sign-in request followed by a reward video before
 * confirming.
 */
package com.hzy.clproject.life;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrinex.common.Config;
import com.talrinex.data.Constants;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.http.data.LoginData;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.ConfigTask;
import com.talrinex.domain.common.SignTask;
import com.talrinex.domain.common.getUserInfoTask;
import com.bumptech.glide.Glide;
import com.hzy.clproject.AppImpl;
import com.hzy.clproject.HomeActivity;
import com.hzy.clproject.R;
import com.hzy.clproject.address.AddressListActivity;
import com.hzy.clproject.base.BaseFragment;
import com.hzy.clproject.circle.PushClActivity;
import com.hzy.clproject.forgetpwd.ChangePwdActivity;
import com.hzy.clproject.life.clflower.MyCLMainActivity;
import com.hzy.clproject.life.msg.MessageActivity;
import com.hzy.clproject.login.LoginActivity;
import com.hzy.clproject.order.MyOrderActivity;
import com.hzy.clproject.updatemobile.UpdateMobileActivity;
import com.hzy.clproject.util.StringUtil;
import com.hzy.clproject.view.ShareDialog;
import com.hzy.clproject.web.WebActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.mob.adsdk.AdSdk;

import java.util.HashMap;
import java.util.Map;

public class LifeFragment extends BaseFragment {

    /**
     * Returns a new instance on each call, with no arguments, so no state carries over between
     * instances.
     */
    public static LifeFragment instance() {
        return new LifeFragment();
    }

    /**
     * The header views are annotated for ButterKnife binding against the fragment_user layout.
     * bindInfo fills them with user data, and onResume resets them when the user is logged out.
     */
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.llOrder)
    LinearLayout llOrder;
    @BindView(R.id.llAddr)
    LinearLayout llAddr;
    @BindView(R.id.llCollection)
    LinearLayout llCollection;
    @BindView(R.id.llLogin)
    LinearLayout llLogin;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvTjCode)
    TextView tvTjCode;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    /**
     * These are the order and message badges. bindInfo sets each one's text to its count and hides
     * it when that count is 0 or less.
     */
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvMsgNum)
    TextView tvMsgNum;
    @BindView(R.id.tvTixian)
    TextView tvTixian;
    @BindView(R.id.tvClCnt)
    TextView tvClCnt;
    @BindView(R.id.tvSalesCnt)
    TextView tvSalesCnt;
    @BindView(R.id.tvName)
    TextView tvName;

    /**
     * Holds the hosting activity, cast in initView, so the fragment can register the refresh
     * callback on it.
     */
    private HomeActivity homeActivity;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_user;
    }


    /**
     * Created in initView before configInfo runs, so the config reply always has a dialog to
     * receive the share text.
     */
    private ShareDialog customPopup = null;
    /**
     * One builder is reused for every opening of the share popup.
     */
    private XPopup.Builder builder;
    /**
     * All popup animation constants; showShareDialog only ever uses data[0], the first of them.
     */
    private PopupAnimation[] data;

    @Override
    protected void initView() {
        super.initView();
        customPopup = new ShareDialog(requireContext());
        customPopup.setOnMenuClick(new ShareDialog.OnMenuClick() {
            @Override
            public void ok() {

            }
        });

        builder = new XPopup.Builder(getActivity());
        data = PopupAnimation.values();


        // Fetches the share text once each time the view is built. A failed request leaves the
        // dialog without that text.
        configInfo();



        // requireActivity throws if the fragment is detached, and the cast throws unless the host
        // is a HomeActivity, so the fragment must be placed inside one.
        homeActivity = (HomeActivity) requireActivity();
        if (homeActivity != null) {
            // Each time HomeActivity invokes this callback, the header is fetched again from the
            // server.
            homeActivity.setCallback(() -> {
                getUserInfo();
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the page comes back into view, so a logged-in user's header is fetched
        // again on each return.
        if (AppImpl.getInstance().isLogin()) {
            getUserInfo();
        } else {
            // Logged out, the header shows what a fresh start shows
            tvName.setText("点击登录");
            tvLevel.setText("");
            tvTjCode.setText("");
            tvAmount.setText("");
            // Counters go back to zero and both badges are hidden, so nothing from the last
            // session stays on screen.
            tvBalance.setText("0");
            tvTixian.setText("0.00");
            tvClCnt.setText("0");
            tvSalesCnt.setText("0");
            tvOrderNum.setVisibility(View.GONE);
            tvMsgNum.setVisibility(View.GONE);
            ivLogo.setImageResource(R.mipmap.ic_avatar);
        }
    }

    @OnClick({R.id.ivLogo, R.id.llAddr,R.id.llBB, R.id.llCard, R.id.llCollection, R.id.llHS, R.id.llHhr, R.id.llLogin, R.id.llOrder,
            R.id.llPwd, R.id.llRz, R.id.llShare, R.id.llSign, R.id.llTJ,R.id.llUpdateMobile, R.id.loginout,
            R.id.msg, R.id.tvCLMX, R.id.tvChong, R.id.tvJS, R.id.tvTX, R.id.tvToTX, R.id.tvZhuan})
    public void onViewClick(View view) {
        // Apart from ivLogo, llHhr, llLogin and loginout, every entry checks isLogin first and
        // opens LoginActivity when the user is logged out. ivLogo and llHhr open web pages for
        // anyone, whether logged in or not.
        switch (view.getId()) {
            case R.id.ivLogo:
                WebActivity.start(requireContext(), "会员说明", Config.sApiUrl + "memberInfo");
                break;
            case R.id.llAddr:
                if (AppImpl.getInstance().isLogin()) {
                    AddressListActivity.start(requireActivity(), true);
                } else {
                    startActivity(new Intent(requireContext(), LoginActivity.class));

                }
                break;
            case R.id.llBB:
                if (AppImpl.getInstance().isLogin()) {
                    WebActivity.start(requireContext(), "统计报表", Config.sApiUrl + "report");
                } else {
                    startActivity(new Intent(requireContext(), LoginActivity.class));

                }
                break;
            case R.id.llCard:
                if (AppImpl.getInstance().isLogin()) {
                    // Reads the cached login data. Authenticated users go to the bank card screen;
                    // the others go to RenZhengActivity, the same screen that llRz opens.
                    if (AppImpl.getInstance().getLoginData().isAuth()) {
                        startActivity(new Intent(requireContext(), BankCardActivity.class));
                    } else {
                        startActivity(new Intent(requireContext(), RenZhengActivity.class));
                    }
                } else {
                    startActivity(new Intent(requireContext(), LoginActivity.class));

                }
                break;
            case R.id.llCollection:
                if (AppImpl.getInstance().isLogin()) {
                    startActivity(new Intent(requireContext(), MyCollectActivity.class));
                } else {
                    startActivity(new Intent(requireContext(), LoginActivity.class));

                }
                break;
            case R.id.llHS:
                if (AppImpl.getInstance().isLogin()) {
                    startActivity(new Intent(requireContext(), HuiShouActivity.class));
                } else {
                    startActivity(new Intent(requireContext(), LoginActivity.class));

                }
                break;
            case R.id.llHhr:
                WebActivity.start(requireContext(), "合伙人", Config.sApiUrl + "partner");
                break;
            case R.id.llLogin:
                // Tapping the header while logged in does nothing.
                if (!AppImpl.getInstance().isLogin()) {
                    startActivity(new Intent(requireContext(), LoginActivity.class));
                }
                break;
            case R.id.llOrder:
                if (AppImpl.getInstance().isLogin()) {
                    startActivity(new Intent(requireContext(), MyOrderActivity.class));
                } else {
                    startActivity(new Intent(requireContext(), LoginActivity.class));

                }
                break;
            case R.id.llPwd:
                if (AppImpl.getInstance().isLogin()) {
                    startActivity(new Intent(requireContext(), ChangePwdActivity.class));
                } else {
                    startActivity(new Intent(requireContext(), LoginActivity.class));

                }
                break;
            case R.id.llRz:
                if (AppImpl.getInstance().isLogin()) {
                    startActivity(new Intent(requireContext(), RenZhengActivity.class));
                } else {
                    startActivity(new Intent(requireContext(), LoginActivity.class));

                }
                break;
            case R.id.llShare:
                if (AppImpl.getInstance().isLogin()) {
                    showShareDialog();
                } else {
                    startActivity(new Intent(requireContext(), LoginActivity.class));

                }
                break;
            case R.id.llSign:
                if (AppImpl.getInstance().isLogin()) {
                    sign();
                } else {
                    startActivity(new Intent(requireContext(), LoginActivity.class));
                }
                break;
            case R.id.llTJ:
                if (AppImpl.getInstance().isLogin()) {
                    startActivity(new Intent(requireContext(), MyIntroducActivity.class));
                } else {
                    startActivity(new Intent(requireContext(), LoginActivity.class));
                }
                break;
            case R.id.llUpdateMobile:
                if (AppImpl.getInstance().isLogin()) {
                    startActivity(new Intent(requireContext(), UpdateMobileActivity.class));
                } else {
                    startActivity(new Intent(requireContext(), LoginActivity.class));
                }
                break;
            case R.id.loginout:

                // Only the confirm path acts: it clears the stored session and then opens login.
                // The cancel listener is empty, so cancelling leaves everything as it was.
                new XPopup.Builder(requireContext())
                        .asConfirm("退出登录", "确认退出当前登录吗？", "再想想"
                                , "确认退出", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                PreferencesRepository.getDefaultInstance().setString(Constants.PREFERENCE_TOKEN, "");
                                PreferencesRepository.getDefaultInstance().setString(Constants.PREFERENCE_LOGIN_DATA, "");
                                // The token and login data are cleared first. The login screen
                                // opens 500 ms later, unless the fragment has been detached by
                                // then.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isAdded()) {
                                            startActivity(new Intent(requireContext(), LoginActivity.class));
                                        }
                                    }
                                }, 500);
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        }, false).show();


                break;
            case R.id.msg:
                if (AppImpl.getInstance().isLogin()) {
                    startActivity(new Intent(requireContext(), MessageActivity.class));
                } else {
                    startActivity(new Intent(requireContext(), LoginActivity.class));
                }
                break;
            case R.id.tvCLMX:
                if (AppImpl.getInstance().isLogin()) {
                    startActivity(new Intent(requireContext(), MyCLMainActivity.class));
                } else {
                    startActivity(new Intent(requireContext(), LoginActivity.class));

                }

                break;
            case R.id.tvChong:
                if (AppImpl.getInstance().isLogin()) {
                    startActivity(new Intent(requireContext(), ChongZhiMoneyActivity.class));
                } else {
                    startActivity(new Intent(requireContext(), LoginActivity.class));
                }
                break;
            case R.id.tvJS:
                if (AppImpl.getInstance().isLogin()) {
                    startActivity(new Intent(requireContext(), PushClActivity.class));
                } else {
                    startActivity(new Intent(requireContext(), LoginActivity.class));
                }
                break;
            case R.id.tvTX:
                if (AppImpl.getInstance().isLogin()) {
                    startActivity(new Intent(requireContext(), TiXianMainActivity.class));
                } else {
                    startActivity(new Intent(requireContext(), LoginActivity.class));
                }
                break;
            case R.id.tvToTX:
                if (AppImpl.getInstance().isLogin()) {
                    startActivity(new Intent(requireContext(), MyAccountActivity.class));
                } else {
                    startActivity(new Intent(requireContext(), LoginActivity.class));
                }
                break;
            case R.id.tvZhuan:
                if (AppImpl.getInstance().isLogin()) {
                    startActivity(new Intent(requireContext(), ZhuanActivity.class));
                } else {
                    startActivity(new Intent(requireContext(), LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * A successful reply with null data is ignored, so the header keeps what it shows. Any error
     * calls bindInfo(null), which falls back to the cached login data.
     */
    private void getUserInfo() {
        UseCaseHandler.getInstance().execute(new getUserInfoTask(), new getUserInfoTask.RequestValues(), new UseCase.UseCaseCallback<getUserInfoTask.ResponseValue>() {
            @Override
            public void onSuccess(getUserInfoTask.ResponseValue response) {
                if (response.getData() != null)
                    bindInfo(response.getData());
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                bindInfo(null);
            }
        });
    }

    private void bindInfo(LoginData data) {
        // A failed refresh lands here with null, so the cached login data is shown instead. If
        // that is also absent, the views keep whatever they last showed. A reply that comes after
        // the views are unbound shows nothing.
        if (data == null) {
            data = AppImpl.getInstance().getLoginData();
        }
        if (data == null || getView() == null) {
            return;
        }
        // The balance is shown as its raw string form. Cash money and the amount go through
        // StringUtil.toDecimal, which is why the logged-out default for tvTixian is 0.00.
        String balance = "" + data.getBalance();
        this.tvBalance.setText(balance);
        this.tvTixian.setText(StringUtil.toDecimal(data.getCashMoney()));
        if (!data.isAuth()) {
            this.tvName.setText(data.getTitle());
        } else {
            // For authenticated users the name is followed by characters 7 to 10 of the mobile
            // number in full-width brackets. For example, the 11-character 12345678901 gives 8901.
            // The mobile number must have at least 11 characters, or substring throws.
            this.tvName.setText(data.getTitle() + "（" + data.getMobile().substring(7, 11) + "）");
        }
        this.tvAmount.setText("累计消费 " + StringUtil.toDecimal(data.getAmount()) + "元");
        this.tvTjCode.setText(data.getTjCode());
        this.tvLevel.setText(data.getLevel());
        this.tvClCnt.setText(data.getClCnt() + "");
        this.tvSalesCnt.setText(data.getSalesCnt() + "");
        this.tvOrderNum.setText(data.getOrderCnt() + "");
        this.tvMsgNum.setText(data.getNoticeCnt() + "");

        if (data.getOrderCnt() > 0) {
            this.tvOrderNum.setVisibility(View.VISIBLE);
        } else {
            this.tvOrderNum.setVisibility(View.GONE);
        }

        if (data.getNoticeCnt() > 0) {
            this.tvMsgNum.setVisibility(View.VISIBLE);
        } else {
            this.tvMsgNum.setVisibility(View.GONE);
        }

        // The URL is built by plain concatenation: Config.ImageUrl, then the logo value, then the
        // style parameter. Glide.with(activity) ties the load to the activity's lifecycle.
        String imgUrl = Config.ImageUrl + data.getLogo() + "&style=empty";
        Glide.with(requireActivity()).load(imgUrl).into(ivLogo);
    }

    /**
     * Holds the share text from configInfo, which is also pushed into customPopup. It stays null
     * until that request succeeds.
     */
    private String shareContent;

    /**
     * The same builder and dialog instance serve every opening. autoOpenSoftInput asks the popup
     * to raise the keyboard when it shows.
     */
    private void showShareDialog() {
        builder
                .popupAnimation(data[0])
                .autoOpenSoftInput(true)
                .asCustom(customPopup)
                .show();
    }

    /**
     * The loading indicator shows before the request, and both callbacks hide it first, so it
     * never stays up whatever the outcome.
     */
    private void sign() {
        showLoading();
        // The request body is an empty map.
        UseCaseHandler.getInstance().execute(new SignTask(), new SignTask.RequestValues(new HashMap<String, Object>()), new UseCase.UseCaseCallback<SignTask.ResponseValue>() {
            @Override
            public void onSuccess(SignTask.ResponseValue response) {
                hideLoading();
                // The user has left the page, so no ad is shown
                if (!isAdded()) {
                    return;
                }

                // The sign-in success toast is shown once the reward video is closed
                AdSdk.getInstance().loadRewardVideoAd(requireActivity(), "rv1", false, new AdSdk.RewardVideoAdListener() {
                    // Only onAdClose and onError act; every other callback here is empty. The
                    // success toast therefore appears once, when the video is closed or fails to
                    // load.
                    @Override
                    public void onVideoCached(String slotId) {

                    }

                    @Override
                    public void onAdLoad(String slotId) {

                    }

                    @Override
                    public void onVideoComplete(String slotId) {

                    }

                    @Override
                    public void onReward(String slotId) {

                    }

                    @Override
                    public void onAdShow(String slotId) {

                    }

                    @Override
                    public void onAdClose(String slotId) {
                        showToast("签到成功");
                    }

                    @Override
                    public void onAdClick(String slotId) {

                    }

                    @Override
                    public void onError(String slotId, int code, String message) {
                        // Without the video the sign-in is still confirmed
                        showToast("签到成功");
                    }
                });

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // The server's error message is shown to the user unchanged.
                hideLoading();
                showToast(errorMsg);
            }
        });
    }

    /**
     * Requests the config entry with code R0007 and hands its value to the share popup. Errors are
     * dropped, so the popup keeps whatever text it already had.
     */
    public void configInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("code", "R0007");
        UseCaseHandler.getInstance().execute(new ConfigTask(), new ConfigTask.RequestValues(map), new UseCase.UseCaseCallback<ConfigTask.ResponseValue>() {
            @Override
            public void onSuccess(ConfigTask.ResponseValue response) {
                // customPopup must already exist when this runs, which initView ensures by
                // creating it before calling configInfo.
                shareContent = response.getData().getValue();
                customPopup.setShareContent(shareContent);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        });

    }
}
