/*
 * Embeds a video player layout and wires its subviews together: initView inflates the layout,
 * binds the loading indicator and media controller to the video view, then registers gesture,
 * error, route, buy, download and play/pause handlers. Brightness, volume and seek gestures are
 * ignored while the controller is locked, and a long press plays at 2x. Playback starts through
 * PlayViedo, which either shows a mobile-data prompt or hands the vid to the video view. Play,
 * pause and completion are announced as broadcasts carrying the vid. The hosting activity forwards
 * resume, stop, back-key and destroy calls so player state follows its lifecycle.
 */
package com.zaltemex.play;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.sub.auxilliary.LogUtil;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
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
import com.zaltemex.play.Interface.GetBitmapView;
import com.zaltemex.play.utils.PolyvNetworkDetection;
import com.zaltemex.play.utils.PolyvScreenUtils;
import com.zaltemex.play.weight.PolyvLoadingLayout;

/**
 * Implements PolyvPlayerPreviewView.Callback so the preview view registered in initView can call
 * onFinish.
 */
public class PlayView extends RelativeLayout implements PolyvPlayerPreviewView.Callback {

    /**
     * Vid of the current video, set by setViewImageView and PlayViedo; it goes into every
     * play/pause broadcast and is replayed by the retry and mobile-data buttons.
     */
    private String mVid;

    /************************
     * 变 量
     ***********************/
    private static final String TAG = PlayView.class.getSimpleName();

    /**
     * Taken from the constructor context by a cast, so constructing this view with a context that
     * is not an Activity throws ClassCastException in initView.
     */
    private Activity activity;

    /************************
     * 布 局
     ***********************/
    //root view
    private RelativeLayout viewLayout = null;

    //播放器
    private PolyvVideoView videoView = null;

    //控制栏
    private PolyvPlayerMediaController mediaController = null;

    //loading状态
    private PolyvLoadingLayout loadingLayout = null;

    //第一次启动的view
    private PolyvPlayerPreviewView firstStartView = null;

    //视频进度
    private PolyvPlayerProgressView progressView = null;

    //音频大小
    private PolyvPlayerVolumeView volumeView = null;

    //亮度
    private PolyvPlayerLightView lightView = null;

    //长按2倍速度
    private PolyvTouchSpeedLayout touchSpeedLayout = null;

    //播放错误后再次播放界面
    private PolyvPlayerPlayErrorView playErrorView = null;

    //线路切换界面
    private PolyvPlayerPlayRouteView playRouteView = null;

    //购买界面
    private PolyvPlayerPlayBuy mPolyvPlayerPlayBuy;

    /************************
     * 变 量
     ***********************/
    private boolean isPlay = false;

    /************************
     * 流量播放部分
     ***********************/

    //流量提示父布局
    private LinearLayout flowPlayLayout;

    //流量播放
    private TextView flowPlayButton;

    //取消流量播放
    private TextView cancelFlowPlayButton;

    /**
     * Created in initView, queried by PlayViedo, switched to allow mobile data by the flow button,
     * and released in setDestory.
     */
    public PolyvNetworkDetection networkDetection;
    /**
     * Passed to the controller once in initView; nothing in this class assigns it afterwards.
     */
    private int fileType = 0;

    /**
     * Kept so that PlayViedo can attach the same listener to the flow button again each time it
     * shows the mobile-data prompt.
     */
    private View.OnClickListener flowButtonOnClickListener;

    //是否已允许在非wifi环境下播放
    private boolean isPlayNOWifi;

    public interface onPrepared {
        public void onPrepared();
    }
    /**
     * Invoked from the video view's prepared callback; it must be set through getOnPrepared before
     * a video becomes prepared, because that callback calls it directly.
     */
    public onPrepared onPrepared;

    //长按2倍速度播放，播放前的速度
    private float beforeTouchSpeed;

    //快进、快退标志位
    private int fastForwardPos = 0;

    /**
     * Maps each mode to an integer code; getPlayMode reverses the mapping, e.g. 3 gives landScape,
     * 4 gives portrait and any other code such as 5 gives null.
     */
    public enum PlayMode {
        landScape(3),
        portrait(4);
        private final int code;

