/*
 * Shows the solutions for one question, each with text, an optional author line and an optional
 * image loaded through GlideHelper. Every view is written on each bind in both branches, so a
 * recycled row never keeps content from the item it showed before.
 */
package com.velvanex.mbaexamlib.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.mbaexamlib.support.GlideHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PolykeyAdapter extends BaseQuickAdapter<QuestionsItemsBean.manySolution, BaseViewHolder> {

    public PolykeyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable QuestionsItemsBean.manySolution data) {
        TextView tvTitle = baseViewHolder.getView(R.id.math_title);
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        ImageView imageView = baseViewHolder.getView(R.id.iv);
        // A null content or an empty username clears that view.
        if (data.getContent() != null) {
            tvTitle.setText(data.getContent());
        } else {
            tvTitle.setText("");
        }
        if (!TextUtils.isEmpty(data.getUsername())) {
            // A non-empty username is shown after a dash prefix, so "abc" becomes "—— abc".
            tvName.setText("—— " + data.getUsername());
        } else {
            tvName.setText("");
        }
        // Without an image the view is hidden rather than cleared; with one, the load is requested
        // and the view made visible.
        if (data.getImage() != null) {
            GlideHelper.getInstance().displaImage(data.getImage(), imageView);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
