/*
 * Wraps each exam-practice endpoint of WkSatApi as an RxJava Observable for the presenters. Most
 * methods take the caller's Context only to pass getToken(context) as the first service argument,
 * and they forward a prepared HttpRequestMap unchanged; a few build the map themselves from typed
 * parameters. Methods mapped through ResponseFunc or ResponseListDataFunc give subscribers the
 * payload bean or an ArrayList. The rest return the raw HttpResponse, so the caller must check its
 * status itself.
 */
package com.velvanex.mbaexamlib.mvp.module;

import android.content.Context;
import android.text.TextUtils;

import com.velvanex.mbaexamlib.api.WkSatApi;
import com.velvanex.mbaexamlib.base.BaseHttpModule;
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
import com.velvanex.mbaexamlib.mvp.modle.submit.SubmitBean;
import com.velvanex.mbaexamlib.mvp.modle.video.VideoBean;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.velvanex.mbaexamlib.support.net.ResponseFunc;
import com.velvanex.mbaexamlib.support.net.ResponseListDataFunc;
import com.rensarix.net.model.HttpResponse;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The type argument ties getService() to WkSatApi for every call below.
 */
public class SatModule extends BaseHttpModule<WkSatApi> {
    public SatModule(Context context) {
        super(context);
    }

    /**
     * 题目题目列表
     */
    public Observable<SynthesizeBean> questionList(Context context, HttpRequestMap map) {
        // ResponseFunc turns the HttpResponse into the SynthesizeBean itself, so subscribers never
        // see the status. checkAnalysis below returns the same bean type still wrapped.
        return getService().questionList(getToken(context), map).map(new ResponseFunc<SynthesizeBean>());
    }

    /**
     * 提交试卷
     */
    public Observable<HttpResponse<SubmitBean>> submitAnswer(Context context, HttpRequestMap map) {
        // Returned unmapped: the subscriber receives HttpResponse<SubmitBean> and decides success
        // from its status.
        return getService().submitAnswer(getToken(context), map);
    }

    /**
     * 里程碑
     */
    public Observable<HttpResponse<LastRecordBean>> quesGrade(Context context, HttpRequestMap map) {
        return getService().quesGrade(getToken(context), map);
    }

    /**
     * 知识点专项列表
     */
    public Observable<ArrayList<KnowledgeBean>> getList(Context context, HttpRequestMap map) {
        // ResponseListDataFunc turns the response into an ArrayList of KnowledgeBean. Every
        // list-returning method in this class uses the same pattern with its own element type.
        return getService().getList(getToken(context), map).map(new ResponseListDataFunc<KnowledgeBean>());
    }

    /**
     * 专项练习
     */
    public Observable<HttpResponse<SpecialSetListBean>> getSpecialSetList(Context context, HttpRequestMap map) {
        return getService().getSpecialSetList(getToken(context), map);
    }

    /**
     * 保存练习接口
     */
    public Observable<HttpResponse<Object>> saveSpecialSet(Context context, HttpRequestMap map) {
        return getService().saveSpecialSet(getToken(context), map);
    }

    /**
     * 题目收藏取消
     */
    public Observable<HttpResponse<Object>> topicsCollect(Context context, HttpRequestMap map) {
        return getService().topicsCollect(getToken(context), map);
    }

    /**
     * 错题类型接口
     */
    public Observable<ArrayList<ErrorSatBean>> getQuesErrorType() {
        // Unlike every other call here, no token and no parameters are sent, so this method needs
        // no Context.
        return getService().getQuesErrorType().map(new ResponseListDataFunc<ErrorSatBean>());
    }

    /**
     * 提交错题
     */
    public Observable<HttpResponse<Object>> errorCorrect(Context context, HttpRequestMap map) {
        return getService().errorCorrect(getToken(context), map);
    }

    /**
     * 题目列表
     */
    public Observable<ArrayList<PagerBean>> getPaperList(Context context, HttpRequestMap map) {
        return getService().getPaperList(getToken(context), map).map(new ResponseListDataFunc<PagerBean>());
    }

