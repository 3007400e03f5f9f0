/*
 * Fills the whole view with a narrow diagonal band of bright white on translucent white and slides
 * it back and forth. Each onDraw shifts the gradient's local matrix by mTranslate on both axes and
 * schedules the next frame 50 ms later, so the view keeps redrawing itself for as long as it is
 * drawn. The gradient is built in onSizeChanged, which has to run before the first onDraw.
 */
package com.velvanex.mbaexamlib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

public class ShaderTextDemoView extends View {

    public static final String TAG = ShaderTextDemoView.class.getSimpleName();

    private float mTranslate;
    private Paint mPaint = new Paint();
    private Matrix mMatrix = new Matrix();
    private ComposeShader composeShader;
    private Paint mShaderPaint = new Paint();

    private float mStrokeWidth =10;
    private Rect rect1;
    private Bitmap mBitmap;
    private LinearGradient mLinearGradient;
    private RadialGradient radialGradient;
    private SweepGradient mSweepGradient ;
    private RectF rect;
    private BitmapShader bitmapShader;

    public ShaderTextDemoView(Context context) {
        this(context,null);

    }

    public ShaderTextDemoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ShaderTextDemoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        rect1 = new Rect();

        textHeight = getMeasuredHeight();

        Log.e(TAG,"getMeasuredWidth:"+getMeasuredWidth()+";;getMeasuredHeight"+getMeasuredHeight());

        // A 50-pixel diagonal gradient; CLAMP extends its translucent end colour across the rest
        // of the view.
        mLinearGradient = new LinearGradient(0, 0, 50, 50, new int[] { 0x22FFFFFF, 0xFFFFFFFF,
                0x22FFFFFF}, null, Shader.TileMode.CLAMP);//matrix线性梯度

        mShaderPaint.setColor(0xffffffff);
        mShaderPaint.setTextSize(100);
        mShaderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mShaderPaint.setStrokeWidth(mStrokeWidth);

        mPaint.setColor(0xff000000);
        // 设置渐变效果
        mPaint.setShader(mLinearGradient);


    }

    public void reset() {
        // Restarts from the left edge, with a step of 20 instead of the initial 10.
        DELTAX = 20;
        mTranslate = 0;

    }

    /**
     * Field initialisers run in declaration order, so mStrokeWidth is already 10 here.
     */
    private float DELTAX = mStrokeWidth;
    private int textHeight = 0;

    @Override
    protected void onDraw(Canvas canvas) {

        float textWidth = this.getWidth();
        Log.e(TAG, "textWidth:" + textWidth);
        mTranslate += DELTAX;
        Log.e(TAG, "mTranslate:" + mTranslate);

        // Reverses direction past either end: with a width of 300 the offset goes 10, 20, …, 310,
        // then flips to 300, …, 0, and flips again.
        if (mTranslate > textWidth || mTranslate < 1) {
            DELTAX = -DELTAX;

        }
        mMatrix.setTranslate(mTranslate, mTranslate);
        mLinearGradient.setLocalMatrix(mMatrix);
        canvas.drawPaint(mPaint);
        // 再次渲染
        postInvalidateDelayed(50);
        super.onDraw(canvas);
    }
}
