/*
 * Shows the event rules as a web page inside a centred dialog. onCreate sizes the window,
 * configures and loads the WebView, and wires the close button. TipWebViewClient toggles the
 * progress bar and intercepts some URL schemes: it sends three app schemes out as view intents and
 * routes ddBox links through handleUri into handleIxScheme. dismiss always runs onDestroy, which
 * destroys the WebView, so the loaded page does not outlive a dismissal.
 */
package com.jalnevik.jswj.dialog.tz.tip;

import android.annotation.TargetApi;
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

import app.config.AppConstants;

import mvp.BaseDialog;

import util.DecimalUtils;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;

public class TzTipDialog extends BaseDialog {
    public WebView webView;
    public ProgressBar progressBar;

    private String tipUrl;
    private boolean loadFailed = false;
    private boolean hasTitle = false;


    public TzTipDialog(@NonNull BaseActivity context) {
        super(context, R.style.center_dialogFull);
    }

    @Override
    public void onSetupDone() {

    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * Reads the ixScheme query parameter with -1 passed as the fallback; -1 matches no case in
     * handleIxScheme, which then returns true without acting.
     */
    private void handleUri(String command, boolean isKeepLocalAnim, Uri uri) {
        int ixScheme = DecimalUtils.parseIntOr(uri.getQueryParameter("ixScheme"), -1);
        handleIxScheme(ixScheme, command, uri);
    }

    public void showDialog() {
        if (!isShowing()) show();
    }

    /**
     * Static entry used by the web client, so both URL overloads share one path into handleUri.
     */
    public static void handleDeepLink(TzTipDialog page, String cmd, boolean isKeepLocalAnim, Uri uri) {
        page.handleUri(cmd, isKeepLocalAnim, uri);
    }

    public class TipChromeClient extends WebChromeClient {

        /**
         * Mirrors the page's load progress, 0 to 100, onto the bar; the null check covers a layout
         * without a progressbar view.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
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
     * Keeps the progress bar visible only between page start and page finish, and decides which
     * navigations the WebView handles itself.
     */
    public class TipWebViewClient extends WebViewClient {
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


        /**
         * Cancels the load on any certificate error, so the WebView never shows a page whose
         * certificate failed to verify.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        /**
         * Used on API 24 and later. The String overload below carries the same rules for older
         * devices, so a change to one must be made in both.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = null;
            // A request with no URL or an empty one leaves uri null and falls through to the
            // default handling.
            if (request.getUrl() != null && !TextUtils.isEmpty(request.getUrl().toString())) {
                uri = request.getUrl();
            }
            try {
                // Scheme matching uses contains, so any scheme holding one of these substrings
                // matches. Returning true stops the WebView from loading the link itself.
                if (uri != null && !TextUtils.isEmpty(uri.getScheme())) {
                    if (uri.getScheme().contains("mqqapi") || uri.getScheme().contains("alipay")
                            || uri.getScheme().contains("weixin")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startExternalIntent(intent);
                        return true;
                    } else if (uri.getScheme().contains("ddBox") || uri.getScheme().contains("ddbox")) {
                        boolean loginInWeb = uri.getBooleanQueryParameter("login", false);
                        String cmd = uri.getLastPathSegment();
                        handleDeepLink(TzTipDialog.this, cmd, loginInWeb, uri);
                        return true;
                    }


                }

            } catch (Exception e) {
                // Any exception while routing returns false, letting the WebView load the URL as
                // normal.
                return false;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        /**
         * Older-API path: the URL arrives as a string and is parsed into a Uri before the same
         * scheme checks.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                Uri uri = null;
                if (!TextUtils.isEmpty(url)) {
                    uri = Uri.parse(url);
                }

                if (uri != null && !TextUtils.isEmpty(uri.getScheme())) {
                    if (uri.getScheme().contains("mqqapi") || uri.getScheme().contains("alipay")
                            || uri.getScheme().contains("weixin")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startExternalIntent(intent);
                        return true;
                    } else if (uri.getScheme().contains("ddBox") || uri.getScheme().contains("ddbox")) {
                        boolean loginInWeb = uri.getBooleanQueryParameter("login", false);
                        String cmd = uri.getLastPathSegment();
                        handleDeepLink(TzTipDialog.this, cmd, loginInWeb, uri);
                        return true;
                    }


                }

            } catch (Exception e) {
                return false;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

    }

    /**
     * Only ixScheme 0 with the command webBack has an effect: it dismisses the dialog and returns
     * false. Every other combination returns true without acting.
     */
    public boolean handleIxScheme(int ixScheme, String command, Uri uri) {
        switch (ixScheme) {
            case 0: {
                if (TextUtils.equals("webBack", command)) {
                    dismiss();

                    return false;
                }
                break;

            }
        }

        return true;
    }


    /**
     * Tears the WebView down on every dismissal, whether it comes from the close button or from a
     * webBack link.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tz_tip);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is fixed. In portrait the height is also fixed, and in landscape it fills the
        // screen height.
        params.width = getDimenPixels(R.dimen.dimen_350dp);
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.height = getDimenPixels(R.dimen.dimen_500dp);
        } else {
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        progressBar = findViewById(R.id.progressbar);
        webView = findViewById(R.id.webView);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Blocks HTTP subresources on HTTPS pages. The setting exists from API 21, so older
        // devices keep the WebView default.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        settings.setAllowFileAccess(true);
        // Always fetches from the network rather than the cache, so the rules page reflects the
        // server copy on each open.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        settings.setDatabaseEnabled(true);
        webView.setWebViewClient(new TipWebViewClient());
        webView.setWebChromeClient(new TipChromeClient());
        // Loading starts here, after both clients are attached, so the first onPageStarted already
        // reaches TipWebViewClient.
        webView.loadUrl(AppConstants.rule3Url);

        findViewById(R.id.day_close).setOnClickListener(v -> onCloseClicked(v));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears history and cache before destroying the WebView; any exception during teardown is
        // swallowed so dismiss still completes.
        try {
            if (webView != null) {
                webView.clearHistory();
                webView.clearCache(true);
                webView.destroy();
            }
        } catch (Exception e) {
        }
    }
}
