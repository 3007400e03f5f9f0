/*
 * Draws a horizontal slider: a rounded light track split into five equal sections by four divider
 * lines, the labels 5 to 30 under the six section edges, and a circular thumb centred at x =
 * interiorAngleX. Touches snap the thumb to the nearest section edge and report that edge's value
 * through the getIsMove callback. setKeDu and setMoveData position the thumb from code. The
 * first-draw positioning and setMoveData rely on mWind, which is set in onLayout, so they see a
 * width of zero before the first layout.
 */
package com.velvanex.mbaexamlib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.Utils;

public class QuestionNumberView extends View {

    private float moveX;
    private Paint bgPaint = new Paint();
    private int cornerRadius;
    private int scheduleHeight;
    private int getCircleHeight;
    private RectF mRectF;
    private int mWind;
    private int mWindX;
    private int mWindy;
    private int outAngleX;             //外角变化
    /**
     * Thumb centre x in pixels; the starting 20 is never drawn, because isShow starts true and the
     * first onDraw overwrites it.
     */
    private int interiorAngleX = 20;   //内角变化
    private int interiorRadius;        //内心半径
    private RectF mOutCirCleRectF;
    private int mRingWidth = Utils.dipTopx(getContext(), 1);
    private Bitmap mBitmap;
    private Resources mResources;
    /**
     * Last snapped value, returned by getNumberDistance; 5 is the leftmost label.
     */
    private int getNewDistance = 5;
    /**
     * One-shot flag, so transmitNumber positions the thumb only on the first draw.
     */
    private boolean isShow = true;
    private int transmitNumber;
    /**
     * Six labels for six edges at x = 0, w/5, …, w; the label at index i equals i*5+5, the same
     * value setMoveTo reports.
     */
    private int[] data = {5, 10, 15, 20, 25, 30};
    private int divideItme=5;//画几条分割线

    public QuestionNumberView(Context context) {
        super(context);
    }

