/*
 * Applies an ImmersionBar status bar each time the fragment's view is created: black navigation
 * bar, dark status bar font, the title_bar view offset and keyboard handling on. The kept bar is
 * destroyed in onDestroy.
 */
package com.rensarix.gear.base.commentbase;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.barlibrary.ImmersionBar;
import com.rensarix.gear.R;
import com.rensarix.gear.base.GearFragment;

public abstract class UIFragment extends GearFragment {
    private ImmersionBar mImmersionBar;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mImmersionBar = ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .titleBar(R.id.title_bar)
                .keyboardEnable(true);
        mImmersionBar.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
