/*
 * A TextView that handles a touch only when it lands on a ClickableSpan. Everywhere else, and for
 * plain text or before layout, it returns false so the touch goes up to the parent, such as a list
 * item. The touch point is mapped to a character offset through the text Layout.
 */
package com.velvanex.mbaexamlib.widget;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 富文本 TextView：点在链接上由链接处理，点在普通文字上不消费事件，让列表条目的点击照常触发
 * (RichText sets a LinkMovementMethod, which would otherwise swallow every touch).
 */
public class OnclickTextView extends AppCompatTextView {

    public OnclickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Layout layout = getLayout();
        if (getText() instanceof Spanned && layout != null) {
            // View coordinates become layout coordinates by removing the padding and adding the
            // scroll offset.
            int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
            int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            if (((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class).length > 0) {
                return super.onTouchEvent(event);
            }
        }
        // Returning false on ACTION_DOWN also means this view gets none of the rest of that
        // gesture.
        return false;
    }
}
