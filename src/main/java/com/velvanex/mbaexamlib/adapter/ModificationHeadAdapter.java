/*
 * Draws the type-1 group head of the correction tree: the node is cast to CorrectGroupBean and its
 * rule title is written into tv_name.
 */
package com.velvanex.mbaexamlib.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.correct.CorrectGroupBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ModificationHeadAdapter extends BaseNodeProvider {
    public ModificationHeadAdapter() {
    }

    /**
     * Left empty, so a tap on a head adds no behaviour of this provider's own.
     */
    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {

    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @Nullable BaseNode item) {
        CorrectGroupBean entity = (CorrectGroupBean) item;
        QuestionsBean.ruleData mIntentRuleData = entity.getRule();
        String Title = mIntentRuleData.getTitle();
        holder.setText(R.id.tv_name, Title);
    }

    @Override
    public int getItemViewType() {
        // Must equal the 1 that ModificationAdapter.getItemType returns for BaseExpandNode
        // entries.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_question_head_result;//头布局
    }

}
