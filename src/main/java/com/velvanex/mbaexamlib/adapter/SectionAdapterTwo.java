/*
 * Builds a two-level list from one header provider and one content provider, both created with the
 * same type. Each provider's clicks are sent on to the listeners held by this adapter. The
 * callbacks read the listener fields only when a click happens, so setOnClickItem and
 * setOnClickItemHead can be called after construction but must be called before any row is tapped.
 */
package com.velvanex.mbaexamlib.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velvanex.mbaexamlib.mvp.modle.mycollect.KnowledgeBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SectionAdapterTwo extends BaseNodeAdapter {
    public  void  setOnClickItem(SecondNodeProviderContent.onClickItem onClickItem){
        this.onClickItem=onClickItem;
    }
    public  void  setOnClickItemHead(onClickItemHead onClickItem){
        this.onClickItemHead=onClickItem;
    }
    /**
     * Receives content-item taps as a KnowledgeBean.childlist.
     */
    private SecondNodeProviderContent.onClickItem onClickItem;
    /**
     * Receives header right-hand-area taps as the header's KnowledgeBean.
     */
    private onClickItemHead onClickItemHead;

    public SectionAdapterTwo(int type){
        SecondNodeQuestioneHead secondNodeQuestioneHead = new SecondNodeQuestioneHead(type);
        secondNodeQuestioneHead.setOnClickItem(new SecondNodeQuestioneHead.onClickItemHead() {
            @Override
            public void onClickItem(KnowledgeBean item) {
                onClickItemHead.onClickItem(item);
            }
        });
        // Registered providers are chosen per row by the type getItemType returns.
        addNodeProvider(secondNodeQuestioneHead);
        SecondNodeProviderContent secondNodeProviderContent = new SecondNodeProviderContent(type);
        secondNodeProviderContent.setOnClickItem(new SecondNodeProviderContent.onClickItem() {
            @Override
            public void onClickItem(KnowledgeBean.childlist mList) {
                onClickItem.onClickItem(mList);
            }
        });
        addNodeProvider(secondNodeProviderContent);
   }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> list, int i) {
        // A BaseExpandNode gets 1, the header provider's type. Every other node gets 2, the
        // content row type.
        BaseNode node = list.get(i);
        if (node instanceof BaseExpandNode) {
            return 1;
        } else {
            return 2;
        }
    }

    public interface onClickItem{
        void  onClickItem(KnowledgeBean.childlist item);
   }
    public interface onClickItemHead{
        void  onClickItem(KnowledgeBean item);
    }
}
