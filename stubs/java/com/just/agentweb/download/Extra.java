package com.just.agentweb.download;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AgentWeb 4.0's download Extra (not served by any registry here): the timeouts and
 * headers of one download. The stand-in fetches each file whole, one after another, on any network,
 * reports progress to the listener only and leaves the file for the app to open, so the other
 * options change nothing.
 */
public class Extra {
    int connectTimeOut = 10000;
    int blockMaxTime = 60000;
    long downloadTimeOut = Long.MAX_VALUE;
    final Map<String, String> headers = new HashMap<>();

    public Extra setConnectTimeOut(int connectTimeOut) {
        this.connectTimeOut = connectTimeOut;
        return this;
    }

    public Extra setBlockMaxTime(int blockMaxTime) {
        this.blockMaxTime = blockMaxTime;
        return this;
    }

    public Extra setDownloadTimeOut(long downloadTimeOut) {
        this.downloadTimeOut = downloadTimeOut;
        return this;
    }

    public Extra addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public Extra setBreakPointDownload(boolean breakPointDownload) {
        return this;
    }

    public Extra setParallelDownload(boolean parallelDownload) {
        return this;
    }

    public Extra setEnableIndicator(boolean enableIndicator) {
        return this;
    }

    public Extra setAutoOpen(boolean autoOpen) {
        return this;
    }

    public Extra setForceDownload(boolean forceDownload) {
        return this;
    }
}
