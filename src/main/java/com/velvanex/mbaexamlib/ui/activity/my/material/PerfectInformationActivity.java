/*
 * Lets the user fill in an exam profile and saves it through PreferencePresent. The profile holds
 * a current status, a highest education level, a graduation period and a target exam year.
 * initView builds two three-column option grids and asks the presenter for the saved profile.
 * getExamCustomBean (or getError) then requests the option lists, and getCustomOptions marks the
 * saved choices and fills the grids. The two year values are chosen in a picker dialog from
 * showDialogView, whose scroll listener and OK button write the same id fields the save button
 * checks against -1 before sending; getSucceed then closes the screen and posts a PerfectEvent.
 */
package com.velvanex.mbaexamlib.ui.activity.my.material;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.EducationAdapter;
import com.velvanex.mbaexamlib.adapter.ReferenceAdapter;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.event.PerfectEvent;
import com.velvanex.mbaexamlib.mvp.interfaces.PreferenceView;
import com.velvanex.mbaexamlib.mvp.modle.preference.CustomOptionsBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.ExamCustomBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.Pickers;
import com.velvanex.mbaexamlib.mvp.modle.preference.SubjectExaminationBean;
import com.velvanex.mbaexamlib.mvp.presenter.PreferencePresent;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.widget.PickerScrollView;
import com.velvanex.mbaexamlib.widget.dialog.CommentDialogNew;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view callback target and as the click listener for the picker dialog's
 * cancel and OK views.
 */
public class PerfectInformationActivity extends BaseActivity<PreferencePresent> implements PreferenceView, View.OnClickListener {

    @BindView(R.id.ll_top)
    LinearLayout llTop;

    /**
     * This list-based options callback is left empty; the screen fills its options from the
     * CustomOptionsBean overload instead.
     */
    @Override
    public void getCustomOptions(ArrayList<SubjectExaminationBean> subject) {
    }

    @Override
    public void getSucceed() {
        // Runs after saveExamCustom succeeds: the screen closes and a PerfectEvent goes out so
        // EventBus subscribers can react to the saved profile.
        finish();
        EventBus.getDefault().post(new PerfectEvent());
    }

    @Override
    public void getError(Throwable e) {
        // Without the saved profile the options are still loaded, so the form can be filled anew.
        if (!mOptionsRequested) {
            // Setting the flag first means a later error callback issues no second options
            // request.
            mOptionsRequested = true;
            getPresenter().getCustomOptions();
        }
    }

    /**
     * Builds an explicit Intent for this screen; the caller starts it.
     */
    public static Intent newInstate(Activity mContext) {
        return new Intent(mContext, PerfectInformationActivity.class);
    }

    @BindView(R.id.mStateRcy)
    RecyclerView mStateRcy;
    /**
     * Id of the chosen current-status option; -1 means nothing chosen, which blocks saving. Set
     * from the saved profile or a grid tap.
     */
    private int mCurrentId = -1;

    @BindView(R.id.mCrossRcy)
    RecyclerView mCrossRcy;
    /**
     * Same rule for the highest-education option.
     */
    private int mEducationId = -1;

    @BindView(R.id.tv_apply_for_major)
    TextView mTvApplyForMajor;
    //记录年
    private int mYearId = -1;

    //记录跨考年限/毕业年限
    private int mGradYearsId = -1;

    @BindView(R.id.tv_term)
    TextView mTvTerm;
    /**
     * Root view of the picker dialog, inflated anew on every showDialogView call.
     */
    private View mInflate;
    /**
     * Last item reported by the picker's scroll listener; reset to null for each dialog so OK can
     * tell whether the user scrolled.
     */
    private Pickers mPickers;
    /**
     * Row the picker starts on: 0, or the index of the saved value from bean. OK uses it when the
     * picker was not scrolled.
     */
    private int selectPosition;
    private ReferenceAdapter mReferenceAdapter;
    private EducationAdapter mEducationAdapter;
    /**
     * Saved profile from getExamCustomBean; when null, nothing is preselected.
     */
    private ExamCustomBean bean;
    /**
     * Set once options have been requested, so getError does not request them a second time.
     */
    private boolean mOptionsRequested;
    /**
     * Dialog shown by the latest showDialogView call; the cancel and OK views dismiss it.
     */
    private Dialog dialog;
    /**
     * Option lists from the last getCustomOptions call; while null, the picker dialog opens
     * without rows.
     */
    private CustomOptionsBean data;
    private int selectType = 1;//1选择年限 2选择年份

