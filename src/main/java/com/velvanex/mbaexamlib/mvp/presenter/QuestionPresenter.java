/*
 * Fetches a question's video and posts a question "grasp" update for a QuestionView, with both
 * calls going through one SatModule created in the constructor. Each method builds a
 * ProgressObserver, attaches an error listener and a success listener, and then hands the request
 * and the observer to addSubscription. A response status of 1 counts as success. Any other status
 * is passed, with the server message, to LoginOutUtils.getCodeMasg.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;

import com.velvanex.mbaexamlib.mvp.interfaces.QuestionView;
import com.velvanex.mbaexamlib.mvp.modle.video.VideoBean;
import com.velvanex.mbaexamlib.mvp.module.SatModule;
import com.velvanex.mbaexamlib.support.LoginOutUtils;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;
import com.rensarix.net.model.HttpResponse;

public class QuestionPresenter extends MvpPresenter<QuestionView> {

    private SatModule satModule;

    public QuestionPresenter(Activity activity, QuestionView questionView) {
        super(activity, questionView);
        satModule = new SatModule(activity);
    }


    /**
     * Sends video_id as the only request parameter. The view's getVideoData runs only when the
     * status is 1 and data is present, so a successful response with no data updates nothing.
     */
    public void getQuesVideo(int videoId){
        ProgressObserver<HttpResponse<VideoBean>> mQuesVideoProgressObserver = new ProgressObserver<>(getActivity());
        // Network errors are only toasted here; the view gets no callback, so it cannot react to a
        // failed load.
        mQuesVideoProgressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
            }
        });
        mQuesVideoProgressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<VideoBean>>() {
            @Override
            public void onSuccess(HttpResponse<VideoBean> bean) {
                if(bean.getStatus()==1){
                    if(bean.getData()!=null){
                        VideoBean data = bean.getData();
                        getView().getVideoData(data);
                    }
                }else{
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),bean.getMsg(),bean.getStatus());
                }
            }
        });
        HttpRequestMap<String, Object> map = new HttpRequestMap<>();
        map.put("video_id",videoId);
        addSubscription(satModule.getQuesVideo(getContext(), map),mQuesVideoProgressObserver);
    }

    /**
     * The caller builds the whole request map. The status argument is not sent by this method; it
     * is handed back unchanged to publishSucceed, so the view can tell which action the
     * confirmation belongs to.
     */
    public void doQuesGrasp(HttpRequestMap<String,Object> map, int status){
        ProgressObserver<HttpResponse<Object>> mQuesVideoProgressObserver = new ProgressObserver<>(getActivity());
        // As in getQuesVideo, errors are only toasted and the view is not notified.
        mQuesVideoProgressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
            }
        });
        mQuesVideoProgressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> bean) {
                if(bean.getStatus()==1){
                    getView().publishSucceed(status);
                }else{
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),bean.getMsg(),bean.getStatus());
                }
            }
        });
        addSubscription(satModule.doQuesGrasp(getContext(), map),mQuesVideoProgressObserver);
    }
}
