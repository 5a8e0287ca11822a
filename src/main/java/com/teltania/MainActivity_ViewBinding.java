/*
 * Wires MainActivity's tab buttons and two container views to a layout tree, then undoes it. The
 * constructor looks up four required RadioButtons, a LinearLayout and a FrameLayout by id and
 * stores them in the activity's fields. It routes each radio button's clicks through a debouncing
 * listener to the activity's onViewClicked. The binder keeps its own references to the four
 * clickable views so unbind can detach their listeners. Unbind may run only once, because a second
 * call finds target null and throws.
 */
package com.teltania;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MainActivity target;

  /**
   * Held only so unbind can still reach this view's click listener after the activity's field has
   * been nulled.
   */
  private View mainTabbarRadio1View;

  private View mainTabbarRadio2View;

  private View mainTabbarRadio3View;

  private View mainTabbarRadio4View;

  /**
   * Uses the window's decor view as the lookup root, so every id must exist somewhere in the
   * activity's content tree when this runs.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent, naming the field or method from the
   * description string; castView fails likewise if the view is not a RadioButton.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The local view is reused for all four buttons, so it must be copied into the binder field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.main_tabbar_radio1, "field 'mainTabbarRadio1' and method 'onViewClicked'");
    target.mainTabbarRadio1 = Utils.castView(view, R.id.main_tabbar_radio1, "field 'mainTabbarRadio1'", RadioButton.class);
    mainTabbarRadio1View = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls onViewClicked once; the clicked view is passed on so the
    // activity can tell which tab fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tabbar_radio2, "field 'mainTabbarRadio2' and method 'onViewClicked'");
    target.mainTabbarRadio2 = Utils.castView(view, R.id.main_tabbar_radio2, "field 'mainTabbarRadio2'", RadioButton.class);
    mainTabbarRadio2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tabbar_radio3, "field 'mainTabbarRadio3' and method 'onViewClicked'");
    target.mainTabbarRadio3 = Utils.castView(view, R.id.main_tabbar_radio3, "field 'mainTabbarRadio3'", RadioButton.class);
    mainTabbarRadio3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tabbar_radio4, "field 'mainTabbarRadio4' and method 'onViewClicked'");
    target.mainTabbarRadio4 = Utils.castView(view, R.id.main_tabbar_radio4, "field 'mainTabbarRadio4'", RadioButton.class);
    mainTabbarRadio4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get no listener, so the binder keeps no reference of its own for them.
    target.actMainTwoLayout = Utils.findRequiredViewAsType(source, R.id.act_main_two_layout, "field 'actMainTwoLayout'", LinearLayout.class);
    target.mainTwoFlBody = Utils.findRequiredViewAsType(source, R.id.main_two_fl_body, "field 'mainTwoFlBody'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A null target means unbind already ran, and a repeated call fails here before it touches any
    // nulled field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared so the activity stops holding these views once bindings are
    // released.
    target.mainTabbarRadio1 = null;
    target.mainTabbarRadio2 = null;
    target.mainTabbarRadio3 = null;
    target.mainTabbarRadio4 = null;
    target.actMainTwoLayout = null;
    target.mainTwoFlBody = null;

    // Removing each listener drops the view's hold on the activity through the anonymous listener;
    // the binder then releases its own reference.
    mainTabbarRadio1View.setOnClickListener(null);
    mainTabbarRadio1View = null;
    mainTabbarRadio2View.setOnClickListener(null);
    mainTabbarRadio2View = null;
    mainTabbarRadio3View.setOnClickListener(null);
    mainTabbarRadio3View = null;
    mainTabbarRadio4View.setOnClickListener(null);
    mainTabbarRadio4View = null;
  }
}
