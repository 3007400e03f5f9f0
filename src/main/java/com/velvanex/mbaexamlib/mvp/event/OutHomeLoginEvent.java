package com.velvanex.mbaexamlib.mvp.event;

import java.io.Serializable;

/**
 * 主要是退出登录 跟在主页中刷新页面中的标志位  这个activity 弹出出来的
 */
public class OutHomeLoginEvent  implements Serializable {
}
