package com.just.agentweb;

/**
 * Stand-in for AgentWeb 4.0's WebViewClient (not served by any registry here): the page callbacks
 * that AgentWeb's own client passes on.
 */
public class WebViewClient extends android.webkit.WebViewClient {
}
