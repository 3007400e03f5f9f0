/*
 * Serves a screen for picking a major and a college and for saving the user's basic info. Majors,
 * colleges and college search go through HomeModule, and saving goes through UserModule. Each
 * request builds its own observer and is independent of the others, with no state shared between
 * calls. The presenter also inflates a header view for the caller to attach.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.interfaces.HomeCutView;
import com.velvanex.mbaexamlib.mvp.modle.academy.MajorBean;
import com.velvanex.mbaexamlib.mvp.modle.academy.SchoolBean;
import com.velvanex.mbaexamlib.mvp.module.HomeModule;
import com.velvanex.mbaexamlib.mvp.module.UserModule;
import com.velvanex.mbaexamlib.support.LoginOutUtils;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;
import com.rensarix.net.model.HttpResponse;

import java.util.ArrayList;

public class HomeCutPresent extends MvpPresenter<HomeCutView> {
    private HomeModule homeModule;
    private UserModule userModule;
    
    public HomeCutPresent(Activity activity, HomeCutView view) {
        super(activity, view);
        homeModule = new HomeModule(activity);
        userModule = new UserModule(activity);
    }

    /***
     * 获取专业
     */
    public void getMajors(){
        ProgressObserver<ArrayList<MajorBean>> progressObserver = new ProgressObserver<>(getActivity());
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                // A failure to load majors is reported to the view without a toast, unlike the
                // other requests here.
                getView().getError(e);
            }
        });
        progressObserver.addOnSucceedListener(new OnSuccessListener<ArrayList<MajorBean>>() {
            @Override
            public void onSuccess(ArrayList<MajorBean> t) {
                getView().getMajorData(t);
            }
        });
        addSubscription(homeModule.getMajors(), progressObserver);
    }

    /***
     * 获取院校列表
     */
    public void getColleges(){
        ProgressObserver<ArrayList<SchoolBean>> progressObserver = new ProgressObserver<>(getActivity());
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });
        progressObserver.addOnSucceedListener(new OnSuccessListener<ArrayList<SchoolBean>>() {
            @Override
            public void onSuccess(ArrayList<SchoolBean> t) {
                getView().getColleges(t);
            }
        });
        addSubscription(homeModule.getColleges(), progressObserver);
    }
    
    /***
     * 搜索大学列表
     */
    public void getSearchColleges(String keyword){
        // Search returns nested SchoolBean.colleges entries, not full SchoolBean groups. The
        // keyword is passed to the module as given.
        ProgressObserver<ArrayList<SchoolBean.colleges>> progressObserver = new ProgressObserver<>(getActivity());
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });
        progressObserver.addOnSucceedListener(new OnSuccessListener<ArrayList<SchoolBean.colleges>>() {
            @Override
            public void onSuccess(ArrayList<SchoolBean.colleges> t) {
                LogUtil.i("成功数据"+t.size());
                getView().getSearchData(t);
            }
        });
        addSubscription(homeModule.getSearchColleges(keyword), progressObserver);
    }

    public View getViewLayout(){
        // The layout is inflated with a null parent, so the root's layout params from XML are not
        // applied. The caller must attach the view.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_major_head_view,null);
        return headView;
    }
    
    /**
     * The caller builds the request map with the fields to save, and this method sends it as
     * given.
     */
    public void setSaveBaseInfo(HttpRequestMap httpRequestMap) {
        ProgressObserver<HttpResponse<Object>> progressObserver = new ProgressObserver<>(getActivity());
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
                LogUtil.i("我失败了");
                
            }
        });
        progressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> t) {
                // Status 1 calls getSucess. Status 0 first shows a "失败" toast, meaning failure.
                // Every status other than 1, including 0, is then passed with its message to
                // LoginOutUtils.getCodeMasg.
                if (t.getStatus() == 1) {
                    getView().getSucess();
                }else {
                    if (t.getStatus()==0){
                        ToastUtils.show("失败");
                    }
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),t.getMsg(),t.getStatus());
                }
            }
        });
        addSubscription(userModule.saveBaseInfo(getContext(), httpRequestMap), progressObserver);
    }
}
