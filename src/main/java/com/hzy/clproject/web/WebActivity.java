/*
 * Opens a url in a WebView under the shared toolbar screen. start passes the toolbar title and the
 * url as the "title" and "url" extras. Back steps through the page history before it leaves the
 * screen.
 */
package com.hzy.clproject.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hzy.clproject.R;
import com.hzy.clproject.base.BaseToolbarActivity;

/**
 * Shows a web page under a toolbar with its title.
 */
public class WebActivity extends BaseToolbarActivity {

    private WebView mWebView;

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // Starting an activity from a non-activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK, or the platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected String toolbarTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        super.initView();
        mWebView = findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // mWebView is set in initView, so this relies on initView having run before back is
        // pressed.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
