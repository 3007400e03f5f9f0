/** Stand-in for the Polyv SDK's media-controller base: the overlay a PolyvVideoView is given through setMediaController. */
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class PolyvBaseMediaController extends FrameLayout {

    //由 PolyvVideoView.setMediaController 设置：控制栏操作的播放器
    protected PolyvVideoView videoView;

    public PolyvBaseMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
