/*
 * Hosts two tabs in the content frame. MyCLDescFragment is added when the frame is empty, and
 * MyCLFlowerFragment is created at the first tap on tvList. Taps on the two header labels swap
 * their selected and normal backgrounds and replace the shown fragment. ivBack finishes the
 * activity, and setCall stores an IFinishCall in call.
 */
package com.hzy.clproject.life.clflower;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.hzy.clproject.R;
import com.hzy.clproject.base.BaseActivity;

public class MyCLMainActivity extends BaseActivity {

    @BindView(R.id.tvTixian)
    TextView tvTixian;
    @BindView(R.id.tvList)
    TextView tvList;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    private FragmentManager fm;
    /**
     * Each tab fragment is created once per activity instance and reused. replace removes the
     * fragment being shown, so a tab that is switched back to builds its view again.
     */
    private   Fragment oneFragment;
    private  Fragment twoFragment;
     IFinishCall call;

    @Override
    protected int bindLayout() {
        return R.layout.activity_tixian_main;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // The tab labels are set in code, overriding whatever the layout holds.
        tvTixian.setText("刺梨果");
        tvList.setText("刺梨花");
        fm = getSupportFragmentManager();
        if (oneFragment==null) {
            oneFragment = new MyCLDescFragment();
        }
        // No back stack entry is added, here or on tab switches, so Back leaves the activity. A
        // recreated activity gets its earlier tab back from the fragment manager instead.
        if (fm.findFragmentById(R.id.content) == null) {
            fm.beginTransaction().add(R.id.content, oneFragment).commit();
        }
        tvTixian.setOnClickListener(v -> {
            FragmentTransaction ft = fm.beginTransaction();
            // The backgrounds mark the first tab as selected.
            tvTixian.setBackground(getResources().getDrawable(R.drawable.check_left_pre));
            tvList.setBackground(getResources().getDrawable(R.drawable.check_right_normal));
            ft.replace(R.id.content,oneFragment);
            ft.commit();
        });
        tvList.setOnClickListener(v -> {
            FragmentTransaction ft = fm.beginTransaction();
            tvTixian.setBackground(getResources().getDrawable(R.drawable.check_left_normal));
            tvList.setBackground(getResources().getDrawable(R.drawable.check_right_pre));
            // Created lazily at the first tap, then reused on later taps.
            if (twoFragment==null) {
                twoFragment = new MyCLFlowerFragment();
            }
            ft.replace(R.id.content,twoFragment);
            ft.commit();
        });

        ivBack.setOnClickListener(v->{
            // Only the activity is closed; call is not invoked here.
            finish();
        });
    }

    public void setCall(IFinishCall call){
        this.call = call;
    }

    /**
     * Implementations are stored through setCall.
     */
    public  interface IFinishCall{
      void onFinish();
    }

}
