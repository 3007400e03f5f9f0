/*
 * Shows an error-report form for one question. newInstate packs the subject, question and
 * question-type ids into the intent, and initView reads them back. initView asks the presenter for
 * the error categories and shows them in a two-column grid, with header and footer views also
 * supplied by the presenter. Categories reach getErrorData, which hands them to the adapter and
 * keeps the list; tapping a cell toggles its selected flag. On submit, the selected category names
 * are joined with commas and sent to the presenter's errorCorrect, together with the footer's free
 * text.
 */
package com.velvanex.mbaexamlib.ui.activity.question.error;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.ErrorAdapter;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.interfaces.ErrorView;
import com.velvanex.mbaexamlib.mvp.modle.error.ErrorSatBean;
import com.velvanex.mbaexamlib.mvp.presenter.ErrorPresent;
import com.velvanex.mbaexamlib.utils.LogUtil;

import java.util.ArrayList;

/**
 * 用处:纠错反馈页面
 */


public class ErrorActivity extends BaseActivity<ErrorPresent> implements ErrorView, View.OnClickListener, OnItemClickListener{
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    private ErrorAdapter adapter;
    private View mHeadView;
    private View mFootView;
    private int subjectId;
    private int questionId;
    private int questionType;
    private EditText editText;
    private ArrayList<ErrorSatBean> list;

    /**
     * The extra keys here must match the ones initView reads; any extra that is absent comes back
     * as -1 there.
     */
    public static Intent newInstate(Context context, int subjectId, int questionId, int questionType) {
        Intent intent = new Intent(context, ErrorActivity.class);
        intent.putExtra("subject_id",subjectId);
        intent.putExtra("question_id",questionId);
        intent.putExtra("question_type",questionType);
        return intent;
    }


    @Override
    protected ErrorPresent initPresenter() {
        return new ErrorPresent(this,this);
    }

    @Override
    protected void initView() {
        // These ids are not checked here; a -1 default travels unchanged into errorCorrect when
        // the form is submitted.
        subjectId = getIntent().getIntExtra("subject_id", -1);
        questionId = getIntent().getIntExtra("question_id", -1);
        questionType = getIntent().getIntExtra("question_type", -1);
        titleBar.setTitle("纠错反馈");
        // The categories come back through getErrorData, which writes into the adapter set up on
        // the following lines.
        getPresenter().getQuesErrorType();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        mRcy.setLayoutManager(gridLayoutManager);
        adapter = new ErrorAdapter(R.layout.activity_adapter_sat_error);
        mRcy.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The footer layout is expected to contain R.id.et_editor, because that view is looked up
        // in mFootView further down.
        mHeadView = getPresenter().headView();
        adapter.addHeaderView(mHeadView);
        mFootView = getPresenter().footView();
        adapter.addFooterView(mFootView);
        titleBar.setLeftIcon(R.drawable.ic_close);
        editText = mFootView.findViewById(R.id.et_editor);
        // Only the editor is registered with this listener, so onClick in this class always
        // receives that field.
        editText.setOnClickListener(this);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sat_error;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void getErrorData(ArrayList<ErrorSatBean> list) {
        // The list is also kept because Onclick scans it for selected entries. The beans are the
        // same objects that onItemClick flips through the adapter's data.
        adapter.setNewData(list);
        this.list = list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Flips the tapped category between selected and unselected. The whole grid is then
        // redrawn so the cell shows its new state.
        ArrayList<ErrorSatBean> data = (ArrayList<ErrorSatBean>) adapter.getData();
        ErrorSatBean errorSatBean = data.get(position);
        errorSatBean.setIsOnclick(!errorSatBean.getIsOnclick());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void succeed() {

    }

    @Override
    public void getError(Throwable e) {

    }

    @OnClick(R.id.ll_submit)
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_submit:
                // This local shadows the field and holds the footer's typed text, which may be
                // empty; it is sent as is.
                String editText = this.editText.getText().toString();
                StringBuilder stringBuilder = new StringBuilder();
                // A null list, meaning no categories have arrived yet, is treated the same as
                // having no selection.
                for (int i = 0; list != null && i < list.size(); i++) {
                    ErrorSatBean errorSatBean = list.get(i);
                    if (errorSatBean.getIsOnclick()) {
                        stringBuilder.append(errorSatBean.getName());
                        stringBuilder.append(",");
                    }
                }
                // If nothing is selected, the user gets a toast and no request is made.
                if (stringBuilder.toString().isEmpty()) {
                    ToastUtils.show("请选择错误类型!");
                    return;

                }
                // Drops the trailing comma. For example, selecting A and B builds "A,B," which
                // becomes "A,B".
                stringBuilder.replace(stringBuilder.length()-1,stringBuilder.length(),"");
                LogUtil.i("替换"+stringBuilder.toString());
                getPresenter().errorCorrect(subjectId,questionId,questionType,stringBuilder.toString(),editText);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        showSoftInputFromWindow(editText);
        LogUtil.i("点击编辑框");
    }

    public void showSoftInputFromWindow(EditText editText) {
        // Both focus flags are set before requestFocus so the field can take focus. showSoftInput
        // with flags 0 then asks the input method to open the keyboard for it.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }
}
