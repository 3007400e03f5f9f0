/*
 * Node provider for rows of a node-tree adapter. It renders KnowledgeBean.childlist nodes under
 * view type 2 with the fragment_question_content layout: name, answered/total count, accuracy and
 * a progress bar. The constructor's type decides the mastery badge: 0 hides it, and any other
 * value shows one of three states. Clicks on ll_child_item go to the callback set through
 * setOnClickItem.
 */
package com.velvanex.mbaexamlib.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.mycollect.KnowledgeBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SecondNodeProviderContent extends BaseNodeProvider {

    private SecondNodeProviderContent.onClickItem onClickItem;
    private int type;

    public void setOnClickItem(SecondNodeProviderContent.onClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public interface onClickItem {
        void onClickItem(KnowledgeBean.childlist listItem);
    }

    public SecondNodeProviderContent(int type) {
        this.type = type;
    }

    @Override
    public int getItemViewType() {
        // The node adapter sends nodes of item type 2 to this provider, so this value must match
        // the type the data gives childlist nodes.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_question_content;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable BaseNode baseNode) {
        KnowledgeBean.childlist listItem = (KnowledgeBean.childlist) baseNode;
        LinearLayout llIsGrasp = baseViewHolder.getView(R.id.ll_is_grasp);
        LinearLayout llShowState = baseViewHolder.getView(R.id.ll_show_state);
        TextView tvIsGrasp = baseViewHolder.getView(R.id.tv_is_grasp);
        ProgressBar pb = baseViewHolder.getView(R.id.pb);
        // With a maximum of 100, the progress value reads as a percentage: 45 fills 45 percent,
        // and ProgressBar clamps values outside 0 to 100.
        pb.setMax(100);
        pb.setProgress(listItem.getProgress());
        if (listItem != null) {
            baseViewHolder.setText(R.id.tv_name, listItem.getName());
            // For example, 7 answered out of 20 shows "7/20", and an accuracy of 85 shows
            // "正确率:85%" (accuracy rate).
            baseViewHolder.setText(R.id.tv_question_count, listItem.getUserQuesCount() + "/" + listItem.getQuesCount());
            baseViewHolder.setText(R.id.tv_accuracy_rate, "正确率:" + listItem.getAccuracy()+"%");
        }
        if (type == 0) {
            llIsGrasp.setVisibility(View.GONE);
        } else {
            // Grasp 1 shows "已掌握" (mastered) and grasp 2 shows "待掌握" (to be mastered). Any other
            // value shows "未掌握" (not mastered), each with its own drawable.
            if (listItem.getGrasp() == 1) {
                llShowState.setBackgroundResource(R.drawable.shape_5dc471_5dp);
                tvIsGrasp.setText("已掌握");
            } else if (listItem.getGrasp() == 2) {
                llShowState.setBackgroundResource(R.drawable.shape_3e6beb_5dp);
                tvIsGrasp.setText("待掌握");
            } else {
                llShowState.setBackgroundResource(R.drawable.shape_fc3c33_5dp);
                tvIsGrasp.setText("未掌握");
            }
            llIsGrasp.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode node, int position) {
        KnowledgeBean.childlist listItem = (KnowledgeBean.childlist) node;
        // Only clicks whose view id is ll_child_item reach the callback, which must be set before
        // such a click.
        if (view.getId() == R.id.ll_child_item) {
            onClickItem.onClickItem(listItem);
        }

    }
}
