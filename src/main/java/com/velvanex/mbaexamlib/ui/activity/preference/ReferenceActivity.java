/*
 * Collects a user's study preferences in three parts: current status from one grid, either a
 * specific major (chosen in a three-level picker dialog) or "not yet decided", and a cross-exam
 * choice from a second grid. It then writes them into the static SaveBean holder and opens the
 * subject screen or the login screen. Each grid keeps a single selection by flipping the show flag
 * on its bean list and refreshing the adapter. The picker loads one level at a time: each pick
 * calls the presenter's getExamCategory, whose result arrives in getData and fills per-level
 * caches that the dialog's tabs redisplay. Skip clears both the held fields and SaveBean, and a
 * PreferenceFinishEvent closes the screen.
 */
package com.velvanex.mbaexamlib.ui.activity.preference;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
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
import com.velvanex.mbaexamlib.adapter.CrossAdapter;
import com.velvanex.mbaexamlib.adapter.ReferenceAdapter;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.event.PreferenceFinishEvent;
import com.velvanex.mbaexamlib.mvp.interfaces.ReferenceView;
import com.velvanex.mbaexamlib.mvp.modle.home.ExamLeftTimeBean;
import com.velvanex.mbaexamlib.mvp.modle.home.MyExamCustomBean;
import com.velvanex.mbaexamlib.mvp.modle.home.TodayStatusBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.CommSelectBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.CustomOptionsBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.SaveBean;
import com.velvanex.mbaexamlib.mvp.presenter.ReferencePresent;
import com.velvanex.mbaexamlib.ui.activity.login.LoginActivity;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.velvanex.mbaexamlib.widget.dialog.CommentDialogNew;
import com.velvanex.mbaexamlib.widget.threeSelect.ThreeSelectView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ReferenceActivity extends BaseActivity<ReferencePresent> implements View.OnClickListener, ReferenceView {
    @BindView(R.id.mStateRcy)
    RecyclerView mStateRcy;
    @BindView(R.id.mCrossRcy)
    RecyclerView mCrossRcy;

    /**
     * Widgets inside the major picker dialog, reassigned every time the dialog is built in
     * onClickItem; they stay null until it has been opened once, and onClick relies on them.
     */
    private TextView mTvAcademic, mTvMajor;
    private View mViewMajor;
    private CrossAdapter mCrossAdapter;
    /**
     * Cached picker lists for levels 0, 1 and 2, filled by getData so that tab clicks can
     * redisplay a level without a new request.
     */
    private List<CommSelectBean> items = new ArrayList<>();
    private List<CommSelectBean> itemsTwo = new ArrayList<>();
    private List<CommSelectBean> itemsThree = new ArrayList<>();
    /**
     * Top-level category queried in the picker: 1 for the academic tab, 2 for the other tab. Next
     * copies it into mClassId when a major code is set.
     */
    private int type = 1;
    /**
     * Major choice state: 0 means neither option was chosen, 1 means "apply for a major" was
     * tapped, 2 means "not confirmed". Next rejects 0, and for 1 it also requires a major code.
     */
    private int isOnclickItem;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    private ReferenceAdapter mReferenceAdapter;
    @BindView(R.id.rl_apply_for_major)
    RelativeLayout mRlApplyForMajor;
    @BindView(R.id.ll_no_confirm)
    LinearLayout mLlNoConfirm;
    @BindView(R.id.tv_apply_for_major)
    TextView mTvApplyForMajor;
    @BindView(R.id.tv_no_confirm)
    TextView mTvNoConfirm;
    private List<CustomOptionsBean.current> mCurrentList;
    private ThreeSelectView mThreeSelectView;
    /**
     * Replaced by a new dialog each time the apply-for-major row is clicked.
     */
    private Dialog dialog;
    /**
     * Selected values, where -1 or "" means nothing was chosen. mClassId starts at 1, but the
     * no-confirm option and skip set it to -1.
     */
    private int mCurrent = -1;
    private int mClassId = 1;
    private int mCategoryId = -1;
    private int mSubjectId = -1;
    private String mMajorCode = "";
    private int mCrossExam = -1;
    private List<CustomOptionsBean.cross> mCrossList;

    /**
     * 跳转入口
     */
    public static Intent newInstate(Activity context, CustomOptionsBean bean) {
        // The extra key must match the one read back in initView.
        Intent intent = new Intent(context, ReferenceActivity.class);
        intent.putExtra("CustomOptionsBean", bean);
        return intent;
    }

    @Override
    protected void initView() {
        setViewHeight(mLlTop);
        // Requires the extra set by newInstate, because the bean is dereferenced immediately.
        CustomOptionsBean bean = (CustomOptionsBean) getIntent().getSerializableExtra("CustomOptionsBean");
        mCurrentList = bean.getCurrent();
        mCrossList = bean.getCross();
        mReferenceAdapter = new ReferenceAdapter(R.layout.adapter_layout_state);
        // Three-column grid with vertical scrolling switched off, so the grid itself never
        // scrolls.
        GridLayoutManager mLayoutManage = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mStateRcy.setLayoutManager(mLayoutManage);
        mStateRcy.setAdapter(mReferenceAdapter);
        mReferenceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every item whose id matches the tapped one is flagged shown
                // and all others are cleared. For example, tapping position 1 with id 5 sets
                // mCurrent to 5.
                int mId = mCurrentList.get(position).getId();
                for (int i = 0; i < mCurrentList.size(); i++) {
                    if (mCurrentList.get(i).getId() == mId) {
                        mCurrentList.get(i).setShow(true);
                        mCurrent = mCurrentList.get(i).getId();
                    } else {
                        mCurrentList.get(i).setShow(false);
                    }
                }
                mReferenceAdapter.notifyDataSetChanged();
            }
        });
        if (mCurrentList != null) {
            mReferenceAdapter.setNewData(mCurrentList);
        }
        mCrossAdapter = new CrossAdapter(R.layout.adapter_layout_state);
        GridLayoutManager mLayoutManage1 = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Footer view appended after the cross-exam items.
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_15dp, null);
        mCrossAdapter.setFooterView(footerView);
        mCrossRcy.setLayoutManager(mLayoutManage1);
        mCrossRcy.setAdapter(mCrossAdapter);
        mCrossAdapter.setNewData(mCrossList);
        mCrossAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-selection scheme as the status grid; the chosen id is stored in
                // mCrossExam.
                int mId = mCrossList.get(position).getId();
                for (int i = 0; i < mCrossList.size(); i++) {
                    if (mCrossList.get(i).getId() == mId) {
                        mCrossList.get(i).setShow(true);
                        mCrossExam = mCrossList.get(i).getId();
                    } else {
                        mCrossList.get(i).setShow(false);
                    }
                }
                mCrossAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reference;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected ReferencePresent initPresenter() {
        return new ReferencePresent(this, this);
    }

    /**
     * View callbacks this screen does not act on; they stay empty.
     */
    @Override
    public void getTodayStatus(TodayStatusBean bean) {

    }

    @Override
    public void myExamCustom(MyExamCustomBean bean) {

    }

    @Override
    public void getExamLeftTime(ExamLeftTimeBean bean) {

    }

    @OnClick({R.id.ll_no_confirm, R.id.tv_skip, R.id.rl_apply_for_major,
            R.id.ll_next, R.id.ll_finish})
    public void onClickItem(View view) {
        switch (view.getId()) {
            case R.id.ll_no_confirm:
                // "Not confirmed" clears the class, category, subject and major code, so a later
                // save records no major.
                isOnclickItem = 2;
                mClassId = -1;
                mCategoryId = -1;
                mSubjectId = -1;
                mMajorCode = "";
                mRlApplyForMajor.setBackground(getResources().getDrawable(R.drawable.shape_f2f2f2_18dp));
                mLlNoConfirm.setBackground(getResources().getDrawable(R.drawable.shape_3d6be9_18dp_1dp));
                mTvApplyForMajor.setText(getResources().getString(R.string.selectMajor));
                mTvApplyForMajor.setTextColor(getResources().getColor(R.color.Color_666666));
                mTvNoConfirm.setTextColor(getResources().getColor(R.color.color_3D6BE9));
                break;
            case R.id.tv_skip:
                // Skip resets everything first, then navigates exactly like a successful next.
                skip();
                //如果登陆过了就
                if (SpUtils.isLogin(getContext())) {
                    startActivity(SubjectExaminationActivity.newInstate(this));
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.rl_apply_for_major:
                isOnclickItem = 1;
                mRlApplyForMajor.setBackground(getResources().getDrawable(R.drawable.shape_3d6be9_18dp_1dp));
                mLlNoConfirm.setBackground(getResources().getDrawable(R.drawable.shape_f2f2f2_18dp));
                mTvNoConfirm.setTextColor(getResources().getColor(R.color.Color_666666));
                mTvApplyForMajor.setTextColor(getResources().getColor(R.color.color_3D6BE9));
                // The dialog layout is inflated fresh on each click, so the widget fields and
                // listeners point at the newest dialog. The level caches persist across dialogs.
                View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_address, new FrameLayout(this), false);
                LinearLayout mLlClose = rootView.findViewById(R.id.ll_close);
                LinearLayout mLlAcademic = rootView.findViewById(R.id.ll_academic);
                LinearLayout mllMajor = rootView.findViewById(R.id.ll_major);
                mTvAcademic = rootView.findViewById(R.id.tv_academic);
                mTvMajor = rootView.findViewById(R.id.tv_major);
                mViewMajor = rootView.findViewById(R.id.view_major);
                mThreeSelectView = rootView.findViewById(R.id.mThreeSelect);
                mLlClose.setOnClickListener(this);
                mLlAcademic.setOnClickListener(this);
                mllMajor.setOnClickListener(this);
                // Picker callback. Level 0 stores the category and requests level 1 for it, level
                // 1 stores the subject and requests level 2, and level 2 resolves the major code
                // and closes the dialog. Levels 0 and 1 also clear any earlier major code and
                // reset the label.
                mThreeSelectView.getOnclickItem(new ThreeSelectView.getListItem() {
                    @Override
                    public void getRcyItem(int leave, String title, int id) {
                        LogUtil.i("getRcyItem:" + leave);
                        if (leave == 0) {
                            mCategoryId = id;
                            mMajorCode = "";
                            mTvApplyForMajor.setText(getResources().getString(R.string.selectMajor));
                            getPresenter().getExamCategory(id, 1, false);
                        } else if (leave == 1) {
                            mSubjectId = id;
                            mMajorCode = "";
                            mTvApplyForMajor.setText(getResources().getString(R.string.selectMajor));
                            getPresenter().getExamCategory(id, 2, false);
                        } else if (leave == 2) {
                            // Finds the code of the picked item in the level-2 cache; if no id
                            // matches, mMajorCode keeps its prior value.
                            for (int i = 0; i < itemsThree.size(); i++) {
                                if (itemsThree.get(i).getId() == id) {
                                    mMajorCode = itemsThree.get(i).getCode();
                                }
                            }
                            mTvApplyForMajor.setText(title);
                            mTvApplyForMajor.setTextColor(getResources().getColor(R.color.color_3D6BE9));
                            LogUtil.i("name:" + title + "id:" + id);
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void getTabOnclick(int leave) {
                        LogUtil.i("getTabOnclick:" + leave);
                        if (leave == 0) {
                            // A level is shown again only if it has cached data, so tabs for
                            // levels not yet loaded leave the view unchanged.
                            if (items.size() > 0) {
                                mThreeSelectView.setDate(items);
                            }
                        } else if (leave == 1) {
                            if (itemsTwo.size() > 0) {
                                mThreeSelectView.setDate(itemsTwo);
                            }
                        } else if (leave == 2) {
                            if (itemsThree.size() > 0) {
                                mThreeSelectView.setDate(itemsThree);
                            }
                        }
                    }
                });
                dialog = CommentDialogNew.getInstance().setUnDialog(this, rootView);
                dialog.show();
                // Initial load of level 0 for the current type; the result comes back through
                // getData.
                getPresenter().getExamCategory(type, 0, false);
                break;
            case R.id.ll_next:
                // Checks run in order: status, major choice, major code when "apply" was chosen,
                // then cross exam. The first failure shows a toast and returns without saving
                // anything.
                if (mCurrent == -1) {
                    ToastUtils.show("目前状态未选择");
                    return;
                }
                if (isOnclickItem == 0) {
                    ToastUtils.show("准备报考的专业未选择");
                    return;
                } else if (isOnclickItem == 1) {
                    if (mMajorCode.isEmpty()) {
                        ToastUtils.show("专业还未选择");
                        return;
                    }
                }
                if (mCrossExam == -1) {
                    ToastUtils.show("是否跨考未选择");
                    return;
                }
                // Example: a major picked on the second tab (type 2) gives mClassId 2. On the
                // no-confirm path mMajorCode is "", so mClassId keeps its -1.
                if (!mMajorCode.isEmpty()) {
                    mClassId = type;
                }
                //先把数据保存到单例类
                SaveBean.setmCurrent(mCurrent);
                SaveBean.setmClassId(mClassId);
                SaveBean.setmCategoryId(mCategoryId);
                SaveBean.setmSubjectId(mSubjectId);
                SaveBean.setmMajorCode(mMajorCode);
                SaveBean.setmCrossExam(mCrossExam);
                LogUtil.i("mSubjectId:" + SaveBean.getmSubjectId());
                // Navigation is the same as for skip: the subject screen when logged in, otherwise
                // login.
                if (SpUtils.isLogin(getContext())) {
                    startActivity(SubjectExaminationActivity.newInstate(this));
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.ll_finish:
                finish();
                break;
        }
    }

    /**
     * Click handler for the picker dialog: close dismisses it, and the two tabs switch the
     * category type and restart the picker.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                dialog.dismiss();
                break;
            case R.id.ll_academic:
                mTvAcademic.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvMajor.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mViewMajor.setVisibility(View.GONE);
                // Switching type discards any major code, returns the picker to its first tab and
                // reloads level 0 for the new type.
                type = 1;
                mMajorCode = "";
                mTvApplyForMajor.setText(getResources().getString(R.string.selectMajor));
                mThreeSelectView.selectTab(0);
                getPresenter().getExamCategory(type, 0, false);
                break;
            case R.id.ll_major:
                mTvAcademic.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvMajor.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mViewMajor.setVisibility(View.VISIBLE);
                type = 2;
                mMajorCode = "";
                mTvApplyForMajor.setText(getResources().getString(R.string.selectMajor));
                mThreeSelectView.selectTab(0);
                getPresenter().getExamCategory(type, 0, false);
                break;
        }
    }

    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    public void getSucceed() {

    }

    /**
     * Here the type parameter is the picker level, not the category field it shadows. Must only
     * arrive after the dialog exists, because it writes to mThreeSelectView.
     */
    @Override
    public void getData(ArrayList<CommSelectBean> beans, int type, boolean

            isCollect) {
        if (type == 0) {
            // A new level 0 clears all three caches, since deeper levels belonged to the old
            // parent. A level-1 result replaces only level 1 and leaves level 2 untouched.
            items.clear();
            itemsTwo.clear();
            itemsThree.clear();
            items.addAll(beans);
        } else if (type == 1) {
            itemsTwo.clear();
            itemsTwo.addAll(beans);
        } else {
            itemsThree.clear();
            itemsThree.addAll(beans);
        }
        // The received list is always displayed, whatever the level.
        mThreeSelectView.setDate(beans);
    }

    /**
     * 跳过按钮也要清空缓存，防止数据混乱
     */
    public void skip() {
        // Returns SaveBean, the held fields, both grid selections and the major widgets to an
        // unchosen state. mClassId becomes -1 rather than its initial 1.
        SaveBean.setmCurrent(-1);
        SaveBean.setmClassId(-1);
        SaveBean.setmCategoryId(-1);
        SaveBean.setmSubjectId(-1);
        SaveBean.setmMajorCode("");
        SaveBean.setmCrossExam(-1);
        mCurrent = -1;
        mClassId = -1;
        mCategoryId = -1;
        mSubjectId = -1;
        mMajorCode = "";
        mCrossExam = -1;
        if (mCurrentList != null) {
            for (int i = 0; i < mCurrentList.size(); i++)
                mCurrentList.get(i).setShow(false);
            mReferenceAdapter.notifyDataSetChanged();
        }
        isOnclickItem = 0;
        mRlApplyForMajor.setBackground(getResources().getDrawable(R.drawable.shape_f2f2f2_18dp));
        mLlNoConfirm.setBackground(getResources().getDrawable(R.drawable.shape_f2f2f2_18dp));
        mTvNoConfirm.setTextColor(getResources().getColor(R.color.Color_666666));
        mTvApplyForMajor.setTextColor(getResources().getColor(R.color.Color_666666));
        mTvApplyForMajor.setText(getResources().getString(R.string.selectMajor));
        if (mCrossList != null) {
            for (int i = 0; i < mCrossList.size(); i++)
                mCrossList.get(i).setShow(false);
            mCrossAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 事件监听
     */
    @Subscribe
    public void onEvent(PreferenceFinishEvent event) {
        // Any PreferenceFinishEvent closes this screen, whatever selection state it holds.
        finish();
    }
}
