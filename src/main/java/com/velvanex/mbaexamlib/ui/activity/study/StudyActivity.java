/*
 * Shows a study card screen whose background depends on an int type passed in the launch Intent,
 * then asks StudyPresent for a plan of that type. The StudyView callback getPlan fills the QR
 * image, the WeChat id label and a rich-text headline with the card count. Tapping the bottom bar
 * copies the current WeChat id to the clipboard, shows a toast and calls JumpApplet; tapping the
 * finish bar closes the screen. mWxStr is the state shared by the callback and the click handler.
 */
package com.velvanex.mbaexamlib.ui.activity.study;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.interfaces.StudyView;
import com.velvanex.mbaexamlib.mvp.modle.study.StudyBean;
import com.velvanex.mbaexamlib.mvp.presenter.StudyPresent;
import com.velvanex.mbaexamlib.support.GlideHelper;
import com.velvanex.mbaexamlib.utils.JumpApplet;
import com.zzhoujay.richtext.RichText;

public class StudyActivity extends BaseActivity<StudyPresent> implements StudyView {
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.bg_iv)
    ImageView mBgIv;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.iv_code)
    ImageView mIvCode;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;

    private int mType;
    /**
     * Default id for the copy tap; getPlan replaces it only when the card info carries a non-null
     * id, so an empty response keeps this value.
     */
    private String mWxStr = "demo_wechat_01";

    /**
     * The type extra is read back in initView: 1 selects the customization background, any other
     * value the review background.
     */
    public static Intent newInstate(Context context, int type) {
        Intent intent = new Intent(context, StudyActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study;
    }

    @Override
    protected void initView() {
        setViewHeight(llTop);
        // A missing extra falls back to 1.
        mType = getIntent().getIntExtra("type", 1);
        if (mType == 1) {
            mBgIv.setBackground(getResources().getDrawable(R.drawable.bg_customization));
        } else {
            mBgIv.setBackground(getResources().getDrawable(R.drawable.bg_review));
        }
        // Uses the same mType as the background, so the two stay matched.
        getPresenter().getPlan(mType);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected StudyPresent initPresenter() {
        return new StudyPresent(this, this);
    }

    @OnClick({R.id.ll_finish, R.id.ll_bottom})
    public void onClickItem(View view) {
        switch (view.getId()) {
            case R.id.ll_finish:
                finish();
                break;
            case R.id.ll_bottom:
                // 复制微信号到粘贴板中
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever id is current at tap time, the default until getPlan has set
                // one.
                clipboardManager.setText(mWxStr);
                ToastUtils.show(getResources().getString(R.string.applySucceed));
                JumpApplet.getWechatApi(this);
                break;
        }
    }

    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    public void getPlan(StudyBean result) {
        // A null result changes nothing; a null card info or field only skips the image or id, and
        // the headline is still written.
        if (result != null) {
            if (result.getCardInfo() != null) {
                StudyBean.cardInfo cardInfo = result.getCardInfo();
                if (cardInfo.getWxUrl() != null) {
                    GlideHelper.getInstance().displaImage(cardInfo.getWxUrl(), mIvCode);
                }
                if (cardInfo.getWxStr() != null) {
                    mWxStr = cardInfo.getWxStr();
                    mTvWechat.setText("微信号:" + mWxStr);
                }
            }
            // For example cardNum 128 gives a colored span "128人" followed by the fixed text;
            // RichText parses the HTML and renders it into mTvContent.
            String fromHtml = "<font color='#4F52FF'>" + result.getCardNum() + "人</font>已获取，快来定制吧\n" +
                    "添加高级课程顾问即可获取";
            RichText.fromHtml(fromHtml).into(mTvContent);
        }
    }
}
