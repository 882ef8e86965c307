package com.torlera.pro.whats.web.app.features.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The home slider's pager: as tall as its tallest page under wrap_content, and it reports a tap
 * on the current page to its click listener.
 */
public class WrapContentHeightViewPager extends ViewPager {

    public interface OnViewPagerClickListener {
        void onViewPagerClick(ViewPager viewPager);
    }

    private OnViewPagerClickListener onViewPagerClickListener;

    private final GestureDetector tapDetector;

    public WrapContentHeightViewPager(Context context) {
        this(context, null);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (onViewPagerClickListener != null) {
                    onViewPagerClickListener.onViewPagerClick(WrapContentHeightViewPager.this);
                }
                return false;
            }
        });
    }

    public void setOnViewPagerClickListener(OnViewPagerClickListener listener) {
        onViewPagerClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        tapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
