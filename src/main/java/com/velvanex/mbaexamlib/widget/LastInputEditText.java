/*
 * An EditText that moves the caret to the end of the text whenever the selection collapses to a
 * single point, while leaving real range selections as they are.
 */
package com.velvanex.mbaexamlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * @function 光标始终保持在文本末尾的输入框
 */
public class LastInputEditText extends EditText {

    public LastInputEditText(Context context) {
        super(context);
    }


    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {


        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        if (selStart == selEnd) {
            // For example, a tap that places the caret at 2 in "abcde" moves it to 5, while a drag
            // selection with start unequal to end is kept.
            setSelection(getText().length());
        }

    }
}
