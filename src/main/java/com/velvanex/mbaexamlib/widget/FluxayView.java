/*
 * Draws a light streak that sweeps from left to right. onSizeChanged builds a strip 10px wide and
 * as tall as the view, with a translucent white gradient. startAnimation runs an endlessly
 * repeating animator whose value becomes the horizontal offset, and every update triggers a
 * redraw. onDraw shifts the canvas by that offset and draws the strip. The animator exists only
 * once startAnimation has been called; attach and detach only restart or cancel it.
 */
package com.velvanex.mbaexamlib.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import com.velvanex.mbaexamlib.utils.Utils;

/**
 *  头部光效
 */

public class FluxayView extends View {

    private int mHeight;
    private int mWidth;
    private Paint shaderPaint;
    private int mSuccessAnimOffset;//动画当前偏移量
    private Path shaderPath;
    private ValueAnimator valueAnimator;
    private int getNewWidth;
    private LinearGradient mLinearGradient;

    public FluxayView(Context context) {
        super(context);
    }

    public FluxayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FluxayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isStarted check keeps a running animator from being restarted, while one cancelled
        // on an earlier detach starts again.
        if (valueAnimator != null && !valueAnimator.isStarted()) {
            valueAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops the updates and invalidate calls once the view is off screen.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        getNewWidth = getWidth();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mHeight = h;
        mWidth = w;

        shaderPaint = new Paint();

        //设置渐变(起始坐标，终止坐标，渐变颜色集合，渐变位置集合)
        mLinearGradient = new LinearGradient(0, 0, 150, 50, new int[]{0x22FFFFFF, 0xFFFFFFFF, 0x22FFFFFF}, null, Shader.TileMode.MIRROR);
        // The gradient is in the canvas's local coordinates, so it moves with the translated strip
        // and MIRROR repeats it beyond the 150×50 span.
        shaderPaint.setShader(mLinearGradient);
        shaderPaint.setStrokeWidth(100);

        shaderPath = new Path();
        //设置起始坐标
        shaderPath.moveTo(0, 0);
        //设置终点坐标
        shaderPath.lineTo(10, 0);
        // The four points outline a 10px by full-height strip, which the paint's default fill
        // style closes and fills.
        shaderPath.lineTo(10, mHeight);
        shaderPath.lineTo(0, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制闪光效果
        if (shaderPath != null) {
            //按动画偏移量移动画布(实现从左侧向右流动)
            canvas.translate(mSuccessAnimOffset,-0);

            // Nothing is drawn until onSizeChanged has built the path.
            canvas.drawPath(shaderPath,shaderPaint);
        }
    }

    public void startAnimation() {

        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // The old animator is cancelled first so that two animators never write the offset. At
        // density 3, 200dp is 600px, so the offset goes from 0 to 600 in 8.5 s.
        valueAnimator = ValueAnimator.ofInt(0, Utils.dipTopx(getContext(),200)).setDuration(8500);
        //设置动画重复模式，这里选择循环执行
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        //设置插值器
        valueAnimator.setInterpolator(new FastOutLinearInInterpolator());


        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // FastOutLinearIn makes the streak start slowly and speed up, and each repeat
                // starts again from 0.
                mSuccessAnimOffset = (int) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();

    }
}
