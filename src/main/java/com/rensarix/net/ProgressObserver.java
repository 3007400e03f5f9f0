/*
 * Observer for requests. On subscribe it can show a non-cancelable progress dialog; each result
 * goes to the success listener, and errors pass through convert before reaching the exception
 * listener. An ApiException with status -2 and an Activity context is first sent to LoginOutUtils
 * and marked as processed. onError and onComplete both close the dialog through dismissLoading.
 */
package com.rensarix.net;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.rensarix.net.exception.ApiException;
import com.rensarix.net.exception.NetworkException;
import com.rensarix.net.exception.OtherException;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;
import com.velvanex.mbaexamlib.support.LoginOutUtils;

import org.json.JSONException;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 请求观察者：默认显示加载框，把错误统一转换为 NetworkException / OtherException / ApiException
 */
public class ProgressObserver<T> implements Observer<T> {
    /**
     * Status that triggers the logout handling in onError.
     */
    private static final int CODE_USER_UNVERIFIED = -2;

    private final Context mContext;
    /**
     * Defaults to true; the dialog is decided only in onSubscribe, so setShowLoading must be
     * called before subscribing.
     */
    private boolean mShowLoading = true;
    private Dialog mLoading;
    private OnSuccessListener<T> mSucceedListener;
    private OnExceptionListener mExceptionListener;

    public ProgressObserver(Context context) {
        mContext = context;
    }

    public void setShowLoading(boolean showLoading) {
        mShowLoading = showLoading;
    }

    /**
     * Only one listener is held, and a later call replaces the earlier one.
     */
    public void addOnSucceedListener(OnSuccessListener<T> listener) {
        mSucceedListener = listener;
    }

    /**
     * Only one listener is held, and a later call replaces the earlier one.
     */
    public void addOnExceptioListener(OnExceptionListener listener) {
        mExceptionListener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The dialog needs a live Activity window. Any other context, or an Activity that is
        // finishing, gets no dialog, but the request still runs.
        if (mShowLoading && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            mLoading = new Dialog(mContext);
            mLoading.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mLoading.setContentView(new ProgressBar(mContext));
            mLoading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mLoading.setCancelable(false);
            mLoading.show();
        }
    }

    @Override
    public void onNext(T t) {
        if (mSucceedListener != null) {
            mSucceedListener.onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The dialog is dismissed first, so it closes even if a listener throws.
        dismissLoading();
        Throwable error = convert(e);
        // The Activity check guards the cast. The processed flag tells the exception listener that
        // the user has already been handled and needs no second message.
        if (error instanceof ApiException && ((ApiException) error).getStatus() == CODE_USER_UNVERIFIED
                && mContext instanceof Activity) {
            //登录失效：清除 token 并去登录，不再重复提示
            LoginOutUtils.getInstance().getCodeMasg((Activity) mContext, error.getMessage(), CODE_USER_UNVERIFIED);
            ((ApiException) error).setProcessed(true);
        }
        // The listener receives the converted error, so callers check NetworkException,
        // OtherException or ApiException instead of raw IO or parse errors.
        if (mExceptionListener != null) {
            mExceptionListener.onError(error);
        }
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    /**
     * 网络错误 → NetworkException，数据解析错误 → OtherException，其余原样返回
     */
    static Throwable convert(Throwable e) {
        // Parse errors are tested first because Gson's MalformedJsonException is itself an
        // IOException; testing IO first would report it as a network failure.
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof MalformedJsonException) {
            return new OtherException("数据解析错误", e);
        }
        if (e instanceof IOException || e instanceof HttpException) {
            return new NetworkException("网络连接失败，请检查网络", e);
        }
        // Anything else, including an ApiException raised upstream, passes through unchanged.
        return e;
    }

    private void dismissLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
        // Clearing the reference makes a second call, from onError or onComplete, do nothing.
        mLoading = null;
    }
}
