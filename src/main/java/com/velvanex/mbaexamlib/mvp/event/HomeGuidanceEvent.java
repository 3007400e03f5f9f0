package com.velvanex.mbaexamlib.mvp.event;

/**
 * 知识点当做引导页来处理
 */
public class HomeGuidanceEvent {
}
