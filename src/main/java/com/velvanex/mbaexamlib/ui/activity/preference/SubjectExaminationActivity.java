/*
 * Lets the user pick one of three exam categories, and for the third category a set of subjects,
 * then saves that choice to the server and moves on. initView preselects a category from values
 * held in SaveBean and asks the presenter for the category list. The reply,
 * getCustomOptions(ArrayList), names the three tiles and fills the subject grid. Clicking next
 * builds a request from SaveBean fields plus the chosen item and subject ids and calls
 * saveExamCustom. getSucceed then writes the choice to ACache and SpUtils, posts a
 * PreferenceFinishEvent and opens the next screen. selectType is the state every step reads, and
 * selectType minus one indexes the category list.
 */
package com.velvanex.mbaexamlib.ui.activity.preference;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.ExaminationAdapter;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.event.PreferenceFinishEvent;
import com.velvanex.mbaexamlib.mvp.interfaces.PreferenceView;
import com.velvanex.mbaexamlib.mvp.modle.preference.CustomOptionsBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.ExamCustomBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.SaveBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.SubjectExaminationBean;
import com.velvanex.mbaexamlib.mvp.presenter.PreferencePresent;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.velvanex.mbaexamlib.ui.activity.app.MainActivity;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.rensarix.gear.utils.ACache;
import com.rensarix.gear.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件描述：p 选择考试项目
 *
 */
public class SubjectExaminationActivity extends BaseActivity<PreferencePresent> implements OnItemClickListener, PreferenceView {

    @BindView(R.id.mRcy)
    RecyclerView mRcy;

    @BindView(R.id.ll_manage)
    LinearLayout mLlManage;
    @BindView(R.id.ll_economics)
    LinearLayout mLlEconomics;
    @BindView(R.id.ll_other_major)
    LinearLayout mLlOtherMajor;
    @BindView(R.id.rl_view)
    RelativeLayout mRlView;
    @BindView(R.id.tv_manage)
    TextView mTvManage;
    @BindView(R.id.tv_economics)
    TextView mTvEconomics;
    @BindView(R.id.tv_other_major)
    TextView mTvOtherMajor;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    private ExaminationAdapter mReferenceAdapter;
    /**
     * 0 until a tile is chosen; 1, 2 and 3 stand for the category at index 0, 1 and 2 of data.
     */
    private int selectType;
    /**
     * Category list from the presenter, null until getCustomOptions(ArrayList) delivers a non-null
     * reply.
     */
    private ArrayList<SubjectExaminationBean> data;
    /**
     * Sent as item_id; it stays -1 unless data holds more than two entries when next is clicked.
     */
    private int itemId = -1;
    /**
     * Subjects of the category at index 2, handed to the grid adapter and scanned for isSelect
     * when next is clicked.
     */
    private List<SubjectExaminationBean.subjects> mSubjects;
    private int mCateId;
    private int mSubjectId;
    /**
     * Comma-joined ids of the selected subjects, rebuilt only when the third tile is chosen.
     */
    private String otherClassId = "";
    /**
     * Selected subjects gathered on each next click and cached per user in getSucceed.
     */
    private List<SubjectExaminationBean.subjects> mSubjectsOneList;

    /**
     * Plain intent with no extras; the screen reads its starting state from SaveBean instead.
     */
    public static Intent newInstate(Activity activity) {
        return new Intent(activity, SubjectExaminationActivity.class);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_subject_examination;
    }

