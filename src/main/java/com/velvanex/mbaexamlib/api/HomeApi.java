/*
 * Declares the Retrofit service for the home screen: banners, recommendations, rolling tips,
 * today's status, exam countdown, study plan, the chosen exam type, the last tested knowledge
 * point, colleges, majors and a college search. Each method returns a cold RxJava Observable, so
 * no request is sent until something subscribes. Single results come wrapped in HttpResponse and
 * list results in HttpResponseListData. Some calls take headers through @HeaderMap, and parameters
 * go through HttpRequestMap as query strings or form fields.
 */
package com.velvanex.mbaexamlib.api;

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
import com.rensarix.net.model.HttpResponse;
import com.rensarix.net.model.HttpResponseListData;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation at runtime. Every path starts with a slash, so it is resolved
 * from the host root of the base URL, and any path segment in that base URL is dropped.
 */
public interface HomeApi {


    /**
     * Takes no arguments, so the request carries no per-call headers or query parameters.
     */
    @GET("/api/queslib/home/banner")
    Observable<HttpResponseListData<HomeBanner>> getBanner();
    @GET("/api/queslib/home/recommend")
    Observable<HttpResponseListData<RecommendHomeBean>> recommend(@QueryMap HttpRequestMap maps);

    @GET("/api/queslib/home/rollTips")
    Observable<HttpResponseListData<RollTipsBean>> getRollTips();

    /**
     * Headers are the only input. Retrofit rejects a null map, a null key or a null value with
     * IllegalArgumentException, and sends each value's toString().
     */
    @GET("/api/queslib/question/getTodayStatus")
    Observable<HttpResponse<TodayStatusBean>> getTodayStatus(@HeaderMap Map<String,Object> map);

    @GET("/api/queslib/home/examLeftTime")
    Observable<HttpResponse<ExamLeftTimeBean>> examLeftTime(@QueryMap HttpRequestMap maps);

    //学习计划

    @GET("/api/queslib/plan/getList")
    Observable<HttpResponse<StudyPlanBean>> getList(@HeaderMap Map<String,Object> map);

    //我的CustomBean
    @GET("/api/queslib/user/myExamType")
    Observable<HttpResponse<MyExamCustomBean>> myExamCustom(@HeaderMap Map<String,Object> map);

    /**
     * Takes headers and query parameters as two independent maps, so a key put into the wrong map
     * reaches the server in the wrong part of the request.
     */
    @GET("/api/queslib/knowledge/getLastTestKnow")
    Observable<HttpResponse<LastTestKnowBean>> getLastTestKnow(@HeaderMap Map<String,Object> map,
                                                               @QueryMap HttpRequestMap maps);

    @GET("/api/queslib/home/getColleges")
    Observable<HttpResponseListData<SchoolBean>> getColleges();

    @GET("/api/queslib/home/getMajors")
    Observable<HttpResponseListData<MajorBean>> getMajors();

    @GET("/api/queslib/home/exercisePeriod")
    Observable<HttpResponse<ExercisePeriodBean>> exercisePeriod();


    @FormUrlEncoded
    @POST("/api/queslib/home/searchColleges")
    Observable<HttpResponseListData<SchoolBean.colleges>> getSearchColleges(@FieldMap HttpRequestMap map);
}
