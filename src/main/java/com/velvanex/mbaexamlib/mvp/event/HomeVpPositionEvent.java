package com.velvanex.mbaexamlib.mvp.event;

/**
 * 首页科目页切换，重放进度动画
 */
public class HomeVpPositionEvent {
}
