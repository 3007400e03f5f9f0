/*
 * Two-level knowledge point tree for the adapter library's node API. The top node is expandable
 * and hands its childlist over as child nodes, while each child is a leaf. Both levels carry the
 * same progress, mastery, accuracy and question count fields. Serializable on both levels lets a
 * whole tree be put into an Intent or Bundle.
 */
package com.velvanex.mbaexamlib.mvp.modle.mycollect;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 一级考点，子节点为 childlist
 */
public class KnowledgeBean extends BaseExpandNode implements Serializable {

    private int id;
    private String name;
    private int progress;
    private int grasp;//掌握程度 1/2/3
    private String accuracy;
    @SerializedName("user_ques_count")
    private int userQuesCount;
    @SerializedName("ques_count")
    private int quesCount;
    private List<childlist> childlist;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getProgress() {
        return progress;
    }

    public int getGrasp() {
        return grasp;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public int getUserQuesCount() {
        return userQuesCount;
    }

    public int getQuesCount() {
        return quesCount;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // The double cast views the same List<childlist> as List<BaseNode> without copying, since
        // a direct cast between these generic types does not compile. A null childlist yields
        // null, which the @Nullable contract allows.
        return (List<BaseNode>) (List<? extends BaseNode>) childlist;
    }

    /**
     * 二级考点
     */
    public static class childlist extends BaseNode implements Serializable {

        private int id;
        private String name;
        private int progress;
        private int grasp;
        private String accuracy;
        @SerializedName("user_ques_count")
        private int userQuesCount;
        @SerializedName("ques_count")
        private int quesCount;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getProgress() {
            return progress;
        }

        public int getGrasp() {
            return grasp;
        }

        public String getAccuracy() {
            return accuracy;
        }

        public int getUserQuesCount() {
            return userQuesCount;
        }

        public int getQuesCount() {
            return quesCount;
        }

        @Nullable
        @Override
        public List<BaseNode> getChildNode() {
            // Returning null marks this node as a leaf with nothing to expand.
            return null;
        }
    }
}
