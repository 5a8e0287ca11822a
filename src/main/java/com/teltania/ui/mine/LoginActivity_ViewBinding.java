/*
 * Wires LoginActivity's views by id when created and clears them in unbind; ButterKnife.bind in
 * BaseActivity finds this class by its name. Each id is looked up under the source view, and a
 * missing one throws. Both click views are kept so that unbind can remove their listeners.
 */
package com.teltania.ui.mine;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltania.R;

/**
 * Binds the phone field of LoginActivity and routes the login button and agreement link to
 * onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginBtnView;

  private View loginXieyiTvView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no source given, the window's decor view is searched; it holds the layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with the given description if the id is absent or the view is
    // not an EditText.
    target.loginPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'loginPhoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
    loginBtnView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // handles its next message, so a quick double tap sends one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_xieyi_tv, "method 'onViewClicked'");
    loginXieyiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, so each binding may be unbound only once; BaseActivity does this
    // only in onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhoneEt = null;

    // Removing the listeners drops their references to the activity.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    loginXieyiTvView.setOnClickListener(null);
    loginXieyiTvView = null;
  }
}
