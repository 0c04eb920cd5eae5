/*
 * Presenter lifecycle: attach a view of type V, start work, and detach to drop the view.
 */
package com.hzy.clproject.base;

public interface IPresenter<V extends IMvpView> {
    void start();

    void attachView(V view);

    void detachView();
}
