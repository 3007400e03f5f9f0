/*
 * Sends finished exam answers to the server and turns question beans into the JSON answer payloads
 * those requests carry. submit and specialSubmit pass a request map to SatModule.submitAnswer and
 * send the reply to the SubmitView: status 1 goes to onSucceed, status 0 goes to error, and any
 * other status goes to LoginOutUtils. setSubmit, setSubmitMath, getSpecialSubmit and
 * getSpecialSubmitEnglish each flatten a question tree into an array of arrays of answer rows.
 * getMoreList writes the letter answer and the right-or-wrong flags for type-2 items, and
 * setSubmit later reads those same fields back. The JSON fields and mAnswer are scratch values
 * that each call overwrites, so they carry nothing from one call to the next.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.interfaces.SubmitView;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.SynthesizeBean;
import com.velvanex.mbaexamlib.mvp.modle.special.SpecialBean;
import com.velvanex.mbaexamlib.mvp.modle.submit.SubmitBean;
import com.velvanex.mbaexamlib.mvp.module.SatModule;
import com.velvanex.mbaexamlib.support.LoginOutUtils;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;
import com.rensarix.net.model.HttpResponse;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter bound to a SubmitView; getView, getActivity, getContext, toast and addSubscription
 * come from MvpPresenter.
 */
public class SubmitPrensent extends MvpPresenter<SubmitView> {

    /**
     * Network layer built from the same Activity; both submit paths go through its submitAnswer
     * call.
     */
    private SatModule module;
    /**
     * Scratch holder that setSubmit replaces for each outer question group; after a call it holds
     * only the last group built.
     */
    private JSONArray arrayItem;
    /**
     * Scratch row that setSubmit rebuilds for each answer row before adding it to arrayItem.
     */
    private JSONObject jsonItem;
    /**
     * Scratch row that setSubmitMath rebuilds for each item; it is the math counterpart of
     * jsonItem.
     */
    private JSONObject mathItems;
    /**
     * Scratch inner array that setSubmitMath rebuilds for each QuestionsBean before adding it to
     * the outer array.
     */
    private JSONArray mMathJs;
    /**
     * Holds the letter that was appended last while a multi-select answer is built; nothing reads
     * it after the append.
     */
    private String mAnswer;
    /**
     * Running total for getAllQuestionData, which resets it to 0 on every call before it counts.
     */
    private int numberQuestions = 0;

    public SubmitPrensent(Activity context, SubmitView submitView) {
        super(context, submitView);
        // The module keeps the Activity as its context, so it lives as long as this presenter
        // does.
        module = new SatModule(context);
    }

