/*
 * Full-screen PopupWindow that shows a city list grouped by letter, with a side-bar index. The
 * constructor inflates the layout first. prepareCityInfo then copies the input into mCityInfoList,
 * marks where each group starts and ends, and gives the group letters to SideBar. The adapter and
 * the item decoration both work from that list. Picking a city stores its code, calls OnItemClick
 * and dismisses. Touching the side bar scrolls to that letter's first row and floats a letter
 * bubble next to the finger. showPop toggles the popup, and the showAsDropDown overrides limit the
 * height on API 24 and above.
 */
package com.hzy.clproject.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.common.util.ScreenUtils;
import com.talrinex.data.model.CityInfo;
import com.hzy.clproject.R;
import com.hzy.clproject.city.CityAdapter;
import com.hzy.clproject.city.CityItemDecoration;
import com.hzy.clproject.city.SideBar;
import com.hzy.clproject.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class CityPopWindow extends PopupWindow {

    private View conentView;
    /**
     * Black at alpha 0x20, which dims the area behind the popup slightly.
     */
    private Drawable backgroundDrawable = new ColorDrawable(0x20000000);
    private CityAdapter adapter;
    private SideBar mSideBar;//sideBar
    private TextView mSectionTextView;//显示被选中的字母
    private int mTextViewHeight;//mSectionTextView的高度
    private boolean isPopShowing = false;
    private List<CityInfo> cityInfoList;
    /**
     * Built by prepareCityInfo, and must exist before the adapter and decoration are created.
     */
    private List<CityInfo> mCityInfoList;//分组整理后的城市列表
    private String mSelectValue;
    View mPopView;
    RecyclerView recyclerView;

    public CityPopWindow(Context context, List<CityInfo> cityInfoList) {
        super(context);
        init(context, cityInfoList);
    }

    private void init(Context context, List<CityInfo> cityInfoList) {

        this.cityInfoList = cityInfoList;

        mPopView = LayoutInflater.from(context).inflate(R.layout.city_layout, null);
        View ivCancel = mPopView.findViewById(R.id.ivClose);

        View rootView = mPopView.findViewById(R.id.rootView);

        View contentView = mPopView.findViewById(R.id.contentView);

        mSideBar = mPopView.findViewById(R.id.city_side_bar);

        mSectionTextView = mPopView.findViewById(R.id.city_section_text);

        // The content panel is half the screen height plus 200dp. For example, a 2000px screen at
        // density 3 gives 1000 + 600 = 1600px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2 + ScreenUtils.dp2px(200));
        contentView.setLayoutParams(layoutParams);


        // Must run after mSideBar is found, since it sets the index text, and before the adapter
        // is built, since mCityInfoList is null until then.
        prepareCityInfo();

        recyclerView = mPopView.findViewById(R.id.bottomPopRy);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        adapter = new CityAdapter(context, mCityInfoList);

        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.addItemDecoration(new CityItemDecoration(mCityInfoList));

        adapter.setISelectValue((cityCode, cityName, position) -> {
            mSelectValue = cityCode;
            if (onItemClick != null) {
                onItemClick.onClickItem(position, cityCode, cityName);
            }
            dismiss();
        });

        mSideBar.setOnTouchLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // Only the first character of the touched text is looked up. A result of -1 means
                // no matching group, so nothing scrolls.
                int pos = adapter.getPositionForSection(letter.charAt(0));
                if (pos != -1) {
                    // Offset 0 puts the group's first row at the top of the list.
                    linearLayoutManager.scrollToPositionWithOffset(pos, 0);
                }
            }
        });
        mSideBar.setOnTextPositionChangedListener(new SideBar.OnTextPositionChangedListener() {
            @Override
            public void onTextPositionChanged(String text, int y) {
                mSectionTextView.setVisibility(View.VISIBLE);
                // Centres the bubble on the touch point: side-bar top + y − half the bubble
                // height. For example, top 100, y 250 and height 60 give 320. The cast below
                // requires the bubble's parent to be a RelativeLayout.
                int top = mSideBar.getTop() + y - mSectionTextView.getHeight() / 2;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSectionTextView.getLayoutParams();
                layoutParams.topMargin = top;
                mSectionTextView.setLayoutParams(layoutParams);
                mSectionTextView.setText(text);
            }

            @Override
            public void onActionUp() {
                // INVISIBLE hides the bubble but keeps its layout space.
                mSectionTextView.setVisibility(View.INVISIBLE);
            }
        });

        setContentView(mPopView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(backgroundDrawable);
        this.setTouchable(true);
        // Taps on rootView or the close icon also dismiss the popup.
        this.setOutsideTouchable(true);
        rootView.setOnClickListener(v -> dismiss());
        ivCancel.setOnClickListener(v -> dismiss());
        // Resets the flag on every dismissal, whatever closed the popup, so showPop's toggle stays
        // in step.
        this.setOnDismissListener(() -> {
            isPopShowing = false;
        });

    }

    OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Delegates with zero offsets.
        showAsDropDown(anchor, 0, 0);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Defaults the gravity to START | TOP.
        showAsDropDown(anchor, xoff, yoff, Gravity.START | Gravity.TOP);
    }

    //Android 7.0 兼容问题
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // On API 24 and above, when the height is not WRAP_CONTENT, the available space below the
        // anchor is measured. That space is the content height minus the anchor's screen y minus
        // its height. For example, 1800 − 200 − 100 = 1500.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getHeight() != ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (getContentView().getContext() instanceof Activity) {
                Activity activity = (Activity) getContentView().getContext();
                int windowHeight = DeviceUtil.getContentHeight(activity);
                int[] anchorLoc = new int[2];
                anchor.getLocationOnScreen(anchorLoc);
                int availableHeight = windowHeight - anchorLoc[1] - anchor.getHeight();
                // This window's height is MATCH_PARENT (-1), so the first test fails and the
                // height is set to the available space. That setHeight value stays for later
                // shows.
                if (getHeight() > 0 && getHeight() < availableHeight) {
                    super.showAsDropDown(anchor, xoff, yoff, gravity); //当前窗口高度小于可用高度时,不需要改变poupWindow的高度
                } else {
                    //若要弹出的popWindow高度大于可用高度,则需要手动设置一次
                    setHeight(availableHeight);
                    super.showAsDropDown(anchor, xoff, yoff, gravity);
                }
            }
        } else {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
        }
    }

    /**
     * Shows the popup, or dismisses it while it is showing. The dismiss listener clears
     * isPopShowing however the popup closes.
     */
    public void showPop(View view) {
        if (isPopShowing) {
            isPopShowing = false;
            dismiss();
        } else {
            isPopShowing = true;
            // Shows the popup at the bottom of the screen. This path does not go through the
            // dropdown height logic.
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 按分组整理城市列表，标记每组首尾项，并设置侧边栏索引
     */
    private void prepareCityInfo() {
        // Copies each city into a new CityInfo with both flags false. It compares each group with
        // the previous one, starting from "0", so a change of group marks a first entry and the
        // previous entry as last. For example, groups A, A, B mark item 0 as first, item 1 as last
        // and item 2 as first. The last entry of the final group is not marked last by this loop.
        // A group that reappears after another group starts a new section, and its letter is added
        // again.
        mCityInfoList = new ArrayList<>();
        List<String> indexList = new ArrayList<>();
        String lastGroup = "0";//临时item group
        for (int i = 0; i < cityInfoList.size(); i++) {
            CityInfo cityInfo = new CityInfo(cityInfoList.get(i).getCityName(), cityInfoList.get(i).getPinYin(), cityInfoList.get(i).getCityCode(), false, false);
            if (!cityInfo.getGroup().equals(lastGroup)) {
                cityInfo.setIsFirstInGroup(true);
                indexList.add(cityInfo.getGroup());
                if (i > 0) {
                    mCityInfoList.get(mCityInfoList.size() - 1).setIsLastInGroup(true);
                }
                lastGroup = cityInfo.getGroup();
            }
            mCityInfoList.add(cityInfo);
        }
        // The side-bar letters follow the order in which the groups first appear in the list.
        mSideBar.setIndexText(indexList);
    }

    public interface OnItemClick {
        void onClickItem(int pos, String cityCode, String cityName);
    }
}
