package com.hzy.clproject.base;

/**
 * Holds the attached view; callbacks check isAttached2View() before touching it.
 */
public abstract class BasePresenter<V extends IMvpView> implements IPresenter<V> {

    private V mMvpView;

    @Override
    public void attachView(V view) {
        mMvpView = view;
    }

    @Override
    public void detachView() {
        mMvpView = null;
    }

    public V getMvpView() {
        return mMvpView;
    }

    public boolean isAttached2View() {
        return mMvpView != null;
    }
}
