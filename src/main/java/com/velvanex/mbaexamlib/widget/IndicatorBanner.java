/*
 * A banner indicator drawn as one rounded track with a single highlighted segment that marks the
 * current page. Both measuring and drawing fall back to the base behaviour when there is one page
 * or fewer.
 */
package com.velvanex.mbaexamlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.youth.banner.indicator.BaseIndicator;

/**
 * @function banner指示器
 */
public class IndicatorBanner extends BaseIndicator {

    public IndicatorBanner(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        // With one page or fewer, the size from the base measure is kept.
        if (count <= 1)
            return;

        // Each page gets the selected width: 4 pages at 20px give a width of 80px.
        int width = count * config.getSelectedWidth();
        setMeasuredDimension(width, config.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1)
            return;


        int currentPosition = config.getCurrentPosition();
        int unSelectedWidth = config.getSelectedWidth();
        // The segment's left edge steps by the selected width per page, so page 2 of 4 at 20px
        // covers 40 to 60px.
        int left = currentPosition * unSelectedWidth;


        mPaint.setColor(config.getNormalColor());
        // The full-width track in the normal color is drawn first so that the selected segment
        // paints over it.
        canvas.drawRoundRect(new RectF(0, 0, canvas.getWidth(), config.getHeight()), config.getRadius(), config.getRadius(), mPaint);

        mPaint.setColor(config.getSelectedColor());
        canvas.drawRoundRect(new RectF(left, 0, left + config.getSelectedWidth(), config.getHeight()), config.getRadius(), config.getRadius(), mPaint);

        for (int i = 0; i < count; i++){
        }
    }
}
