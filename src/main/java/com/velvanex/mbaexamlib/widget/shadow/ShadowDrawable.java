/*
 * Rounded-rectangle background whose fill Paint carries a shadow layer. The shape is inset by
 * shadowRadius on every side so the blurred edge has room inside the bounds. The private
 * constructor is reached only through setShadowDrawable, which also switches the view to a
 * software layer before setting the drawable as its background.
 */
package com.velvanex.mbaexamlib.widget.shadow;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 带阴影的圆角背景。圆角矩形四周各留出 shadowRadius 给阴影，再按 offsetX/offsetY 偏移阴影。
 */
public class ShadowDrawable extends Drawable {

    //填充背景色，同时带阴影层
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mShapeRadius;
    private final int mShadowRadius;
    private final RectF mRect = new RectF();

    private ShadowDrawable(int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        mShapeRadius = shapeRadius;
        mShadowRadius = shadowRadius;
        mPaint.setColor(bgColor);
        // The offsets move the shadow relative to the shape; the fill itself stays centred in the
        // inset rect.
        mPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
    }

    /**
     * 给 view 设置阴影背景（阴影需要软件绘制）
     */
    public static void setShadowDrawable(View view, int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        // The software layer applies to the whole view and everything it draws.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new ShadowDrawable(bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY));
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // For example, bounds 200 px wide with shadowRadius 10 give a shape from 10 to 190.
        mRect.set(bounds.left + mShadowRadius, bounds.top + mShadowRadius, bounds.right - mShadowRadius, bounds.bottom - mShadowRadius);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawRoundRect(mRect, mShapeRadius, mShapeRadius, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because the corners and the shadow leave partly transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
