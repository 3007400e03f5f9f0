/*
 * Drives the wrong-question report screen: it loads the selectable error types, submits a report
 * for one question, and inflates the header and footer views for the list. getQuesErrorType passes
 * the unwrapped type list straight to the ErrorView. errorCorrect inspects the raw HttpResponse
 * and closes the activity on status 1. Network failures in both are only toasted.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.interfaces.ErrorView;
import com.velvanex.mbaexamlib.mvp.modle.error.ErrorSatBean;
import com.velvanex.mbaexamlib.mvp.module.SatModule;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;
import com.rensarix.net.model.HttpResponse;

import java.util.ArrayList;

/**
 * desc: 题目解析界面，错题申请，逻辑处理
 */
public class ErrorPresent extends MvpPresenter<ErrorView> {
    private SatModule module;

    public ErrorPresent(Activity context, ErrorView view) {
        super(context, view);
        module = new SatModule(context);
    }

    /**
     * 错题类型接口
     */
    public void getQuesErrorType() {
        ProgressObserver<ArrayList<ErrorSatBean>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<ErrorSatBean>>() {
            @Override
            public void onSuccess(ArrayList<ErrorSatBean> errorSatBeans) {
                // The list arrives already unwrapped by SatModule, so no status check is needed
                // here.
                getView().getErrorData(errorSatBeans);
            }
        });
        addSubscription(module.getQuesErrorType(), observer);
    }

    /**
     * 提交错误
     */
    public void errorCorrect(int subId, int quesId, int quesType, String errantId, String content) {
        ProgressObserver<HttpResponse<Object>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });

        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> httpResponse) {
                // On status 1 the server message is shown and the hosting activity is finished, so
                // the screen closes after a successful report. Any other status shows a fixed
                // failure text and leaves the screen open for another try.
                if (httpResponse.getStatus() == 1) {
                    ToastUtils.show("" + httpResponse.getMsg());
                    getContext().finish();
                } else {
                    ToastUtils.show("提交失败");
                }
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("subject_id", subId);
        map.put("question_id", quesId);
        map.put("question_type", quesType);
        // errantId goes as a String under error_type, while the ids above are ints. content is
        // sent as typed; an empty string is not rejected.
        map.put("error_type", errantId);
        map.put("error_content", content);
        addSubscription(module.errorCorrect(getContext(), map), observer);
    }

    public View headView() {
        LinearLayout layout = new LinearLayout(getContext());
        // inflate(id, root) with a non-null root attaches the layout to the new LinearLayout and
        // returns that root. The caller therefore receives the wrapper, not the layout's own top
        // view.
        View view = getContext().getLayoutInflater().inflate(R.layout.layout_error_head, layout);
        return view;
    }

    public View footView() {
        LinearLayout layout = new LinearLayout(getContext());
        // Same wrapping as headView: the returned View is the new LinearLayout holding the footer
        // layout.
        View view = getContext().getLayoutInflater().inflate(R.layout.layout_error_foot, layout);
        return view;
    }
}
