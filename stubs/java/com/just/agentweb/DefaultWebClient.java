package com.just.agentweb;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * Stand-in for AgentWeb 4.0's DefaultWebClient (not served by any registry here): shows the
 * indicator while a page loads and the error view when the main page fails, keeps links of other
 * apps' schemes out of the page, and passes every call on to the app's client.
 */
public class DefaultWebClient extends android.webkit.WebViewClient {
    public enum OpenOtherPageWays { DISALLOW }

    private final android.webkit.WebViewClient mDelegate;
    private final View mIndicator;
    private final View mErrorView;
    private final boolean mInterceptUnknownUrl;
    private final OpenOtherPageWays mOpenOtherPageWays;

    DefaultWebClient(android.webkit.WebViewClient delegate, View indicator, View errorView,
                     boolean interceptUnknownUrl, OpenOtherPageWays openOtherPageWays) {
        mDelegate = delegate == null ? new android.webkit.WebViewClient() : delegate;
        mIndicator = indicator;
        mErrorView = errorView;
        mInterceptUnknownUrl = interceptUnknownUrl;
        mOpenOtherPageWays = openOtherPageWays;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!URLUtil.isNetworkUrl(url) && (mInterceptUnknownUrl || mOpenOtherPageWays == OpenOtherPageWays.DISALLOW)) {
            return true;
        }
        return mDelegate.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mIndicator.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
        mDelegate.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        mIndicator.setVisibility(View.GONE);
        mDelegate.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            mErrorView.setVisibility(View.VISIBLE);
        }
        mDelegate.onReceivedError(view, request, error);
    }
}
