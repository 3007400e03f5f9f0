/*
 * Loads exam questions over the network, prepares them for display, and runs a scratch-paper
 * popup. questionList and specialQuestionList each build a ProgressObserver whose success listener
 * checks the status, fills in the beans through setData or setDataSpecial, and then passes them to
 * the SatView; failures go to the view's getError. The popup is created in showScratch, its views
 * are bound in getChildView, and the click, undo/redo and color-pick callbacks then act on those
 * bound fields. The public SynthesizeBean helpers walk the same group, item and sub-question tree
 * to count questions, count answered ones, restore earlier answers and mark option states.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.PaintColorAdapter;
import com.velvanex.mbaexamlib.mvp.interfaces.SatView;
import com.velvanex.mbaexamlib.mvp.modle.paintcolor.PaintColorBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.SynthesizeBean;
import com.velvanex.mbaexamlib.mvp.modle.special.SpecialBean;
import com.velvanex.mbaexamlib.mvp.module.QuestionModule;
import com.velvanex.mbaexamlib.mvp.module.SatModule;
import com.velvanex.mbaexamlib.support.LoginOutUtils;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.widget.PaletteView;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.gear.popupwindow.CommonPopupWindow;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;
import com.rensarix.net.model.HttpResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the popup's ViewInterface, the listener for the popup's toolbar buttons, the palette's
 * undo/redo callback and the color list's item listener, so every scratch-paper event reaches this
 * one object and uses its view fields.
 */
