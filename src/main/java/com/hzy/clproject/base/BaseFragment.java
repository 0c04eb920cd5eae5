/*
 * Inflates the layout from bindLayout, binds the annotated views in onViewCreated and then calls
 * initView, so subclasses see bound views there. A progress dialog that the user cannot cancel is
 * built on the host activity on first use and shown and hidden around requests. The dialog and the
 * view bindings are both released in onDestroyView, so a recreated view gets fresh ones.
 */
package com.hzy.clproject.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every page: inflates bindLayout(), binds its views, then runs initView().
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onViewCreated; released in onDestroyView.
     */
    private Unbinder mUnbinder;

    private Dialog mLoadingDialog;

    protected abstract int bindLayout();

    protected void initView() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(bindLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        initView();
    }

    public void showToast(String msg) {
        // A reply may come after the fragment has left its activity
        if (getContext() == null) {
            return;
        }
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showToastLong(String msg) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show();
    }

    public void showLoading() {
        showLoading(true);
    }

    /**
     * Does nothing once the fragment is detached, since the dialog needs the activity as its
     * context. animating only takes effect when the dialog is first built.
     */
    public void showLoading(boolean animating) {
        if (getActivity() == null) {
            return;
        }
        if (mLoadingDialog == null) {
            ProgressBar progressBar = new ProgressBar(getActivity());
            progressBar.setIndeterminate(animating);
            mLoadingDialog = new Dialog(getActivity());
            mLoadingDialog.setContentView(progressBar);
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.show();
    }

    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        // Cleared so that the next view's showLoading builds a dialog on whatever activity then
        // hosts the fragment.
        mLoadingDialog = null;
        super.onDestroyView();
        // Null if onViewCreated never ran.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
