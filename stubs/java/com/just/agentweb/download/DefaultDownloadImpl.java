package com.just.agentweb.download;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.just.agentweb.PermissionInterceptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for AgentWeb 4.0's DefaultDownloadImpl (not served by any registry here): hands each
 * download of the page to the app's listener and, when the listener leaves it, fetches the file into
 * the app's download folder, reporting progress and the result on the main thread.
 */
public class DefaultDownloadImpl implements android.webkit.DownloadListener {
    private static final Executor DOWNLOADS = Executors.newSingleThreadExecutor();

    private final Activity mActivity;
    private final DownloadListener mListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private DefaultDownloadImpl(Activity activity, DownloadListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    /**
     * This stub ignores the WebView and the permission interceptor. It never asks for storage
     * permission and shows no download notification, whereas AgentWeb's downloader requests
     * permission and shows progress in the notification bar.
     */
    public static DefaultDownloadImpl create(Activity activity, WebView webView, DownloadListener listener,
            PermissionInterceptor permissionInterceptor) {
        return new DefaultDownloadImpl(activity, listener);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Extra extra = new Extra();
        if (mListener != null && mListener.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra)) {
            return;
        }
        File dir = mActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(dir != null ? dir : mActivity.getFilesDir(), URLUtil.guessFileName(url, contentDisposition, mimetype));
        DOWNLOADS.execute(() -> download(url, file, extra));
    }

    private void download(String url, File file, Extra extra) {
        long start = System.currentTimeMillis();
        Throwable failure = null;
        try {
            file.getParentFile().mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(extra.connectTimeOut);
            connection.setReadTimeout(extra.blockMaxTime);
            for (Map.Entry<String, String> header : extra.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            long length = connection.getContentLengthLong();
            long downloaded = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (System.currentTimeMillis() - start > extra.downloadTimeOut) {
                        throw new IOException("download timed out: " + url);
                    }
                    out.write(buffer, 0, n);
                    downloaded += n;
                    long done = downloaded;
                    mMainHandler.post(() -> {
                        if (mListener != null) {
                            mListener.onProgress(url, done, length, System.currentTimeMillis() - start);
                        }
                    });
                }
            }
        } catch (IOException e) {
            failure = e;
        }
        Throwable result = failure;
        mMainHandler.post(() -> {
            if (mListener != null) {
                mListener.onResult(result, result == null ? Uri.fromFile(file) : null, url, extra);
            }
        });
    }
}
