package com.velvanex.mbaexamlib.mvp.event;

/**
 * 重新刷新页面的数据
 */
public class PerfectEvent {
}
