/*
 * Offers an app update and, on request, downloads and installs the APK while showing progress. The
 * dialog moves through three panels chosen by switchUIState: offer, progress and install. The
 * right button asks for storage and install permissions, and a full grant starts the download.
 * Progress callbacks update the bar through a Handler; success switches to the install panel and
 * launches installation, while failure resets to the offer panel. A forced update cannot be
 * cancelled, and its left button posts an exit event instead of just closing. The Handler and APK
 * path are made in initData and must exist before a download starts.
 */
package com.velvanex.mbaexamlib.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.event.ExitAppEvent;
import com.velvanex.mbaexamlib.mvp.interfaces.IVersionUpdateData;
import com.velvanex.mbaexamlib.support.CacheHelper;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.rensarix.gear.base.BaseAlertDialog;
import com.rensarix.gear.utils.ApkUtils;
import com.rensarix.gear.utils.FileUtils;
import com.rensarix.gear.utils.L;
import com.rensarix.gear.utils.TimeUtils;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.download.DownLoadClient;
import com.rensarix.net.download.DownloadProgressListener;
import com.rensarix.net.exception.NetworkException;
import com.rensarix.net.exception.OtherException;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.text.NumberFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VersionUpdateDialog extends BaseAlertDialog implements DownloadProgressListener {
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.layout_update)
    LinearLayout mLayoutUpdate;
    @BindView(R.id.layout_install)
    LinearLayout mLayoutInstall;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.layout_progress)
    ConstraintLayout mLayoutProgress;

    /**
     * Panel states for switchUIState; exactly one panel is visible in each.
     */
    private final int TYPE_UPDATE = 0;   //版本更新
    private final int TYPE_PROGRESS = 1; //正在下载
    private final int TYPE_INSTALL = 2;  //安装

    /**
     * Update details supplied by the caller: version, notes, download link and whether the update
     * is forced.
     */
    private IVersionUpdateData mData;
    /**
     * Created in initData on that thread's looper; onProgress posts its view updates through it.
     */
    private Handler handler;
    /**
     * Target file for the download, also the file the install button opens.
     */
    private String mApkPath;

    public VersionUpdateDialog(@NonNull Activity activity, IVersionUpdateData data) {
        super(activity);
        mData = data;
        // A forced update can't be dismissed with back or an outside touch; otherwise the dialog
        // is cancellable.
        setCancelable(!data.isForced());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_version_update;
    }

    @Override
    protected void initView() {
        switchUIState(TYPE_UPDATE);
        // Update notes are rendered as rich text rather than plain text.
        RichText.from(mData.getUpdateContent()).into(mTvContent);
        mTvVersion.setText("V" + mData.getVersion());
        // The label follows the forced flag, and onLeftClick branches on the same flag.
        mTvLeft.setText(mData.isForced() ? "退出应用" : "稍后更新");
    }

    @Override
    protected void initData() {
        handler = new Handler();
        mApkPath = getApkPath();
    }

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.tv_install})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                onLeftClick();
                break;
            case R.id.tv_right:
                // Locks the dialog before the permission request and download so it cannot be
                // dismissed midway.
                setCancelable(false);
                onRightClick();
                break;
            case R.id.tv_install:
                // Installs from the saved path, so a finished download can be installed again
                // without downloading.
                ApkUtils.checkInstall(getActivity(), mApkPath);
                break;
        }
    }

    /**
     * 左边按钮被点击
     */
    private void onLeftClick() {
        dismiss();
        if(mData.isForced()){//退出应用
            // Subscribers to ExitAppEvent on the default bus do the actual exit; the dialog only
            // closes itself.
            EventBus.getDefault().post(new ExitAppEvent());
        }
    }

    /**
     * 右边按钮被点击
     */
    private void onRightClick() {
        checkPermissions();
    }

    /**
     * 下载
     */
    private void download() {
        // Shows the progress panel before the request starts, so the first progress callback has
        // visible views.
        switchUIState(TYPE_PROGRESS);

        // Passing this as listener makes onProgress receive the progress of this download.
        DownLoadClient client = new DownLoadClient.Builder()
                .url(mData.getApkUrl()) //网络链接
                .file(mApkPath)   //文件路径
                .listener(this)   //下载监听
                .build();

        ProgressObserver<File> observer = new ProgressObserver<>(getActivity());
        // The loading indicator is off since the dialog shows its own progress bar.
        observer.setShowLoading(false);
        observer.addOnSucceedListener(file -> {
            L.e("download / Succeed " + Thread.currentThread().getName());
            switchUIState(TYPE_INSTALL);
            ApkUtils.checkInstall(getActivity(), file.getAbsolutePath());
        });
        observer.addOnExceptioListener(e -> {
            L.e("download / Error " + Thread.currentThread().getName());
            // Network and other known errors show their own message; anything else gets the
            // generic string.
            if(e instanceof NetworkException){
                ToastUtils.show(e.getMessage());
            }else if(e instanceof OtherException){
                ToastUtils.show(e.getMessage());
            }else{
                ToastUtils.show(R.string.str_def_error);
            }
            // Resets the bar and text to zero and returns to the offer panel, so the user can
            // retry with the right button.
            mTvProgress.setText("0%");
            mProgressBar.setProgress(0);
            switchUIState(TYPE_UPDATE);
        });

        // Starts the download by passing its stream with the observer to the base class's
        // addSubscription.
        addSubscription(client.start(), observer);
    }

    /**
     * 获取App下载路径
     */
    private String getApkPath() {
        // The file name ends in the year plus the month number: year Y in month 3 yields Y+3, so
        // version 2.1 gets "version_2.1_", that sum and ".apk".
        Integer year = TimeUtils.parseYyyy(new Date());
        Integer month = TimeUtils.parseMm(new Date());
        year += month;
        String path = CacheHelper.getCacheApkPath() + File.separator + "version_" + mData.getVersion() + "_" + year + ".apk";
        // Makes sure the file exists before the download writes to it.
        FileUtils.createOrExistsFile(path);
        L.e("APK Dowmload Path:" + path);
        return path;
    }

    /**
     * UI 切换
     */
    private void switchUIState(int type) {
        LogUtil.i("我当前状态:"+type);
        // An unknown type leaves visibility unchanged.
        switch (type) {
            case TYPE_UPDATE:
                mLayoutUpdate.setVisibility(View.VISIBLE);
                mLayoutInstall.setVisibility(View.GONE);
                mLayoutProgress.setVisibility(View.GONE);
                break;
            case TYPE_PROGRESS:
                mLayoutProgress.setVisibility(View.VISIBLE);
                mLayoutInstall.setVisibility(View.GONE);
                mLayoutUpdate.setVisibility(View.GONE);
                break;
            case TYPE_INSTALL:
                mLayoutInstall.setVisibility(View.VISIBLE);
                mLayoutProgress.setVisibility(View.GONE);
                mLayoutUpdate.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 格式化进度
     */
    private String format(double d) {
        // The percent format multiplies by 100, hence the division first: 45.678 becomes 0.45678
        // and prints as 45.68%, with at most two decimals, in the default locale's style.
        NumberFormat nf = NumberFormat.getPercentInstance();
        nf.setMaximumFractionDigits(2);
        return nf.format(d / 100);
    }

    /**
     * 检查权限
     */
    private void checkPermissions() {
        // Asks for storage read, storage write and install-package permissions together.
        XXPermissions.with(getActivity())
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.REQUEST_INSTALL_PACKAGES)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // A partial grant does nothing, so the download starts only when all three
                        // are granted.
                        if (isAll) download();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // After "never ask again" only the settings screen can grant the
                        // permissions, so that dialog is shown; otherwise the denied dialog's
                        // allow button runs this request again.
                        if (never) {
                            showPermissionNeverAskDialog(R.string.permission_btn_cancel, null);
                        } else {
                            showPermissonDeniedDialog(R.string.permission_btn_cancel, (di, which) -> {
                                checkPermissions();
                            }, null);
                        }
                    }
                });
    }

    //权限被拒绝
    private void showPermissonDeniedDialog(@StringRes int negative, DialogInterface.OnClickListener positiveBtnOnclickListener,
                                           DialogInterface.OnClickListener negativeBtnOnclickListener) {
        // Not cancellable, so the user must pick allow or the negative button; the negative
        // listener is passed as given and may be null, in which case the button only closes the
        // dialog.
        new AlertDialog.Builder(getActivity())
                .setPositiveButton(R.string.permission_btn_allow, (di, which) -> {
                    // Dismisses first, then runs the caller's action, which may start another
                    // request.
                    di.dismiss();
                    if (positiveBtnOnclickListener != null) {
                        positiveBtnOnclickListener.onClick(di, which);
                    }
                })
                .setNegativeButton(negative, negativeBtnOnclickListener)
                .setCancelable(false)
                .setMessage(R.string.permission_denied)
                .show();

    }

    //不再询问
    private void showPermissionNeverAskDialog(@StringRes int negative, DialogInterface.OnClickListener negativeBtnOnclickListener) {
        // Also not cancellable; the positive button leads to settings, and the caller's negative
        // listener may be null.
        new AlertDialog.Builder(getActivity())
                .setPositiveButton(R.string.permission_btn_setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface di, int which) {
                        di.dismiss();
                        // Opens the system permission settings for the app; no result comes back
                        // to this dialog.
                        XXPermissions.gotoPermissionSettings(getContext());
                    }
                })
                .setNegativeButton(negative, negativeBtnOnclickListener)
                .setCancelable(false)
                .setMessage(R.string.permission_never_ask_again)
                .show();

    }

    @Override
    public void onProgress(float progress, long total) {
        // The text is formatted on the calling thread and the view updates are posted to the
        // handler; the bar gets the truncated int, so 45.678 shows as 45.
        String f = format(progress);
        handler.post(() -> {
            mProgressBar.setProgress((int) progress);
            mTvProgress.setText(f);
        });
    }

}
