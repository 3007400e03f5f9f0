/*
 * Shows a screen where the user picks one of three exam categories from a server-supplied list
 * and, for the third, checks one or more subjects in a grid. initData asks the presenter for the
 * list, and the presenter answers in getCustomOptions(ArrayList). That callback caches the list
 * per user, labels the three tabs, re-checks subjects saved earlier and highlights the stored tab.
 * Tab clicks only change selectType and the highlight. The next button sends the save request, and
 * getSucceed reads the mItemId, selectType and mSubjectsOneList that the button set before it
 * wrote preferences, posted CategoryEvent and closed the screen.
 */
package com.velvanex.mbaexamlib.ui.activity.section;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.SubjectExaminationAdapter;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.event.CategoryEvent;
import com.velvanex.mbaexamlib.mvp.event.OutLoginEvent;
import com.velvanex.mbaexamlib.mvp.interfaces.PreferenceView;
import com.velvanex.mbaexamlib.mvp.modle.preference.CustomOptionsBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.ExamCustomBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.SubjectExaminationBean;
import com.velvanex.mbaexamlib.mvp.presenter.PreferencePresent;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.velvanex.mbaexamlib.utils.CacheUtils;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.rensarix.gear.utils.ACache;
import com.rensarix.gear.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 编辑类别
 */
