/*
 * A view interface extending MvpView whose seven void methods each receive one result: lists of
 * select, college attribute, college type, province and major-search beans, a single college list
 * bean, or a bare success signal.
 */
package com.velvanex.mbaexamlib.mvp.event;

import com.velvanex.mbaexamlib.mvp.modle.academy.CollegeAttrsBean;
import com.velvanex.mbaexamlib.mvp.modle.academy.CollegeListBean;
import com.velvanex.mbaexamlib.mvp.modle.academy.CollegeTypeBean;
import com.velvanex.mbaexamlib.mvp.modle.academy.ProvinceBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.CommSelectBean;
import com.rensarix.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface VolunteerView extends MvpView {

    /**
     * The only callback with extra arguments, an int index and a boolean isDefault alongside the
     * list.
     */
    void getData(ArrayList<CommSelectBean> list, int index, boolean isDefault);

    void getCollegeAttrs(ArrayList<CollegeAttrsBean> list);

    void getCollegeType(ArrayList<CollegeTypeBean> list);

    void getCollegeList(CollegeListBean data);

    void getProvince(ArrayList<ProvinceBean> list);

    void getSearchMajor(ArrayList<CommSelectBean> list);

    void getSucceed();

}