    @Override
    protected PreferencePresent initPresenter() {
        return new PreferencePresent(this, this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setViewHeight(mLlTop);
        mReferenceAdapter = new ExaminationAdapter(R.layout.adapter_layout_state_subject);
        // Three columns, with vertical scrolling turned off so the grid itself never scrolls.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRcy.setLayoutManager(layoutManager);
        mRcy.setAdapter(mReferenceAdapter);
        //加上一个底部
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_15dp, null);
        mReferenceAdapter.addFooterView(view);
        mReferenceAdapter.setOnItemClickListener(this);

        // When no major code is saved, the map stays empty and getExamItem is sent without cate_id
        // or subject_id.
        HttpRequestMap map = new HttpRequestMap();
        String majorCode = SaveBean.getmMajorCode();
        if (!majorCode.isEmpty()) {
            mCateId = SaveBean.getmCategoryId();
            mSubjectId = SaveBean.getmSubjectId();
            int classId = SaveBean.getmClassId();
            map.put("cate_id", mCateId);
            map.put("subject_id", mSubjectId);
            // The saved category and subject ids are also kept in SpUtils under cateId and
            // subjectId.
            SpUtils.setParam(getContext(), "cateId", mCateId);
            SpUtils.setParam(getContext(), "subjectId", mSubjectId);
            LogUtil.i("classId:" + classId);
            // Preselection: category 23 picks tile 1, class 2 with category 14 picks tile 2, and
            // any other saved pair picks tile 3; for example classId 2 and cateId 14 give
            // selectType 2.
            if ((classId == 2 && mCateId == 14) || mCateId == 23) {
                if (mCateId == 23) {
                    selectType = 1;
                    selectView(selectType);
                } else {
                    selectType = 2;
                    selectView(selectType);
                }
            } else {
                selectType = 3;
                selectView(selectType);
            }
        }
        // Sent on every start; the reply arrives in getCustomOptions(ArrayList).
        getPresenter().getExamItem(map);

    }

    /**
     * Handles the three tiles, next and finish.
     */
    @OnClick({R.id.ll_manage, R.id.ll_economics, R.id.ll_other_major, R.id.ll_next, R.id.ll_finish})
    public void onClickItem(View view) {
        switch (view.getId()) {
            case R.id.ll_next:
                //点击下一步
                if (selectType == 0) {
                    ToastUtils.show(getResources().getString(R.string.please_choose));
                    return;
                }
                // itemId is taken from the chosen tile only when all three categories are loaded.
                if (data != null && data.size() > 2) {
                    itemId = data.get(selectType - 1).getId();
                }
                // mSubjects is set only when the third category loaded, so next is blocked for
                // every tile until then.
                if (mSubjects == null) {
                    ToastUtils.show(getResources().getString((R.string.data_is_empty)));
                    return;
                }
                mSubjectsOneList = new ArrayList<>();
                // For tile 3, selected subjects are collected; with ids 5, 8 and 9 where 5 and 9
                // are selected, the buffer becomes "5,9," and the trailing comma is dropped to
                // give "5,9".
                if (selectType == 3) {
                    //专业课科目
                    StringBuffer buffer = new StringBuffer();
                    for (int x = 0; x < mSubjects.size(); x++) {
                        SubjectExaminationBean.subjects subjects2 = mSubjects.get(x);
                        if (mSubjects.get(x).isSelect()) {
                            buffer.append(mSubjects.get(x).getSubjectId());
                            buffer.append(",");
                            mSubjectsOneList.add(subjects2);
                        }
                    }
                    // No selected subject means the request is not sent.
                    if (buffer.length() > 0) {
                        otherClassId = buffer.deleteCharAt(buffer.length() - 1).toString();
                    } else {
                        ToastUtils.show("专业科目未选择");
                        return;
                    }
                }
                if (data != null) {
                    if (data.size() > 0) {
                        //保存接口
                        //自定义选项
                        int yearId = SaveBean.getYearId();
                        int mCurrent = SaveBean.getmCurrent();
                        int mClassId = SaveBean.getmClassId();
                        int mCategoryId = SaveBean.getmCategoryId();
                        int mSubjectId2 = SaveBean.getmSubjectId();
                        String majorCode = SaveBean.getmMajorCode();
                        int mCrossExam = SaveBean.getmCrossExam();
                        HttpRequestMap<String, Object> map = new HttpRequestMap<>();
                        if (yearId != -1) {
                            map.put("year", yearId);
                        }
                        if (mCurrent != -1) {
                            map.put("current", mCurrent);
                        }
                        if (!majorCode.isEmpty()) {
                            map.put("class_id", mClassId);
                            map.put("category_id", mCategoryId);
                            map.put("subject_id", mSubjectId2);
                            map.put("major_code", majorCode);
                        }
                        if (mCrossExam != -1) {
                            map.put("cross_exam", mCrossExam);
                        }
                        // item_id is always sent, even while still -1.
                        map.put("item_id", itemId);
                        //专业课
                        if (selectType == 3) {
                            map.put("item_subject_id", otherClassId);
                        } else {
                            map.put("item_subject_id", 0);
                        }
                        // Logs each request entry with a running count starting at 1.
                        int i2 = 0;
                        for (Map.Entry entry : map.entrySet()) {
                            i2++;
                            LogUtil.i("打印参数:" + i2 + "key = " + entry.getKey() + ", value = " + entry.getValue());
                        }


                        // A successful save comes back through getSucceed; getError here does
                        // nothing.
                        getPresenter().saveExamCustom(map);
                    } else {
                        ToastUtils.show(getResources().getString(R.string.data_is_empty));
                        return;
                    }
                } else {
                    ToastUtils.show(getResources().getString(R.string.data_is_empty));
                }
                break;
            case R.id.ll_finish:
                finish();
                break;
            case R.id.ll_manage:
                selectType = 1;
                selectView(selectType);
                break;

            case R.id.ll_economics:
                selectType = 2;
                selectView(selectType);
                break;

            case R.id.ll_other_major:
                // The grid is redrawn with the current selection flags before it is made visible.
                selectType = 3;
                mReferenceAdapter.notifyDataSetChanged();
                selectView(selectType);
                break;

        }
    }

