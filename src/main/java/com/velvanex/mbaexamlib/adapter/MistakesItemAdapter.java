/*
 * Draws one numbered circle per question in a grid. Each circle's drawable is chosen from the
 * answer mode passed in at construction plus the question's clicked and right flags. In mode 1 a
 * marker driven by isiSQuery is also shown.
 */
package com.velvanex.mbaexamlib.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsItemsBean;

import java.util.List;

public class MistakesItemAdapter extends BaseQuickAdapter<QuestionsItemsBean, BaseViewHolder>{

    private int position;
    private int mPatternType;//答题方式

    public MistakesItemAdapter(int layout, List<QuestionsItemsBean> data, int position, int patternType) {
        super(layout, data);
        this.position = position;
        this.mPatternType = patternType;
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionsItemsBean item) {//此处的item是对应的bean
       initView(holder, item);
    }

    private void initView(BaseViewHolder holder, QuestionsItemsBean item) {
        holder.setVisible(R.id.fl_item_question_menu, true);
        // iv_schedule is only touched in mode 1; in any other mode it keeps the visibility the
        // item layout gives it.
        if (mPatternType ==1){
            holder.setVisible(R.id.iv_schedule, item.isiSQuery());
        }
        // Shows topicIndex rather than the adapter position. The + "" turns the int into text,
        // because setText with a bare int would be taken as a string resource id.
        holder.setText(R.id.tv_item_question_menu, item.getTopicIndex() + "");
        boolean onclick = item.isOnclick();
        int isRight = item.isRight();
        // Mode 1 ignores isRight: a clicked circle is grey e6e6e6 and an unclicked one is the
        // plain errors circle. Other modes split clicked items by isRight, where only 1 picks
        // errors_select and any other value gets errors_sat.
        if (mPatternType == 1){
            if (onclick) {
                holder.setBackgroundResource(R.id.fl_item_question_menu, R.drawable.shape_circle_color_e6e6e6);
            } else {
                holder.setBackgroundResource(R.id.fl_item_question_menu, R.drawable.shape_circle_errors);
            }
        }else {
            if (onclick) {
                if (isRight == 1) {
                    holder.setBackgroundResource(R.id.fl_item_question_menu, R.drawable.shape_circle_errors_select);
                } else {
                    holder.setBackgroundResource(R.id.fl_item_question_menu, R.drawable.shape_circle_errors_sat);
                }
            } else {
                holder.setBackgroundResource(R.id.fl_item_question_menu, R.drawable.shape_circle_errors);
            }
        }
    }
}
