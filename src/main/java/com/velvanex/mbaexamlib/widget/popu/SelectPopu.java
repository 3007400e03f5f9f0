/*
 * Shows a popup with a four-column grid of ProvinceBean entries and reports the tapped province's
 * integer id to a listener. The constructor stores the list, initView builds the RecyclerView,
 * adapter, footer and click handler, and initData then loads the list. The listener set through
 * getOnclickItem is called directly on each tap, so it has to be registered before the popup is
 * used.
 */
package com.velvanex.mbaexamlib.widget.popu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.AreaAdapter;
import com.velvanex.mbaexamlib.mvp.modle.academy.ProvinceBean;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class SelectPopu extends BasePopupWindow {

    private AreaAdapter mAdapter;
    private ArrayList<ProvinceBean> data;

    public void getOnclickItem(onclickItem onclickItem) {
        this.onclickItem = onclickItem;
    }

    private onclickItem onclickItem;

    public SelectPopu(Context mContext, ArrayList<ProvinceBean> data) {
        super(mContext);
        this.data = data;
        initView();
        initData();
    }

    private void initView() {
        RecyclerView mRcy = findViewById(R.id.mRcy);

        mAdapter = new AreaAdapter(R.layout.adapter_area_view);
        // There are four cells per row, and the footer added below is appended after the last
        // item.
        mRcy.setLayoutManager(new GridLayoutManager(getContext(), 4));

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_15dp, null);
        mAdapter.setFooterView(view);

        mRcy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no header view, the tapped position maps one to one onto getData(), so
                // position 0 yields the first province's id.
                int id =   mAdapter.getData().get(position).getId();
                onclickItem.getOnclickItem(id);
            }
        });
    }

    private void initData() {
        mAdapter.setNewData(data);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popu_select_area);
    }

    public interface onclickItem {
        void getOnclickItem(int id);
    }

}
