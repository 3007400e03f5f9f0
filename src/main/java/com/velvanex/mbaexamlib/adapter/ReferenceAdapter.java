/*
 * Renders selectable option chips from CustomOptionsBean.current items. An item whose isShow flag
 * is true gets the outlined drawable and accent text color; any other item gets the plain drawable
 * and the other color.
 */
package com.velvanex.mbaexamlib.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.preference.CustomOptionsBean;

public class ReferenceAdapter extends BaseQuickAdapter<CustomOptionsBean.current, BaseViewHolder> {
    public ReferenceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, @Nullable CustomOptionsBean.current item) {
        LinearLayout llView = baseViewHolder.getView(R.id.ll_view);
        TextView tvContent = baseViewHolder.getView(R.id.tv_content);
        baseViewHolder.setText(R.id.tv_content, item.getName());
        // Both branches set the background and the text color, so a recycled chip never keeps the
        // highlight of its previous item.
        if (item.isShow()) {
            llView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_3d6be9_18dp_1dp));
            tvContent.setTextColor(getContext().getResources().getColor(R.color.color_3D6BE9));
        } else {
            llView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_f2f2f2_18dp));
            tvContent.setTextColor(getContext().getResources().getColor(R.color.Color_666666));
        }
    }
}
