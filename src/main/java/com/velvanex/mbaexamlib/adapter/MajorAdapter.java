/*
 * Renders each major as a pill whose look follows its isOnclick flag: white text on the 3e6beb
 * shape when selected, black text on the e6e6e6 shape otherwise.
 */
package com.velvanex.mbaexamlib.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.academy.MajorBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MajorAdapter extends BaseQuickAdapter<MajorBean, BaseViewHolder> {

    public MajorAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @Nullable MajorBean majorBean) {
        holder.setText(R.id.tv_name, majorBean.getName());
        TextView nameTv = holder.getView(R.id.tv_name);

        // Both branches set the text colour and the ll_sub background, so a recycled row never
        // keeps the other state's style. A change to isOnclick only shows once the row is bound
        // again.
        if (majorBean.isOnclick()) {
            nameTv.setTextColor(getContext().getResources().getColor(R.color.white));
            holder.setBackgroundResource(R.id.ll_sub, R.drawable.shape_3e6beb_19dp);
        } else {
            nameTv.setTextColor(getContext().getResources().getColor(R.color.black));
            holder.setBackgroundResource(R.id.ll_sub, R.drawable.shape_e6e6e6_19dp);
        }
    }
}
