/*
 * Binds subject choices whose look depends on isSelect. Selected rows show a blue border, a
 * visible check icon and blue text. Unselected rows show a white background, no icon and grey
 * text. Toggling a row means updating the bean's flag and refreshing it.
 */
package com.velvanex.mbaexamlib.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.preference.SubjectExaminationBean;

public class SubjectExaminationAdapter extends BaseQuickAdapter<SubjectExaminationBean.subjects, BaseViewHolder> {
    public SubjectExaminationAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, @Nullable SubjectExaminationBean.subjects item) {
        LinearLayout ll_view=baseViewHolder.getView(R.id.ll_view);
        ImageView iv_select=baseViewHolder.getView(R.id.iv_select);
        TextView tv_content=baseViewHolder.getView(R.id.tv_content);
        iv_select.setBackground(getContext().getResources().getDrawable(R.drawable.ic_select_item));
        baseViewHolder.setText(R.id.tv_content,item.getName());
        // Background, icon visibility and text colour are all set in both branches, so a recycled
        // row never keeps the previous item's state.
        if (item.isSelect()){
            ll_view.setBackground(getContext().getResources().getDrawable(R.drawable.shape_3d6be9_13dp_1dp));
            iv_select.setVisibility(View.VISIBLE);
            tv_content.setTextColor(getContext().getResources().getColor(R.color.color_3D6BE9));
        }else {
            ll_view.setBackground(getContext().getResources().getDrawable(R.drawable.shape_color_white_13dp));
            iv_select.setVisibility(View.GONE);
            tv_content.setTextColor(getContext().getResources().getColor(R.color.Color_666666));
        }
    }
}
