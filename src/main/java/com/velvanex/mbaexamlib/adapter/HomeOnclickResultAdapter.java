/*
 * Renders SearchOnclickBean search results as cards, each with a shadowed background, the question
 * text in a FlexibleRichTextView with search styling, and a source line. It does the same as
 * HomeSearchResultAdapter but for a different bean type.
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
import com.velvanex.mbaexamlib.mvp.modle.search.SearchOnclickBean;
import com.velvanex.mbaexamlib.utils.Utils;
import com.velvanex.mbaexamlib.widget.shadow.ShadowDrawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomeOnclickResultAdapter extends BaseQuickAdapter<SearchOnclickBean, BaseViewHolder> {

    public HomeOnclickResultAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable SearchOnclickBean item) {
        RelativeLayout rl = helper.getView(R.id.rl);
        // The shadow drawable is rebuilt on every bind with a 15dp radius and a 6dp shadow, both
        // converted to pixels.
        ShadowDrawable.setShadowDrawable(rl, Color.parseColor("#FFFFFFFF"), Utils.dipTopx(getContext(), 15), Color.parseColor("#1C2C318C"), Utils.dipTopx(getContext(), 6), 0, 0);
        FlexibleRichTextView mathTitle = helper.getView(R.id.math_title);
        TextView tvSource=helper.getView(R.id.tv_source);
        // setParameterSearch is applied only after setText and only for a non-empty question. An
        // empty question leaves the recycled view's earlier text.
        if (!TextUtils.isEmpty(item.getQuestion())){
            mathTitle.setText(item.getQuestion());
            mathTitle.setParameterSearch();
        }
        // An empty or null source leaves the previous source text in place.
        if (!TextUtils.isEmpty(item.getSource())){
            tvSource.setText(item.getSource());
        }
    }
}
