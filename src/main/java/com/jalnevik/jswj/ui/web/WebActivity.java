/*
 * Hosts a web page in a WebView and bridges it to the app. The start URL comes from the launching
 * Intent, with login parameters and app and channel details appended by buildFullUrl. Links the
 * page opens are checked by WebViewHandler: payment and other app schemes are handed to other
 * apps, while app-scheme links either run an in-page action in handleAppAction or go to
 * DeepLinkRouter. Actions that need a login record what they were waiting for in pendingUrl,
 * waitingForLogin and loginPending. The EventBus handler onAppLoginEvent finishes that work after
 * a login, and results reach the page through javascript: calls. Update checks and
 * customer-service lookups go through WebPresenter, which calls back showUpdateDialog and
 * openCustomerService.
 */
package com.jalnevik.jswj.ui.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.jalnevik.jswj.R;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.base.UpdateAppBean;
import com.jalnevik.jswj.bean.base.WebViewParamsBean;
import com.jalnevik.jswj.bean.user.WxKFBean;
import com.jalnevik.jswj.dialog.deposit.play.PlayDialog;
import com.jalnevik.jswj.utils.Base64Utils;
import com.jalnevik.jswj.utils.UpdateHelper;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import widget.TitleBarController;

import ezy.boost.update.UpdateAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import user.session.NameHolder;
import user.session.UserSession;

import util.Analytics;
import com.jalnevik.jswj.utils.AppUtils;
import util.BannerUtils;
import util.DecimalUtils;
import util.DeepLinkRouter;

public class WebActivity extends BaseActivity<WebPresenter> implements WebContract.WebViewApi {

    public ProgressBar progressBar;
    public WebView webView;
    public View nullLayout;
    /**
     * Set from the "title" extra; when that is empty, onReceivedTitle fills it with the first page
     * title it receives.
     */
    private String title;
    /**
     * Holds the start URL from buildFullUrl, then the URL of each page that finishes loading, so
     * reloadWithParams reloads the current page rather than the first one.
     */
    private String url;
    private TitleBarController titleBarController;
    /**
     * URL that handleUrlScheme saves for a link that needs login; onAppLoginEvent opens it once
     * waitingForLogin is set and a login arrives.
     */
    private String pendingUrl;
    /**
     * Set by the webLoginApp action, so a later login pushes fresh params into the page instead of
     * opening a URL.
     */
    private boolean loginPending = false;
    private boolean waitingForLogin = false;

    /**
     * Created on first use in openCustomerService and reused afterwards.
     */
    private IWXAPI wxApi;

    @Override
    public void initPresenter() {
        presenter = new WebPresenter();
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // Unregistering first keeps a repeated initViews from registering twice, which EventBus
        // rejects.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);

        BannerUtils.setImmersive(this);
        progressBar = findViewById(R.id.progressbar);
        webView = findViewById(R.id.webView);
        nullLayout = findViewById(R.id.layout_null);
        title = getIntent().getStringExtra("title");
        titleBarController = getTitleBar();
        // With showTitle false, nullLayout takes the title bar's place and is passed to
        // BannerUtils.setStatusBarHeight, and the title bar is hidden.
        if (!getIntent().getBooleanExtra("showTitle", true)) {
            nullLayout.setVisibility(View.VISIBLE);
            BannerUtils.setStatusBarHeight(this, nullLayout);
            titleBarController.setVisibility(View.GONE);

        } else {
            nullLayout.setVisibility(View.GONE);
            titleBarController.show();
            titleBarController.setTitle(true,!TextUtils.isEmpty(title) ? title : "");
        }
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // setMixedContentMode only exists from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        webView.setDownloadListener(new WebDownloadListener());
        webView.setWebViewClient(new WebViewHandler());
        webView.setWebChromeClient(new WebChromeHandler());

        // Nothing is loaded when the Intent carries no "url" extra, because buildFullUrl then
        // returns an empty string.
        if (!TextUtils.isEmpty(url = buildFullUrl())) {
            webView.loadUrl(url);
        }
    }

    private StringBuilder createUrlBuilder(){
        String baseUrl = getIntent().getStringExtra("url");
        StringBuilder builder = new StringBuilder();
        if (TextUtils.isEmpty(baseUrl))
            return builder;
        builder.append(baseUrl);
        if (baseUrl.contains("?"))
            builder.append("&");
        else
            builder.append("?");
        return builder;
    }

