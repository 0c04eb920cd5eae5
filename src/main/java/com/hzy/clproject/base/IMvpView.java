/*
 * Basic feedback any presenter can ask of its view: short and long toasts and a loading indicator.
 */
package com.hzy.clproject.base;

public interface IMvpView {
    void showToast(String msg);

    void showLoading();

    void hideLoading();

    void showLoading(boolean animating);

    void showToastLong(String msg);
}
