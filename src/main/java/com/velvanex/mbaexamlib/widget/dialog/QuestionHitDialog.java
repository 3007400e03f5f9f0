/*
 * Shows a fixed dialog layout whose only action, the ll_copy area, simply closes the dialog; it
 * sets no content and loads no data.
 */
package com.velvanex.mbaexamlib.widget.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.velvanex.mbaexamlib.R;
import com.rensarix.gear.base.BaseAlertDialog;

public class QuestionHitDialog extends BaseAlertDialog {
    public QuestionHitDialog(@NonNull Activity activity) {
        super(activity);


    }
    /**
     * The generated binding calls this for ll_copy clicks only, and any other id falls through
     * with no effect.
     */
    @OnClick({R.id.ll_copy})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.ll_copy:
                dismiss();
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_serverse;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }


}
