// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this app calls.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

/** Options that XPopup.Builder hands to a popup. */
public class PopupInfo {
    public PopupAnimation popupAnimation;
    public boolean autoOpenSoftInput;
    public boolean autoFocusEditText = true;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public XPopupCallback xPopupCallback;
}
