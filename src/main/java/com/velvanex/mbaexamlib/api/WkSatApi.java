/*
 * Declares the Retrofit calls for question practice: paper lists and questions, analysis,
 * knowledge points, assessments, random sets, collections and errors, error correction and error
 * types, answer submission, user solutions, collecting, grasp marking, video explanations and
 * question grading. Every method returns a cold RxJava Observable, so the HTTP request starts only
 * on subscribe and runs again for each new subscriber. Nearly all calls pair a @HeaderMap with a
 * @QueryMap for GET or a @FieldMap under @FormUrlEncoded for POST. saveUserSolution posts a
 * prebuilt MultipartBody as the raw @Body, and getQuesErrorType takes no arguments.
 */
package com.velvanex.mbaexamlib.api;

import com.velvanex.mbaexamlib.mvp.modle.error.ErrorSatBean;
import com.velvanex.mbaexamlib.mvp.modle.history.PaperListBean;
import com.velvanex.mbaexamlib.mvp.modle.home.RecommendHomeBean;
import com.velvanex.mbaexamlib.mvp.modle.my.LastRecordBean;
import com.velvanex.mbaexamlib.mvp.modle.mycollect.KnowledgeBean;
import com.velvanex.mbaexamlib.mvp.modle.polymers.PolymersListBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.CollectErrorBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.LastAssessBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.PageSubjectBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.PagerBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.SpecialSetListBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.SynthesizeBean;
import com.velvanex.mbaexamlib.mvp.modle.special.SpecialBean;
import com.velvanex.mbaexamlib.mvp.modle.submit.SubmitBean;
import com.velvanex.mbaexamlib.mvp.modle.video.VideoBean;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.rensarix.net.model.HttpResponse;
import com.rensarix.net.model.HttpResponseListData;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Several methods share wrapper and element types. getAnalysis, getRandom, getRandomCollects,
 * getRandomAssess and getRandomError all yield HttpResponse<SpecialBean>, questionList and
 * checkAnalysis both yield SynthesizeBean, and myCollects and myErrorQues both return lists of
 * CollectErrorBean.
 */
public interface WkSatApi {



    //题目特性
    @GET("/api/queslib/system/getPageSubject")
    Observable<HttpResponseListData<PageSubjectBean>> getPageSubject(@HeaderMap Map<String,Object> map,
                                                                     @QueryMap HttpRequestMap maps);

    /**
     * Unlike questionList, this returns a list wrapper of PagerBean. Retrofit converts query
     * values with toString and URL-encodes them, so non-string values in HttpRequestMap are sent
     * in that text form.
     */
    @GET("/api/queslib/paper/paperList")
    Observable<HttpResponseListData<PagerBean>> getPaperList(@HeaderMap Map<String,Object> map,
                                                             @QueryMap HttpRequestMap maps);

    //试卷题目
    @GET("/api/queslib/paper/questionList")
    Observable<HttpResponse<SynthesizeBean>> questionList(@HeaderMap Map<String,Object> map,
                                                          @QueryMap HttpRequestMap maps);

    /**
     * checkAnalysis maps to paper/getAnalysis, while getAnalysis further down maps to
     * question/getAnalysis. Because the Java names and path endings differ, search by path when
     * tracing a server endpoint.
     */
    @GET("/api/queslib/paper/getAnalysis")
    Observable<HttpResponse<SynthesizeBean>> checkAnalysis(@HeaderMap Map<String,Object> map,
                                                           @QueryMap HttpRequestMap maps);



    /**
     * Shares its Java name with HomeApi.getList, but the two sit on separate interfaces, hit
     * different paths and return different types. The receiver type at a call site decides which
     * one runs.
     */
    @GET("/api/queslib/knowledge/getList")
    Observable<HttpResponseListData<KnowledgeBean>> getList(@HeaderMap Map<String,Object> map,
                                                            @QueryMap HttpRequestMap maps);


    //获取上次评估信息

    @GET("/api/queslib/paper/lastAssess")
    Observable<HttpResponse<LastAssessBean>> lastAssess(@HeaderMap Map<String,Object> map,
                                                        @QueryMap HttpRequestMap maps);

    //错题模块解析
    @GET("/api/queslib/question/getAnalysis")
    Observable<HttpResponse<SpecialBean>> getAnalysis(@HeaderMap Map<String,Object> map,
                                                      @QueryMap HttpRequestMap maps);

    //错题提交
    @FormUrlEncoded
    @POST("/api/queslib/question/errorCorrect")
    Observable<HttpResponse<Object>> errorCorrect(@HeaderMap Map<String,Object> map,
                                                  @FieldMap HttpRequestMap maps);

