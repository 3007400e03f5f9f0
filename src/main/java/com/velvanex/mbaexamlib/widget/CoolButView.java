/*
 * Draws a blue rounded rectangle filling the view, with the white label "开始测评" centered on it.
 * After every draw it schedules another redraw 50 ms later, so it keeps repainting for as long as
 * it is drawn. onLayout caches the size that onDraw uses.
 */
package com.velvanex.mbaexamlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.velvanex.mbaexamlib.utils.Utils;

/**
 * @function 带文字的圆角按钮
 */
public class CoolButView extends View {
    //绘制文字
    private String mText = "开始测评";
    //重写三大构造方法
    public CoolButView(Context context) {
        this(context, null);
    }
    public CoolButView(final Context context, @Nullable final AttributeSet attrs) {
        // The two-argument constructor passes -1 as the default style attribute, and all three
        // constructors end in init.
        this(context, attrs, -1);
    }
    public CoolButView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init();
    }
    //自己画笔
    private Paint mPaint;
    //自己画笔
    private Paint mPaintTwo;

    //自己view宽度
    private int mWidth;
    //自己View的高度
    private int mHeight;
    //圆角半径
    private int rectangleWidth = 20;

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#3E6BEB"));
        mPaintTwo = new Paint();
        mPaintTwo.setColor(Color.parseColor("#FC5833"));

    }
    //获取自己布局位置

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The cached width and height are what onDraw uses for the rectangle width and the text
        // position.
        mWidth = getWidth();
        mHeight = getHeight();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        //画矩形
        RectF rectF = new RectF();

        LinearGradient linearGradient = new LinearGradient(0, 0, 50, 50, new int[]{0x22FFFFFF, 0xFFFFFFFF, 0x22FFFFFF}, null, Shader.TileMode.CLAMP);

        rectF.set( 0, 0, mWidth, getHeight());

        //实心的圆角矩形
        mPaint.setColor(Color.parseColor("#3E6BEB"));
        // mPaint is set back to blue just before this fill because the text step of the previous
        // frame left it white. The corner radius is 20 raw pixels.
        canvas.drawRoundRect(rectF, rectangleWidth, rectangleWidth, mPaint);

        canvas.save();
        mPaint.setTextSize(Utils.dipTopx(getContext(), 15f));
        mPaint.setColor(Color.parseColor("#FFFFFF"));
        mPaint.setTextAlign(Paint.Align.CENTER);//设置文字居中
        int x = mWidth/2;
        // The baseline is moved 15 raw pixels below the middle so that the 15dp text looks
        // vertically centered.
        int y = mHeight/2 + 15;
        //居中画在X轴上，y轴需要调整
        canvas.drawText(mText, x, y, mPaint);
        canvas.restore();

        // 传入刷新的时间间隔，更新画布
        postInvalidateDelayed(50);
    }

}
