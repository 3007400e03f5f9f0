/*
 * Lets the user pick knowledge points and a question count for one subject's special practice and
 * saves that choice. initView wires the list, slider and title bar, then asks the presenter for
 * the subject's point tree; getData stores that tree and hands the same list to the adapter. Taps
 * on parent and child rows flip isSelected flags directly in those beans, then refresh the adapter
 * and restyle the restore-default button. Saving sends the chosen child ids and the slider's
 * number to the presenter; getSaveSucceed then posts an ExerciseEvent and closes the screen.
 */
package com.velvanex.mbaexamlib.ui.activity.question;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.QuestionSatAdapter;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.event.ExerciseEvent;
import com.velvanex.mbaexamlib.mvp.interfaces.QuestionSetView;
import com.velvanex.mbaexamlib.mvp.modle.sat.SpecialSetListBean;
import com.velvanex.mbaexamlib.mvp.presenter.QuestionSetPresent;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.widget.QuestionNumberView;
import com.velvanex.mbaexamlib.widget.dialog.QuestionHitDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述 专项训练设置页面
 */
public class QuestionSetActivity extends BaseActivity<QuestionSetPresent> implements QuestionSetView {

    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ll_recover)
    LinearLayout mLlRecover;
    @BindView(R.id.tv_recover)
    TextView mTvRecover;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.question_number)
    QuestionNumberView mCustomQuestionNumber;

    // 课程id
    private int mSubJectId;
    // 默认考题数量
    private int defaultNumber = 5;
    // 是否没有任何选中项（恢复默认按钮置灰）
    private boolean mIsShow;
    /**
     * Created in initView. It displays the same mKnowList instance that the click handlers edit,
     * so notifyDataSetChanged is enough to redraw.
     */
    private QuestionSatAdapter mAdapter;
    // 知识点数据集合
    private List<SpecialSetListBean.knowList> mKnowList;
    /**
     * Counts selected children under the parent that was just tapped. It is reset to 0 before each
     * count, so nothing carries over from the previous tap.
     */
    private int getIsTagSelect = 0;
    //选中的孩子id
    private List<String> getSelectId = new ArrayList<>();

    /**
     * Builds the launch intent. The extra keys "subJectId" and "titleName" must match the keys
     * initView reads back.
     */
    public static Intent newInstate(Context context, int subJectId, String titleName) {

        Intent intent = new Intent(context, QuestionSetActivity.class);
        intent.putExtra("subJectId", subJectId);
        intent.putExtra("titleName", titleName);

        return intent;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_set;
    }

    @Override
    protected QuestionSetPresent initPresenter() {
        return new QuestionSetPresent(this,this);
    }

    @Override
    protected void initView() {
        // Falls back to -1 when the extra is missing, and that value goes to the presenter
        // unchanged.
        mSubJectId = getIntent().getIntExtra("subJectId", -1);
        String titleName = getIntent().getStringExtra("titleName");
        // The title changes only when a name was passed. The practice-settings suffix is appended
        // to that name.
        if (titleName != null) {
            titleBar.setTitle(titleName + "·专项练习做题设置");
        }
        titleBar.setRightIcon(R.drawable.ic_question_about);
        // 创建适配器
        mAdapter = new QuestionSatAdapter(R.layout.adapter_question_sat, QuestionSetActivity.this);
        //创建布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRcy.setLayoutManager(layoutManager);
        mRcy.setAdapter(mAdapter);
        // Moving the slider makes the restore button blue and clears mIsShow. The next restore tap
        // then also clears the selections, even if nothing was selected.
        mCustomQuestionNumber.getMoveSate(new QuestionNumberView.getIsMove() {
            @Override
            public void isMoveTo(int pos) {
                mTvRecover.setTextColor(getResources().getColor(R.color.Color_3E6BEB));
                mLlRecover.setBackgroundResource(R.drawable.shape_color_3d6be9_17dp_1dp);
                mIsShow = false;
            }
        });
        mAdapter.getOnclick(new QuestionSatAdapter.onClickItem() {
            @Override
            public void getOnClickItem(int pos, int parent) {
                for (int i = 0; i < mKnowList.size(); i++) {
                    SpecialSetListBean.knowList knowList = mKnowList.get(i);
                    int id = knowList.getId();
                    if (parent == id) {
                        List<SpecialSetListBean.sublist> mListSunId = knowList.getSublist();
                        getIsTagSelect = 0;
                        for (int j = 0; j < mListSunId.size(); j++) {
                            SpecialSetListBean.sublist sublist = mListSunId.get(j);
                            if (sublist.getId() == pos) {
                                sublist.setIsSelected(sublist.getIsSelected() == 0 ? 1 : 0);
                            }
                            if (sublist.getIsSelected() == 1) {
                                getIsTagSelect++;
                            }

                        }

                        // A parent counts as selected only when all its children are. Example:
                        // with 3 children, 2 already selected, tapping the third makes the count
                        // 3, which equals the size, so the parent's flag becomes 1. A parent with
                        // no children also gets 1, because 0 equals 0.
                        if (getIsTagSelect == mListSunId.size()) {
                            knowList.setIsSelected(1);
                        } else {
                            knowList.setIsSelected(0);
                        }

                    }
                }
                mAdapter.notifyDataSetChanged();
                setShowBottomView();
            }

            @Override
            public void selectPosition(int parent) {
                for (int i = 0; i < mKnowList.size(); i++) {
                    SpecialSetListBean.knowList knowList = mKnowList.get(i);
                    int id = knowList.getId();
                    int isSelected = knowList.getIsSelected();
                    if (parent == id) {
                        List<SpecialSetListBean.sublist> mListSunId = knowList.getSublist();
                        for (int j = 0; j < mListSunId.size(); j++) {
                            SpecialSetListBean.sublist sublist = mListSunId.get(j);
                            if (isSelected == 0) {
                                sublist.setIsSelected(1);
                            } else {
                                sublist.setIsSelected(0);
                            }
                        }

                        knowList.setIsSelected(isSelected == 0 ? 1 : 0);
                    }
                }
                mAdapter.notifyDataSetChanged();
                setShowBottomView();
            }
        });
        // The left icon closes the screen without saving. The right icon opens the
        // QuestionHitDialog.
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

                QuestionHitDialog qesHitDialog = new QuestionHitDialog(QuestionSetActivity.this);
                qesHitDialog.show();
            }
        });
        // Called last, after the adapter and listeners exist, so the answer delivered to getData
        // always finds them ready.
        getPresenter().getSpecialSetList(mSubJectId);

    }

    @Override
    protected void initData() {
    }

    /**
     * Does nothing until data has arrived. It then recomputes mIsShow from the child flags: grey
     * and mIsShow true when no child is selected, blue otherwise.
     */
    private void setShowBottomView() {
        if (mKnowList == null) {
            return;
        }
        // 根据是否有选中项切换恢复默认按钮样式
        mIsShow = setIsItemOnclick(mKnowList);
        if (mIsShow) {
            mLlRecover.setBackgroundResource(R.drawable.shape_e6e6e6_19dp);
            mTvRecover.setTextColor(getResources().getColor(R.color.Color_666666));
        } else {
            mTvRecover.setTextColor(getResources().getColor(R.color.Color_3E6BEB));
            mLlRecover.setBackgroundResource(R.drawable.shape_color_3d6be9_17dp_1dp);
        }
    }


    @Override
    public void getData(SpecialSetListBean data) {
        // Keeps the bean list itself, not a copy, so later flag edits change what the adapter
        // shows.
        mKnowList = data.getKnowList();
        int quesNum = data.getQuesNum();
        // The slider's scale is set from the server's question count.
        mCustomQuestionNumber.setKeDu(quesNum);
        mAdapter.setNewData(mKnowList);
        setShowBottomView();
        // The bottom bar only appears once data has loaded.
        mLlBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * The event carries the subject id so its subscribers know which subject's settings changed,
     * and only then does the screen close.
     */
    @Override
    public void getSaveSucceed() {

        ExerciseEvent exerciseEvent = new ExerciseEvent();
        exerciseEvent.setSubId(mSubJectId);
        EventBus.getDefault().post(exerciseEvent);
        finish();
    }

    @OnClick({R.id.ll_save_set, R.id.ll_recover})
    public void onClickItem(View view) {
        switch (view.getId()) {
            case R.id.ll_recover:
                // Clears the selections and greys the button only when mIsShow is false, meaning
                // something is selected or the slider has moved. The slider goes back to
                // defaultNumber on every tap.
                if (!mIsShow) {

                    mLlRecover.setBackgroundResource(R.drawable.shape_e6e6e6_19dp);
                    mTvRecover.setTextColor(getResources().getColor(R.color.Color_666666));
                    recoverSet(mKnowList);
                }
                mCustomQuestionNumber.setMoveData(defaultNumber, defaultNumber);
                break;
            case R.id.ll_save_set:
                // Sends the comma-joined selected child ids, empty when none are chosen, together
                // with the slider's current number.
                String select = setSelect(mKnowList);
                int progressValue = mCustomQuestionNumber.getNumberDistance();
                LogUtil.i("已经选择值:" + select+"numberDistance:"+progressValue);
                getPresenter().saveSpecialSet(mSubJectId,select,progressValue);
                break;
            default:

                break;

        }
    }

    /**
     * Walks parents and children in list order and gathers the ids of selected children into the
     * reused getSelectId list, which is cleared first. It then joins them with commas and no
     * trailing comma. Example: ids 12 and 15 give "12,15"; no selection or a null list gives "".
     */
    public String setSelect(List<SpecialSetListBean.knowList> mknowList) {
        if (mknowList == null) {
            return "";
        }
        getSelectId.clear();
        for (int i = 0; i < mknowList.size(); i++) {
            SpecialSetListBean.knowList knowList = mknowList.get(i);
            List<SpecialSetListBean.sublist> mSun = knowList.getSublist();

            for (int j = 0; j < mSun.size(); j++) {
                SpecialSetListBean.sublist sun = mSun.get(j);
                if (sun.getIsSelected() == 1) {
                    getSelectId.add(sun.getId()+"");
                }

            }
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i <= getSelectId.size() - 1; i++) {
            if (i < getSelectId.size() - 1) {
                sb.append(getSelectId.get(i) + ",");
            } else {
                sb.append(getSelectId.get(i));
            }
        }
        return sb.toString();
    }

    /**
     * Returns true when no child anywhere is selected, or when the list is null, and false at the
     * first selected child. Parent flags are ignored.
     */
    public boolean setIsItemOnclick(List<SpecialSetListBean.knowList> mknowList) {
        if (mknowList == null) {
            return true;
        }
        for (int i = 0; i < mknowList.size(); i++) {
            SpecialSetListBean.knowList knowList = mknowList.get(i);
            List<SpecialSetListBean.sublist> mSun = knowList.getSublist();
            for (int j = 0; j < mSun.size(); j++) {
                SpecialSetListBean.sublist sun = mSun.get(j);
                if (sun.getIsSelected() == 1) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Clears every parent flag and every child flag, then redraws the list. It does not change
     * mIsShow or the button style; the caller handles those.
     */
    public void recoverSet(List<SpecialSetListBean.knowList> mknowList) {

        if (mknowList == null) {
            return;
        }
        for (int i = 0; i < mknowList.size(); i++) {
            SpecialSetListBean.knowList knowList = mknowList.get(i);
            knowList.setIsSelected(0);
            List<SpecialSetListBean.sublist> mSun = knowList.getSublist();
            for (int j = 0; j < mSun.size(); j++) {
                SpecialSetListBean.sublist sun = mSun.get(j);
                if (sun.getIsSelected() == 1) {
                    sun.setIsSelected(0);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
