/*
 * Leaf node for the chad adapter's node tree that carries a position, a list of QuestionsItemsBean
 * and a QuestionsBean.ruleData, all set after construction through setters.
 */
package com.velvanex.mbaexamlib.mvp.modle.correct;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsItemsBean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class CorrectItemsBean extends BaseNode {
    /**
     * Exposed as getPostion/setPostion, spelled that way; if never set it reads 0.
     */
    private int position;
    private List<QuestionsItemsBean> questions;
    private QuestionsBean.ruleData rule;

    public int getPostion() {
        return position;
    }

    public void setPostion(int postion) {
        this.position = postion;
    }

    public List<QuestionsItemsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsItemsBean> questions) {
        this.questions = questions;
    }

    public QuestionsBean.ruleData getRule() {
        return rule;
    }

    public void setRule(QuestionsBean.ruleData rule) {
        this.rule = rule;
    }

    /**
     * Returning null gives this node no children in the tree.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
