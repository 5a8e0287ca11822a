package com.just.agentweb.download;

import android.net.Uri;

/**
 * Stand-in for AgentWeb 4.0's download listener (not served by any registry here): told when the
 * page starts a download, as it goes on, and when it ends.
 */
public abstract class DownloadListener {
    /** @return true when the app handles the download itself, false to let AgentWeb fetch it */
    public abstract boolean onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra);

    public void onProgress(String url, long downloaded, long length, long usedTime) {
    }

    /** The answer is not used: this stand-in leaves the file where it is. */
    public abstract boolean onResult(Throwable throwable, Uri path, String url, Extra extra);
}
