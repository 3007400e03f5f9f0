package com.velvanex.mbaexamlib.widget.barchart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.utils.Utils;

/**
 * 自定义图表基类
 */
public abstract class BaseView extends View  {

    private Context mContext;


    public int mAxisTextColor;
    private float mAxisTextSize;

    private Paint mPaint;

    /**
     * 图表的名称
     */
    private String mGraphTitle;

    /**
     * 坐标尺寸
     */
    public int width;
    public int height;
    public int originalX = 80;
    public int originalY = Utils.dipTopx(getContext(), 150);
    public int originalYtwo = Utils.dipTopx(getContext(), 160);
    public int mLineColor;




    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChartStyle);
        mGraphTitle = typedArray.getString(2);
        int defaultColor = context.getResources().getColor(android.R.color.black);

        mAxisTextColor = typedArray.getColor(0, defaultColor);
        mLineColor = typedArray.getColor(3, defaultColor);



        mAxisTextSize = typedArray.getDimension(1, 12);
        if (typedArray != null) {
            typedArray.recycle();
        }

        initPaint();

    }

    private void initPaint() {
        if (mPaint == null) {
            mPaint = new Paint();
            mPaint.setDither(true);
            mPaint.setAntiAlias(true);
        }
    }

    /**
     * Called from layout when this view should
     * assign a size and position to each of its children.
     * <p>
     * <p>Derived classes with children should override
     * this method and call layout on each of
     * their children.
     *
     * @param changed This is a new size or position for this view
     * @param left    Left position, relative to parent
     * @param top     Top position, relative to parent
     * @param right   Right position, relative to parent
     * @param bottom  Bottom position, relative to parent
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        //剩余可用宽度
        width = getWidth() - originalX - 100;
        if (originalY > getHeight()) {
            height = getHeight();
        } else {
            height = originalY;
        }
        height = height - 100;

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制X轴
        drawXAxis(canvas, mPaint);
        //绘制X轴刻度文字
        drawLineNumber(canvas, mPaint);
        //绘制列
        drawColumn(canvas, mPaint);
    }

    protected abstract void drawColumn(Canvas canvas, Paint paint);

    protected abstract void drawLineNumber(Canvas canvas, Paint paint);

    protected abstract void drawXAxis(Canvas canvas, Paint paint);
}
