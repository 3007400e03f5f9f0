/*
 * Plays one video whose id arrives in the "polyvVid" extra, inside the bound PlayView. initView
 * starts playback when that id is present, sets up the player and registers a FinishReceiver for
 * the action string from R.string.landscape. A broadcast with that action closes the activity. The
 * resume, stop and destroy callbacks are passed on to the player, and onDestroy also unregisters
 * the receiver.
 */
package com.velvanex.mbaexamlib.ui.activity.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zaltemex.play.Interface.GetBitmapView;
import com.zaltemex.play.PlayView;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.rensarix.gear.base.mvp.MvpPresenter;

public class VideoPlayActivity extends BaseActivity {
    @BindView(R.id.play_view)
    PlayView playView;
    @BindView(R.id.ll_play)
    RelativeLayout mll;
    private FinishReceiver mFinishReceiver;

    /**
     * Builds the launch intent. The extra key must match the one initView reads back.
     */
    public static Intent newInstate(Context context, String polyvVid) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("polyvVid",polyvVid);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_videoplay;
    }

    @Override
    protected void initView() {
        String polyvVid = getIntent().getStringExtra("polyvVid");
        // A null or empty id skips only playback; the player is still set up and the receiver is
        // still registered below.
        if (!TextUtils.isEmpty(polyvVid))
            playView.PlayViedo(polyvVid);
        playView.setLayoutView(mll);
        playView.setOrientation(true);
        playView.setLandscapeFinsh();
        playView.hitView();
        IntentFilter filter = new IntentFilter();
        filter.addAction(getResources().getString(R.string.landscape));
        mFinishReceiver = new FinishReceiver();
        // The receiver registered here is released in onDestroy. The null check there covers the
        // case where initView never reached this point.
        registerReceiver(mFinishReceiver, filter);
        //获取视频截图
        playView.getBitmapView(new GetBitmapView() {
            @Override
            public void getBitMapView(Bitmap bitmap) {
            }
        });
        playView.getOnPrepared(new PlayView.onPrepared() {
            @Override
            public void onPrepared() {
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The activity is passed in so the player can follow the screen's lifecycle; setonStop
        // below is the matching call.
        playView.setonResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        playView.setonStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //摧毁播放器
        playView.setDestory();
        if (mFinishReceiver != null) {
            unregisterReceiver(mFinishReceiver);
        }
    }

    class FinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again against the same resource string, so any other action
            // delivered here leaves the activity open.
            if (TextUtils.equals(intent.getAction(), context.getString(R.string.landscape))) {
                finish();
            }
        }
    }

    @Override
    public void getError(Throwable e) {

    }
}
