/*
 * Fetches a question's video and submits doQuesGrasp answers for the option fragment, reporting
 * results to an EnglishOptionView. Both requests receive the raw HttpResponse. Status 1 counts as
 * success and goes to the view; any other status is passed with its message to
 * LoginOutUtils.getCodeMasg. Network errors are only toasted, and the view is not told of them.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;

import com.velvanex.mbaexamlib.mvp.interfaces.EnglishOptionView;
import com.velvanex.mbaexamlib.mvp.modle.video.VideoBean;
import com.velvanex.mbaexamlib.mvp.module.SatModule;
import com.velvanex.mbaexamlib.support.LoginOutUtils;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;
import com.rensarix.net.model.HttpResponse;

/**
 * 自选fra
 */
public class EnglishOptionFragmentPresent extends MvpPresenter<EnglishOptionView> {
    private SatModule satModule;

    public EnglishOptionFragmentPresent(Activity context, EnglishOptionView view) {
        super(context, view);

        satModule = new SatModule(context);
    }

    /**
     * 获取视频
     */
    public void getQuesVideo(int id) {
        ProgressObserver<HttpResponse<VideoBean>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<VideoBean>>() {
            @Override
            public void onSuccess(HttpResponse<VideoBean> httpResponse) {
                if (httpResponse.getStatus() == 1) {
                    // A status-1 response with null data is ignored silently, so the view keeps
                    // whatever it showed before.
                    if (httpResponse.getData() != null) {
                        VideoBean bean = httpResponse.getData();
                        getView().getVideoData(bean);
                    }

                } else {
                    // Any status other than 1 hands the server message and code to LoginOutUtils
                    // instead of the view.
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), httpResponse.getMsg(), httpResponse.getStatus());
                }
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        // The caller's id is sent under the key video_id.
        map.put("video_id", id);
        addSubscription(satModule.getQuesVideo(getContext(), map), observer);
    }

    /**
     * 提交伪作答
     */
    public void doQuesGrasp(HttpRequestMap map, int parentPos) {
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
                if (httpResponse.getStatus() == 1) {
                    // parentPos is not sent to the server; it is only echoed back, so the view
                    // knows which item's submission succeeded.
                    getView().publishSucceed(parentPos);
                } else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), httpResponse.getMsg(), httpResponse.getStatus());
                }
            }
        });
        addSubscription(satModule.doQuesGrasp(getContext(), map), observer);
    }
}
