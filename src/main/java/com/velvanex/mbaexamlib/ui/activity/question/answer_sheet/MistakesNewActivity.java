/*
 * Shows an answer sheet for a paper passed in the intent, lets the user jump back to a question or
 * submit the answers, then opens a result screen. initView reads the intent extras and asks the
 * presenter for the answered and total counts. initData groups the questions into adapter rows
 * through ResetData and setData, and submits at once when the isSubmit extra is true. The submit
 * button instead asks for confirmation first. submitData builds the request parameters from
 * mEntrance, and onSucceed uses the same value to choose what to cache, which events to post and
 * which screen opens next.
 */
package com.velvanex.mbaexamlib.ui.activity.question.answer_sheet;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.MistakesNewAdapter;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.event.SatRefreshEvent;
import com.velvanex.mbaexamlib.mvp.event.SubmitEventTwo;
import com.velvanex.mbaexamlib.mvp.event.SubmitFinishBasics;
import com.velvanex.mbaexamlib.mvp.event.SubmitFinshEvent;
import com.velvanex.mbaexamlib.mvp.interfaces.SubmitView;
import com.velvanex.mbaexamlib.mvp.modle.sat.PlanTime;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.SynthesizeBean;
import com.velvanex.mbaexamlib.mvp.modle.submit.SubmitBean;
import com.velvanex.mbaexamlib.mvp.presenter.SubmitPrensent;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.velvanex.mbaexamlib.ui.activity.question.basics.ModificationActivity;
import com.velvanex.mbaexamlib.ui.activity.question.result.ModificationMathActivity;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.velvanex.mbaexamlib.widget.dialog.CommAlertDialog;
import com.rensarix.gear.utils.ACache;
import com.rensarix.gear.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives row taps from the adapter through onClickItem(int, int, int) and submit outcomes from
 * the presenter through SubmitView.
 */
public class MistakesNewActivity extends BaseActivity<SubmitPrensent> implements MistakesNewAdapter.onClickItem,SubmitView{
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;

    private int mIsMockType;
    private int mPatternType;
    /**
     * Chooses both the request parameters in submitData and the follow-up in onSucceed; if the
     * extra is missing it is -1, no submit branch matches and nothing is sent.
     */
    private int mEntrance;
    private MistakesNewAdapter mAdapter;
    private  SynthesizeBean mQuestions;
    private List<QuestionsBean> mMathDataList;
    /**
     * Adapter rows, one per grouped question; ResetData fills it before the adapter is created
     * over it.
     */
    private List<QuestionsBean>  data;
    private List<QuestionsItemsBean> dataOut;
    private  int mUserTime;
    private  int mPaperId;
    /**
     * Total question count from the presenter, compared with mMakeQuestion in showSubmitDialog and
     * stored in PlanTime.
     */
    private int mAllQuestion;
    private int mMakeQuestion;
    private String mContent;
    private boolean mIsSubmit;

    private int mKnowId;  //知识点Id
    private int mSubJectId;
    /**
     * Only assigned here, so ModificationActivity always receives 0 from this class.
     */
    private int mBasics =0;
    private boolean mGoToMain;

    public static Intent newInstate(Context context) {
        return new Intent(context, MistakesNewActivity.class);
    }

