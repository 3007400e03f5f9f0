/*
 * Text label that shows the brightness percentage during a gesture and hides itself once the
 * gesture ends.
 */
package com.zaltemex.play;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 亮度提示：手势调亮度时显示当前亮度，手势结束隐藏
 */
public class PolyvPlayerLightView extends TextView {

    public PolyvPlayerLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewLightValue(int light, boolean end) {
        setText("亮度 " + light + "%");
        // The text is updated even on the final call, when end is true and the label becomes GONE.
        setVisibility(end ? GONE : VISIBLE);
    }
}