public class QuestionPresent extends MvpPresenter<SatView> implements CommonPopupWindow.ViewInterface,
        View.OnClickListener, PaletteView.Callback, OnItemClickListener {

    /**
     * Option letters are assigned by index: the k-th entry of an items list gets option[k], so a
     * question with three options gets A, B and C. Because index k is read directly, the code
     * assumes at most eight options per question.
     */
    private String[] option = {"A", "B", "C", "D", "E", "F", "G", "H"};//答案列表
    private QuestionModule module;
    private SatModule satModule;
    private RecyclerView mRcy;
    private PaintColorAdapter mAdapter;
    /**
     * Hex strings handed to PaletteView.setPaintColor; index 0 is the color marked as selected
     * when the popup opens.
     */
    private String[] paintColor = {"#000000", "#FF0000", "#000079", "#F9F900"};//颜色数组
    /**
     * Set only in getChildView. The undo, clear, redo and icon-enable handlers read these fields,
     * so the scratch layout must be bound before any of them runs.
     */
    private PaletteView mPaletteView;
    private ImageView mIvScratchLefet;
    private ImageView mIvScratchRight;
    private LinearLayout mLlFinish;
    /**
     * Kept so that the finish button can dismiss the popup that showScratch created most recently.
     */
    private CommonPopupWindow commonPopupWindow;
    // 专项练习 2 和 智能练习1 的总题数
    private int allQuestionNumber = 0;
    //英语的答题卡的总列数
    private int numberQuestions = 0;

    /**
     * Both modules are built from the same activity. module serves the question lists, and
     * satModule serves the collect request.
     */
    public QuestionPresent(Activity activity, SatView view) {
        super(activity, view);
        module = new QuestionModule(activity);
        satModule = new SatModule(activity);
    }

    /**
     * 智能练习:考试列表数据处理
     */
    public void questionList(int paper_id) {

        // One observer carries both outcomes: the exception listener shows a toast and forwards
        // the error to the view, and the success listener interprets the status.
        final ProgressObserver<HttpResponse<SynthesizeBean>> subscriber = new ProgressObserver<>(getActivity());
        subscriber.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });
        subscriber.addOnSucceedListener(new OnSuccessListener<HttpResponse<SynthesizeBean>>() {
            @Override
            public void onSuccess(HttpResponse<SynthesizeBean> response) {
                // Only status 1 counts as success. A null question list reports no data and stops.
                // An empty list reports no data but still runs setData and getQuestionData, so the
                // view also receives the empty bean.
                if (response != null) {
                    if (response.getStatus() == 1) {
                        if (response.getData() != null) {
                            SynthesizeBean synthesizeBean = response.getData();
                            List<QuestionsBean> newList = synthesizeBean.getQuestions();
                            if (synthesizeBean.getQuestions() != null) {
                                if (synthesizeBean.getQuestions().size() == 0) {
                                    getView().getNoData();
                                }
                            } else {
                                getView().getNoData();
                                return;
                            }
                            // setData changes the beans in place before the view sees them, so the
                            // view gets option objects and reset answer flags rather than raw
                            // strings.
                            setData(newList);//获取数据
                            getView().getQuestionData(synthesizeBean);//返回数据
                        } else {
                            getView().getNoData();
                        }
                    } else {
                        // Any status other than 1 hands the message and status to LoginOutUtils;
                        // status -2 also finishes the activity.
                        LoginOutUtils.getInstance().getCodeMasg(getActivity(), response.getMsg(), response.getStatus());
                        if (response.getStatus() == -2) {
                            getContext().finish();
                        }
                    }

                }
            }
        });

        // The request carries only paper_id, and addSubscription connects the module's request to
        // the observer built above.
        HttpRequestMap map = new HttpRequestMap();
        map.put("paper_id", paper_id);
        addSubscription(module.questionList(getContext(), map), subscriber);
    }

    /**
     * Walks groups, then items, then sub-questions. For each items list it builds one
     * setIsOnclickItem per string, naming it with the text and lettering it by position, and it
     * resets the answer state so a freshly loaded paper starts unanswered. Each group's
     * getQuestions must be non-null, because its size is read without a check.
     */
    private void setData(List<QuestionsBean> list) {

        for (int i = 0; i < list.size(); i++) {
            List<QuestionsItemsBean> questions = list.get(i).getQuestions();

            for (int j = 0; j < questions.size(); j++) {
                QuestionsItemsBean itemsBean = questions.get(j);

                if (itemsBean.getItems() != null) {
                    List<String> optionList = itemsBean.getItems();//每一个的对应的答案
                    // Each item gets a new list, so items never share option objects.
                    // setOptionItem is called on every pass with the same list, which leaves the
                    // full list attached after the loop. An empty items list attaches nothing, and
                    // the bean keeps whatever option list it already held.
                    List<QuestionsItemsBean.setIsOnclickItem> optionItem = new ArrayList<>();
                    LogUtil.i("数量:" + optionList.size());

                    if (optionList.size() > 0) {
                        for (int k = 0; k < optionList.size(); k++) {
                            QuestionsItemsBean.setIsOnclickItem optionItemBean = new QuestionsItemsBean.setIsOnclickItem();
                            //设置每一个的答案
                            optionItemBean.setName(optionList.get(k));
                            optionItemBean.setQuestionAnswer(option[k]);
                            optionItem.add(optionItemBean);
                            //给主集合添加赋值
                            itemsBean.setOptionItem(optionItem);
                        }
                    }
                }

                // -1 means not yet judged for both the right flag and the right number, and an
                // empty string means no answer.
                itemsBean.setOnclick(false);//用来判断小题是否点击过
                itemsBean.setIsRight(-1);
                itemsBean.setIsRightNumber(-1);
                itemsBean.setUseranswer("");
                // Sub-questions get their own option lists built the same way, so an item with
                // sub-questions carries options at two levels.
                if (itemsBean.getQuestions() != null) {

                    List<QuestionsItemsBean.questionsData> childQuesList = itemsBean.getQuestions();
                    LogUtil.i("小题数量:" + childQuesList.size());
                    for (int z = 0; z < childQuesList.size(); z++) {
                        QuestionsItemsBean.questionsData childQuesDataBean = childQuesList.get(z);

                        List<String> childQuesItemList = childQuesDataBean.getItems();
                        // This list is created even when the child's items are null, but it is
                        // attached only when there is at least one item.
                        List<QuestionsItemsBean.setIsOnclickItem> childIsOnclickList = new ArrayList<>();
                        if (childQuesDataBean.getItems() != null) {

                            if (childQuesItemList.size() > 0) {
                                for (int h = 0; h < childQuesItemList.size(); h++) {
                                    QuestionsItemsBean.setIsOnclickItem optionItemBean = new QuestionsItemsBean.setIsOnclickItem();
                                    //设置每一个的答案
                                    optionItemBean.setName(childQuesItemList.get(h));
                                    optionItemBean.setQuestionAnswer(option[h]);
                                    childIsOnclickList.add(optionItemBean);
                                    //给主集合添加赋值
                                    childQuesDataBean.setOptionItem(childIsOnclickList);
                                }
                            }
                        }

                        // Children are reset through setUserAnswerData rather than setUseranswer;
                        // setEnglishDataTwo later writes setUseranswer for children.
                        childQuesDataBean.setOnclick(false);//判断小题是否被选中了
                        childQuesDataBean.setIsRightNumber(-1);
                        childQuesDataBean.setUserAnswerData("");
                    }

                }

            }
        }
    }

    /**
     * 显示草稿纸的弹出框
     */
    public void showScratch(View view, int layoutResId) {
        // Each call builds a new popup and replaces the stored one. This presenter is passed in as
        // the ViewInterface, whose getChildView method binds the scratch layout.
        commonPopupWindow = new CommonPopupWindow.Builder(getContext())
                .setViewOnclickListener(this)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setOutsideTouchable(true)
                .setView(layoutResId)
                .create();
        // The popup fills the screen, closes on an outside touch, and is anchored below the given
        // view.
        commonPopupWindow.showAsDropDown(view);
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        if (layoutResId == R.layout.activity_scratch) {
            LinearLayout llScratchLefet = view.findViewById(R.id.ll_scratch_lefet);
            LinearLayout llScratchDelet = view.findViewById(R.id.ll_scratch_delet);
            LinearLayout llScratchRight = view.findViewById(R.id.ll_scratch_right);
            mLlFinish = view.findViewById(R.id.ll_finish);
            mIvScratchLefet = view.findViewById(R.id.iv_scratch_lefet);
            mIvScratchRight = view.findViewById(R.id.iv_scratch_right);
            mPaletteView = view.findViewById(R.id.paletteView);
            mRcy = view.findViewById(R.id.mRcy);

            // A horizontal layout lays out the color swatches in a single row.
            mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            // Creates one bean per palette color and flags only index 0 as selected, so the list
            // opens with the first color highlighted.
            List<PaintColorBean> listColor = new ArrayList<>();
            for (int i = 0; i < paintColor.length; i++) {
                PaintColorBean paintColorBean = new PaintColorBean();
                paintColorBean.setColor(paintColor[i]);
                listColor.add(paintColorBean);

                if (i == 0) {
                    paintColorBean.setOnclick(true);
                } else {
                    paintColorBean.setOnclick(false);
                }
            }
            mAdapter = new PaintColorAdapter(R.layout.adapter_paint_color);
            mAdapter.setOnItemClickListener(this);
            mRcy.setAdapter(mAdapter);
            mAdapter.setNewData(listColor);//初始化数据

            mPaletteView.setCallback(this);
            // Both arrow icons start disabled; onUndoRedoStatusChanged enables them again from the
            // palette's canUndo and canRedo.
            mIvScratchLefet.setEnabled(false);
            mIvScratchRight.setEnabled(false);

            // The clickable wrapper layouts, not the icons, get the listener, and onClick routes
            // the clicks by their ids.
            llScratchLefet.setOnClickListener(this);
            llScratchDelet.setOnClickListener(this);
            llScratchRight.setOnClickListener(this);
            mLlFinish.setOnClickListener(this);

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_scratch_lefet:
                mPaletteView.undo();
                break;

            case R.id.ll_scratch_delet:
                mPaletteView.clear();
                break;

            case R.id.ll_scratch_right:
                mPaletteView.redo();
                break;

            case R.id.ll_finish:
                commonPopupWindow.dismiss();
                break;
        }
    }


    @Override
    public void onUndoRedoStatusChanged() {
        mIvScratchLefet.setEnabled(mPaletteView.canUndo());
        mIvScratchRight.setEnabled(mPaletteView.canRedo());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        List<PaintColorBean> dates = adapter.getData();
        for (int i = 0; i < dates.size(); i++) {
            if (i == position) {
                dates.get(i).setOnclick(true);
            } else {
                dates.get(i).setOnclick(false);
            }
        }
        String color = dates.get(position).getColor();
        //切换画笔颜色
        mPaletteView.setPaintColor(color);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 专项练习:考试列表数据处理
     */
    public void specialQuestionList(int know_id, int subject_id, int exercise, String question_ids) {

        final ProgressObserver<HttpResponse<SpecialBean>> subscriber = new ProgressObserver<>(getActivity());
        subscriber.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });
        subscriber.addOnSucceedListener(new OnSuccessListener<HttpResponse<SpecialBean>>() {
            @Override
            public void onSuccess(HttpResponse<SpecialBean> response) {
                if (response != null) {
                    if (response.getStatus() == 1) {
                        if (response.getData() != null) {
                            LogUtil.i("数据是请求到了");
                            SpecialBean specialBean = response.getData();

                            // As in questionList, a null list stops after getNoData, while an
                            // empty list reports no data and still goes on to setDataSpecial and
                            // getSpecialData.
                            if (specialBean.getQuestions() != null) {
                                if (specialBean.getQuestions().size() == 0) {
                                    getView().getNoData();
                                }
                            } else {
                                getView().getNoData();
                                return;
                            }

                            setDataSpecial(specialBean);//获取数据

                            getView().getSpecialData(specialBean);//返回数据
                        } else {
                            getView().getNoData();
                        }
                    } else {
                        LoginOutUtils.getInstance().getCodeMasg(getActivity(), response.getMsg(), response.getStatus());
                        if (response.getStatus() == -2) {
                            getContext().finish();
                        }
                    }
                }
            }
        });

        HttpRequestMap map = new HttpRequestMap();
        // Each branch puts in only the keys its endpoint uses; 3 and 100 share getRandom and
        // differ only by subject_id. An exercise value outside the six handled ones sends no
        // request, so neither listener ever fires.
        if (exercise == 3) {
            //大专业的 智能练习
            map.put("know_id", know_id);
            addSubscription(module.getRandom(getContext(), map), subscriber);
        } else if (exercise == 100) {
            //专项练习
            map.put("know_id", know_id);
            map.put("subject_id", subject_id);
            addSubscription(module.getRandom(getContext(), map), subscriber);
        } else if (exercise == 4) {
            //职称测评
            map.put("subject_id", subject_id);
            addSubscription(module.getRandomAssess(getContext(), map), subscriber);
        } else if (exercise == 101) {
            //试题列表
            map.put("question_ids", question_ids);
            addSubscription(module.getAnalysis(getContext(), map), subscriber);
        } else if (exercise == 7) {
            //收藏试题列表
            map.put("subject_id", subject_id);
            addSubscription(module.getRandomCollects(getContext(), map), subscriber);
        } else if (exercise == 8) {
            //我的错题
            map.put("subject_id", subject_id);
            addSubscription(module.getRandomError(getContext(), map), subscriber);
        }

    }

    /**
     * 收藏试题
     */
    public void topicsCollect(int subject_id, int questionId, int questionType) {
        // Unlike the list loaders, an error is only forwarded to the view without a toast, and
        // status 1 needs no follow-up.
        final ProgressObserver<HttpResponse<Object>> subscriber = new ProgressObserver<>(getActivity());
        subscriber.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
            }
        });
        subscriber.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> response) {
                if (response != null) {
                    if (response.getStatus() == 1) {

                    } else {
                        LoginOutUtils.getInstance().getCodeMasg(getActivity(), response.getMsg(), response.getStatus());
                        if (response.getStatus() == -2) {
                            getContext().finish();
                        }
                    }
                }

            }
        });

        // subject_id, question_id and question_type are sent through satModule rather than module.
        HttpRequestMap map = new HttpRequestMap();
        map.put("subject_id", subject_id);
        map.put("question_id", questionId);
        map.put("question_type", questionType);
        addSubscription(satModule.topicsCollect(getContext(), map), subscriber);
    }


    /**
     * 专项 设置数据
     */
    private void setDataSpecial(SpecialBean specialBean) {
        List<QuestionsItemsBean> questions = specialBean.getQuestions();
        allQuestionNumber = 0;

        for (int j = 0; j < questions.size(); j++) {
            QuestionsItemsBean itemsBean = questions.get(j);

            // Each option gets its text and the letter for its index, so an item with four strings
            // gets A to D.
            if (itemsBean.getItems() != null) {
                List<String> optionList = itemsBean.getItems();//每一个的对应的答案
                List<QuestionsItemsBean.setIsOnclickItem> optionItem = new ArrayList<>();
                LogUtil.i("数量:" + optionList.size());

                if (optionList.size() > 0) {
                    for (int k = 0; k < optionList.size(); k++) {
                        QuestionsItemsBean.setIsOnclickItem optionItemBean = new QuestionsItemsBean.setIsOnclickItem();
                        //设置每一个的答案
                        optionItemBean.setName(optionList.get(k));
                        optionItemBean.setQuestionAnswer(option[k]);
                        optionItem.add(optionItemBean);
                        //给主集合添加赋值
                        itemsBean.setOptionItem(optionItem);
                    }
                }
            }
            itemsBean.setIsRightNumber(-1);
            itemsBean.setUseranswer("");

            itemsBean.setIsRight(-1);
            if (itemsBean.getQuestions() != null) {

                // An item with sub-questions counts once per sub-question, and an item without
                // them counts as one. For example, one item with 3 sub-questions and two plain
                // items add 5. The field is reset above, so the sum counts this set alone.
                allQuestionNumber += itemsBean.getQuestions().size();//在这设置 智能和专项的 的总的试题数量
                List<QuestionsItemsBean.questionsData> childQuesList = itemsBean.getQuestions();
                LogUtil.i("小题数量:" + childQuesList.size());
                for (int z = 0; z < childQuesList.size(); z++) {
                    QuestionsItemsBean.questionsData childQuesDataBean = childQuesList.get(z);

                    List<String> childQuesItemList = childQuesDataBean.getItems();
                    List<QuestionsItemsBean.setIsOnclickItem> childIsOnclickList = new ArrayList<>();
                    if (childQuesDataBean.getItems() != null) {

                        if (childQuesItemList.size() > 0) {
                            for (int h = 0; h < childQuesItemList.size(); h++) {
                                QuestionsItemsBean.setIsOnclickItem optionItemBean = new QuestionsItemsBean.setIsOnclickItem();
                                //设置每一个的答案
                                optionItemBean.setName(childQuesItemList.get(h));
                                optionItemBean.setQuestionAnswer(option[h]);
                                childIsOnclickList.add(optionItemBean);
                                //给主集合添加赋值
                                childQuesDataBean.setOptionItem(childIsOnclickList);
                            }
                        }
                    }

                    childQuesDataBean.setOnclick(false);//判断小题是否被选中了
                    childQuesDataBean.setIsRightNumber(-1);
                    childQuesDataBean.setUserAnswerData("");
                }

            } else {
                // An item without a sub-question list counts as one question.
                allQuestionNumber++;
            }
        }
        // The view reads the total from the bean, so the field's value matters only during this
        // call.
        specialBean.setAllQuestionNumber(allQuestionNumber);//总的试题数量
    }

    /**
     * Counts answer-card entries using the same rule: each sub-question once, each plain item
     * once. Two groups holding [3 sub-questions, plain] and [plain] give 5. numberQuestions is
     * reset first, so each call counts its own bean.
     */
    public int getAllDataQuestion(SynthesizeBean synthesizeBean) {
        numberQuestions = 0;
        // A null bean or a null group list returns 0. Each group's item list must be non-null,
        // because it is iterated without a check.
        if (synthesizeBean != null) {
            if (synthesizeBean.getQuestions() != null) {
                List<QuestionsBean> questionsBeanList = synthesizeBean.getQuestions();
                for (int i = 0; i < questionsBeanList.size(); i++) {
                    List<QuestionsItemsBean> itemsBeanList = questionsBeanList.get(i).getQuestions();
                    for (int j = 0; j < itemsBeanList.size(); j++) {
                        if (itemsBeanList.get(j).getQuestions() != null) {
                            List<QuestionsItemsBean.questionsData> childQuesList = itemsBeanList.get(j).getQuestions();
                            for (int z = 0; z < childQuesList.size(); z++) {
                                numberQuestions += 1;
                            }
                        } else {
                            numberQuestions += 1;
                        }
                    }
                }
            }
        }

        return numberQuestions;
    }

    /**
     * 给 如果有用户答案的 对你额外的字段赋值
     */
    public SynthesizeBean setEnglishData(SynthesizeBean specialBean) {
        if (specialBean != null) {
            List<QuestionsBean> questions = specialBean.getQuestions();
            for (int i = 0; i < questions.size(); i++) {
                List<QuestionsItemsBean> itemsBeanList = questions.get(i).getQuestions();
                for (int j = 0; j < itemsBeanList.size(); j++) {
                    QuestionsItemsBean itemsBean = itemsBeanList.get(j);
                    if (itemsBean.getQuestions() != null) {
                        List<QuestionsItemsBean.questionsData> childQuesList = itemsBean.getQuestions();
                        //多选题的多个答案
                        for (int z = 0; z < childQuesList.size(); z++) {
                            QuestionsItemsBean.questionsData questionsData = childQuesList.get(z);
                            List<QuestionsItemsBean.setIsOnclickItem> optionItem = questionsData.getOptionItem();
                            // getAnswers and getOptionItem are used without null checks, so each
                            // sub-question needs a correct-answer list and an option list such as
                            // the one setData builds.
                            List<Integer> answers = questionsData.getAnswers();
                            for (int f = 0; f < optionItem.size(); f++) {
                                QuestionsItemsBean.setIsOnclickItem onclickItem = optionItem.get(f);
                                if (questionsData.getMyAnswers() != null) {
                                    if (questionsData.getMyAnswers().contains(f)) {
                                        if (questionsData.getIsRightNew() == 0) {
                                            //错误的答案
                                            onclickItem.setSelectStateId(2);
                                        } else if (questionsData.getIsRightNew() == 1) {
                                            //对的答案
                                            onclickItem.setSelectStateId(1);
                                        }
                                    }
                                }

                                // A checked option that is not a correct answer is marked 2, even
                                // when myAnswers did not include it.
                                if (onclickItem.ismChecked()) {
                                    if (!answers.contains(f)) {
                                        onclickItem.setSelectStateId(2);
                                    }
                                }

                                // Runs last, so a correct option always ends at 1, whatever the
                                // earlier steps set.
                                if (answers.contains(f)) {
                                    onclickItem.setSelectStateId(1);
                                }
                            }
                        }

                    }
                }
            }

        }
        return specialBean;
    }

    /**
     * 考试的区分
     * 给 如果有用户答案的 对你额外的字段赋值
     */
    public SynthesizeBean setEnglishDataTwo(SynthesizeBean specialBean) {
        if (specialBean != null) {
            List<QuestionsBean> questions = specialBean.getQuestions();
            for (int i = 0; i < questions.size(); i++) {
                List<QuestionsItemsBean> itemsBeanList = questions.get(i).getQuestions();
                for (int j = 0; j < itemsBeanList.size(); j++) {
                    QuestionsItemsBean itemsBean = itemsBeanList.get(j);
                    if (itemsBean.getQuestions() != null) {
                        List<QuestionsItemsBean.questionsData> childQuesList = itemsBean.getQuestions();
                        //多选题的多个答案
                        for (int z = 0; z < childQuesList.size(); z++) {
                            QuestionsItemsBean.questionsData questionsData = childQuesList.get(z);
                            List<QuestionsItemsBean.setIsOnclickItem> optionItem = questionsData.getOptionItem();
                            List<Integer> answers = questionsData.getAnswers();
                            if (questionsData.getUserAnswerNewAdd() != null) {
                                //之前做过了
                                questionsData.setIsright(questionsData.getIsRightNew());//以前的答题状态
                                // The right flag and the right number take the same earlier value,
                                // so both fields agree after the restore.
                                questionsData.setIsRightNumber(questionsData.getIsRightNew());//0 1 判断用户做对没做对
                                questionsData.setOnclick(true);// 是否做过答案
                                questionsData.setUseranswer(questionsData.getUserAnswerNewAdd());//用户的答案
                            } else {//以前没有做
                                questionsData.setIsright(-1);//以前的答题状态
                                questionsData.setIsRightNumber(-1);//0 1 判断用户做对没做对
                                questionsData.setOnclick(false);// 是否做过答案
                                questionsData.setUseranswer("");//用户的答案
                            }

                            for (int f = 0; f < optionItem.size(); f++) {
                                QuestionsItemsBean.setIsOnclickItem onclickItem = optionItem.get(f);
                                if (questionsData.getMyAnswers() != null) {
                                    if (questionsData.getMyAnswers().contains(f)) {
                                        if (questionsData.getIsRightNew() == 0) {
                                            //错误的答案
                                            onclickItem.setSelectStateId(2);
                                        } else if (questionsData.getIsRightNew() == 1) {
                                            //对的答案
                                            onclickItem.setSelectStateId(1);
                                        }
                                    }
                                }

                                if (onclickItem.ismChecked()) {
                                    if (!answers.contains(f)) {
                                        onclickItem.setSelectStateId(2);
                                    }
                                }

                                if (answers.contains(f)) {
                                    onclickItem.setSelectStateId(1);
                                }
                            }
                        }

                    } else {
                        // Plain items get only the answered-state restore; their option states are
                        // left as they are.
                        if (itemsBean.getUserAnswerNewAdd() != null) {
                            //之前做过了
                            itemsBean.setIsRight(itemsBean.getIsRightNew());//以前的答题状态
                            itemsBean.setIsRightNumber(itemsBean.getIsRightNew());//0 1 判断用户做对没做对
                            itemsBean.setOnclick(true);// 是否做过答案
                            itemsBean.setUseranswer(itemsBean.getUserAnswerNewAdd());//用户的答案
                        } else {//以前没有做
                            itemsBean.setIsRight(-1);//以前的答题状态
                            itemsBean.setIsRightNumber(-1);//0 1 判断用户做对没做对
                            itemsBean.setOnclick(false);// 是否做过答案
                            itemsBean.setUseranswer("");//用户的答案
                        }
                    }
                }
            }

        }
        return specialBean;
    }

    /**
     * 把大题规则的描述设置到该大题的第一道题上
     */
    public void  setQuestionDescribe(SynthesizeBean specialBean) {
        List<QuestionsBean> questions = specialBean.getQuestions();
        for (int i = 0; i < questions.size(); i++) {
            QuestionsBean questionsBean = questions.get(i);
            if (questionsBean.getRule()!=null){
                QuestionsBean.ruleData ruleData = questionsBean.getRule();
                if ( questionsBean.getQuestions() != null && questionsBean.getQuestions().size() >= 0) {
                    List<QuestionsItemsBean> questionList = questionsBean.getQuestions();
                    for (int j = 0; j < questionList.size(); j++) {
                        QuestionsItemsBean questionsItemsBean = questionList.get(0);
                        if (!TextUtils.isEmpty(ruleData.getDescription())){
                            questionsItemsBean.setDescription(ruleData.getDescription());
                        }
                    }
                }

            }
        }
    }


    /**
     * 拿到做了多少道题
     */
    public int getOnlcikItem(SynthesizeBean specialBean) {
        int answerNumber = 0;
        if (specialBean != null) {
            List<QuestionsBean> questionsBeanList = specialBean.getQuestions();
            for (int i = 0; i < questionsBeanList.size(); i++) {
                List<QuestionsItemsBean> itemsBeanList = questionsBeanList.get(i).getQuestions();
                for (int j = 0; j < itemsBeanList.size(); j++) {
                    if (itemsBeanList.get(j).getQuestions() != null) {
                        List<QuestionsItemsBean.questionsData> childQuesList = itemsBeanList.get(j).getQuestions();
                        for (int z = 0; z < childQuesList.size(); z++) {
                            if (childQuesList.get(z).isOnclick()) {
                                answerNumber += 1;
                            }
                        }
                    } else {
                        if (itemsBeanList.get(j).isOnclick()) {
                            answerNumber += 1;
                        }
                    }
                }
            }
        }
        return answerNumber;
    }

}
