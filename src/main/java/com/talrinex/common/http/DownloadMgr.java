/*
 * Fetches a url with one shared OkHttpClient and gives the listener the response body as a stream
 * that counts bytes. startDownLoad runs the call synchronously. onFinish must use up the stream
 * before it returns, because try-with-resources closes the response right after. As the listener
 * reads, ProgressInputStream turns the byte count into a percentage and calls onProgress only when
 * the whole-number value changes.
 */
package com.talrinex.common.http;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a url on the calling thread (callers run it off the main thread), reporting progress
 * as the listener reads the body.
 */
public class DownloadMgr {

    /**
     * Together with the double check in getInstance, volatile keeps another thread from seeing a
     * half-built instance.
     */
    private static volatile DownloadMgr sInstance;

    private final OkHttpClient mClient;

    private DownloadMgr() {
        mClient = new OkHttpClient();
    }

    public static DownloadMgr getInstance() {
        if (sInstance == null) {
            synchronized (DownloadMgr.class) {
                if (sInstance == null) {
                    sInstance = new DownloadMgr();
                }
            }
        }
        return sInstance;
    }

    /**
     * Blocks until the download ends: onStart, then onFinish with the body stream (onProgress is
     * called while it is read), or onError.
     */
    public void startDownLoad(String url, OnDownloadListener listener) {
        listener.onStart();
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a malformed or non-http url.
            // That is reported through onError instead of escaping.
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            listener.onError("下载地址错误：" + url);
            return;
        }
        try (Response response = mClient.newCall(request).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body ends in onError with the status code, and
            // onFinish is not called.
            if (!response.isSuccessful() || body == null) {
                listener.onError("下载失败：" + response.code());
                return;
            }
            // contentLength is -1 when the server sends no length, and then no progress is ever
            // reported.
            long total = body.contentLength();
            listener.onFinish(new ProgressInputStream(body.byteStream(), total, listener));
        } catch (IOException e) {
            listener.onError("下载失败：" + e.getMessage());
        }
    }

    /** Reports the percentage read so far. */
    private static class ProgressInputStream extends FilterInputStream {

        private final long mTotal;
        private final OnDownloadListener mListener;
        private long mRead;
        private int mPercent = -1;

        ProgressInputStream(InputStream in, long total, OnDownloadListener listener) {
            super(in);
            mTotal = total;
            mListener = listener;
        }

        @Override
        public int read() throws IOException {
            // super.read returns -1 at the end of the stream. Only real bytes are counted.
            int b = super.read();
            if (b != -1) {
                onRead(1);
            }
            return b;
        }

        @Override
        public int read(byte[] buffer, int off, int len) throws IOException {
            int n = super.read(buffer, off, len);
            // n is -1 at the end of the stream, or 0 when len is 0. Both are skipped.
            if (n > 0) {
                onRead(n);
            }
            return n;
        }

        private void onRead(int n) {
            mRead += n;
            if (mTotal > 0) {
                // For example, 2500 of 10000 bytes gives 2500*100/10000 = 25. min caps the value
                // at 100 in case more bytes arrive than the declared length. Doing the math in
                // long keeps mRead*100 from overflowing.
                int percent = (int) Math.min(100, mRead * 100 / mTotal);
                // mPercent starts at -1, so the first read always reports, even 0. After that each
                // percent is sent once.
                if (percent != mPercent) {
                    mPercent = percent;
                    mListener.onProgress(percent);
                }
            }
        }
    }

    public interface OnDownloadListener {
        void onStart();

        /** Percentage 0..100. */
        void onProgress(int progress);

        /** The body stream; read it before returning. */
        void onFinish(InputStream inputStream);

        void onError(String error);
    }
}
