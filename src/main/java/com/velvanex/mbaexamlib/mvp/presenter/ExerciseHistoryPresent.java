/*
 * Loads a learner's exercise history and the analysis of one finished paper through SatModule, and
 * hands both to ExerciseHistoryView. Each request builds a ProgressObserver, attaches a success
 * and an error listener, then subscribes it to the module's request. The analysis result is first
 * run through setPaper, which rewrites the question beans in place. It turns raw option strings
 * into lettered option entries and turns each answer's correctness code into display flags. Only
 * after that does the view receive the paper, so it always gets beans that setPaper has prepared.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;

import com.velvanex.mbaexamlib.mvp.interfaces.ExerciseHistoryView;
import com.velvanex.mbaexamlib.mvp.modle.history.PaperListBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.SynthesizeBean;
import com.velvanex.mbaexamlib.mvp.module.SatModule;
import com.velvanex.mbaexamlib.support.LoginOutUtils;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;
import com.rensarix.net.model.HttpResponse;

import java.util.ArrayList;
import java.util.List;

public class ExerciseHistoryPresent extends MvpPresenter<ExerciseHistoryView> {
    private SatModule satModule;
    /**
     * Option letters are assigned by position: item index 0 gets "A" and index 5 gets "F". The
     * lookups in setPaper therefore expect at most eight options per question or sub-question.
     */
    private String[] option = new String[]{"A","B","C","D","E","F","G","H"};

    public ExerciseHistoryPresent(Activity activity, ExerciseHistoryView view) {
        super(activity, view);
        // Every request in this presenter goes through this one SatModule, built from the same
        // activity as the presenter.
        satModule = new SatModule(activity);
    }

    /***
     * 做题历史
     */
    public void paperHistoryList(int subjectId, int paperType, int page, boolean isShow) {
        ProgressObserver<ArrayList<PaperListBean>> progressObserver = new ProgressObserver<>(getContext());
        // isShow decides whether this page load shows the loading indicator. For example, a caller
        // can pass false for background paging.
        progressObserver.setShowLoading(isShow);
        progressObserver.addOnSucceedListener(new OnSuccessListener<ArrayList<PaperListBean>>() {
            @Override
            public void onSuccess(ArrayList<PaperListBean> paperListBeans) {
                getView().getData(paperListBeans);
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                // A failure is both toasted and reported to the view, so the view can end any
                // pending refresh or paging state.
                toast(e);
                getView().getError(e);
            }
        });
        // The module's request is subscribed with the observer configured above, so results arrive
        // only through those two listeners.
        addSubscription(satModule.paperHistoryList(getContext(), subjectId, paperType, page), progressObserver);
    }

    /***
     * 解析
     * @param type
     * @param id
     * @param recordId
     */
    public void checkAnalysis(int type, int id, int recordId) {
        // No loading flag is set here, unlike paperHistoryList. Errors are only toasted and the
        // view is not told.
        ProgressObserver<HttpResponse<SynthesizeBean>> progressObserver = new ProgressObserver<>(getActivity());
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });

        progressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<SynthesizeBean>>() {
            @Override
            public void onSuccess(HttpResponse<SynthesizeBean> t) {
                // Status 1 means success. If status is 1 but the data is null, nothing reaches the
                // view.
                if (t.getStatus() == 1) {
                    if (t.getData() != null) {
                        SynthesizeBean synthesizeBean = t.getData();
                        // setPaper has to run before getPagerData so that the view sees the option
                        // lists and answer flags already filled in.
                        setPaper(synthesizeBean);
                        getView().getPagerData(synthesizeBean);
                    }
                } else {
                    // Any status other than 1 is passed with its server message to
                    // LoginOutUtils.getCodeMasg, which handles the error code.
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), t.getMsg(), t.getStatus());
                }
            }
        });
        // The server identifies the analysis by paper type, paper id and the id of the user's
        // answer record.
        HttpRequestMap requestMap = new HttpRequestMap();
        requestMap.put("paper_type", type);
        requestMap.put("paper_id", id);
        requestMap.put("record_id", recordId);
        addSubscription(satModule.checkAnalysis(getContext(), requestMap), progressObserver);
    }

    /**
     * Walks two levels, sections and then their question items, and mutates every bean in place
     * without returning anything. The paper's question list and each section's list must be
     * non-null, because their sizes are read without a check. An item either holds sub-questions,
     * whose answer state is set one by one, or is answered itself, in which case its own state is
     * set.
     */
    public void setPaper(SynthesizeBean synthesizeBean) {
        List<QuestionsBean> question = synthesizeBean.getQuestions();
        for (int l = 0; l < question.size(); l++) {
            List<QuestionsItemsBean> questionsItemsBeans = question.get(l).getQuestions();
            for (int i = 0; i < questionsItemsBeans.size(); i++) {
                QuestionsItemsBean questionsItemsBean = questionsItemsBeans.get(i);
                // Options are built only when the items list is non-null and non-empty. For
                // example, items ["x","y","z"] become entries named x, y and z with answers A, B
                // and C.
                if (questionsItemsBean.getItems()!=null){
                    List<String> items = questionsItemsBean.getItems();
                    List<QuestionsItemsBean.setIsOnclickItem> setIsOnclickItems = new ArrayList<>();
                    LogUtil.i( "数量:"+items.size());
                    if (items.size()>0){
                        for (int j = 0; j < items.size(); j++) {
                            QuestionsItemsBean.setIsOnclickItem setIsOnclickItem = new QuestionsItemsBean.setIsOnclickItem();
                            setIsOnclickItem.setName(items.get(j));
                            setIsOnclickItem.setQuestionAnswer(option[j]);
                            setIsOnclickItems.add(setIsOnclickItem);
                            questionsItemsBean.setOptionItem(setIsOnclickItems);
                        }
                    }
                }
                LogUtil.i( "我的答案:"+questionsItemsBean.getUserAnswerNewAdd());
                LogUtil.i( "自己答案:"+questionsItemsBean.getUserAnswerNewAdd()+"正确"+questionsItemsBean.getAnswer());
                // setSetScore(true) is set whenever a user score is present. It is never reset to
                // false here.
                if (questionsItemsBean.getUserScoreNew()!=null){
                    questionsItemsBean.setSetScore(true);
                }
                // Items that have sub-questions take this branch. Answer state is then set on each
                // sub-question and not on the parent item.
                if (questionsItemsBean.getQuestions() != null) {
                    List<QuestionsItemsBean.questionsData>  questionsDataList = questionsItemsBean.getQuestions();
                    LogUtil.i( "小题数量:"+questionsDataList.size());
                    for (int q = 0; q < questionsDataList.size(); q++) {
                        QuestionsItemsBean.questionsData data = questionsDataList.get(q);
                        List<String> listItems = data.getItems();
                        // Each sub-question gets its own fresh option list, so options from one
                        // sub-question never leak into the next.
                        List<QuestionsItemsBean.setIsOnclickItem> setIsOnclickData = new ArrayList<>();
                        if (data.getItems() != null) {
                            if (listItems.size()>0){
                                for (int j = 0; j < listItems.size(); j++) {
                                    QuestionsItemsBean.setIsOnclickItem setIsOnclickItem = new QuestionsItemsBean.setIsOnclickItem();
                                    setIsOnclickItem.setName(listItems.get(j));
                                    setIsOnclickItem.setQuestionAnswer(option[j]);
                                    setIsOnclickData.add(setIsOnclickItem);
                                    data.setOptionItem(setIsOnclickData);
                                }
                            }
                        }
                        if(q==14){
                            LogUtil.i( "14数据:"+data.getIsRightNew());
                        }
                        //是否选择
                        if (data.getUserAnswerNewAdd() != null) {
                            switch (data.getIsRightNew()) {
                                case -1:
                                    data.setOnclick(false);
                                    data.setIsright(-1);
                                    data.setIsRightNumber(-1);
                                    break;
                                case 0:
                                    data.setIsright(0);
                                    data.setIsRightNumber(0);
                                    data.setOnclick(true);
                                    break;
                                case 1:
                                    data.setIsright(1);
                                    data.setIsRightNumber(1);
                                    data.setOnclick(true);
                                    break;
                                case 2:
                                    data.setIsright(2);
                                    data.setIsRightNumber(2);
                                    data.setOnclick(false);
                                    break;
                            }
                            data.setUseranswer(data.getUserAnswerNewAdd());
                        } else {
                            // An unanswered sub-question gets -1 in both correctness fields, is
                            // not clickable, and has an empty answer string. This lets the view
                            // treat it like code -1.
                            data.setIsRightNumber(-1);
                            data.setIsright(-1);
                            data.setOnclick(false);
                            data.setUseranswer("");
                        }
                    }

                } else {
                    // For an item with no sub-questions, the same mapping is applied to the item
                    // itself. Codes 0 and 1 make it clickable, -1 and 2 make it not clickable, and
                    // when there is no answer it gets -1 and an empty string.
                    if (questionsItemsBean.getUserAnswerNewAdd() != null) {
                        switch (questionsItemsBean.getIsRightNew()) {
                            case -1:
                                questionsItemsBean.setOnclick(false);
                                questionsItemsBean.setIsRight(-1);
                                questionsItemsBean.setIsRightNumber(-1);
                                break;
                            case 0:
                                questionsItemsBean.setIsRightNumber(0);
                                questionsItemsBean.setIsRight(0);
                                questionsItemsBean.setOnclick(true);
                                break;
                            case 1:
                                questionsItemsBean.setIsRight(1);
                                questionsItemsBean.setIsRightNumber(1);
                                questionsItemsBean.setOnclick(true);
                                break;
                            case 2:
                                questionsItemsBean.setIsRight(2);
                                questionsItemsBean.setIsRightNumber(2);
                                questionsItemsBean.setOnclick(false);
                                break;
                        }
                        questionsItemsBean.setUseranswer(questionsItemsBean.getUserAnswerNewAdd());
                    } else {
                        questionsItemsBean.setOnclick(false);
                        questionsItemsBean.setUseranswer("");
                        questionsItemsBean.setIsRightNumber(-1);
                        questionsItemsBean.setIsRight(-1);
                    }
                }
            }
        }
    }
}
