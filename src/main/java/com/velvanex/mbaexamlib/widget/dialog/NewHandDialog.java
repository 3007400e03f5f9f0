/*
 * Non-cancelable alert dialog with a confirm view and a close view. Confirm notifies the
 * registered listener and closes the dialog; close just closes it without telling the listener.
 * Register the listener through onclickItem(listener) before ll_ok can be tapped.
 */
package com.velvanex.mbaexamlib.widget.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.velvanex.mbaexamlib.R;
import com.rensarix.gear.base.BaseAlertDialog;

public class NewHandDialog extends BaseAlertDialog {
    public onclickItem onclickItem;

    public void onclickItem(NewHandDialog.onclickItem onclickItem) {
        this.onclickItem = onclickItem;
    }

    public NewHandDialog(@NonNull Activity activity) {
        super(activity);
        setCancelable(false);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.layout_new_hand;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_ok, R.id.ll_close})
    public void onclickItem(View view) {
        // Each case matches one of the ids in the @OnClick list above, and both end in dismiss().
        switch (view.getId()) {
            case R.id.ll_ok:
                onclickItem.getOnclickItem();
                dismiss();
                break;
            case R.id.ll_close:
                dismiss();
                break;
        }
    }

    public interface onclickItem {
        void getOnclickItem();
    }
}
