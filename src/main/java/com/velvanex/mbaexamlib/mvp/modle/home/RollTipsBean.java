package com.velvanex.mbaexamlib.mvp.modle.home;

/**
 * 首页滚动提示
 */
public class RollTipsBean {
}
