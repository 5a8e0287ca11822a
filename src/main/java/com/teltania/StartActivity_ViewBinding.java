/*
 * Connects three views in StartActivity's layout to its startImg handler and releases them later.
 * Each id is looked up as required and given a debouncing click listener that calls startImg. Each
 * view is also kept in a binder field so unbind can detach its listener. No activity fields are
 * assigned. Unbind nulls the target first and throws if it is called again.
 */
package com.teltania;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private StartActivity target;

  private View startImgView;

  private View strClickRelayout2View;

  private View strClickRelayoutView;

  /**
   * Looks views up from the decor view, so the activity's layout must already be set.
   */
  @UiThread
  public StartActivity_ViewBinding(StartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, and the message names startImg as the method that needed the view.
    view = Utils.findRequiredView(source, R.id.start_img, "method 'startImg'");
    startImgView = view;
    // Debouncing means a quick double tap calls startImg only once, so login is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.str_click_relayout2, "method 'startImg'");
    strClickRelayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.str_click_relayout, "method 'startImg'");
    strClickRelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startImg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the view's reference to the activity held by the anonymous
    // listener.
    startImgView.setOnClickListener(null);
    startImgView = null;
    strClickRelayout2View.setOnClickListener(null);
    strClickRelayout2View = null;
    strClickRelayoutView.setOnClickListener(null);
    strClickRelayoutView = null;
  }
}