        PlayMode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public static PlayMode getPlayMode(int code) {
            if (code == 3) {
                return landScape;
            } else if (code == 4) {
                return portrait;
            }

            return null;
        }
    }

    /**
     * All three constructors finish in initView, so the full player wiring happens whichever
     * constructor the layout inflater uses.
     */
    public PlayView(Context context) {
        super(context);
        initView(context);
    }

    public PlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Receives the button value from the buy view through the forwarding callback built in
     * initGoPlay.
     */
    public IRetryPlayListener iRetryPlayListener;
    public interface IRetryPlayListener {
        public void goToBuy(int button);
    }

    /**
     * The subviews must all be looked up before any binding below. The loading layout is bound to
     * the video view before it is installed as the buffering indicator, and the network detector
     * is created before it is handed to the controller and used by the flow-play listener.
     */
    private void initView(Context context) {
        activity = (Activity) context;
        View view = View.inflate(context, R.layout.polyv_activity_player, this);
        videoView = view.findViewById(R.id.polyv_video_view);
        mediaController = view.findViewById(R.id.polyv_player_media_controller);
        loadingLayout = view.findViewById(R.id.loading_layout);
        firstStartView = view.findViewById(R.id.polyv_player_first_start_view);
        flowPlayButton = findViewById(R.id.flow_play_button);
        cancelFlowPlayButton = findViewById(R.id.cancel_flow_play_button);
        lightView = findViewById(R.id.polyv_player_light_view);
        progressView = findViewById(R.id.polyv_player_progress_view);
        volumeView = findViewById(R.id.polyv_player_volume_view);
        playErrorView = findViewById(R.id.polyv_player_play_error_view);
        flowPlayLayout = findViewById(R.id.flow_play_layout);
        playRouteView = findViewById(R.id.polyv_player_play_route_view);
        touchSpeedLayout = findViewById(R.id.polyv_player_touch_speed_layout);
        mPolyvPlayerPlayBuy = findViewById(R.id.polyv_buy);

        loadingLayout.bindVideoView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setPlayerBufferingIndicator(loadingLayout);
        videoView.setAutoContinue(true);

        firstStartView.setCallback(this);
        videoView.setOnVideoSRTPreparedListener(new IPolyvOnVideoSRTPreparedListener() {
            @Override
            public void onVideoSRTPrepared() {
                mediaController.preparedSRT(videoView);
            }
        });


        networkDetection = new PolyvNetworkDetection(context);
        mediaController.setPolyvNetworkDetetion(networkDetection,flowPlayLayout,flowPlayButton,cancelFlowPlayButton,fileType);


        //设置长按，加速
        setGestureLong();


        initcontrol();

        initGesture(context);

        getData();

        // Runs during construction, so the preview is hidden only if the video view already
        // reports playing at that point.
        palyVideo();

        initPlayErrorView();

        initRouteView();

        videoViewListener(context);

        getController();

        //初始化跳转按钮
        initGoPlay();

    }

    /**
     * Register this before the buy view can be clicked, because the callback in initGoPlay
     * forwards to it without checking.
     */
    public void goToBuy(IRetryPlayListener goToBuy) {
        this.iRetryPlayListener = goToBuy;
    }

    private void initGoPlay() {
        mPolyvPlayerPlayBuy.goToBuy(new PolyvPlayerPlayBuy.IRetryPlayListener() {
            @Override
            public void goToBuy(int button) {
                iRetryPlayListener.goToBuy(button);
            }
        });
    }

    public void setShowViewToBuy() {
        mPolyvPlayerPlayBuy.setVisibility(VISIBLE);
    }

    public GetBitmapView getBitmapView;

    /**
     * The controller's bitmap callback, installed by getController, forwards every bitmap to this
     * listener, so it has to be set before the controller delivers one.
     */
    public void getBitmapView(GetBitmapView getBitmapView) {
        this.getBitmapView = getBitmapView;
    }

