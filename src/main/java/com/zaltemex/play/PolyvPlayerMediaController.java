/*
 * Builds the player's control overlay in code on top of PolyvBaseMediaController: a top bar, a
 * bottom bar, a lock button and a centred tip label. show and hide drive visibility; show starts a
 * 500 ms progress refresh and a 5 s auto-hide, and hide cancels both. The page connects the player
 * container, network check, download listener and screenshot listener through the setters before
 * those features work. Clicks go to onClick and seek-bar drags to the SeekBar callbacks, and both
 * act on the base class's videoView.
 */
package com.zaltemex.play;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvBaseMediaController;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.zaltemex.play.Interface.GetBitmapView;
import com.zaltemex.play.utils.PolyvNetworkDetection;
import com.zaltemex.play.utils.PolyvScreenUtils;

/**
 * 播放控制栏。顶部：返回、截图、缓存；底部：播放/暂停、时间、进度条、倍速、全屏；横屏时左侧有锁屏。
 * 显示 5 秒后自动隐藏，显示期间每 0.5 秒刷新进度。
 */
public class PolyvPlayerMediaController extends PolyvBaseMediaController implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public interface onClickItem {
        void OnclickItem();
    }

    /**
     * The speed button steps through this list: 2x wraps to 1x, and any speed not in the list
     * resets to 1x.
     */
    private static final float[] SPEEDS = {1f, 1.25f, 1.5f, 2f};

    private final LinearLayout topBar, bottomBar;
    private final TextView back, screenshot, download, playPause, time, speed, screen, lock, tips;
    private final SeekBar seekBar;
    /**
     * disabled blocks show permanently; dragging stops updateProgress from moving the thumb under
     * the finger.
     */
    private boolean showing, locked, disabled, landscape, finishLeft, dragging;
    private onClickItem downloadListener;
    private GetBitmapView getBitmapView;
    private PolyvNetworkDetection networkDetection;
    private LinearLayout flowPlayLayout;
    //播放器外层布局，横竖屏切换时改它的高度
    private RelativeLayout parentLayout;

    /**
     * Held as one object so removeCallbacks can cancel exactly the posts that show made.
     */
    private final Runnable hideRunnable = this::hide;
    private final Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            // Reposts itself until removed. show and resume remove it before posting, so only one
            // refresh loop runs.
            postDelayed(this, 500);
        }
    };

    public PolyvPlayerMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        topBar = addBar(Gravity.TOP);
        back = PolyvScreenUtils.addText(topBar, "返回", this);
        // A weight-1 empty view pushes the screenshot and download buttons to the right end.
        topBar.addView(new View(context), new LinearLayout.LayoutParams(0, 0, 1));
        screenshot = PolyvScreenUtils.addText(topBar, "截图", this);
        download = PolyvScreenUtils.addText(topBar, "缓存", this);

        bottomBar = addBar(Gravity.BOTTOM);
        playPause = PolyvScreenUtils.addText(bottomBar, "播放", this);
        time = PolyvScreenUtils.addText(bottomBar, "00:00/00:00", null);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(this);
        // Zero width with weight 1 lets the seek bar take all the width the text buttons leave.
        bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        speed = PolyvScreenUtils.addText(bottomBar, "1.0x", this);
        screen = PolyvScreenUtils.addText(bottomBar, "全屏", this);

        // The lock button and the tip are placed on this view, not in a bar, at left-centre and
        // centre.
        lock = PolyvScreenUtils.addText(this, "锁定", this);
        lock.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        tips = PolyvScreenUtils.addText(this, "", null);
        tips.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tips.setBackgroundColor(0x99000000);
        // The overlay starts hidden, with no tip shown.
        hide();
        hideTickTips();
    }

    private LinearLayout addBar(int gravity) {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x99000000);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return bar;
    }

    public void setPolyvNetworkDetetion(PolyvNetworkDetection networkDetection, LinearLayout flowPlayLayout, TextView flowPlayButton, TextView cancelFlowPlayButton, int fileType) {
        this.networkDetection = networkDetection;
        // Only these two are kept; the play button uses them to decide whether to show the
        // data-usage prompt.
        this.flowPlayLayout = flowPlayLayout;
    }

    public void initConfig(RelativeLayout parentLayout) {
        this.parentLayout = parentLayout;
    }

    public void goDownload(onClickItem listener) {
        downloadListener = listener;
    }

    public void getBitmapView(GetBitmapView getBitmapView) {
        this.getBitmapView = getBitmapView;
    }

    /**
     * 字幕准备好（播放器没有字幕，不会回调）
     */
    public void preparedSRT(PolyvVideoView videoView) {
    }

    //视频加载好：进度条按新时长刷新
    public void preparedView() {
        updateProgress();
    }

    /**
     * @param speedTenths 倍速乘 10，比如 15 是 1.5 倍
     */
    public void initSpeedView(int speedTenths) {
        // For example 15 becomes "1.5x", and 10 becomes "1.0x" because of float-to-string
        // conversion.
        speed.setText(speedTenths / 10f + "x");
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        if (disabled) return;
        showing = true;
        // While locked only the lock button can appear, so the bars cannot be tapped.
        topBar.setVisibility(locked ? GONE : VISIBLE);
        bottomBar.setVisibility(locked ? GONE : VISIBLE);
        // The lock button exists only in landscape.
        lock.setVisibility(landscape ? VISIBLE : GONE);
        removeCallbacks(updateRunnable);
        // The first refresh runs at once, and then every 500 ms.
        post(updateRunnable);
        removeCallbacks(hideRunnable);
        // Each show restarts the 5 s countdown from zero.
        postDelayed(hideRunnable, 5000);
    }

    public void hide() {
        showing = false;
        topBar.setVisibility(GONE);
        bottomBar.setVisibility(GONE);
        lock.setVisibility(GONE);
        removeCallbacks(updateRunnable);
        removeCallbacks(hideRunnable);
    }

    //显示并且不自动隐藏（流量提示时用）
    public void showView() {
        show();
        // Cancels the auto-hide that show just posted; the progress loop keeps running.
        removeCallbacks(hideRunnable);
    }

    public void hideTickTips() {
        tips.setVisibility(GONE);
    }

    //隐藏缓存按钮
    public void setDowloadShow() {
        download.setVisibility(GONE);
    }

    /**
     * @param finishLeft true 时横屏下点返回也直接退出页面，而不是先回竖屏
     */
    public void finishLefet(boolean finishLeft) {
        this.finishLeft = finishLeft;
    }

    public void changeToLandscape() {
        landscape = true;
        // The context is cast to Activity, so the controller must be built with an Activity
        // context.
        Activity activity = (Activity) getContext();
        // Sensor landscape allows either landscape direction.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setParentHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        screen.setText("小屏");
    }

    public void changeToPortrait() {
        landscape = false;
        // The lock is cleared because the lock button is only shown in landscape.
        locked = false;
        lock.setText("锁定");
        Activity activity = (Activity) getContext();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 竖屏时播放器 16:9
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The shorter screen side is used, so the result is right even while still in landscape. A
        // 1080 px side gives 1080*9/16 = 607 after integer division.
        setParentHeight(Math.min(dm.widthPixels, dm.heightPixels) * 9 / 16);
        screen.setText("全屏");
    }

    private void setParentHeight(int height) {
        // Does nothing until initConfig has supplied the container.
        if (parentLayout != null) {
            ViewGroup.LayoutParams lp = parentLayout.getLayoutParams();
            lp.height = height;
            parentLayout.setLayoutParams(lp);
        }
    }

    //页面销毁：隐藏并不再显示
    public void disable() {
        disabled = true;
        hide();
    }

    public void resume() {
        // The loop restarts only if the overlay was visible when pause stopped it.
        if (showing) {
            removeCallbacks(updateRunnable);
            post(updateRunnable);
        }
    }

    public void pause() {
        removeCallbacks(updateRunnable);
    }

    private void updateProgress() {
        // Returns early while there is no player yet.
        if (videoView == null) return;
        int position = videoView.getCurrentPosition();
        int duration = videoView.getDuration();
        // The max is set on every refresh, so a newly loaded video's duration applies at once.
        seekBar.setMax(duration);
        if (!dragging) {
            seekBar.setProgress(position);
        }
        time.setText(PolyvScreenUtils.formatTime(position) + "/" + PolyvScreenUtils.formatTime(duration));
        playPause.setText(videoView.isPlaying() ? "暂停" : "播放");
    }

    @Override
    public void onClick(View v) {
        if (v == back) {
            // In landscape, back first returns to portrait unless finishLeft is set; otherwise the
            // broadcast named by R.string.landscape is sent.
            if (landscape && !finishLeft) {
                changeToPortrait();
            } else {
                // 播放页收到这个广播后关闭
                getContext().sendBroadcast(new Intent(getContext().getString(R.string.landscape)));
            }
        } else if (v == screenshot) {
            // A zero-sized video view is skipped. Otherwise the view is drawn into a new ARGB
            // bitmap of the same size.
            if (getBitmapView != null && videoView.getWidth() > 0 && videoView.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(videoView.getWidth(), videoView.getHeight(), Bitmap.Config.ARGB_8888);
                videoView.draw(new Canvas(bitmap));
                getBitmapView.getBitMapView(bitmap);
                tips.setText("已截图");
                tips.setVisibility(VISIBLE);
                // The tip hides after 2 s; a second screenshot posts another hide without
                // cancelling the first.
                postDelayed(this::hideTickTips, 2000);
            }
        } else if (v == download) {
            if (downloadListener != null) downloadListener.OnclickItem();
        } else if (v == playPause) {
            if (videoView.isPlaying()) {
                videoView.pause();
            } else if (networkDetection != null && networkDetection.isMobileType() && !networkDetection.isAllowMobile()) {
                // 移动网络下还没同意用流量：先弹流量提示
                flowPlayLayout.setVisibility(VISIBLE);
            } else {
                videoView.start();
            }
            // Refreshes the play/pause label at once rather than waiting for the next loop tick.
            updateProgress();
        } else if (v == speed) {
            float current = videoView.getSpeed();
            float next = SPEEDS[0];
            // Stops one short of the end so i + 1 stays in range. The float match is exact: 1.25
            // gives 1.5, and 2 finds no successor so it goes back to 1.
            for (int i = 0; i < SPEEDS.length - 1; i++) {
                if (current == SPEEDS[i]) next = SPEEDS[i + 1];
            }
            videoView.setSpeed(next);
            // Produces labels such as "1.25x", in the same style initSpeedView uses.
            speed.setText(next + "x");
        } else if (v == screen) {
            if (landscape) {
                changeToPortrait();
            } else {
                changeToLandscape();
            }
        } else if (v == lock) {
            locked = !locked;
            lock.setText(locked ? "解锁" : "锁定");
            // show re-applies bar visibility for the new lock state and restarts the hide timer.
            show();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the time text, which previews the position under the thumb.
        if (fromUser && videoView != null) {
            time.setText(PolyvScreenUtils.formatTime(progress) + "/" + PolyvScreenUtils.formatTime(videoView.getDuration()));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        dragging = true;
        // Auto-hide is suspended while dragging and restarted with a fresh 5 s when the drag
        // stops.
        removeCallbacks(hideRunnable);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        dragging = false;
        // Seeks once, on release, not on every progress change.
        videoView.seekTo(seekBar.getProgress());
        postDelayed(hideRunnable, 5000);
    }
}
