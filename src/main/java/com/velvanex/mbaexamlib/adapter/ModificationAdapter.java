/*
 * Two-level tree adapter for correction results. BaseExpandNode entries become type-1 group heads
 * drawn by ModificationHeadAdapter, and all other nodes become type-2 bodies drawn by
 * ModificationContentAdapter. Score clicks raised inside the body provider leave through this
 * adapter's onclickItem and vppositiononclickitem listeners.
 */
package com.velvanex.mbaexamlib.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ModificationAdapter extends BaseNodeAdapter {

    public  ModificationAdapter(){
        addNodeProvider(new ModificationHeadAdapter());//一级类
        ModificationContentAdapter mMistakesContentAdapter=new ModificationContentAdapter();//二级类
        // The anonymous relays read the outer fields when a click happens, not at construction.
        // The host can therefore attach its listeners after creating the adapter, provided it does
        // so before the first click.
        mMistakesContentAdapter.getOnclickItem(new ModificationContentAdapter.OnclickItem() {
            @Override
            public void onclickItem(int score, int id) {
                onclickItem.onclickItem(score,id);
            }
        });
        mMistakesContentAdapter.getVpPositionOnclickItem(new ModificationContentAdapter.VpPositionOnclickItem() {
            @Override
            public void onclickItem(int position, int id) {
                vppositiononclickitem.onclickItem(position,id);
            }
        });
        addNodeProvider(mMistakesContentAdapter);
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        // 1 and 2 must match the getItemViewType values of ModificationHeadAdapter and
        // ModificationContentAdapter; the library uses them to pick the provider for each row.
        if (node instanceof BaseExpandNode) {//可展开的节点为一级类型
            return 1;
        }else{
            return 2;
        }
    }

    public ModificationAdapter.OnclickItem onclickItem;
    public void getOnclickItem(ModificationAdapter.OnclickItem onclickItem){
        this.onclickItem=onclickItem;
    }

    public interface OnclickItem{
        void onclickItem(int score, int id);
    }

    public ModificationAdapter.VpPositionOnclickItem vppositiononclickitem;
    public void getVpPositionOnclickItem(ModificationAdapter.VpPositionOnclickItem vppositiononclickitem){
        this.vppositiononclickitem=vppositiononclickitem;
    }

    public interface VpPositionOnclickItem{
        void onclickItem(int position, int id);
    }
}
