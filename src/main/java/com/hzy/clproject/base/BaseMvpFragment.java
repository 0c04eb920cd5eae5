/*
 * Ties a presenter to the fragment's life. It is created and attached in onCreate, started each
 * time a view is created, and detached in onDestroy, so it outlives view recreation.
 */
package com.hzy.clproject.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Attaches the presenter before initView and starts it after; detaches it on destroy.
 */
public abstract class BaseMvpFragment<V extends IMvpView, P extends IPresenter<V>> extends BaseFragment implements IMvpView {

    private P mPresenter;

    protected abstract P bindPresenter();

    public P getPresenter() {
        return mPresenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = bindPresenter();
        mPresenter.attachView((V) this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super, which binds the views and runs initView, so start can use them.
        mPresenter.start();
    }

    @Override
    public void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
