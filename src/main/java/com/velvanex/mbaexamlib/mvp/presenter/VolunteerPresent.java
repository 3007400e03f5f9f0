/*
 * Fetches the data for the volunteer-filling screen and passes it to a VolunteerView. Each public
 * method follows the same steps: it builds a ProgressObserver on the context, attaches a success
 * listener that calls the matching view callback, and attaches an error listener that calls
 * toast(e) and then getView().getError(e). It then hands the myModule request and that observer to
 * addSubscription. saveExamCustom and getCollegeList receive the full HttpResponse and treat
 * status 1 as success, sending any other status to a toast and to LoginOutUtils, which logs the
 * user out on -2. The other methods receive their list directly.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.mvp.event.VolunteerView;
import com.velvanex.mbaexamlib.mvp.modle.academy.CollegeAttrsBean;
import com.velvanex.mbaexamlib.mvp.modle.academy.CollegeListBean;
import com.velvanex.mbaexamlib.mvp.modle.academy.CollegeTypeBean;
import com.velvanex.mbaexamlib.mvp.modle.academy.ProvinceBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.CommSelectBean;
import com.velvanex.mbaexamlib.mvp.module.MyModule;
import com.velvanex.mbaexamlib.mvp.module.UserModule;
import com.velvanex.mbaexamlib.support.LoginOutUtils;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;
import com.rensarix.net.model.HttpResponse;

import java.util.ArrayList;

/**
 * 描述: 志愿填报
 */
public class VolunteerPresent extends MvpPresenter<VolunteerView> {
    /**
     * Builds every request this presenter sends, from the same activity that is given to the base
     * presenter.
     */
    private MyModule myModule;
    private UserModule userModule;

    /**
     * Both modules are created here from the activity, so they exist before any request method can
     * run.
     */
    public VolunteerPresent(Activity activity, VolunteerView view) {
        super(activity, view);
        myModule = new MyModule(activity);
        userModule = new UserModule(activity);
    }
    
    /**
     * Loads one level of an exam selection list for the parent id. A term of 0 asks for
     * categories, 1 asks for subjects, and any other value asks for majors, so a term of 2 or -1
     * both reach getExamMajor. term and isdefault come back unchanged in getView().getData, so the
     * view can tell which level the list belongs to.
     */
    public void getExamCategory(int id, int term, boolean isdefault) {
        ProgressObserver<ArrayList<CommSelectBean>> progressObserver = new ProgressObserver<>(getContext());
        progressObserver.addOnSucceedListener(new OnSuccessListener<ArrayList<CommSelectBean>>() {
            @Override
            public void onSuccess(ArrayList<CommSelectBean> response) {
                getView().getData(response,term,isdefault);
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                // Failures reach the view as well, not only a toast.
                toast(e);
                getView().getError(e);
            }
        });
        if (term==0){
            addSubscription(myModule.getExamCategory(getContext(),id), progressObserver);
        }else if (term==1){
            addSubscription(myModule.getExamSubject(getContext(),id), progressObserver);
        }else{
            addSubscription(myModule.getExamMajor(getContext(),id), progressObserver);
        }
    }

    /**
     * Sends map through myModule.saveExamCustom. The view learns of success only through
     * getSucceed, which carries no data.
     */
    public void saveExamCustom(HttpRequestMap map) {
        ProgressObserver<HttpResponse<Object>> successOut = new ProgressObserver<>(getContext());
        successOut.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> response) {
                // Status 1 is success. Any other status is a rejection that arrives as a normal
                // response, not through onError.
                if(response.getStatus()==1) {
                    getView().getSucceed();
                }else {
                    ToastUtils.show(response.getMsg());
                    // The message and status are passed on so that status -2 forces a new login.
                    // For any other status, handling stops after the toast.
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),response.getMsg(),response.getStatus());
                }
            }
        });
        successOut.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });
        addSubscription(myModule.saveExamCustom(getContext(),map), successOut);
    }

    /**
     * Requests the college list filtered by map. Unlike saveExamCustom, this module call takes no
     * context.
     */
    public void getCollegeList(HttpRequestMap map) {
        ProgressObserver<HttpResponse<CollegeListBean>> successOut = new ProgressObserver<>(getContext());
        successOut.addOnSucceedListener(new OnSuccessListener<HttpResponse<CollegeListBean>>() {
            @Override
            public void onSuccess(HttpResponse<CollegeListBean> response) {
                if(response.getStatus()==1) {
                    // Only the data part reaches the view. On any status other than 1, the view
                    // gets neither a list nor getError.
                    CollegeListBean collegeListBean=response.getData();
                    getView().getCollegeList(collegeListBean);
                }else {
                    ToastUtils.show(response.getMsg());
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),response.getMsg(),response.getStatus());
                }
            }
        });
        successOut.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });
        addSubscription(myModule.getCollegeList(map), successOut);
    }

    /**
     * Loads the province list with no parameters and passes it straight to the view. Unlike the
     * HttpResponse methods, no status check happens here.
     */
    public void getProvince() {
        ProgressObserver<ArrayList<ProvinceBean>> progressObserver = new ProgressObserver<>(getContext());
        progressObserver.addOnSucceedListener(new OnSuccessListener<ArrayList<ProvinceBean>>() {
            @Override
            public void onSuccess(ArrayList<ProvinceBean> response) {
                getView().getProvince(response);
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });
        addSubscription(myModule.getProvince(), progressObserver);
    }

    /**
     * Follows the same flow for college types, delivering the result to getView().getCollegeType.
     */
    public void getCollegeType() {
        ProgressObserver<ArrayList<CollegeTypeBean>> progressObserver = new ProgressObserver<>(getContext());
        progressObserver.addOnSucceedListener(new OnSuccessListener<ArrayList<CollegeTypeBean>>() {
            @Override
            public void onSuccess(ArrayList<CollegeTypeBean> response) {
                getView().getCollegeType(response);
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });
        addSubscription(myModule.getCollegeType(), progressObserver);

    }

    /**
     * Follows the same flow for college attributes, delivering the result to
     * getView().getCollegeAttrs.
     */
    public void getCollegeAttrs() {
        ProgressObserver<ArrayList<CollegeAttrsBean>> progressObserver = new ProgressObserver<>(getContext());
        progressObserver.addOnSucceedListener(new OnSuccessListener<ArrayList<CollegeAttrsBean>>() {
            @Override
            public void onSuccess(ArrayList<CollegeAttrsBean> response) {
                getView().getCollegeAttrs(response);
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });
        addSubscription(myModule.getCollegeAttrs(), progressObserver);
    }

    /**
     * Searches majors with the terms in map. The matches arrive as the same CommSelectBean list
     * type that getExamCategory uses, but they go to getSearchMajor instead of getData.
     */
    public void searchMajor(HttpRequestMap map) {
        ProgressObserver<ArrayList<CommSelectBean>> progressObserver = new ProgressObserver<>(getContext());
        progressObserver.addOnSucceedListener(new OnSuccessListener<ArrayList<CommSelectBean>>() {
            @Override
            public void onSuccess(ArrayList<CommSelectBean> response) {
                getView().getSearchMajor(response);
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });
        addSubscription(myModule.searchMajor(map), progressObserver);
    }
}
