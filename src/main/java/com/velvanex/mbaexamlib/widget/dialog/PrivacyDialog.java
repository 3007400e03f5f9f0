/*
 * Non-cancelable consent dialog that renders a fixed HTML notice with links to two web pages, plus
 * buttons to decline or accept. Tapping a link opens it in WebViewActivity through the dialog's
 * context. Tapping ll_no or ll_ok reports 1 or 2 to the listener registered with OnclickItem(...)
 * and then closes the dialog. The dialog cannot be cancelled, so these two buttons are the only
 * exit shown here.
 */
package com.velvanex.mbaexamlib.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.ui.activity.web.WebViewActivity;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.rensarix.gear.base.BaseAlertDialog;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

public class PrivacyDialog extends BaseAlertDialog {

    private onclick onclick;
    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * The HTML contains two anchor tags, and urlClicked receives their href values.
     */
    private String dayThree = "尊敬的用户，感谢您信任并使用考研刷题库！<br/>我们依据相关法律指定了<a href=\"https://www.studyhub.example/index/help/tiku_service.html\">《服务协议》</a>和<a href=\"https://www.studyhub.example/index/help/tiku_privacy.html\">《隐私政策》</a>,请您仔细阅读并充分理解相关条款方便了解自己的权利。";

    public PrivacyDialog(@NonNull Activity activity) {
        super(activity);
        setCancelable(false);
    }

    public void OnclickItem(PrivacyDialog.onclick onclick) {
        this.onclick = onclick;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_privacy;
    }

    @Override
    protected void initView() {
        // The URL click listener handles each link itself: it logs the URL, starts WebViewActivity
        // for it, and returns true to mark the click as handled.
        RichText.fromHtml(dayThree).urlClick(new OnUrlClickListener() {
            @Override
            public boolean urlClicked(String url) {
                LogUtil.i("url:" + url);
                getContext().startActivity(WebViewActivity.newInstate(getContext(), url));
                return true;
            }
        }).into(tv_content);
    }

    @Override
    protected void initData() {

    }

    /**
     * Decline sends 1 and accept sends 2, each before dismiss() is called.
     */
    @OnClick({R.id.ll_no, R.id.ll_ok})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_no:
                onclick.onclick(1);
                dismiss();
                break;
            case R.id.ll_ok:
                onclick.onclick(2);
                dismiss();
                break;
        }
    }

    /**
     * Receives 1 for ll_no and 2 for ll_ok.
     */
    public interface onclick {
        void onclick(int i);
    }
}
