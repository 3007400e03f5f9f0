/*
 * Shows search hits for majors as "【code】name" rows and highlights the row marked by
 * isOnclickFour. It implements LoadMoreModule so the BaseQuickAdapter library supplies its
 * load-more footer and paging hooks for long result lists.
 */
package com.velvanex.mbaexamlib.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.preference.CommSelectBean;

public class MajorSearchAdapter extends BaseQuickAdapter<CommSelectBean, BaseViewHolder> implements LoadMoreModule {
    public MajorSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable CommSelectBean item) {
        TextView tv_name =helper.getView(R.id.tv_name);
        LinearLayout ll_view=helper.getView(R.id.ll_view);
        // Only the name decides whether any text is shown. A bean with code "0101" and name
        // "Philosophy" renders as 【0101】Philosophy, while an empty or null name clears the row
        // even if a code is present.
        if(!TextUtils.isEmpty(item.getName())){
            tv_name.setText("【"+item.getCode()+"】"+item.getName());
        }else {
            tv_name.setText("");
        }
        if (item.isOnclickFour()){
            tv_name.setTextColor(getContext().getResources().getColor(R.color.color_1671F9));
            ll_view.setBackground(getContext().getResources().getDrawable(R.drawable.shape_color_1671f9_10dp));
        } else {
            tv_name.setTextColor(getContext().getResources().getColor(R.color.Color_050505));
            ll_view.setBackground(getContext().getResources().getDrawable(R.drawable.shape_color_white_15dp));
        }
    }
}
