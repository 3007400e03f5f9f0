/*
 * Builds a three-level expandable tree from three node classes: CollectErrorBean at the top,
 * CollectErrorBean.list in the middle and CollectErrorBean.childlist as leaves. Each level is
 * drawn by its own provider, and the type number returned here decides which provider gets a node.
 */
package com.velvanex.mbaexamlib.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velvanex.mbaexamlib.mvp.modle.sat.CollectErrorBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CollectErrorAdapter extends BaseNodeAdapter {
    /**
     * The first-level provider passes this payload to expandOrCollapse, so a group row is
     * refreshed through its payload convert and only its arrow changes.
     */
    public static final int EXPAND_COLLAPSE_PAYLOAD = 110;


    public CollectErrorAdapter(int subId) {
        addNodeProvider(new CollectErrorFirstProvider());
        addNodeProvider(new CollectErrorSecondProvider(subId));
        addNodeProvider(new CollectErrorThreeProvider());
    }

    /**
     * The values 1, 2 and 3 must equal the getItemViewType of the three providers added above. Any
     * other node class gets -1, which none of them returns.
     */
    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> list, int i) {
        BaseNode node = list.get(i);
        if (node instanceof CollectErrorBean) {
            return 1;
        } else if (node instanceof CollectErrorBean.list) {
            return 2;
        } else if (node instanceof CollectErrorBean.childlist) {
            return 3;
        }
        return -1;
    }

}
