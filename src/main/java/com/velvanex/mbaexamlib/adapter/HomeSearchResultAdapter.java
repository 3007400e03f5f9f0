/*
 * Renders SearchQuestionHBean results as shadowed cards, drawing the question through
 * FlexibleRichTextView with search styling and showing its source. The binding steps match
 * HomeOnclickResultAdapter line for line.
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
import com.velvanex.mbaexamlib.mvp.modle.search.SearchQuestionHBean;
import com.velvanex.mbaexamlib.utils.Utils;
import com.velvanex.mbaexamlib.widget.shadow.ShadowDrawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomeSearchResultAdapter extends BaseQuickAdapter<SearchQuestionHBean, BaseViewHolder> {

    public HomeSearchResultAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable SearchQuestionHBean item) {
        RelativeLayout rl = helper.getView(R.id.rl);
        // The 15dp corner radius and 6dp shadow size go through Utils.dipTopx each bind, so the
        // card looks the same across screen densities.
        ShadowDrawable.setShadowDrawable(rl, Color.parseColor("#FFFFFFFF"), Utils.dipTopx(getContext(), 15), Color.parseColor("#1C2C318C"), Utils.dipTopx(getContext(), 6), 0, 0);
        FlexibleRichTextView mathTitle = helper.getView(R.id.math_title);
        TextView tvSource=helper.getView(R.id.tv_source);
        // Both the text and the search styling are skipped for a null or empty question. The
        // recycled view then keeps the previous question.
        if (!TextUtils.isEmpty(item.getQuestion())){
            mathTitle.setText(item.getQuestion());
            mathTitle.setParameterSearch();
        }
        // The source is written only when non-empty, so a blank source does not clear the old
        // text.
        if (!TextUtils.isEmpty(item.getSource())){
            tvSource.setText(item.getSource());
        }
    }
}
