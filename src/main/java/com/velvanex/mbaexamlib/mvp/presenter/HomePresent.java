/*
 * Loads the data shown on the home screen through independent network calls, each of which builds
 * a ProgressObserver, attaches error and success callbacks, and passes it with a request from
 * HomeModule or MyModule to addSubscription. Results come back only through HomeView callbacks, so
 * the view must implement every getter these calls use. The calls share no state beyond the two
 * modules built in the constructor, and they can run in any order. Wrapped responses are gated
 * here: status 1 with non-null data reaches the view, and other statuses go to
 * LoginOutUtils.getCodeMasg with their message and status.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;

import com.velvanex.mbaexamlib.mvp.interfaces.HomeView;
import com.velvanex.mbaexamlib.mvp.modle.home.ExamLeftTimeBean;
import com.velvanex.mbaexamlib.mvp.modle.home.ExercisePeriodBean;
import com.velvanex.mbaexamlib.mvp.modle.home.HomeBanner;
import com.velvanex.mbaexamlib.mvp.modle.home.LastTestKnowBean;
import com.velvanex.mbaexamlib.mvp.modle.home.RollTipsBean;
import com.velvanex.mbaexamlib.mvp.modle.home.StudyPlanBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.SubjectExaminationBean;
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

public class HomePresent extends MvpPresenter<HomeView> {

    /**
     * Request sources for home data and for the exam-item list used by getExamItem; both are built
     * from the activity given to the constructor.
     */
    private HomeModule homeModule;
    private MyModule myModule;

    public HomePresent(Activity context, HomeView view) {
        super(context, view);
        homeModule = new HomeModule(context);
        myModule = new MyModule(context);
    }

    public void getBanner() {
        ProgressObserver<ArrayList<HomeBanner>> observer = new ProgressObserver<>(getActivity());
        // Loading display is switched off here and in every other request in this class except
        // getExamItem, which keeps the observer's default.
        observer.setShowLoading(false);
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                // A failure both notifies the view through getError and shows a toast. The list
                // arrives unwrapped, so success has no status check.
                getView().getError(e);
                toast(e);
            }
        });

        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<HomeBanner>>() {
            @Override
            public void onSuccess(ArrayList<HomeBanner> response) {
                getView().getBanner(response);
            }
        });
        addSubscription(homeModule.getBanner(), observer);
    }

    /**
     * Same flow as getBanner, but the rolling tips list is delivered to getRollTipsBean.
     */
    public void getRollTips() {
        ProgressObserver<ArrayList<RollTipsBean>> observer = new ProgressObserver<>(getActivity());
        observer.setShowLoading(false);
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
                toast(e);
            }
        });

        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<RollTipsBean>>() {
            @Override
            public void onSuccess(ArrayList<RollTipsBean> response) {
                getView().getRollTipsBean(response);
            }
        });
        addSubscription(homeModule.getRollTips(), observer);
    }

    public void getExamLeftTime() {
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

                // Unlike the other wrapped calls, the status is not checked here. Any response
                // with non-null data reaches the view, and a null payload is dropped without
                // notifying it.
                ExamLeftTimeBean data = response.getData();
                if (data != null) {
                    getView().getExamLeftTime(data);
                }

            }
        });
        // The exam type comes from the selection stored in SpUtils rather than from a parameter,
        // so the result follows whichever examination was last chosen.
        int selectExaminationId = SpUtils.getSelectExaminationId();
        HttpRequestMap map = new HttpRequestMap();
        map.put("exam_type", selectExaminationId);

        addSubscription(homeModule.examLeftTime(map), observer);
    }

    // 专项训练
    public void getLastTestKnow(int sourceId) {
        ProgressObserver<HttpResponse<LastTestKnowBean>> observer = new ProgressObserver<>(getActivity());
        observer.setShowLoading(false);
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {

                // Errors here only show a toast. The view's getError is not called, so the view
                // keeps its previous state.
                toast(e);
            }
        });

        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<LastTestKnowBean>>() {
            @Override
            public void onSuccess(HttpResponse<LastTestKnowBean> response) {

                // Status 1 means success. Even then, a null payload is ignored and the view is not
                // called.
                if (response.getStatus() == 1) {
                    if (response.getData() != null) {
                        LastTestKnowBean data = response.getData();
                        getView().getLastTestKnow(data);

                    }
                } else {
                    // Any other status is passed with its message to LoginOutUtils.getCodeMasg,
                    // and the view gets no callback.
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), response.getMsg(), response.getStatus());
                }

            }
        });
        // sourceId is handed to the module together with the context, and the module turns it into
        // the request.
        addSubscription(homeModule.getLastTestKnow(getContext(), sourceId), observer);
    }

    // 刷题周期设置
    public void getExercisePeriod() {
        ProgressObserver<HttpResponse<ExercisePeriodBean>> observer = new ProgressObserver<>(getActivity());
        observer.setShowLoading(false);
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);

            }
        });

        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<ExercisePeriodBean>>() {
            @Override
            public void onSuccess(HttpResponse<ExercisePeriodBean> response) {

                // Uses the same status-1 and non-null gate as getLastTestKnow, and its errors
                // likewise only toast.
                if (response.getStatus() == 1) {
                    if (response.getData() != null) {
                        ExercisePeriodBean data = response.getData();
                        getView().getExercisePeriod(data);


                    }
                } else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), response.getMsg(), response.getStatus());
                }

            }
        });
        addSubscription(homeModule.exercisePeriod(), observer);
    }

    // 学习计划
    public void getList() {
        ProgressObserver<HttpResponse<StudyPlanBean>> observer = new ProgressObserver<>(getActivity());
        observer.setShowLoading(false);
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });

        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<StudyPlanBean>>() {
            @Override
            public void onSuccess(HttpResponse<StudyPlanBean> response) {

                // Same gate again. Only a status-1 response with a study plan present reaches
                // getPlan.
                if (response.getStatus() == 1) {
                    if (response.getData() != null) {
                        StudyPlanBean data = response.getData();
                        getView().getPlan(data);

                    }
                } else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), response.getMsg(), response.getStatus());
                }

            }
        });


        addSubscription(homeModule.getList(getContext()), observer);
    }


    public void getExamItem(HttpRequestMap map) {
        // This is the only observer in this class built from getContext instead of getActivity,
        // and it leaves loading display at its default.
        ProgressObserver<ArrayList<SubjectExaminationBean>> observer = new ProgressObserver<>(getContext());
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<SubjectExaminationBean>>() {
            @Override
            public void onSuccess(ArrayList<SubjectExaminationBean> bean) {
                // The unwrapped list goes straight to getCustomOptions, with no status or
                // emptiness check.
                getView().getCustomOptions(bean);
            }
        });

        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {

                toast(e);
                getView().getError(e);
            }
        });
        // The caller builds the request map, and it is passed unchanged to MyModule.getExamItem.
        addSubscription(myModule.getExamItem(getContext(), map), observer);
    }
}
