/*
 * Shows one image, given by a "path" intent extra, under a title bar with a close icon, loading it
 * through the shared Glide helper.
 */
package com.velvanex.mbaexamlib.ui.activity.question.polykeys;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.support.GlideHelper;
import com.rensarix.gear.base.mvp.MvpPresenter;

public class PreviewImagViewActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iv)
    ImageView iv;
    private String mPath;

    @Override
    protected MvpPresenter initPresenter() {
        // No presenter is created, and nothing in this screen calls getPresenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_previewimagview;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("图片预览");
        titleBar.setLeftIcon(R.drawable.ic_close);
        // The path is read here and used in initData, so this relies on the base class calling
        // initView before initData.
        mPath = getIntent().getStringExtra("path");
    }

    @Override
    protected void initData() {
        // The same drawable is passed for both fallback arguments, and the path may be null if the
        // extra was never set.
        GlideHelper.getInstance().displaImage(mPath,iv, R.drawable.ic_my_head, R.drawable.ic_my_head);
    }

    @Override
    public void getError(Throwable e) {

    }

    /**
     * Builds the launch intent; its "path" key must match the key read in initView.
     */
    public static Intent newInstate(Context context,String path) {
        Intent intent = new Intent(context, PreviewImagViewActivity.class);
        intent.putExtra("path",path);
        return intent;
    }

}
