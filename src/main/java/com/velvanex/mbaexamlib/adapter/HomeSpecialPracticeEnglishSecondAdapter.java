/*
 * Binds KnowledgeBean entries into practice rows with a progress bar, name, answered/total count
 * and accuracy, without any mastery badge.
 */
package com.velvanex.mbaexamlib.adapter;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.mycollect.KnowledgeBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomeSpecialPracticeEnglishSecondAdapter extends BaseQuickAdapter<KnowledgeBean, BaseViewHolder> {

    public HomeSpecialPracticeEnglishSecondAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @Nullable KnowledgeBean item) {
        ProgressBar progressBar=holder.getView(R.id.pb);
        TextView tvIsGrasp=holder.getView(R.id.tv_is_grasp);
        LinearLayout llIsGrasp=holder.getView(R.id.ll_is_grasp);
        LinearLayout llShowState=holder.getView(R.id.ll_show_state);
        progressBar.setProgress(item.getProgress());
        // The max is fixed at 100, and progress is set again afterwards so the value is applied
        // against that scale. Values above 100 are clamped.
        progressBar.setMax(100);
        progressBar.setProgress(item.getProgress());
        if (item!=null){
            holder.setText(R.id.tv_title,item.getName());
            // For example, userQuesCount 3 and quesCount 10 give "3/10", and accuracy 30 gives
            // "正确率:30%".
            holder.setText(R.id.tv_question_count,item.getUserQuesCount()+"/"+item.getQuesCount());
            holder.setText(R.id.tv_accuracy_rate,"正确率:"+item.getAccuracy()+"%");
        }


    }
}
