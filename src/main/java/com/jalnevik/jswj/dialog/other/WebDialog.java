/*
 * Hosts a WebView in a dialog for rule pages and arbitrary URLs, appending the app's channel code
 * as an appType query parameter to each load. The constructor's type picks a bottom-sheet or a
 * centred style, and onCreate sizes the window by orientation, configures the WebView and
 * registers the dialog as an observer of the activity's lifecycle. PageClient intercepts
 * navigation: it hands some external app schemes to an intent and parses in-app bridge links into
 * a command that can close the dialog. dismiss, whether called directly or on activity
 * destruction, unregisters the observer and destroys the WebView.
 */
package com.jalnevik.jswj.dialog.other;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.config.AppConstants;

import util.DecimalUtils;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.utils.AppUtils;

import mvp.BaseDialog;

public class WebDialog extends BaseDialog implements LifecycleObserver {

    public ProgressBar progressBar;
    public WebView webView;
    /**
     * 0 selects the bottom-sheet style and any other value the centred style; only 1 gets the
     * fixed portrait size and the transparent background.
     */
    private int mode = 0;

    public WebDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.bottom_theme);
    }

    public WebDialog(@NonNull BaseActivity activity, int type) {
        super(activity, type == 0 ? R.style.bottom_theme : R.style.center_dialog);
        mode = type;
    }

    /**
     * Adds "&" when the URL already contains "?", and "?" otherwise; e.g. "a?x=1" becomes
     * "a?x=1&appType=" plus the channel code, and "a" becomes "a?appType=" plus the code.
     */
    public String appendAppType(String url) {
        return url + (url.contains("?") ? "&" : "?") + "appType=" + App.getInstance().getChannelCode();
    }

    /**
     * show() runs first because onCreate, triggered on first display, creates webView. Code 10
     * loads the rule URL with suffix "8", code 9 with "6", and any other code with "1".
     */
    public void loadPageByCode(int code) {
        show();
        if (code == 10) {
            webView.loadUrl(appendAppType(AppConstants.ruleUrl + "8"));
        } else if (code == 9) {
            webView.loadUrl(appendAppType(AppConstants.ruleUrl + "6"));
        } else {
            webView.loadUrl(appendAppType(AppConstants.ruleUrl + "1"));
        }
    }

    /**
     * Code 6 loads the rule URL with suffix "4"; any other code loads it with "7".
     */
    public void loadAltPage(int code) {
        show();
        if (code == 6) {
            webView.loadUrl(appendAppType(AppConstants.ruleUrl + "4"));
        } else {
            webView.loadUrl(appendAppType(AppConstants.ruleUrl + "7"));
        }
    }

    public void loadUrl(String url) {
        show();
        webView.loadUrl(appendAppType(url));
    }

    @Override
    public void onSetup() {

    }

    @Override
    public void dismiss() {
        // Each dismissal also removes the lifecycle observer and tears down the WebView through
        // onDestroy.
        super.dismiss();
        onDestroy();
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        // Closes a still-visible dialog when the activity is destroyed, which also runs the
        // cleanup in onDestroy.
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_web);

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int orientation = activity.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (mode == 1) {
                params.width = getDimensionPixel(R.dimen.dimen_300dp);
                params.height = getDimensionPixel(R.dimen.dimen_510dp);
                params.gravity = Gravity.CENTER;
            } else {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // The bottom-sheet height is 70% of the screen width, truncated by the int cast;
                // e.g. a 1080px width gives 756px.
                params.height = (int) (AppUtils.getScreenWidth(activity) * 0.7);
                params.gravity = Gravity.BOTTOM;
            }
        } else {
            // In landscape the window spans the screen width and the full height, anchored to the
            // end edge, whatever the mode.
            params.width = AppUtils.getScreenWidth(activity);
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.END;
        }
        window.setAttributes(params);

        // Registering makes onActivityDestroy fire on ON_DESTROY; onDestroy removes the observer
        // again.
        activity.getLifecycle().addObserver(this);
        progressBar = findViewById(R.id.progressbar);
        webView = findViewById(R.id.webView);
        if (mode == 1) {
            webView.setBackgroundColor(getColorValue(R.color.transparent));
        }

        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, HTTP resources inside HTTPS pages are refused; older versions
            // skip this call.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSetting.setAllowFileAccess(true);//设置WebView允许访问文件数据
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存
        webSetting.setDomStorageEnabled(true);
        webSetting.setUseWideViewPort(true);//将图片调整到适合WebView的大小，并且随着webview大小的变化而自适应
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 设置WebView布局算法为单列布局
        webSetting.setLoadWithOverviewMode(true);//设置WebView使用当前浏览器宽度布局算法（也就是说会自动对网页宽度做调整，比如一个看起来很不好看的网页端内容放到手机WebView是客户端同样的布局）
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setDatabaseEnabled(true);
        // PageClient toggles the progress bar, cancels loads with SSL errors and intercepts URLs;
        // ProgressChromeClient feeds it the load percentage.
        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new ProgressChromeClient());
    }

    /**
     * Only command 0 with from equal to "webBack" has an effect: it closes the dialog and returns
     * false. Every other combination returns true and does nothing.
     */
    public boolean handleBridgeCommand(int command, String from, Uri url) {
        if (command != 0) {
            return true;
        }
        if (TextUtils.equals("webBack", from)) {
            dismiss();
            return false;
        }
        return true;
    }

    public class PageClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load instead of proceeding.
            handler.cancel();
        }

        /**
         * Same routing as the String overload below, applied to the Uri parsed from the view's
         * current URL.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri url = !TextUtils.isEmpty(view.getUrl()) ? Uri.parse(view.getUrl()) : null;
            try {
                if (url != null && !TextUtils.isEmpty(url.getScheme())) {
                    if (url.getScheme().contains("mqqapi") || (url.getScheme().contains("alipay") || url.getScheme().contains("weixin"))) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, url);
                        launchIntent(intent);
                        return true;
                    } else if (url.getScheme().contains("ddBox") || url.getScheme().contains("ddbox")) {
                        boolean login = url.getBooleanQueryParameter("login", false);
                        String from = url.getLastPathSegment();
                        handleScheme(from, login, url);
                        return true;
                    }
                }
            } catch (Exception e) {
                return false;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        /**
         * Schemes containing mqqapi, alipay or weixin open through an ACTION_VIEW intent, and
         * ddBox or ddbox links go to handleScheme. Both return true, so the WebView does not load
         * them itself. Any exception returns false, and the WebView then loads the URL normally.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                Uri uri = (!TextUtils.isEmpty(url)) ? Uri.parse(url) : null;
                if (uri != null && !TextUtils.isEmpty(uri.getScheme())) {
                    if (uri.getScheme().contains("mqqapi") || (uri.getScheme().contains("alipay") || uri.getScheme().contains("weixin"))) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        launchIntent(intent);
                        return true;
                    } else if (uri.getScheme().contains("ddBox") || uri.getScheme().contains("ddbox")) {
                        boolean login = uri.getBooleanQueryParameter("login", false);
                        String from = uri.getLastPathSegment();
                        handleScheme(from, login, uri);
                        return true;
                    }
                }
            } catch (Exception e) {
                return false;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100 and is passed straight to the bar.
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

        }
    }

    /**
     * from is the link's last path segment and ixScheme its command, with -1 given as the
     * fallback. E.g. a ddbox link ending in "/webBack?ixScheme=0" closes the dialog, while a
     * command of -1, like any non-zero one, does nothing in handleBridgeCommand.
     */
    private void handleScheme(String from, boolean login, Uri url) {
        // 解析跳转指令
        int ixScheme = DecimalUtils.parseIntOr(url.getQueryParameter("ixScheme"), -1);
        handleBridgeCommand(ixScheme, from, url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activity != null) {
            activity.getLifecycle().removeObserver(this);
        }
        try {
            if (webView != null) {
                // Clears the history and the cache, where true includes disk files, before
                // destroying. webView is null if the dialog was never created, and errors are only
                // logged.
                webView.clearHistory();
                webView.clearCache(true);
                webView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
