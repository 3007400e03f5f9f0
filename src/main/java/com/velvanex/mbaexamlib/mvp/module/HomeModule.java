/*
 * Wraps home-screen requests of HomeApi, reached through getService(), as RxJava Observables.
 * Methods that return lists map the HttpResponse through ResponseListDataFunc, so callers receive
 * an ArrayList directly, while the rest hand back the HttpResponse wrapper for the caller to
 * inspect. Parameters are packed into an HttpRequestMap under the keys each endpoint expects.
 * Methods taking a Context also pass getToken(context) as the first service argument, while the
 * others send no token.
 */
package com.velvanex.mbaexamlib.mvp.module;

import android.content.Context;

import com.velvanex.mbaexamlib.api.HomeApi;
import com.velvanex.mbaexamlib.base.BaseHttpModule;
import com.velvanex.mbaexamlib.mvp.modle.academy.MajorBean;
import com.velvanex.mbaexamlib.mvp.modle.academy.SchoolBean;
import com.velvanex.mbaexamlib.mvp.modle.home.ExamLeftTimeBean;
import com.velvanex.mbaexamlib.mvp.modle.home.ExercisePeriodBean;
import com.velvanex.mbaexamlib.mvp.modle.home.HomeBanner;
import com.velvanex.mbaexamlib.mvp.modle.home.LastTestKnowBean;
import com.velvanex.mbaexamlib.mvp.modle.home.MyExamCustomBean;
import com.velvanex.mbaexamlib.mvp.modle.home.RecommendHomeBean;
import com.velvanex.mbaexamlib.mvp.modle.home.RollTipsBean;
import com.velvanex.mbaexamlib.mvp.modle.home.StudyPlanBean;
import com.velvanex.mbaexamlib.mvp.modle.home.TodayStatusBean;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.velvanex.mbaexamlib.support.net.ResponseListDataFunc;
import com.rensarix.net.model.HttpResponse;

import io.reactivex.Observable;

import java.util.ArrayList;

public class HomeModule extends BaseHttpModule<HomeApi> {
    public HomeModule(Context context) {
        super(context);
    }

    /**
     * 首页banner
     */
    public Observable<ArrayList<HomeBanner>> getBanner(){
        return getService().getBanner()
                .map(new ResponseListDataFunc<>());
    }

    /**
     * 首页滚动提示
     */
    public Observable<ArrayList<RollTipsBean>> getRollTips(){
        return getService().getRollTips()
                .map(new ResponseListDataFunc<>());
    }

    /**
     * 考试时间倒计时
     */
    public Observable<HttpResponse<ExamLeftTimeBean>> examLeftTime(HttpRequestMap stringStringHashMap){
        // The caller builds this map, so the keys it must contain are decided outside this class.
        // It is passed on unchanged, and no token is sent.
        return getService().examLeftTime(stringStringHashMap);
    }


    /**
     * 专业
     */
    public Observable<ArrayList<MajorBean>> getMajors(){
        return getService().getMajors()
                .map(new ResponseListDataFunc<>());
    }

    /**
     * 院校
     */
    public Observable<ArrayList<SchoolBean>> getColleges(){
        return getService().getColleges()
                .map(new ResponseListDataFunc<>());
    }

    /**
     * 搜索院校
     */
    public Observable<ArrayList<SchoolBean.colleges>> getSearchColleges(String key){
        // The search text goes under the keyword key. The result elements are the nested
        // SchoolBean.colleges type, not the SchoolBean that getColleges returns.
        HttpRequestMap map = new HttpRequestMap();
        map.put("keyword",key);
        return getService().getSearchColleges(map)
                .map(new ResponseListDataFunc<>());
    }

    /**
     * 推荐
     */
    public Observable<ArrayList<RecommendHomeBean>> recommend(int type) {
        // The int is sent as-is under the type key. The explicit type argument on
        // ResponseListDataFunc fixes the element type to RecommendHomeBean.
        HttpRequestMap map = new HttpRequestMap();
        map.put("type",type);
        return getService().recommend(map)
                .map(new ResponseListDataFunc<RecommendHomeBean>());
    }


    /**
     * 上次答题模拟考试预测
     */
    public Observable<HttpResponse<LastTestKnowBean>> getLastTestKnow(Context context, int subjectId){
        // The Context is used only to obtain the token, and subjectId is sent under subject_id.
        HttpRequestMap map = new HttpRequestMap();
        map.put("subject_id",subjectId);
        return getService().getLastTestKnow(getToken(context),map);
    }


    /**
     * 获取自己的考试时间
     */
    public Observable<HttpResponse<ExercisePeriodBean>> exercisePeriod() {
        // Sent with neither token nor parameters, unlike the study-plan calls that follow.
        return getService().exercisePeriod();
    }


    /**
     * 学习计划
     */
    public Observable<HttpResponse<StudyPlanBean>> getList(Context context) {
        return getService().getList(getToken(context));
    }

    /**
     * 学习计划完成情况
     */
    public Observable<HttpResponse<TodayStatusBean>> getTodayStatus(Context context) {
        return getService().getTodayStatus(getToken(context));
    }


    /**
     * A token-only request with no parameter map, and the response stays wrapped in HttpResponse.
     */
    public Observable<HttpResponse<MyExamCustomBean>> myExamCustom(Context context){
        return getService().myExamCustom(getToken(context));
    }

}
