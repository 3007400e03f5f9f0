/*
 * Grid adapter for province filter items. It also holds bindName, the shared cell styling that the
 * college-type and college-attribute adapters call.
 */
package com.velvanex.mbaexamlib.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.academy.ProvinceBean;

/**
 * 省份筛选格子：显示名称，选中的格子高亮
 */
public class AreaAdapter extends BaseQuickAdapter<ProvinceBean, BaseViewHolder> {

    public AreaAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, @Nullable ProvinceBean item) {
        // The selected state is read from the item itself, so toggling a cell needs a data change
        // and a notify call before it redraws.
        bindName(holder, item.getName(), item.isSelect());
    }

    /**
     * 三个筛选弹窗（省份、院校类型、院校性质）共用的格子样式。两个分支都设置颜色和背景，复用的格子不会留着上一项的选中样式。
     */
    static void bindName(BaseViewHolder holder, String name, boolean select) {
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(name);
        // When selected, the cell uses the color_3D6BE9 text color and the outlined shape;
        // otherwise it uses Color_666666 and the filled f2f2f2 shape.
        tvName.setTextColor(tvName.getResources().getColor(select ? R.color.color_3D6BE9 : R.color.Color_666666));
        tvName.setBackgroundResource(select ? R.drawable.shape_3d6be9_18dp_1dp : R.drawable.shape_f2f2f2_18dp);
    }
}
