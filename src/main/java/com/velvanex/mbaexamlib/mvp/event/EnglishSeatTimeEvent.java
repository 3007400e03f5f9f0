package com.velvanex.mbaexamlib.mvp.event;

/**
 * 英语座位更新计时器的问题
 */
public class EnglishSeatTimeEvent {
}