    @Override
    protected SubmitPrensent initPresenter() {
        return new SubmitPrensent(this, this);
    }
    @Override
    protected void initView() {
        mTitleBar.setTitle("答题卡");
        // Missing int extras become -1 and missing booleans false; mQuestions may be null, which
        // initData checks before grouping.
        mPatternType = getIntent().getIntExtra("patternType", -1);
        mEntrance = getIntent().getIntExtra("entrance", -1);
        mIsMockType = getIntent().getIntExtra("isMockType", -1);
        mIsSubmit = getIntent().getBooleanExtra("isSubmit", false);
        mQuestions = (SynthesizeBean) getIntent().getSerializableExtra("data");
        mUserTime = getIntent().getIntExtra("userTime", -1);
        mKnowId = getIntent().getIntExtra("knowId", -1);
        mSubJectId = getIntent().getIntExtra("subJectId", -1);
        mPaperId = getIntent().getIntExtra("paperId", -1);
        mGoToMain=getIntent().getBooleanExtra("goToMain",false);

        mTitleBar.setLeftIcon(R.drawable.ic_close);
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {

            }
        });

        // Both counts are taken once here, so the dialog text and the cached PlanTime use these
        // values and not later changes to mQuestions.
        mMakeQuestion=getPresenter().getOnlcikItem(mQuestions);
        mAllQuestion=getPresenter().getAllQuestionData(mQuestions);


    }

    @Override
    protected void initData() {
        // The bottom bar holding the submit button shows only for pattern type 1.
        if (mPatternType == 1) {
            mLlBottom.setVisibility(View.VISIBLE);
        } else {
            mLlBottom.setVisibility(View.GONE);
        }
        data = new ArrayList<>();
        if (mQuestions!=null&&mQuestions.getQuestions()!=null) {
            mMathDataList = mQuestions.getQuestions();
            getPresenter().getMoreList(mMathDataList);
            // Rows must be built before the adapter below is constructed over data.
            ResetData(mMathDataList);
        }

        mRcy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MistakesNewAdapter(R.layout.activity_mistakes_new, data,mPatternType);
        mRcy.setAdapter(mAdapter);
        mAdapter.getOnclickItem(this);
        mAdapter.setFooterView(getPresenter().setFootView());
        // With isSubmit the answers go straight to the server without the confirmation dialog.
        if (mIsSubmit){
            String jsonData=getPresenter().setSubmit(mMathDataList);
            submitData(jsonData);
        }

    }
    /**
     * Entrances 1 and 2 send paper_id, 3 and 100 send know_id, and 4, 7 and 8 send neither;
     * entrance 100 is sent as paper_type 3. Any other value leaves the presenter uncalled.
     */
    private  void submitData(String jsonData){
        HttpRequestMap params = new HttpRequestMap();
        if(mEntrance==1) {
            params.put("subject_id", mSubJectId);
            params.put("paper_type", mEntrance);
            params.put("use_time", mUserTime);
            params.put("user_answer",jsonData);
            params.put("paper_id",mPaperId);
            getPresenter().specialSubmit(params);
        } else if (mEntrance==2){
            params.put("subject_id", mSubJectId);
            params.put("paper_type", mEntrance);
            params.put("use_time", mUserTime);
            params.put("user_answer",jsonData);
            params.put("paper_id",mPaperId);
            getPresenter().specialSubmit(params);
        }else if (mEntrance==3||mEntrance==100){
            params.put("subject_id", mSubJectId);
            if (mEntrance==100){
                params.put("paper_type", 3);
            }else {
                params.put("paper_type", mEntrance);
            }
            params.put("use_time", mUserTime);
            params.put("user_answer",jsonData);
            params.put("know_id",mKnowId);
            getPresenter().specialSubmit(params);

        }else  if (mEntrance==4){
            params.put("subject_id", mSubJectId);
            params.put("paper_type", mEntrance);
            params.put("use_time", mUserTime);
            params.put("user_answer",jsonData);
            getPresenter().specialSubmit(params);
        }else  if (mEntrance==7||mEntrance==8){
            params.put("subject_id", mSubJectId);
            params.put("paper_type", mEntrance);
            params.put("use_time", mUserTime);
            params.put("user_answer",jsonData);
            getPresenter().specialSubmit(params);
        }
    }

    @Override
    public void onClickItem(int position, int postion, int incomePutition) {
        Intent intent=new Intent();
        intent.putExtra("position", position);
        intent.putExtra("id", postion);
        intent.putExtra("questionType", incomePutition);
        setResult(RESULT_OK,intent);
        finish();
    }


    @Override
    public void onSucceed(SubmitBean bean) {
        if (bean!=null){
            bean.setUserTime(mUserTime);
        }
        EventBus.getDefault().post(new SubmitFinshEvent());
        EventBus.getDefault().post(new SatRefreshEvent());

        if(mEntrance==1) {
            // The cache key joins paper id and user id as text, e.g. paper 12 and user 5 give
            // "sat_number125".
            if (mPatternType==1){
                int userId = SpUtils.getUserId(getContext());
                PlanTime planTime=new PlanTime();
                planTime.setAllNumber(mAllQuestion);
                planTime.setCompleteNumber(mMakeQuestion);
                planTime.setTime(mUserTime);
                if (bean!=null) planTime.setScore(bean.getScore());
                if (bean!=null&&bean.getTotalErrorCount()!=null){
                    planTime.setErrorQuestion(bean.getTotalErrorCount());
                }
                ACache.get(getContext()).put("sat_number" + mPaperId + userId, GsonUtil.toJson(planTime));
            }
        } else if (mEntrance==2){

        } else if (mEntrance==3){
            // Only entrance 3 posts this event; entrance 100 goes to the result screen without it.
            SubmitEventTwo eventTwo=new SubmitEventTwo();
            eventTwo.setSubJectId(mSubJectId);
            EventBus.getDefault().post(eventTwo);
        }else if (mEntrance==4){
            // Entrance 4 caches the result and the paper, opens ModificationActivity and returns,
            // so it skips the common result screen below.
            int userId = SpUtils.getUserId(getContext());
            ACache.get(this).put("basic_appraisal_english_submit" +mSubJectId+ userId, GsonUtil.toJson(bean));
            ACache.get(this).put("basic_appraisal_english_paper" +mSubJectId+ userId, GsonUtil.toJson(mQuestions));
            EventBus.getDefault().post(new SubmitFinishBasics());
            LogUtil.i("答题卡:"+mGoToMain);
            Intent intent=ModificationActivity.newInstate(getContext(),mBasics);
            intent.putExtra("goToMain",mGoToMain);
            startActivity(intent);
            finish();
            return;
        }

        //解析
        Intent intent = ModificationMathActivity.newInState(this, mQuestions, bean, mUserTime);
        intent.putExtra("entrance",mEntrance);
        intent.putExtra("subJectId", mSubJectId);
        intent.putExtra("knowId", mKnowId);                     //知识点Id
        intent.putExtra("pagerId",mPaperId);                    //PagerId
        startActivity(intent);
        overridePendingTransition(R.anim.anim_fade_in,R.anim.anim_fade_out);
        // Finishing removes the answer sheet, so back from the result screen does not return here.
        finish();
    }

    @Override
    public void error(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getError(Throwable error) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mistakes;
    }



    @OnClick(R.id.tv_submit)
    public void onClickItem(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // The answer JSON is built before the dialog so the confirm callback submits
                // exactly this snapshot.
                String jsonData=getPresenter().setSubmit(mMathDataList);
                showSubmitDialog(jsonData);
                break;
        }
    }

    /**
     * Only questions with a non-null rule get a row. Rule ids 6, 7, 8, 15, 29, 30 and 31 are
     * flattened by setData, and other rules keep their item list as is. Rows are appended, so a
     * second call duplicates them.
     */
    public void ResetData(List<QuestionsBean> questions) {
        for (int i = 0; i < questions.size(); i++) {
            QuestionsBean itemDatadata = new QuestionsBean();
            QuestionsBean QuestionsBean = questions.get(i);
            if (QuestionsBean.getRule()!=null) {
                switch (QuestionsBean.getRule().getId()) {
                    case 6:
                    case 7:
                    case 8:
                    case 15:
                    case 29:
                    case 30:
                    case 31:
                        setData(questions, i, itemDatadata);
                        break;
                    default:
                        itemDatadata.setRule(QuestionsBean.getRule());
                        itemDatadata.setQuestions(QuestionsBean.getQuestions());
                        this.data.add(itemDatadata);
                }
            }
        }
    }
    /**
     * Each nested sub-question becomes its own QuestionsItemsBean carrying the parent item's quest
     * type. For example, two items with 3 and 2 sub-questions give one row with 5 entries. Items
     * whose nested list is null add nothing.
     */
    private void setData(List<QuestionsBean> questions, int position, QuestionsBean itemDatadata) {
        QuestionsBean QuestionsBean = questions.get(position);
        List<QuestionsItemsBean> QuestionsItemsBeans = QuestionsBean.getQuestions();
        List<QuestionsItemsBean> arrData = new ArrayList<>();
        // dataOut is replaced on every call and then copied into arrData, so each row gets its own
        // list.
        dataOut = new ArrayList<>();
        // flatten the sub-questions of each item into one list
        for (int i = 0; i < QuestionsItemsBeans.size(); i++) {
            if (QuestionsItemsBeans.get(i).getQuestions()!=null) {
                List<QuestionsItemsBean.questionsData> questions1 = QuestionsItemsBeans.get(i).getQuestions();
                for (int j = 0; j < questions1.size(); j++) {
                    QuestionsItemsBean mBdatabean = new QuestionsItemsBean();
                    mBdatabean.setTopicIndex(questions1.get(j).getTopicIndex());
                    mBdatabean.setId(questions1.get(j).getId());
                    mBdatabean.setOnclick(questions1.get(j).isOnclick());
                    mBdatabean.setiSQuery(questions1.get(j).isiSQuery());
                    mBdatabean.setIsRight(questions1.get(j).isIsright());
                    mBdatabean.setQuestType(QuestionsItemsBeans.get(i).getQuestType());
                    LogUtil.i("点击事件:" + questions1.get(j).isOnclick() + "是否是对的" + questions1.get(j).isIsright());
                    dataOut.add(mBdatabean);
                }
            }
        }
        itemDatadata.setRule(QuestionsBean.getRule());
        arrData.addAll(dataOut);
        itemDatadata.setQuestions(arrData);
        this.data.add(itemDatadata);
    }
    private void showSubmitDialog(final String jsonData) {
        // For example, 20 total and 17 answered show a highlighted 3 in the HTML text.
        if (mAllQuestion==mMakeQuestion){
            mContent = "您已完成作答，确认提交批改吗？";

        }else {
            int unanswered=mAllQuestion-mMakeQuestion;
             mContent = "还有<font color='#3E6BEB'>" + unanswered + "</font>题未作答," +
                    "确认提交批改吗?";
        }
        CommAlertDialog dialog = new CommAlertDialog(this);
        dialog.setData("提交批改","继续检查", mContent, "交卷提醒");
        dialog.getOnclick(new CommAlertDialog.onClickItem() {
            @Override
            public void onclickItem(int index) {
                // Any index other than 1 submits, and index 1 closes the dialog without sending.
                if (index != 1) {
                    submitData(jsonData);
                }
            }
        });
        dialog.show();
    }
}
