/*
 * Draws a circular progress indicator at the view centre: a white disc, a full pale ring around
 * it, and a blue gradient arc that starts at the top and sweeps progress degrees clockwise.
 * setAnim animates progress from 0 to a target over one second, and each animation frame stores
 * the value and redraws. The ring rectangle is built in onLayout, so onDraw depends on layout
 * having run first.
 */
package com.velvanex.mbaexamlib.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.utils.Utils;

public class ResultScheduleView extends View {
    /**
     * Both sizes are converted from dip once, when the view is constructed.
     */
    private int mMinRadio = Utils.dipTopx(getContext(), 40);//最小半径
    private int mRingWidth = Utils.dipTopx(getContext(), 8); //环的宽度
    private RectF mRectF;
    private int mWindX;         //圆心X位置
    private int mWindy;         //圆心Y位置

    public ResultScheduleView(Context context) {
        super(context);
    }

    public ResultScheduleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mWindX = getWidth() / 2;
        mWindy = getHeight() / 2;
        // Bounds of a circle with radius mMinRadio + mRingWidth/2, so the stroke, which is centred
        // on its path, covers radii mMinRadio to mMinRadio + mRingWidth and just touches the disc.
        mRectF = new RectF(mWindX - mMinRadio - mRingWidth / 2, mWindy - mMinRadio - mRingWidth / 2,
                mWindX + mMinRadio + mRingWidth / 2, mWindy + mMinRadio + mRingWidth / 2);
    }

    /**
     * Sweep angle in degrees: 360 draws a full ring and 90 draws a quarter from the top.
     */
    float progress = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制内心圆
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.white));
        canvas.drawCircle(mWindX, mWindy, mMinRadio, paint);
        //绘制背景
        Paint paintBg = new Paint();
        paintBg.setAntiAlias(true);
        paintBg.setStyle(Paint.Style.STROKE);
        paintBg.setStrokeWidth(mRingWidth);
        paintBg.setColor(Color.parseColor("#DFE7FF"));
        paintBg.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        // A full 360° background track, drawn under the progress arc.
        canvas.drawArc(mRectF, 0, 360, false, paintBg);

        Shader shader = null;


        paintBg.setShader(null);
        canvas.save();
        // Blends between the two blues from (0, mWindX) to (mWindX, width); CLAMP repeats the end
        // colours beyond that span.
        shader = new LinearGradient(0, mWindX, mWindX, getWidth(), Color.parseColor("#436FEC"),
                Color.parseColor("#7C9BEB"), Shader.TileMode.CLAMP);
        paintBg.setShader(shader);//设置渐变颜色

        paintBg.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        paintBg.setStyle(Paint.Style.STROKE);
        paintBg.setStrokeCap(Paint.Cap.ROUND);
        // 270° is the top of the circle; the round cap rounds both ends of the arc.
        canvas.drawArc(mRectF, 270, progress, false, paintBg);
        paintBg.setShader(null);

        canvas.restore();


    }

    ObjectAnimator animator;

    @SuppressLint("ObjectAnimatorBinding")
    public void setAnim(int newProfess) {
        // Cancels a running animation so two animators don't both write progress.
        if (animator != null) {
            animator.cancel();
        }
        animator = ObjectAnimator.ofFloat(this, "111", 0, newProfess);
        animator.setDuration(1000);
        animator.setInterpolator(new FastOutSlowInInterpolator());

        animator.start();
        // The redraw is driven by this listener, which copies each animated value into progress;
        // frames after start() reach it.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    private String score = "100", scoreRight = "分";
    private String fullMark = "满分100分";
    private Paint textPaint = new Paint();


}
