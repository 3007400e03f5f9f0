/*
 * Wheel picker that draws up to five rows of mDataList around mSelected, shifted vertically by
 * mMoveLen while dragging. Each move event adds to mMoveLen; crossing half a row moves mSelected
 * by one and takes a row's height off the offset, so the wheel follows the finger with no fling.
 * On lift the offset snaps to zero, and the listener is called only if mSelected differs from its
 * value at down.
 */
package com.velvanex.mbaexamlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velvanex.mbaexamlib.mvp.modle.preference.Pickers;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：中间一行为选中项，上下各显示两行，越远字越小越淡。
 * Only a drag that ends on a different row reports onSelect; setData/setSelected do not.
 */
public class PickerScrollView extends View {

    public interface onSelectListener {
        void onSelect(Pickers pickers);
    }

    /**
     * setData stores the caller's list itself, not a copy.
     */
    private List<Pickers> mDataList = new ArrayList<>();
    /**
     * Index of the centre row. The touch loops keep it inside the list; for an empty list it stays
     * 0.
     */
    private int mSelected;
    //手指拖动的偏移量，拖过半行就换到上一行/下一行
    private float mMoveLen;
    private float mLastY;
    /**
     * The selection at ACTION_DOWN, compared on lift to decide whether to report.
     */
    private int mDownSelected;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private onSelectListener mSelectListener;

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    public void setData(List<Pickers> data) {
        mDataList = data;
        mSelected = 0;
        mMoveLen = 0;
        invalidate();
    }

    public void setSelected(int selected) {
        // Out-of-range indexes are ignored and the selection stays as it was.
        if (selected >= 0 && selected < mDataList.size()) {
            mSelected = selected;
            mMoveLen = 0;
            invalidate();
        }
    }

    //一行的高度：五行铺满控件
    private float itemHeight() {
        // Before layout getHeight() is 0, so the row height is 0 too.
        return getHeight() / 5f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                mDownSelected = mSelected;
                break;
            case MotionEvent.ACTION_MOVE:
                float item = itemHeight();
                // With 100 px rows at index 3: a 130 px downward drag passes 50, so the index
                // becomes 2 with 30 left over. Another 60 px makes 90, so the index becomes 1 with
                // -10.
                mMoveLen += event.getY() - mLastY;
                mLastY = event.getY();
                // 往下拖看上面的项，往上拖看下面的项；两端不能再拖出去
                while (mMoveLen > item / 2 && mSelected > 0) {
                    mSelected--;
                    mMoveLen -= item;
                }
                while (mMoveLen < -item / 2 && mSelected < mDataList.size() - 1) {
                    mSelected++;
                    mMoveLen += item;
                }
                // At either end the wheel can be pulled at most half a row past the last item.
                mMoveLen = Math.max(-item / 2, Math.min(item / 2, mMoveLen));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMoveLen = 0;
                invalidate();
                // ACTION_CANCEL also reports a change. For an empty list both indexes stay 0, so
                // get() is never called on it.
                if (mSelected != mDownSelected && mSelectListener != null) {
                    mSelectListener.onSelect(mDataList.get(mSelected));
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float item = itemHeight();
        float center = getHeight() / 2f;
        float density = getResources().getDisplayMetrics().density;
        // Only offsets -2 to 2 are drawn, and rows outside the list are skipped.
        for (int i = -2; i <= 2; i++) {
            int index = mSelected + i;
            if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            float y = center + i * item + mMoveLen;
            // 0 在中间，1 在最外一行
            float far = Math.min(1f, Math.abs(y - center) / (item * 2));
            mPaint.setTextSize((20 - 6 * far) * density);
            // far < 0.25 means the row is less than half a row from the centre, and only such a
            // row gets the highlight colour.
            mPaint.setColor(far < 0.25f ? Color.parseColor("#3E6BEB") : Color.argb((int) (255 * (1 - 0.6f * far)), 0x33, 0x33, 0x33));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Shifting the baseline by half of ascent plus descent centres the glyphs on y.
            canvas.drawText(mDataList.get(index).getShowConetnt(), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }
}
