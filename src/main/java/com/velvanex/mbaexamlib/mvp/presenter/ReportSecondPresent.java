/*
 * Loads one study report by id through MyModule and prepares it for a ReportSecondView. The
 * success listener checks the status first. It then sets the expanded flags on both knowledge
 * lists before handing the report to the view, so the flags are already in place when getData
 * runs. Statuses other than 1 go to LoginOutUtils.getCodeMasg. Network errors are toasted and
 * passed to getError.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;

import com.velvanex.mbaexamlib.mvp.interfaces.ReportSecondView;
import com.velvanex.mbaexamlib.mvp.modle.mycollect.KnowledgeBean;
import com.velvanex.mbaexamlib.mvp.modle.studyreport.StudyReportBean;
import com.velvanex.mbaexamlib.mvp.module.MyModule;
import com.velvanex.mbaexamlib.support.LoginOutUtils;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;
import com.rensarix.net.model.HttpResponse;

import java.util.List;

public class ReportSecondPresent extends MvpPresenter<ReportSecondView>{
    private MyModule myModule;

    public ReportSecondPresent(Activity activity, ReportSecondView view) {
        super(activity, view);
        myModule = new MyModule(activity);
    }

    public void detail(int id){
        ProgressObserver<HttpResponse<StudyReportBean>> progressObserver = new ProgressObserver<>(getContext());
        progressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<StudyReportBean>>() {
            @Override
            public void onSuccess(HttpResponse<StudyReportBean> bean) {
                if(bean.getStatus()==1){
                    StudyReportBean data = bean.getData();
                    // A successful response without data returns here, so the view receives
                    // neither getData nor getError.
                    if(data == null){
                        return;
                    }
                    // Only the first knowledge item starts expanded. For a list of three items the
                    // flags become true, false, false. An empty list is left as it is, and a null
                    // list is skipped.
                    if(data.getKnowList()!=null){
                        List<KnowledgeBean> know = data.getKnowList();
                        for (int i = 0; i < know.size(); i++) {
                            KnowledgeBean bean1 = know.get(i);
                            if(i == 0){
                                bean1.setExpanded(true);
                            }else{
                                bean1.setExpanded(false);
                            }
                        }
                    }
                    // The remaining-knowledge list gets the same treatment independently, so each
                    // list has its own first item open.
                    if(data.getKnowRemainList()!=null){
                        List<KnowledgeBean> knowRemain = data.getKnowRemainList();
                        for (int i = 0; i < knowRemain.size(); i++) {
                            KnowledgeBean bean1 = knowRemain.get(i);
                            if(i == 0){
                                bean1.setExpanded(true);
                            }else{
                                bean1.setExpanded(false);
                            }
                        }
                    }
                    getView().getData(data);
                }else{
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),bean.getMsg(),bean.getStatus());
                }
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
                getView().getError(throwable);
            }
        });
        // The report id is the only input; it is passed to MyModule.detail together with the
        // context.
        addSubscription(myModule.detail(getContext(),id),progressObserver);
    }
}
