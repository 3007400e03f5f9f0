/*
 * Renders a palette of paint colors: each row fills its inner layout with the bean's color string
 * and frames the outer layout with one of two drawables, depending on whether that entry is
 * flagged as clicked.
 */
package com.velvanex.mbaexamlib.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.paintcolor.PaintColorBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PaintColorAdapter  extends BaseQuickAdapter<PaintColorBean, BaseViewHolder> {
    public PaintColorAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable PaintColorBean data) {

        LinearLayout llOut=baseViewHolder.getView(R.id.ll_out);
        LinearLayout llIn=baseViewHolder.getView(R.id.ll_bg);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each
        // bean's color must be a form like "#RRGGBB", "#AARRGGBB" or a supported color name.
        llIn.setBackgroundColor(Color.parseColor(data.getColor()));
        if (data.isOnclick()){
            llOut.setBackgroundResource(R.drawable.shape_bg_paint_select);
        }else{
            llOut.setBackgroundResource(R.drawable.shape_bg_paint_select_white);
        }
    }
}
