/*
 * Draws a vertical picker: a list of strings with one selected entry centred in the view and the
 * others stacked above and below it at fixed steps. setData installs the list and selects its
 * middle index, and onMeasure caches the view size. onDraw uses both to place each line, passing
 * every entry except the selected one to drawData. The shared Paint is centre-aligned, so each
 * string is drawn at the view's horizontal midpoint. Touch input is accepted but does not move the
 * selection.
 */
package com.velvanex.mbaexamlib.ui.activity.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.velvanex.mbaexamlib.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class PickerViewTest extends View {

    /**
     * spacing between items, as a multiple of the minimum text size
     */
    public static final float MARGIN_ALPHA = 2.5f;
    /**
     * default text color
     */
    private int mColorText = 0x333333;
    /**
     * text options
     */
    private List<String> mList;
    /**
     * record currently select position
     */
    private int mCurrentSelected;
    /**
     * maximum text size
     */
    private float mMaxTextSize = 65;
    /**
     * minimum text size
     */
    private float mMinTextSize = 50;
    /**
     * record slide distance
     */
    private float mMoveLen = 0f;
    /**
     * brush instance object
     */
    private Paint mPaint;


    private int mViewHeight;
    private int mViewWidth;

    public PickerViewTest(Context context) {
        super(context);
        init();
    }

    public PickerViewTest(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PickerViewTest(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setData(List<String> datas){
        this.mList = datas;
        // The selection starts at the middle index: 10 items give 5, and an empty list gives 0.
        // datas must not be null, because size() is called on it.
        mCurrentSelected = mList.size()/ 2;
        invalidate();
    }

    private void init(){
        mList = new ArrayList<>();
        // paint default setting
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These are cached because onDraw and drawData compute every position from these two
        // values.
        mViewHeight = getMeasuredHeight();
        mViewWidth = getMeasuredWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returning here keeps mList.get from throwing when the list is empty.
        if (mList.size()<=0){
            return;
        }
        //绘制当前选中
        String selectStr = mList.get(mCurrentSelected);
        float x = (float) (mViewWidth / 2.0);
        double y = (float) (mViewHeight / 2.0 + mMoveLen);
        Paint.FontMetricsInt fmi = mPaint.getFontMetricsInt();
        // FontMetricsInt top is negative and bottom is positive, so subtracting their mean moves
        // the baseline until the glyphs are vertically centred on y instead of sitting on it.
        y = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        mPaint.setTextSize(50);
        canvas.drawText(selectStr, x, (float) y, mPaint);
        LogUtil.i("onDraw:"+selectStr+"fmi:"+fmi.bottom);

        //绘制当前选择上方data
        for (int i = 1; mCurrentSelected - i >= 0; i++) {
            LogUtil.i("绘制上方data:"+i);
            drawData(canvas, i,-1);
        }
        // 绘制当前选择下方data
        for (int i = 1; (mCurrentSelected + i) < mList.size(); i++) {
            drawData(canvas, i,1);
        }
    }

    private void drawData(Canvas canvas, int i,int type) {
        // The offset from the centre grows by MARGIN_ALPHA * mMinTextSize per step: i=2 gives
        // 2.5*50*2 = 250 px, so with type -1 the text sits 250 px above the middle.
        float d = MARGIN_ALPHA * mMinTextSize * i+mMoveLen*type;
        mPaint.setColor(Color.parseColor("#999999"));
        double y = (float) (mViewHeight / 2.0 + type * d);
        Paint.FontMetricsInt fmi = mPaint.getFontMetricsInt();
        y = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        String text = mList.get(mCurrentSelected + type*i);
        canvas.drawText(text, (float) (mViewWidth / 2.0), (float) y, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action){
            case MotionEvent.ACTION_DOWN:{
                break;
            }
            case MotionEvent.ACTION_MOVE:{
                break;
            }
            case MotionEvent.ACTION_UP:{
                break;
            }
        }
        // Returning true for every action keeps the whole gesture delivered to this view, though
        // no case changes any state.
        return true;
    }
}
