// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this app calls.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {

    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder popupAnimation(PopupAnimation popupAnimation) {
            info.popupAnimation = popupAnimation;
            return this;
        }

        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            // Stored only: nothing here opens the soft keyboard, which XPopup does on show when
            // this is true.
            info.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        public Builder autoFocusEditText(boolean autoFocusEditText) {
            info.autoFocusEditText = autoFocusEditText;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismissOnBackPressed) {
            info.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            info.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            info.xPopupCallback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            PopupInfo target = popupView.popupInfo;
            target.popupAnimation = info.popupAnimation;
            target.autoOpenSoftInput = info.autoOpenSoftInput;
            target.autoFocusEditText = info.autoFocusEditText;
            target.dismissOnBackPressed = info.dismissOnBackPressed;
            target.dismissOnTouchOutside = info.dismissOnTouchOutside;
            target.xPopupCallback = info.xPopupCallback;
            return popupView;
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                       CharSequence confirmText, OnConfirmListener confirmListener,
                                       OnCancelListener cancelListener, boolean isHideCancel) {
            return asCustom(new ConfirmPopupView(context, title, content, cancelText, confirmText,
                    confirmListener, cancelListener, isHideCancel));
        }
    }

    /** Title, content, and cancel and confirm buttons, built in code. */
    private static class ConfirmPopupView extends CenterPopupView {

        ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                         CharSequence confirmText, OnConfirmListener confirmListener,
                         OnCancelListener cancelListener, boolean isHideCancel) {
            super(context);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setBackgroundColor(0xFFFFFFFF);
            box.setPadding(pad, pad, pad, pad);
            box.setClickable(true);
            TextView titleView = new TextView(context);
            // An empty title still keeps its row here, where XPopup hides the title view when the
            // title is empty.
            titleView.setText(title);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            TextView contentView = new TextView(context);
            contentView.setText(content);
            contentView.setPadding(0, pad, 0, pad);
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            TextView cancel = new TextView(context);
            cancel.setText(cancelText);
            cancel.setPadding(pad, 0, pad, 0);
            cancel.setVisibility(isHideCancel ? GONE : VISIBLE);
            cancel.setOnClickListener(v -> {
                if (cancelListener != null) cancelListener.onCancel();
                dismiss();
            });
            TextView confirm = new TextView(context);
            confirm.setText(confirmText);
            confirm.setPadding(pad, 0, 0, 0);
            confirm.setOnClickListener(v -> {
                if (confirmListener != null) confirmListener.onConfirm();
                dismiss();
            });
            buttons.addView(cancel);
            buttons.addView(confirm);
            box.addView(titleView);
            box.addView(contentView);
            box.addView(buttons);
            LayoutParams lp = new LayoutParams((int) (280 * context.getResources().getDisplayMetrics().density),
                    LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            addView(box, lp);
        }
    }
}
