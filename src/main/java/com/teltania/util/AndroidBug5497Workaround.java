package com.teltania.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shrinks a screen's content to the part the soft keyboard leaves visible, which adjustResize does
 * not do for every window (Android issue 5497).
 */
public class AndroidBug5497Workaround {
    private final View mChildOfContent;
    private int mUsableHeightPrevious;

    public static void assistActivity(Activity activity) {
        // The instance stays alive through the layout listener it registers, so no reference needs
        // keeping.
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // setContentView must have run. The first child of android.R.id.content is the inflated
        // layout.
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect visible = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(visible);
        int usableHeightNow = visible.bottom - visible.top;
        // Relayout happens only when the visible height changes, so this listener's own
        // requestLayout does not loop.
        if (usableHeightNow != mUsableHeightPrevious) {
            // Example: a 1920 px root with 1100 px visible hides 820 px, more than 480, so the
            // content shrinks to 1100.
            int fullHeight = mChildOfContent.getRootView().getHeight();
            // More than a quarter of the screen hidden means the keyboard is up.
            boolean keyboardUp = fullHeight - usableHeightNow > fullHeight / 4;
            mChildOfContent.getLayoutParams().height = keyboardUp ? usableHeightNow : ViewGroup.LayoutParams.MATCH_PARENT;
            mChildOfContent.requestLayout();
            mUsableHeightPrevious = usableHeightNow;
        }
    }
}
