package com.teltania.rx;

import android.app.ProgressDialog;
import android.content.Context;

import com.teltania.util.NetWorkUtils;

import rx.Subscriber;

/**
 * Shows a progress dialog with the given message while the request runs (when asked to) and hands
 * the answer to _onNext, or a readable message to _onError.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {
    private final Context mContext;
    private final String mMessage;
    private final boolean mShowDialog;
    private ProgressDialog mDialog;

    public RxSubscriber(Context context, String message, boolean showDialog) {
        mContext = context;
        mMessage = message;
        mShowDialog = showDialog;
    }

    @Override
    public void onStart() {
        if (mShowDialog) {
            // Indeterminate and cancelable. Cancelling only closes the dialog; the request goes
            // on.
            mDialog = ProgressDialog.show(mContext, null, mMessage, true, true);
        }
    }

    @Override
    public void onCompleted() {
        // onCompleted follows onNext, so the dialog closes after the answer is handled.
        dismissDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        // Offline, every error shows the fixed offline text. Online, a null message shows as
        // "null".
        _onError(NetWorkUtils.isNetConnected(mContext) ? String.valueOf(e.getMessage()) : "网络不可用");
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    private void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