    private void getController() {
        mediaController.getBitmapView(new GetBitmapView() {
            @Override
            public void getBitMapView(Bitmap bitmap) {
                getBitmapView.getBitMapView(bitmap);
            }
        });
    }

    /**
     * On press it records the current speed and, only when that speed is below 2, the video is
     * playing and the controller is unlocked, switches to 2x and shows the overlay. On release it
     * restores the recorded speed, even if no switch happened.
     */
    private void setGestureLong() {
        videoView.setOnGestureLongTouchListener(new IPolyvOnGestureLongTouchListener() {
            @Override
            public void callback(boolean onlyShowGuildImageView, boolean isDown, boolean isEnd) {
                if (isDown) {
                    beforeTouchSpeed = videoView.getSpeed();
                    if (beforeTouchSpeed < 2 && videoView.isPlaying() && !mediaController.isLocked()) {
                        videoView.setSpeed(2f);
                        touchSpeedLayout.show();
                    }
                }
                else {
                    videoView.setSpeed(beforeTouchSpeed);
                    // The controller's speed view takes tenths, truncated, e.g. a restored speed
                    // of 1.25 becomes 12.
                    mediaController.initSpeedView((int)(beforeTouchSpeed * 10));
                    touchSpeedLayout.hide();
                }

            }
        });
    }