    private String buildFullUrl() {
        StringBuilder builder = createUrlBuilder();
        if (builder.length() <=0)
            return "";
        if (getIntent().getBooleanExtra("builderPar", true)) {
            if (App.getSession().isLogin()) {
                int page = getIntent().getIntExtra("page", 0);
                builder.append("ixscheme=0").append("&params=");
                // The params JSON is encrypted, Base64-encoded and then URI-encoded, so it fits
                // into one query value.
                String safeParams = Base64Utils.encode(Base64Utils.encrypt(buildParamsJson(page), ""), 0);
                builder.append(Uri.encode(safeParams));
            } else
                builder.append("ixscheme=0");
            String course = getIntent().getStringExtra("course");
            String orderNum = getIntent().getStringExtra("orderNum");
            if (!TextUtils.isEmpty(course)) {
                builder.append("&course=").append(course);
            }
            if (!TextUtils.isEmpty(orderNum)) {
                builder.append("&orderNum=").append(orderNum);
            }
            builder.append("&");
        }
        if (getIntent().getBooleanExtra("baseParams", true)) {
            builder.append("appVersion=").append(App.getInstance().getVersion())
                    .append("&appMarket=").append(App.getSession().channel)
                    .append("&appType=").append(App.getInstance().getChannelCode())
                    .append("&adSdkType=").append(App.getSession().getChannelType());
            if (getIntent().hasExtra("openOther"))
                builder.append("&openOther=").append(getIntent().getIntExtra("openOther", 1));
        }
        return builder.toString();
    }

    /**
     * Serialises the session token, user id, stored nickname and page number to JSON. The "page"
     * extra is used for the first load, and 0 for reloads and pushes.
     */
    private String buildParamsJson(int page) {
        WebViewParamsBean webViewParamsBean = new WebViewParamsBean();
        webViewParamsBean.token = App.getSession().token;
        webViewParamsBean.userId = App.getSession().userId;
        webViewParamsBean.name = Analytics.getString("user_key_nickname");
        webViewParamsBean.page = page;
        Gson gson = new Gson();
        return gson.toJson(webViewParamsBean);
    }

    @Override
    public void showUpdateDialog(UpdateAppBean updateAppBean) {
        UpdateHelper.init(this);
        // The dialog title is built from the current version and the offered versionNum. Whether
        // isUpdate equals 1 is passed on to UpdateAgent.offer.
        String message = TextUtils.isEmpty(updateAppBean.versionDetail) ? getString(R.string.up_version_content) : updateAppBean.versionDetail.replace("", "\n");
        String title = getString(R.string.up_current_version) + App.getInstance().getVersion() + getString(R.string.up_latest_vision) + updateAppBean.versionNum;
        UpdateAgent.getInstance().offer(this, updateAppBean.isUpdate == 1, title, message, AppUtils.getDownloadDir(), updateAppBean.versionNum,
                updateAppBean.url, updateAppBean.packageMd5);
    }

