/*
 * Grid adapter for college-type filter items; it draws each cell with AreaAdapter.bindName, so it
 * matches the other filter grids.
 */
package com.velvanex.mbaexamlib.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.mvp.modle.academy.CollegeTypeBean;

/**
 * 院校类型筛选格子：显示名称，选中的格子高亮
 */
public class AcademyTypeAdapter extends BaseQuickAdapter<CollegeTypeBean, BaseViewHolder> {

    public AcademyTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, @Nullable CollegeTypeBean item) {
        // The selected state is read from the item itself, so toggling a cell needs a data change
        // and a notify call before it redraws.
        AreaAdapter.bindName(holder, item.getName(), item.isSelect());
    }
}
