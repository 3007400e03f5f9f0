package com.velvanex.mbaexamlib.widget.ReplaceSpanView;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.velvanex.mbaexamlib.utils.LogUtil;

import java.util.ArrayList;

/**
 * 专门处理替换SPAN的数据类
 */
public class SpanController {

    public interface OnClick{
        void OnClick(TextView widget, int id, ReplaceSpan span);
    }

    public String mWidthStr = "1111111";
    private ArrayList<Integer> mListIndex = new ArrayList<>();
    private ArrayList<ReplaceSpan> mSpans = new ArrayList<>();
    private SpannableString mSpanString;
    private TextView mTv;
    private String mStr;
    public OnClick onClick;

    public void setOnclick(OnClick click){
        onClick=click;
    }

    /**
     * 处理字符串_数据类
     *
     * @param tv
     * @param fullStr
     */
    public void makeData(TextView tv, String fullStr) {
        if (tv == null || TextUtils.isEmpty(fullStr)) return;
        mTv = tv;
        try {

            mTv.setMovementMethod(ReplaceSpan.Method);
            char[] charArray = fullStr.toCharArray();
            for (int l = 0; l < charArray.length; l++) {
                if ('[' == charArray[l]) {
                    //为什么括号前移。因为后面会去除 [] 方便组装，所以需要提前移位
                    mListIndex.add(l - mListIndex.size());
                } else if (']' == charArray[l]) {
                    mListIndex.add(l - mListIndex.size());
                }
            }

            //去除 '[' ']' 准备组装
            mStr = fullStr.replace("[", "");
            mStr = mStr.replace("]", "");

            mSpanString = new SpannableString(mStr);

            //循环加入Span
            int ID = 0;
            LogUtil.i("mWidthStr:" + mWidthStr);

            for (int l = 0; l < mListIndex.size(); l += 2) {

                ReplaceSpan span = new ReplaceSpan();
                //动态计算宽度。需要将String 通过 span.setWidth 设置进去
                span.setWidth(mWidthStr);
                //默认颜色 #050505
                span.color = "#050505";
                //增长ID
                span.id = ID++;
                //追加序号文案（从1开始）
                span.mText = (span.id + 1) + "";
                //加入list方便索引
                mSpans.add(span);
                //加入点击事件方便统一处理
                span.getOncliclk(new ReplaceSpan.OnClick() {
                    @Override
                    public void OnClick(TextView widget, int id, ReplaceSpan span) {
                        onClick.OnClick(widget,id,span);
                    }
                });

                //加入span, 由包括span.id构成
                mSpanString.setSpan(span, mListIndex.get(l), mListIndex.get(l + 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mSpanString.setSpan(new ForegroundColorSpan(Color.parseColor("#3E6BEB")), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tv.setText(mSpanString);
    }


    /**
     * 根据id设置数据_更新宽度
     *
     * @param text
     * @param id
     */
    public void setData(String text, int id) {

        if (mTv == null) return;

        for (int i = 0; i < mSpans.size(); i++) {

            ReplaceSpan span = mSpans.get(i);
            if (span.id == id) {

                LogUtil.i("当前坐标:" + span.getY);

                span.mText = (id + 1) + "." + text;
                span.setWidth(span.mText);
            }
        }
        mTv.invalidate();

    }

    /**
     * 根据id更改颜色
     *
     * @param id
     */
    public void setDataColor(int id) {

        if (mTv == null) return;

        for (int i = 0; i < mSpans.size(); i++) {

            ReplaceSpan span = mSpans.get(i);
            //改选中颜色
            if (span.id == id) {
                span.color =  "#3E6BEB";
            } else {
                span.color = "#FF000000";
            }


        }
        mTv.invalidate();

    }


    public ArrayList<ReplaceSpan> getSpans() {
        return mSpans;
    }
}
