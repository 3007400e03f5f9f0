/*
 * ReplacementSpan for a fill-in blank. It takes the width measured from mWidthText and draws mText
 * centred above an underline in the configured colour. Each draw records the blank's x, line top
 * and line bottom. The shared Method uses those recorded bounds to hit-test ACTION_UP and call
 * that span's OnClick, so a blank can only be tapped after it has been drawn once.
 */
package com.velvanex.mbaexamlib.widget.ReplaceSpanView;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ReplacementSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 完形填空的空：画一条下划线，线上居中写序号或所填答案，点击回调 OnClick
 */
public class ReplaceSpan extends ReplacementSpan {

    public interface OnClick {
        void OnClick(TextView widget, int id, ReplaceSpan span);
    }

    /**
     * 给显示空的 TextView 用：抬手时落在哪个空的绘制范围里，就回调那个空
     */
    public static MovementMethod Method = new LinkMovementMethod() {
        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Converts the touch to layout coordinates the same way draw receives them:
                // padding removed, scroll added.
                float x = event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
                float y = event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
                for (ReplaceSpan span : buffer.getSpans(0, buffer.length(), ReplaceSpan.class)) {
                    if (span.mOnClick != null && x >= span.mX && x <= span.mX + span.mWidth && y >= span.getY && y <= span.mBottom) {
                        span.mOnClick.OnClick(widget, span.id, span);
                        return true;
                    }
                }
            }
            return super.onTouchEvent(widget, buffer, event);
        }
    };

    //下划线和文字的颜色
    public String color = "#050505";
    /**
     * Passed back through OnClick so the listener can tell the blanks apart.
     */
    public int id;
    //空里显示的文字
    public String mText = "";
    //最近一次绘制时这一行的顶部（TextView 内的坐标），用来滚动到这个空
    public int getY;

    private String mWidthText = "";
    private float mWidth;
    private float mX;
    private int mBottom;
    private OnClick mOnClick;

    /**
     * 空的宽度按这段文字量出来
     */
    public void setWidth(String widthText) {
        // getSize reads this value, so a new one takes effect when the text is measured again.
        mWidthText = widthText;
    }

    public void getOncliclk(OnClick onClick) {
        mOnClick = onClick;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            // Copies the paint's own metrics into fm so the blank keeps the normal line height.
            paint.getFontMetricsInt(fm);
        }
        // The width depends only on mWidthText, not on mText. It is stored as a float for drawing
        // and truncated to int for layout.
        mWidth = paint.measureText(mWidthText);
        return (int) mWidth;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        mX = x;
        getY = top;
        mBottom = bottom;
        // The paint is shared with the rest of the text, so its colour is put back after drawing.
        int oldColor = paint.getColor();
        paint.setColor(Color.parseColor(color));
        // Centres the text on the reserved width: a 100 px blank with 40 px of text starts at x +
        // 30.
        canvas.drawText(mText, x + (mWidth - paint.measureText(mText)) / 2, y, paint);
        // The underline sits at the descent below the baseline, under the letters' lowest parts.
        float lineY = y + paint.descent();
        canvas.drawLine(x, lineY, x + mWidth, lineY, paint);
        paint.setColor(oldColor);
    }
}
