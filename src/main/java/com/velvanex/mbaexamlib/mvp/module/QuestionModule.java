/*
 * Exposes six question-fetching requests of WkSatApi as RxJava Observables. Each method has the
 * same shape: it sends getToken(context) and the caller's HttpRequestMap unchanged to the service
 * method of the same name, and returns the HttpResponse wrapper without unwrapping it. Five of
 * them return SpecialBean, and questionList returns SynthesizeBean.
 */
package com.velvanex.mbaexamlib.mvp.module;

import android.content.Context;

import com.velvanex.mbaexamlib.api.WkSatApi;
import com.velvanex.mbaexamlib.base.BaseHttpModule;
import com.velvanex.mbaexamlib.mvp.modle.sat.SynthesizeBean;
import com.velvanex.mbaexamlib.mvp.modle.special.SpecialBean;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.rensarix.net.model.HttpResponse;

import io.reactivex.Observable;

public class QuestionModule extends BaseHttpModule<WkSatApi> {

    public QuestionModule(Context context) {
        super(context);
    }

    public Observable<HttpResponse<SpecialBean>> getRandom(Context context, HttpRequestMap map){
        return getService().getRandom(getToken(context),map);
    }

    public Observable<HttpResponse<SpecialBean>> getAnalysis(Context context, HttpRequestMap map){
        return getService().getAnalysis(getToken(context),map);
    }

    /**
     * This is the only call here whose body is SynthesizeBean, so its result cannot be handled
     * like the SpecialBean calls around it.
     */
    public Observable<HttpResponse<SynthesizeBean>> questionList(Context context, HttpRequestMap map){
        return getService().questionList(getToken(context),map);
    }

    public Observable<HttpResponse<SpecialBean>> getRandomAssess(Context context, HttpRequestMap map){
        return getService().getRandomAssess(getToken(context),map);
    }


    public Observable<HttpResponse<SpecialBean>> getRandomCollects(Context context, HttpRequestMap map){
        return getService().getRandomCollects(getToken(context),map);
    }

    public Observable<HttpResponse<SpecialBean>> getRandomError(Context context, HttpRequestMap map){
        return getService().getRandomError(getToken(context),map);
    }

}
