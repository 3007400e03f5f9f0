/*
 * Lets the user enter a new password twice and submit it through LoginPswPresenter, acting as the
 * presenter's LoginPswView. newInState puts the phone and a type code into the intent, and
 * initView reads them back into fields. The presenter reads the phone through getPhone. It reports
 * errors on either field through pswEtError or pswAginEtError, and reports success through
 * pswSucceed, which posts events and moves on to the account login screen.
 */
package com.velvanex.mbaexamlib.ui.activity.login.set_new_psw;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.event.FinishLogin;
import com.velvanex.mbaexamlib.mvp.event.OutLoginEvent;
import com.velvanex.mbaexamlib.mvp.interfaces.LoginPswView;
import com.velvanex.mbaexamlib.mvp.modle.login.LoginBean;
import com.velvanex.mbaexamlib.mvp.presenter.LoginPswPresenter;
import com.velvanex.mbaexamlib.ui.activity.login.psw.LoginZhangHaoActivity;
import com.rensarix.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;

public class SetNewPswActivity extends BaseActivity<LoginPswPresenter> implements LoginPswView {


    @BindView(R.id.et_new_psw)
    ClearEditText mEtNewPsw;
    @BindView(R.id.et_new_psw_agin)
    ClearEditText mEtNewPswAgin;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * Returned by getPhone; null if the activity was started without a "phone" extra.
     */
    private  String mPhone;
    /**
     * Defaults to -1 when the extra is missing; only the value 3 changes what pswSucceed does.
     */
    private int mType;
    /**
     * The extra keys "phone" and "type" must match the ones initView reads back.
     */
    public static Intent newInState(Context context,String mobile,int type){
        Intent intent = new Intent(context, SetNewPswActivity.class);
        intent.putExtra("phone",mobile);
        intent.putExtra("type",type);
        return intent;
    }

    @Override
    protected LoginPswPresenter initPresenter() {
        return new LoginPswPresenter(this,this);
    }

    @Override
    protected void initView() {
       // Read during view setup, so getPhone and pswSucceed only see these values once initView
       // has run.
       mPhone = getIntent().getStringExtra("phone");
       mType = getIntent().getIntExtra("type",-1);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_psw;
    }

    @Override
    protected void initData() {

    }
    @OnClick({R.id.ll_go_log})
    public void Onclick(View view){
        switch (view.getId()){
            case R.id.ll_go_log:
                // Trimming drops surrounding spaces, so an entry of only spaces reaches
                // setLoginPwd as an empty string; no checks are made here before the call.
                String psw = mEtNewPsw.getText().toString().trim();
                String pswAgin = mEtNewPswAgin.getText().toString().trim();
                getPresenter().setLoginPwd(psw,pswAgin);
                break;
            default:
               break;
        }
    }

    @Override
    public void onLeftClick(View v) {
        // Runs the base title-bar handling first, then closes this screen.
        super.onLeftClick(v);
        finish();
    }
    @Override
    public String getPhone() {
        return mPhone;
    }

    @Override
    public String getPsw() {
        return null;
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public String getSmsCode() {
        return null;
    }

    @Override
    public void showPhonePsw(String error) {

    }

    @Override
    public void showPhoneError(String error) {

    }

    @Override
    public void getcodeSucces() {

    }

    @Override
    public void getcodeError(String error) {

    }

    @Override
    public void pswSucceed() {
        // For type 3, OutLoginEvent is posted before FinishLogin, so subscribers to both receive
        // the logout first.
        if(mType ==3){
            EventBus.getDefault().post(new OutLoginEvent());
        }
        EventBus.getDefault().post(new FinishLogin());
        // Opens the account login screen, then finishes this one so Back does not return to it.
        startActivity(LoginZhangHaoActivity.newInState(getContext()));
        finish();
    }

    @Override
    public void getLoginData(LoginBean loginData) {

    }

    @Override
    public void userOk() {

    }

    @Override
    public void registerSucceed() {

    }

    @Override
    public void pswEtError(String error) {
        // The error is shown on the first field and focus moves there, so the user sees which
        // entry was rejected.
        mEtNewPsw.setError(error);
        mEtNewPsw.requestFocus();
    }

    @Override
    public void pswAginEtError(String error) {
        // Same handling for the confirmation field.
        mEtNewPswAgin.setError(error);
        mEtNewPswAgin.requestFocus();
    }



    @Override
    public void getError(Throwable e) {

    }
}
