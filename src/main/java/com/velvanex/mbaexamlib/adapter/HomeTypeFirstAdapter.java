/*
 * Shows each string label with an icon taken from a parallel array of drawable resources, indexed
 * by the row's layout position.
 */
package com.velvanex.mbaexamlib.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomeTypeFirstAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
 /**
  * Entry i is the icon for position i, so the array needs at least as many entries as there are
  * rows.
  */
 private    int[] ivData;
    public HomeTypeFirstAdapter(int layoutResId, int... ivData) {
        super(layoutResId);
        this.ivData=ivData;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @Nullable String s) {
        // The icon comes from the row position, not from the item, so the label list and the icon
        // array must stay in the same order.
        holder.setImageResource(R.id.iv,ivData[holder.getLayoutPosition()]);
        holder.setText(R.id.tv_content,s);
    }
}
