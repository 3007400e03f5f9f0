/*
 * Binds a GroupTwoFragment's RecyclerView and SmartRefreshLayout by id from the root view passed
 * in, and unbind nulls both fields. The caller supplies the inflated fragment view, as there is no
 * target-only constructor. unbind clears its target first, so it can succeed once, and any later
 * call throws IllegalStateException.
 */
package com.velvanex.mbaexamlib.ui.fragment.group;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvanex.mbaexamlib.R;

public class GroupTwoFragment_ViewBinding implements Unbinder {
    private GroupTwoFragment target;

    @UiThread
    public GroupTwoFragment_ViewBinding(GroupTwoFragment target, View source) {
        this.target = target;

        target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSrl'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupTwoFragment target = this.target;
        // A null target means unbind already ran once on this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcy = null;
        target.mSrl = null;
    }
}