    @Override
    public void getCustomOptions(CustomOptionsBean data) {
        this.data = data;
        // With null data the grids keep their previous contents, and the picker dialogs stay empty
        // because data is null.
        if (data == null) return;

        mCurrentList = data.getCurrent();
        mEducationList = data.getEducation();

        //处理重新进入后 显示已经选择的条目
        if (bean != null) {

            // These are the raw saved values; a 0 here matches only an option whose id is 0,
            // whereas getExamCustomBean treats 0 as unset.
            int current = bean.getCurrent();
            int education = bean.getEducation();
            int gradYear = bean.getGradYear();
            int year = bean.getYear();

            if (mCurrentList != null) {
                for (int i = 0; i < mCurrentList.size(); i++) {
                    CustomOptionsBean.current curren = mCurrentList.get(i);
                    // Sets the show flag on the entry whose id equals the saved status; the
                    // flagged list is handed to mReferenceAdapter below.
                    if (current == curren.getId()) {
                        curren.setShow(true);
                    }
                }
            }

            if (mEducationList != null) {
                for (int i = 0; i < mEducationList.size(); i++) {
                    CustomOptionsBean.education education1 = mEducationList.get(i);
                    if (education1.getId() == education) {
                        education1.setShow(true);
                    }
                }
            }

            if (data.getGradYears() != null) {
                List<CustomOptionsBean.gradYears> gradYears = data.getGradYears();
                for (int i = 0; i < gradYears.size(); i++) {
                    CustomOptionsBean.gradYears gradYears1 = gradYears.get(i);
                    // The year values have no grid, so the matching option's name goes straight
                    // into its TextView; an empty name leaves the existing text.
                    if (gradYears1.getId() == gradYear) {
                        if (!gradYears1.getName().isEmpty()) {
                            mTvApplyForMajor.setText(gradYears1.getName());
                        }
                    }
                }
            }

            if (data.getYears() != null) {
                List<CustomOptionsBean.years> years = data.getYears();
                for (int i = 0; i < years.size(); i++) {
                    CustomOptionsBean.years years1 = years.get(i);
                    if (years1.getId() == year) {
                        if (!years1.getName().isEmpty()) {
                            mTvTerm.setText(years1.getName());
                        }
                    }
                }
            }
        }

        // The adapters are filled after the flags are set, so the saved choices are already in the
        // first data they receive.
        if (mCurrentList != null) {
            //目前状态
            mReferenceAdapter.setNewData(mCurrentList);
        }

        if (mEducationList != null) {
            //最高学历
            mEducationAdapter.setNewData(mEducationList);
        }
    }

    private List<CustomOptionsBean.current> mCurrentList;