    /**
     * Highlights the tile for i by swapping backgrounds and text colours; the subject grid shows
     * only in the third branch, which any value other than 1 or 2 takes.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void selectView(int i) {
        if (i == 1) {
            mRcy.setVisibility(View.GONE);
            mRlView.setBackground(getResources().getDrawable(R.drawable.shape_white_1dp));
            mLlManage.setBackground(getResources().getDrawable(R.drawable.shape_color_3d6be9_18dp_f2f5fe));
            mLlEconomics.setBackground(getResources().getDrawable(R.drawable.shape_f2f2f2_18dp));
            mLlOtherMajor.setBackground(getResources().getDrawable(R.drawable.shape_f2f2f2_18dp));

            mTvManage.setTextColor(getResources().getColor(R.color.color_3D6BE9));
            mTvEconomics.setTextColor(getResources().getColor(R.color.Color_666666));
            mTvOtherMajor.setTextColor(getResources().getColor(R.color.Color_666666));
        } else if (i == 2) {
            mRcy.setVisibility(View.GONE);
            mRlView.setBackground(getResources().getDrawable(R.drawable.shape_white_1dp));
            mLlManage.setBackground(getResources().getDrawable(R.drawable.shape_f2f2f2_18dp));
            mLlEconomics.setBackground(getResources().getDrawable(R.drawable.shape_color_3d6be9_18dp_f2f5fe));
            mLlOtherMajor.setBackground(getResources().getDrawable(R.drawable.shape_f2f2f2_18dp));

            mTvManage.setTextColor(getResources().getColor(R.color.Color_666666));
            mTvEconomics.setTextColor(getResources().getColor(R.color.color_3D6BE9));
            mTvOtherMajor.setTextColor(getResources().getColor(R.color.Color_666666));
        } else {
            mRcy.setVisibility(View.VISIBLE);
            mRlView.setBackground(getResources().getDrawable(R.drawable.shape_color_f2f5fe_18dp_two));
            mLlManage.setBackground(getResources().getDrawable(R.drawable.shape_f2f2f2_18dp));
            mLlEconomics.setBackground(getResources().getDrawable(R.drawable.shape_f2f2f2_18dp));
            mLlOtherMajor.setBackground(getResources().getDrawable(R.drawable.shape_color_3d6be9_18dp_f2f5fe));


            mTvManage.setTextColor(getResources().getColor(R.color.Color_666666));
            mTvEconomics.setTextColor(getResources().getColor(R.color.Color_666666));
            mTvOtherMajor.setTextColor(getResources().getColor(R.color.color_3D6BE9));
        }
    }

    /**
     * Toggles every entry whose subject id matches the tapped one, so repeated entries of one
     * subject stay in step; two unselected entries with id 7 both become selected when either is
     * tapped.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<SubjectExaminationBean.subjects> data = adapter.getData();
        //遍历切换同一科目的选中状态
        for (int x = 0; x < data.size(); x++) {
            if (data.get(x).getSubjectId() == data.get(position).getSubjectId()) {
                data.get(x).setSelect(!data.get(x).isSelect());
            }
        }
        mReferenceAdapter.notifyDataSetChanged();
    }


    @Override
    public void getCustomOptions(CustomOptionsBean bean) {
    }

    /**
     * A null reply is ignored and the earlier data kept; a non-null list is cached as JSON under
     * "getExamItem" plus the user id, and entries past index 2 are not shown.
     */
    @Override
    public void getCustomOptions(ArrayList<SubjectExaminationBean> data) {
        if (data == null) {
            return;
        }
        this.data = data;
        //保存到本地
        int userId = SpUtils.getUserId(getContext());
        ACache.get(getContext()).put("getExamItem" + userId, GsonUtil.toJson(data));
        //获取管理类数据 0标题管理类
        if (data.size() > 0) {
            String name = data.get(0).getName();
            mTvManage.setText(name);
        }
        //获取经济类数据 1标题经济类
        if (data.size() > 1) {
            String name = data.get(1).getName();
            mTvEconomics.setText(name);
        }
        //获取专业类数据 2标题其他类
        if (data.size() > 2) {
            String name = data.get(2).getName();
            mTvOtherMajor.setText(name);
            mSubjects = data.get(2).getSubjects();
            // Subjects marked needExam 1 start selected before the list reaches the adapter.
            for (int x = 0; x < mSubjects.size(); x++) {
                SubjectExaminationBean.subjects subjects1 = mSubjects.get(x);
                //如果是1标签默认选择状态
                if (subjects1.getNeedExam() == 1) {
                    subjects1.setSelect(true);
                }
            }
            mReferenceAdapter.setNewData(mSubjects);
        }

    }

