/*
 * Binds mock-paper rows: the paper name, how many knowledge points it covers, how many people have
 * taken it, and a shadowed card background. The adapter supports load-more paging, and it
 * registers one child view for clicks.
 */
package com.velvanex.mbaexamlib.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.sat.PagerBean;
import com.velvanex.mbaexamlib.utils.Utils;
import com.velvanex.mbaexamlib.widget.shadow.ShadowDrawable;
import com.zzhoujay.richtext.RichText;

public class SimulationSetAdapter extends BaseQuickAdapter<PagerBean, BaseViewHolder> implements LoadMoreModule {
    public SimulationSetAdapter(int layoutResId) {
        super(layoutResId);
        // Taps on ll_out go to the adapter's child-click listener rather than its item-click
        // listener.
        addChildClickViewIds(R.id.ll_out);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, @Nullable PagerBean item) {
        LinearLayout ll = baseViewHolder.getView(R.id.ll);
        TextView tv_testing = baseViewHolder.getView(R.id.tv_testing);
        TextView number_human = baseViewHolder.getView(R.id.number_human);
        baseViewHolder.setText(R.id.tv_title, item.getPaperName());
        // The count is built into the string before RichText renders it as HTML, e.g. a count of 8
        // gives "考察了8个考点".
        RichText.fromHtml("考察了" + item.getKnowCount() + "个考点").into(tv_testing);
        RichText.fromHtml(item.getNumber() + "人已做").into(number_human);
        // Reapplied on every bind. The two dp sizes are converted to pixels for the current screen
        // density before being passed with a white fill and a translucent shadow colour.
        ShadowDrawable.setShadowDrawable(ll, Color.parseColor("#FFFFFFFF"), Utils.dipTopx(getContext(), 15.0F), Color.parseColor("#1C2C318C"), Utils.dipTopx(getContext(), 6.0F), 0, 0);
    }

}
