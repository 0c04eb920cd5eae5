package com.hzy.clproject.base;

import android.os.Bundle;

/**
 * Creates the presenter and attaches this view before the screen is set up, and detaches it on
 * destroy.
 */
public abstract class BaseMvpActivity<V extends IMvpView, P extends IPresenter<V>> extends BaseActivity implements IMvpView {

    private P mPresenter;

    protected abstract P bindPresenter();

    public P getPresenter() {
        return mPresenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = bindPresenter();
        mPresenter.attachView((V) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
