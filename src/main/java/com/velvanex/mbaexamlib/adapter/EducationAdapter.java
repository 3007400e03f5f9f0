/*
 * Binds each education option of CustomOptionsBean to a rounded row showing its name. When the
 * show flag is set, the row gets the blue outline and blue text; otherwise it gets the grey f2f2f2
 * fill and grey text.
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

public class EducationAdapter extends BaseQuickAdapter<CustomOptionsBean.education, BaseViewHolder> {
    public EducationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable CustomOptionsBean.education item) {
        LinearLayout layoutView = helper.getView(R.id.ll_view);
        TextView mTvContext = helper.getView(R.id.tv_content);
        helper.setText(R.id.tv_content, item.getName());
        // Both the background and the text colour are set in each branch, so no state carries over
        // from a recycled view.
        if (item.isShow()) {
            layoutView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_3d6be9_18dp_1dp));
            mTvContext.setTextColor(getContext().getResources().getColor(R.color.color_3D6BE9));
        } else {
            layoutView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_f2f2f2_18dp));
            mTvContext.setTextColor(getContext().getResources().getColor(R.color.Color_666666));
        }

    }

}
