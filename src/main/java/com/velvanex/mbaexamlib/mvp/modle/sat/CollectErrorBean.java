/*
 * Three-level tree for favourites and wrong answers, built on the adapter library's node classes:
 * a group node expands into list nodes, and each list node expands into childlist leaves. Each
 * list and child node carries a count and a question_ids string for the questions under it, while
 * the group has a title and a total.
 */
package com.velvanex.mbaexamlib.mvp.modle.sat;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 收藏 / 错题：一级分组 → list 考点 → childlist 子考点
 */
public class CollectErrorBean extends BaseExpandNode {

    private String title;
    private int total;
    private List<list> list;

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // The double cast views List<list> as List<BaseNode> without copying, since lists of
        // different generic element types cannot be cast directly; it returns null when the
        // response had no list.
        return (List<BaseNode>) (List<? extends BaseNode>) list;
    }

    public static class list extends BaseExpandNode {

        private String name;
        private int count;
        @SerializedName("question_ids")
        private String questionIds;
        private List<childlist> childlist;

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public String getQuestionIds() {
            return questionIds;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        @Override
        public List<BaseNode> getChildNode() {
            return (List<BaseNode>) (List<? extends BaseNode>) childlist;
        }
    }

    public static class childlist extends BaseNode {

        private String name;
        private int count;
        @SerializedName("question_ids")
        private String questionIds;

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public String getQuestionIds() {
            return questionIds;
        }

        @Nullable
        @Override
        public List<BaseNode> getChildNode() {
            // Null ends the tree here, so childlist nodes have nothing to expand.
            return null;
        }
    }
}
