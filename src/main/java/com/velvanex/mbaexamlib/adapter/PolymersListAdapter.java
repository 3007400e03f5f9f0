/*
 * Binds each PolymersListBean into a card: a shadow background on the outer layout, a rich-text
 * title and a source line. The title and source are written only when there is something to show,
 * so a recycled card can keep earlier text in those views.
 */
package com.velvanex.mbaexamlib.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.polymers.PolymersListBean;
import com.velvanex.mbaexamlib.utils.Utils;
import com.velvanex.mbaexamlib.widget.shadow.ShadowDrawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PolymersListAdapter extends BaseQuickAdapter<PolymersListBean, BaseViewHolder> {

    public PolymersListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable PolymersListBean data) {
        RelativeLayout relativeLayout = baseViewHolder.getView(R.id.rl);
        // The shadow is rebuilt on every bind with the same fixed colors and sizes, so every card
        // looks the same whatever its data.
        ShadowDrawable.setShadowDrawable(relativeLayout, Color.parseColor("#FFFFFFFF"), Utils.dipTopx(getContext(),15), Color.parseColor("#1C2C318C"), Utils.dipTopx(getContext(),6), 0, 0);
        FlexibleRichTextView tvTitle = baseViewHolder.getView(R.id.math_title);
        TextView tvQuestion = baseViewHolder.getView(R.id.tv_source);
        // With an image present, the title is prefixed with "[图片]" (meaning "image") and set even
        // when the content is empty. Without an image, it is set only for non-empty content.
        // setParameterSearch is applied after each setText.
        if (data.getImage() != null) {
            tvTitle.setText("[图片]" + data.getContent());
            tvTitle.setParameterSearch();
        } else if (!TextUtils.isEmpty(data.getContent())) {
            tvTitle.setText(data.getContent());
            tvTitle.setParameterSearch();
        }
        // The source line is written only when it is non-empty; an empty source leaves the view's
        // previous text.
        if (!TextUtils.isEmpty(data.getSource())) {
            tvQuestion.setText(data.getSource());
        }
    }
}
