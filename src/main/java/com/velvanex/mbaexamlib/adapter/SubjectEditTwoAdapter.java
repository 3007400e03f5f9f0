/*
 * Binds subjects the user has not yet chosen. Every row shows an always-visible add icon on a
 * grey-bordered background. No item state changes the styling, so all rows look the same apart
 * from the name.
 */
package com.velvanex.mbaexamlib.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.preference.SubjectExaminationBean;

public class SubjectEditTwoAdapter extends BaseQuickAdapter<SubjectExaminationBean.subjects, BaseViewHolder> {
    public SubjectEditTwoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, @Nullable SubjectExaminationBean.subjects item) {
        LinearLayout ll_view=baseViewHolder.getView(R.id.ll_view);
        ImageView iv_select=baseViewHolder.getView(R.id.iv_select);
        iv_select.setBackground(getContext().getResources().getDrawable(R.drawable.ic_add_two));
        baseViewHolder.setText(R.id.tv_content,item.getName());
        ll_view.setBackground(getContext().getResources().getDrawable(R.drawable.shape_e5e5e5_13dp_1dp));
        // Set visible on every bind, since rows recycled from other states could have it hidden.
        iv_select.setVisibility(View.VISIBLE);
    }
}
