package com.hzy.clproject.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.hzy.clproject.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of every screen: puts bindLayout() in as the window content, then runs initData(),
 * initView() (which binds the views) and the status bar set-up, in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private static final int REQUEST_SELECT_PICTURE = 0x5E1;

    private Dialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not through this.setContentView: the toolbar bases override it to fill their content
        // frame, which only exists once this layout is in place.
        getDelegate().setContentView(bindLayout());
        initData();
        initView();
        if (isUseFullScreenMode()) {
            ImmersionBar.with(this).transparentStatusBar().init();
        } else {
            setStatusBar(getStatusBarColor(), false);
        }
    }

    protected abstract int bindLayout();

    protected void initData() {
    }

    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * True to draw the content under a transparent status bar.
     */
    protected boolean isUseFullScreenMode() {
        return false;
    }

    @ColorRes
    protected int getStatusBarColor() {
        return R.color.WHITE;
    }

    /**
     * @param color    the status bar colour resource
     * @param darkMode true on a dark colour, so the status bar icons are light
     */
    protected void setStatusBar(@ColorRes int color, boolean darkMode) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(color)
                .statusBarDarkFont(!darkMode)
                .init();
    }

    public Activity getBaseActivity() {
        return this;
    }

    protected String getActivityTag() {
        return getClass().getSimpleName();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToastLong(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    public void showLoading() {
        showLoading(true);
    }

    public void showLoading(boolean animating) {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            ProgressBar progressBar = new ProgressBar(this);
            progressBar.setIndeterminate(animating);
            mLoadingDialog = new Dialog(this);
            mLoadingDialog.setContentView(progressBar);
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.show();
    }

    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing() && !isDestroyed()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Opens the system picture picker; the choice comes back in onPictureSelected.
     */
    protected void selectPicture(int maxNum, boolean crop, int aspectX, int aspectY, int width, int height, int mimeType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxNum > 1);
        startActivityForResult(Intent.createChooser(intent, null), REQUEST_SELECT_PICTURE);
    }

    protected void onPictureSelected(List<LocalMedia> medias) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_PICTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            List<LocalMedia> medias = new ArrayList<>();
            File file = copyToCache(data.getData());
            if (file != null) {
                medias.add(new LocalMedia(file.getAbsolutePath()));
            }
            onPictureSelected(medias);
        }
    }

    // The picked content is copied to a file, since the callers upload it by path
    private File copyToCache(Uri uri) {
        String name = "picture_" + System.currentTimeMillis() + ".jpg";
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        File file = new File(getCacheDir(), name);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            showToast("图片读取失败");
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
