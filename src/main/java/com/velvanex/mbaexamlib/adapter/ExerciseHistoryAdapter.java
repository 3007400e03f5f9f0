/*
 * Binds one PaperListBean per row of a paged history list, showing either a heading-style row or a
 * paper card depending on the bean's type. Type 0 shows only the time/type text and hides the card
 * layout, and any other type shows the card. Every row then gets a rounded shadow background on
 * the card, the paper title, an optional total score and two HTML-formatted counters drawn by
 * RichText. LoadMoreModule lets the host attach paging to this adapter.
 */
package com.velvanex.mbaexamlib.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.history.PaperListBean;
import com.velvanex.mbaexamlib.utils.Utils;
import com.velvanex.mbaexamlib.widget.OnclickTextView;
import com.velvanex.mbaexamlib.widget.shadow.ShadowDrawable;
import com.zzhoujay.richtext.RichText;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ExerciseHistoryAdapter extends BaseQuickAdapter<PaperListBean, BaseViewHolder> implements LoadMoreModule {
    public ExerciseHistoryAdapter(int layoutResId) {
        super(layoutResId);
        // Registering ll_out as a child click view means taps on it go to the adapter's
        // child-click listener that the host sets, not to the row's item click.
        addChildClickViewIds(R.id.ll_out);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable PaperListBean item) {
        RelativeLayout rl = helper.getView(R.id.rl);
        TextView tvTimeType = helper.getView(R.id.tv_time_type);
        LinearLayout llScore = helper.getView(R.id.ll_score);
        TextView tvScore = helper.getView(R.id.tv_score);
        // Type 0 rows act as group headings, so only the heading text is visible. All other types
        // show the card.
        if (item.getType() == 0){
            // A null text leaves whatever the recycled view last showed.
            if (item.getText() != null){
                tvTimeType.setText(item.getText());
            }
            tvTimeType.setVisibility(View.VISIBLE);
            rl.setVisibility(View.GONE);
        }else {
            tvTimeType.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);
        }

        // The score is written only when present, so a row without a score keeps the recycled
        // view's old value.
        if (item.getTotalScore() != null){
            helper.setText(R.id.tv_score,item.getTotalScore());
        }

        helper.setText(R.id.tv_title,item.getPaperName());

        // The 15dp corner radius and 6dp shadow size are converted to pixels on each bind, with
        // zero x and y offsets.
        ShadowDrawable.setShadowDrawable(rl, Color.parseColor("#FFFFFFFF"), Utils.dipTopx(getContext(),15), Color.parseColor("#1C2C318C"),Utils.dipTopx(getContext(),6), 0, 0);

        OnclickTextView tvTesting = helper.getView(R.id.tv_testing);
        OnclickTextView numberHuman = helper.getView(R.id.number_human);

        // Only the number sits inside the font tag, so only it is coloured. For example, knowCount
        // 12 renders as "考察了12个考点" with 12 highlighted.
        String s="考察了<font color='#3E6BEB'>" + item.getKnowCount() + "</font>个考点";
        RichText.fromHtml(s).into(tvTesting);

        String s2="<font color='#3E6BEB'>" + item.getNumber() + "</font>人已做";
        RichText.fromHtml(s).into(tvTesting);
        RichText.fromHtml(s2).into(numberHuman);
    }
}
