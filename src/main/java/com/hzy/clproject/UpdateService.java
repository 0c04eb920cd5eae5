/*
 * Downloads an APK in an IntentService and reports progress, failure and completion as local
 * broadcasts. Each start intent supplies a URL, a target file path and a force-update flag;
 * onHandleIntent copies these into fields and hands the URL to DownloadMgr. The listener writes
 * the finished stream to the target file. Private helpers then broadcast the
 * BROADCAST_APP_UPDATE_PROGRESS, _ERROR or _COMPLETE actions, each carrying the force flag. The
 * static start() builds the intent with the same extra keys.
 */
package com.hzy.clproject;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talrinex.common.http.DownloadMgr;
import com.talrinex.common.util.FileUtils;

import java.io.File;
import java.io.InputStream;

public class UpdateService extends IntentService {

    /**
     * Set per intent in onHandleIntent and read by the broadcast helpers; each new intent
     * overwrites them.
     */
    private String mUrl;
    private String mFilePath;
    private boolean mForceUpdate;

    /** 包含 下载文件的Url的Key */
    public static final String EXTRA_KEY_APK_URL = "EXTRA_KEY_APK_URL";
    /** 包含 APK文件本地路径的Key */
    public static final String EXTRA_KEY_FILE_PATH = "EXTRA_KEY_FILE_PATH";
    /** 是否是强制更新 */
    public static final String EXTRA_FLAG_FORCE_UPDATE = "EXTRA_FLAG_FORCE_UPDATE";
    /** 包含 下载进度的Key */
    public static final String EXTRA_KEY_UPDATE_PROGRESS = "EXTRA_KEY_UPDATE_PROGRESS";
    /** 包含 下载出错的信息的Key */
    public static final String EXTRA_KEY_ERROR_MESSAGE = "EXTRA_KEY_ERROR_MESSAGE";

    public static final String TAG = UpdateService.class.getSimpleName();

    public UpdateService() {
        // IntentService uses this name for its worker thread.
        super(TAG);
    }

    private File mFile;

    @Override
    protected void onHandleIntent(Intent intent) {
        mUrl = intent.getStringExtra(EXTRA_KEY_APK_URL);
        mFilePath = intent.getStringExtra(EXTRA_KEY_FILE_PATH);
        mForceUpdate = intent.getBooleanExtra(EXTRA_FLAG_FORCE_UPDATE, false);
        // EXTRA_KEY_FILE_PATH must be present, since File's constructor rejects a null path.
        mFile = new File(mFilePath);

        DownloadMgr.getInstance().startDownLoad(mUrl, new DownloadMgr.OnDownloadListener() {
            // Belongs to this listener, so a progress broadcast goes out only when the value
            // rises. For example, reports of 10, 10, 8, 15 broadcast 10 and 15.
            private int mProgress;

            @Override
            public void onStart() {
                // Resets the high-water mark and broadcasts 0, so receivers start from an empty
                // bar.
                mProgress = 0;
                updateProgress(0);
            }

            @Override
            public void onProgress(int progress) {
                if (mProgress < progress) {
                    mProgress = progress;
                    updateProgress(progress);
                }
            }

            @Override
            public void onFinish(InputStream inputStream) {
                // The stream is written to the path from the intent; a false result becomes an
                // error broadcast with the localized write_apk_error message.
                if (FileUtils.write2File(inputStream, mFile)) {
                    updateComplete();
                } else { // 写入本地失败
                    updateError(getString(R.string.write_apk_error));
                }
            }

            @Override
            public void onError(String error) {
                updateError(error);
            }
        });
    }

    /** 发送更新进度的广播 */
    private void updateProgress(int progress) {
        // The progress broadcast carries all three start extras plus the progress, while the error
        // and complete broadcasts carry fewer fields.
        Intent intent = new Intent("BROADCAST_APP_UPDATE_PROGRESS");
        intent.putExtra(EXTRA_KEY_APK_URL, mUrl);
        intent.putExtra(EXTRA_KEY_FILE_PATH, mFilePath);
        intent.putExtra(EXTRA_FLAG_FORCE_UPDATE, mForceUpdate);
        intent.putExtra(EXTRA_KEY_UPDATE_PROGRESS, progress);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /** 发送更新失败的广播 */
    private void updateError(String errorMsg) {
        // Carries only the message and the force flag; no URL or path.
        Intent intent = new Intent("BROADCAST_APP_UPDATE_ERROR");
        intent.putExtra(EXTRA_KEY_ERROR_MESSAGE, errorMsg);
        intent.putExtra(EXTRA_FLAG_FORCE_UPDATE, mForceUpdate);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /** 发送更新完毕的广播 */
    private void updateComplete() {
        // Carries the local path of the written APK and the force flag.
        Intent intent = new Intent("BROADCAST_APP_UPDATE_COMPLETE");
        intent.putExtra(EXTRA_KEY_FILE_PATH, mFilePath);
        intent.putExtra(EXTRA_FLAG_FORCE_UPDATE, mForceUpdate);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Puts the extras under the same keys that onHandleIntent reads, then starts the service.
     */
    public static void start(Context context, String url, String filePath, boolean forceUpdate) {
        Intent serviceIntent = new Intent(context, UpdateService.class);
        serviceIntent.putExtra(EXTRA_KEY_APK_URL, url);
        serviceIntent.putExtra(EXTRA_KEY_FILE_PATH, filePath);
        serviceIntent.putExtra(EXTRA_FLAG_FORCE_UPDATE, forceUpdate);
        context.startService(serviceIntent);
    }
}
