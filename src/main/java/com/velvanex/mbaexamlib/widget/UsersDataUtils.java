package com.velvanex.mbaexamlib.widget;

import android.content.Context;

import com.velvanex.mbaexamlib.mvp.event.OutLoginEvent;
import com.velvanex.mbaexamlib.utils.ApiUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UsersDataUtils {

    private  static UsersDataUtils instance;

    public static UsersDataUtils getInstance() {
        if (instance == null)
            instance = new UsersDataUtils();
        return instance;
    }

    /**
     *
     * 获取 token
     *
     * @param context
     * @return
     */
    public Map<String, Object> getToken(Context context) {
        return ApiUtils.getHeader(context);
    }

    /**
     *
     * 登出
     */

    public static void  logOut(){
        EventBus.getDefault().post(new OutLoginEvent());
    }



}
