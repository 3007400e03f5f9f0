/*
 * Lets the user pick one subject from a cached exam list and then starts practice for it, or skips
 * to the main screen. The type extra chooses which cached exam item supplies the subjects.
 * initView builds a three-column grid adapter, and initData fills it from CacheUtils. Item taps
 * keep one subject id selected, and the next button reads that selection from mListData. Both skip
 * and back open MainActivity before closing this screen.
 */
package com.velvanex.mbaexamlib.ui.activity.preference;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.BasicsListAdapter;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.modle.preference.SubjectExaminationBean;
import com.velvanex.mbaexamlib.ui.activity.app.MainActivity;
import com.velvanex.mbaexamlib.ui.activity.login.LoginActivity;
import com.velvanex.mbaexamlib.ui.activity.question.SyntheticalQuestionActivity;
import com.velvanex.mbaexamlib.utils.CacheUtils;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.rensarix.gear.base.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

public class BasicsTestActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    private BasicsListAdapter mReferenceAdapter;
    private List<SubjectExaminationBean.subjects> mListData;
    /**
     * Read from the type extra, default 1. initData uses it as a 1-based index into the cached
     * exam items, and type 3 also filters to pre-selected subjects.
     */
    private int mType;

    public static Intent newInstate(Activity activity, int type) {
        Intent intent = new Intent(activity, BasicsTestActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appraisal_guidance;
    }

    @Override
    protected void initView() {
        setViewHeight(mLlTop);
        mType = getIntent().getIntExtra("type", 1);
        mReferenceAdapter = new BasicsListAdapter(R.layout.adapter_layout_state_subject);
        // Three columns, with the grid's own vertical scrolling turned off.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRcy.setLayoutManager(gridLayoutManager);
        mRcy.setAdapter(mReferenceAdapter);
        // The footer is inflated with a null parent, then handed to the adapter as its footer
        // view.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_15dp, null);
        mReferenceAdapter.addFooterView(inflate);
        mReferenceAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        mListData = new ArrayList<>();
        // A missing or empty cache leaves mListData empty, and the adapter still receives that
        // empty list.
        List<SubjectExaminationBean> examItems = CacheUtils.getExamItem(BasicsTestActivity.this);
        LogUtil.i("examItem:" + (examItems != null ? examItems.size() : 0));
        if (examItems != null && examItems.size() > 0) {
            // Type 2, for example, reads the second cached item, so type must not exceed the
            // number of cached items.
            List<SubjectExaminationBean.subjects> subjects = examItems.get(mType - 1).getSubjects();
            for (int i = 0; i < subjects.size(); i++) {
                SubjectExaminationBean.subjects subjectsData = subjects.get(i);
                // Type 3 keeps only subjects already flagged as selected and clears the flag, so
                // the grid starts with nothing selected.
                if (mType == 3) {
                    if (subjectsData.isSelect()) {
                        subjectsData.setSelect(false);
                        mListData.add(subjectsData);
                    }
                } else {
                    mListData.add(subjectsData);
                }
            }
        }
        mReferenceAdapter.setNewData(mListData);
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    public void getError(Throwable e) {

    }

    @OnClick({R.id.ll_next, R.id.tv_skip})
    public void onclickItem(View view) {
        switch (view.getId()) {
            case R.id.ll_next:
                // Stops at the first selected subject; if none is selected the button does
                // nothing.
                for (int i = 0; i < mListData.size(); i++) {
                    SubjectExaminationBean.subjects subjectsData = mListData.get(i);
                    if (subjectsData.isSelect()) {
                        int subjectId = subjectsData.getSubjectId();
                        // Subject id 15 is refused with a toast and the screen stays open. Any
                        // other id calls gotoExercise and closes this screen, even when
                        // gotoExercise sent the user to login instead.
                        if (subjectId != 15) {
                            gotoExercise(subjectId);
                        } else {
                            ToastUtils.show("此科目暂不支持,请选择其他的科目");
                            return;
                        }
                        finish();
                        break;
                    }
                }
                break;
            case R.id.tv_skip:
                goToMain();
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        goToMain();
        finish();
        super.onBackPressed();

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    /**
     * Logged-in users go to the question screen with fixed extras, including the chosen subject id
     * and goToMain set to true. Others are sent to login, and the subject id is not passed along.
     */
    private void gotoExercise(int subjectId) {
        if (SpUtils.isLogin(getContext())) {
            Intent intent = SyntheticalQuestionActivity.newInstate(getContext());
            intent.putExtra("patternType", 1);
            intent.putExtra("entrance", 4);
            intent.putExtra("subJectId", subjectId);
            intent.putExtra("goToMain", true);
            startActivity(intent);
        } else {
            startActivity(LoginActivity.newInState(getContext()));
        }

    }

    public void goToMain() {
        Intent newInstance = MainActivity.newInstance(this);
        // Started with FLAG_ACTIVITY_NEW_TASK; every caller here finishes this screen right after.
        newInstance.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(newInstance);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        List<SubjectExaminationBean.subjects> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            // Selection is by subject id rather than position: every entry sharing the tapped id
            // becomes selected and all others are cleared, then the whole grid redraws.
            if (data.get(i).getSubjectId() == data.get(position).getSubjectId()) {
                data.get(i).setSelect(true);
            } else {
                data.get(i).setSelect(false);
            }
        }
        mReferenceAdapter.notifyDataSetChanged();
    }
}
