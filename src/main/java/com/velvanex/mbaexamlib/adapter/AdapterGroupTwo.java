/*
 * Binds each materials row with a thumbnail, a name that prefers the team title, and a fixed
 * prompt. Paging comes from implementing LoadMoreModule.
 */
package com.velvanex.mbaexamlib.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.group.GoodsBean;
import com.velvanex.mbaexamlib.support.GlideHelper;

/**
 * 我的资料列表（GroupTwoFragment）：资料名取所属团的标题，没有团时取商品标题；点击后由页面下载并打开 PDF。
 */
public class AdapterGroupTwo extends BaseQuickAdapter<GoodsBean, BaseViewHolder> implements LoadMoreModule {

    public AdapterGroupTwo(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, @Nullable GoodsBean item) {
        ImageView ivLeft = holder.getView(R.id.iv_left);
        GlideHelper.getInstance().displaImage(item.getMinThumb(), ivLeft);
        // An item with a team shows the team's title; when getTeam() is null, the goods title is
        // shown instead.
        holder.setText(R.id.tv_name, item.getTeam() != null ? item.getTeam().getTitle() : item.getTitle());
        // Every row shows the same prompt text, whatever the item.
        holder.setText(R.id.tv_number, "点击查看资料");
    }
}
