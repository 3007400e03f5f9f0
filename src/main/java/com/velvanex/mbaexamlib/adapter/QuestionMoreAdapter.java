/*
 * Lists exam papers, with paging support from LoadMoreModule. Each row looks up a cached JSON
 * record keyed by paper id and current user id, and that record decides whether the row shows no
 * status, a completion marker or a score. Registering ll_out as a child-click view lets the host's
 * child-click listener receive taps on it. The title, card shadow and two HTML-styled count lines
 * are then rendered.
 */
package com.velvanex.mbaexamlib.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.sat.PagerBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.PlanTime;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.velvanex.mbaexamlib.utils.Utils;
import com.velvanex.mbaexamlib.widget.OnclickTextView;
import com.velvanex.mbaexamlib.widget.shadow.ShadowDrawable;
import com.rensarix.gear.utils.ACache;
import com.rensarix.gear.utils.GsonUtil;
import com.zzhoujay.richtext.RichText;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class QuestionMoreAdapter extends BaseQuickAdapter<PagerBean, BaseViewHolder> implements LoadMoreModule {

    public QuestionMoreAdapter(int layoutResId) {
        super(layoutResId);
        // Registered once in the constructor, so taps on ll_out in every row go to the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.ll_out);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable PagerBean data) {
        RelativeLayout relativeLayout = baseViewHolder.getView(R.id.rl);
        LinearLayout llComplete = baseViewHolder.getView(R.id.ll_complete);
        LinearLayout llScore = baseViewHolder.getView(R.id.ll_score);
        TextView tvScore = baseViewHolder.getView(R.id.tv_score);
        int userId = SpUtils.getUserId(getContext());
        int id = data.getId();
        // The key is "sat_number" followed by the paper id and user id with no separator, so paper
        // 12 and user 3 give "sat_number123".
        String acache = ACache.get(getContext()).getAsString("sat_number" + id + userId);
        // No cached entry hides both status layouts. An entry whose score is empty shows only the
        // completion layout, and one with a score shows only the score layout with that text.
        if (TextUtils.isEmpty(acache)) {
            llComplete.setVisibility(View.GONE);
            llScore.setVisibility(View.GONE);
        } else {
            // GsonUtil parses the cached string into PlanTime, and only its score is read here.
            PlanTime planTime = GsonUtil.fromJson(acache, PlanTime.class);
            if (TextUtils.isEmpty(planTime.getScore())) {
                llComplete.setVisibility(View.VISIBLE);
                llScore.setVisibility(View.GONE);
            } else {
                llComplete.setVisibility(View.GONE);
                llScore.setVisibility(View.VISIBLE);
                tvScore.setText(planTime.getScore());
            }
        }
        baseViewHolder.setText(R.id.tv_title, data.getPaperName());
        ShadowDrawable.setShadowDrawable(relativeLayout, Color.parseColor("#FFFFFFFF"), Utils.dipTopx(getContext(), 15),
                Color.parseColor("#1C2C318C"), Utils.dipTopx(getContext(), 6), 0, 0);
        OnclickTextView tvTesting = baseViewHolder.getView(R.id.tv_testing);
        OnclickTextView numberHuman = baseViewHolder.getView(R.id.number_human);
        // Each count is placed inside a font tag and rendered by RichText.fromHtml into an
        // OnclickTextView: "考察了N个考点" reads "covered N exam points", and "N人已做" reads "N people
        // have done it".
        String testing1 = "考察了<font color='#3E6BEB'>" + data.getKnowCount() + "</font>个考点";
        RichText.fromHtml(testing1).into(tvTesting);
        String number1 = "<font color='#3E6BEB'>" + data.getNumber() + "</font>人已做";
        RichText.fromHtml(testing1).into(tvTesting);
        RichText.fromHtml(number1).into(numberHuman);
    }
}
