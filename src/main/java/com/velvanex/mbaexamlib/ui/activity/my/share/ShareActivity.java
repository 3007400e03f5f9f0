/*
 * Shows the user's invite statistics and lets them share a poster image. On start it asks
 * SharePresent for the poster data, and the answer comes back through getData. getData fills the
 * two counters and keeps the bean and the first poster URL in fields. Tapping the share row opens
 * a SharePop built from those fields. When the popup reports a choice, the presenter renders the
 * popup's view to a bitmap and gets a file path for it, and that file goes to ShareStringUtils for
 * the chosen target.
 */
package com.velvanex.mbaexamlib.ui.activity.my.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.interfaces.ShareView;
import com.velvanex.mbaexamlib.mvp.modle.share.ShareBean;
import com.velvanex.mbaexamlib.mvp.presenter.SharePresent;
import com.velvanex.mbaexamlib.utils.share.ShareStringUtils;
import com.velvanex.mbaexamlib.widget.popu.SharePop;

import java.io.File;
import java.util.List;

public class ShareActivity extends BaseActivity<SharePresent> implements ShareView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_invite_count)
    TextView mTvInviteCount;
    @BindView(R.id.tv_invite_reward)
    TextView mTvInviteReward;
    private String mIv;
    private ShareBean shareBean;

    public static Intent newInstate(Context context) {
        return new Intent(context, ShareActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("分享有礼");
        // The answer arrives later in getData; until then shareBean and mIv stay null.
        getPresenter().getPoster();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected SharePresent initPresenter() {
        return new SharePresent(this,this);
    }

    @Override
    public void getError(Throwable e) {

    }

    @OnClick({R.id.ll_share})
    public void onClickItem(View view) {
        if (view.getId() == R.id.ll_share) {
            // If tapped before getData ran, or when the poster list was empty, mIv is still null
            // here.
            SharePop sharePop = new SharePop(this, mIv,shareBean);
            sharePop.getOnclickItem(new SharePop.onItemsOnclick() {
                @Override
                public void onItems(int type, View shareView) {
                    // The bitmap is rendered from the view the popup passes back, and getImageUrl
                    // turns it into the path that is wrapped in a File below.
                    Bitmap bitmap = getPresenter().getImage(shareView);
                    String imageUrl = getPresenter().getImageUrl(bitmap);
                    File file = new File(imageUrl);
                    // Type 1 shares to WEIXIN; any other value goes to WEIXIN_CIRCLE.
                    if (type==1){
                        ShareStringUtils.imageToAction(ShareActivity.this, SHARE_MEDIA.WEIXIN,file);
                    }else {
                        ShareStringUtils.imageToAction(ShareActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE,file);
                    }

                }
            });
            sharePop.showPopupWindow();
        }
    }

    @Override
    public void getData(ShareBean shareBean) {
        this.shareBean = shareBean;
        // A null bean is still stored, but the counters and mIv keep their previous values.
        if (shareBean!=null){
            int inviteCount = shareBean.getInviteCount();
            int inviteReward = shareBean.getInviteReward();
            mTvInviteCount.setText(String.valueOf(inviteCount));
            mTvInviteReward.setText(String.valueOf(inviteReward));
            List<String> poster = shareBean.getPoster();
            // Only the first poster is used; an empty list leaves mIv unchanged.
            if (poster.size()>0){
                mIv = poster.get(0);
            }
        }
    }

}
