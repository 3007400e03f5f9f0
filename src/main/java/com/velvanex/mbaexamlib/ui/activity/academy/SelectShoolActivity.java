/*
 * Two-pane picker: the left list holds regions (SchoolBean) and the right list holds colleges,
 * either those of the selected region or those returned by a keyword search. getColleges fills
 * both lists at start and preselects the first region. Tapping a college stores the major and the
 * college name in preferences and sends colleges_id plus major to the presenter. getSucess then
 * shows a toast, posts FinishCutBean so SelectMajorActivity closes too, and finishes this screen.
 * Highlighting is driven by the selection flags on the beans, which every click handler rewrites
 * before refreshing its adapter.
 */
package com.velvanex.mbaexamlib.ui.activity.academy;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.velvanex.mbaexamlib.adapter.SchoolLefetAdapter;
import com.velvanex.mbaexamlib.adapter.SchoolRightAdapter;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.event.FinishCutBean;
import com.velvanex.mbaexamlib.mvp.interfaces.HomeCutView;
import com.velvanex.mbaexamlib.mvp.modle.academy.MajorBean;
import com.velvanex.mbaexamlib.mvp.modle.academy.SchoolBean;
import com.velvanex.mbaexamlib.mvp.presenter.HomeCutPresent;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.velvanex.mbaexamlib.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 学校
 */
public class SelectShoolActivity extends BaseActivity<HomeCutPresent> implements HomeCutView, OnItemClickListener, TextView.OnEditorActionListener {

    @BindView(R.id.mRcyLefet)
    RecyclerView mLefetRcy;
    @BindView(R.id.mRcyRight)
    RecyclerView mRcyRight;
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    private SchoolRightAdapter mAdapterRight;
    private SchoolLefetAdapter mAdapterLefet;
    @BindView(R.id.ev_test_search)
    EditText mEvTestSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    /**
     * Kept so that getSearchData can clear every region's highlight.
     */
    private ArrayList<SchoolBean> mLefetList;
    /**
     * Stays 0 until a college is tapped; it is sent to the presenter as colleges_id.
     */
    private int mRightId=0;
    private String mRightName;
    /**
     * Read from the "major" extra; null if the activity was started without that extra.
     */
    private String mMajor;


    public static Intent newInstate(Context context, String name) {
        Intent intent = new Intent(context, SelectShoolActivity.class);
        // The key must match the one read in initView.
        intent.putExtra("major",name);
        return intent;
    }

