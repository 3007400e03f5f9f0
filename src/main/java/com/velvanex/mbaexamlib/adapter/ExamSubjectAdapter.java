/*
 * Lists exam subjects, each with an image loaded through GlideHelper, a name and a switch. The
 * switch is checked only when needExam is 1. A tap on the switch reports the subject id to the
 * onclickItem callback; the adapter never changes the item itself, so the caller has to update
 * needExam and rebind for the data to match the switch.
 */
package com.velvanex.mbaexamlib.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.home.MyExamCustomBean;
import com.velvanex.mbaexamlib.support.GlideHelper;
import com.velvanex.mbaexamlib.utils.LogUtil;

public class ExamSubjectAdapter extends BaseQuickAdapter<MyExamCustomBean.subjects, BaseViewHolder> {

    public onclickItem onclickItem;

    public void setOnclickItem(ExamSubjectAdapter.onclickItem onclickItem) {
        this.onclickItem = onclickItem;
    }

    public interface onclickItem {
        void onclickItem(int subjectId);
    }

    public ExamSubjectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("UseSwitchCompatOrMaterialCode")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable MyExamCustomBean.subjects item) {
        ImageView mIvLeft = helper.getView(R.id.iv_left);
        TextView mTvContent = helper.getView(R.id.tv_content);
        Switch mSwSet = helper.getView(R.id.sw_set_personal_notice);
        // The image and the name are set only when they are non-empty. An empty value leaves
        // whatever a recycled view last showed.
        if (!item.getImage().isEmpty()) {
            String url = item.getImage();
            GlideHelper.getInstance().displaImage(url, mIvLeft);
        }
        if (!item.getName().isEmpty()) {
            mTvContent.setText(item.getName());
        }
        mSwSet.setChecked(item.getNeedExam() == 1);
        int subjectId = item.getSubjectId();
        // A click listener is used instead of a checked-change listener, so the setChecked call
        // during binding does not fire the callback and only user taps do. The subject id is
        // captured per bind.
        mSwSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("Switch:" + subjectId);
                onclickItem.onclickItem(subjectId);
            }
        });
    }
}
