/*
 * Step-by-step picker with a fixed number of levels, three by default: a row of tabs, one per
 * level, above a divider and a list. The shared index marks the active level. Tapping a list item
 * writes its name into the active tab, reports it through getRcyItem and moves to the next tab.
 * Tapping the current tab or an earlier one steps back and reports getTabOnclick. The list changes
 * only through setDate, so the caller supplies each level's items.
 */
package com.velvanex.mbaexamlib.widget.threeSelect;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.interfaces.ThreeSelectInterfaceView;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ThreeSelectView extends LinearLayout implements View.OnClickListener {
    private LinearLayout mTabLayout;
    private Context mContext;
    /**
     * Active level, from 0 to tabAmount - 1, shared by tab clicks, the adapter's item clicks and
     * selectTab.
     */
    private int index;
    private List<ThreeSelectView.Tab> tabList;
    /**
     * Tab and item clicks call this without a null check, so it must be set through getOnclickItem
     * before the user can tap.
     */
    public getListItem getListItem;
    private RecyclerView mRcy;
    private ThreeAdapter mThreeAdapter;
    private int TextSelectedColor = Color.parseColor("#3D6BE9");
    private int TextEmptyColor = Color.parseColor("#050505");
    private int tabAmount = 3;


    public ThreeSelectView(Context context) {
        super(context);
        init(context);
    }

    public ThreeSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ThreeSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // mContext is assigned first because TabView converts paddings through it.
        this.mContext = context;
        this.setOrientation(VERTICAL);

        mTabLayout = new LinearLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTabLayout.setLayoutParams(layoutParams);
        mTabLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabLayout);

        // The first tab keeps Tab's default index 0 and starts selected with the prompt text. The
        // others get indices 1 to tabAmount - 1 and blank text.
        Tab tab = TabView(context, "请选择", true);
        mTabLayout.addView(tab);

        tabList = new ArrayList<>();
        tabList.add(tab);

        for (int i = 1; i < tabAmount; i++) {
            Tab tabSub = TabView(context, "", false);
            tabSub.setIndex(i);
            mTabLayout.addView(tabSub);
            tabList.add(tabSub);
        }


        View view = new View(mContext);
        // The divider is 1dp high and inset 29dp on both sides.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dipTopx(mContext, 1));
        layoutParams1.setMargins(Utils.dipTopx(mContext, 29), 0, Utils.dipTopx(mContext, 29), 0);
        view.setLayoutParams(layoutParams1);
        view.setBackgroundColor(mContext.getResources().getColor(R.color.color_E3E4E5));
        addView(view);

        mRcy = new RecyclerView(context);
        LinearLayout.LayoutParams layoutParamsRcy = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParamsRcy.setMargins(0, 0, 0, 0);
        mRcy.setLayoutParams(layoutParamsRcy);
        mRcy.setLayoutManager(new LinearLayoutManager(context));
        addView(mRcy);

    }

    public Tab TabView(Context context, CharSequence charSequence, boolean isSelect) {
        Tab tab = new Tab(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tab.setLayoutParams(layoutParams);
        tab.setPadding(Utils.dipTopx(mContext, 29), Utils.dipTopx(mContext, 10), 0, Utils.dipTopx(mContext, 10));
        tab.setText(charSequence);
        tab.setSelected(isSelect);
        // These colors are stored after setText and setSelected have already coloured the text, so
        // they apply from the next setText, setSelected or resetState.
        tab.setTextEmptyColor(TextEmptyColor);
        tab.setTextSelectedColor(TextSelectedColor);
        tab.setOnClickListener(this);
        return tab;
    }

    @Override
    public void onClick(View v) {
        Tab tab = (Tab) v;
        // Tabs after the active one cannot be opened. Example with active index 1: tapping tab 2
        // returns here. Tapping tab 0 sets index 0, reports 0, blanks tabs 1 and 2, and selects
        // tab 0, which keeps its earlier text.
        if (tab.getIndex() > index) {
            return;
        }
        LogUtil.i("tab.index:" + tab.getIndex());
        index = tab.getIndex();
        getListItem.getTabOnclick(index);
        resetAllTabs(index);
        tab.setSelected(true);
    }

    public void setDate(List data){
        if (mThreeAdapter == null) {
            mThreeAdapter = new ThreeAdapter(R.layout.layout_item_select);
            mRcy.setAdapter(mThreeAdapter);
        }
        // setNewData replaces the adapter's whole list.
        mThreeAdapter.setNewData(data);
        mThreeAdapter.notifyDataSetChanged();
    }

    public class ThreeAdapter extends BaseQuickAdapter<ThreeSelectInterfaceView, BaseViewHolder>{

        public ThreeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, @Nullable ThreeSelectInterfaceView data) {
            TextView tv = helper.getView(R.id.item_select_tv);
            tv.setText(data.getViewName());
            // An item is recoloured only while the active tab shows text. The item whose name
            // equals that trimmed text gets the highlight color, and all others get black.
            if (!tabList.get(index).getText().toString().trim().isEmpty()){//默认选中处理
                if (tabList.get(index).getText().toString().trim().equals(data.getViewName())){
                    tabList.get(index).setText(data.getViewName());
                    tv.setTextColor(getContext().getResources().getColor(R.color.color_3D6BE9));
                }else{
                    tv.setTextColor(getContext().getResources().getColor(R.color.black));
                }
            }
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // index is read when the item is tapped, not when it was bound. Example with
                    // three tabs at index 0: the name goes into tab 0, (0, name, id) is reported,
                    // index becomes 1, the other tabs are deselected and blanked, and tab 1 shows
                    // the prompt as selected. On the last tab the name and report still happen,
                    // but index stays.
                    int viewId = data.getViewId();
                    String viewName = data.getViewName();
                    tabList.get(index).setText(viewName);
                    getListItem.getRcyItem(index,viewName,viewId);
                    if ((index+1) < tabAmount){
                        index = index + 1;
                        resetAllTabs(index);
                        tabList.get(index).setText("请选择");
                        tabList.get(index).setSelected(true);
                    }
                }
            });
        }
    }

    /**
     * Values below 2 throw. Otherwise the tabs, divider and list are built again with the new
     * count, starting at the first tab with no adapter yet.
     */
    public void setTabAmount(int tabAmount) {
        if (tabAmount < 2) {
            throw new RuntimeException("AddressSelector tabAmount can not less-than 2 !");
        }
        this.tabAmount = tabAmount;
        // Old children are removed so init does not append a second tab row. The adapter belongs
        // to the discarded list, and setDate attaches only a new one.
        removeAllViews();
        mThreeAdapter = null;
        index = 0;
        init(mContext);
    }

    public void resetAllTabs(int index) {
        if (tabList != null) {
            // Deselects every tab and blanks those after index. Tabs up to index keep their text,
            // so earlier choices stay visible.
            for (int i = 0; i < tabList.size(); i++) {
                tabList.get(i).resetState();
                if (i > index) {
                    tabList.get(i).setText("");
                }

            }
        }
    }

    /**
     * Jumps to a level without notifying the listener, and unlike a tab tap it replaces that tab's
     * text with the prompt. An index outside 0 to tabAmount - 1 throws from tabList.get.
     */
    public void selectTab(int index){
        this.index = index;
        resetAllTabs(index);
        tabList.get(index).setText("请选择");
        tabList.get(index).setSelected(true);
    }

    public void getOnclickItem(getListItem getListItem) {
        this.getListItem = getListItem;
    }

    public interface getListItem {
         void getRcyItem(int position ,String name,int id);

         void getTabOnclick(int position);
    }

    /**
     * Text view whose color follows its own selected flag. Every setText picks the selected or
     * empty color before setting the text, and setSelected and resetState re-set the current text
     * to refresh it.
     */
    public class Tab extends AppCompatTextView {
        private int TextSelectedColor = Color.parseColor("#3D6BE9");
        private int TextEmptyColor = Color.parseColor("#050505");
        private boolean isSelected = false;
        private int index = 0;

        public Tab(@NonNull Context context) {
            super(context);
            init();
        }

        public Tab(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        public Tab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init();
        }

        private void init() {
            setTextSize(15);
        }


        @Override
        public void setText(CharSequence text, BufferType type) {
            if (isSelected) {
                setTextColor(TextSelectedColor);
            } else {
                setTextColor(TextEmptyColor);
            }
            super.setText(text, type);
        }

        @Override
        public void setSelected(boolean selected) {
            // Stores only the flag and does not call the View implementation, so the view's own
            // selected state stays unchanged.
            isSelected = selected;
            setText(getText());
        }

        public void resetState() {
            isSelected = false;
            setText(getText());
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getTextSelectedColor() {
            return TextSelectedColor;
        }

        public void setTextSelectedColor(int textSelectedColor) {
            TextSelectedColor = textSelectedColor;
        }

        public int getTextEmptyColor() {
            return TextEmptyColor;
        }

        public void setTextEmptyColor(int textEmptyColor) {
            TextEmptyColor = textEmptyColor;
        }
    }
}
