/*
 * Binds KnowledgeBean entries into practice rows. Each row has a progress bar, the knowledge name,
 * an answered/total count and the accuracy. When the adapter's type is 2, it also shows a mastery
 * badge chosen from the bean's grasp code.
 */
package com.velvanex.mbaexamlib.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.mycollect.KnowledgeBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomeSpecialPracticeEnglishAdapter extends BaseQuickAdapter<KnowledgeBean, BaseViewHolder> {
    /**
     * Only the value 2 turns on the mastery badge. For any other value, ll_is_grasp keeps its
     * layout or recycled visibility.
     */
    private int type;
    public HomeSpecialPracticeEnglishAdapter(int layoutResId,int type) {
        super(layoutResId);
        this.type=type;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @Nullable KnowledgeBean item) {
        ProgressBar progressBar=holder.getView(R.id.pb);
        TextView tvIsGrasp=holder.getView(R.id.tv_is_grasp);
        LinearLayout llIsGrasp=holder.getView(R.id.ll_is_grasp);
        LinearLayout llShowState=holder.getView(R.id.ll_show_state);
        // ProgressBar clamps progress to its max. Because max is then set to 100, which is also
        // the default, progress is read as a percentage from 0 to 100.
        progressBar.setProgress(item.getProgress());
        if (type==2){
            // Grasp 1 shows "已掌握", 2 shows "待掌握" and 3 shows "未掌握", each with its own background
            // drawable. Any other code hides the badge.
            if (item.getGrasp()==1){
                tvIsGrasp.setText("已掌握");
                llShowState.setBackgroundResource(R.drawable.shape_5dc471_5dp);
                llIsGrasp.setVisibility(View.VISIBLE);
            }else if (item.getGrasp()==2){
                tvIsGrasp.setText("待掌握");
                llShowState.setBackgroundResource(R.drawable.shape_3e6beb_5dp);
                llIsGrasp.setVisibility(View.VISIBLE);
            }else if (item.getGrasp()==3){
                tvIsGrasp.setText("未掌握");
                llShowState.setBackgroundResource(R.drawable.shape_fc3c33_5dp);
                llIsGrasp.setVisibility(View.VISIBLE);
            }else {
                llIsGrasp.setVisibility(View.GONE);
            }
        }
        progressBar.setMax(100);
        if (item!=null){
            holder.setText(R.id.tv_title,item.getName());
            // For example, userQuesCount 8 and quesCount 20 give "8/20", and accuracy 75 gives
            // "正确率:75%".
            holder.setText(R.id.tv_question_count,item.getUserQuesCount()+"/"+item.getQuesCount());
            holder.setText(R.id.tv_accuracy_rate,"正确率:"+item.getAccuracy()+"%");
        }

    }
}
