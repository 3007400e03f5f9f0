/*
 * Builds a route picker with a caption and three tappable rows numbered 1 to 3. show makes it
 * visible, and a tap hides it and passes the chosen number to IChangeRouteListener, which must be
 * set before the first tap.
 */
package com.zaltemex.play;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.zaltemex.play.utils.PolyvScreenUtils;

/**
 * 线路切换界面：选一条线路后隐藏并回调
 */
public class PolyvPlayerPlayRouteView extends LinearLayout {

    public interface IChangeRouteListener {
        void onChange(int route);
    }

    private IChangeRouteListener changeRouteListener;

    public PolyvPlayerPlayRouteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        PolyvScreenUtils.addText(this, "选择线路", null);
        for (int i = 1; i <= 3; i++) {
            // Copied into a final local so that each lambda keeps its own number, 1, 2 or 3,
            // rather than the changing loop variable.
            final int route = i;
            PolyvScreenUtils.addText(this, "线路" + route, v -> {
                setVisibility(GONE);
                changeRouteListener.onChange(route);
            });
        }
    }

    public void setChangeRouteListener(IChangeRouteListener listener) {
        changeRouteListener = listener;
    }

    public void show(PolyvVideoView videoView) {
        setVisibility(VISIBLE);
    }
}
