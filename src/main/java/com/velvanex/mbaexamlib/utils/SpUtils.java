/*
 * Stores and reads app settings and login state in one private SharedPreferences file named by
 * FILE_NAME. setParam and getParam choose the typed put or get call from the runtime class of the
 * value or default they are given. A key must therefore always be written and read with the same
 * boxed type. The typed getters further down fix each key's default, and isLogin counts a
 * non-empty stored token as signed in. Some methods reach the file through the caller's Context
 * and others through the App singleton, but all of them open the same file name.
 */
package com.velvanex.mbaexamlib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvanex.mbaexamlib.app.App;

public class SpUtils {
    //SP文件名称
    private static final String FILE_NAME="MbaExamLib";
    /**
     * These key names are passed to setParam and getParam. A key's value type is fixed only by the
     * default its getter passes; for example, selectExaminationItem is read as an int that
     * defaults to 0.
     */
    public static final String privacy="privacy";//隐私政策
    public static final String selectExaminationItem="selectExaminationItem";//题库列表选择了考试类型下标
    public static final String selectExaminationSelect="selectExaminationSelect";//题库列表选择了考试类型
    public static final String selectExaminationId="selectExaminationId";//题库选择的考试类型id
    public static final String selectExaminationName="selectExaminationName";//题库选择的考试类型名称
    public static final String cateId="cateId";//题库列表考试类型ID
    public static final String subjectId="subjectId";//题库列表科目ID
    public static final String academy="academy";//院校
    public static final String academyTwo="academyTwo";//院校
    public static final String major="major";//专业
    public static final String motto="motto";//座右铭
    public static final String signIsToday="signIsToday";//签到
    public static final String subjectExamination="subjectExamination";//考试科目
    public static final String lookId="lookId";//用户ID
    public static final String isToday="isToday";//显示签到
    public static final String questionPopuShow="questionPopuShow";//是否显示弹窗
    public static final String dialogNewHand="dialogNewHand";//是否显示新手弹窗
    public static final String homeFirstLaunch="homeFirstLaunch";//首页统计是否首次进入
    public static final String homeSubjectSelectGuide="homeSubjectSelectGuide";//题库列表引导是否显示
    public static final String homeBasicsGuide="homeBasicsGuide";//基础强化引导是否显示

    /**
     * Uses the App singleton instead of a passed Context, so callers need no Context, but App must
     * be initialised before the first call.
     */
    private static SharedPreferences getSp(){
        SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences;
    }
    /**
     * 保存数据的方法，我们需要拿到保存数据的具体类型，然后根据类型调用不同的保存方法
     *
     */
    public static void setParam(Context context, String key, Object object){

        // Branches on the simple class name, so only String, Integer, Boolean, Float and Long are
        // stored. Any other type matches no branch, and an empty edit is still committed. A null
        // object throws NullPointerException here.
        String type = object.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if ("String".equals(type)) {
            editor.putString(key, (String)object);
        }
        else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer)object);
        }
        else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean)object);
        }
        else if ("Float".equals(type)) {
            editor.putFloat(key, (Float)object);
        }
        else if ("Long".equals(type)) {
            editor.putLong(key, (Long)object);
        }

        // commit writes synchronously before it returns, so a getParam right after sees the new
        // value; the returned success flag is ignored.
        editor.commit();
    }

    /**
     * 得到保存数据的方法，我们根据默认值得到保存的数据的具体类型，然后调用相对于的方法获取值
     *
     */
    public static Object getParam(Context context, String key, Object defaultObject){
        // The default decides which typed getter runs. If the key was stored with a different
        // type, SharedPreferences throws ClassCastException. A default of any other type makes the
        // method return null, and a null default throws here.
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        if ("String".equals(type)) {
            return sp.getString(key, (String)defaultObject);
        }
        else if ("Integer".equals(type)) {
            return sp.getInt(key, (Integer)defaultObject);
        }
        else if ("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean)defaultObject);
        }
        else if ("Float".equals(type)) {
            return sp.getFloat(key, (Float)defaultObject);
        }
        else if ("Long".equals(type)) {
            return sp.getLong(key, (Long)defaultObject);
        }
        return null;
    }
    /**
     * 清除所有保存的内容
     */
    public static void clearAll(Context paramContext) {
        // Removes every key in the file, the token included, so isLogin returns false afterwards.
        paramContext.getSharedPreferences(FILE_NAME,paramContext.MODE_PRIVATE).edit().clear().commit();
    }
    /**
     * 清除token
     */
    public static void clearToken(Context paramContext){
        // Writes an empty string rather than removing the key; getToken then returns "", which
        // isLogin treats as signed out.
        setParam(paramContext,"token","");
    }

    /**
     * 得到用token
     */
    public static String getToken(Context paramContext){
        return (String )getParam(paramContext,"token","");
    }
    /**
     * 得到ID
     */
    public static int getUserId(Context paramContext){
        // The Integer default of -1 keeps the result non-null for the unboxing cast, so -1 means
        // nothing has been saved under lookId.
        return (int )getParam(paramContext,"lookId",-1);
    }
    /**
     * 得到用户头像
     */
    public static String getUserHeadImageView() {
        // Returns "" when headImg has never been stored; getUserName likewise falls back to a
        // fixed default display name.
        return getSp().getString("headImg", "");
    }
    /**
     * 得到用户名称
     */
    public static String getUserName() {
        return getSp().getString("name", "考研刷题库用户");
    }
    public static Boolean getPrivacy() {
        return getSp().getBoolean("privacy", false);
    }
    /**
     * Until a choice is saved, these getters return index 0, selection -1 and ID 1, and
     * getSelectExaminationName returns its fixed default name.
     */
    public static int getSelectExaminationItem() {
        return (int )getParam(App.getInstance(),"selectExaminationItem",0);
    }
    public static int getSelectExaminationSelect() {
        return (int )getParam(App.getInstance(),"selectExaminationSelect",-1);
    }
    public static int getSelectExaminationId() {
        return (int )getParam(App.getInstance(),"selectExaminationId",1);
    }
    public static String getSelectExaminationName() {
        return (String )getParam(App.getInstance(),"selectExaminationName","管理专业硕士");
    }
    public static int getCateId() {
        return (int )getParam(App.getInstance(),"cateId",-1);
    }
    public static int getSubJectId() {
        return (int )getParam(App.getInstance(),"subjectId",-1);
    }

    /**
     * A missing key yields the "" default, and clearToken also leaves "", so both count as signed
     * out; the null check also covers a null result from the cast.
     */
    public static boolean isLogin(Context context) {
        String token = getToken(context);
        LogUtil.i("token present:"+!(token == null || token.equals("")));
        if (token == null || token.equals("")) {
            return false;
        } else {
            return true;
        }
    }
}
