/*
 * Holds the request server's base address as an implicitly static final constant.
 */
package com.velvanex.mbaexamlib.api;

public interface Ulrs {
    //请求地址
    String SERVER = "https://api.company.example";
}
