/*
 * Declares the Retrofit calls behind the user's own pages: study report, province and college
 * lookups, exam category, subject, major and item choices, rank, exam customisation, study plan,
 * common and custom settings, goods lists, materials, question search and a share poster. Each
 * returns a cold RxJava Observable, wrapped in HttpResponse or HttpResponseListData, that runs
 * only when subscribed. Reads use GET with @QueryMap, and writes and searches use @FormUrlEncoded
 * POST with @FieldMap. Calls that need headers take them as a separate @HeaderMap argument.
 */
package com.velvanex.mbaexamlib.api;

import com.velvanex.mbaexamlib.mvp.modle.academy.CollegeAttrsBean;
import com.velvanex.mbaexamlib.mvp.modle.academy.CollegeListBean;
import com.velvanex.mbaexamlib.mvp.modle.academy.CollegeTypeBean;
import com.velvanex.mbaexamlib.mvp.modle.academy.ProvinceBean;
import com.velvanex.mbaexamlib.mvp.modle.commonfig.CommonConfigBean;
import com.velvanex.mbaexamlib.mvp.modle.group.GoodsBean;
import com.velvanex.mbaexamlib.mvp.modle.my.MyRankBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.CommSelectBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.CustomOptionsBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.ExamCustomBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.SubjectExaminationBean;
import com.velvanex.mbaexamlib.mvp.modle.search.SearchQuestionHBean;
import com.velvanex.mbaexamlib.mvp.modle.share.ShareBean;
import com.velvanex.mbaexamlib.mvp.modle.study.StudyBean;
import com.velvanex.mbaexamlib.mvp.modle.studyreport.StudyReportBean;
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
 * Retrofit's dynamic proxy implements these methods. Each new method needs exactly one HTTP-method
 * annotation, otherwise Retrofit throws when it parses that method.
 */
public interface WkMyApi {


    @GET("/api/queslib/studyreport/detail")
    Observable<HttpResponse<StudyReportBean>> detail(@HeaderMap Map<String,Object> map, @QueryMap HttpRequestMap maps);

    /**
     * Has no parameters, so every call sends an identical request.
     */
    @GET("/api/queslib/system/getProvince")
    Observable<HttpResponseListData<ProvinceBean>> getProvince();

    /**
     * 获取院校列表
     */
    @FormUrlEncoded
    @POST("/api/queslib/system/getCollegeList")
    Observable<HttpResponse<CollegeListBean>> getCollegeList(@FieldMap HttpRequestMap map);

    /**
     * Returns the college attribute list in the list wrapper and sends no headers or parameters.
     */
    @GET("/api/queslib/system/getCollegeAttrs")
    Observable<HttpResponseListData<CollegeAttrsBean>> getCollegeAttrs();//获取院校性质

    @GET("/api/queslib/system/getCollegeType")
    Observable<HttpResponseListData<CollegeTypeBean>> getCollegeType();

    /**
     * getExamCategory, getExamSubject and getExamMajor share the CommSelectBean element type and
     * the same header-plus-query signature, and differ only in path. getExamItem instead returns
     * SubjectExaminationBean.
     */
    @GET("/api/queslib/system/getExamCategory")
    Observable<HttpResponseListData<CommSelectBean>> getExamCategory(@HeaderMap Map<String,Object> map,@QueryMap HttpRequestMap maps);

    /*
    科目结果
     */
    @GET("/api/queslib/system/getExamSubject")
    Observable<HttpResponseListData<CommSelectBean>> getExamSubject(@HeaderMap Map<String,Object> map,@QueryMap HttpRequestMap maps);
    /*
    获取专业
     */

    @GET("/api/queslib/system/getExamMajor")
    Observable<HttpResponseListData<CommSelectBean>> getExamMajor(@HeaderMap Map<String,Object> map,@QueryMap HttpRequestMap maps);
    /*
    获取考试项目
     */

    @GET("/api/queslib/system/getExamItem")
    Observable<HttpResponseListData<SubjectExaminationBean>> getExamItem(@HeaderMap Map<String,Object> map,@QueryMap HttpRequestMap maps);


    // 我的积分
    @GET("/api/queslib/rank/myRank")
    Observable<HttpResponse<MyRankBean>> myRank(@HeaderMap Map<String,Object> map);

    /**
     * Headers are its only input, and the result is a single ExamCustomBean rather than a list.
     */
    @GET("/api/queslib/user/getExamCustom")
    Observable<HttpResponse<ExamCustomBean>> getExamCustom(@HeaderMap Map<String,Object> map);

    /**
     * The payload is deserialised as a plain Object, so no bean type is bound to it. The fields
     * travel in the form body, not the URL.
     */
    @FormUrlEncoded
    @POST("/api/queslib/user/saveExamCustom")
    Observable<HttpResponse<Object>> saveExamCustom(@HeaderMap Map<String,Object> map,@FieldMap HttpRequestMap maps);


    //学习计划设置
    @FormUrlEncoded
    @POST("/api/queslib/plan/getPlan")
    Observable<HttpResponse<StudyBean>> getPlan(@HeaderMap Map<String,Object> map,@FieldMap HttpRequestMap maps);
    //模糊搜索专业
    @FormUrlEncoded
    @POST("/api/queslib/system/searchExamMajor")
    Observable<HttpResponseListData<CommSelectBean>> searchMajor(@FieldMap HttpRequestMap map);

    //获取公共配置
    @GET("/api/queslib/system/getCommonConfig")
    Observable<HttpResponse<CommonConfigBean>> getCommonConfig();

    //获取自定义设置项

    @GET("/api/queslib/system/getCustomOptions")
    Observable<HttpResponse<CustomOptionsBean>> getCustomOptions(@HeaderMap Map<String,Object> map);

    //获取商品列表
    @GET("/api/queslib/Home/getHostGoodsList")
    Observable<HttpResponseListData<GoodsBean>> getHostGoodsList(@HeaderMap Map<String,Object> map);


    //购买记录

    @GET("/api/queslib/Home/goodsList")
    Observable<HttpResponseListData<GoodsBean>> goodsList(@HeaderMap Map<String, Object> map,@QueryMap HttpRequestMap maps);

    //我的资料
    @GET("/api/queslib/User/myMaterial")
    Observable<HttpResponseListData<GoodsBean>> myMaterial(@HeaderMap Map<String, Object> map,@QueryMap HttpRequestMap maps);


    //搜索试题
    @FormUrlEncoded
    @POST("/api/queslib/question/search")
    Observable<HttpResponseListData<SearchQuestionHBean>> search(@FieldMap HttpRequestMap map);


    //获取分享海报
    @GET("/api/queslib/Share/getPoster")
    Observable<HttpResponse<ShareBean>> getPoster(@HeaderMap Map<String, Object> map);

}
