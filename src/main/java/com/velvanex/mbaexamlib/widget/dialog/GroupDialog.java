/*
 * Information dialog that shows a fixed, numbered list of rules rendered from HTML with
 * highlighted numbers. It closes when the ll_copy view is tapped, takes no listener and reports
 * nothing to the caller.
 */
package com.velvanex.mbaexamlib.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvanex.mbaexamlib.R;
import com.rensarix.gear.base.BaseAlertDialog;
import com.zzhoujay.richtext.RichText;

public class GroupDialog extends BaseAlertDialog {
    @BindView(R.id.tv_content)
    TextView mTvContent;

    public GroupDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_group;
    }

    @Override
    protected void initView() {
        // Each number is wrapped in a font color tag and items are separated by double br tags.
        // RichText turns these into coloured text and blank lines, where a plain setText would
        // show the raw markup.
        String content = "<font color='#3E6BEB'>1.</font>邀请好友参加拼团，人数集齐后即可领取资料。<br/><br/><font color='#3E6BEB'>2.</font>开团后，未在规定时限内集齐拼团人数，则需要重新开团。<br/><br/><font color='#3E6BEB'>3.</font>领取成功后请在【我的资料】中查看礼包。<br/>";
        RichText.fromHtml(content).into(mTvContent);
    }

    @Override
    protected void initData() {

    }

    /**
     * Only ll_copy is bound, so the switch has one case and every tap simply dismisses the dialog.
     */
    @OnClick(R.id.ll_copy)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_copy:
                dismiss();
                break;
        }
    }
}
