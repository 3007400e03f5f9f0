/*
 * Four callbacks: SchoolBean and MajorBean lists for search history, a list of the nested
 * SchoolBean.colleges type for search results, and a no-argument success notice.
 */
package com.velvanex.mbaexamlib.mvp.interfaces;

import com.velvanex.mbaexamlib.mvp.modle.academy.MajorBean;
import com.velvanex.mbaexamlib.mvp.modle.academy.SchoolBean;
import com.rensarix.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface HomeCutView extends MvpView {

    /**
     * 这是得到院校历史搜索记录
     *
     * @param list
     */
    void getColleges(ArrayList<SchoolBean> list);

    /**
     * 得到专业搜索记录
     * @param list
     */
    void getMajorData(ArrayList<MajorBean> list);


    /**
     * 得到专业的搜索数据
     * @param list
     */
    void getSearchData(ArrayList<SchoolBean.colleges> list);

    /**
     * 成功返回数据
     */
    void getSucess();
}
