/*
 * Hosts two tabs in the single content frame: on view setup it adds the withdrawal fragment, and
 * tapping either header label swaps that fragment for the other and flips both labels' backgrounds
 * between the pressed and normal drawables. Both fragments are kept in fields, so switching back
 * reuses the same instance instead of building a new one. The back image closes the activity.
 */
package com.hzy.clproject.life;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.hzy.clproject.R;
import com.hzy.clproject.base.BaseActivity;

public class TiXianMainActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTixian)
    TextView tvTixian;
    @BindView(R.id.tvList)
    TextView tvList;
    IFinishCall call;
    @BindView(R.id.content)
    FrameLayout content;


    @Override
    protected void initData() {
        super.initData();
    }


    @Override
    protected void initView() {
        super.initView();
        fm = getSupportFragmentManager();
        // Created at most once per activity instance; the first tab's listener later replaces the
        // content with this same object.
        if (oneFragment == null) {
            oneFragment = new TiXianFragment();
        }
        // add is used rather than replace because the frame starts empty; later switches use
        // replace so only one fragment sits in the frame.
        fm.beginTransaction()
                .add(R.id.content, oneFragment)
                .commit();
        tvTixian.setOnClickListener(v -> {
            FragmentTransaction transaction = fm.beginTransaction();
            tvTixian.setBackground(getResources().getDrawable(R.drawable.check_left_pre));
            tvList.setBackground(getResources().getDrawable(R.drawable.check_right_normal));
            transaction.replace(R.id.content, oneFragment);
            transaction.commit();
        });
        tvList.setOnClickListener(v -> {
            FragmentTransaction transaction = fm.beginTransaction();
            tvTixian.setBackground(getResources().getDrawable(R.drawable.check_left_normal));
            tvList.setBackground(getResources().getDrawable(R.drawable.check_right_pre));
            // The history fragment is built only the first time its tab is chosen, and every later
            // choice reuses it.
            if (twoFragment == null) {
                twoFragment = new TixianHistoryFragment();
            }
            transaction.replace(R.id.content, twoFragment);
            transaction.commit();
        });
        ivBack.setOnClickListener(v -> finish());

    }

    public void setCall(IFinishCall call) {
        this.call = call;
    }

    public interface IFinishCall {
        void onFinish();
    }

    /**
     * Fields shared by initView and its two tab listeners; fm is assigned before either listener
     * can run.
     */
    private Fragment oneFragment;
    private Fragment twoFragment;
    private FragmentManager fm;

    @Override
    protected int bindLayout() {
        return R.layout.activity_tixian_main;
    }
}
