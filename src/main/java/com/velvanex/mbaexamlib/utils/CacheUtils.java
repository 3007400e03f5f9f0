/*
 * Reads cached JSON lists from ACache and parses them with Gson into subject lists. Each key is a
 * CommonKey prefix joined with the current user id, so each user has separate cache entries. Every
 * method returns null when nothing is cached under its key.
 */
package com.velvanex.mbaexamlib.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvanex.mbaexamlib.mvp.modle.home.MyExamCustomBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.SubjectExaminationBean;
import com.rensarix.gear.utils.ACache;

import java.util.List;

/**
 * @Description: 获取缓存的对象工具类
 */
public class CacheUtils {

  //获取默认的考试科目
  public static List<SubjectExaminationBean> getExamItem(Context context) {

    int userId = SpUtils.getUserId(context);
    // The key is the prefix followed by the id with no separator. For example, user 42 reads
    // "getExamItem42".
    String json = ACache.get(context).getAsString(CommonKey.getExamItem+userId);
    // A missing entry returns null rather than an empty list, so callers must check for null.
    if (json != null) {
      List<SubjectExaminationBean> ltItems = new Gson().fromJson(json,
              new TypeToken<List<SubjectExaminationBean>>() {
              }.getType());
      return ltItems;
    }
    return null;
  }
  //获取写选科目
  public static List<SubjectExaminationBean.subjects> getSaveList(Context context) {
    int userId = SpUtils.getUserId(context);

    String json = ACache.get(context).getAsString(CommonKey.saveSelect+userId);
    if (json != null) {
      List<SubjectExaminationBean.subjects> ltItems = new Gson().fromJson(json,
              new TypeToken<List<SubjectExaminationBean.subjects>>() {
              }.getType());
      return ltItems;
    }
    return null;
  }

   //获取我的考试科目
   public static List<MyExamCustomBean.subjects> getMyExamCustomBean(Context context) {

     int userId = SpUtils.getUserId(context);
     String json = ACache.get(context).getAsString(CommonKey.saveSelectTwo+userId);
     // Unlike the two methods above, an empty cached string is also treated as missing and gives
     // null.
     if (json != null && !json.isEmpty()) {
       List<MyExamCustomBean.subjects> ltItems = new Gson().fromJson(json,
             new TypeToken<List<MyExamCustomBean.subjects>>() {
             }.getType());
       return ltItems;
     }
     return null;
   }
}
