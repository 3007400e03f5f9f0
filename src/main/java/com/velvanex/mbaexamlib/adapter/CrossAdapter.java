/*
 * Binds each cross option of CustomOptionsBean to a rounded row showing its name. When the show
 * flag is set, the row gets the blue outline and blue text; otherwise it gets a grey fill and grey
 * text. It uses the same drawables and colours as EducationAdapter.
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

public class CrossAdapter extends BaseQuickAdapter<CustomOptionsBean.cross, BaseViewHolder> {

    public CrossAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable CustomOptionsBean.cross item) {
        LinearLayout layoutView = helper.getView(R.id.ll_view);
        helper.setText(R.id.tv_content, item.getName());
        TextView mTvContent = helper.getView(R.id.tv_content);
        // Both branches set the text colour and the background, so a recycled row always matches
        // the current item. A new look needs the flag changed and the item rebound.
        if (item.isShow()) {
            mTvContent.setTextColor(getContext().getResources().getColor(R.color.color_3D6BE9));
            layoutView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_3d6be9_18dp_1dp));
        } else {
            mTvContent.setTextColor(getContext().getResources().getColor(R.color.Color_666666));
            layoutView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_f2f2f2_18dp));
        }

    }

}
