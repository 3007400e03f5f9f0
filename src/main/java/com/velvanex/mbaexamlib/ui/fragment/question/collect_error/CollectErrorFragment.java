/*
 * Shows either the wrong-question list or the favorites list for one subject, chosen by the "type"
 * argument: 1 means wrong questions, any other value means favorites. initView reads the arguments
 * and prepares the adapter, footer and empty view, and initData then asks the presenter for the
 * matching list. The presenter answers through getData, which also keeps the list for the
 * random-practice button. onClick checks that kept list, so a tap before any data arrives only
 * shows a toast. Errors and the page-subject and recommendation callbacks do nothing here.
 */
package com.velvanex.mbaexamlib.ui.fragment.question.collect_error;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.CollectErrorAdapter;
import com.velvanex.mbaexamlib.base.BaseFragmentLazy;
import com.velvanex.mbaexamlib.mvp.interfaces.CollectErrorView;
import com.velvanex.mbaexamlib.mvp.modle.home.RecommendHomeBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.CollectErrorBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.PageSubjectBean;
import com.velvanex.mbaexamlib.mvp.presenter.CollectErrorPresent;
import com.velvanex.mbaexamlib.ui.activity.login.LoginActivity;
import com.velvanex.mbaexamlib.ui.activity.question.SyntheticalQuestionActivity;
import com.velvanex.mbaexamlib.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectErrorFragment extends BaseFragmentLazy<CollectErrorPresent> implements CollectErrorView{
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    private CollectErrorAdapter mAdapter;
    /**
     * Subject id passed to the presenter, the adapter and the practice intent; it is -1 when the
     * argument is missing.
     */
    private int mSubId;
    /**
     * 1 selects wrong questions; every other value, including the -1 default, selects favorites.
     */
    private int mType;
    private View notDataView;
    /**
     * Last list delivered to getData; it stays null until the presenter first answers.
     */
    private ArrayList<CollectErrorBean> list;

    @Override
    protected CollectErrorPresent initPresenter() {
        return new CollectErrorPresent(getActivity(),this);
    }

    @Override
    protected void initView() {
        // getArguments() must not be null, so the fragment has to be created with an arguments
        // bundle.
        mSubId = getArguments().getInt("subId", -1);
        mType = getArguments().getInt("type", -1);
        mAdapter = new CollectErrorAdapter(mSubId);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
        mAdapter.setFooterView(setFooterView());
        // The parent is passed with attachToRoot false so the layout params fit the list's
        // container without adding the view; it is shown only through setEmptyView.
        notDataView = LayoutInflater.from(getContext()).inflate(R.layout.msv_empty_def_comment, (ViewGroup) mRcy.getParent(), false);
        TextView tv_message = notDataView.findViewById(R.id.tv_no_data);
        if (mType == 1) {
            tv_message.setText("暂无错题");
        } else {
            tv_message.setText("暂无收藏");
        }
    }

    @Override
    protected void initData() {
        if (mType == 1) {
            getPresenter().myErrorQues(mSubId);
        } else {
            getPresenter().myCollects(mSubId);
        }
    }

    /**
     * 我的收藏或错题
     *
     * @param list
     */
    @Override
    public void getData(ArrayList<CollectErrorBean> list) {
        this.list=list;
        // Only an empty result installs the empty view; a non-empty one replaces the adapter data.
        if (list.size() > 0) {
            // setNewData takes a List<BaseNode>, so the beans are copied into one; addAll compiles
            // only because CollectErrorBean is a BaseNode type.
            List<BaseNode> mlistOne = new ArrayList<BaseNode>();
            mlistOne.addAll(list);
            mAdapter.setNewData(mlistOne);
        } else {
            mAdapter.setEmptyView(notDataView);
        }
    }

    @OnClick({R.id.ll_random})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_random:
                // A null list (nothing loaded yet) and an empty list give the same "no questions
                // yet" toast.
                if (list==null){
                    ToastUtils.show("暂无试题");
                    return;
                }
                if (list.size()<=0){
                    ToastUtils.show("暂无试题");
                    return;
                }
                if (SpUtils.isLogin(getContext())) {
                    Intent intent = SyntheticalQuestionActivity.newInstate(getContext());
                    // Entrance 8 marks wrong-question practice and 7 marks favorites; for example,
                    // type 1 sends entrance 8 with patternType 1 and the subject id.
                    if (mType == 1) {
                        intent.putExtra("entrance", 8);
                    } else {
                        intent.putExtra("entrance", 7);
                    }
                    //默认是随机模式
                    intent.putExtra("patternType", 1);
                    intent.putExtra("subJectId", mSubId);
                    startActivity(intent);
                } else {
                    // Without a login the practice screen is not opened; the login screen is
                    // started instead.
                    startActivity(LoginActivity.newInState(getContext()));
                }
            default:
        }
    }

    /**
     * 设置底部空白间隔
     * @return
     */
    public View setFooterView() {
        // Called once from initView; it is inflated without a parent because the adapter attaches
        // it as the footer.
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.layout_bottom_20dp, null);
        return view;
    }

    /**
     * Failures are ignored, so after a failed load the list field stays null and the random button
     * only toasts.
     */
    @Override
    public void getError(Throwable e) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_error;
    }

    /**
     * This screen does not use page subjects; the method exists only to satisfy CollectErrorView.
     */
    @Override
    public void getPageSubject(ArrayList<PageSubjectBean> list) {

    }

    @Override
    public void getRecommendQues(ArrayList<RecommendHomeBean> list) {

    }
}
