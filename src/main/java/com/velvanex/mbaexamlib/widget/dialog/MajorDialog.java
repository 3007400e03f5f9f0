/*
 * Non-cancelable alert dialog with a single confirm view; tapping it notifies the registered
 * listener and then closes the dialog. setCancelable(false) blocks the back key, so register a
 * listener through onclickItem(listener) before the user can tap ll_ok.
 */
package com.velvanex.mbaexamlib.widget.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.velvanex.mbaexamlib.R;
import com.rensarix.gear.base.BaseAlertDialog;

public class MajorDialog extends BaseAlertDialog {
    public onclickItem onclickItem;

    /**
     * This overload takes the listener. The overload that takes a View is the click handler, so
     * the argument type decides which one runs.
     */
    public void onclickItem(MajorDialog.onclickItem onclickItem) {
        this.onclickItem = onclickItem;
    }

    public MajorDialog(@NonNull Activity activity) {
        super(activity);
        setCancelable(false);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.layout_dialog_major;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.ll_ok)
    public void onclickItem(View view) {
        switch (view.getId()) {
            case R.id.ll_ok:
                onclickItem.getOnclickItem();
                dismiss();
                break;
        }
    }

    public interface onclickItem {
        void getOnclickItem();
    }
}
