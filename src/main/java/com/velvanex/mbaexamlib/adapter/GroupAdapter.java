/*
 * Binds each GoodsBean to a row that shows its thumbnail, title and sales count.
 */
package com.velvanex.mbaexamlib.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.group.GoodsBean;
import com.velvanex.mbaexamlib.support.GlideHelper;

public class GroupAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public GroupAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, @Nullable GoodsBean item) {
        ImageView ivLeft = holder.getView(R.id.iv_left);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvNumber = holder.getView(R.id.tv_number);

        // The thumbnail is loaded through GlideHelper only when it is non-null.
        if (item.getMinThumb() != null){
            GlideHelper.getInstance().displaImage(item.getMinThumb(),ivLeft);
        }
        if (item.getTitle() != null){
            // A null title leaves the recycled row's previous text.
            tvName.setText(item.getTitle());
        }
        // String.valueOf is needed because setText with a bare int would be read as a string
        // resource id.
        tvNumber.setText(String.valueOf(item.getSales()));

    }
}
