/*
 * Gives every screen one start-up order and a way to end RxJava streams when the screen goes.
 * onCreate inflates the layout, binds the views and sets mContext before the subclass hooks run.
 * onDestroy signals mDestroyed, which ends each stream wrapped by bindToLife, and then unbinds the
 * views.
 */
package com.teltania.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Screen base: sets the layout, binds the views, then runs initInjector, initView and initData.
 */
public abstract class BaseActivity extends Activity {
    protected Context mContext;
    private Unbinder mUnbinder;
    /**
     * Emits once, in onDestroy, and takeUntil unsubscribes every wrapped stream at that emission.
     * A PublishSubject does not replay, so a stream subscribed after it is not cut.
     */
    private final PublishSubject<Object> mDestroyed = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        // mContext must be set before the hooks run, since MainActivity's initView already uses it
        // to build views.
        mContext = this;
        initInjector();
        initView();
        initData();
    }

    protected abstract void initInjector();

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Ends the stream when this screen is destroyed, so no answer reaches a closed screen.
     */
    public <T> Observable.Transformer<T, T> bindToLife() {
        return observable -> observable.takeUntil(mDestroyed);
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    public void closeActivity(Activity activity) {
        activity.finish();
    }

    @Override
    protected void onDestroy() {
        // Streams are cut before the views are unbound, so no late answer touches views that
        // ButterKnife has just set to null.
        mDestroyed.onNext(null);
        mUnbinder.unbind();
        super.onDestroy();
    }
}
