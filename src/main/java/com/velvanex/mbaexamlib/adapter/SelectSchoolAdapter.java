/*
 * Binds rows of a school list: a circular badge image, the college name, its type and a
 * description. The adapter implements LoadMoreModule, which gives it the library's paged load-more
 * support, so pages can be appended as the user scrolls. Each bind fills the same four views from
 * one CollegeListBean.list.
 */
package com.velvanex.mbaexamlib.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.academy.CollegeListBean;
import com.velvanex.mbaexamlib.support.GlideHelper;

public class SelectSchoolAdapter extends BaseQuickAdapter<CollegeListBean.list, BaseViewHolder> implements LoadMoreModule {
    public SelectSchoolAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, @Nullable CollegeListBean.list item) {
        ImageView iv_school=baseViewHolder.getView(R.id.iv_school);
        TextView tv_school_name=baseViewHolder.getView(R.id.tv_school_name);
        TextView tv_school_type=baseViewHolder.getView(R.id.tv_school_type);
        TextView tv_describe=baseViewHolder.getView(R.id.tv_describe);
        // The badge URL is handed to GlideHelper, which loads it into iv_school with circular
        // display and the argument 20.
        GlideHelper.getInstance().displaImageCircular(item.getSchoolBadgeUrl(),iv_school,20);
        // The name is set only when non-empty, leaving whatever the view already shows. An empty
        // or null type or description clears its view.
        if (!TextUtils.isEmpty(item.getCollegeName())){
            tv_school_name.setText(item.getCollegeName());
        }
        if (!TextUtils.isEmpty(item.getCollegeType())){
            tv_school_type.setText(item.getCollegeType());
        } else {
            tv_school_type.setText("");
        }
        if (!TextUtils.isEmpty(item.getAttr())){
            tv_describe.setText(item.getAttr());
        } else {
            tv_describe.setText("");
        }
    }

}
