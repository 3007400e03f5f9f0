/*
 * Turns the WkMyApi requests for search, study report, poster, exam preferences, goods, rank and
 * college data into RxJava Observables, plus two helpers that read saved search history from the
 * local ACache. The network methods share one pattern. They build or accept an HttpRequestMap,
 * pass getToken(context) first when given a Context, call the service method of the same name, and
 * for list endpoints map the response through ResponseListDataFunc into an ArrayList. The two
 * cache helpers touch no network and emit one parsed list before completing. Maps supplied by the
 * caller are sent unchanged, so their keys are chosen by the calling code.
 */
package com.velvanex.mbaexamlib.mvp.module;

import android.content.Context;

import com.velvanex.mbaexamlib.api.WkMyApi;
import com.velvanex.mbaexamlib.base.BaseHttpModule;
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
import com.velvanex.mbaexamlib.mvp.modle.search.SearchHistoryBean;
import com.velvanex.mbaexamlib.mvp.modle.search.SearchOnclickBean;
import com.velvanex.mbaexamlib.mvp.modle.search.SearchQuestionHBean;
import com.velvanex.mbaexamlib.mvp.modle.share.ShareBean;
import com.velvanex.mbaexamlib.mvp.modle.study.StudyBean;
import com.velvanex.mbaexamlib.mvp.modle.studyreport.StudyReportBean;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.velvanex.mbaexamlib.support.net.ResponseListDataFunc;
import com.rensarix.gear.utils.ACache;
import com.rensarix.gear.utils.GsonUtil;
import com.rensarix.net.model.HttpResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MyModule extends BaseHttpModule<WkMyApi> {


    public MyModule(Context context) {
        super(context);
    }
    /**
     * 首页搜索
     */
    public Observable<ArrayList<SearchQuestionHBean>> search(String keyword) {
        // The keyword is sent under keyword with no token, and the elements are
        // SearchQuestionHBean.
        HttpRequestMap map = new HttpRequestMap();
        map.put("keyword",keyword);
        return getService().search(map)
                .map(new ResponseListDataFunc<SearchQuestionHBean>());
    }

    /**
     * 学习报告
     */
    public Observable<HttpResponse<StudyReportBean>> detail(Context context, int id) {
        // The int argument is sent under subject_id alongside the token, and the report comes back
        // still wrapped in HttpResponse.
        HttpRequestMap map = new HttpRequestMap();
        map.put("subject_id",id);
        return getService().detail(getToken(context),map);
    }

    /**
     * 分享海报
     */

    public Observable<HttpResponse<ShareBean>> getPoster(Context context) {
        return getService().getPoster(getToken(context));
    }


    /**
     * The block runs when subscribed, on the subscribing thread, since no scheduler is applied
     * here. A missing cache entry yields an empty list rather than an error, so subscribers get
     * one list and then completion. An exception thrown while parsing a malformed stored string
     * reaches them through onError, as RxJava does for errors thrown inside create.
     */
    public Observable<List<SearchHistoryBean>> getSearchHistory(Context context,String key){
        return Observable.create(observableEmitter -> {
            // A null result means nothing is stored under key, which the else branch turns into an
            // empty list.
            String mSearchHis = ACache.get(context).getAsString(key);
            if (mSearchHis != null){
                observableEmitter.onNext(GsonUtil.fromJsonList(mSearchHis,SearchHistoryBean.class));
            }else {
                observableEmitter.onNext(new ArrayList<SearchHistoryBean>());
            }
            observableEmitter.onComplete();
        });
    }


    /**
     * Follows the same read, parse and emit steps as getSearchHistory but parses the stored JSON
     * as SearchOnclickBean elements. The caller's key must therefore point at an entry written in
     * that shape.
     */
    public Observable<List<SearchOnclickBean>> getOnclickSearchHistory(Context context,String key){
        return Observable.create(observableEmitter -> {
            String mSearchHis = ACache.get(context).getAsString(key);
            if (mSearchHis != null){
                observableEmitter.onNext(GsonUtil.fromJsonList(mSearchHis,SearchOnclickBean.class));
            }else {
                observableEmitter.onNext(new ArrayList<SearchOnclickBean>());
            }
            observableEmitter.onComplete();
        });
    }


    public Observable<HttpResponse<CustomOptionsBean>> getCustomOptions(Context context){
        return getService().getCustomOptions(getToken(context));
    }

    /**
     * Each of these three lookups sends one id under its own key, class_id, cate_id or subject_id,
     * together with the token, and unwraps the reply into a CommSelectBean list.
     */
    public Observable<ArrayList<CommSelectBean>> getExamCategory(Context context, int class_id){
        HttpRequestMap map = new HttpRequestMap();
        map.put("class_id",class_id);
        return getService().getExamCategory(getToken(context),map)
                .map(new ResponseListDataFunc<CommSelectBean>());
    }

    public Observable<ArrayList<CommSelectBean>> getExamSubject(Context context, int cate_id){
        HttpRequestMap map = new HttpRequestMap();
        map.put("cate_id",cate_id);
        return getService().getExamSubject(getToken(context),map)
                .map(new ResponseListDataFunc<CommSelectBean>());
    }

    public Observable<ArrayList<CommSelectBean>> getExamMajor(Context context, int subject_id){
        HttpRequestMap map = new HttpRequestMap();
        map.put("subject_id",subject_id);
        return getService().getExamMajor(getToken(context),map)
                .map(new ResponseListDataFunc<CommSelectBean>());
    }

    /**
     * Unlike the three lookups above, the whole parameter map comes from the caller.
     */
    public Observable<ArrayList<SubjectExaminationBean>> getExamItem(Context context, HttpRequestMap map){
        return getService().getExamItem(getToken(context),map)
                .map(new ResponseListDataFunc<SubjectExaminationBean>());
    }

    /**
     * The body type is Object, so only the HttpResponse wrapper's own fields are typed for the
     * caller.
     */
    public Observable<HttpResponse<Object>> saveExamCustom(Context context, HttpRequestMap map){
        return getService().saveExamCustom(getToken(context),map);
    }

    public Observable<HttpResponse<StudyBean>> getPlan(Context context, HttpRequestMap map){
        return getService().getPlan(getToken(context),map);
    }

    /**
     * Sent with neither token nor parameters.
     */
    public Observable<HttpResponse<CommonConfigBean>> getCommonConfig(){
        return getService().getCommonConfig();
    }

    public Observable<HttpResponse<ExamCustomBean>> getExamCustom(Context context){
        return getService().getExamCustom(getToken(context));
    }

    public Observable<HttpResponse<MyRankBean>> myRank(Context context){
        return getService().myRank(getToken(context));
    }

    /**
     * goodsList and myMaterial share the GoodsBean element type and the token-plus-map call shape,
     * and differ only in the service method they call.
     */
    public Observable<ArrayList<GoodsBean>> goodsList(Context context, HttpRequestMap map){
        return getService().goodsList(getToken(context),map)
                .map((new ResponseListDataFunc<GoodsBean>()));
    }

    public Observable<ArrayList<GoodsBean>> myMaterial(Context context, HttpRequestMap map){
        return getService().myMaterial(getToken(context),map)
                .map((new ResponseListDataFunc<GoodsBean>()));
    }


    /**
     * The college lookups from here through searchMajor send no token. getCollegeList keeps the
     * HttpResponse wrapper, while the others are unwrapped into lists.
     */
    public Observable<HttpResponse<CollegeListBean>> getCollegeList(HttpRequestMap map){
        return getService().getCollegeList(map);
    }

    public Observable<ArrayList<ProvinceBean>> getProvince(){
        return getService().getProvince()
                .map((new ResponseListDataFunc<ProvinceBean>()));
    }

    public Observable<ArrayList<CollegeTypeBean>> getCollegeType(){
        return getService().getCollegeType()
                .map((new ResponseListDataFunc<CollegeTypeBean>()));
    }
    public Observable<ArrayList<CollegeAttrsBean>> getCollegeAttrs(){
        return getService().getCollegeAttrs()
                .map((new ResponseListDataFunc<CollegeAttrsBean>()));
    }

    public Observable<ArrayList<CommSelectBean>> searchMajor(HttpRequestMap map){
        return getService().searchMajor(map)
                .map((new ResponseListDataFunc<CommSelectBean>()));
    }

    /**
     * A token-only goods request, unwrapped into a GoodsBean list like goodsList but sent without
     * a parameter map.
     */
    public Observable<ArrayList<GoodsBean>> getHostGoodsList(Context context){
        return getService().getHostGoodsList(getToken(context))
                .map((new ResponseListDataFunc<GoodsBean>()));
    }

}
