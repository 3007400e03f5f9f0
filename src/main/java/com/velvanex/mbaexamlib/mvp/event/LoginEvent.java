package com.velvanex.mbaexamlib.mvp.event;

import java.io.Serializable;

/**
 * 登录了的时候
 */
public class LoginEvent implements Serializable {
}