    /**
     * Only this constructor reads the attributes and prepares the paint; with the one-argument
     * constructor, cornerRadius and scheduleHeight stay 0.
     */
    public QuestionNumberView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
        initView();
    }


    /**
     * Receives the snapped label value after every touch-driven move.
     */
    public interface getIsMove {
        void isMoveTo(int move);
    }

    public getIsMove getIsMove;

    /**
     * Must be called before the first touch, since setMoveTo invokes the callback without a null
     * check.
     */
    public void getMoveSate(getIsMove move) {
        this.getIsMove = move;
    }


    private void initView() {
        LogUtil.i("initView");
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(getContext().getResources().getColor(R.color.Color_F2F2F2));
        mResources = getResources();
        //获取背景Bitmap
        Drawable drawable = mResources.getDrawable(R.drawable.bg_drag);
        // The cast requires bg_drag to resolve to a BitmapDrawable, otherwise it throws
        // ClassCastException.
        BitmapDrawable drawable2 = (BitmapDrawable) drawable;
        mBitmap = drawable2.getBitmap();
    }

    private void init(Context context, AttributeSet attrs) {
        LogUtil.i("资源文件");
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.numberProgress);
        // Indexes 0 and 1 of the numberProgress styleable, defaulting to 0 pixels.
        cornerRadius = mTypedArray.getDimensionPixelSize(0, 0);
        scheduleHeight = mTypedArray.getDimensionPixelSize(1, 0);
        mTypedArray.recycle();

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        getCircleHeight = Utils.dipTopx(getContext(), scheduleHeight);
        interiorRadius = getCircleHeight / 4;
        mWindX = getWidth() / 2;
        mWindy = getHeight() / 2;
        mWind = getWidth();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtil.i("onDraw:"+mWind);
        getCircleHeight = Utils.dipTopx(getContext(), scheduleHeight);
        if (isShow) {
            // Integer division, e.g. transmitNumber 12 gives 2, and with a width of 500 the thumb
            // starts at 2*100 = 200.
            int newMove = transmitNumber / 6;
            interiorAngleX = newMove * (mWind / 5);
            isShow = false;
        }
        bgPaint.setColor(getContext().getResources().getColor(R.color.Color_F2F2F2));
        mRectF = new RectF();
        mRectF.bottom = getCircleHeight;
        mRectF.top = 0;
        mRectF.left = 0;
        mRectF.right = getWidth();
        LogUtil.i("cornerRadius:"+cornerRadius);
        //绘制圆角矩形背景
        canvas.drawRoundRect(mRectF, cornerRadius, cornerRadius, bgPaint);
        canvas.save();

        bgPaint.setColor(getContext().getResources().getColor(R.color.color_DBDBDB));
        bgPaint.setStrokeWidth(1);

        LogUtil.i("data数量:" + data.length + "宽度:" + (getWidth() / data.length));
        //绘制分割线
        int i;
        // Section width, e.g. 500/5 = 100; it also spaces the labels below.
        int scale=getWidth()/divideItme;
        int scaleX = 0;
        for (i = 0; i < divideItme; i++) {
            scaleX = scaleX + scale;
            LogUtil.i("scale:" + scaleX);
            // The fifth line would fall on the right edge, so only the lines at 100, 200, 300 and
            // 400 are drawn.
            if (i!=(divideItme-1))
                canvas.drawLine(scaleX, Utils.dipTopx(getContext(), 4), scaleX, getCircleHeight - Utils.dipTopx(getContext(), 4), bgPaint);
        }
        canvas.restore();

        Paint outPaint = new Paint();
        // The outer circle's diameter equals the track height; the white core drawn next uses a
        // quarter of it, minus 2.
        interiorRadius = getCircleHeight / 2;
        outPaint.setColor(getContext().getResources().getColor(R.color.theme_color));
        outPaint.setStyle(Paint.Style.FILL);
        outPaint.setAntiAlias(true);
        canvas.drawCircle(interiorAngleX, getCircleHeight / 2, interiorRadius, outPaint);

        Paint interiorPainl = new Paint();
        interiorPainl.setAntiAlias(true);
        interiorRadius = getCircleHeight / 4 - 2;
        interiorPainl.setColor(getContext().getResources().getColor(R.color.white));
        interiorPainl.setStyle(Paint.Style.FILL);
        //绘制内核圆圈
        canvas.drawCircle(interiorAngleX, getCircleHeight / 2, interiorRadius, interiorPainl);
        //绘制刻度文字
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(getContext().getResources().getColor(R.color.Color_666666));
        paint.setTextSize(Utils.dipTopx(getContext(), 11));

        int textWref = 0;
        // Each label is centred on its section edge, 15 dip below the track.
        for (int i1 = 0; i1 < data.length; i1++) {
            canvas.drawText(data[i1] + "", textWref + 0, getCircleHeight + Utils.dipTopx(getContext(), 15), paint);
            textWref = textWref + scale;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //移动了
                moveX = event.getX();

                setMoveTo(moveX);
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = event.getX();
                setMoveTo(moveX);
                break;
        }
        // Returning true keeps the gesture with this view so that MOVE events keep arriving.
        return true;
    }

    /***
     * 向右移动的监听回调
     * @param  moveTo
     */
    public void setMoveTo(float moveTo) {
        int newMove = getWidth() / 5;
        // Clamps the touch to [0, 5*section], e.g. -30 becomes 0 and 620 becomes 500 for a width
        // of 500.
        moveTo = Math.max(0, Math.min(moveTo, newMove * 5));
        float  a=moveTo / newMove;
        //转换成刻度
        int flag= (int)( moveTo / newMove);
       double  c= flag+0.5;
        LogUtil.i("比率:"+a+"转换成整数:"+c+"newMove:"+flag);
        //消息滑到刻度一半开始要变更下个
         if (a>(float)c){
             LogUtil.i("我是滑动大于");
             int ty=(flag+1);
             int  g=0;
             g=(ty*5)+5;
             getNewDistance=g;
             LogUtil.i("setMoveTo:" + getNewDistance);
             interiorAngleX = (ty)*newMove;
             getIsMove.isMoveTo(g);
         }else{
             LogUtil.i("我是滑动小于");
             getNewDistance=(flag*5)+5;;
             interiorAngleX =( flag)*newMove;
             getIsMove.isMoveTo(getNewDistance);
             LogUtil.i("setMoveTo:" + getNewDistance);
         }

        postInvalidate();
    }

    /***
     * 设置偏移位置
     */
    public void setMoveData(int newMove, int distance) {
        // Maps newMove onto an edge by integer division, e.g. 18/6 = 3, giving x = 300 for a width
        // of 500; distance is stored as given.
        int flag = newMove / 6;
        int newDw = (mWind / 5) * flag;
        LogUtil.i("设置偏移:" + flag + "itemWidth:" + (mWind / 5) + "moveTo:" + newDw + "quesNum:" + newMove + "mWind:" + mWind);
        interiorAngleX = newDw;
        getNewDistance = distance;
        postInvalidate();
    }

    public void setKeDu(int distance) {
        // Only affects the thumb if called before the first onDraw; it also becomes the value that
        // getNumberDistance returns.
        transmitNumber = distance;
        getNewDistance = distance;
    }

    public int getNumberDistance() {
        return getNewDistance;
    }

}
