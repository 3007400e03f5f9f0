/*
 * Lets the user choose and order subjects for the exam item currently selected in preferences. Two
 * grids share state: mSubjectsOneList holds the chosen subjects shown in mManageRcy, and
 * mSubjectsList the remaining subjects shown in mAllRcy; a tap in either grid moves the matching
 * subject to the other list and refreshes both. initView loads the cached choice and the exam
 * items and builds the adapters, and initData then drops already chosen subjects from the
 * remaining list. The complete bar sends the chosen ids to saveExamCustom, and getSucceed caches
 * the choice, posts CategoryEvent and closes the screen.
 */
package com.velvanex.mbaexamlib.ui.activity.subject;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.SubjectEditAdapter;
import com.velvanex.mbaexamlib.adapter.SubjectEditTwoAdapter;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.event.CategoryEvent;
import com.velvanex.mbaexamlib.mvp.interfaces.PreferenceView;
import com.velvanex.mbaexamlib.mvp.modle.preference.CustomOptionsBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.ExamCustomBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.SubjectExaminationBean;
import com.velvanex.mbaexamlib.mvp.presenter.PreferencePresent;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.velvanex.mbaexamlib.utils.CacheUtils;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.velvanex.mbaexamlib.widget.MyItemTouchHelperCallback;
import com.rensarix.gear.utils.ACache;
import com.rensarix.gear.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubjectDragActivity extends BaseActivity<PreferencePresent> implements PreferenceView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.mManageRcy)
    RecyclerView mManageRcy;
    @BindView(R.id.mAllRcy)
    RecyclerView mAllRcy;
    @BindView(R.id.ll_add_view)
    LinearLayout mLlAddView;
    @BindView(R.id.ll_add_view_rcy)
    LinearLayout mLlAddviewRcy;
    private SubjectEditAdapter mSubjectEditAdapter;
    private SubjectEditTwoAdapter mTwoAdapter;
    /**
     * Remaining subjects of the selected exam item; after initData it excludes every subject whose
     * id is in mSubjectsOneList.
     */
    private List<SubjectExaminationBean.subjects> mSubjectsList;
    /**
     * Chosen subjects in display order; the complete bar submits and getSucceed caches exactly
     * this list.
     */
    private List<SubjectExaminationBean.subjects> mSubjectsOneList;
    /**
     * Scratch list for initData's filter.
     */
    private List<SubjectExaminationBean.subjects> newList;
    private ItemTouchHelper helper;
    /**
     * Comma-joined ids of the last submission.
     */
    private String otherClassId = "";
    private List<SubjectExaminationBean.subjects> mSaveList;


    public static Intent newInstate(Context context) {
        return new Intent(context, SubjectDragActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subject_drag;
    }

    @Override
    protected void initView() {
        titleBar.setLeftIcon(getResources().getDrawable(R.drawable.ic_close));
        titleBar.setTitle(getResources().getString(R.string.editing_subject));
        mSubjectsOneList = new ArrayList<>();
        // mSubjectsOneList is a separate list, so adding or removing entries in it leaves the list
        // returned here unchanged.
        mSaveList = CacheUtils.getSaveList(getContext());
        mSubjectsOneList.addAll(mSaveList);

        //选择的类目id
        int selectExaminationItem = SpUtils.getSelectExaminationItem();
        List<SubjectExaminationBean> examItem = CacheUtils.getExamItem(getContext());
        mSubjectsList = examItem.get(selectExaminationItem).getSubjects();//全部信息
        mSubjectEditAdapter = new SubjectEditAdapter(R.layout.adapter_layout_subjuect_drag);
        // Three columns, with vertical scrolling turned off.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        };
        mManageRcy.setLayoutManager(gridLayoutManager);
        mManageRcy.setAdapter(mSubjectEditAdapter);

        View header = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_15dp, null);
        View footer = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_15dp, null);
        // The spacer layout is inflated twice because one view instance can have only one parent.
        mSubjectEditAdapter.addHeaderView(header);
        mSubjectEditAdapter.addFooterView(footer);

        //条目可以移动
        helper = new ItemTouchHelper(new MyItemTouchHelperCallback(mSubjectEditAdapter, this));
        helper.attachToRecyclerView(mManageRcy);

        mSubjectEditAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击体验科目 删除 当前item
                List data = adapter.getData();
                // Compares each entry's id with the id at the tapped position; a match is appended
                // to mSubjectsList and removed from the grid's data.
                for (int i = 0; i < data.size(); i++) {
                    SubjectExaminationBean.subjects subjects = (SubjectExaminationBean.subjects) data.get(i);
                    if (((SubjectExaminationBean.subjects) data.get(i)).getSubjectId() == ((SubjectExaminationBean.subjects) data.get(position)).getSubjectId()) {
                        //添加进 其他 科目
                        mSubjectsList.add(subjects);
                        data.remove(i);
                    }
                }
                // Visibility is recomputed first since the chosen list may have just become empty;
                // then both grids are redrawn, mTwoAdapter from mSubjectsList.
                setShowView();
                mSubjectEditAdapter.notifyDataSetChanged();
                mTwoAdapter.setNewData(mSubjectsList);
                mTwoAdapter.notifyDataSetChanged();
            }
        });
        //初始化显示默认 显示添加 的view
        setShowView();

        // The chosen grid is filled from mSubjectsOneList, the list the click handlers change.
        mSubjectEditAdapter.setNewData(mSubjectsOneList);
        mSubjectEditAdapter.upNewData(mSubjectsOneList);

        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        };

        mTwoAdapter = new SubjectEditTwoAdapter(R.layout.adapter_layout_state_subject);
        mTwoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击其他科目 删除 当前item
                List data = adapter.getData();
                // Mirror of the handler above: a matched subject is appended to mSubjectsOneList,
                // so it lands at the end of the chosen grid.
                for (int i = 0; i < data.size(); i++) {
                    SubjectExaminationBean.subjects subjects = (SubjectExaminationBean.subjects) data.get(i);
                    if (((SubjectExaminationBean.subjects) data.get(i)).getSubjectId() == ((SubjectExaminationBean.subjects) data.get(position)).getSubjectId()) {
                        //添加进 已选 科目
                        mSubjectsOneList.add(subjects);
                        data.remove(i);

                    }
                }
                setShowView();
                mSubjectEditAdapter.notifyDataSetChanged();
                // The chosen grid is reset from mSubjectsOneList because the subject was added to
                // that list, not to the adapter.
                mSubjectEditAdapter.setNewData(mSubjectsOneList);
                mSubjectEditAdapter.upNewData(mSubjectsOneList);
                mTwoAdapter.notifyDataSetChanged();
            }
        });
        mAllRcy.setAdapter(mTwoAdapter);
        mAllRcy.setLayoutManager(gridLayoutManager1);


    }

    @Override
    protected void initData() {


        //原始数据 循环 ，

        if (mSubjectsList != null) {
            LogUtil.i("mSubjectsList:" + mSubjectsList.size());
            newList = new ArrayList<>();
            for (int i = 0; i < mSubjectsList.size(); i++) {
                SubjectExaminationBean.subjects subjects = mSubjectsList.get(i);
                //全部ID
                int subjectId = subjects.getSubjectId();
                LogUtil.i("第一层来几次");
                //取出选中的数据 比对
                for (int j = 0; j < mSubjectsOneList.size(); j++) {
                    if (mSubjectsOneList.get(j).getSubjectId() == subjectId) {
                        //选中改变状态，第二次就不添加
                        subjects.setSelect(true);
                    }
                }
            }

            // Keeps only unmarked subjects, so the example leaves 1 and 3.
            for (int i = 0; i < mSubjectsList.size(); i++) {
                SubjectExaminationBean.subjects subjects = mSubjectsList.get(i);
                //状态为false
                if (!subjects.isSelect()) {
                    newList.add(subjects);//改变的课程添加进用于新集合
                }
            }

            //原集合先清空 ，再添加筛选后的集合
            mSubjectsList.clear();
            mSubjectsList.addAll(newList);
            //添加显示
            mTwoAdapter.setNewData(mSubjectsList);
        }


    }

    @Override
    protected PreferencePresent initPresenter() {
        return new PreferencePresent(this, this);
    }

    public void setShowView() {
        // An empty chosen list shows the add hint and hides the grid container; a non-empty one
        // does the reverse.
        if (mSubjectsOneList.size() > 0) {
            mLlAddView.setVisibility(View.GONE);
            mLlAddviewRcy.setVisibility(View.VISIBLE);
        } else {
            mLlAddView.setVisibility(View.VISIBLE);
            mLlAddviewRcy.setVisibility(View.GONE);
        }

        LogUtil.i("mSubjectsOneList:" + mSubjectsOneList.size());
    }

    @OnClick(R.id.ll_complete)
    public void onclickItem(View view) {
        switch (view.getId()) {
            case R.id.ll_complete:
                // An empty choice is rejected with a toast and nothing is sent.
                if (mSubjectsOneList.size() <= 0) {
                    ToastUtils.show("至少选择一科");
                    return;
                }
                StringBuffer bufferClass = new StringBuffer();
                // 拼接的id
                for (int i = 0; i < mSubjectsOneList.size(); i++) {
                    int subjectId = mSubjectsOneList.get(i).getSubjectId();
                    bufferClass.append(subjectId);
                    bufferClass.append(",");
                }
                if (bufferClass.length() > 0) {
                    //去掉最后一位","符号
                    bufferClass.deleteCharAt(bufferClass.length() - 1);
                    otherClassId = bufferClass.toString();
                } else {
                    ToastUtils.show("专业科目未选择");
                    return;
                }

                // The request pairs the selected exam id with the joined subject ids.
                int selectExaminationId = SpUtils.getSelectExaminationId();
                HttpRequestMap map = new HttpRequestMap();
                map.put("item_id", selectExaminationId);
                map.put("item_subject_id", otherClassId);
                getPresenter().saveExamCustom(map);
                break;
        }

    }


    @Override
    public void getCustomOptions(CustomOptionsBean result) {

    }

    @Override
    public void getCustomOptions(ArrayList<SubjectExaminationBean> result) {

    }

    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    public void getSucceed() {
        // Only a successful save posts CategoryEvent and closes the screen. getError is empty, so
        // a failed save leaves the screen open.
        //把选择的课程集合缓存至本地
        String studyListStatus = GsonUtil.toJson(mSubjectsOneList);

        int userId = SpUtils.getUserId(getContext());

        // The cache key is per user, for example "saveSelect42". It is written only after the
        // server has stored the selection.
        ACache.get(getContext()).put("saveSelect" + userId, studyListStatus);
        EventBus.getDefault().post(new CategoryEvent());
        finish();
    }

    @Override
    public void getExamCustomBean(ExamCustomBean result) {

    }

}
