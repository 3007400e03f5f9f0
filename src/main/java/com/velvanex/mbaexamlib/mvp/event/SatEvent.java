package com.velvanex.mbaexamlib.mvp.event;

/**
 * 个人资料已修改，刷新显示
 */
public class SatEvent {
}
