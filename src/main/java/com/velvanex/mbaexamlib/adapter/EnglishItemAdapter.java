/*
 * Builds the answer-sheet cells for a set of questions. Each cell shows its topic index, the full
 * score and a user score text, and its circle background is chosen from the click flag and
 * isRightNumber. A tap on a cell reports the question's id and type to the onClickItem callback.
 * The tv_answer_contrast view is registered for BaseQuickAdapter's child-click handling.
 */
package com.velvanex.mbaexamlib.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.mbaexamlib.utils.LogUtil;

import java.util.List;

public class EnglishItemAdapter extends BaseQuickAdapter<QuestionsItemsBean, BaseViewHolder> {
    private int position;
    public onClickItem onClickItem;

    /**
     * Stores the callback that the cell listeners call. The listener reads this field at tap time,
     * so a callback set after binding still takes effect.
     */
    public void getOnclickItem(EnglishItemAdapter.onClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public interface onClickItem {
        void onClickItem(int id, int questType);
    }

    public EnglishItemAdapter(int layoutResId, List<QuestionsItemsBean> data, int position) {
        super(layoutResId, data);
        this.position = position;
        // Registering this id routes taps on the answer-contrast view to the adapter's child click
        // listener.
        addChildClickViewIds(R.id.tv_answer_contrast);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionsItemsBean item) {
        initView(item, helper);
    }

    private void initView(QuestionsItemsBean item, BaseViewHolder holder) {
        FrameLayout mFlItem;
        mFlItem = holder.getView(R.id.fl_item_question_menu);
        holder.setVisible(R.id.fl_item_question_menu, true);
        holder.setText(R.id.tv_item_question_menu, item.getTopicIndex() + "");
        TextView mTvSocre = holder.getView(R.id.tv_set_user_score);
        holder.setText(R.id.tv_score, "| 满分" + item.getScore());
        // A null answer, or one that is empty and equal to "", shows "0分" in the theme colour. Any
        // other answer shows the set score when isSetScore is true, and the prompt "输入分值" when it
        // is not.
        if (item.getUseranswer() != null) {
            if (item.getUseranswer().isEmpty() && item.getUseranswer().equals("")) {
                mTvSocre.setText("0分");
                mTvSocre.setTextColor(getContext().getResources().getColor(R.color.theme_color));
            } else {
                if (item.isSetScore()) {
                    holder.setText(R.id.tv_set_user_score, item.getSetSocre() + "分");
                    mTvSocre.setTextColor(getContext().getResources().getColor(R.color.theme_color));
                } else {
                    mTvSocre.setText("输入分值");
                }
            }
        } else {
            mTvSocre.setText("0分");
            mTvSocre.setTextColor(getContext().getResources().getColor(R.color.theme_color));
        }
        // When present, getUserScoreNew overrides whichever score text was chosen above.
        if (item.getUserScoreNew() != null) {
            holder.setText(R.id.tv_set_user_score, item.getUserScoreNew() + "分");
        }

        // The listener is replaced on each bind and captures this item, so a tap reports the id
        // and question type of the item the cell currently shows.
        mFlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("item.getId():" + item.getId() + "item.getQuestType():" + item.getQuestType());
                onClickItem.onClickItem(item.getId(), item.getQuestType());
            }
        });
        holder.setText(R.id.tv_item_question_menu, item.getTopicIndex() + "");

        // When the click flag is false, the cell uses shape_circle_errors. When it is true,
        // isRightNumber 1 gives shape_circle_errors_select, 2 gives shape_circle_errors, and any
        // other value, for example 0, gives shape_circle_errors_sat.
        boolean onclick = item.isOnclick();
        int isRightNumber = item.getIsRightNumber();
        if (onclick) {
            LogUtil.i("当前对和错:" + isRightNumber);
            if (isRightNumber == 1) {
                holder.setBackgroundResource(R.id.fl_item_question_menu, R.drawable.shape_circle_errors_select);
            } else if (isRightNumber == 2) {
                holder.setBackgroundResource(R.id.fl_item_question_menu, R.drawable.shape_circle_errors);
            } else {
                holder.setBackgroundResource(R.id.fl_item_question_menu, R.drawable.shape_circle_errors_sat);
            }
        } else {
            holder.setBackgroundResource(R.id.fl_item_question_menu, R.drawable.shape_circle_errors);
        }

    }
}
