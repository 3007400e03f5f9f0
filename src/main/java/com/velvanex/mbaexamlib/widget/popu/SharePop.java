/*
 * Shows an invitation share poster with a background image loaded from a URL, the sharer's name
 * and greeting, and a QR code built off the main thread. The constructor stores the URL and the
 * ShareBean. initView then binds the views, starts QR generation and wires the three buttons, and
 * initData fills in the image and text. Save renders the poster container into a bitmap and stores
 * it, while the two share buttons hand that container to the listener along with a type code.
 */
package com.velvanex.mbaexamlib.widget.popu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.share.ShareBean;
import com.velvanex.mbaexamlib.utils.BitmapSave;
import com.velvanex.mbaexamlib.utils.ThreadHelper;

import razerdp.basepopup.BasePopupWindow;

public class SharePop extends BasePopupWindow implements View.OnClickListener {

    private onItemsOnclick onItemsOnclick;

    public void getOnclickItem(onItemsOnclick onItemsOnclick) {
        this.onItemsOnclick = onItemsOnclick;
    }

    public SharePop(@NonNull Activity context, String img, ShareBean shareBean) {
        super(context);
        this.img = img;
        this.shareBean = shareBean;
        initView();
        initData();
    }

    private void initData() {
        Glide.with(getContext()).load(img).into(mIvBg);
        // With a null ShareBean only the background image loads, and initView skips QR generation
        // as well.
        if (shareBean != null) {
            mTvName.setText(shareBean.getUsername());
            // Each literal backslash-n pair in the greeting becomes a real line break, so
            // Hello\nfriend shows on two lines.
            mTvContent.setText(shareBean.getGreet().replace("\\n", "\n"));
        }
    }

    private String img;
    private ShareBean shareBean;
    private ImageView mIvBg;
    private TextView mTvName;
    private TextView mTvContent;
    private RelativeLayout mRlOut;

    private LinearLayout llWechat, llWechatFriend;
    private LinearLayout llSavePoster;

    private void initView() {
        mIvBg = findViewById(R.id.ivBg);
        mTvName = findViewById(R.id.tv_name);
        mTvContent = findViewById(R.id.tv_content);
        mRlOut = findViewById(R.id.rlView);
        llWechat = findViewById(R.id.ll_wechat);
        llWechatFriend = findViewById(R.id.ll_wechat_friend);
        mIvQrCode = findViewById(R.id.iv_qR_code);
        llSavePoster = findViewById(R.id.ll_save_poster);



        if (shareBean != null) {
            getImg();
        }
        llWechat.setOnClickListener(this);
        llWechatFriend.setOnClickListener(this);
        llSavePoster.setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_invite_share);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_save_poster:
                // Saving requires a non-empty image URL; otherwise a toast is shown and the popup
                // stays open.
                if (img != null && !img.isEmpty()) {
                    // The file name is the current time in milliseconds plus .jpg, so saves made
                    // at different moments get distinct names.
                    BitmapSave.saveBitmap(getImage(mRlOut), System.currentTimeMillis() + ".jpg", getContext());
                    ToastUtils.show(getContext().getString(R.string.save_img));
                    dismiss();
                } else {
                    ToastUtils.show("海报不能空");
                }
                break;
            case R.id.ll_wechat:
                // Type 1 is sent for ll_wechat and type 2 for ll_wechat_friend, along with the
                // poster container; the listener must already be registered, since it is called
                // unchecked.
                onItemsOnclick.onItems(1, mRlOut);
                dismiss();
                break;
            case R.id.ll_wechat_friend:
                onItemsOnclick.onItems(2, mRlOut);
                dismiss();
                break;
            default:
                break;
        }
    }

    private ImageView mIvQrCode;
    private Bitmap mImage, mOutBimage;//二维码

    /**
     * Builds the QR bitmaps on a ThreadHelper worker, passing the bg_qr_code drawable as
     * CodeUtils.createImage's bitmap argument, at 200 by 200 and 500 by 500.
     */
    public void getImg() {
        ThreadHelper.getInstance().get().execute(new Runnable() {
            @Override
            public void run() {
                Bitmap image = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.bg_qr_code);
                mImage = CodeUtils.createImage(shareBean.getQrcode_url(), 200, 200, image);
                mOutBimage = CodeUtils.createImage(shareBean.getQrcode_url(), 500, 500, image);
                // Views may only be touched on the main thread, so the 200-pixel code is set
                // through a Handler on the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mIvQrCode.setImageBitmap(mImage);
                    }
                });
            }
        });
    }

    /**
     * The view must already be laid out, because Bitmap.createBitmap rejects a zero width or
     * height.
     */
    public Bitmap getImage(View view) {
        //为view创建Bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        //为bitmap创建画布
        Canvas canvas = new Canvas(bitmap);
//用view填充画布
        view.draw(canvas);
        return bitmap;
    }

    public interface onItemsOnclick {
        void onItems(int type, View view);
    }
}
