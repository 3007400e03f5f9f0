/*
 * Binds each subject of SubjectExaminationBean to a selectable row, using the same drawables and
 * colours as BasicsListAdapter. Selected rows get the blue outline, blue text and a visible tick.
 * Other rows get the white shape, grey text and a hidden tick.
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

public class ExaminationAdapter extends BaseQuickAdapter<SubjectExaminationBean.subjects, BaseViewHolder> {
    public ExaminationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable SubjectExaminationBean.subjects item) {
        LinearLayout layoutView = helper.getView(R.id.ll_view);
        TextView mStatuView = helper.getView(R.id.tv_content);
        ImageView imView = helper.getView(R.id.iv_select);
        // The tick drawable is set on every bind, and the select flag below then decides only
        // whether it is visible.
        imView.setBackground(getContext().getResources().getDrawable(R.drawable.ic_select_item));
        helper.setText(R.id.tv_content, item.getName());
        // Every styled property is set in both branches, so recycled rows carry no stale selection
        // look.
        if (item.isSelect()) {
            layoutView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_3d6be9_13dp_1dp));
            imView.setVisibility(View.VISIBLE);
            mStatuView.setTextColor(getContext().getResources().getColor(R.color.color_3D6BE9));
        } else {
            layoutView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_color_white_13dp));
            imView.setVisibility(View.GONE);
            mStatuView.setTextColor(getContext().getResources().getColor(R.color.Color_666666));
        }

    }
}