    private List<CustomOptionsBean.education> mEducationList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfectinformation;
    }

    @Override
    public void getExamCustomBean(ExamCustomBean bean) {
        // bean is kept so getCustomOptions and showDialogView can match saved ids against the
        // option lists.
        this.bean = bean;
        if (bean != null) {
            int current = bean.getCurrent();
            int education = bean.getEducation();
            int gradYear = bean.getGradYear();
            int year = bean.getYear();

            // A 0 field counts as not saved and leaves the id at -1, so the save check still asks
            // for it. Example: a profile with current=3 and year=0 sets mCurrentId to 3 and leaves
            // mYearId at -1.
            if (current != 0) {
                mCurrentId = current;
            }

            if (education != 0) {
                mEducationId = education;
            }

            if (gradYear != 0) {
                mGradYearsId = gradYear;
            }

            if (year != 0) {
                mYearId = year;
            }
        }

        // Options are requested only after the profile is stored, so getCustomOptions can mark the
        // saved choices.
        mOptionsRequested = true;
        getPresenter().getCustomOptions();
    }

    @Override
    protected void initView() {
        setViewHeight(llTop);

        //目前状态
        mReferenceAdapter = new ReferenceAdapter(R.layout.adapter_layout_state);
        // Three columns with the grid's own vertical scrolling turned off, so the rows stay fixed
        // inside the page.
        GridLayoutManager gm = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mStateRcy.setLayoutManager(gm);
        mStateRcy.setAdapter(mReferenceAdapter);

        mReferenceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: each entry with the tapped id is flagged, all others are cleared,
                // and the whole list is redrawn. Example: tapping id 4 in ids [2,4,6] sets
                // mCurrentId to 4 and clears the flags on 2 and 6.
                List<CustomOptionsBean.current> data1 = adapter.getData();
                int chooseId = data1.get(position).getId();
                for (int i = 0; i < data1.size(); i++) {
                    if (data1.get(i).getId() == chooseId) {
                        data1.get(i).setShow(true);
                        mCurrentId = data1.get(i).getId();
                    } else {
                        data1.get(i).setShow(false);
                    }
                }
                mReferenceAdapter.notifyDataSetChanged();
            }
        });


        //最高学历
        mEducationAdapter = new EducationAdapter(R.layout.adapter_layout_state);
        GridLayoutManager gm1 = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mCrossRcy.setLayoutManager(gm1);
        mCrossRcy.setAdapter(mEducationAdapter);

        mEducationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-choice logic for the education grid, recording mEducationId.
                List<CustomOptionsBean.education> data1 = adapter.getData();
                int chooseId = data1.get(position).getId();
                for (int i = 0; i < data1.size(); i++) {
                    if (data1.get(i).getId() == chooseId) {
                        data1.get(i).setShow(true);
                        mEducationId = data1.get(i).getId();
                    } else {
                        data1.get(i).setShow(false);
                    }
                }
                mEducationAdapter.notifyDataSetChanged();
            }
        });

        // Starts the load chain: profile first, then options via getExamCustomBean or getError.
        getPresenter().getExamCustom();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected PreferencePresent initPresenter() {
        return new PreferencePresent(this, this);
    }

    /**
     * Handles the two year rows, the close button and the save button; the binding class routes
     * their clicks here.
     */
    @OnClick({R.id.ll_year_select, R.id.ll_kao_yan_year, R.id.ll_finish, R.id.ll_next})
    public void onclickItem(View view) {
        switch (view.getId()) {
            //毕业年限选择
            case R.id.ll_year_select:
                // selectType tells the picker listener and the OK button which field to write,
                // while the argument picks the list shown, so both are set together.
                selectType = 1;
                showDialogView(1);
                break;

            //考研年限选择
            case R.id.ll_kao_yan_year:
                selectType = 2;
                showDialogView(2);
                break;

            //关闭页面
            case R.id.ll_finish:
                finish();
                break;

            //保存本页个人信息
            case R.id.ll_next:
                // Checks run in screen order and stop at the first unset id, showing a toast for
                // it.
                if (mCurrentId == -1) {
                    ToastUtils.show("目前状态未选择");
                    return;
                }
                if (mEducationId == -1) {
                    ToastUtils.show("最高学历未选择");
                    return;
                }

                if (mGradYearsId == -1) {
                    ToastUtils.show("毕业年限未选择");
                    return;
                }

                if (mYearId == -1) {
                    ToastUtils.show("考研年限未选择");
                    return;
                }

                // All four ids are sent with save_type 1; success arrives in getSucceed.
                HttpRequestMap params = new HttpRequestMap();
                params.put("current", mCurrentId);
                params.put("education", mEducationId);
                params.put("grad_year", mGradYearsId);
                params.put("year", mYearId);
                params.put("save_type", 1);
                LogUtil.i("year:" + mYearId + "grad_year:" + mGradYearsId);
                getPresenter().saveExamCustom(params);
                break;
        }
    }

    /**
     * Builds a fresh picker dialog each time; id 1 lists graduation periods, and any other value
     * lists exam years from data.
     */
    public void showDialogView(int id) {
        // Reset so values from an earlier dialog don't carry into this one's OK handling.
        selectPosition = 0;
        mPickers = null;
        // Inflating against a throwaway FrameLayout with attach false gives the root its layout
        // params without adding it to any parent.
        mInflate = LayoutInflater.from(this).inflate(R.layout.dialog_age_limit, new FrameLayout(this), false);
        PickerScrollView ps = mInflate.findViewById(R.id.ps);

        LinearLayout cancel = mInflate.findViewById(R.id.ll_cancel);
        LinearLayout ok = mInflate.findViewById(R.id.ll_ok);

        //设置取消与确定的点击事件
        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);

        dialog = CommentDialogNew.getInstance().setUnDialog(this, mInflate);
        dialog.show();

        //设置滑动监听事件
        ps.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                mPickers = pickers;
                // Each scroll applies the pick at once, so the id and text change even if the
                // dialog is then cancelled.
                if (selectType == 1) {
                    mGradYearsId = mPickers.getShowId();
                    if (!mPickers.getShowConetnt().isEmpty()) {
                        mTvApplyForMajor.setText(mPickers.getShowConetnt());
                    }
                } else {
                    mYearId = mPickers.getShowId();
                    if (!mPickers.getShowConetnt().isEmpty()) {
                        mTvTerm.setText(mPickers.getShowConetnt());
                    }
                }
            }
        });

        if (data != null) {
            if (id == 1) {//本科毕业时间
                List<CustomOptionsBean.gradYears> years = data.getGradYears();
                List<Pickers> mValueList = new ArrayList<>();
                for (int i = 0; i < years.size(); i++) {
                    CustomOptionsBean.gradYears mYear = years.get(i);
                    Pickers yearBean = new Pickers(mYear.getId(), mYear.getName());
                    mValueList.add(yearBean);
                }

                // The start row comes from the saved profile in bean, not from a value picked
                // earlier on this screen. The last matching index wins, and no match leaves row 0.
                // Example: saved grad_year 5 with ids [3,5,7] starts on row 1.
                if (bean != null) {
                    int grad_year = bean.getGradYear();
                    for (int i = 0; i < years.size(); i++) {
                        if (grad_year == years.get(i).getId()) {
                            selectPosition = i;
                        }
                    }
                }

                ps.setData(mValueList);
                // setSelected follows setData, so the index refers to the new list.
                ps.setSelected(selectPosition);
                LogUtil.i("selectPosition:" + selectPosition);
            } else {//考研时间

                List<CustomOptionsBean.years> years = data.getYears();
                List<Pickers> mValueList = new ArrayList<>();
                for (int i = 0; i < years.size(); i++) {
                    CustomOptionsBean.years mYear = years.get(i);
                    Pickers yearBean = new Pickers(mYear.getId(), mYear.getName());
                    mValueList.add(yearBean);
                }

                // Same start-row lookup for the exam year.
                if (bean != null) {
                    int year = bean.getYear();
                    for (int i = 0; i < years.size(); i++) {
                        if (year == years.get(i).getId()) {
                            selectPosition = i;
                        }
                    }
                }

                ps.setData(mValueList);
                ps.setSelected(selectPosition);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //取消
            case R.id.ll_cancel:
                // Cancel only closes; picks already applied by the scroll listener stay.
                dialog.dismiss();
                break;

            //确定
            case R.id.ll_ok:
                //防止不滑动选择时没数据
                if (mPickers == null) {
                    // With no scroll event, OK applies the start row selectPosition, so the shown
                    // default becomes the choice. Example: with saved grad_year 5 and ids [3,5,7],
                    // OK sets mGradYearsId to 5 and shows that entry's name.
                    if (data != null) {
                        if (selectType == 1) {
                            //设置毕业年限显示
                            List<CustomOptionsBean.gradYears> gradYears = data.getGradYears();
                            if (gradYears != null) {
                                mGradYearsId = gradYears.get(selectPosition).getId();
                                if (!gradYears.get(selectPosition).getName().isEmpty()) {
                                    mTvApplyForMajor.setText(gradYears.get(selectPosition).getName());
                                }
                            }
                        } else {
                            //设置考研年份显示
                            List<CustomOptionsBean.years> years = data.getYears();
                            if (years != null) {
                                mYearId = years.get(selectPosition).getId();
                                if (!years.get(selectPosition).getName().isEmpty()) {
                                    mTvTerm.setText(years.get(selectPosition).getName());
                                }
                            }


                        }
                    }
                }
                dialog.dismiss();
                break;
        }
    }
}
