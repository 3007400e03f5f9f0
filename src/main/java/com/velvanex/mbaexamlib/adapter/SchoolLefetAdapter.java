/*
 * Binds each SchoolBean as a row showing its region name. The row whose isOnlcikItem flag is set
 * gets the theme text color and a highlighted background, and all others get the default color and
 * drawable. Because every bind sets both states, the host changes the selection by updating the
 * flags and rebinding.
 */
package com.velvanex.mbaexamlib.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.academy.SchoolBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SchoolLefetAdapter extends BaseQuickAdapter<SchoolBean, BaseViewHolder> {

    public SchoolLefetAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable SchoolBean data) {
        // The text is set through the holder, and the same tv_name view is then fetched to color
        // it.
        baseViewHolder.setText(R.id.tv_name, data.getRegionName());
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        LinearLayout llLeft = baseViewHolder.getView(R.id.ll_left);
        if (data.isOnlcikItem()) {
            tvName.setTextColor(getContext().getResources().getColor(R.color.theme_color));
            llLeft.setBackgroundResource(R.drawable.shape_color_3d6be9_academy);
        } else {
            tvName.setTextColor(getContext().getResources().getColor(R.color.color_818181));
            llLeft.setBackgroundResource(R.drawable.shape_white_1dp);
        }
    }
}
