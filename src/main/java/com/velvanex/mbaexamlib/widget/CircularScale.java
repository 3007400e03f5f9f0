/*
 * Draws a circular gauge: a white disc of radius mMinRadio, a gradient ring around it, 50 tick
 * marks, a title with a result line below it, and a pointer bitmap. setAnim animates one value
 * from 0 to the target over 2000 ms and copies it into both progress (the pointer's rotation) and
 * targetAngle (how many ticks are highlighted). Each frame calls invalidate, so onDraw repaints.
 * onLayout must run before onDraw because it builds mRectF for the ring. onDraw keeps a fixed
 * order: disc, ring, ticks, text, pointer, and the pointer step reuses the paint that the tick
 * step creates.
 */
package com.velvanex.mbaexamlib.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.Utils;

/**
 * 自定义圆环刻度最外层View
 */
public class CircularScale extends View {

    /**
     * Degrees up to which ticks are highlighted; at 0 no tick is highlighted, not even the first.
     */
    private float targetAngle = 0;//进度
    private Bitmap mBitmap;//指针图片
    private Paint interiorPaint;//三种画笔
    private Paint linePaint;
    private Paint secondPaint;
    private int[] color = new int[4];
    private int[] colorTop = new int[3];

    private Resources mResources;
    ObjectAnimator animator;

    /**
     * Pointer rotation in degrees about the view center, written by the animator in setAnim.
     */
    float progress = 0;

    //半径
    private int mMinRadio = Utils.dipTopx(getContext(), 30f);
    //圆环宽度
    private int mRingWidth = Utils.dipTopx(getContext(), 10f);

    //中心X/Y
    private int mViewCenterX;
    private int mViewCenterY;

    /**
     * Bounds of the ring stroke; it is built in onLayout, so it is null until the first layout
     * pass.
     */
    private RectF mRectF;
    private String title = "无";
    private String result = "测评结果";

    private Path mPath;
    private PathMeasure mPathMeasure;
    private float[] mPoint;
    private float[] mTan;

    //刻度总角度
    private float sweepAngle = 360f;

    public CircularScale(Context context) {
        super(context);
        initView();
    }


