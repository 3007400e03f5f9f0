/*
 * Asks the user for an integer score no higher than a given maximum and hands the accepted value,
 * as trimmed text, to a registered getScore callback. The maximum arrives as a string in the
 * constructor, is shown in the title and is rounded down when checked. Invalid or too-large input
 * shows a toast and keeps the dialog open.
 */
package com.velvanex.mbaexamlib.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.R;
import com.rensarix.gear.base.BaseAlertDialog;

public class ScoreDialog extends BaseAlertDialog {
    /**
     * Receiver of accepted scores; it must be set through getScore before OK is pressed.
     */
    public getScore getScore;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.et_score)
    EditText mEtScore;
    @BindView(R.id.tv_title_score)
    TextView tvTitleScore;

    /**
     * Maximum score as text, used both for the title and for the check on OK.
     */
    private String newData;

    public void getScore(getScore getScore) {
        this.getScore = getScore;
    }

    public ScoreDialog(@NonNull Activity activity, String textOk, String textCancel,String newData) {
        super(activity);

        this.newData=newData;

        tvCancel.setText(textCancel);
        tvOk.setText(textOk);
        tvTitleScore.setText("输入分值(最大的分值:"+newData+"分)");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_score_show;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:

                // Fractional maxima round down: "10.5" gives 10, so an entry of 10 passes and 11
                // is refused.
                int end = (int) Math.floor(Float.valueOf(newData));
                int score;
                try {
                    // Only whole numbers parse; "7.5" or empty text throws and shows the toast,
                    // and break leaves the dialog open.
                    score = Integer.valueOf(mEtScore.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtils.show("请输入有效的整数分数!");
                    break;
                }
                // An entry equal to the maximum is accepted, and negative whole numbers also pass
                // this check.
                if (score>end){
                    ToastUtils.show("输入的分数大于题目分数值!");
                }else {
                    // Passes the trimmed text rather than the parsed int, so " 08 " reaches the
                    // callback as "08".
                    getScore.getScore(mEtScore.getText().toString().trim());
                    dismiss();
                }

                break;
        }
    }

    @Override
    protected void initData() {


    }


    public interface getScore {
        public void getScore(String score);
    }

}
