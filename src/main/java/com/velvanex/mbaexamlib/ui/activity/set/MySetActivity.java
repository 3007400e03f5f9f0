/*
 * Account screen: shows the nickname and avatar, opens personal data or nickname editing, picks a
 * new avatar and shows an account-deletion notice. initView asks the presenter for the base info,
 * and getData caches the returned MySetBean and fills the views. To change the avatar, rl_photo
 * opens CameraDialog, then openAlbum opens the picker with request code 188. onActivityResult
 * stores the chosen path and calls setImage, which previews the image and uploads it.
 * setHeadIvSucceed saves the path and posts SetHeadEvent, and getError puts back the cached
 * avatar.
 */
package com.velvanex.mbaexamlib.ui.activity.set;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.event.SatEvent;
import com.velvanex.mbaexamlib.mvp.event.SetHeadEvent;
import com.velvanex.mbaexamlib.mvp.interfaces.MySetView;
import com.velvanex.mbaexamlib.mvp.modle.my.MySetBean;
import com.velvanex.mbaexamlib.mvp.presenter.MySetPresent;
import com.velvanex.mbaexamlib.support.GlideHelper;
import com.velvanex.mbaexamlib.ui.activity.login.LoginActivity;
import com.velvanex.mbaexamlib.ui.activity.my.material.PerfectInformationActivity;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.velvanex.mbaexamlib.widget.dialog.CameraDialog;
import com.velvanex.mbaexamlib.widget.dialog.SimpleDialog;
import com.rensarix.widget.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MySetActivity extends BaseActivity<MySetPresent> implements MySetView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;

    // 昵称
    private String mNickname = "";
    // 签名
    private String mMotto = "";
    /**
     * The last successful getData result. It is null until then, and the nickname click and
     * getError both check for that.
     */
    private MySetBean mySetBean;
    // 相册头像path
    private String LisencePath = "";
    private PictureSelectionModel mPhotos;
    /**
     * Kept only so that onDestroy can dismiss the dialog.
     */
    private SimpleDialog mDialog;

    public static Intent newInstate(Context context) {
        return new Intent(context, MySetActivity.class);
    }

    @Override
    protected MySetPresent initPresenter() {
        return new MySetPresent(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_set;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("我的账号");
        titleBar.setLeftIcon(R.drawable.ic_close);
        getPresenter().getMyBaseInfo();
    }

    @Override
    protected void initData() {

    }

    /**
     * Reverts the avatar preview that setImage showed before the upload. It uses the cached avatar
     * URL, or the default head when nothing is cached.
     */
    @Override
    public void getError(Throwable throwable) {
        //恢复头像
        if (mySetBean != null && mySetBean.getAvatar() != null) {
            GlideHelper.getInstance().displaImage(mySetBean.getAvatar(), mIvHead, R.drawable.ic_my_head, R.drawable.ic_my_head);
        } else {
            mIvHead.setImageResource(R.drawable.ic_my_head);
        }
    }

    @OnClick({R.id.ll_personal_data, R.id.ll_service_agreement, R.id.rl_photo, R.id.tv_bash_login})
    public void onClick(View view) {
        switch (view.getId()) {
            //个人信息
            case R.id.ll_personal_data:
                if (SpUtils.isLogin(getContext())) {
                    startActivity(PerfectInformationActivity.newInstate(this));
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            //修改昵称
            case R.id.ll_service_agreement:
                // Falls back to an empty nickname when nothing has loaded yet, so the editor never
                // receives null.
                if (mySetBean != null && mySetBean.getNickname() != null) {
                    mNickname = mySetBean.getNickname();
                } else {
                    mNickname = "";
                }
                startActivity(SetNike.newInstate(getContext(), mNickname, 1));
                break;
            //修改头像
            case R.id.rl_photo:
                CameraDialog dialog = new CameraDialog(this);
                dialog.OnclickItem(new CameraDialog.OnclickItem() {
                    @Override
                    public void Onclick(int id) {
                        // Dialog id 1 maps to the camera (media 2) and id 2 to the gallery (media
                        // 1). Any other id does nothing.
                        if (id == 1) {//相机
                            openAlbum(1, 2);
                        } else if (id == 2) {//相册
                            openAlbum(1, 1);
                        }
                    }
                });
                dialog.show();
                break;
            //注销账号
            case R.id.tv_bash_login:
                outLogin();
                break;
        }
    }

    /**
     * Only shows a notice: both dialog buttons do nothing, so no account data is changed here.
     */
    public void outLogin() {
        mDialog = SimpleDialog.getInstance();
        SimpleDialog.showDialog(this, getResources().getString(R.string.warm_prompt), "注销账号会清除您所有的资料,请联系客服进行相关操作,QQ:123456789", "好的", "取消", new SimpleDialog.DialogCallBack() {
            @Override
            public void eventEnsure() {

            }

            @Override
            public void eventCancel() {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that may still be showing when the activity goes away.
        if (mDialog != null) {
            mDialog.disDialog();
            mDialog = null;
        }
    }

    //打开相机或相册
    private void openAlbum(int maxNum, int media) {
        // Media 1 opens the image gallery. Any other value opens the camera.
        if (media == 1) {
            mPhotos = PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage());
        } else {
            mPhotos = PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofAll())
                    .theme(R.style.picture_default_style);
        }
        // The request code 188 set at the end of this chain must match the check in
        // onActivityResult.
        mPhotos
                .maxSelectNum(maxNum)// 最大图片选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效 float
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .cropCompressQuality(90)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles the picker's result. Cancelled or unrelated results are passed to super and
        // otherwise ignored.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Every returned item calls setImage. With several items, each one is uploaded and the
            // last path stays in LisencePath.
            for (LocalMedia media : selectList) {
                // Uses the compressed file when the picker produced one, and the original path
                // otherwise.
                if (media.isCompressed()) {//是否压缩，不压缩时isCompressed()为false
                    LisencePath = media.getCompressPath();//压缩的路径
                    setImage();
                } else {
                    LisencePath = media.getPath();//图片路径
                    setImage();
                }
            }
        }
    }

    private void setImage() {
        //设置头像
        GlideHelper.getInstance().displaImage(LisencePath, mIvHead, R.drawable.ic_my_head, R.drawable.ic_my_head);
        //请求接口
        getPresenter().getUpdateAvatar(LisencePath);
    }

    @Override
    public void getData(MySetBean mySetBean) {
        // A null response is ignored, and the previously cached bean and views stay as they are.
        if (mySetBean == null) {
            return;
        }
        this.mySetBean = mySetBean;
        // A null nickname or null avatar leaves that view unchanged.
        if (mySetBean.getNickname() != null) {
            //昵称
            mTvNickname.setText(mySetBean.getNickname());
        }
        //头像
        if (mySetBean.getAvatar() != null) {
            GlideHelper.getInstance().displaImage(mySetBean.getAvatar(), mIvHead, R.drawable.ic_my_head, R.drawable.ic_my_head);
        }
    }

    @Override
    public void setHeadIvSucceed() {
        //保存本地
        if (!TextUtils.isEmpty(LisencePath)) {
            SpUtils.setParam(getContext(), "headImg", LisencePath);
        }
        //通知头像已更新
        EventBus.getDefault().post(new SetHeadEvent());
    }

    @Subscribe
    public void getEvent(SatEvent event) {
        // 签名
        String motto = (String) SpUtils.getParam(getContext(), "motto", "");
        //昵称
        String name = (String) SpUtils.getParam(getContext(), "name", "");
        // An empty stored name leaves the nickname on screen unchanged.
        if (!TextUtils.isEmpty(name)) {
            mTvNickname.setText(name);
        }
    }
}
