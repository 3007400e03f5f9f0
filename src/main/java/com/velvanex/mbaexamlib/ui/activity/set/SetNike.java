/*
 * An edit screen for one profile text, either the nickname or the motto, chosen by the int type
 * extra. It prefills the text from the extra. The title bar's right action validates the trimmed
 * text, puts it into a request map under the matching key, and sends it through the presenter's
 * setSaveBaseInfo. When getSucess is called, the same text held in mContent is stored locally, a
 * SatEvent is posted, and the screen closes. The other HomeCutView callbacks do nothing here.
 */
package com.velvanex.mbaexamlib.ui.activity.set;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.event.SatEvent;
import com.velvanex.mbaexamlib.mvp.interfaces.HomeCutView;
import com.velvanex.mbaexamlib.mvp.modle.academy.MajorBean;
import com.velvanex.mbaexamlib.mvp.modle.academy.SchoolBean;
import com.velvanex.mbaexamlib.mvp.presenter.HomeCutPresent;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.velvanex.mbaexamlib.utils.SpUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SetNike extends BaseActivity<HomeCutPresent> implements HomeCutView {

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.et_nike)
    EditText mEtNike;
    private String mNike;
    /**
     * 1 means nickname; any other value, including the -1 used when the extra is missing, means
     * motto.
     */
    private int mType;
    /**
     * Holds the text from the last save tap; getSucess reads it, so it must be set before the
     * presenter reports success.
     */
    private String mContent;

    /**
     * The extra keys "nike" and "type" must match the ones read in initView.
     */
    public static Intent newInstate(Context context, String nike, int type) {
        Intent intent = new Intent(context, SetNike.class);
        intent.putExtra("nike", nike);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_nike;
    }

    @Override
    protected HomeCutPresent initPresenter() {
        return new HomeCutPresent(SetNike.this, this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mNike = getIntent().getStringExtra("nike");
        mType = getIntent().getIntExtra("type", -1);
        if (!TextUtils.isEmpty(mNike)) {
            mEtNike.setText(mNike);
        }
        if (mType == 1) {
            title_bar.setTitle("修改昵称");
        } else {
            title_bar.setTitle("修改简介");
        }
        title_bar.setRightTitle("保存");
        title_bar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                // The text is trimmed, so "  Tom " is sent as "Tom", and whitespace-only input
                // becomes empty and is rejected.
                mContent = mEtNike.getText().toString().trim();
                if (mContent.isEmpty()) {
                    ToastUtils.show("请勿提交空数据");
                    return;
                }
                HttpRequestMap map = new HttpRequestMap();
                if (mType == 1) {
                    map.put("nickname",mContent);
                } else {
                    map.put("motto", mContent);
                }
                // Nothing is saved locally here; local state changes only in getSucess.
                getPresenter().setSaveBaseInfo(map);
            }
        });
    }

    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    public void getColleges(ArrayList<SchoolBean> beans) {

    }

    @Override
    public void getMajorData(ArrayList<MajorBean> foods) {

    }

    @Override
    public void getSearchData(ArrayList<SchoolBean.colleges> foods) {

    }

    @Override
    public void getSucess() {
        // The nickname is stored locally under "name", even though the request key is "nickname".
        if(mType==1){
            SpUtils.setParam(getContext(),"name",mContent);
        }else{
            SpUtils.setParam(getContext(),"motto",mContent);
        }
        EventBus.getDefault().post(new SatEvent());
        finish();
    }
}
