/*
 * Shows three texts passed in the intent side by side: the user's own answer as plain text, and
 * the reference answer and explanation rendered from HTML. Each empty or missing value gets a
 * fixed placeholder. There is no presenter and nothing loads after initView.
 */
package com.velvanex.mbaexamlib.ui.activity.question.model_ssay;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.rensarix.gear.base.mvp.MvpPresenter;

/**
 * 答案对照：我的答案、参考范文、解析
 */
public class ModelEssayActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_user_answer)
    TextView mTvUserAnswer;
    @BindView(R.id.tv_answer)
    TextView mTvAnswer;
    @BindView(R.id.tv_sulution)
    TextView mTvSulution;

    public static Intent newInState(Context context, String answer, String title, String sulution, String useranswer) {
        Intent intent = new Intent(context, ModelEssayActivity.class);
        intent.putExtra("answer", answer);
        intent.putExtra("title", title);
        intent.putExtra("sulution", sulution);
        intent.putExtra("useranswer", useranswer);
        return intent;
    }

    @Override
    protected MvpPresenter initPresenter() {
        // No presenter; every value comes from intent extras.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_model_essay;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitle(getIntent().getStringExtra("title"));
        mTitleBar.setLeftIcon(R.drawable.bg_back_color_3d6be9);
        String useranswer = getIntent().getStringExtra("useranswer");
        // A null or empty answer shows "未作答" rather than a blank field.
        mTvUserAnswer.setText(TextUtils.isEmpty(useranswer) ? "未作答" : useranswer);
        setHtml(mTvAnswer, getIntent().getStringExtra("answer"));
        setHtml(mTvSulution, getIntent().getStringExtra("sulution"));
    }

    private void setHtml(TextView textView, String text) {
        // TextUtils.isEmpty treats null and "" alike, so either shows "暂无". Otherwise the string
        // is parsed by Html.fromHtml, so markup is rendered rather than shown as tags.
        textView.setText(TextUtils.isEmpty(text) ? "暂无" : Html.fromHtml(text));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void getError(Throwable e) {

    }
}
