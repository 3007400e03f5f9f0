/*
 * Binds MyExamCustomBean.subjects entries into rows with an image loaded through GlideHelper and a
 * label. The label uses subName and falls back to name.
 */
package com.velvanex.mbaexamlib.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.home.MyExamCustomBean;
import com.velvanex.mbaexamlib.support.GlideHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomeTypeSecondAdapter extends BaseQuickAdapter<MyExamCustomBean.subjects, BaseViewHolder> {
    public HomeTypeSecondAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @Nullable MyExamCustomBean.subjects subjects) {
        ImageView ivImage=holder.getView(R.id.iv);
        // The image is requested on every bind, with no null check before it is passed to
        // GlideHelper.
        GlideHelper.getInstance().displaImage(subjects.getImage(),ivImage);
        // A non-empty subName wins, and otherwise a non-empty name is used. If both are empty, the
        // label is left as the recycled view had it.
        if (!subjects.getSubName().isEmpty()){
            holder.setText(R.id.tv_content,subjects.getSubName());
        }else if (!subjects.getName().isEmpty()){
            holder.setText(R.id.tv_content,subjects.getName());
        }
    }
}