    @Override
    public void getExamCustomBean(ExamCustomBean bean) {

    }

    @Override
    public void getSucceed() {
        // The choice is kept locally only once the server has saved it.
        // Cached per user under "saveSelect" + userId.
        String json = GsonUtil.toJson(mSubjectsOneList);
        int userId = SpUtils.getUserId(getContext());
        ACache.get(getContext()).put("saveSelect" + userId, json);

        // Stores the list index and the tile number; tile 3 stores 2 and 3.
        SpUtils.setParam(getContext(), "selectExaminationItem", selectType - 1);
        SpUtils.setParam(getContext(), "selectExaminationSelect", selectType);

        // With data null only the preceding writes happen and the screen stays open.
        if (data != null) {
            String name = data.get(selectType - 1).getName();
            int id = data.get(selectType - 1).getId();
            SpUtils.setParam(getContext(), "selectExaminationId", id);
            SpUtils.setParam(getContext(), "selectExaminationName", name);

            // Tile 1 opens BasicsTestActivity with the tile number, while tiles 2 and 3 open
            // MainActivity in a new task.
            if (selectType == 1) {
                if (data.size() > 0) {
                    //跳转基础试题页面
                    startActivity(BasicsTestActivity.newInstate(this, selectType));
                }
            } else {
                //主页面
                Intent intent = MainActivity.newInstance(this);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            // The completion flag and event are set before this screen closes.
            SpUtils.setParam(getContext(), "subjectExamination", true);
            EventBus.getDefault().post(new PreferenceFinishEvent());
            finish();
        }
    }

    @Override
    public void getError(Throwable error) {

    }
}
