/*
 * Shared string keys. getExamItem, saveSelect and saveSelectTwo serve as per-user ACache key
 * prefixes in CacheUtils. Interface fields are implicitly public static final. @Keep stops
 * shrinking from removing or renaming the interface.
 */
package com.velvanex.mbaexamlib.utils;

import androidx.annotation.Keep;

/**
 * @Description:公共key类
 */
@Keep
public interface CommonKey {
    String getExamItem = "getExamItem";//默认需要学习的科目列表
    String sat_number = "sat_number";
    String sat_number_pager = "sat_number_pager";
    String saveSelect = "saveSelect";//考试科目选择列表 默认
    String saveSelectTwo = "saveSelectTwo";//考试科目选择列表 我的
    String basic_appraisal_paper = "basic_appraisal_english_paper";
    String basic_appraisal_submit = "basic_appraisal_english_submit";
    String onclick_item_data = "onclick_item_data";
    String NAME_APK =  "apk";
    String NAME_COMPRESS_IMAGE = "image_compress";
    String CACHE_SEARCH_HISTORY = "cache_search_history";

}
