package com.velvanex.mbaexamlib.mvp.modle.home;

import com.velvanex.mbaexamlib.mvp.modle.mycollect.KnowledgeBean;

/**
 * 最近练习的考点：与二级考点的字段相同
 */
public class LastTestKnowBean extends KnowledgeBean.childlist {
}
