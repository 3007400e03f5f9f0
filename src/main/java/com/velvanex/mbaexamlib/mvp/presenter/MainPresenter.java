/*
 * Checks for an app update and records a daily sign-in. appActivate always reports to the view
 * whether an update exists, and the entrance value decides whether a VersionUpdateDialog opens.
 * signIn saves the current time under signIsToday through SpUtils once the request succeeds. Both
 * subscribe a ProgressObserver to a UserModule request.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;

import com.velvanex.mbaexamlib.mvp.interfaces.MainView;
import com.velvanex.mbaexamlib.mvp.modle.upload.UpAppBean;
import com.velvanex.mbaexamlib.mvp.module.UserModule;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.velvanex.mbaexamlib.utils.Utils;
import com.velvanex.mbaexamlib.widget.dialog.VersionUpdateDialog;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;

public class MainPresenter extends MvpPresenter<MainView> {
    private UserModule userModule;

    public MainPresenter(Activity activity, MainView view) {
        super(activity, view);
        this.userModule = new UserModule(activity);
    }

    /**
     * @param entrance 1 仅在需要提示时弹出更新框  2 有更新即弹出更新框
     */
    public void appActivate(int entrance) {
        // The observer is built from getContext rather than getActivity, and its loading display
        // is turned on.
        ProgressObserver<UpAppBean> pro = new ProgressObserver<>(getContext());
        pro.setShowLoading(true);
        pro.addOnSucceedListener(new OnSuccessListener<UpAppBean>() {
            @Override
            public void onSuccess(UpAppBean data) {
                boolean is_update = data.isIs_update();
                // The view is told the update flag before any dialog decision, so this happens for
                // every entrance value.
                getView().isUpApp(is_update);
                // With is_update true and isTips 0, entrance 1 shows no dialog, while entrance 2
                // shows one. Any other entrance value only updates the view.
                if (entrance == 1) {
                    if (data.getIsTips() == 1 && is_update) {
                        new VersionUpdateDialog(getContext(), data).show();
                    }
                } else if (entrance == 2) {
                    if (is_update) {
                        new VersionUpdateDialog(getContext(), data).show();
                    }
                }
            }
        });
        pro.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        addSubscription(userModule.upApp(getContext()), pro);
    }

    public void signIn() {
        ProgressObserver<Object> pro = new ProgressObserver<>(getActivity());
        pro.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                // A failure is passed to the view, toasted and logged.
                getView().getError(e);
                toast(e);
                LogUtil.i("我失败了");
            }
        });
        pro.addOnSucceedListener(new OnSuccessListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                LogUtil.i("数据成功了");
                // The response body is ignored; success only stores the current time from
                // Utils.getTime under signIsToday.
                SpUtils.setParam(getContext(), "signIsToday", Utils.getTime());
            }
        });
        addSubscription(userModule.signIn(getContext()),pro);
    }

}
