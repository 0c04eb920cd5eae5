// Stand-in for BottomNavigationViewEx (com.ittianyu.bottomnavigationviewex), which no registry serves: only the members this app calls.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs, one per item of the menu named by app:menu. Each tab view has its menu item's
 * id; the checked tab and its children are in the selected state.
 */
public class BottomNavigationViewEx extends LinearLayout {
    private final Menu menu;
    private final List<LinearLayout> itemViews = new ArrayList<>();
    private final List<ImageView> iconViews = new ArrayList<>();
    private OnNavigationItemSelectedListener listener;
    private ViewPager viewPager;
    private int checkedIndex = -1;

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        menu = new PopupMenu(context, this).getMenu();
        int menuRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0);
        if (menuRes != 0) new MenuInflater(context).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            menu.setGroupCheckable(item.getGroupId(), true, true);
            LinearLayout itemView = new LinearLayout(context);
            itemView.setOrientation(VERTICAL);
            itemView.setGravity(Gravity.CENTER);
            itemView.setId(item.getItemId());
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(item.getIcon());
            TextView title = new TextView(context);
            title.setText(item.getTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            itemView.addView(icon);
            itemView.addView(title);
            int index = i;
            itemView.setOnClickListener(v -> selectItem(index));
            addView(itemView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            itemViews.add(itemView);
            iconViews.add(icon);
        }
        if (menu.size() > 0) check(0);
    }

    /** Page changes of the pager select the matching item, and item selection turns the pager. */
    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position < menu.size() && position != checkedIndex) selectItem(position);
            }
        });
    }

    /** Selects the item at index as a tap on it would. */
    public void setCurrentItem(int index) {
        selectItem(index);
    }

    /** No shifting mode in this stand-in: all items always show their titles. */
    public void enableShiftingMode(boolean enable) {
    }

    /** No animation in this stand-in. */
    public void enableAnimation(boolean enable) {
    }

    /** A null tint leaves the icons in their own colours. */
    public void setItemIconTintList(ColorStateList tint) {
        for (ImageView icon : iconViews) icon.setImageTintList(tint);
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    private void selectItem(int index) {
        MenuItem item = menu.getItem(index);
        if (listener != null && !listener.onNavigationItemSelected(item)) return;
        check(index);
        if (viewPager != null && viewPager.getCurrentItem() != index) viewPager.setCurrentItem(index, false);
    }

    private void check(int index) {
        checkedIndex = index;
        menu.getItem(index).setChecked(true);
        for (int i = 0; i < menu.size(); i++) itemViews.get(i).setSelected(i == index);
    }
}
