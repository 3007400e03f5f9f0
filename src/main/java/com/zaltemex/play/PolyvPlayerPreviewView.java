/*
 * Covers the player with a full-size cover image until playback begins, with a back button that
 * calls Callback.onFinish. showImagview loads the picture with Glide. show and setHideView only
 * toggle visibility, so the cover keeps whatever image was last loaded.
 */
package com.zaltemex.play;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zaltemex.play.utils.PolyvScreenUtils;

/**
 * 开始播放前盖在播放器上的封面，左上角返回
 */
public class PolyvPlayerPreviewView extends FrameLayout {

    public interface Callback {
        //点了返回
        void onFinish();
    }

    private final ImageView cover;
    private Callback callback;

    public PolyvPlayerPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover);
        // Added after the image so that it draws on top of it. Wrap-content sizing keeps it a
        // small target in the frame's top-left corner instead of covering the whole cover.
        PolyvScreenUtils.addText(this, "返回", v -> callback.onFinish())
                .setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * @param vid 播放器拿不到视频信息，封面只来自 showImagview
     */
    public void show(String vid) {
        setVisibility(VISIBLE);
    }

    public void showImagview(String url) {
        Glide.with(getContext()).load(url).into(cover);
    }

    public void setHideView() {
        setVisibility(GONE);
    }
}
