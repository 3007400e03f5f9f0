/*
 * A spinner with a loading caption. bindVideoView registers it as the video view's buffering
 * indicator, which leaves its visibility to the player.
 */
package com.zaltemex.play.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.zaltemex.play.utils.PolyvScreenUtils;

/**
 * 加载提示：绑定到播放器后，由播放器在加载时显示、加载完隐藏
 */
public class PolyvLoadingLayout extends LinearLayout {

    public PolyvLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ProgressBar(context));
        PolyvScreenUtils.addText(this, "加载中…", null);
    }

    public void bindVideoView(PolyvVideoView videoView) {
        videoView.setPlayerBufferingIndicator(this);
    }
}
