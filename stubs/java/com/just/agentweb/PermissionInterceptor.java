package com.just.agentweb;

/**
 * Stand-in for AgentWeb 4.0's PermissionInterceptor (not served by any registry here). The builder
 * calls of this app set none, so AgentWeb hands out null.
 */
public interface PermissionInterceptor {
}
