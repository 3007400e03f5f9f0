/*
 * Base class for dialogs pinned to the bottom of the screen. It is built with the bottomDialog
 * style and inflates and binds the subclass layout in the constructor; onCreate stretches the
 * window to full width with wrapped height, then calls initView and initData.
 */
package com.rensarix.gear.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.rensarix.gear.R;

/**
 * 底部弹出的对话框基类
 */
public abstract class BaseBottomSheetDialog extends Dialog {

    public BaseBottomSheetDialog(@NonNull Context context) {
        super(context, R.style.bottomDialog);
        // This has to come before setContentView, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
        initData();
    }

    protected abstract int getContentViewId();

    protected abstract void initView();

    protected abstract void initData();
}