    /**
     * Each state change sends a broadcast whose action is R.string.playorpause, with extras Vid,
     * play (true only in onPlay) and play_to_complete, which is "no" except on completion; onPlay
     * also shows the controller.
     */
    private void videoViewListener(final Context context) {
        videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPause() {
                Intent intent = new Intent();
                intent.setAction(getString(R.string.playorpause));
                intent.putExtra("Vid",mVid);
                intent.putExtra("play",false);
                intent.putExtra("play_to_complete","no");
                context.sendBroadcast(intent);
            }
            @Override
            public void onPlay() {
                mediaController.show();
                Intent intent = new Intent();
                intent.setAction(getString(R.string.playorpause));
                intent.putExtra("Vid",mVid);
                Log.i("videoViewListener","" +videoView.getId());
                intent.putExtra("play",true);
                intent.putExtra("play_to_complete","no");
                context.sendBroadcast(intent);
            }

            @Override
            public void onCompletion() {
                LogUtil.i("视频播放完成");
                Intent intent = new Intent();
                intent.setAction(getString(R.string.playorpause));
                intent.putExtra("Vid",mVid);
                intent.putExtra("play",false);
                intent.putExtra("play_to_complete","play_to_complete");
                context.sendBroadcast(intent);
            }
        });
    }

    private void palyVideo() {
        if (videoView.isPlaying()) {
            firstStartView.setHideView();
        }
    }

    //点击缓存
    private void getData() {
        mediaController.goDownload(new PolyvPlayerMediaController.onClickItem() {
            @Override
            public void OnclickItem() {
                Intent intent = new Intent();
                intent.setAction(getString(R.string.dowload));
                getContext().sendBroadcast(intent);
            }
        });
    }

    /**
     * Resolves string resources through this view's context; the broadcast actions above and below
     * are built with it.
     */
    private String getString(int id) {
        return getContext().getString(id);
    }

    private void initcontrol() {
        videoView.setNeedGestureDetector(true);
    }

    public void getOnPrepared(onPrepared onPrepared) {
        this.onPrepared = onPrepared;
    }

    //视频播放手势
    private void initGesture(final Context context) {

        // The tap toggles the controller only while the video is in a playback state or completed
        // after an exception; other taps are ignored.
        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean onlyShowGuildImageView, boolean notRealPlayType) {
                if ((videoView.isInPlaybackState() || videoView.isExceptionCompleted()) && mediaController != null)
                    if (mediaController.isShowing()) {
                        mediaController.hide();
                    } else {
                        mediaController.show();
                    }
            }
        });

        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean start, boolean isEnd) {
                Log.d(TAG, String.format("LeftUp %b %b brightness %d", start, isEnd, videoView.getBrightness((Activity) context)));
                if (mediaController.isLocked()) {
                    return;
                }
                //获取亮度
                int light = videoView.getBrightness((Activity) context) + 5;
                if (light > 100) {
                    light = 100;
                }
                videoView.setBrightness((Activity) context, light);
                lightView.setViewLightValue(light, isEnd);
            }
        });

        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean start, boolean isEnd) {
                Log.d(TAG, String.format("LeftDown %b %b brightness %d", start, isEnd, videoView.getBrightness((Activity) context)));
                if (mediaController.isLocked()) {
                    return;
                }
                //获取亮度
                int light = videoView.getBrightness((Activity) context) - 5;
                if (light < 0) {
                    light = 0;
                }
                videoView.setBrightness((Activity) context, light);
                lightView.setViewLightValue(light, isEnd);
            }
        });

        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean start, boolean isEnd) {
                Log.d(TAG, String.format("RightUp %b %b volume %d", start, isEnd, videoView.getVolume()));
                if (mediaController.isLocked()) {
                    return;
                }
                // Each right-side upward step raises volume by 10, capped at 100, e.g. 95 becomes
                // 100.
                int volume = videoView.getVolume() + 10;
                if (volume > 100) {
                    volume = 100;
                }

                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, isEnd);
            }
        });

        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean start, boolean isEnd) {
                Log.d(TAG, String.format("RightDown %b %b volume %d", start, isEnd, videoView.getVolume()));
                if (mediaController.isLocked()) {
                    return;
                }
                // Each downward step lowers volume by 10 with a floor of 0, e.g. 4 becomes 0.
                int volume = videoView.getVolume() - 10;
                if (volume < 0) {
                    volume = 0;
                }

                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, isEnd);
            }
        });

        ((PolyvVideoViewListenerEvent) videoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                // Calls the host callback first, then prepares the controller and sets the
                // progress overlay's maximum to the new duration.
                onPrepared.onPrepared();
                if (videoView.getVideo() == null) {
                    LogUtil.i("我是空值");
                }
                mediaController.preparedView();
                progressView.setViewMaxValue(videoView.getDuration());
            }
        });


        // fastForwardPos holds the seek target in milliseconds across one swipe, with 0 meaning no
        // swipe in progress, so the first callback seeds it from the current position. Each step
        // subtracts nastped seconds; a result of 0 or less is stored as -1 so the next step does
        // not reseed. At the end -1 is clamped to 0, e.g. position 3000 and nastped 5 give -2000,
        // stored as -1, then a seek to 0.
        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean start, int nastped, boolean isEnd) {
                Log.d(TAG, String.format("SwipeLeft %b %b", start, isEnd));
                if (mediaController.isLocked()) {
                    return;
                }
                mediaController.hideTickTips();
                //快退
                if (fastForwardPos == 0)
                    fastForwardPos = videoView.getCurrentPosition();
                if (isEnd) {
                    if (fastForwardPos < 0) {
                        fastForwardPos = 0;
                    }
                    videoView.seekTo(fastForwardPos);

                    // A backward seek on a completed video restarts playback from the new
                    // position.
                    if (videoView.isCompletedState()) {
                        videoView.start();
                    }

                    // Resetting to 0 marks the swipe as finished, so the next swipe seeds from the
                    // live position again.
                    fastForwardPos = 0;
                } else {
                    fastForwardPos -= nastped * 1000;
                    if (fastForwardPos <= 0) {
                        fastForwardPos = -1;
                    }
                }
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), isEnd, false);
            }
        });

        // Each step adds nastped seconds, clamped to the duration, e.g. with duration 60000,
        // position 58000 and nastped 5 the target is 63000, clamped to 60000. At the end a
        // completed video is sought and restarted only if the target is not exactly the duration,
        // so a swipe to the very end leaves it stopped.
        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean start, int nastped, boolean isEnd) {

                Log.d(TAG, String.format("SwipeRight %b %b", start, isEnd));
                if (mediaController.isLocked()) {
                    return;
                }
                mediaController.hideTickTips();
                if (fastForwardPos == 0)
                    fastForwardPos = videoView.getCurrentPosition();
                //快进
                if (isEnd) {
                    if (fastForwardPos > videoView.getDuration()) {
                        fastForwardPos = videoView.getDuration();
                    }
                    if (!videoView.isCompletedState()) {
                        videoView.seekTo(fastForwardPos);
                    } else if (videoView.isCompletedState()) {
                        if (fastForwardPos != videoView.getDuration()) {
                            videoView.seekTo(fastForwardPos);
                            videoView.start();
                        }
                    }


                    fastForwardPos = 0;
                } else {
                    fastForwardPos += nastped * 1000;
                    if (fastForwardPos > videoView.getDuration()) {
                        fastForwardPos = videoView.getDuration();
                    }
                }
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), isEnd, true);
            }
        });

        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int i) {
                // The error view shows the reason and gets the video view, so its retry and route
                // buttons can act on it.
                playErrorView.show(i, videoView);
                return true;
            }
        });

        //流量播放
        flowPlayButton.setOnClickListener(flowButtonOnClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                networkDetection.allowMobile();

                flowPlayLayout.setVisibility(GONE);

                LogUtil.i("流量播放111:" + mVid);

                sendBraodCastMobile(context);

                isPlayNOWifi = true;
                PlayViedo(mVid);
            }
        });

        // Declining mobile playback closes the whole activity rather than only hiding the prompt.
        cancelFlowPlayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });
    }

    //流量跳转
    public void sendBraodCastMobile(Context context) {
        Intent intent = new Intent();
        intent.setAction(getString(R.string.traffic_play));
        context.sendBroadcast(intent);
    }

    /**
     * PlayViedo broadcasts this record action before every play attempt, including attempts that
     * stop at the mobile-data prompt.
     */
    public void selectRecord(Context context) {
        Intent intent = new Intent();
        intent.setAction(getString(R.string.record));
        context.sendBroadcast(intent);
    }

    //播放错误界面
    private void initPlayErrorView() {

        playErrorView.setRetryPlayListener(new PolyvPlayerPlayErrorView.IRetryPlayListener() {
            @Override
            public void onRetry() {
                // Retry goes through PlayViedo, so the mobile-data check applies again.
                PlayViedo(mVid);
            }
        });
        playErrorView.setShowRouteViewListener(new PolyvPlayerPlayErrorView.IShowRouteViewListener() {
            @Override
            public void onShow() {
                playRouteView.show(videoView);
            }
        });
    }

    private void initRouteView() {
        playRouteView.setChangeRouteListener(new PolyvPlayerPlayRouteView.IChangeRouteListener() {

            @Override
            public void onChange(int route) {
                // Choosing a route hides the error view before the video view switches to that
                // route.
                playErrorView.hide();
                videoView.changeRoute(route);
            }
        });
    }

    /**
     * 记录视频vid，并显示预览封面图
     */
    public void setViewImageView(String mVid, String imageUrl) {
        // Stores the vid before showing the preview, so a later retry or flow-play click knows
        // which video to play.
        this.mVid = mVid;
        firstStartView.show(mVid);
        firstStartView.showImagview(imageUrl);
    }

    /**
     * Passing true lets PlayViedo skip the mobile-data prompt; passing false brings it back on
     * mobile networks.
     */
    public void getIsNoWifi(boolean NoWiFi) {
        isPlayNOWifi = NoWiFi;
    }

    /**
     * 开始播放视频
     */
    public void PlayViedo(String vid) {
        // mVid is stored before the network check so the flow button can replay it. On a mobile
        // network without permission, only the prompt and the controller's view are shown and no
        // vid reaches the video view. Otherwise the prompt and preview are hidden, the vid is set
        // and the progress maximum is reset until the prepared callback sets it again.
        selectRecord(getContext());
        if (videoView != null) {
            LogUtil.i("播放时间:" + videoView.getWatchTimeDuration());
        }
        this.mVid = vid;
        LogUtil.i("判断网络状态:" + networkDetection.isMobileType());
        if (networkDetection.isMobileType() && !isPlayNOWifi) {
            flowPlayButton.setOnClickListener(flowButtonOnClickListener);

            flowPlayLayout.setVisibility(VISIBLE);

            cancelFlowPlayButton.setVisibility(VISIBLE);

            mediaController.showView();

        } else {
            flowPlayLayout.setVisibility(GONE);

            firstStartView.setVisibility(GONE);

            videoView.setVid(vid);

            progressView.resetMaxValue();

        }

    }

    /**
     * Skips the network check entirely, hides the download entry and passes the second argument to
     * the two-argument setVid.
     */
    public void playViedoLocality(String number, boolean lo) {
        firstStartView.setVisibility(GONE);

        mediaController.setDowloadShow();

        videoView.setVid(number, lo);

        progressView.resetMaxValue();

    }

    //隐藏视频下载布局
    public void hitView() {
        mediaController.setDowloadShow();
    }

    /**
     * 设置方向
     */
    public void setOrientation(boolean orientation) {
        // true switches the controller to landscape and false to portrait.
        if (orientation) {
            mediaController.changeToLandscape();
        } else {
            mediaController.changeToPortrait();
        }
    }

    public void setLandscapeFinsh() {
        mediaController.finishLefet(true);
    }

    /**
     * 播放时间
     */
    public void seekTo(int time) {
        // The time uses the same units as getCurrentPosition, which second() converts from
        // milliseconds.
        videoView.seekTo(time);
    }


    /**
     * 配置控制栏的父布局
     */
    public void setLayoutView(RelativeLayout viewLayout1) {
        mediaController.initConfig(viewLayout1);
    }

    /****************
     *  内存回收
     *****************/
    public void setDestory() {
        // Releases the video view, controller and network detector; the view should not be played
        // again after this.
        videoView.destroy();
        mediaController.disable();
        networkDetection.destroy();
    }

    /**
     * 页面切换
     */
    public void setonResume(Activity activity) {
        // isPlay comes from the last setonStop, so playback resumes only if it was playing when
        // stopped. In picture-in-picture mode the video view's resume is skipped, matching
        // setonStop, which skips its stop there.
        if (isPlay) {
            if (!isInPipMode(activity)) {
                videoView.onActivityResume();
            }
            mediaController.resume();
        }
    }

    /**
     * 页面stop
     */
    public void setonStop(Activity activity) {
        // In picture-in-picture mode isPlay keeps its previous value, because onActivityStop is
        // not called.
        if (videoView != null && !isInPipMode(activity)) {
            isPlay = videoView.onActivityStop();
        }
        mediaController.pause();
    }

    /**
     * 后退事件，处理如何取消事件
     *
     * @return true 后退事件已被处理, false 后退事件未被处理
     */
    public boolean onKeyDown(Activity activity) {
        // A locked controller swallows back, and landscape switches to portrait and also swallows
        // it; only in other cases does the activity handle back itself.
        if (mediaController != null && mediaController.isLocked())
            return true;
        if (PolyvScreenUtils.isLandscape(activity)) {
            if (mediaController != null) {
                mediaController.changeToPortrait();
                return true;
            }
        }
        return false;
    }

    //判断当前是否处于画中画模式（android26及以上）
    private boolean isInPipMode(Activity activity) {
        // Picture-in-picture needs API 26, so on older devices this always returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return activity.isInPictureInPictureMode();
        }
        return false;
    }

    /**
     *********************播放器按钮调用********************
     */
    //返回
    @Override
    public void onFinish() {
        // Called by the preview view through its callback; it closes the hosting activity.
        activity.finish();
    }

    public String getvideoAllTime() {
        // Returns the duration in whole seconds as text, e.g. 125400 gives "125".
        return second(videoView.getDuration()) + "";
    }

    public String getwatchHowLong() {
        // Returns the watch duration as reported, without the seconds conversion used by its
        // neighbours.
        return videoView.getWatchTimeDuration() + "";
    }

    public String getwatchTime() {
        return second(videoView.getCurrentPosition()) + "";
    }

    public int second(int time) {
        // Integer division truncates, e.g. 1999 becomes 1.
        return time / 1000;
    }

    public PolyvVideoView getVideoView() {
        return videoView;
    }

    public void setShowOrView(int parts) {
        mPolyvPlayerPlayBuy.setShowOrView(parts);
    }
}
