/*
 * Bottom-sheet dialog with three tappable rows that reports the user's choice to one registered
 * listener as an integer code and then closes itself. Register the listener through
 * OnclickItem(...) before the dialog is shown, because the click handler calls it directly for
 * codes 1 and 2. destroyView() drops the reference afterwards.
 */
package com.velvanex.mbaexamlib.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.velvanex.mbaexamlib.R;
import com.rensarix.gear.base.BaseBottomSheetDialog;

public class CameraDialog extends BaseBottomSheetDialog {
    public OnclickItem onclickItem;

    public CameraDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Callback that receives 1 for tv_camera and 2 for tv_camera_photo; tapping cancel calls
     * nothing.
     */
    public interface OnclickItem {
        void Onclick(int type);
    }

    public void OnclickItem(CameraDialog.OnclickItem onclickItem) {
        this.onclickItem = onclickItem;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_camera;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Keep the ids in this list matched with the case labels below: a view that is bound but has
     * no case does nothing when tapped.
     */
    @OnClick({R.id.tv_camera, R.id.tv_camera_cancel, R.id.tv_camera_photo})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_camera:
                onclickItem.Onclick(1);
                dismiss();
                break;
            case R.id.tv_camera_photo:
                onclickItem.Onclick(2);
                dismiss();
                break;
            case R.id.tv_camera_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Clearing the listener means the dialog no longer holds on to the caller after the host is
     * done with it.
     */
    public void destroyView() {
        if (onclickItem != null) {
            onclickItem = null;
        }
    }
}
