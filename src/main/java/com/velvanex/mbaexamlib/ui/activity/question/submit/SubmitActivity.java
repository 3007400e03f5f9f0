/*
 * Lets the user edit one text entry and hands the result back through EventBus. newInState packs
 * the text, title, hint and list position into the Intent, and initView reads them, fills the
 * EditText and sets both title-bar buttons to finish. Each time the activity stops, onStop posts a
 * SubmitEvent with that position and the trimmed text. The caller therefore gets the current text
 * whether the user closed, saved or just left the screen.
 */
package com.velvanex.mbaexamlib.ui.activity.question.submit;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.modle.sat.SubmitEvent;
import com.rensarix.gear.base.mvp.MvpPresenter;

import org.greenrobot.eventbus.EventBus;

public class SubmitActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText etContent;@BindView(R.id.title_bar)
    TitleBar titleBar;

    public static Intent newInState(Context context, String content, String title, String contentData, int position) {
        Intent intent = new Intent(context, SubmitActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("title", title);
        intent.putExtra("contentData", contentData);
        intent.putExtra("position", position);
        return intent;
    }
    private int position;
    private String mContent;

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        String contentData = getIntent().getStringExtra("contentData");
        // This is -1 when the caller passed no position, and it is sent back unchanged in the
        // SubmitEvent.
        position = getIntent().getIntExtra("position", -1);
        // contentData is shown as the hint, not as editable text.
        etContent.setHint(contentData);
        titleBar.setTitle(title);
        titleBar.setRightTitle("保存");
        titleBar.setLeftIcon(R.drawable.ic_close);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                // Save only finishes the activity; onStop delivers the text as it does on any
                // other exit.
                finish();
            }
        });
        mContent = getIntent().getStringExtra("content");
        if (!mContent.isEmpty()) {
            etContent.setText(mContent);

        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop also runs when the screen is only covered, so one position can be posted several
        // times.
        SubmitEvent submitEvent = new SubmitEvent();
        submitEvent.setPosition(position);
        // The text is trimmed, so an entry of only spaces is reported as an empty string.
        submitEvent.setContent(etContent.getText().toString().trim());
        EventBus.getDefault().post(submitEvent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    public void getError(Throwable e) {

    }
    @OnClick({R.id.et_content})
    public void Onclcik(View view) {
        switch (view.getId()) {

            default:
        }
    }

}
