/*
 * Renders the expandable header row of a two-level node list from a KnowledgeBean: its name,
 * answered/total count, accuracy, progress bar and expand icon. The constructor's type picks both
 * the layout and whether the statistics block, the right-hand area and the accuracy text show: 0
 * shows them, any other value hides them. A tap on the row expands or collapses it through the
 * owning adapter. A tap on the right-hand area is passed to the listener given to setOnClickItem.
 */
package com.velvanex.mbaexamlib.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.mycollect.KnowledgeBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SecondNodeQuestioneHead extends BaseNodeProvider {
    /**
     * Read only when the right-hand area is tapped, so it must be set before the first tap; it
     * receives the bean of the tapped row.
     */
    private onClickItemHead onClickItem;
    private int type;

    public SecondNodeQuestioneHead(int type){
        this.type=type;
    }

    public  void  setOnClickItem(onClickItemHead onClickItem){
        this.onClickItem=onClickItem;
    }

    @Override
    public int getLayoutId() {
        // Type 0 selects fragment_question_head; every other value selects
        // fragment_question_head_two.
        if (type==0){
            return R.layout.fragment_question_head;
        }else {
            return R.layout.fragment_question_head_two;
        }
    }

    @Override
    public int getItemViewType() {
        // Must equal the value the owning adapter's getItemType gives expandable nodes (1), or
        // header rows won't be routed to this provider.
        return 1;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode item) {
        // Nodes routed here are expected to be KnowledgeBean; any other BaseNode subtype fails
        // this cast.
        KnowledgeBean mBankRoot = (KnowledgeBean) item;
        LinearLayout llStatistics = helper.getView(R.id.ll_statistics);
        // Both branches set all three views, so a recycled row never keeps another mode's
        // visibility.
        if (type==0){
            llStatistics.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.ll_right,true);
            helper.setVisible(R.id.tv_accuracy_rate,true);
        }else {
            llStatistics.setVisibility(View.GONE);
            helper.setVisible(R.id.ll_right,false);
            helper.setVisible(R.id.tv_accuracy_rate,false);
        }
       if (mBankRoot!=null){
           helper.setText(R.id.tv_name,mBankRoot.getName());
           // Answered count over total, e.g. 12 answered of 40 shows "12/40".
           helper.setText(R.id.tv_question_count,mBankRoot.getUserQuesCount()+"/"+mBankRoot.getQuesCount());
           // An accuracy of 85 shows "正确率:85%".
           helper.setText(R.id.tv_accuracy_rate,"正确率:"+mBankRoot.getAccuracy()+"%");
       }
        ProgressBar pb=helper.getView(R.id.pb);
        // A fixed maximum of 100 makes getProgress a percentage: 30 fills 30% of the bar.
        pb.setMax(100);
        pb.setProgress(mBankRoot.getProgress());
        // The icon follows the node's current expanded state, so it flips after each
        // expandOrCollapse rebinds the row.
        if (mBankRoot.isExpanded()) {
            helper.setBackgroundResource(R.id.iv_add_colse, R.drawable.ic_subtract);
        } else{
            helper.setBackgroundResource(R.id.iv_add_colse, R.drawable.ic_add);
	    }

        helper.setText(R.id.tv_name, mBankRoot.getName());
        LinearLayout linearLayout=   helper.getView(R.id.ll_right);
        // The listener is set again on every bind so the recycled view captures the bean now bound
        // to it.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem.onClickItem(mBankRoot);
            }
        });

    }
    public interface onClickItemHead{
        void  onClickItem(KnowledgeBean item);
    }
    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // Toggles the children of the tapped header at this adapter position; the adapter inserts
        // or removes them.
        getAdapter().expandOrCollapse(position);
    }
}
