/*
 * Collects the customer-service, privacy agreement and service agreement page addresses as
 * implicitly public static final constants.
 */
package com.velvanex.mbaexamlib.api;

public interface WebUlrs {

    //客服地址
    String customer = "https://tb.53kf.com/code/app/APP_ID_PLACEHOLDER/2";

    //隐私协议
    String privacy = "https://www.company.example/index/help/tiku_privacy.html";

    //服务协议
    String service = "https://www.company.example/index/help/tiku_service.html";



}
