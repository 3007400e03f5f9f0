/*
 * Declares the Retrofit calls for accounts: sending and verifying SMS codes, registration, setting
 * a password, password and code login, sign-in, version check, reading and saving base profile
 * data, and avatar upload. Each returns a cold Observable that sends its request only on
 * subscribe. The SMS, registration, password and login calls take only a form map and no
 * @HeaderMap.
 */
package com.velvanex.mbaexamlib.api;

import com.velvanex.mbaexamlib.mvp.modle.login.LoginBean;
import com.velvanex.mbaexamlib.mvp.modle.my.MySetBean;
import com.velvanex.mbaexamlib.mvp.modle.upload.UpAppBean;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.rensarix.net.model.HttpResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface WkUserApi {



    @FormUrlEncoded
    @POST("/api/queslib/sms/send")
    Observable<HttpResponse<Object>> getCode(@FieldMap HttpRequestMap maps);
    @FormUrlEncoded
    @POST("/api/queslib/user/register")
    Observable<HttpResponse<Object>> register(@FieldMap HttpRequestMap maps);

    @FormUrlEncoded
    @POST("/api/queslib/user/verifySmsCode")
    Observable<HttpResponse<Object>> verifySmsCode(@FieldMap HttpRequestMap maps);
    @FormUrlEncoded
    @POST("/api/queslib/user/setLoginPwd")
    Observable<HttpResponse<Object>> setLoginPwd(@FieldMap HttpRequestMap maps);

    /**
     * passwordLogin and login both return HttpResponse<LoginBean> and differ only in path.
     */
    @FormUrlEncoded
    @POST("/api/queslib/user/loginPwd")
    Observable<HttpResponse<LoginBean>> passwordLogin(@FieldMap HttpRequestMap maps);


    @FormUrlEncoded
    @POST("/api/queslib/user/login")
    Observable<HttpResponse<LoginBean>> login(@FieldMap HttpRequestMap maps);
    @FormUrlEncoded
    @POST("/api/queslib/mission/signIn")
    Observable<HttpResponse<Object>> signIn(@HeaderMap Map<String,Object> map, @FieldMap HttpRequestMap maps);


    /**
     * The version check sends its map as query parameters and attaches no headers.
     */
    @GET("/api/queslib/system/checkVersion")
    Observable<HttpResponse<UpAppBean>> upApp(@QueryMap HttpRequestMap maps);


    @GET("/api/queslib/user/myBaseInfo")
    Observable<HttpResponse<MySetBean>> myBaseInfo(@HeaderMap Map<String,Object> map);

    /**
     * Parameter order does not matter to Retrofit: the form map becomes the body and the header
     * map becomes request headers.
     */
    @FormUrlEncoded
    @POST("/api/queslib/user/saveBaseInfo")
    Observable<HttpResponse<Object>> saveBaseInfo(@FieldMap HttpRequestMap maps,@HeaderMap Map<String,Object> map);

    @Multipart
    @POST("/api/queslib/user/updateAvatar")
    Observable<HttpResponse<Object>> updateAvatar(@Part MultipartBody.Part file,@HeaderMap Map<String,Object> map);





}
