/*
 * Lists question groups, each with its rule title and a five-column grid of question circles drawn
 * by MistakesItemAdapter. A tap on a circle is read from that inner adapter's data and relayed,
 * with the question's id and questType, to the one onClickItem listener set through
 * getOnclickItem.
 */
package com.velvanex.mbaexamlib.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.mbaexamlib.utils.LogUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MistakesNewAdapter extends BaseQuickAdapter<QuestionsBean, BaseViewHolder> {

    private MistakesItemAdapter mAdapterRcy;

    public MistakesNewAdapter.onClickItem onClickItem;

    public void getOnclickItem(MistakesNewAdapter.onClickItem onClickItem){
        this.onClickItem=onClickItem;
    }
    private int mPatternType;//答题方式

    public MistakesNewAdapter(int layout, @Nullable List<QuestionsBean> data, int patternType) {
        super(layout, data);
        this.mPatternType = patternType;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @Nullable QuestionsBean item) {
        RecyclerView mRcy=holder.getView(R.id.mRcy);
        if(item.getRule()!=null){
            holder.setText(R.id.tv_title,item.getRule().getTitle());
        }

        List<QuestionsItemsBean> list=item.getQuestions();

        mRcy.setLayoutManager(new GridLayoutManager(getContext(),5));
        // A new layout manager and inner adapter are built on every bind, so mAdapterRcy only
        // refers to the most recently bound group's grid. All groups share the same answer mode.
        mAdapterRcy=new MistakesItemAdapter(R.layout.item_recycler_question_menu,list,holder.getLayoutPosition(),mPatternType);
        mRcy.setAdapter(mAdapterRcy);

        mAdapterRcy.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                QuestionsItemsBean questionsItemsBean =(QuestionsItemsBean) adapter.getData().get(position);
                int questType=questionsItemsBean.getQuestType();
                int id=questionsItemsBean.getId();
                LogUtil.i("获取当前questType:"+questType);
                // position is the index inside this group's grid, not in the whole list; for
                // example, the third circle of any group reports 2. id is what identifies the
                // question itself.
                onClickItem.onClickItem(position,id,questType);
            }
        });
    }

    public interface onClickItem{
        void onClickItem(int questOptionPostion, int id,int questType);
    }
}
