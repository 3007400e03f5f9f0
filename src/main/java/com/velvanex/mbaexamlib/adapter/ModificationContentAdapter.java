/*
 * Draws the body of one correction group: its questions go into an inner EnglishItemAdapter whose
 * layout depends on the rule, and this provider serves as that adapter's click, child-click and
 * score callback. Tapping a question opens a ScoreDialog, floors the entered score, reports it
 * through onclickItem and marks the bean as scored. The answer-contrast button opens
 * ModelEssayActivity. Scores raised by EnglishItemAdapter itself leave through
 * vppositiononclickitem. ModificationAdapter creates this provider and sets both listeners.
 */
package com.velvanex.mbaexamlib.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.correct.CorrectItemsBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.mbaexamlib.ui.activity.question.model_ssay.ModelEssayActivity;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.widget.dialog.ScoreDialog;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ModificationContentAdapter extends BaseNodeProvider implements EnglishItemAdapter.onClickItem, OnItemClickListener, OnItemChildClickListener {

    /**
     * Rebuilt on every convert, so it holds only the most recently bound group's inner adapter.
     */
    private EnglishItemAdapter mAdapterRcy;

    public ModificationContentAdapter.OnclickItem onclickItem;

    public void getOnclickItem(ModificationContentAdapter.OnclickItem onclickItem) {
        this.onclickItem = onclickItem;
    }

    public ModificationContentAdapter() {
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @Nullable BaseNode data) {
        CorrectItemsBean item = (CorrectItemsBean) data;
        List<QuestionsItemsBean> list = item.getQuestions();
        QuestionsBean.ruleData rule = item.getRule();
        int postion = item.getPostion();
        RecyclerView mRcy = holder.getView(R.id.mRcy);
        LogUtil.i("批改position:" + postion + "rule.getId():" + rule.getId());

        // Types 4 and 6 with mSub 153, 154 or 155, and every other type, get a five-column grid;
        // only types 4 and 6 with any other mSub get a vertical list. Only the vertical list
        // registers this class for item and child clicks, so scoring and answer contrast can be
        // reached from it alone.
        if (rule.getTypes() == 4 || rule.getTypes() == 6) {
            if ( rule.getmSub() == 153 || rule.getmSub() == 154 || rule.getmSub() == 155) {
                mRcy.setLayoutManager(new GridLayoutManager(getContext(), 5));
                mAdapterRcy = new EnglishItemAdapter(R.layout.item_recycler_question_menu, list, postion);
            }else {
                mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                mAdapterRcy = new EnglishItemAdapter(R.layout.item_recycler_question_vertical, list, postion);
                mRcy.setAdapter(mAdapterRcy);
                mAdapterRcy.setOnItemClickListener(this);
                mAdapterRcy.setOnItemChildClickListener(this);
            }

        } else {
            mRcy.setLayoutManager(new GridLayoutManager(getContext(), 5));

            mAdapterRcy = new EnglishItemAdapter(R.layout.item_recycler_question_menu, list, postion);
        }
        LogUtil.i("rule.getTypes():" + rule.getTypes());

        // This runs for all three branches, which is where the grid branches get their adapter; in
        // the vertical branch it sets the same adapter again.
        mRcy.setAdapter(mAdapterRcy);
        // Registers this provider for EnglishItemAdapter's own score callback in every layout,
        // separately from the item listeners.
        mAdapterRcy.getOnclickItem(this);
    }

    @Override
    public void onClickItem(int score, int id) {
        // Passes both ints from EnglishItemAdapter unchanged to the outer listener.
        vppositiononclickitem.onclickItem(score,id);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        QuestionsItemsBean questionsItemsBean = (QuestionsItemsBean) adapter.getData().get(position);
        // The checks run in order: type 6 (fill-in-the-blank) is refused with a toast, then
        // unanswered items, then items already scored. Only an answered, unscored item reaches the
        // dialog.
        if (questionsItemsBean.getTypes() == 6) {
            ToastUtils.show("填空题,不支持打分");
        } else {
            if (questionsItemsBean.getUseranswer() == null || questionsItemsBean.getUseranswer().isEmpty() || questionsItemsBean.getUseranswer().equals("")) {
                ToastUtils.show("您还未作答题目");
            } else {
                if (!questionsItemsBean.isSetScore()) {
                    ScoreDialog dialog = new ScoreDialog((Activity) getContext(), "确认", "取消", questionsItemsBean.getScore());
                    dialog.getScore(new ScoreDialog.getScore() {
                        @Override
                        public void getScore(String score) {

                            // The dialog returns text, and Float.valueOf followed by Math.floor
                            // drops any fraction: "7.9" becomes 7 and "10" stays 10. Text that is
                            // not a number throws NumberFormatException here.
                            int socre = (int) Math.floor(Float.valueOf(score));
                            onclickItem.onclickItem(socre, questionsItemsBean.getId());
                            // Marking the bean as scored after reporting means a second tap shows
                            // the already-submitted toast instead of reopening the dialog.
                            // notifyDataSetChanged rebinds the inner list so its rows can reflect
                            // the changed bean.
                            questionsItemsBean.setSetSocre(socre);//设置分数
                            questionsItemsBean.setSetScore(true);//设置为打分
                            adapter.notifyDataSetChanged();

                        }
                    });
                    dialog.show();
                } else {
                    ToastUtils.show("您已经提交过了");
                }
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (view.getId()) {
            // Opens the comparison screen with the reference answer, the fixed label 答案对照, the
            // solution and the user's answer, in that argument order.
            case R.id.tv_answer_contrast:
                QuestionsItemsBean item = (QuestionsItemsBean) adapter.getData().get(position);
                String useranswer = item.getUseranswer();
                String sulution = item.getSulution();
                String answer = item.getAnswer();
                getContext().startActivity(ModelEssayActivity.newInState(getContext(), answer, "答案对照", sulution, useranswer));
                break;
        }
    }

    @Override
    public int getItemViewType() {
        // Must equal the 2 that ModificationAdapter.getItemType returns for non-expandable nodes.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modification_result;
    }

    public interface OnclickItem {
        void onclickItem(int score, int id);
    }


    public ModificationContentAdapter.VpPositionOnclickItem vppositiononclickitem;
    public void getVpPositionOnclickItem(ModificationContentAdapter.VpPositionOnclickItem vppositiononclickitem){
        this.vppositiononclickitem=vppositiononclickitem;
    }

    public interface VpPositionOnclickItem{
        void onclickItem(int score, int id);
    }

}
