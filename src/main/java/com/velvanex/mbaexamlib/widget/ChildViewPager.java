/*
 * A ViewPager meant to sit inside another horizontally scrolling parent. On each touch it tells
 * the parent whether it may intercept, based on whether this pager can still scroll in the
 * direction the finger has moved since it went down.
 */
package com.velvanex.mbaexamlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 嵌套在外层 ViewPager 里的 ViewPager：内层还能翻页时横滑归内层，翻到头后交给外层
 */
public class ChildViewPager extends ViewPager {

    private float mDownX;

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                // Blocking the parent at down makes every gesture start out in this pager.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // 手指左移看下一页（direction 1），右移看上一页（direction -1）
                int direction = ev.getX() < mDownX ? 1 : -1;
                // The direction is measured from the down point, not from the previous move. At
                // the last page a left swipe gives canScrollHorizontally(1) == false, so the
                // parent may take over and turn its own page.
                getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(direction));
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
