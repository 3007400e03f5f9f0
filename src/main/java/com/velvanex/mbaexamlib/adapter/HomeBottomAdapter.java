/*
 * Serves three home recommendation lists with one layout, picking the branch from the type given
 * to the constructor. Type 1 lists papers with locally cached progress, type 2 lists questions
 * with a site-wide accuracy, and type 3 lists questions with a collection count. Each bind sets
 * the card shadow, then fills the fields for the chosen type, then writes the knowledge-point
 * counter. For type 1, progress is read as JSON from ACache under a key built from paper id and
 * user id, and is parsed into PlanTime.
 */
package com.velvanex.mbaexamlib.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.home.RecommendHomeBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.PlanTime;
import com.velvanex.mbaexamlib.utils.ReplaceUtils;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.velvanex.mbaexamlib.utils.Utils;
import com.velvanex.mbaexamlib.widget.OnclickTextView;
import com.velvanex.mbaexamlib.widget.shadow.ShadowDrawable;
import com.rensarix.gear.utils.ACache;
import com.rensarix.gear.utils.GsonUtil;
import com.zzhoujay.richtext.RichText;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomeBottomAdapter extends BaseQuickAdapter<RecommendHomeBean, BaseViewHolder> {
    private LayoutInflater mLayoutInflater;
    /**
     * Selects the branch in convert. A value other than 1, 2 or 3 gets only the shadow and the
     * knowledge-point line.
     */
    private int type;
    /**
     * Holds the PlanTime parsed during the most recent type-1 bind that found cached data. It is
     * shared by all rows and overwritten on each such bind.
     */
    private PlanTime planTime;

    public HomeBottomAdapter(int layoutResId, Context context, int type) {
        super(layoutResId);
        mLayoutInflater = LayoutInflater.from(context);
        this.type = type;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable RecommendHomeBean item) {
        RelativeLayout rl = helper.getView(R.id.rl);
        LinearLayout llState = helper.getView(R.id.ll_state);
        LinearLayout llTwo = helper.getView(R.id.ll_two);
        FlexibleRichTextView mathTitle = helper.getView(R.id.math_title);
        TextView tvName=helper.getView( R.id.tv_name);
        OnclickTextView tvTesting = helper.getView(R.id.tv_testing);
        OnclickTextView numberHuman = helper.getView(R.id.number_human);
        ShadowDrawable.setShadowDrawable(rl, Color.parseColor("#FFFFFFFF"), Utils.dipTopx(getContext(), 15), Color.parseColor("#1C2C318C"), Utils.dipTopx(getContext(), 6), 0, 0);
        if (type == 1) {
            if (item.getPaperName() != null) {
                tvName.setText(item.getPaperName());
            }
            int userId= SpUtils.getUserId(getContext());
            int paperId = item.getPaperId();
            // The key joins the prefix, paper id and user id with no separator. For example, paper
            // 12 and user 3 give "sat_number123".
            String asSerializable = ACache.get(getContext()).getAsString("sat_number" + paperId+userId);
            // If nothing is cached for this paper and user, both the state badge and the progress
            // line are hidden.
            if (TextUtils.isEmpty(asSerializable)) {
                llState.setVisibility(View.GONE);
                llTwo.setVisibility(View.GONE);
            } else {
                planTime = GsonUtil.fromJson(asSerializable, PlanTime.class);
                // An empty score means the paper is unfinished. The row shows completed/all with a
                // "继续完成" badge. Otherwise it shows wrong/all with an "已完成" badge on a different
                // background.
                if (TextUtils.isEmpty(planTime.getScore())) {
                    // A logged-out user sees neither line, even when cached progress exists. The
                    // badge background and label are still set below.
                    if (SpUtils.isLogin(getContext())) {
                        // For example, completeNumber 5 and allNumber 20 render "已完成5/20道题" with
                        // "5/20" coloured.
                        String s2 = "已完成<font color='#3E6BEB'>" + planTime.getCompleteNumber() + "/" + planTime
                                .getAllNumber() + "</font>道题";
                        RichText.fromHtml(s2).into(numberHuman);
                        llTwo.setVisibility(View.VISIBLE);
                        llState.setVisibility(View.VISIBLE);
                    } else {
                        llTwo.setVisibility(View.GONE);
                        llState.setVisibility(View.GONE);
                    }
                    llState.setBackgroundResource(R.drawable.shape_3e6beb_15dp);
                    helper.setText(R.id.tv_state, "继续完成");
                } else {
                    if (SpUtils.isLogin(getContext())) {
                        String s2 = "答错了<font color='#3E6BEB'>" + planTime.getErrorQuestion() + "/" + planTime
                                .getAllNumber() + "</font>道题";
                        RichText.fromHtml(s2).into(numberHuman);
                        llTwo.setVisibility(View.VISIBLE);
                        llState.setVisibility(View.VISIBLE);
                    } else {
                        llTwo.setVisibility(View.GONE);
                        llState.setVisibility(View.GONE);
                    }
                    helper.setText(R.id.tv_state, "已完成");
                    llState.setBackgroundResource(R.drawable.shape_5dc471_15dp);
                }
            }
          // Type 1 shows the plain paper name and hides the rich math title.
          tvName.setVisibility(View.VISIBLE);
            mathTitle.setVisibility(View.GONE);
        } else if (type==2){
            // The question text passes through ReplaceUtils.replaceDataHome before
            // FlexibleRichTextView renders it. setParameterHome is applied only after text has
            // been set.
            if (!TextUtils.isEmpty(item.getQuestion())) {
                mathTitle.setText(ReplaceUtils.replaceDataHome(item.getQuestion()));
                mathTitle.setParameterHome();
            }
            llState.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);
            mathTitle.setVisibility(View.VISIBLE);
            // For example, accuracy 85 renders "全网正确率85%" with the number and percent sign
            // coloured.
            String s2 = "全网正确率<font color='#3E6BEB'>" + item.getAccuracy() + "%</font>";
            RichText.fromHtml(s2).into(numberHuman);
        }else if (type==3){
            if (!TextUtils.isEmpty(item.getQuestion())) {
                mathTitle.setText(ReplaceUtils.replaceDataHome(item.getQuestion()));
                mathTitle.setParameterHome();
            }
            llState.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);
            mathTitle.setVisibility(View.VISIBLE);
            // For example, collectCount 7 renders "已有7人收藏" with 7 coloured.
            String s2 = "已有<font color='#3E6BEB'>" + item.getCollectCount() + "</font>人收藏";
            RichText.fromHtml(s2).into(numberHuman);
        }
        // This runs after the type branches, so every type shows the knowledge-point count.
        String s = "考察了<font color='#3E6BEB'>" + item.getKnowCount() + "</font>个考点";
        RichText.fromHtml(s).into(tvTesting);
    }
}
