/*
 * Callback through which a permission prompt reports the user's answer back to the code that
 * showed it.
 */
package com.hzy.clproject.map.permission;

/**
 *
 * 授权监听
 *
 */
public interface OnPermisionListener {

    void gotoSetting();

    void onCancel();

    void onConfirm();

}
