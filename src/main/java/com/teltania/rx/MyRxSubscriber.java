package com.teltania.rx;

import android.content.Context;

/**
 * The same subscriber as RxSubscriber, under the name the product page uses.
 */
public abstract class MyRxSubscriber<T> extends RxSubscriber<T> {
    /**
     * Adds nothing: the dialog and error handling all come from RxSubscriber.
     */
    public MyRxSubscriber(Context context, String message, boolean showDialog) {
        super(context, message, showDialog);
    }
}