    @Override
    protected HomeCutPresent initPresenter() {
        return new HomeCutPresent(this, this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school;
    }

    @Override
    protected void initView() {
        mMajor = getIntent().getStringExtra("major");
        getPresenter().getColleges();
        mEvTestSearch.setOnEditorActionListener(this);
        title_bar.setOnTitleBarListener(new OnTitleBarListener() {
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
        mAdapterLefet = new SchoolLefetAdapter(R.layout.activity_search_school_area);
        mLefetRcy.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        mLefetRcy.setAdapter(mAdapterLefet);
        mAdapterLefet.setOnItemClickListener(this);


        mAdapterRight = new SchoolRightAdapter(R.layout.activity_school_right);
        mRcyRight.setAdapter(mAdapterRight);
        mRcyRight.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        mAdapterRight.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // This is the right adapter's data, either a region's colleges or search
                        // results. Exactly one entry is flagged as selected.
                        List<SchoolBean.colleges> list = adapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    SchoolBean.colleges bean = list.get(i);
                    if (position == i) {
                        bean.setOnclickItem(true);
                    }else {
                        bean.setOnclickItem(false);
                    }
                }

                mRightId = list.get(position).getId();
                mRightName = list.get(position).getName();

                adapter.notifyDataSetChanged();

                // Preference writes are skipped for null values. The request map always carries
                // the major, even when it is null.
                if (mMajor!=null){
                    SpUtils.setParam(getContext(),"major",mMajor);
                }
                if (mRightName!=null){
                    SpUtils.setParam(getContext(),"academy",mRightName);
                }

                HttpRequestMap map = new HttpRequestMap();
                map.put("colleges_id", mRightId);
                map.put("major", mMajor);
                // A successful save comes back through getSucess.
                getPresenter().setSaveBaseInfo(map);
            }
        });


    }


    @Override
    public void getError(Throwable e) {

    }

    /**
     * Only index 0 is acted on, so the loop amounts to handling the first region of a non-empty
     * list. For example, with three regions, the first is highlighted and its colleges fill the
     * right list, while the others keep their flags. A null list leaves the right list unchanged.
     */
    @Override
    public void getColleges(ArrayList<SchoolBean> mLefetList) {
        this.mLefetList = mLefetList;
        mAdapterLefet.setNewData(mLefetList);
        if (mLefetList!=null){
            for (int i = 0; i < mLefetList.size(); i++) {
                if (i==0){
                    mLefetList.get(i).setOnlcikItem(true);

                    List<SchoolBean.colleges> colleges = mLefetList.get(i).getColleges();

                    mAdapterRight.setNewData(colleges);
                }
            }
        }
    }

    /**
     * Search results replace the right list and belong to no single region, so every region is
     * unhighlighted and every result starts unselected. If getColleges has not set mLefetList
     * yet, there are no regions to reset.
     */
    @Override
    public void getSearchData(ArrayList<SchoolBean.colleges> list) {
        LogUtil.i("list" +list.size());
        //都设置成false
        if (mLefetList != null) {
            for (int i = 0; i < mLefetList.size(); i++) {
                mLefetList.get(i).setOnlcikItem(false);
            }
        }
        // The left adapter is given the reset list again so that no region appears selected.
        mAdapterLefet.setNewData(mLefetList);
        mAdapterLefet.notifyDataSetChanged();
        // Every search result starts unselected, so a highlight left over from an earlier tap does
        // not carry over.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setOnclickItem(false);
        }
        mAdapterRight.setNewData(list);
    }

    @Override
    public void getMajorData(ArrayList<MajorBean> list) {

    }


    @Override
    public void getSucess() {
        ToastUtils.show("保存成功");
        // The event is posted before finishing, so the major screen closes in the same step.
        EventBus.getDefault().post(new FinishCutBean());
        finish();
    }

    /**
     * Tapping a region highlights only that region. For example, tapping index 2 of three gives
     * false, false, true. Its colleges are then all unselected and shown on the right, and the
     * left adapter is refreshed last.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<SchoolBean> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            SchoolBean bean = list.get(i);
            if (position == i) {
                bean.setOnlcikItem(true);
            } else {
                bean.setOnlcikItem(false);
            }
        }
        List<SchoolBean.colleges> colleges = list.get(position).getColleges();
        for (int y = 0; y < colleges.size(); y++) {
            colleges.get(y).setOnclickItem(false);
        }
        mAdapterRight.setNewData(colleges);
        adapter.notifyDataSetChanged();

    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Only the keyboard's search action is consumed. Returning false leaves every other action
        // to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //取出文本信息，执行相应的搜索操作
            String name = mEvTestSearch.getText().toString().trim();
            initCaseControl(name);

            return true;
        }
        return false;
    }

    private void initCaseControl(String keyword) {

        Utils.hideKeyboard(mEvTestSearch);

        // The keyword was trimmed by the caller, so input of only spaces becomes "" and gets a
        // prompt toast instead of a request.
        if (!keyword.equals("")) {
            getPresenter().getSearchColleges(keyword);
        }else {
            ToastUtils.show("请输入内容");
        }


    }

    /**
     * Tapping the field reveals the delete icon and the cursor. The delete icon hides the
     * keyboard, clears the text, restores the hint and hides itself.
     */
    @OnClick({R.id.ev_test_search, R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ev_test_search:
                mIvDelete.setVisibility(View.VISIBLE);
                mEvTestSearch.setCursorVisible(true);
                break;
            case R.id.iv_delete:
                Utils.hideKeyboard(mEvTestSearch);
                mEvTestSearch.setCursorVisible(false);
                mEvTestSearch.setText("");
                mEvTestSearch.setHint(getResources().getString(R.string.search_academy));
                mIvDelete.setVisibility(View.GONE);
                break;
        }
    }
}
