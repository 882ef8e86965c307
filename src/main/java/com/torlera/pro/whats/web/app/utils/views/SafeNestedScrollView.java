package com.torlera.pro.whats.web.app.utils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * The home screen's scroll view. A focused child that is gone or detached no longer makes it
 * scroll or throw: it does not scroll to a child that is not laid out in it.
 */
public class SafeNestedScrollView extends NestedScrollView {

    public SafeNestedScrollView(Context context) {
        super(context);
    }

    public SafeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        if (focused == null || focused.getParent() == null || !focused.isAttachedToWindow()) {
            return;
        }
        super.requestChildFocus(child, focused);
    }
}
