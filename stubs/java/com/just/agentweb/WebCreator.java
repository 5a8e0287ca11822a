package com.just.agentweb;

import android.webkit.WebView;

/**
 * Stand-in for AgentWeb 4.0's WebCreator (not served by any registry here): hands out the WebView.
 */
public interface WebCreator {
    WebView getWebView();
}