        // 收藏解题
    @FormUrlEncoded
    @POST("/api/queslib/question/doQuesGrasp")
    Observable<HttpResponse<Object>> doQuesGrasp(@HeaderMap Map<String,Object> map,
                                                 @FieldMap HttpRequestMap maps);

    // 提交试题
    @FormUrlEncoded
    @POST("/api/queslib/question/submitAnswer")
    Observable<HttpResponse<SubmitBean>> submitAnswer(@HeaderMap Map<String,Object> map,
                                                      @FieldMap HttpRequestMap maps);




        // 保存专属单元
        @FormUrlEncoded
    @POST("/api/queslib/knowledge/saveSpecialSet")
    Observable<HttpResponse<Object>> saveSpecialSet(@HeaderMap Map<String,Object> map,
                                                    @FieldMap HttpRequestMap maps);

    //专属随机
    @GET("/api/queslib/question/getRandomKnow")
    Observable<HttpResponse<SpecialBean>> getRandom(@HeaderMap Map<String,Object> map,
                                                    @QueryMap HttpRequestMap maps);

        @GET("/api/queslib/knowledge/getSpecialSetList")
        Observable<HttpResponse<SpecialSetListBean>> getSpecialSetList(@HeaderMap Map<String,Object> map,
                                                               @QueryMap HttpRequestMap maps);


        //历史记录

        @GET("/api/queslib/history/paperList")
        Observable<HttpResponseListData<PaperListBean>> paperHistoryList(@HeaderMap Map<String,Object> map,
                                                                         @QueryMap HttpRequestMap maps);

        //运营推荐
        @GET("/api/queslib/question/getRecommendQues")
        Observable<HttpResponseListData<RecommendHomeBean>> getRecommendQues(@HeaderMap Map<String,Object> map,
                                                                             @QueryMap HttpRequestMap maps);
        //我的收藏
        @GET("/api/queslib/question/myCollects")
        Observable<HttpResponseListData<CollectErrorBean>> myCollects(@HeaderMap Map<String,Object> map,
                                                                      @QueryMap HttpRequestMap maps);

        //我的错题
        @GET("/api/queslib/question/myErrorQues")
        Observable<HttpResponseListData<CollectErrorBean>> myErrorQues(@HeaderMap Map<String,Object> map,
                                                                       @QueryMap HttpRequestMap maps);

            //随机收藏

    @GET("/api/queslib/question/getRandomCollects")
    Observable<HttpResponse<SpecialBean>> getRandomCollects(@HeaderMap Map<String,Object> map, @QueryMap HttpRequestMap maps);
            //获取用户解答
    @GET("/api/queslib/question/getUserSolution")
    Observable<HttpResponseListData<PolymersListBean>> getUserSolution(@HeaderMap Map<String,Object> map,
                                                                       @QueryMap HttpRequestMap maps);
            //保存解答

    @POST("/api/queslib/question/saveUserSolution")
    Observable<HttpResponse<Object>> saveUserSolution(@HeaderMap Map<String,Object> map, @Body MultipartBody body);

    //获取错题类型

    @GET("/api/queslib/question/getQuesErrorType")
    Observable<HttpResponseListData<ErrorSatBean>> getQuesErrorType();

    //每日一练
    @GET("/api/queslib/question/getRandomAssess")
    Observable<HttpResponse<SpecialBean>> getRandomAssess(@HeaderMap Map<String,Object> map, @QueryMap HttpRequestMap maps);

    //错题集
    @GET("/api/queslib/question/getRandomError")
    Observable<HttpResponse<SpecialBean>> getRandomError(@HeaderMap Map<String,Object> map, @QueryMap HttpRequestMap maps);

    //试题收藏

    @FormUrlEncoded
    @POST("/api/queslib/question/topicsCollect")
    Observable<HttpResponse<Object>> topicsCollect(@HeaderMap Map<String,Object> map,
                                                   @FieldMap HttpRequestMap maps);

    //获取试题讲解

    @GET("/api/queslib/question/getQuesVideo")
    Observable<HttpResponse<VideoBean>> getQuesVideo(@HeaderMap Map<String,Object> map,
                                                     @QueryMap HttpRequestMap maps);

    //试题统计配置
    @FormUrlEncoded
    @POST("/api/queslib/question/quesGrade")
    Observable<HttpResponse<LastRecordBean>> quesGrade(@HeaderMap Map<String,Object> map, @FieldMap HttpRequestMap maps);

}
