/*
 * Binds CommSelectBean rows to a name in a rounded 10dp container. The row marked by isOnclickTwo
 * gets blue text on the 1671f9 10dp shape; every other row gets dark text on an f2f2f2 shape.
 */
package com.velvanex.mbaexamlib.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.preference.CommSelectBean;

public class MajorRightAdapter extends BaseQuickAdapter<CommSelectBean, BaseViewHolder> {
    public MajorRightAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable CommSelectBean item) {
        TextView tv_name =helper.getView(R.id.tv_name);
        LinearLayout ll_view=helper.getView(R.id.ll_view);
        // TextUtils.isEmpty covers both null and "". In either case a recycled row is cleared.
        if(!TextUtils.isEmpty(item.getName())){
            tv_name.setText(item.getName());
        }else {
            tv_name.setText("");
        }
        // Only isOnclickTwo is read here, so toggling the bean's other selection flags does not
        // change this list. Each branch resets both the text colour and the background, so a
        // recycled row never carries a stale highlight.
        if (item.isOnclickTwo()){
            tv_name.setTextColor(getContext().getResources().getColor(R.color.color_1671F9));
            ll_view.setBackground(getContext().getResources().getDrawable(R.drawable.shape_color_1671f9_10dp));
        } else {
            tv_name.setTextColor(getContext().getResources().getColor(R.color.Color_050505));
            ll_view.setBackground(getContext().getResources().getDrawable(R.drawable.shape_color_f2f2f2_10dp));
        }
    }
}
