/*
 * Shows the current volume as a percentage while a volume gesture runs. Each call updates the
 * text, and the end flag hides it.
 */
package com.zaltemex.play;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 音量提示：手势调音量时显示当前音量，手势结束隐藏
 */
public class PolyvPlayerVolumeView extends TextView {

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewVolumeValue(int volume, boolean end) {
        setText("音量 " + volume + "%");
        setVisibility(end ? GONE : VISIBLE);
    }
}
