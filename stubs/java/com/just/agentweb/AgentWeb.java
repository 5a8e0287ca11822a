package com.just.agentweb;

import android.app.Activity;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.just.agentweb.download.DefaultDownloadImpl;

/**
 * Stand-in for AgentWeb 4.0 (not served by any registry here). Its builder calls gather the parent,
 * clients and settings; createAgentWeb puts a WebView with an indicator and an error view in the
 * parent, ready applies the settings and the downloader, go loads the URL.
 */
public class AgentWeb implements WebCreator, WebLifeCycle {
    public enum SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    private final Activity mActivity;
    private ViewGroup mParent;
    private ViewGroup.LayoutParams mLayoutParams;
    private int mIndicatorColor;
    private int mIndicatorHeightDp;
    private IAgentWebSettings mSettings;
    private android.webkit.WebViewClient mWebViewClient;
    private android.webkit.WebChromeClient mWebChromeClient;
    private SecurityType mSecurityType = SecurityType.DEFAULT_CHECK;
    private int mErrorLayout;
    private int mReloadId;
    private DefaultWebClient.OpenOtherPageWays mOpenOtherPageWays;
    private boolean mInterceptUnknownUrl;
    private FrameLayout mFrame;
    private WebView mWebView;

    private AgentWeb(Activity activity) {
        mActivity = activity;
    }

    public static AgentWeb with(Activity activity) {
        return new AgentWeb(activity);
    }

    public AgentWeb setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
        mParent = parent;
        mLayoutParams = layoutParams;
        return this;
    }

    /** @param color the indicator's colour, -1 for the default one */
    public AgentWeb useDefaultIndicator(int color, int heightDp) {
        mIndicatorColor = color == -1 ? Color.parseColor("#1aad19") : color;
        mIndicatorHeightDp = heightDp;
        return this;
    }

    public AgentWeb setAgentWebWebSettings(IAgentWebSettings settings) {
        mSettings = settings;
        return this;
    }

    public AgentWeb setWebViewClient(android.webkit.WebViewClient webViewClient) {
        mWebViewClient = webViewClient;
        return this;
    }

    public AgentWeb setWebChromeClient(android.webkit.WebChromeClient webChromeClient) {
        mWebChromeClient = webChromeClient;
        return this;
    }

    public AgentWeb setSecurityType(SecurityType securityType) {
        mSecurityType = securityType;
        return this;
    }

    /** @param reloadId the view that reloads the page, -1 for the whole error view */
    public AgentWeb setMainFrameErrorView(int layoutRes, int reloadId) {
        mErrorLayout = layoutRes;
        mReloadId = reloadId;
        return this;
    }

    public AgentWeb setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
        mOpenOtherPageWays = openOtherPageWays;
        return this;
    }

    public AgentWeb interceptUnkownUrl() {
        mInterceptUnknownUrl = true;
        return this;
    }

    public AgentWeb createAgentWeb() {
        mFrame = new FrameLayout(mActivity);
        mWebView = new WebView(mActivity);
        mFrame.addView(mWebView, -1, -1);
        // The indicator here is a plain coloured bar that is only shown or hidden. AgentWeb's
        // indicator follows the page's load progress.
        View indicator = new View(mActivity);
        indicator.setBackgroundColor(mIndicatorColor);
        indicator.setVisibility(View.GONE);
        mFrame.addView(indicator, -1, (int) (mIndicatorHeightDp * mActivity.getResources().getDisplayMetrics().density));
        View errorView = LayoutInflater.from(mActivity).inflate(mErrorLayout, mFrame, false);
        errorView.setVisibility(View.GONE);
        (mReloadId == -1 ? errorView : errorView.findViewById(mReloadId)).setOnClickListener(v -> mWebView.reload());
        mFrame.addView(errorView);
        mParent.addView(mFrame, mLayoutParams);
        mWebView.setWebViewClient(new DefaultWebClient(mWebViewClient, indicator, errorView, mInterceptUnknownUrl, mOpenOtherPageWays));
        mWebView.setWebChromeClient(mWebChromeClient);
        // This stub ties file access to the security type. In AgentWeb, STRICT_CHECK instead
        // governs the checks on the page's JavaScript interfaces.
        mWebView.getSettings().setAllowFileAccess(mSecurityType != SecurityType.STRICT_CHECK);
        return this;
    }

    public AgentWeb ready() {
        AbsAgentWebSettings settings = mSettings instanceof AbsAgentWebSettings ? (AbsAgentWebSettings) mSettings : new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }
        };
        settings.toSetting(mWebView);
        settings.bindAgentWebSupport(this);
        settings.setDownloader(mWebView, DefaultDownloadImpl.create(mActivity, mWebView, null, getPermissionInterceptor()));
        return this;
    }

    public AgentWeb go(String url) {
        mWebView.loadUrl(url);
        return this;
    }

    public WebCreator getWebCreator() {
        return this;
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }

    public WebLifeCycle getWebLifeCycle() {
        return this;
    }

    @Override
    public void onDestroy() {
        mWebView.stopLoading();
        mParent.removeView(mFrame);
        mWebView.destroy();
    }

    /** No interceptor is set through these builder calls. */
    public PermissionInterceptor getPermissionInterceptor() {
        return null;
    }

    /** Goes back inside the page on the back key while the page has somewhere to go back to. */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public void clearWebCache() {
        mWebView.clearCache(true);
    }
}
