/*
 * Lets the user choose which exam subjects they will sit, and refuses to clear the last selected
 * one. The subject list comes from the "bean" serializable extra, and initData sets each entry's
 * needExam flag from what CacheUtils returns. The adapter's click callback toggles a subject
 * between 1 and 0, writes the selected entries to ACache under a per-user key, and sends their
 * ids, comma-joined, to the presenter's saveExamCustom. A successful save posts CategoryEvent, a
 * failed one flips the last sent toggle back, and closing the screen posts HomeSubEvent.
 */
package com.velvanex.mbaexamlib.ui.activity.exam;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.ExamSubjectAdapter;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.event.CategoryEvent;
import com.velvanex.mbaexamlib.mvp.event.HomeSubEvent;
import com.velvanex.mbaexamlib.mvp.interfaces.ExamSubjectView;
import com.velvanex.mbaexamlib.mvp.modle.home.MyExamCustomBean;
import com.velvanex.mbaexamlib.mvp.presenter.ExamSubjectPresent;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.velvanex.mbaexamlib.utils.CacheUtils;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.rensarix.gear.utils.ACache;
import com.rensarix.gear.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExamSubjectActivity extends BaseActivity<ExamSubjectPresent> implements ExamSubjectView {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    private ExamSubjectAdapter mAdapter;


    /**
     * Taken from the intent extra's bean and changed in place; needExam 1 marks a subject as
     * selected. It is null when no bean was passed, so the click handler, initData and getError
     * all return early on null.
     */
    private List<MyExamCustomBean.subjects> mSubjectsList;
    private int selectView = 0;//记录被选中的个数
    private String otherClassId = "";//记录选中的科目id
    /**
     * Subject id of the toggle most recently sent to the server, read by getError to undo exactly
     * that toggle.
     */
    private int mLastToggledId;


    /**
     * Suffix for the ACache key in setCacheData, so each user's selection is stored separately.
     */
    private int mUserId;

    /**
     * Adds no extras; initView looks for a MyExamCustomBean under "bean", so a caller that wants a
     * list shown must put it on the returned intent.
     */
    public static Intent newInstate(Context context) {
        Intent intent = new Intent(context, ExamSubjectActivity.class);
        return intent;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitle("考试科目");
        MyExamCustomBean myExamCustomBean = (MyExamCustomBean) getIntent().getSerializableExtra("bean");
        if (myExamCustomBean != null) {
            mSubjectsList = myExamCustomBean.getSubjects();
        }
        mAdapter = new ExamSubjectAdapter(R.layout.adapter_examsubject);
        //获取本地学员ID  方便日后 给缓存设置key
        mUserId = SpUtils.getUserId(this);
        mAdapter.setOnclickItem(new ExamSubjectAdapter.onclickItem() {
            @Override
            public void onclickItem(int id) {
                if (mSubjectsList == null) return;
                // Recounted on every click from the current flags rather than kept as a running
                // total.
                selectView = 0;
                for (int i = 0; i < mSubjectsList.size(); i++) {
                    MyExamCustomBean.subjects listBean = mSubjectsList.get(i);
                    if (listBean.getNeedExam() == 1) {
                        selectView++;
                    }
                }
                // Example: subjects 5, 7 and 9 flagged 1, 0, 0 give a count of 1, so tapping 5 is
                // refused while tapping 7 goes through.
                if (selectView == 1) {//只剩一个被选中时不允许取消
                    for (int i = 0; i < mSubjectsList.size(); i++) {
                        MyExamCustomBean.subjects listBean = mSubjectsList.get(i);
                        if (listBean.getNeedExam() == 1 && listBean.getSubjectId() == id) {
                            ToastUtils.show("至少选择一个");
                            // The list is unchanged here; rebinding the rows makes the refused row
                            // show as selected again.
                            mAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
                LogUtil.i("查看");
                // Flips every entry whose id matches the tapped one; the cache and request below
                // are built from the result.
                for (int i = 0; i < mSubjectsList.size(); i++) {
                    MyExamCustomBean.subjects listBean = mSubjectsList.get(i);
                    if (listBean.getSubjectId() == id) {
                        if (listBean.getNeedExam() == 1) {
                            listBean.setNeedExam(0);
                        } else {
                            listBean.setNeedExam(1);
                        }
                    }
                }
                //  每次修改完数据 直接修改缓存
                setCacheData();
                StringBuffer stringBuffer = new StringBuffer();
                // Collects the ids still flagged 1, each followed by a comma.
                for (int i = 0; i < mSubjectsList.size(); i++) {
                    MyExamCustomBean.subjects listBean = mSubjectsList.get(i);
                    if (listBean.getNeedExam() == 1) {
                        stringBuffer.append(mSubjectsList.get(i).getSubjectId());
                        stringBuffer.append(",");
                    }
                }
                // Empty only when nothing is selected, and then no request is sent; deleteCharAt
                // drops the trailing comma, so "5,7," becomes "5,7".
                if (stringBuffer.length() > 0) {
                    otherClassId = stringBuffer.deleteCharAt(stringBuffer.length() - 1).toString();
                    int selectExaminationId = SpUtils.getSelectExaminationId();
                    HttpRequestMap requestMap = new HttpRequestMap();
                    requestMap.put("item_id", selectExaminationId);
                    requestMap.put("item_subject_id", otherClassId);
                    requestMap.put("save_type", 2);
                    // Recorded just before the request so that getError undoes this toggle and not
                    // an older one.
                    mLastToggledId = id;
                    getPresenter().saveExamCustom(requestMap);
                }
            }
        });

        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
    }


    /**
     * Stores only the selected entries as JSON under "saveSelectTwo" plus the user id, for example
     * "saveSelectTwo12" for user 12.
     */
    public void setCacheData() {
        List<MyExamCustomBean.subjects> mSubjectsTwo = new ArrayList<>();
        for (int i = 0; i < mSubjectsList.size(); i++) {
            MyExamCustomBean.subjects listBean = mSubjectsList.get(i);
            if (listBean.getNeedExam() == 1) {
                mSubjectsTwo.add(listBean);
            }
        }
        // With nothing selected nothing is written, so the previously stored selection stays in
        // the cache.
        if (mSubjectsTwo.size() > 0) {
            String s = GsonUtil.toJson(mSubjectsTwo);
            ACache.get(getContext()).put("saveSelectTwo" + mUserId, s);
        }
    }

    @Override
    protected void onDestroy() {
        // Posted before the superclass teardown, so other screens can react to the edited
        // selection.
        EventBus.getDefault().post(new HomeSubEvent());
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // Without a bean the adapter never receives data and the list stays empty.
        if (mSubjectsList == null) return;
        if (CacheUtils.getMyExamCustomBean(getContext()) != null && mSubjectsList != null) {
            for (int i = 0; i < mSubjectsList.size(); i++) {
                MyExamCustomBean.subjects subjects = mSubjectsList.get(i);
                // Each subject is cleared first and re-selected only if a cached entry has the
                // same id and needExam 1; for example cached ids 5 and 9 select exactly those two.
                subjects.setNeedExam(0);
                List<MyExamCustomBean.subjects> myExamCustomBeans = CacheUtils.getMyExamCustomBean(getContext());
                for (int l = 0; l < myExamCustomBeans.size(); l++) {
                    MyExamCustomBean.subjects subjects1 = myExamCustomBeans.get(l);
                    if (subjects1.getSubjectId() == subjects.getSubjectId() && subjects1.getNeedExam() == 1) {
                        subjects.setNeedExam(1);
                    }
                }
            }
        }
        mAdapter.setNewData(mSubjectsList);
    }

    @Override
    protected ExamSubjectPresent initPresenter() {
        return new ExamSubjectPresent(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examsubject;
    }

    @Override
    public void getSucceed() {
        // Only announces the saved change; the list already shows the new state from the click
        // handler.
        EventBus.getDefault().post(new CategoryEvent());
    }

    /**
     * A failed save undoes the latest toggle in the list and the cache; the presenter tells the user.
     */
    @Override
    public void getError(Throwable throwable) {
        if (mSubjectsList == null) return;
        for (int i = 0; i < mSubjectsList.size(); i++) {
            MyExamCustomBean.subjects listBean = mSubjectsList.get(i);
            if (listBean.getSubjectId() == mLastToggledId) {
                listBean.setNeedExam(listBean.getNeedExam() == 1 ? 0 : 1);
            }
        }
        setCacheData();
        mAdapter.notifyDataSetChanged();
    }
}
