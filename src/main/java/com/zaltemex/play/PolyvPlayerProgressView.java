/*
 * Shows the seek hint during a drag. Each call rewrites the direction, target and total, and the
 * end flag hides the hint.
 */
package com.zaltemex.play;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zaltemex.play.utils.PolyvScreenUtils;

/**
 * 快进/快退提示：滑动时显示目标时间和总时长，滑动结束隐藏
 */
public class PolyvPlayerProgressView extends TextView {

    //视频总时长（毫秒），0 表示还不知道
    private int maxValue;

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void resetMaxValue() {
        maxValue = 0;
    }

    /**
     * @param position 目标位置（毫秒），快退到头时可能为 -1
     * @param forward  true 快进，false 快退
     */
    public void setViewProgressValue(int position, int duration, boolean end, boolean forward) {
        // With maxValue 0 and duration 90000, the total prints 01:30. After
        // setViewMaxValue(120000), it prints 02:00 whatever duration is passed.
        int total = maxValue > 0 ? maxValue : duration;
        // Negative positions are clamped, so -1 at the start prints 00:00.
        setText((forward ? "快进 " : "快退 ") + PolyvScreenUtils.formatTime(Math.max(0, position)) + " / " + PolyvScreenUtils.formatTime(total));
        setVisibility(end ? GONE : VISIBLE);
    }
}
