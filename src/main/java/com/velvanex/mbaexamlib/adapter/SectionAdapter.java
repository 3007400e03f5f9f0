/*
 * Builds a two-level list from one header provider and one content provider, both created with the
 * same type. Each provider's clicks are sent on to the listeners held by this adapter. The
 * anonymous callbacks read those fields only at click time, so the setters may run after
 * construction but must run before the first click.
 */
package com.velvanex.mbaexamlib.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velvanex.mbaexamlib.mvp.modle.mycollect.KnowledgeBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SectionAdapter extends BaseNodeAdapter {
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

    public SectionAdapter(int type){
        SecondNodeQuestioneHead secondNodeQuestioneHead = new SecondNodeQuestioneHead(type);
        secondNodeQuestioneHead.setOnClickItem(new SecondNodeQuestioneHead.onClickItemHead() {
            @Override
            public void onClickItem(KnowledgeBean item) {
                onClickItemHead.onClickItem(item);
            }
        });
        // Each provider handles the rows whose item type matches its getItemViewType.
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
        // Expandable nodes get 1, the header provider's type. Every other node gets 2, which must
        // match the content provider's type.
        BaseNode node = list.get(i);
        if (node instanceof BaseExpandNode) {
            return 1;
        } else {
            return 2;
        }
    }
    public interface onClickItem{
        void  onClickItem();
   }
    public interface onClickItemHead{
        void  onClickItem(KnowledgeBean item);
    }
}
