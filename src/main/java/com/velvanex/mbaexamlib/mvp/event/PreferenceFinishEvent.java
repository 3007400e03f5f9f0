package com.velvanex.mbaexamlib.mvp.event;

/**
 * 关闭当前页面
 */
public class PreferenceFinishEvent {

}
