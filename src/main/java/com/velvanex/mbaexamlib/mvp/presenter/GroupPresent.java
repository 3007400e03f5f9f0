/*
 * Loads material lists through MyModule and downloads one material file. Both list methods share
 * the same view callback and pass back the caller's type so the view can tell the lists apart.
 * dowLoad stores the file name in mPdfFileName, and both path getters build their paths from it,
 * so they give the intended paths only after dowLoad has set the name. A finished download is
 * copied from the mbaPdf cache folder to the mbaPdfSucceed folder before the view is told about
 * it. Download progress is delivered to onProgress, which does nothing with it.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;

import com.velvanex.mbaexamlib.mvp.interfaces.GroupView;
import com.velvanex.mbaexamlib.mvp.modle.group.GoodsBean;
import com.velvanex.mbaexamlib.mvp.module.MyModule;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.Utils;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.download.DownLoadClient;
import com.rensarix.net.download.DownloadProgressListener;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;

import java.io.File;
import java.util.ArrayList;

public class GroupPresent extends MvpPresenter<GroupView> implements DownloadProgressListener {

    private MyModule myModule;
    /**
     * This is shared state for the two path getters. It stays empty until dowLoad sets it, and
     * until then both paths end at the folder name.
     */
    private String mPdfFileName = "";

    public GroupPresent(Activity activity, GroupView view) {
        super(activity, view);
        myModule = new MyModule(activity);
    }

    /***
     * 获取我的资料
     */
    public void getMyMaterial(int type,int page,int pageNup){
        ProgressObserver<ArrayList<GoodsBean>> progressObserver = new ProgressObserver<>(getContext());
        progressObserver.addOnSucceedListener(new OnSuccessListener<ArrayList<GoodsBean>>() {
            @Override
            public void onSuccess(ArrayList<GoodsBean> t) {
                // type is never sent to the server. It is only echoed back so one view callback
                // can serve several lists.
                getView().getData(t,type);
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        httpRequestMap.put("page",page);
        // The page size parameter is sent under the key "limit".
        httpRequestMap.put("limit",pageNup);
        addSubscription(myModule.myMaterial(getContext(),httpRequestMap), progressObserver);
    }

    /***
     * 获取资料
     * @param page
     * @param pageNup
     */
    public void getGoodsList(int type,int page,int pageNup){
        ProgressObserver<ArrayList<GoodsBean>> progressObserver = new ProgressObserver<>(getContext());
        progressObserver.addOnSucceedListener(new OnSuccessListener<ArrayList<GoodsBean>>() {
            @Override
            public void onSuccess(ArrayList<GoodsBean> t) {
                getView().getData(t,type);
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        httpRequestMap.put("page",page);
        httpRequestMap.put("limit",pageNup);
        addSubscription(myModule.goodsList(getContext(),httpRequestMap), progressObserver);
    }


    /////////////////////////////////// 下载部分Start /////////////////////////////////////
    public void dowLoad(final String url, final String fileNmae){
        // The name must be set before the client is built, because getMaterialDir reads it to
        // choose the target file.
        mPdfFileName = fileNmae;
        LogUtil.i("文件存储路径:"+ getMaterialDir());
        DownLoadClient downloadClient = new DownLoadClient.Builder()
                .url(url)
                .file(getMaterialDir())
                .listener(this)
                .build();
        ProgressObserver<File> progressObserver = new ProgressObserver<>(getActivity());
        progressObserver.setShowLoading(true);
        progressObserver.addOnSucceedListener(new OnSuccessListener<File>() {
            @Override
            public void onSuccess(File file) {
                // The file is copied into the succeed folder before the view is notified. For
                // example, the name a.pdf leads to mbaPdf/a.pdf under the external cache directory
                // being copied to mbaPdfSucceed/a.pdf.
                Utils.copyFile(getMaterialDir(),getNewMaterialDir());
                getView().getUrlFile(file,fileNmae);
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                // Download errors are only toasted. The view gets no callback here.
                toast(e);
            }
        });
        addSubscription(downloadClient.start(), progressObserver);
    }

    /***
     * 存储地址
     */
    public String getMaterialDir() {
        LogUtil.i("getExternalCacheDir:"+ getContext().getExternalCacheDir() + " File.separator:" + File.separator);
        // The path is built by string concatenation from the external cache directory, the mbaPdf
        // folder and the current mPdfFileName.
        return getContext().getExternalCacheDir() + File.separator + "/mbaPdf/" + mPdfFileName;
    }


    /***
     * 存储地址
     */
    public String getNewMaterialDir() {
        LogUtil.i("getExternalCacheDir:"+ getContext().getExternalCacheDir() + " File.separator:" + File.separator);
        // This path has the same form as getMaterialDir but uses the mbaPdfSucceed folder. It is
        // the copy target after a completed download.
        return getContext().getExternalCacheDir() + File.separator + "/mbaPdfSucceed/" + mPdfFileName;
    }

    @Override
    public void onProgress(float progress, long total) {

    }
    /////////////////////////////////// 下载部分END /////////////////////////////////////
}
