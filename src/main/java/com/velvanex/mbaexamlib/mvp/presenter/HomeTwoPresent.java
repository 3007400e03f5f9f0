/*
 * Serves the second home screen and the exam customization flow. It fetches category, subject or
 * major options, exam left-time data, today's status, the saved customization, common
 * configuration and a goods list, and it can save a customization. Each method builds a
 * ProgressObserver, attaches callbacks and subscribes a request from MyModule or HomeModule, and
 * results return through HomeTwoView. Wrapped responses whose status is not 1 are passed to
 * LoginOutUtils.getCodeMasg. Apart from the two modules no state is kept, so the calls are
 * independent of each other.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.mvp.interfaces.HomeTwoView;
import com.velvanex.mbaexamlib.mvp.modle.commonfig.CommonConfigBean;
import com.velvanex.mbaexamlib.mvp.modle.group.GoodsBean;
import com.velvanex.mbaexamlib.mvp.modle.home.ExamLeftTimeBean;
import com.velvanex.mbaexamlib.mvp.modle.home.MyExamCustomBean;
import com.velvanex.mbaexamlib.mvp.modle.home.TodayStatusBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.CommSelectBean;
import com.velvanex.mbaexamlib.mvp.module.HomeModule;
import com.velvanex.mbaexamlib.mvp.module.MyModule;
import com.velvanex.mbaexamlib.support.LoginOutUtils;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;
import com.rensarix.net.model.HttpResponse;

import java.util.ArrayList;

public class HomeTwoPresent extends MvpPresenter<HomeTwoView> {

    private MyModule myModule;
    private HomeModule homeModule;

    public HomeTwoPresent(Activity activity, HomeTwoView view) {
        super(activity, view);
        myModule = new MyModule(activity);
        homeModule = new HomeModule(activity);
    }


    /**
     * select chooses which request runs for the given exam_type: 0 loads categories, 1 loads
     * subjects, and any other value loads majors. For example, select 2 and select -1 both call
     * getExamMajor.
     */
    public void getExamCategory(int exam_type, int select, boolean isShowView) {
        ProgressObserver<ArrayList<CommSelectBean>> commSelectBean = new ProgressObserver<>(getContext());
        commSelectBean.addOnSucceedListener(new OnSuccessListener<ArrayList<CommSelectBean>>() {
            @Override
            public void onSuccess(ArrayList<CommSelectBean> bean) {
                // select and isShowView are echoed back to getData, so the view can tell which
                // level the shared CommSelectBean list belongs to.
                getView().getData(bean, select, isShowView);
            }
        });

        commSelectBean.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });
        if (select == 0) {

            addSubscription(myModule.getExamCategory(getContext(), exam_type), commSelectBean);

        } else if (select == 1) {
            addSubscription(myModule.getExamSubject(getContext(), exam_type), commSelectBean);
        } else {
            addSubscription(myModule.getExamMajor(getContext(), exam_type), commSelectBean);
        }
    }

    public void getExamLeftTime() {
        // Matches HomePresent.getExamLeftTime: the stored exam id is sent as exam_type, the status
        // is not checked, and null data is dropped.
        ProgressObserver<HttpResponse<ExamLeftTimeBean>> observer = new ProgressObserver<>(getActivity());
        observer.setShowLoading(false);
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });

        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<ExamLeftTimeBean>>() {
            @Override
            public void onSuccess(HttpResponse<ExamLeftTimeBean> response) {
                ExamLeftTimeBean data = response.getData();
                if (data != null) {
                    getView().getExamLeftTime(data);
                }
            }
        });
        int selectExaminationId = SpUtils.getSelectExaminationId();
        HttpRequestMap map = new HttpRequestMap();
        map.put("exam_type", selectExaminationId);

        addSubscription(homeModule.examLeftTime(map), observer);
    }


    // 首页偶遇最新状态
    public void getTodayStatus() {
        ProgressObserver<HttpResponse<TodayStatusBean>> observer = new ProgressObserver<>(getActivity());
        observer.setShowLoading(false);
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                // Errors only toast, and the view is not told.
                toast(e);
            }
        });

        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<TodayStatusBean>>() {
            @Override
            public void onSuccess(HttpResponse<TodayStatusBean> response) {

                // Status 1 with non-null data reaches getTodayStatus. Other statuses go to
                // getCodeMasg.
                if (response.getStatus() == 1) {
                    if (response.getData() != null) {
                        TodayStatusBean data = response.getData();
                        getView().getTodayStatus(data);

                    }

                } else {

                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), response.getMsg(), response.getStatus());

                }

            }
        });


        addSubscription(homeModule.getTodayStatus(getContext()), observer);
    }


    // 查询考试定制
    public void myExamCustom(boolean isShowLoading) {
        // isShowLoading does not change this observer, which keeps its default loading display.
        // The flag is only passed on to the view's myExamCustom together with the data.
        ProgressObserver<HttpResponse<MyExamCustomBean>> observer = new ProgressObserver<>(getActivity());

        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });

        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<MyExamCustomBean>>() {
            @Override
            public void onSuccess(HttpResponse<MyExamCustomBean> response) {

                if (response.getStatus() == 1) {
                    if (response.getData() != null) {
                        MyExamCustomBean data = response.getData();
                        getView().myExamCustom(data, isShowLoading);

                    }
                } else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), response.getMsg(), response.getStatus());
                }

            }
        });


        addSubscription(homeModule.myExamCustom(getContext()), observer);
    }


    // 保存考试定制
    public void saveExamCustom(HttpRequestMap map) {
        // Saving keeps the observer's default loading display. Success is reported through
        // getSucceed with no payload, since the response data type is Object.
        ProgressObserver<HttpResponse<Object>> save = new ProgressObserver<>(getContext());
        save.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> response) {
                if (response.getStatus() == 1) {
                    getView().getSucceed();
                } else {
                    // On a non-1 status the message is first toasted and then also handed to
                    // getCodeMasg with the status.
                    ToastUtils.show(response.getMsg());
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), response.getMsg(), response.getStatus());
                }
            }
        });

        save.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });
        addSubscription(myModule.saveExamCustom(getContext(), map), save);
    }


    // 公共配置
    public void getCommonConfig() {
        ProgressObserver<HttpResponse<CommonConfigBean>> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(false);
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<CommonConfigBean>>() {
            @Override
            public void onSuccess(HttpResponse<CommonConfigBean> responseBody) {

                // Status 1 passes the data to getCommonConfig without a null check, so the view
                // receives whatever the response holds, including null.
                if (responseBody.getStatus() == 1) {
                    CommonConfigBean data = responseBody.getData();
                    getView().getCommonConfig(data);
                } else {
                    ToastUtils.show(responseBody.getMsg());
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), responseBody.getMsg(), responseBody.getStatus());
                }
            }
        });

        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });
        // This module call takes no context and no request parameters.
        addSubscription(myModule.getCommonConfig(), observer);
    }

    public void getHostGoodsList() {
        ProgressObserver<ArrayList<GoodsBean>> observer = new ProgressObserver<>(getContext());
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<GoodsBean>>() {
            @Override
            public void onSuccess(ArrayList<GoodsBean> bean) {
                // The unwrapped goods list goes to getHostGoodsList with no status check. Failures
                // both toast and call getError.
                getView().getHostGoodsList(bean);
            }
        });

        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });
        addSubscription(myModule.getHostGoodsList(getContext()), observer);
    }

}
