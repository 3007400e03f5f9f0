/**
 * Stand-in for the Polyv SDK video view (com.easefun.polyvsdk.video.PolyvVideoView). It decodes
 * nothing: setVid reports prepared and starts a clock (every video lasts DURATION), start/pause/
 * seekTo/setSpeed move that clock, and play/pause/completion, errors and touch gestures go to the
 * listeners the player UI sets. Brightness is the window's, volume the music stream's.
 */
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLongTouchListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTPreparedListener;

import java.util.HashMap;
import java.util.Map;

public class PolyvVideoView extends View implements PolyvVideoViewListenerEvent {

    /**
     * 600 000 ms for every vid; the SDK instead reports the length of the video it actually
     * loaded.
     */
    private static final int DURATION = 10 * 60 * 1000;
    //setAutoContinue 时，各 vid 上次看到的位置
    private static final Map<String, Integer> sLastPositions = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String vid;
    private boolean prepared, playing, completed, exceptionCompleted, autoContinue;
    private float speed = 1f;
    //播放时钟：位置 = position + (现在 - startedAt) * speed
    private int position;
    private long startedAt;
    private long watchedMs;
    private View bufferingIndicator;
    private GestureDetector gestureDetector;

    private IPolyvOnPreparedListener2 onPreparedListener;
    private IPolyvOnPlayPauseListener onPlayPauseListener;
    private IPolyvOnVideoPlayErrorListener2 onVideoPlayErrorListener;
    private IPolyvOnGestureClickListener onGestureClickListener;
    private IPolyvOnGestureLeftUpListener onGestureLeftUpListener;
    private IPolyvOnGestureLeftDownListener onGestureLeftDownListener;
    private IPolyvOnGestureRightUpListener onGestureRightUpListener;
    private IPolyvOnGestureRightDownListener onGestureRightDownListener;
    private IPolyvOnGestureSwipeLeftListener onGestureSwipeLeftListener;
    private IPolyvOnGestureSwipeRightListener onGestureSwipeRightListener;
    private IPolyvOnGestureLongTouchListener onGestureLongTouchListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (getCurrentPosition() >= DURATION) {
                pauseClock();
                position = DURATION;
                completed = true;
                if (onPlayPauseListener != null) onPlayPauseListener.onCompletion();
            } else {
                handler.postDelayed(this, 500);
            }
            invalidate();
        }
    };

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public void setMediaController(PolyvBaseMediaController controller) {
        controller.videoView = this;
    }

    public void setPlayerBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    public void setAutoContinue(boolean autoContinue) {
        this.autoContinue = autoContinue;
    }

    public void setNeedGestureDetector(boolean need) {
        gestureDetector = need ? new GestureDetector(getContext(), new Gestures()) : null;
    }

    /**
     * 没有字幕，不会回调
     */
    public void setOnVideoSRTPreparedListener(IPolyvOnVideoSRTPreparedListener listener) {
    }

    @Override
    public void setOnPreparedListener(IPolyvOnPreparedListener2 listener) {
        onPreparedListener = listener;
    }

    public void setOnPlayPauseListener(IPolyvOnPlayPauseListener listener) {
        onPlayPauseListener = listener;
    }

    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 listener) {
        onVideoPlayErrorListener = listener;
    }

    public void setOnGestureClickListener(IPolyvOnGestureClickListener listener) {
        onGestureClickListener = listener;
    }

    public void setOnGestureLeftUpListener(IPolyvOnGestureLeftUpListener listener) {
        onGestureLeftUpListener = listener;
    }

    public void setOnGestureLeftDownListener(IPolyvOnGestureLeftDownListener listener) {
        onGestureLeftDownListener = listener;
    }

    public void setOnGestureRightUpListener(IPolyvOnGestureRightUpListener listener) {
        onGestureRightUpListener = listener;
    }

    public void setOnGestureRightDownListener(IPolyvOnGestureRightDownListener listener) {
        onGestureRightDownListener = listener;
    }

    public void setOnGestureSwipeLeftListener(IPolyvOnGestureSwipeLeftListener listener) {
        onGestureSwipeLeftListener = listener;
    }

    public void setOnGestureSwipeRightListener(IPolyvOnGestureSwipeRightListener listener) {
        onGestureSwipeRightListener = listener;
    }

    public void setOnGestureLongTouchListener(IPolyvOnGestureLongTouchListener listener) {
        onGestureLongTouchListener = listener;
    }

    public void setVid(String vid) {
        setVid(vid, false);
    }

    /**
     * @param local 播放本地缓存（替身里与在线相同）
     */
    public void setVid(final String vid, boolean local) {
        release();
        this.vid = vid;
        Integer last = sLastPositions.get(vid);
        position = autoContinue && last != null && last < DURATION ? last : 0;
        if (bufferingIndicator != null) bufferingIndicator.setVisibility(VISIBLE);
        handler.post(() -> {
            if (bufferingIndicator != null) bufferingIndicator.setVisibility(GONE);
            if (TextUtils.isEmpty(vid)) {
                exceptionCompleted = true;
                if (onVideoPlayErrorListener != null) onVideoPlayErrorListener.onVideoPlayError(PolyvPlayErrorReason.VID_ERROR);
                return;
            }
            prepared = true;
            if (onPreparedListener != null) onPreparedListener.onPrepared();
            start();
        });
    }

    /**
     * 切换线路：同一个 vid 从当前位置重新加载
     */
    public void changeRoute(int route) {
        int pos = getCurrentPosition();
        setVid(vid);
        position = pos;
    }

    //加载好的视频（这里就是它的 vid），未加载时为 null
    public String getVideo() {
        return prepared ? vid : null;
    }

    public void start() {
        if (!prepared || playing) return;
        if (completed) {
            completed = false;
            if (position >= DURATION) position = 0;
        }
        startedAt = SystemClock.uptimeMillis();
        playing = true;
        handler.post(tick);
        if (onPlayPauseListener != null) onPlayPauseListener.onPlay();
    }

    public void pause() {
        if (!playing) return;
        pauseClock();
        invalidate();
        if (onPlayPauseListener != null) onPlayPauseListener.onPause();
    }

    private void pauseClock() {
        position = getCurrentPosition();
        watchedMs += SystemClock.uptimeMillis() - startedAt;
        playing = false;
        handler.removeCallbacks(tick);
        sLastPositions.put(vid, position);
    }

    public void seekTo(int ms) {
        if (!prepared) return;
        position = Math.max(0, Math.min(ms, DURATION));
        startedAt = SystemClock.uptimeMillis();
        invalidate();
    }

    public int getCurrentPosition() {
        if (!playing) return position;
        return Math.min(DURATION, position + (int) ((SystemClock.uptimeMillis() - startedAt) * speed));
    }

    public int getDuration() {
        return prepared ? DURATION : 0;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        position = getCurrentPosition();
        startedAt = SystemClock.uptimeMillis();
        this.speed = speed;
    }

    /**
     * 实际观看的秒数
     */
    public int getWatchTimeDuration() {
        return (int) ((watchedMs + (playing ? SystemClock.uptimeMillis() - startedAt : 0)) / 1000);
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isInPlaybackState() {
        return prepared;
    }

    public boolean isCompletedState() {
        return completed;
    }

    public boolean isExceptionCompleted() {
        return exceptionCompleted;
    }

    /**
     * 窗口亮度 0-100；窗口跟随系统亮度时按 50 算
     */
    public int getBrightness(Activity activity) {
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        return brightness < 0 ? 50 : (int) (brightness * 100);
    }

    public void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = brightness / 100f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 媒体音量 0-100
     */
    public int getVolume() {
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        return am.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public void setVolume(int volume) {
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(volume * am.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 100f), 0);
    }

    public void onActivityResume() {
        start();
    }

    /**
     * @return 停止前是否在播放
     */
    public boolean onActivityStop() {
        boolean wasPlaying = playing;
        pause();
        return wasPlaying;
    }

    public void destroy() {
        release();
    }

    //停掉当前视频（不回调），记下看到的位置，丢掉还没执行的准备和计时
    private void release() {
        if (playing) pauseClock();
        handler.removeCallbacksAndMessages(null);
        prepared = false;
        completed = false;
        exceptionCompleted = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Black with the vid text and a thin progress bar stands where the SDK renders decoded
        // video frames; the bar width is the position share of DURATION, so at 300 000 ms it spans
        // half the view.
        canvas.drawColor(Color.BLACK);
        if (!prepared) return;
        canvas.drawText(vid, getWidth() / 2f, getHeight() / 2f, paint);
        // 底部进度条
        float bottom = getHeight();
        canvas.drawRect(0, bottom - 4 * getResources().getDisplayMetrics().density, getWidth() * (float) getCurrentPosition() / DURATION, bottom, paint);
    }

    // ---------------- 手势 ----------------

    private static final int NONE = 0, LEFT = 1, RIGHT = 2, SWIPE = 3, LONG = 4;
    private int gesture = NONE;
    private boolean gestureStarted, lastForward, touchLeft;
    private float gestureDistance;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector == null) return super.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (gesture == LONG) {
                if (onGestureLongTouchListener != null) onGestureLongTouchListener.callback(touchLeft, false, true);
            } else if (gestureStarted) {
                fireGesture(lastForward, true);
            }
            gesture = NONE;
        }
        return true;
    }

    /**
     * forward: 上滑（亮度/音量加）或右滑（快进）
     */
    private void fireGesture(boolean forward, boolean end) {
        boolean start = !gestureStarted;
        gestureStarted = true;
        lastForward = forward;
        if (gesture == LEFT && forward && onGestureLeftUpListener != null) onGestureLeftUpListener.callback(start, end);
        if (gesture == LEFT && !forward && onGestureLeftDownListener != null) onGestureLeftDownListener.callback(start, end);
        if (gesture == RIGHT && forward && onGestureRightUpListener != null) onGestureRightUpListener.callback(start, end);
        if (gesture == RIGHT && !forward && onGestureRightDownListener != null) onGestureRightDownListener.callback(start, end);
        // 每一步快进/快退 1 秒
        int times = end ? 0 : 1;
        if (gesture == SWIPE && forward && onGestureSwipeRightListener != null) onGestureSwipeRightListener.callback(start, times, end);
        if (gesture == SWIPE && !forward && onGestureSwipeLeftListener != null) onGestureSwipeLeftListener.callback(start, times, end);
    }

    private class Gestures extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            gesture = NONE;
            gestureStarted = false;
            gestureDistance = 0;
            touchLeft = e.getX() < getWidth() / 2f;
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (onGestureClickListener != null) onGestureClickListener.callback(false, false);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (gesture != NONE) return;
            gesture = LONG;
            if (onGestureLongTouchListener != null) onGestureLongTouchListener.callback(touchLeft, true, false);
        }

        @Override
        public boolean onScroll(MotionEvent down, MotionEvent e, float distanceX, float distanceY) {
            if (gesture == LONG) return false;
            if (gesture == NONE) {
                gesture = Math.abs(distanceX) > Math.abs(distanceY) ? SWIPE : touchLeft ? LEFT : RIGHT;
            }
            // distance 是上一点减当前点：右滑 distanceX < 0，上滑 distanceY > 0
            gestureDistance += gesture == SWIPE ? -distanceX : distanceY;
            float step = 20 * getResources().getDisplayMetrics().density;
            while (Math.abs(gestureDistance) >= step) {
                boolean forward = gestureDistance > 0;
                gestureDistance -= forward ? step : -step;
                fireGesture(forward, false);
            }
            return true;
        }
    }
}
