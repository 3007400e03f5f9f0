/*
 * Supplies one piece of content to the guideview overlay library: it inflates the given layout and
 * reports fixed x and y offsets, an anchor and a fit position for the library to use.
 */
package com.velvanex.mbaexamlib.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.binioter.guideview.Component;

/**
 * @function 新手蒙版
 */
public class GuidanceView implements Component {
    private int mLayout;
    private int mYOffset;
    private int mXOffset;
    public GuidanceView(int layout,int mXOffset,int mYOffset) {
        this.mLayout = layout;
        this.mXOffset = mXOffset;
        this.mYOffset = mYOffset;
    }

    @Override
    public View getView(LayoutInflater layoutInflater) {
        // The cast requires the layout's root to be a LinearLayout. It is inflated with no parent,
        // so the root's own layout params are not applied to a container.
        LinearLayout ll = (LinearLayout) layoutInflater.inflate(mLayout, null);
        return ll;
    }

    @Override
    public int getXOffset() {
        return mXOffset;
    }

    @Override
    public int getYOffset() {
        return mYOffset;
    }

    @Override
    public int getAnchor() {
        // The anchor and fit position are fixed constants passed to the library as they are.
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }
}
