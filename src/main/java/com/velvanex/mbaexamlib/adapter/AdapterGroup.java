/*
 * Binds each goods row with a thumbnail loaded through GlideHelper, the title and a sold count.
 * Implementing LoadMoreModule is what makes the adapter's load-more support available to the list.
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
 * 拼团商品列表（GroupFragment）：缩略图、标题、已拼数量。实现 LoadMoreModule，分页由 BRVAH 的加载更多处理。
 */
public class AdapterGroup extends BaseQuickAdapter<GoodsBean, BaseViewHolder> implements LoadMoreModule {

    public AdapterGroup(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, @Nullable GoodsBean item) {
        ImageView ivLeft = holder.getView(R.id.iv_left);
        // The image is loaded on every bind, so a recycled row shows the current item's thumbnail.
        GlideHelper.getInstance().displaImage(item.getMinThumb(), ivLeft);
        holder.setText(R.id.tv_name, item.getTitle());
        // Example: sales of 12 shows "已拼12件".
        holder.setText(R.id.tv_number, "已拼" + item.getSales() + "件");
    }
}
