/*
 * Binds CommSelectBean rows to a name inside an ll_view container and styles them by the bean's
 * isOnclickOne flag. MajorRightAdapter and MajorSearchAdapter bind the same bean type but read
 * isOnclickTwo and isOnclickFour, so each list keeps its selection in a separate flag.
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

public class MajorLeftAdapter extends BaseQuickAdapter<CommSelectBean, BaseViewHolder> {

    public MajorLeftAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable CommSelectBean item) {
        LinearLayout ll_view = helper.getView(R.id.ll_view);
        TextView tv_name =helper.getView(R.id.tv_name);
        // An empty name clears the TextView, so a recycled row shows no earlier name.
        if(item.getName() != null && !item.getName().isEmpty()){
            tv_name.setText(item.getName());
        }else {
            tv_name.setText("");
        }
        // Selected rows get white text over the shape_color_1671f9 drawable. Unselected rows get
        // dark text over a plain F7F7F7 colour, which replaces that drawable when a row is
        // recycled.
        if (item.isOnclickOne()){
            tv_name.setTextColor(getContext().getResources().getColor(R.color.white));
            ll_view.setBackground(getContext().getResources().getDrawable(R.drawable.shape_color_1671f9));
        } else {
            tv_name.setTextColor(getContext().getResources().getColor(R.color.Color_050505));
            ll_view.setBackgroundColor(getContext().getResources().getColor(R.color.color_F7F7F7));
        }

    }
}
