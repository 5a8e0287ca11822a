/*
 * Looks up the views of XieYiWebActivity's header and web container by resource id, stores them in
 * the activity's fields, and routes debounced clicks on the back layout to target.onViewClicked().
 * It is built once the activity's content is in place, and unbind() later nulls those fields and
 * detaches the listener. Each lookup is required, so a missing id fails at construction.
 */
package com.teltania.ui.loan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltania.R;

public class XieYiWebActivity_ViewBinding implements Unbinder {
  private XieYiWebActivity target;

  /**
   * Kept separately so unbind() can detach the click listener after the target reference is
   * cleared.
   */
  private View unifiedHeadBackLayoutView;

  @UiThread
  public XieYiWebActivity_ViewBinding(XieYiWebActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XieYiWebActivity_ViewBinding(final XieYiWebActivity target, View source) {
    this.target = target;

    View view;
    target.xieYiWebLayout = Utils.findRequiredViewAsType(source, R.id.xieyi_product_web_layout, "field 'xieYiWebLayout'", LinearLayout.class);
    // A single lookup serves both the field and the click handler, and the description names both
    // for the failure message.
    view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout' and method 'onViewClicked'");
    target.unifiedHeadBackLayout = Utils.castView(view, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout'", LinearLayout.class);
    unifiedHeadBackLayoutView = view;
    // The debouncing listener ignores rapid repeat taps, so onViewClicked() is not fired several
    // times for one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.unifiedHeadBackCloseTv = Utils.findRequiredViewAsType(source, R.id.unified_head_back_close_tv, "field 'unifiedHeadBackCloseTv'", TextView.class);
    target.unifiedHeadTitleTx = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'unifiedHeadTitleTx'", TextView.class);
    target.unifiedHeadTitleRightTv = Utils.findRequiredViewAsType(source, R.id.unified_head_title_right_tv, "field 'unifiedHeadTitleRightTv'", TextView.class);
    target.unifiedHeadTitleRightIv = Utils.findRequiredViewAsType(source, R.id.unified_head_title_right_iv, "field 'unifiedHeadTitleRightIv'", ImageView.class);
    target.unifiedHeadTitleRightRl = Utils.findRequiredViewAsType(source, R.id.unified_head_title_right_rl, "field 'unifiedHeadTitleRightRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XieYiWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind() call hits the check above and throws.
    this.target = null;

    target.xieYiWebLayout = null;
    target.unifiedHeadBackLayout = null;
    target.unifiedHeadBackCloseTv = null;
    target.unifiedHeadTitleTx = null;
    target.unifiedHeadTitleRightTv = null;
    target.unifiedHeadTitleRightIv = null;
    target.unifiedHeadTitleRightRl = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    unifiedHeadBackLayoutView.setOnClickListener(null);
    unifiedHeadBackLayoutView = null;
  }
}
