/*
 * A MagicIndicator tab title that keeps the parent's color transition and adds a scale change plus
 * bold text. The selected title grows to full size while the outgoing one shrinks to mMinScale.
 */
package com.velvanex.mbaexamlib.utils;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    /**
     * The scale of a title that is not selected. Full selection is always drawn at 1.0.
     */
    private float mMinScale = 0.95f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {  // 进入
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // enterPercent runs from 0 to 1, giving a scale from 0.95 to 1. At 0.5 the scale is 0.975.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);

        // Bold switches on at the first enter callback rather than fading in with the percentage.
        getPaint().setFakeBoldText(true);

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {  // 离开
        super.onLeave(index, totalCount, leavePercent, leftToRight);

        // leavePercent from 0 to 1 takes the scale from 1 down to mMinScale, mirroring onEnter.
        // Bold switches off right away.
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);

        getPaint().setFakeBoldText(false);
    }

    public float getMinScale() {
        return mMinScale;
    }

    /**
     * The new value takes effect on the next onEnter or onLeave call. A value above 1 makes the
     * leaving title grow instead of shrink.
     */
    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}
