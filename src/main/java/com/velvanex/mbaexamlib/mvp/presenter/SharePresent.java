/*
 * Turns an on-screen view into a shareable image and fetches poster data. getImage renders a view
 * into a Bitmap. getImageUrl writes such a bitmap to a PNG file in the image cache directory and
 * returns the file's path. getPoster loads ShareBean data through MyModule for the ShareView. The
 * two image methods are independent of the network call.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.mvp.interfaces.ShareView;
import com.velvanex.mbaexamlib.mvp.modle.share.ShareBean;
import com.velvanex.mbaexamlib.mvp.module.MyModule;
import com.velvanex.mbaexamlib.support.LoginOutUtils;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.WkPathUtils;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;
import com.rensarix.net.model.HttpResponse;

import java.io.File;
import java.io.FileOutputStream;

public class SharePresent extends MvpPresenter<ShareView> {

    private MyModule myModule;

    public SharePresent(Activity activity, ShareView view) {
        super(activity, view);
        myModule = new MyModule(activity);
    }

    /**
     * The bitmap takes the view's current width and height, so the view must already be laid out;
     * Bitmap.createBitmap rejects a width or height of zero. ARGB_8888 keeps transparency.
     */
    public Bitmap getImage(View snapView){
        Bitmap bitmap = Bitmap.createBitmap(snapView.getWidth(), snapView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        snapView.draw(canvas);
        return bitmap;
    }

    /**
     * Returns an empty string when the directory can be neither found nor created, when src is
     * null, or when writing throws. Callers must check for that before sharing the path.
     */
    public String getImageUrl(Bitmap src){
        String filePath = "";
        try {
            final String dirPath = WkPathUtils.getImageCacheDir();
            File fileDir = new File(dirPath);

            if ((fileDir.exists() || fileDir.mkdirs()) && src != null) {
                // 将Bitmap压缩成PNG编码，质量为100%存储
                File file = new File(fileDir, "share.png");//将要保存图片的路径
                FileOutputStream fos = new FileOutputStream(file);
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                src.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                filePath = file.getAbsolutePath();
            }
        } catch (Exception e) {
            // 保存失败时返回空路径
        }
        return filePath;
    }

    public void getPoster(){
        ProgressObserver<HttpResponse<ShareBean>> mPoGetPoster = new ProgressObserver<>(getContext());
        mPoGetPoster.addOnSucceedListener(new OnSuccessListener<HttpResponse<ShareBean>>() {
            @Override
            public void onSuccess(HttpResponse<ShareBean> bean) {
                LogUtil.i("我成功了"+bean.getStatus());
                // Status 1 hands the data to the view. Status 0 only toasts the server message.
                // Any other status goes to LoginOutUtils.getCodeMasg.
                if(bean.getStatus()==1){
                    ShareBean data = bean.getData();
                    getView().getData(data);
                }else if(bean.getStatus()==0){
                    ToastUtils.show(bean.getMsg());
                } else{
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),bean.getMsg(),bean.getStatus());
                }
            }
        });
        mPoGetPoster.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
            }
        });
        addSubscription(myModule.getPoster(getContext()),mPoGetPoster);
    }
}
