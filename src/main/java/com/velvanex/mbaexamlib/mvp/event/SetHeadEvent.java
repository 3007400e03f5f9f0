package com.velvanex.mbaexamlib.mvp.event;

/**
 * 用户头像更新
 */
public class SetHeadEvent {
}