    public CircularScale(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CircularScale(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * @function 初始化view
     */
    private void initView() {
        // initView runs from every constructor and again from setAnim, so each call recreates the
        // paints and reloads the pointer bitmap.
        interiorPaint = new Paint();
        interiorPaint.setAntiAlias(true);//消除锯齿
        interiorPaint.setColor(Color.parseColor("#FFFFFF"));

        secondPaint = new Paint();
        interiorPaint.setAntiAlias(true);//消除锯齿

        colorTop[0] = Color.parseColor("#CAC6F9");
        colorTop[1] = Color.parseColor("#F4F2FF");

        colorTop[1] = Color.parseColor("#F4F2FF");

        color[0] = Color.parseColor("#F4F2FF");
        color[1] = Color.parseColor("#CAC6F9");

        color[1] = Color.parseColor("#CAC6F9");

        mResources = getResources();
        // The cast requires ic_zhizhong to be a bitmap drawable; its bitmap is the pointer that
        // drawBitmap draws.
        mBitmap = ((BitmapDrawable) mResources.getDrawable(R.drawable.ic_zhizhong)).getBitmap();
        Path path = new Path();
        path.addCircle(getWidth() / 2, getWidth() / 2, getWidth() / 4, Path.Direction.CW);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredHeight();
        mViewCenterX = viewWidth / 2;
        // The ring rectangle's half-side is mMinRadio + mRingWidth / 2 because a stroke is
        // centered on its path: with 30dp and 10dp the stroke spans 30dp to 40dp from the center,
        // so its inner edge meets the disc.
        mViewCenterY = viewHeight / 2;
        //计算圆弧的四个坐标点
        mRectF = new RectF(mViewCenterX - mMinRadio - mRingWidth / 2, mViewCenterY - mMinRadio - mRingWidth / 2,
                mViewCenterX + mMinRadio + mRingWidth / 2, mViewCenterY + mMinRadio + mRingWidth / 2);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        interiorPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, mMinRadio, interiorPaint);

        Paint ringPaint = new Paint();
        ringPaint.setAntiAlias(true);

        ringPaint.setStyle(Paint.Style.STROKE);
        //画笔的宽度
        ringPaint.setStrokeWidth(mRingWidth);

        // The gradient runs diagonally from (0, centerX) to (centerX, width), light to darker, and
        // CLAMP holds the end colors beyond that line.
        LinearGradient linearGradient = new LinearGradient(0, mViewCenterX, mViewCenterX, getWidth(), Color.parseColor("#F4F2FF"), Color.parseColor("#CAC6F9"), Shader.TileMode.CLAMP);
        ringPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        ringPaint.setShader(linearGradient);

        canvas.drawArc(mRectF, 0, 360, false, ringPaint);

        ringPaint.setShader(null);
        //画上刻度线
        drawViewLine(canvas);

        // Text is drawn after the ticks and before the pointer, so the pointer ends up on top.
        ondrawText(canvas);
        //画进度条跑动的点
        drawBitmap(canvas);
    }

    /**
     * 画文本
     *
     * @param canvas
     */
    private void ondrawText(Canvas canvas) {
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#3E6BEB"));
        mPaint.setTextSize(Utils.dipTopx(getContext(), 18));
        mPaint.setTextAlign(Paint.Align.CENTER);//设置文字居中
        // The text is centered on x; the title's baseline sits at half the width, and the result
        // line sits 15dp below it.
        int x = getWidth() / 2;
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        canvas.drawText(title, x, getWidth() / 2, mPaint);

        mPaint.setTextSize(Utils.dipTopx(getContext(), 8));
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTypeface(Typeface.DEFAULT);
        //画在标题下方
        canvas.drawText(result, x, getWidth() / 2 + Utils.dipTopx(getContext(), 15), mPaint);
    }

    /**
     * @function 画随进度旋转的指针
     * @param canvas
     */
    private void drawBitmap(Canvas canvas) {
        canvas.save();
        Matrix matrix = new Matrix();
        //Matrix顺时针旋转180度
        matrix.postRotate(180, mBitmap.getWidth() / 2, mBitmap.getHeight() / 2);
        // After the 180° flip about its own center, the bitmap is moved so its center sits at
        // (centerX, width), which is the bottom middle of a square view and the spot where the
        // first tick is drawn.
        matrix.postTranslate(mViewCenterX - mBitmap.getWidth() / 2, getWidth() - mBitmap.getHeight() / 2);
        LogUtil.i("progress" + progress);
        // Rotating the canvas by progress about the center swings the pointer clockwise along the
        // ring; save and restore keep this rotation out of later draws.
        canvas.rotate(progress, mViewCenterX, mViewCenterY);
        canvas.drawBitmap(mBitmap, matrix, linePaint);
        canvas.restore();
    }

    /**
     * @function 画刻度线
     * @param canvas
     */
    public void drawViewLine(Canvas canvas) {
        // This step and the text both use getWidth() for vertical positions, so ticks, text and
        // disc line up only when the view is square.
        canvas.save();
        //将坐标原点移动到画布中心
        canvas.translate(getWidth() / 2, getWidth() / 2);
        linePaint = new Paint();
        linePaint.setStrokeWidth(2);
        linePaint.setAntiAlias(true);


        // The 50 ticks are spread over sweepAngle, so with 360 they are 7.2° apart.
        float angle = sweepAngle / 50;
        float progressAngle = 0;//当前已经画了的角度

        //绘制角度
        for (int i = 0; i < 50; i++) {
            //已到达的角度内画高亮刻度，其余画灰色刻度
            if (progressAngle <= targetAngle && targetAngle != 0) {
                // Example with targetAngle 20: the ticks at 0, 7.2 and 14.4 pass the test,
                // progressAngle then becomes 21.6, and the remaining 47 ticks are drawn grey.
                linePaint.setColor(Color.parseColor("#FC5833"));
                // After the translate, each tick is a 20px line from half the width below the
                // center inward, so the first tick starts at the bottom.
                canvas.drawLine(0, getWidth() / 2, 0, getWidth() / 2 - 20, linePaint);
                progressAngle = progressAngle + angle;
            } else {
                linePaint.setColor(Color.parseColor("#C8C8C8"));
                canvas.drawLine(0, getWidth() / 2, 0, getWidth() / 2 - 20, linePaint);
            }
            // Rotating after every tick moves the next one 7.2° further, clockwise on screen.
            canvas.rotate(angle);
        }
        // Restore undoes the translate and all 50 rotations.
        canvas.restore();
    }

    /**
     * @function 设置Path
     * @param path
     */
    public void setPath(Path path) {
        // Replaces the path, wraps it in a PathMeasure without forcing it closed, and allocates
        // two-element buffers for a position and a tangent.
        this.mPath = path;
        //将路径传递给pathmeasure对象
        mPathMeasure = new PathMeasure(mPath, false);
        mPoint = new float[2];
        mTan = new float[2];
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ending the animator stops it from driving invalidate after the view has left the window.
        if (animator != null) {
            animator.end();
        }
    }

    /**
     * @function 属性动画
     * @param targetAngle
     * @param title
     */
    @SuppressLint("ObjectAnimatorBinding")
    public void setAnim(int targetAngle, String title) {
        // Any earlier animator is cancelled so that only one of them writes progress.
        if (animator != null) {
            animator.cancel();
        }
        // Values run from 0 to targetAngle degrees and reach the view only through the update
        // listener added below.
        animator = ObjectAnimator.ofFloat(this, "111", 0, targetAngle);
        animator.setDuration(2000);
        // FastOutSlowIn makes the pointer start quickly and settle slowly at the target.
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Both fields get the same value, so the pointer and the highlighted ticks move in
                // step.
                progress = (float) valueAnimator.getAnimatedValue();
                CircularScale.this.targetAngle = (float) valueAnimator.getAnimatedValue();
                invalidate();
            }

        });
        this.title = title;
        initView();
    }
}
