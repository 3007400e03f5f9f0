/*
 * Loads the user's ranking for the personal center through MyModule and passes it to MyView.
 * Status 1 delivers the data; any other status shows the server message and hands it with the
 * status to LoginOutUtils. A thrown error is toasted and also passed to the view's getError.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.mvp.interfaces.MyView;
import com.velvanex.mbaexamlib.mvp.modle.my.MyRankBean;
import com.velvanex.mbaexamlib.mvp.module.MyModule;
import com.velvanex.mbaexamlib.support.LoginOutUtils;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;
import com.rensarix.net.model.HttpResponse;

public class MyPresent extends MvpPresenter<MyView> {


    private MyModule myModule;

    public MyPresent(Activity context, MyView view) {
        super(context, view);
        this.myModule = new MyModule(context);
    }


    /**
     *个人中心我的排名数据
     */
    public void getMyRank(){
        ProgressObserver<HttpResponse<MyRankBean>> observer = new ProgressObserver<>(getContext());
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<MyRankBean>>() {
            @Override
            public void onSuccess(HttpResponse<MyRankBean> response) {
                // Only status 1 counts as success, and the data goes to the view as received, null
                // included.
                if (response.getStatus()==1){
                   MyRankBean mMyRankBean= response.getData();
                  getView().getMyRank(mMyRankBean);
                }else {
                    ToastUtils.show(response.getMsg());
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), response.getMsg(), response.getStatus());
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
        addSubscription(myModule.myRank(getContext()), observer);
    }


}
