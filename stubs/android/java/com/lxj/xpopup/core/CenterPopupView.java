// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

/** A popup whose content, the layout from getImplLayoutId(), sits in the centre. */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    /** Inflates the content; subclasses call super.onCreate() before looking up their views. */
    @Override
    protected void onCreate() {
        int layoutId = getImplLayoutId();
        if (layoutId == 0) return;
        View content = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        content.setClickable(true); // taps on the content are not touches outside
        addView(content, lp);
    }

    protected int getImplLayoutId() {
        return 0;
    }
}
