/*
 * Builds the playback-error panel. show writes the error code into the message row and makes the
 * panel visible. Its two buttons hand control back through callbacks: one retries and one opens
 * route selection. Each listener is read only on tap, so it must be set before its button is
 * pressed.
 */
package com.zaltemex.play;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.zaltemex.play.utils.PolyvScreenUtils;

/**
 * 播放出错界面：显示错误码，可重试或切换线路
 */
public class PolyvPlayerPlayErrorView extends LinearLayout {

    public interface IRetryPlayListener {
        void onRetry();
    }

    public interface IShowRouteViewListener {
        void onShow();
    }

    private final TextView message;
    private IRetryPlayListener retryPlayListener;
    private IShowRouteViewListener showRouteViewListener;

    public PolyvPlayerPlayErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        message = PolyvScreenUtils.addText(this, "", null);
        PolyvScreenUtils.addText(this, "重试", v -> {
            // Hides the panel before calling back. If the retry fails at once and the listener
            // calls show again, the panel stays visible instead of being hidden by this tap.
            hide();
            retryPlayListener.onRetry();
        });
        PolyvScreenUtils.addText(this, "切换线路", v -> showRouteViewListener.onShow());
    }

    public void setRetryPlayListener(IRetryPlayListener listener) {
        retryPlayListener = listener;
    }

    public void setShowRouteViewListener(IShowRouteViewListener listener) {
        showRouteViewListener = listener;
    }

    public void show(int reason, PolyvVideoView videoView) {
        message.setText("视频播放出错（错误码 " + reason + "）");
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
