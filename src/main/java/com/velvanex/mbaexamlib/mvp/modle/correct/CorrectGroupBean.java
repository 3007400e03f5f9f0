/*
 * Expandable node for the chad adapter's node tree that carries a QuestionsBean.ruleData and its
 * own list of child nodes. getChildNode hands back that same list object, so setList or edits to
 * the list change this node's children.
 */
package com.velvanex.mbaexamlib.mvp.modle.correct;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsBean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 一级列表,描述信息
 */

public class CorrectGroupBean extends BaseExpandNode {
    private QuestionsBean.ruleData rule;
    private List<BaseNode> list;

    public QuestionsBean.ruleData getRule() {
        return rule;
    }

    public void setRule(QuestionsBean.ruleData rule) {
        this.rule = rule;
    }

    public List<BaseNode> getList() {
        return list;
    }

    public void setList(List<BaseNode> list) {
        this.list = list;
    }

    /**
     * The rule stays null until setRule is called.
     */
    public CorrectGroupBean(List<BaseNode> list) {
        this.list = list;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return list;
    }
}