    /**
     * The five arguments become the request fields subject_id, paper_type, use_time, user_answer
     * and paper_id; array is sent as the user_answer value exactly as given, without parsing.
     */
    public void submit(int subjectId, int paperId, int type, int userTime, String array) {
        // The observer runs the request's callbacks; both listeners are attached before
        // addSubscription below, so they are in place when the reply arrives.
        ProgressObserver mProgressObserver = new ProgressObserver<HttpResponse<SubmitBean>>(getActivity());
        mProgressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                // A transport or parsing failure goes only to a toast; the view gets neither
                // onSucceed nor error in that case.
                toast(e);
            }
        });
        mProgressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<SubmitBean>>() {
            @Override
            public void onSuccess(HttpResponse<SubmitBean> submitBeanHttpResponse) {
                // Status 1 means success, so the data is passed to the view; for example a reply
                // with status 1 calls onSucceed with getData().
                if (submitBeanHttpResponse.getStatus() == 1) {
                    SubmitBean mSubmitBean = submitBeanHttpResponse.getData();
                    getView().onSucceed(mSubmitBean);
                } else if (submitBeanHttpResponse.getStatus() == 0) {
                    // Status 0 sends the server message to the view's error callback.
                    getView().error(submitBeanHttpResponse.getMsg());
                } else {
                    // Any other status, for example 2 or -1, goes to LoginOutUtils together with
                    // the message and the raw code.
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), submitBeanHttpResponse.getMsg(), submitBeanHttpResponse.getStatus());
                }

            }
        });
        // Keys must match the names the server expects; a renamed key reaches the server as an
        // unknown field.
        HttpRequestMap map = new HttpRequestMap();
        map.put("subject_id", subjectId);
        map.put("paper_type", type);
        map.put("use_time", userTime);
        map.put("user_answer", array);
        map.put("paper_id", paperId);
        // Logs only the paper type, so the answer text does not end up in the log.
        LogUtil.i("paper_type" + type);
        // Starts the request; addSubscription keeps the subscription with the presenter and routes
        // its events to the observer.
        addSubscription(module.submitAnswer(getContext(), map), mProgressObserver);
    }

    //    专项提交
    public void specialSubmit(HttpRequestMap map) {
        // Same reply handling as submit, but the caller builds the whole request map, for example
        // with a payload from getSpecialSubmit; it reaches the same submitAnswer endpoint.
        ProgressObserver mProgressObserver = new ProgressObserver<HttpResponse<SubmitBean>>(getActivity());
        mProgressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        mProgressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<SubmitBean>>() {
            @Override
            public void onSuccess(HttpResponse<SubmitBean> submitBeanHttpResponse) {
                // The status branches match submit: 1 goes to onSucceed, 0 goes to error, and
                // anything else goes to LoginOutUtils.
                if (submitBeanHttpResponse.getStatus() == 1) {
                    SubmitBean mSubmitBean = submitBeanHttpResponse.getData();
                    getView().onSucceed(mSubmitBean);
                } else if (submitBeanHttpResponse.getStatus() == 0) {
                    getView().error(submitBeanHttpResponse.getMsg());
                } else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), submitBeanHttpResponse.getMsg(), submitBeanHttpResponse.getStatus());
                }

            }
        });
        // The map is forwarded unchanged; this method adds no key to it.
        addSubscription(module.submitAnswer(getContext(), map), mProgressObserver);
    }


    /**
     * Returns "" for a null or empty list; otherwise it returns a JSON array with one inner array
     * for each QuestionsBean that has a rule.
     */
    public String setSubmit(List<QuestionsBean> mlist) {
        if (mlist != null && mlist.size() > 0) {
            //        外层以大题为单位            array json
            JSONArray jsons = new JSONArray();
            for (int j = 0; j < mlist.size(); j++) {
                // Each QuestionsBean becomes one inner array, unless its rule is null.
                QuestionsBean m = mlist.get(j);
                List<QuestionsItemsBean> questions = m.getQuestions();
                //        json数据
                arrayItem = new JSONArray();
                // A bean with a null rule adds no inner array at all, so outer positions in the
                // result can stop matching positions in mlist.
                if (m.getRule() != null) {
                    QuestionsBean.ruleData rule = m.getRule();
                    // Rule ids 6, 7, 8, 15, 29, 30 and 31 emit one row per sub-question; every
                    // other rule emits one row per item with questions_child_id set to 0.
                    if (rule.getId() == 6
                            || rule.getId() == 7
                            || rule.getId() == 8
                            || rule.getId() == 15
                            || rule.getId() == 29
                            || rule.getId() == 30
                            || rule.getId() == 31) {
                        //            同一以小题为单位jsonObject
                        for (int i = 0; i < questions.size(); i++) {
                            QuestionsItemsBean mData = questions.get(i);
                            List<QuestionsItemsBean.questionsData> rProbletList = questions.get(i).getQuestions();
                            // An item whose sub-question list is null adds no row in this branch.
                            if (rProbletList != null) {
                                for (int k = 0; k < rProbletList.size(); k++) {
                                    QuestionsItemsBean.questionsData rData = rProbletList.get(k);
                                    jsonItem = new JSONObject();

                                    try {
                                        // Item types 4 and 6 send an empty answer instead of the
                                        // stored answer key; every other type sends the
                                        // sub-question's own answer.
                                        if (mData.getTypes() == 4 || mData.getTypes() == 6) {
                                            jsonItem.put("answer", "");
                                        } else {
                                            jsonItem.put("answer", rData.getAnswer());
                                        }
                                        // Subject, question id and question type come from the
                                        // parent item; the child id, topic index, score and
                                        // correctness come from the sub-question.
                                        jsonItem.put("subject_id", questions.get(i).getSubjectId());
                                        jsonItem.put("questions_id", questions.get(i).getId());
                                        jsonItem.put("questions_child_id", rData.getId());
                                        jsonItem.put("ques_type", questions.get(i).getQuestType());
                                        jsonItem.put("topic_index", rData.getTopicIndex());

                                        // org.json drops a key whose value is null, so the empty
                                        // string keeps user_answer present for unanswered
                                        // sub-questions.
                                        if (rData.getUseranswer() == null) {
                                            jsonItem.put("user_answer", "");
                                        } else {
                                            jsonItem.put("user_answer", rData.getUseranswer());
                                        }
                                        jsonItem.put("score", rData.getScore());
                                        jsonItem.put("is_right", rData.getIsRightNumber());

                                        // The time spent counts only when the parent item is
                                        // marked as visited; for example, an item that was never
                                        // opened sends usetime 0 even if its sub-question holds a
                                        // view time.
                                        if (questions.get(i).isOnclick()) {
                                            jsonItem.put("usetime", rData.getViewTime());
                                        } else {
                                            jsonItem.put("usetime", 0);
                                        }

                                    } catch (JSONException e) {
                                    }
                                    // If a put throws, the catch above does nothing and the partly
                                    // filled row is still added here.
                                    arrayItem.put(jsonItem);
                                }
                            }
                        }

                    } else {
                        // Items without the sub-question rules map one item to exactly one row.
                        for (int i = 0; i < questions.size(); i++) {
                            QuestionsItemsBean mData = questions.get(i);
                            jsonItem = new JSONObject();
                            try {
                                if (mData.getTypes() == 4 || mData.getTypes() == 6) {
                                    jsonItem.put("answer", "");
                                } else {
                                    jsonItem.put("answer", mData.getAnswer());
                                }
                                jsonItem.put("subject_id", questions.get(i).getSubjectId());
                                jsonItem.put("questions_id", questions.get(i).getId());
                                // Child id 0 marks a row that stands for the whole item rather
                                // than a sub-question.
                                jsonItem.put("questions_child_id", 0);
                                jsonItem.put("ques_type", questions.get(i).getQuestType());
                                jsonItem.put("topic_index", questions.get(i).getTopicIndex());
                                // The user answer is put without a null guard here, so a null
                                // answer leaves user_answer out of this row.
                                jsonItem.put("user_answer", questions.get(i).getUseranswer());
                                jsonItem.put("score", questions.get(i).getScore());
                                jsonItem.put("is_right", questions.get(i).getIsRightNumber());

                                // The same visited rule as above: the view time is sent only when
                                // the item was opened, and 0 otherwise.
                                if (questions.get(i).isOnclick()) {
                                    jsonItem.put("usetime", questions.get(i).getViewTime());
                                } else {
                                    jsonItem.put("usetime", 0);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The row is added even when a put inside the try failed; the stack
                            // trace is printed.
                            arrayItem.put(jsonItem);
                        }

                    }

                    // The group's array is added even when it is empty, for example when no item
                    // had sub-questions under a listed rule.
                    jsons.put(arrayItem);
                }
            }

            // Example: group one has rule 7 and one item with two sub-questions, group two has
            // rule 1 and three items; the result is [[r,r],[r,r,r]].
            return jsons.toString();

        }
        return "";
    }

    public String setSubmitMath(List<QuestionsBean> mQuestionsBeans) {

        // There is no null or empty check here: an empty list gives "[]", and a null list throws.
        JSONArray jsons = new JSONArray();

        // Unlike setSubmit, every bean gets an inner array whatever its rule, and sub-questions
        // are never expanded.
        for (int i = 0; i < mQuestionsBeans.size(); i++) {
            mMathJs = new JSONArray();
            List<QuestionsItemsBean> questions = mQuestionsBeans.get(i).getQuestions();
            for (int j = 0; j < questions.size(); j++) {
                mathItems = new JSONObject();
                QuestionsItemsBean bean = questions.get(j);
                try {
                    mathItems.put("subject_id", bean.getSubjectId());
                    mathItems.put("questions_id", bean.getId());
                    // Child id is always 0 because each row stands for a whole item.
                    mathItems.put("questions_child_id", 0);
                    mathItems.put("ques_type", bean.getQuestType());
                    mathItems.put("topic_index", bean.getTopicIndex());
                    mathItems.put("score", bean.getScore());
                    //            多选答案处理
                    if (bean.getQuestType() == 13) {
                        // Question type 13 builds the user's answer from the checked options:
                        // positions 0 to 5 map to A to F in option order, and a checked option
                        // past position 5 adds nothing.
                        StringBuffer mBuffer = new StringBuffer();
                        List<QuestionsItemsBean.setIsOnclickItem> optionItem = bean.getOptionItem();
                        // Letters are appended in option order, so checking D and then B still
                        // yields "BD".
                        for (int k = 0; k < optionItem.size(); k++) {
                            if (optionItem.get(k).ismChecked()) {
                                switch (k) {
                                    case 0:
                                        mAnswer = "A";
                                        mBuffer.append(mAnswer);
                                        break;
                                    case 1:
                                        mAnswer = "B";
                                        mBuffer.append(mAnswer);
                                        break;
                                    case 2:
                                        mAnswer = "C";
                                        mBuffer.append(mAnswer);
                                        break;
                                    case 3:
                                        mAnswer = "D";
                                        mBuffer.append(mAnswer);
                                        break;
                                    case 4:
                                        mAnswer = "E";
                                        mBuffer.append(mAnswer);
                                        break;
                                    case 5:
                                        mAnswer = "F";
                                        mBuffer.append(mAnswer);
                                        break;
                                }
                            }
                        }

                        //                答案处理
                        String answer = bean.getAnswer();
                        // No checked option gives is_right -1 and an empty user_answer; otherwise
                        // the letters must equal the answer key exactly, so a key of "BD" matches
                        // "BD" but a key of "DB" gives 0.
                        if (mBuffer.toString().isEmpty()) {
                            mathItems.put("is_right", -1);
                        } else {
                            if (answer.equals(mBuffer.toString())) {
                                mathItems.put("is_right", 1);
                            } else {
                                mathItems.put("is_right", 0);
                            }
                        }
                        mathItems.put("user_answer", mBuffer.toString());
                        // For type 13 the answer key is always sent, whatever the item's types
                        // value.
                        mathItems.put("answer", bean.getAnswer());
                    } else {
                        // Other question types reuse the correctness flag already stored on the
                        // item, and blank the answer key only for types 4 and 6.
                        mathItems.put("is_right", bean.getIsRightNumber());
                        if (bean.getTypes() == 4 || bean.getTypes() == 6) {
                            mathItems.put("answer", "");
                        } else {
                            mathItems.put("answer", bean.getAnswer());
                        }
                        mathItems.put("user_answer", bean.getUseranswer());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A row whose put failed is still added, holding whatever fields were set before
                // the exception.
                mMathJs.put(mathItems);
            }
            jsons.put(mMathJs);
        }

        return jsons.toString();
    }

    public String getSpecialSubmit(SpecialBean mDataCheckedBeanList) {
        // The outer array always has exactly one element: a single inner array with one row per
        // item, and sub-questions are not expanded.
        List<QuestionsItemsBean> questions = mDataCheckedBeanList.getQuestions();
        //        外层以大题为单位            array json
        JSONArray jsons = new JSONArray();
        JSONArray wrongArray = new JSONArray();
        for (int j = 0; j < questions.size(); j++) {
            JSONObject jw = new JSONObject();
            QuestionsItemsBean m = questions.get(j);
            try {
                // Child id is fixed at 0 and every other field comes from the item itself.
                jw.put("subject_id", m.getSubjectId());
                jw.put("questions_id", m.getId());
                jw.put("questions_child_id", 0);
                jw.put("ques_type", m.getQuestType());
                jw.put("topic_index", m.getTopicIndex());
                jw.put("score", m.getScore());
                jw.put("is_right", m.getIsRightNumber());
                // The answer key is blanked by question type 4, 5, 9, 10, 11 or 14, not by the
                // types value that setSubmit checks.
                switch (m.getQuestType()) {
                    case 4:
                    case 5:
                    case 9:
                    case 10:
                    case 11:
                    case 14:
                        jw.put("answer", "");
                        break;
                    default:
                        jw.put("answer", m.getAnswer());
                        break;
                }
                // A null user answer is not replaced here, so org.json leaves user_answer out of
                // the row.
                jw.put("user_answer", m.getUseranswer());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The row is added even if a put threw partway through.
            wrongArray.put(jw);

        }
        // Example: three items produce [[r,r,r]].
        jsons.put(wrongArray);
        return jsons.toString();
    }

    public String getSpecialSubmitEnglish(SpecialBean mDataCheckedBeanList) {
        // Produces one inner array per item; an item with sub-questions yields one row per
        // sub-question, and an item without them yields a single row.
        List<QuestionsItemsBean> questions = mDataCheckedBeanList.getQuestions();
        //        外层以大题为单位            array json
        JSONArray jsons = new JSONArray();
        for (int j = 0; j < questions.size(); j++) {
            QuestionsItemsBean m = questions.get(j);
            JSONArray array = new JSONArray();
            List<QuestionsItemsBean.questionsData> rquestions = questions.get(j).getQuestions();
            // A non-null but empty sub-question list produces an empty inner array, not the
            // single-row fallback.
            if (questions.get(j).getQuestions() != null) {
                for (int k = 0; k < rquestions.size(); k++) {
                    QuestionsItemsBean.questionsData rData = rquestions.get(k);
                    JSONObject jv = null;
                    try {
                        jv = new JSONObject();
                        jv.put("subject_id", m.getSubjectId());
                        // In sub-question rows, questions_id comes from the sub-question's quest
                        // id and questions_child_id from the sub-question's id.
                        jv.put("questions_id", rData.getQuestId());
                        jv.put("questions_child_id", rData.getId());
                        jv.put("ques_type", m.getQuestType());
                        jv.put("topic_index", rData.getTopicIndex());
                        jv.put("score", rData.getScore());
                        jv.put("is_right", rData.getIsRightNumber());
                        // The answer key, when it is not blanked, is the parent item's answer, not
                        // the sub-question's.
                        switch (m.getQuestType()) {
                            case 4:
                            case 5:
                            case 9:
                            case 10:
                            case 11:
                            case 14:
                                jv.put("answer", "");
                                break;
                            default:
                                jv.put("answer", m.getAnswer());
                                break;
                        }
                        // An empty string replaces a null user answer so the key stays in the row.
                        if (rData.getUseranswer() == null) {
                            jv.put("user_answer", "");
                        } else {
                            jv.put("user_answer", rData.getUseranswer());
                        }
                        // The add happens inside the try, so a row whose put throws is left out
                        // here, unlike the other builders.
                        array.put(jv);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            } else {
                try {
                    JSONObject jv = new JSONObject();
                    jv.put("subject_id", m.getSubjectId());
                    jv.put("questions_id", m.getId());
                    // In this fallback, both questions_id and questions_child_id hold the item's
                    // own id, not the 0 used by the other builders.
                    jv.put("questions_child_id", m.getId());
                    jv.put("ques_type", m.getQuestType());
                    jv.put("topic_index", m.getTopicIndex());
                    jv.put("score", m.getScore());
                    jv.put("is_right", m.getIsRightNumber());
                    switch (m.getQuestType()) {
                        case 4:
                        case 5:
                        case 9:
                        case 10:
                        case 11:
                        case 14:
                            jv.put("answer", "");
                            break;
                        default:
                            jv.put("answer", m.getAnswer());
                            break;
                    }
                    // Here a null user answer is passed through, so the key is dropped from the
                    // row.
                    jv.put("user_answer", m.getUseranswer());
                    array.put(jv);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            jsons.put(array);

        }
        return jsons.toString();
    }

    public int setNumber(SpecialBean mDataCheckedBeanList) {
        // Counts the top-level items marked as visited and ignores any sub-questions; for example,
        // items flagged true, false and true give 2.
        List<QuestionsItemsBean> questions = mDataCheckedBeanList.getQuestions();
        int number =0;
        for (int k = 0; k < questions.size(); k++) {
            if (questions.get(k).isOnclick()) {
                number++;
            }
        }
        return number;
    }

    //    获取已经做过的item
    public int getOnlcikItem(SynthesizeBean mDataCheckedBeanList){
        // Counts answered leaves: sub-questions when the list is non-null, and the item itself
        // otherwise; a null bean gives 0.
        int number =0;
        if (mDataCheckedBeanList!=null){
            List<QuestionsBean> mList = mDataCheckedBeanList.getQuestions();
            for (int i = 0; i < mList.size(); i++) {
                QuestionsBean mBean = mList.get(i);
                List<QuestionsItemsBean> questions = mBean.getQuestions();
                for (int j = 0; j < questions.size(); j++) {
                    QuestionsItemsBean bean = questions.get(j);
                    List<QuestionsItemsBean.questionsData> rquestions = questions.get(j).getQuestions();
                    // When sub-questions exist, the parent's own visited flag is ignored; for
                    // example, three sub-questions with two visited count 2.
                    if (questions.get(j).getQuestions() != null) {
                        for (int k = 0; k < rquestions.size(); k++) {
                            QuestionsItemsBean.questionsData rData = rquestions.get(k);
                            if (rData.isOnclick()){
                                number ++;
                            }
                        }
                    } else {
                        // An item without sub-questions counts once if it is visited.
                        if (bean.isOnclick()){
                            number++;
                        }
                    }
                }
            }

        }
        return number;
    }
//获取所有的item的数据量
    public int getAllQuestionData(SynthesizeBean mDataCheckedBeanList){
        // Counts leaves by the same rule as getOnlcikItem, so the two counts cover the same set;
        // null input or a null question list gives 0.
        numberQuestions = 0;
        if (mDataCheckedBeanList!=null){
            if (mDataCheckedBeanList.getQuestions()!=null){
                List<QuestionsBean> mList = mDataCheckedBeanList.getQuestions();
                for (int i = 0; i < mList.size(); i++) {
                    QuestionsBean mBean = mList.get(i);
                    List<QuestionsItemsBean> questions = mBean.getQuestions();
                    for (int j = 0; j < questions.size(); j++) {
                        List<QuestionsItemsBean.questionsData> rquestions = questions.get(j).getQuestions();
                        // A non-null sub-question list adds its size, so an empty list adds 0
                        // rather than 1.
                        if (questions.get(j).getQuestions() != null) {
                            for (int k = 0; k < rquestions.size(); k++) {
                                numberQuestions ++;
                            }
                        } else {
                            // An item with no sub-question list counts as one leaf.
                            numberQuestions++;
                        }
                    }
                }

            }

        }
        // Example: items with four sub-questions, with none, and with an empty list give 4 + 1 + 0
        // = 5.
        return numberQuestions;
    }

    //    处理多选题
    public List<QuestionsBean> getMoreList(List<QuestionsBean> mQuestionsBeans) {

        // Changes the beans in place and returns the same list, or null if given null; only items
        // whose types value is 2 are changed.
        if (mQuestionsBeans != null) {
            for (int i = 0; i < mQuestionsBeans.size(); i++) {
                //            1多选多空 多选
                if (mQuestionsBeans.get(i).getQuestions() != null) {
                    List<QuestionsItemsBean> questions = mQuestionsBeans.get(i).getQuestions();
                    for (int j = 0; j < questions.size(); j++) {
                        int type = questions.get(j).getTypes();
                        // If sub-questions exist, each one is scored from its own options, while
                        // type 2 is checked on the parent item.
                        if (questions.get(j).getQuestions() != null) {
                            if (type == 2) {
                                List<QuestionsItemsBean.questionsData> rs = questions.get(j).getQuestions();
                                for (int k = 0; k < rs.size(); k++) {
                                    QuestionsItemsBean.questionsData rData = rs.get(k);
                                    // Logs each sub-question's quest id as it is processed.
                                    LogUtil.i("小题accept:" + rData.getQuestId());
                                    StringBuffer mBuffer = new StringBuffer();
                                    // Options at positions 0 to 5 map to A to F in order; a
                                    // checked option beyond F is ignored.
                                    List<QuestionsItemsBean.setIsOnclickItem> options = rData.getOptionItem();
                                    for (int l = 0; l < options.size(); l++) {
                                        if (options.get(l).ismChecked()) {
                                            switch (l) {
                                                case 0:
                                                    mAnswer = "A";
                                                    mBuffer.append(mAnswer);
                                                    break;
                                                case 1:
                                                    mAnswer = "B";
                                                    mBuffer.append(mAnswer);
                                                    break;
                                                case 2:
                                                    mAnswer = "C";
                                                    mBuffer.append(mAnswer);
                                                    break;
                                                case 3:
                                                    mAnswer = "D";
                                                    mBuffer.append(mAnswer);
                                                    break;
                                                case 4:
                                                    mAnswer = "E";
                                                    mBuffer.append(mAnswer);
                                                    break;
                                                case 5:
                                                    mAnswer = "F";
                                                    mBuffer.append(mAnswer);
                                                    break;
                                            }
                                        }
                                    }

                                    //                答案处理
                                    String answer = rData.getAnswer();
                                    // No checked option resets the sub-question to unanswered:
                                    // both correctness fields become -1, visited becomes false and
                                    // the user answer becomes empty.
                                    if (mBuffer.toString().isEmpty()) {
                                        rData.setIsright(-1);
                                        rData.setOnclick(false);
                                        rData.setIsRightNumber(-1);
                                        rData.setUseranswer("");
                                    } else {
                                        //            是否做过
                                        rData.setOnclick(true);
                                        // Any checked option marks the sub-question as visited and
                                        // stores the letters, for example "AC".
                                        rData.setUseranswer(mBuffer.toString());
                                        // Exact string match against the key: for a key of "AC",
                                        // the letters "AC" set both flags to 1, while "A" sets
                                        // them to 0.
                                        if (answer.equals(mBuffer.toString())) {
                                            rData.setIsright(1);
                                            rData.setIsRightNumber(1);
                                        } else {
                                            rData.setIsright(0);
                                            rData.setIsRightNumber(0);
                                        }
                                    }

                                }
                            }

                        } else {
                            // An item without sub-questions is scored the same way from its own
                            // option list.
                            QuestionsItemsBean s = questions.get(j);
                            int types = s.getTypes();
                            if (types == 2) {

                                StringBuffer mBuffer = new StringBuffer();
                                List<QuestionsItemsBean.setIsOnclickItem> options = s.getOptionItem();
                                for (int k = 0; k < options.size(); k++) {
                                    if (options.get(k).ismChecked()) {
                                        switch (k) {
                                            case 0:
                                                mAnswer = "A";
                                                mBuffer.append(mAnswer);
                                                break;
                                            case 1:
                                                mAnswer = "B";
                                                mBuffer.append(mAnswer);
                                                break;
                                            case 2:
                                                mAnswer = "C";
                                                mBuffer.append(mAnswer);
                                                break;
                                            case 3:
                                                mAnswer = "D";
                                                mBuffer.append(mAnswer);
                                                break;
                                            case 4:
                                                mAnswer = "E";
                                                mBuffer.append(mAnswer);
                                                break;
                                            case 5:
                                                mAnswer = "F";
                                                mBuffer.append(mAnswer);
                                                break;
                                        }
                                    }
                                }

                                //                答案处理
                                String answer = s.getAnswer();
                                // An unanswered item has its correctness fields, visited flag and
                                // user answer reset, so an earlier result is cleared.
                                if (mBuffer.toString().isEmpty()) {
                                    s.setIsRight(-1);
                                    s.setOnclick(false);
                                    s.setIsRightNumber(-1);
                                    s.setUseranswer("");
                                } else {
                                    //            是否做过
                                    s.setOnclick(true);
                                    s.setUseranswer(mBuffer.toString());
                                    // Both correctness setters are kept in step, because setSubmit
                                    // sends getIsRightNumber as is_right.
                                    if (answer.equals(mBuffer.toString())) {
                                        s.setIsRight(1);
                                        s.setIsRightNumber(1);
                                    } else {
                                        s.setIsRight(0);
                                        s.setIsRightNumber(0);
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }

        // The return value is the same list instance, now holding the updated answers.
        return mQuestionsBeans;
    }

    public View setFootView() {
        // A new view is inflated on every call with no parent, so the caller must attach it to a
        // container.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_20dp, null);
        return rootView;
    }
}
