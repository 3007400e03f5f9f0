/*
 * Non-cancelable notice dialog with a fixed title, a fixed message and one confirm view; tapping
 * it notifies the registered listener and closes the dialog. initView fills the two TextViews from
 * literal strings, so they must already be bound when that hook runs. The listener set through
 * getOnclick(...) must be in place before tv_ok is tapped.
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

public class NoQuestionsDialog extends BaseAlertDialog {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    public onClickItem onClickItem;

    public void getOnclick(NoQuestionsDialog.onClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public NoQuestionsDialog(@NonNull Activity activity) {
        super(activity);
        setCancelable(false);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_no_question;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("温馨提示");
        mTvContent.setText("暂无试题");
    }

    @Override
    protected void initData() {
    }

    /**
     * Only tv_ok is bound here, so these bindings never reach the default case.
     */
    @OnClick({R.id.tv_ok})
    public void onclickItem(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                onClickItem.onclickItem();
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface onClickItem {
        void onclickItem();
    }

}
