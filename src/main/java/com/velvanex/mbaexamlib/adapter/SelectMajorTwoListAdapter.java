/*
 * Binds selectable major entries: each row shows its code and name and is highlighted when
 * isOnclickThree is set. The item's flag is the only state read, so changing the highlight
 * requires updating the bean and refreshing the row.
 */
package com.velvanex.mbaexamlib.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.preference.CommSelectBean;

public class SelectMajorTwoListAdapter extends BaseQuickAdapter<CommSelectBean, BaseViewHolder> {
    public SelectMajorTwoListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, @Nullable CommSelectBean item) {
        TextView tv_name = baseViewHolder.getView(R.id.tv_name);
        LinearLayout ll_view = baseViewHolder.getView(R.id.ll_view);
        // A non-empty name shows as code in brackets before the name, e.g. code 1251 and name X
        // give "【1251】X". Otherwise the text is cleared so a recycled row drops old text.
        if (item.getName() != null && !item.getName().isEmpty()){
            tv_name.setText("【"+item.getCode()+"】"+item.getName());
        }else {
            tv_name.setText("");
        }
        // Text colour and background are set in both branches, so a recycled row never keeps the
        // previous item's highlight.
        if (item.isOnclickThree()){
            tv_name.setTextColor(getContext().getResources().getColor(R.color.color_1671F9));
            ll_view.setBackground(getContext().getResources().getDrawable(R.drawable.shape_color_1671f9_10dp));
        }else {
            tv_name.setTextColor(getContext().getResources().getColor(R.color.Color_050505));
            ll_view.setBackground(getContext().getResources().getDrawable(R.drawable.shape_f2f2f2_10dp));
        }
    }

}
