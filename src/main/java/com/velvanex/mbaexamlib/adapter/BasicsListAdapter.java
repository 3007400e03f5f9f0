/*
 * Binds each subject of a SubjectExaminationBean list to a selectable row. The item's select flag
 * picks one of two looks: the blue outline, blue text and a visible tick image, or the white
 * shape, grey text and a hidden tick. The item's name fills the text view.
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

public class BasicsListAdapter extends BaseQuickAdapter<SubjectExaminationBean.subjects, BaseViewHolder> {
    public BasicsListAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable SubjectExaminationBean.subjects item) {
        LinearLayout layoutView = helper.getView(R.id.ll_view);
        ImageView imView = helper.getView(R.id.iv_select);
        TextView mStateView = helper.getView(R.id.tv_content);
        // Both branches set the background, the tick visibility and the text colour, so a recycled
        // row never keeps the look of the item it showed before. To change the look, change the
        // flag in the data and rebind the row.
        if (item.isSelect()){
            layoutView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_3d6be9_13dp_1dp));
            imView.setVisibility(View.VISIBLE);
            mStateView.setTextColor(getContext().getResources().getColor(R.color.color_3D6BE9));
        }else {
            layoutView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_color_white_13dp));
            imView.setVisibility(View.GONE);
            mStateView.setTextColor(getContext().getResources().getColor(R.color.Color_666666));
        }
        imView.setBackground(getContext().getResources().getDrawable(R.drawable.ic_select_item));
        helper.setText(R.id.tv_content, item.getName());
    }
}
