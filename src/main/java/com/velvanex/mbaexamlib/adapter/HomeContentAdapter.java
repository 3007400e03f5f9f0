/*
 * Binds HomeContentBean entries into home menu rows with a name, a description and a hot-data
 * badge. The badge background is chosen by the bean's id, and the divider line is hidden only for
 * the row at layout position 1.
 */
package com.velvanex.mbaexamlib.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.home.HomeContentBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomeContentAdapter extends BaseQuickAdapter<HomeContentBean, BaseViewHolder> {

    public HomeContentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @Nullable HomeContentBean item) {
        View viewLine=holder.getView(R.id.view_line);
        TextView tvHotData=holder.getView(R.id.tv_hot_data);
        holder.setText(R.id.tv_name,item.getName());
        holder.setText(R.id.tv_describe,item.getDescribe());
        // Id 1 gets the bg_simulation background, and every other id gets bg_special_practice.
        if (item.getId()==1){
            tvHotData.setBackgroundResource(R.drawable.bg_simulation);
        }else {
            tvHotData.setBackgroundResource(R.drawable.bg_special_practice);
        }
        tvHotData.setText(item.getHotData());
        int layoutPosition = holder.getLayoutPosition();
        // Both branches set visibility explicitly, so a recycled view never keeps the wrong
        // divider state. Position 1 is the only row without a line.
        if (layoutPosition==1){
            viewLine.setVisibility(View.GONE);
        }else {
            viewLine.setVisibility(View.VISIBLE);
        }
    }
}