    /**
     * 收藏列表
     */
    public Observable<ArrayList<CollectErrorBean>> myCollects(Context context, HttpRequestMap map) {
        // myCollects and myErrorQues share CollectErrorBean as their element type, so a presenter
        // can route both results to one view callback.
        return getService().myCollects(getToken(context), map).map(new ResponseListDataFunc<CollectErrorBean>());
    }


    /**
     * 错题列表
     */
    public Observable<ArrayList<CollectErrorBean>> myErrorQues(Context context, HttpRequestMap map) {
        return getService().myErrorQues(getToken(context), map).map(new ResponseListDataFunc<CollectErrorBean>());
    }

    /**
     * Left wrapped in HttpResponse<LastAssessBean>, so the caller must check the status.
     */
    public Observable<HttpResponse<LastAssessBean>> lastAssess(Context context, HttpRequestMap map) {
        return getService().lastAssess(getToken(context), map);
    }

    /**
     * 用户上传答案
     */
    public Observable<HttpResponse<Object>> saveUserSolution(Context context, String filesPath, MultipartBody.Builder builder) {
        // file stays null for a null or empty path. It is dereferenced only inside the matching
        // non-empty branch below.
        File file = TextUtils.isEmpty(filesPath) ? null : new File(filesPath);
        if (!TextUtils.isEmpty(filesPath)) {
            // The file part is declared multipart/form-data and sent under the field name image
            // with the file's base name. For example, a path of /sdcard/a/b.jpg is sent as b.jpg.
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("image", file.getName(), fileBody);
        }
        // FORM must be set before build(), because an OkHttp builder otherwise defaults to
        // multipart/mixed. If the path is empty and the caller added no parts, build() throws
        // IllegalStateException, since a multipart body needs at least one part.
        builder.setType(MultipartBody.FORM);
        MultipartBody body = builder.build();
        return getService().saveUserSolution(getToken(context), body);
    }

    /**
     * 获取视频播放
     */
    public Observable<HttpResponse<VideoBean>> getQuesVideo(Context context, HttpRequestMap map) {
        return getService().getQuesVideo(getToken(context), map);
    }

    /**
     * 我的解答列表
     */
    public Observable<ArrayList<PolymersListBean>> getUserSolution(Context context, int status) {
        // The map is built here from status alone; no other filter is sent.
        HttpRequestMap map = new HttpRequestMap();
        map.put("status", status);
        return getService().getUserSolution(getToken(context), map).map(new ResponseListDataFunc<PolymersListBean>());
    }

    /**
     * 试卷列表
     */
    public Observable<ArrayList<PaperListBean>> paperHistoryList(Context context, int subjectId, int page, int pageNum) {
        // Paging values pass through as given, with no range check. For example, page 2 with
        // pageNum 10 sends page=2 and page_num=10.
        HttpRequestMap map = new HttpRequestMap();
        map.put("subject_id", subjectId);
        map.put("page", page);
        map.put("page_num", pageNum);
        return getService().paperHistoryList(getToken(context), map).map(new ResponseListDataFunc<PaperListBean>());
    }

    /**
     * 查看答案
     */
    public Observable<HttpResponse<SynthesizeBean>> checkAnalysis(Context context, HttpRequestMap map) {
        // Same bean type as questionList, but left inside HttpResponse for the caller to check.
        return getService().checkAnalysis(getToken(context), map);
    }

    /**
     * 提交伪作答
     */
    public Observable<HttpResponse<Object>> doQuesGrasp(Context context, HttpRequestMap map) {
        // Raw response; the caller decides success from the status.
        return getService().doQuesGrasp(getToken(context), map);
    }

    /**
     * 智能推荐
     */
    public Observable<ArrayList<RecommendHomeBean>> getRecommendQues(Context context, HttpRequestMap map) {
        return getService().getRecommendQues(getToken(context), map).map(new ResponseListDataFunc<RecommendHomeBean>());
    }

    /**
     * 收藏错题科目
     */
    public Observable<ArrayList<PageSubjectBean>> getPageSubject(Context context, HttpRequestMap map) {
        // Unwrapped to the list of subjects through ResponseListDataFunc.
        return getService().getPageSubject(getToken(context), map).map(new ResponseListDataFunc<PageSubjectBean>());
    }
}
