package com.just.agentweb;

/**
 * Stand-in for AgentWeb 4.0's WebLifeCycle (not served by any registry here).
 */
public interface WebLifeCycle {
    void onDestroy();
}
