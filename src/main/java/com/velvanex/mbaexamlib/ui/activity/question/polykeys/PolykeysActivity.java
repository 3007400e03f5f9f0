/*
 * Lists a question's alternative solutions and lets the user submit their own text with one
 * optional image. The question bean and subject id arrive in the intent, and initView shows the
 * bean's solution list with an empty-state view. An image is picked through CameraDialog, opened
 * with PictureSelector, returned under request code 188, stored in mImagePath and previewed.
 * Submitting checks the text and login state, builds multipart form fields and hands them with the
 * image path to the presenter. succeed closes the screen.
 */
package com.velvanex.mbaexamlib.ui.activity.question.polykeys;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.PolykeyAdapter;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.interfaces.PolykeysView;
import com.velvanex.mbaexamlib.mvp.modle.polymers.PolymersListBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.mbaexamlib.mvp.presenter.PolykeysPrensent;
import com.velvanex.mbaexamlib.support.GlideHelper;
import com.velvanex.mbaexamlib.ui.activity.login.LoginActivity;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.velvanex.mbaexamlib.widget.dialog.CameraDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 一题多解：其他解法，提交自己的解法
 */
public class PolykeysActivity extends BaseActivity<PolykeysPrensent> implements PolykeysView {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.iv_image)
    ImageView mIvImage;

    /**
     * Must be present in the intent. initView and submit dereference it without a null check.
     */
    private QuestionsItemsBean mBean;
    private int mSubJectId;
    // 选择的图片path
    private String mImagePath = "";

    public static Intent newInstate(Context context, QuestionsItemsBean bean, int subJectId) {
        Intent intent = new Intent(context, PolykeysActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("subJectId", subJectId);
        return intent;
    }

    @Override
    protected PolykeysPrensent initPresenter() {
        return new PolykeysPrensent(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_polykeys;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitle("一题多解");
        mTitleBar.setLeftIcon(R.drawable.bg_back_color_3d6be9);
        mBean = (QuestionsItemsBean) getIntent().getSerializableExtra("bean");
        // Missing extra yields 0, which submit still sends as subject_id.
        mSubJectId = getIntent().getIntExtra("subJectId", 0);
        PolykeyAdapter adapter = new PolykeyAdapter(R.layout.adapter_polykey);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRcy.setAdapter(adapter);
        // The RecyclerView's parent is passed only for layout params; attachToRoot is false so the
        // adapter owns the view.
        View notDataView = LayoutInflater.from(getContext()).inflate(R.layout.msv_empty_def_comment, (ViewGroup) mRcy.getParent(), false);
        ((TextView) notDataView.findViewById(R.id.tv_no_data)).setText("暂无其他解法");
        adapter.setEmptyView(notDataView);
        // An empty list shows the "暂无其他解法" empty view instead of rows.
        adapter.setNewData(mBean.getManySolution());
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_add_image, R.id.iv_image, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_image:
                CameraDialog dialog = new CameraDialog(this);
                dialog.OnclickItem(new CameraDialog.OnclickItem() {
                    @Override
                    public void Onclick(int id) {
                        //1 相机 2 相册
                        openAlbum(id);
                    }
                });
                dialog.show();
                break;
            case R.id.iv_image:
                // Opens a preview of the currently chosen path.
                startActivity(PreviewImagViewActivity.newInstate(this, mImagePath));
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String content = mEtContent.getText().toString().trim();
        // Text is checked before login, so empty input never sends the user to the login screen.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入您的解法");
            return;
        }
        // A logged-out user is sent to log in and the typed text stays in place.
        if (!SpUtils.isLogin(getContext())) {
            startActivity(LoginActivity.newInState(getContext()));
            return;
        }
        hitKey();
        // The form carries question id, subject id and text. The image path goes to the presenter
        // separately.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("question_id", String.valueOf(mBean.getId()));
        builder.addFormDataPart("subject_id", String.valueOf(mSubJectId));
        builder.addFormDataPart("content", content);
        getPresenter().saveUserSolution(mImagePath, builder);
    }

    //打开相机或相册
    private void openAlbum(int type) {
        PictureSelectionModel photos;
        // Type 2 opens the gallery limited to images. Otherwise the camera opens with all media
        // types and the default picture style.
        if (type == 2) {
            photos = PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage());
        } else {
            photos = PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofAll())
                    .theme(R.style.picture_default_style);
        }
        // One item in single-select mode, compressed. Request code 188 must match the check in
        // onActivityResult.
        photos.maxSelectNum(1)
                .selectionMode(1)// 单选
                .compress(true)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request 188 are handled; cancelled picks leave mImagePath
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // The last item wins. With single selection there is at most one item: a compressed
            // one gives its compress path, otherwise its original path.
            for (LocalMedia media : selectList) {
                mImagePath = media.isCompressed() ? media.getCompressPath() : media.getPath();
            }
            // The preview becomes visible only once a non-empty path exists.
            if (!TextUtils.isEmpty(mImagePath)) {
                mIvImage.setVisibility(View.VISIBLE);
                GlideHelper.getInstance().displaImage(mImagePath, mIvImage, R.drawable.ic_my_head, R.drawable.ic_my_head);
            }
        }
    }

    @Override
    public void getData(ArrayList<PolymersListBean> list) {

    }

    /*提交成功*/
    @Override
    public void succeed() {
        finish();
    }

    @Override
    public void getError(Throwable e) {

    }
}
