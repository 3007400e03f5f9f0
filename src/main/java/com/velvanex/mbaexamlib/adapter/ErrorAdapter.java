/*
 * Binds each ErrorSatBean to a row with its name and an icon. The icon is ic_error_sat when
 * getIsOnclick is true and ic_error_sat_un when it is false, so a toggle shows only after the flag
 * is changed and the row is rebound.
 */
package com.velvanex.mbaexamlib.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.error.ErrorSatBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ErrorAdapter extends BaseQuickAdapter<ErrorSatBean, BaseViewHolder> {
    public ErrorAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @Nullable ErrorSatBean item) {
        ImageView mIvOnclick=holder.getView(R.id.iv_onclick);
        holder.setText(R.id.tv_content,item.getName());
        mIvOnclick.setBackgroundResource(item.getIsOnclick()?R.drawable.ic_error_sat:R.drawable.ic_error_sat_un);
    }
}