public class CategoryActivity extends BaseActivity<PreferencePresent> implements OnItemClickListener,
        PreferenceView {

    /**
     * These view fields are filled by CategoryActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.title_bar)               TitleBar titleBar;
    @BindView(R.id.mRcy)                    RecyclerView mRcy;
    @BindView(R.id.ll_manage)               LinearLayout mLlManage;
    @BindView(R.id.ll_economics)            LinearLayout mLlEconomics;
    @BindView(R.id.ll_other_major)          LinearLayout mLlOtherMajor;
    @BindView(R.id.rl_view)                 RelativeLayout mRlView;
    @BindView(R.id.tv_manage)               TextView mTvManage;
    @BindView(R.id.tv_economics)            TextView mTvEconomics;
    @BindView(R.id.tv_other_major)          TextView mTvOtherMajor;

    /**
     * Category list from the server: the tab with selectType n reads entry n - 1.
     */
    private ArrayList<SubjectExaminationBean>   data;
    /**
     * Subjects of the third category, whose isSelect flags the next button reads.
     */
    private List<SubjectExaminationBean.subjects>       mSubjects;
    /**
     * Subjects checked when the next button was pressed, kept so getSucceed can cache them after
     * the save succeeds.
     */
    private List<SubjectExaminationBean.subjects>       mSubjectsOneList;
    private SubjectExaminationAdapter   mReferenceAdapter;

    /**
     * Plain explicit intent with no extras.
     */
    public static Intent newInstate(Context context) {
        return new Intent(context, CategoryActivity.class);
    }

    @Override
    protected void initView() {
        titleBar.setTitle("编辑类别");
        titleBar.setLeftIcon(getResources().getDrawable(R.drawable.ic_close));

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

            }
        });

        // Starts from the tab value that getSucceed stored last time, so the next button has a
        // category even if no tab is tapped.
        selectType = SpUtils.getSelectExaminationSelect();
    }

    @Override
    protected void initData() {
        mReferenceAdapter = new SubjectExaminationAdapter(R.layout.adapter_layout_state_subject);
        // Three columns; canScrollVertically returning false stops the grid from scrolling on its
        // own.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false) {
            /**
             * Disable vertical scroll
             * @return false
             */
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRcy.setLayoutManager(layoutManager);
        mRcy.setAdapter(mReferenceAdapter);
        // The footer is inflated without a parent and shown after the last grid item.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_15dp, null);
        mReferenceAdapter.addFooterView(view);
        mReferenceAdapter.setOnItemClickListener(this);

        int cateId = SpUtils.getCateId();
        int subJectId = SpUtils.getSubJectId();

        HttpRequestMap map = new HttpRequestMap();

        // The stored ids are sent only when both are set (not -1); otherwise the request carries
        // no filters.
        if (cateId != -1 && subJectId != -1) {
            map.put("cate_id", cateId);
            map.put("subject_id", subJectId);
        }

        // The result comes back through getCustomOptions(ArrayList).
        getPresenter().getExamItem(map);
    }

    @Override
    protected PreferencePresent initPresenter() {
        return new PreferencePresent(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category;
    }

    /**
     * Comma-joined ids of the checked subjects, built only for the third tab.
     */
    private String otherClassId = "";//专业课ID
    /**
     * Id of the chosen category entry, saved by getSucceed.
     */
    private int mItemId;
    /**
     * One-based tab index: 1, 2 and 3 map to data entries 0, 1 and 2.
     */
    private int selectType;

    @OnClick({R.id.ll_manage,
            R.id.ll_economics,
            R.id.ll_other_major,
            R.id.ll_next})
    public void onClickItem(View v) {
        // The three tab cases only repaint; nothing is saved until ll_next.
        switch (v.getId()) {
            case R.id.ll_manage:
                selectType = 1;
                selectView(selectType);
                break;
            case R.id.ll_economics:
                selectType = 2;
                selectView(selectType);
                break;
            case R.id.ll_other_major:
                selectType = 3;
                selectView(selectType);
                break;
            case R.id.ll_next:
                if (data != null) {
                    // Needs at least three entries, because any of the three tabs may index into
                    // data.
                    if (data.size() > 2) {
                        // For example, selectType 2 takes the id of data.get(1).
                        mItemId = data.get(selectType - 1).getId();

                        if (selectType == 3) {
                            mSubjectsOneList = new ArrayList<>();
                            mSubjectsOneList.clear();

                            if (mSubjects == null) {
                                ToastUtils.show(getResources().getString(R.string.data_is_empty));
                                return;
                            }

                            // Collects the checked subjects in list order.
                            for (int i = 0; i < mSubjects.size(); i++) {
                                SubjectExaminationBean.subjects subject = mSubjects.get(i);
                                if (mSubjects.get(i).isSelect()) {
                                    mSubjectsOneList.add(subject);
                                }
                            }

                            // With no subject checked, a toast is shown and no request is sent.
                            if (mSubjectsOneList.size() <= 0) {
                                ToastUtils.show("至少选一项");
                                return;
                            }

                            // Each id is followed by a comma and the last comma is then removed:
                            // ids 4 and 9 give "4,9," and then "4,9".
                            StringBuffer buffer = new StringBuffer();
                            for (int i = 0; i < mSubjectsOneList.size(); i++) {
                                buffer.append(mSubjectsOneList.get(i).getSubjectId());
                                buffer.append(",");
                            }
                            if (buffer.length() <= 0) {
                                ToastUtils.show("专业科目未选择");
                                return;
                            }
                            otherClassId = buffer.deleteCharAt(buffer.length() - 1).toString();
                        }

                        // item_subject_id carries the joined subject ids for the third tab and 0
                        // for the other two.
                        HttpRequestMap map = new HttpRequestMap();
                        map.put("item_id", mItemId);
                        if (selectType == 3) {
                            map.put("item_subject_id", otherClassId);
                        } else {
                            map.put("item_subject_id", 0);
                        }
                        // The prefs and event are written and the screen closes in getSucceed,
                        // once the server has saved the choice.
                        getPresenter().saveExamCustom(map);
                    } else {
                        ToastUtils.show(getResources().getString(R.string.data_is_empty));
                    }
                } else {
                    ToastUtils.show(getResources().getString(R.string.data_is_empty));
                }

                break;
            default:
                break;
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void selectView(int type) {
        if (type == 1) {//管理
            mRcy.setVisibility(View.GONE);
            mRlView.setBackground(getResources().getDrawable(R.drawable.shape_white_1dp));
            mLlManage.setBackground(getResources().getDrawable(R.drawable.shape_3d6be9_23dp_1dp));
            mLlEconomics.setBackground(getResources().getDrawable(R.drawable.shape_f2f2f2_18dp));
            mLlOtherMajor.setBackground(getResources().getDrawable(R.drawable.shape_f2f2f2_18dp));

            mTvManage.setTextColor(getResources().getColor(R.color.color_3D6BE9));
            mTvEconomics.setTextColor(getResources().getColor(R.color.Color_666666));
            mTvOtherMajor.setTextColor(getResources().getColor(R.color.Color_666666));
        } else if (type == 2) {//经济
            mRcy.setVisibility(View.GONE);
            mRlView.setBackground(getResources().getDrawable(R.drawable.shape_white_1dp));
            mLlManage.setBackground(getResources().getDrawable(R.drawable.shape_f2f2f2_18dp));
            mLlEconomics.setBackground(getResources().getDrawable(R.drawable.shape_3d6be9_23dp_1dp));
            mLlOtherMajor.setBackground(getResources().getDrawable(R.drawable.shape_f2f2f2_18dp));

            mTvManage.setTextColor(getResources().getColor(R.color.Color_666666));
            mTvEconomics.setTextColor(getResources().getColor(R.color.color_3D6BE9));
            mTvOtherMajor.setTextColor(getResources().getColor(R.color.Color_666666));
        } else {//专业课
            mRcy.setVisibility(View.VISIBLE);
            mRlView.setBackground(getResources().getDrawable(R.drawable.shape_color_f2f5fe_18dp_two));
            mLlManage.setBackground(getResources().getDrawable(R.drawable.shape_f2f2f2_18dp));
            mLlEconomics.setBackground(getResources().getDrawable(R.drawable.shape_f2f2f2_18dp));
            mLlOtherMajor.setBackground(getResources().getDrawable(R.drawable.shape_3d6be9_23dp_1dp));

            mTvManage.setTextColor(getResources().getColor(R.color.Color_666666));
            mTvEconomics.setTextColor(getResources().getColor(R.color.Color_666666));
            mTvOtherMajor.setTextColor(getResources().getColor(R.color.color_3D6BE9));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The local list shadows the data field; every item with the same subject id as the tapped
        // one has its check flipped, and then the whole grid is redrawn.
        List<SubjectExaminationBean.subjects> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getSubjectId() == data.get(position).getSubjectId()) {
                data.get(i).setSelect(!data.get(i).isSelect());
            }
        }

        mReferenceAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void OutLoginEvent(OutLoginEvent result) {
        LogUtil.i("通知我的界面");
        finish();
    }

    @Override
    public void getCustomOptions(CustomOptionsBean options) {

    }

    @Override
    public void getExamCustomBean(ExamCustomBean bean) {

    }

    /**
     * A failed request leaves the screen unchanged, with no message.
     */
    @Override
    public void getError(Throwable error) {

    }

    @Override
    public void getCustomOptions(ArrayList<SubjectExaminationBean> bean) {
        this.data = bean;

        if (data != null) {
            int userId = SpUtils.getUserId(getContext());
            // The list is cached as JSON under "getExamItem" plus the user id.
            ACache.get(getContext()).put("getExamItem" + userId, GsonUtil.toJson(data));
        }

        // Each tab label is set only if its index exists, so a list shorter than three leaves the
        // later labels unchanged.
        if (bean.size() > 0) {
            String name = bean.get(0).getName();
            mTvManage.setText(name);
        }

        if (bean.size() > 1) {
            String name = bean.get(1).getName();
            mTvEconomics.setText(name);
        }

        if (bean.size() > 2) {
            String name = bean.get(2).getName();
            mTvOtherMajor.setText(name);
            // The third entry's subjects fill the grid.
            mSubjects = bean.get(2).getSubjects();

            // Restores earlier checks: each subject whose id appears in the saved list is marked
            // selected. For example, saved ids [3, 7] and subjects [3, 5, 7] mark 3 and 7.
            if (CacheUtils.getSaveList(getContext()) != null) {
                List<SubjectExaminationBean.subjects> saveList = CacheUtils.getSaveList(getContext());
                for (int i = 0; i < mSubjects.size(); i++) {
                    int subjectId = mSubjects.get(i).getSubjectId();
                    for (int j = 0; j < saveList.size(); j++) {
                        if (saveList.get(j).getSubjectId() == subjectId) {
                            mSubjects.get(i).setSelect(true);
                        }
                    }
                }
            }
            mReferenceAdapter.setNewData(mSubjects);
        }

        // Highlights the stored tab once the labels and grid are filled.
        selectView(SpUtils.getSelectExaminationSelect());
    }

    @Override
    public void getSucceed() {
        // Uses the same selectType - 1 index that gave mItemId, so the saved name and id describe
        // one entry.
        String name = data.get(selectType - 1).getName();
        SpUtils.setParam(getContext(), "selectExaminationId", mItemId);
        SpUtils.setParam(getContext(), "selectExaminationName", name);
        if (selectType == 3) {
            String json = GsonUtil.toJson(mSubjectsOneList);
            int userId = SpUtils.getUserId(getContext());
            // Checked subjects are cached under "saveSelect" plus the user id only for the third
            // tab; choosing another tab leaves the earlier cached list in place.
            ACache.get(getContext()).put("saveSelect" + userId, json);
        }
        // Stores both the zero-based entry index and the one-based tab value.
        SpUtils.setParam(getContext(), "selectExaminationItem", selectType - 1);
        SpUtils.setParam(getContext(), "selectExaminationSelect", selectType);

        // The event is posted before finish, so subscribers learn of the new category as this
        // screen closes.
        EventBus.getDefault().post(new CategoryEvent());
        finish();
    }
}
