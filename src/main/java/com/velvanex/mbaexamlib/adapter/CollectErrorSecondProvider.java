/*
 * Draws the middle-level rows of the tree with a name and a count, in one of two layouts picked by
 * the subject id given to the constructor. When CommSubjectId.CommSubjectXieZuoId is true for that
 * id, the plus and minus icon is hidden and the right-hand area opens SyntheticalQuestionActivity
 * with the row's question ids. Otherwise the icon shows. In both layouts, tapping the row
 * collapses it if it is open, or expands it and collapses the others if it is closed.
 */
package com.velvanex.mbaexamlib.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.helper.CommSubjectId;
import com.velvanex.mbaexamlib.mvp.modle.sat.CollectErrorBean;
import com.velvanex.mbaexamlib.ui.activity.question.SyntheticalQuestionActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CollectErrorSecondProvider extends BaseNodeProvider {
    /**
     * Fixed for the provider's lifetime; it decides the layout for every row this provider binds.
     */
    private int mSubId;

    public CollectErrorSecondProvider(int subId) {
        this.mSubId = subId;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable BaseNode baseNode) {
        final CollectErrorBean.list getData = (CollectErrorBean.list) baseNode;
        if (CommSubjectId.CommSubjectXieZuoId(mSubId)) {
            baseViewHolder.setVisible(R.id.iv_add_colse, false);
            baseViewHolder.setVisible(R.id.iv_right, true);
            baseViewHolder.setVisible(R.id.view_placeholder, false);
            // A new listener is set on each bind. It captures the data of the row being bound, so
            // it replaces any listener left from an earlier item in this view.
            baseViewHolder.getView(R.id.ll_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String questionIds = getData.getQuestionIds();
                    Intent intent = SyntheticalQuestionActivity.newInstate(getContext());
                    // The third-level provider sends the same extras: pattern type 2, entrance 101
                    // and the row's question ids string.
                    intent.putExtra("patternType", 2);
                    intent.putExtra("entrance", 101);
                    intent.putExtra("questionIds", questionIds);
                    getContext().startActivity(intent);
                }
            });
        } else {
            baseViewHolder.setVisible(R.id.iv_add_colse, true);
            baseViewHolder.setVisible(R.id.iv_right, false);
            baseViewHolder.setVisible(R.id.view_placeholder, true);
        }
        // The plus or minus image is set for both states even when it is hidden. That way it is
        // already right if this view later shows the other layout.
        if (getData.isExpanded()) {
            baseViewHolder.setImageResource(R.id.iv_add_colse, R.drawable.ic_subtract);
        } else {
            baseViewHolder.setImageResource(R.id.iv_add_colse, R.drawable.ic_add);
        }
        baseViewHolder.setText(R.id.tv_name, getData.getName());
        baseViewHolder.setText(R.id.tv_number, getData.getCount() + "");
    }

    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, BaseNode baseNode, int position) {
        // Collapsing affects only this node. Expanding goes through expandAndCollapseOther, which
        // also collapses other expanded nodes.
        if (((CollectErrorBean.list) baseNode).isExpanded()) {
            getAdapter().collapse(position);
        } else {
            getAdapter().expandAndCollapseOther(position);
        }

    }

    @Override
    public int getItemViewType() {
        // Must equal the type that CollectErrorAdapter.getItemType returns for
        // CollectErrorBean.list nodes.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_collecterrorsecondprovider;
    }

}
