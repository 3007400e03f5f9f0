/*
 * Freehand drawing surface. Each finger stroke becomes a Stroke with its own Paint, so a later
 * colour change does not recolour earlier strokes. Finished strokes are kept in mDrawn; undo moves
 * the last one to mRemoved, redo moves it back, and a new stroke empties mRemoved. Every change
 * goes through changed(), which redraws and notifies the callback, and onDraw paints mDrawn in
 * order and then any stroke in progress.
 */
package com.velvanex.mbaexamlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 草稿纸：手指画线，可撤销、重做、清空，可换画笔颜色
 */
public class PaletteView extends View {

    /**
     * Called after undo, redo, clear and each finished stroke, even when the result did not change
     * (for example, clear on an empty view). It is not called while a stroke is being drawn. The
     * listener can read canUndo and canRedo.
     */
    public interface Callback {
        //撤销/重做是否可用发生变化
        void onUndoRedoStatusChanged();
    }

    //一笔：路径和画它的画笔
    private static class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }

    /**
     * Strokes in painting order; the last element is the one undo removes.
     */
    private final List<Stroke> mDrawn = new ArrayList<>();
    /**
     * Redo stack; the last element is the most recently undone stroke.
     */
    private final List<Stroke> mRemoved = new ArrayList<>();
    /**
     * The stroke being drawn, or null between gestures or after a cancel.
     */
    private Stroke mCurrent;
    private int mColor = Color.BLACK;
    /**
     * The previous touch point. It is updated on every event, including down, and used as the
     * control point for smoothing.
     */
    private float mLastX, mLastY;
    private Callback mCallback;

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * @param color "#RRGGBB"
     */
    public void setPaintColor(String color) {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse. The new
        // colour applies from the next ACTION_DOWN, because that is when a stroke's Paint is
        // created.
        mColor = Color.parseColor(color);
    }

    public boolean canUndo() {
        return !mDrawn.isEmpty();
    }

    public boolean canRedo() {
        return !mRemoved.isEmpty();
    }

    public void undo() {
        if (canUndo()) {
            // With strokes A, B, C: undo leaves A, B drawn and C removed; a second undo leaves A
            // with removed C, B; redo brings B back.
            mRemoved.add(mDrawn.remove(mDrawn.size() - 1));
            changed();
        }
    }

    public void redo() {
        if (canRedo()) {
            mDrawn.add(mRemoved.remove(mRemoved.size() - 1));
            changed();
        }
    }

    public void clear() {
        mDrawn.clear();
        // Both lists are emptied, so a clear cannot be undone or redone.
        mRemoved.clear();
        changed();
    }

    private void changed() {
        invalidate();
        if (mCallback != null) {
            mCallback.onUndoRedoStatusChanged();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                // The width is 3 dp converted to pixels by the screen density.
                paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
                paint.setColor(mColor);
                mCurrent = new Stroke(paint);
                mCurrent.path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCurrent != null) {
                    // The previous point is the control point and the midpoint is the end point.
                    // For example, last (0,0) and now (10,4) gives a curve ending at (5,2), which
                    // smooths corners between samples.
                    mCurrent.path.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mCurrent != null) {
                    // The final lineTo closes the gap from the last midpoint to where the finger
                    // actually lifted.
                    mCurrent.path.lineTo(x, y);
                    mDrawn.add(mCurrent);
                    mCurrent = null;
                    // 新画一笔后不能再重做之前撤销的
                    mRemoved.clear();
                    changed();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled stroke is dropped without being added to mDrawn.
                mCurrent = null;
                invalidate();
                break;
        }
        mLastX = x;
        mLastY = y;
        // Always returning true keeps move and up events coming after the down.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Stroke stroke : mDrawn) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        if (mCurrent != null) {
            canvas.drawPath(mCurrent.path, mCurrent.paint);
        }
    }
}
