/*
 * Two-button confirmation dialog whose title, body and button labels come from the caller. It
 * reports the pressed button to a registered listener as 1 (cancel) or 2 (ok) and then closes. The
 * four TextView fields are filled by the binding class, so setData(...) works only after binding
 * has run. Set the listener with getOnclick(...) before either button is tapped; destroyView()
 * releases it.
 */
package com.velvanex.mbaexamlib.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvanex.mbaexamlib.R;
import com.rensarix.gear.base.BaseAlertDialog;
import com.zzhoujay.richtext.RichText;

public class CommAlertDialog extends BaseAlertDialog {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    public onClickItem onClickItem;

    public void getOnclick(CommAlertDialog.onClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public CommAlertDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_prompt;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * The title argument goes through RichText.fromHtml, so markup in it such as font tags or line
     * breaks is rendered rather than shown literally. The other three arguments are set as plain
     * text.
     */
    public void setData(String okString, String cancel, String title, String content) {
        mTvTitle.setText(content);
        RichText.fromHtml(title).into(mTvContent);
        mTvCancel.setText(cancel);
        mTvOk.setText(okString);
    }

    /**
     * The listener is called before dismiss(), so it runs while the dialog is still showing.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onclickItem(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onClickItem.onclickItem(1);
                dismiss();
                break;
            case R.id.tv_ok:
                onClickItem.onclickItem(2);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Callback that receives 1 for tv_cancel and 2 for tv_ok.
     */
    public interface onClickItem {
        void onclickItem(int i);
    }

    public void destroyView() {
        if (onClickItem != null) {
            onClickItem = null;
        }
    }
}
