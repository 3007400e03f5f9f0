/*
 * Shows a bottom sheet of share targets and sends a link through the UMeng share SDK or the IWWAPI
 * client. share builds the Dialog, and getViewShare inflates share_dialog and attaches listeners
 * that each hold the dialog, URL, title and description. The two image buttons go through
 * clickListener2 to detailsToAction. The ll_enterprise_wechat row goes through clickListenerOhter
 * to ShareUtil.weChatShareLink. Each handler dismisses the dialog after sharing or showing a
 * toast, but returns early with the dialog still open when a needed argument is null;
 * imageToAction separately shares a local image file.
 */
package com.velvanex.mbaexamlib.utils.share;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.toast.ToastUtils;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.model.WWMediaMergedConvs;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.utils.LogUtil;

import java.io.File;

public class ShareStringUtils {
    public static void imageToAction(Activity mActivity, SHARE_MEDIA Type, File mBitmapPath) {
        // The image also serves as its own thumbnail. The listener callbacks are empty, so start,
        // success, error and cancel are not reported to the caller.
        UMImage umImage = new UMImage(mActivity, mBitmapPath);
        umImage.setThumb(umImage);
        new ShareAction(mActivity).setPlatform(Type).withMedia(umImage).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        }).share();
    }

    private static View getViewShare(final AppCompatActivity mActivity, Dialog mDialog, String shareUrl, String title, String describe,IWWAPI mIwwapi, WWMediaMergedConvs mWwMediaMergedConvs, int mStringId) {
        // Inflating against a throwaway FrameLayout with attachToRoot false resolves the root's
        // layout params without attaching the view; the Window sets it as content afterwards.
        View v = LayoutInflater.from(mActivity).inflate(R.layout.share_dialog, new FrameLayout(mActivity), false);
        // Both buttons get their own listener instance built from the same arguments; the switch
        // inside picks the target by the clicked view's ID.
        v.findViewById(R.id.iv_share_dialog_1).setOnClickListener(clickListener2(mActivity, mDialog,shareUrl,title,describe));
        v.findViewById(R.id.iv_share_dialog_2).setOnClickListener(clickListener2(mActivity, mDialog,shareUrl,title,describe));
        v.findViewById(R.id.ll_enterprise_wechat).setOnClickListener(clickListenerOhter(mActivity, mDialog,shareUrl,title,describe, mIwwapi,mWwMediaMergedConvs,mStringId));
        return v;
    }

    private static View.OnClickListener clickListener2(final AppCompatActivity mActivity, final Dialog mDialog, final String shareUrl, final String title, final String describe) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_share_dialog_1:
                        // A null URL returns before dismiss and leaves the dialog open. A missing
                        // app shows a toast, and the dialog is still dismissed.
                        if (shareUrl == null) return;
                        if (UMShareAPI.get(mActivity).isInstall(mActivity, SHARE_MEDIA.WEIXIN)) {
                            detailsToAction(mActivity,SHARE_MEDIA.WEIXIN, shareUrl,title,describe);
                        } else {
                            ToastUtils.show(mActivity.getString(R.string.please_install_wx));
                        }
                        mDialog.dismiss();
                        break;
                    case R.id.iv_share_dialog_2:
                        if (shareUrl ==null) return;
                        // This button shares to WEIXIN_CIRCLE but is gated by the same WEIXIN
                        // install check as the first one.
                        if (UMShareAPI.get(mActivity).isInstall(mActivity, SHARE_MEDIA.WEIXIN)) {
                            detailsToAction(mActivity,SHARE_MEDIA.WEIXIN_CIRCLE, shareUrl,title,describe);
                        } else {
                            ToastUtils.show(mActivity.getString(R.string.please_install_wx));
                        }
                        mDialog.dismiss();
                        break;
                }
            }
        };
    }
    private static View.OnClickListener clickListenerOhter ( final AppCompatActivity mActivity, final Dialog mDialog, final String shareUrl, String title, String describe,IWWAPI mIwwapi, WWMediaMergedConvs mWwMediaMergedConvs, int mStringId) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_enterprise_wechat:
                        // A null client, conversation object or URL returns silently and leaves
                        // the dialog open.
                        if (mIwwapi==null)return;
                        if (mWwMediaMergedConvs==null)return;
                        if (shareUrl==null)return;
                        // Installation is checked before API support, so each failure shows its
                        // own toast.
                        boolean wwAppInstalled = mIwwapi.isWWAppInstalled();
                        boolean wwAppSupportAPI = mIwwapi.isWWAppSupportAPI();
                        LogUtil.i("是否安装企业微信:"+wwAppInstalled+"wwAppSupportAPI:"+wwAppSupportAPI);
                        if (wwAppInstalled){
                            if (wwAppSupportAPI){
                                // The share URL is passed as both the thumbnail and the page URL,
                                // and mStringId is the string resource used for the app name.
                                ShareUtil.weChatShareLink(mWwMediaMergedConvs,mIwwapi,mActivity,mStringId,shareUrl,shareUrl,title,describe);
                            }else {
                                ToastUtils.show("当前版本不支持分享");
                            }
                        }else {
                            ToastUtils.show("您还未安装企业微信");
                        }
                        mDialog.dismiss();
                        break;
                }
            }
        };
    }
    /**
     * 分享链接
     */
    private static void detailsToAction(AppCompatActivity mActivity,SHARE_MEDIA Type, String shareUrl,String title,String describe) {
        UMImage thumb = new UMImage(mActivity, R.mipmap.ic_launcher);
        UMWeb web = new UMWeb(shareUrl);
        // A null or empty title falls back to the app_name string, and the thumbnail is always the
        // launcher icon.
        if (title != null && !title.isEmpty()) {
            web.setTitle(title);
        } else {
            web.setTitle(mActivity.getResources().getString(R.string.app_name));
        }
        web.setThumb(thumb);
        web.setDescription(describe);
        // The callbacks are empty, so the outcome of the share is not reported back.
        new ShareAction(mActivity).setPlatform(Type).withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                }).share();
    }
    /**
     * 弹出底部分享弹窗
     */
    public static void share(final AppCompatActivity mActivity, String shareUrl, String title, String describe, IWWAPI mIwwapi, WWMediaMergedConvs mWwMediaMergedConvs, int stringId) {
        LogUtil.i("分享的Url"+shareUrl);
        final Dialog mDialog = new Dialog(mActivity, R.style.bottomDialog);
        // The dialog is shown before its window is set up. Width MATCH_PARENT and BOTTOM gravity
        // are applied afterwards so it appears as a full-width sheet at the bottom of the screen.
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            window.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setContentView(getViewShare(mActivity, mDialog,shareUrl , title, describe, mIwwapi, mWwMediaMergedConvs, stringId));
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
