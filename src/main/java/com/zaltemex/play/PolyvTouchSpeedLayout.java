/*
 * A text hint for long-press double-speed playback. show and hide only switch it between VISIBLE
 * and GONE.
 */
package com.zaltemex.play;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 长按 2 倍速播放时的提示
 */
public class PolyvTouchSpeedLayout extends TextView {

    public PolyvTouchSpeedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
