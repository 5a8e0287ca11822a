package com.just.agentweb;

import android.webkit.WebView;

/**
 * Stand-in for AgentWeb 4.0's IAgentWebSettings (not served by any registry here).
 */
public interface IAgentWebSettings {
    IAgentWebSettings toSetting(WebView webView);
}
