/*
 * Shows a popup with a four-column grid of CollegeAttrsBean entries and reports the tapped entry's
 * integer getValue() to a listener. The constructor stores the list, initView builds the grid,
 * adapter, footer and click handler, and initData loads the list into the adapter. The caller
 * registers the listener through getOnclickItem, and must do so before any cell is tapped, because
 * the click handler calls it without a check.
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
import com.velvanex.mbaexamlib.adapter.AcademyCharacterAdapter;
import com.velvanex.mbaexamlib.mvp.modle.academy.CollegeAttrsBean;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class AcademyCharacterPopu extends BasePopupWindow {

    private AcademyCharacterAdapter mAdapter;
    private ArrayList<CollegeAttrsBean> data;

    public void getOnclickItem(onclickItem onclickItem) {
        this.onclickItem = onclickItem;
    }

    private onclickItem onclickItem;

    public AcademyCharacterPopu(Context mContext, ArrayList<CollegeAttrsBean> data) {
        super(mContext);
        this.data = data;
        // initView must run before initData, since initData feeds the adapter that initView
        // creates.
        initView();
        initData();
    }

    private void initView() {
        RecyclerView mRcy = findViewById(R.id.mRcy);

        mAdapter = new AcademyCharacterAdapter(R.layout.adapter_area_view);
        mRcy.setLayoutManager(new GridLayoutManager(getContext(), 4));
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_15dp, null);
        mAdapter.setFooterView(view);
        mRcy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // No header view is added, so position indexes straight into the adapter's list.
                int id = mAdapter.getData().get(position).getValue();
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
        void getOnclickItem(int code);
    }
}