    /**
     * Routes the URI on the UI thread, because callers include code that already runs inside
     * posted Runnables and the login event handler.
     */
    private void openUri(Uri uri) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DeepLinkRouter.routeUri(WebActivity.this, uri, true);
            }
        });
    }

    /**
     * Clears cache and history, then reloads the current URL. Params are appended only when the
     * URL does not already contain "params", so repeated refreshes don't stack them.
     */
    private void reloadWithParams() {
        webView.clearCache(true);
        webView.clearHistory();
        if (!TextUtils.isEmpty(url) && !url.contains("params")) {
            String buildUrl = url + (url.contains("?") ? "&" : "?") + "params=" + Uri.encode(Base64Utils.encode(Base64Utils.encrypt(buildParamsJson(0), ""), 0));
            webView.loadUrl(buildUrl);
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * Reached for app-scheme links. A link handleAppAction does not consume clears any pending
     * state, then opens at once or, when the link asks for login, is kept in pendingUrl. If
     * checkLogin() returns false, it opens only when onAppLoginEvent later sees a login.
     */
    private void handleUrlScheme(String page, boolean isLogin, Uri uri) {
        final int ixScheme = DecimalUtils.parseIntOr(uri.getQueryParameter("ixScheme"), -1);
        if (handleAppAction(ixScheme, page, uri)) {
            resetPendingState();
            if (isLogin) {
                waitingForLogin = true;
                pendingUrl = uri.toString();
                if (checkLogin()) {
                    openUri(uri);
                }
            } else {
                openUri(uri);
            }
        }
    }

    // Returns true when the uri is not an in-app action and should be routed instead.
    public boolean handleAppAction(int ixScheme, final String page, final Uri uri) {
        // Only an ixScheme value of exactly 0 is treated as an in-page action; any other value,
        // including the -1 fallback, is routed.
        if (ixScheme != 0) {
            return true;
        }
        if (TextUtils.equals("webBack", page)) {
            finish();
        } else if (TextUtils.equals("webLoginApp", page)) {
            resetPendingState();
            loginPending = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (checkLogin()) {
                        pushParams();
                    }
                }
            });
        } else if (TextUtils.equals("", page)) {
            presenter.getWxKFInfo();
        } else if (TextUtils.equals("update", page)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    presenter.checkUpdate();
                }
            });
        } else if (TextUtils.equals("refreshUi", page)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    reloadWithParams();
                }
            });
        } else if (TextUtils.equals("gamePlay", page)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!checkLogin())
                        return;
                    boolean isGameCard = uri.getBooleanQueryParameter("card", false);
                    int gameCardFlag = isGameCard ? 4 : -1;
                    String gameId = uri.getQueryParameter("gameId");
                    String coin = uri.getQueryParameter("coin");
                    String giveCoin = uri.getQueryParameter("giveCoin");
                    int amountType = DecimalUtils.parseIntOr(uri.getQueryParameter("amountType"), 0);
                    String price = uri.getQueryParameter("price");
                    String discount = uri.getQueryParameter("discount");
                    String discountCoin = uri.getQueryParameter("discountCoin");
                    int payType = DecimalUtils.parseIntOr(uri.getQueryParameter("payType"), 1);
                    String coinUiType = uri.getQueryParameter("");
                    if (!TextUtils.isEmpty(gameId)
                            && !TextUtils.isEmpty(price))
                        new PlayDialog(WebActivity.this, true, gameCardFlag, payType, "").submitPayRequestWithSign(gameId, coin, giveCoin, amountType, price,
                                discount, discountCoin, coinUiType);
                }
            });
        } else
            return true;
        return false;
    }

    @Override
    public synchronized void openCustomerService(WxKFBean bean) {
        if (wxApi == null)
            wxApi = WXAPIFactory.createWXAPI(this, App.getInstance().getWechatAppId());
        // The WeChat request is sent only when the installed app reports an API level at or above
        // this threshold; otherwise nothing happens.
        if (wxApi.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = bean.onlineKey;
            req.url = bean.website;
            wxApi.sendReq(req);
        }
    }

    /**
     * Clears both login-wait flags and the saved URL, so that only the most recent action waits
     * for login.
     */
    private void resetPendingState() {
        waitingForLogin = loginPending = false;
        pendingUrl = "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        try {
            if (webView != null) {
                webView.clearHistory();
                webView.clearCache(true);
                webView.destroy();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Calls the page's getParams function with the same encrypted, encoded params used in the URL,
     * on the UI thread and only while the WebView exists.
     */
    private void pushParams() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.loadUrl("javascript:getParams('" + Uri.encode(Base64Utils.encode(Base64Utils.encrypt(buildParamsJson(0), ""), 0)) + "')");
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppLoginEvent(UserSession userSession) {
        if (userSession.loginStatus == 1) {
            if (waitingForLogin) {
                if (!TextUtils.isEmpty(pendingUrl)) {
                    openUri(Uri.parse(pendingUrl));
                }
            } else if (loginPending)
                pushParams();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayDismissEvent(final NameHolder nameHolder) {
        if (!TextUtils.isEmpty(nameHolder.name)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (webView != null)
                            webView.loadUrl("javascript:getPlatformOrder('" + Uri.encode(nameHolder.name) + "')");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public class WebViewHandler extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (progressBar != null)
                progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            WebActivity.this.url = url;
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                Uri uri = !TextUtils.isEmpty(url) ? Uri.parse(url) : null;
                if (uri != null && !TextUtils.isEmpty(uri.getScheme())) {
                    if (uri.getScheme().contains("") || uri.getScheme().contains("alipay") || uri.getScheme().contains("weixin")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        WebActivity.this.startActivity(intent);
                        return true;
                    } else if (uri.getScheme().contains("ddBox") || uri.getScheme().contains("")) {
                        // The "login" query flag and the last path segment choose between an
                        // in-page action and a route that waits for login.
                        boolean isLogin = uri.getBooleanQueryParameter("login", false);
                        String page = uri.getLastPathSegment();
                        handleUrlScheme(page, isLogin, uri);
                        return true;
                    }
                }
            } catch (Exception e) {
                return false;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri favUri = request.getUrl();
            try {
                if (favUri != null && !TextUtils.isEmpty(favUri.getScheme())) {
                    if (favUri.getScheme().contains("") || favUri.getScheme().contains("alipay") || favUri.getScheme().contains("weixin")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, favUri);
                        WebActivity.this.startActivity(intent);
                        return true;
                    } else if (favUri.getScheme().contains("ddBox") || favUri.getScheme().contains("")) {
                        boolean isLogin = favUri.getBooleanQueryParameter("login", false);
                        String page = favUri.getLastPathSegment();
                        handleUrlScheme(page, isLogin, favUri);
                        return true;
                    }
                }
            } catch (Exception e) {
                return false;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    public class WebChromeHandler extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressBar != null)
                progressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String siteTitle) {
            super.onReceivedTitle(view, siteTitle);
            if (titleBarController == null)
                return;
            if (!TextUtils.isEmpty(title)) {
                titleBarController.setTitle(true, title);
            } else {
                title = siteTitle;
                titleBarController.setTitle(true, title);
            }
        }
    }

    public class WebDownloadListener implements DownloadListener {

        private WebDownloadListener() {
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
