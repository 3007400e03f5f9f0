/*
 * Builds Android share intents for text, images, PDF files and e-mail, and sends links and images
 * through an IWWAPI client. shareText, shareImage, sendEmail and sendMoreImage wrap their intent
 * in a chooser and start it on the passed Context. getPdfFileIntent only returns its intent. The
 * IWWAPI helpers fill a WWMediaLink or WWMediaImage with this app's package, display name and
 * fixed app and agent IDs, then call sendMessage. Only companyWeChatShareIv checks installation
 * and API support itself; the two link senders do not.
 */
package com.velvanex.mbaexamlib.utils.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.hjq.toast.ToastUtils;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.model.WWMediaImage;
import com.tencent.wework.api.model.WWMediaLink;
import com.tencent.wework.api.model.WWMediaMergedConvs;
import com.velvanex.mbaexamlib.app.App;
import com.velvanex.mbaexamlib.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

public class ShareUtil {
    public static final String SCHEMA = "YOUR_WEWORK_SCHEMA";
    public static final String ENTERPRISEWECHATID="YOUR_WEWORK_APP_ID";
    private static final String AGENTID="YOUR_WEWORK_AGENT_ID";
    /**
     * 分享文字打开分享菜单
     */
    public static void shareText(Context context, String content, String title) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // createChooser shows the picker every time, even if the user has set a default handler
        // for text/plain.
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        //设置分享列表的标题，并且每次都显示分享列表
        context.startActivity(Intent.createChooser(shareIntent, title));
    }

    /**
     * 分享单张图片
     */
    public static void shareImage(Context context, Uri uri, String title) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The type "image/png" is declared whatever the actual content behind the Uri is.
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(Intent.createChooser(shareIntent, title));
    }

    /**
     * 弹出邮件分享
     */
    private static final String EMAIL_ADDRESS = "feedback@mail.example";

    public static void sendEmail(Context context, String title) {
        // ACTION_SENDTO with a mailto: Uri limits the chooser to apps that handle e-mail
        // addresses.
        Intent data = new Intent(Intent.ACTION_SENDTO);
        data.setData(Uri.parse("mailto:" + EMAIL_ADDRESS));
        context.startActivity(Intent.createChooser(data, title));
    }

    /**
     * 分享多张图片
     */
    public static void sendMoreImage(Context context, ArrayList<Uri> uris, String title) {
        Intent shareIntent = new Intent();
        // One type, "image/jpeg", is declared for the whole list, whatever format each file has.
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        //设置文件集合
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        //设置分享文件MIMETYPE的类型
        shareIntent.setType("image/jpeg");
        //设置分享列表的标题，并且每次都显示分享列表
        context.startActivity(Intent.createChooser(shareIntent, title));
    }

    /**
     * 分享 PDF 文件
     */
    public static Intent getPdfFileIntent(String filePath) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("application/pdf");
        // From API 21 the file is exposed through FileProvider with authority packageName +
        // ".provider", which must match a provider declared in the manifest. Older versions pass a
        // raw file Uri. The intent is returned unstarted, so the caller decides how to launch it.
        if (Build.VERSION.SDK_INT >= 21) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(App.getInstance(), App.getInstance().getPackageName() + ".provider", new File(filePath)));
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
        }
        return shareIntent;
    }

    /**
     * 企业微信分享链接
     */
    public static void weChatShareLink(WWMediaMergedConvs wwMediaMergedConvs, IWWAPI mIwwapi, Context context, int appName, String thumbUrl, String webpageUrl, String title, String description) {
        // appName is a string resource ID resolved with getString, and the link thumbnail is a
        // fixed logo URL.
        LogUtil.i("stringId:" + appName + "thumbUrl:" + thumbUrl + "title:" + title + "description:" + description);
        WWMediaLink wwMediaLink = new WWMediaLink();
        wwMediaLink.thumbUrl = "http://static.example/assets/img/logo.png";
        wwMediaLink.webpageUrl = webpageUrl;
        wwMediaLink.title = title;
        wwMediaLink.description = description;
        wwMediaLink.appPkg = context.getPackageName();
        wwMediaLink.appName = context.getString(appName);
        wwMediaLink.appId = "YOUR_WEWORK_APP_ID";
        wwMediaLink.agentId = "YOUR_WEWORK_AGENT_ID";
        //发送分享链接给ta
        mIwwapi.sendMessage(wwMediaLink);
    }
    /**
     * 企业微信分享链接，可指定缩略图
     */
    public static void weChatShareLinkNew(WWMediaMergedConvs wwMediaMergedConvs, IWWAPI mIwwapi, Context context, int appName, String thumbUrl, String webpageUrl, String title, String description,String thumbUrlNew) {
        LogUtil.i("stringId:" + appName + "thumbUrl:" + thumbUrl + "title:" + title + "description:" + description);
        WWMediaLink wwMediaLink = new WWMediaLink();
        // An empty or null thumbUrlNew falls back to the same fixed logo that weChatShareLink
        // uses; otherwise it is used as given.
        if (TextUtils.isEmpty(thumbUrlNew)){
            wwMediaLink.thumbUrl = "http://static.example/assets/img/logo.png";
        }else {
            wwMediaLink.thumbUrl = thumbUrlNew;
        }
        wwMediaLink.webpageUrl = webpageUrl;
        wwMediaLink.title = title;
        wwMediaLink.description = description;
        wwMediaLink.appPkg = context.getPackageName();
        wwMediaLink.appName = context.getString(appName);
        wwMediaLink.appId = "YOUR_WEWORK_APP_ID";
        wwMediaLink.agentId = "YOUR_WEWORK_AGENT_ID";
        //发送分享链接给ta
        mIwwapi.sendMessage(wwMediaLink);
    }

    /**
     * 企业微信分享图片
     */
    public static void companyWeChatShareIv(WWMediaMergedConvs wwMediaMergedConvs, IWWAPI mIwwapi, Context context, int appName, Bitmap bitmap) {
        // Installation is checked before API support, each failure shows its own toast, and
        // nothing is sent in either case.
        boolean wwAppInstalled = mIwwapi.isWWAppInstalled();
        boolean wwAppSupportAPI = mIwwapi.isWWAppSupportAPI();
        LogUtil.i("是否安装企业微信:" + wwAppInstalled + "wwAppSupportAPI:" + wwAppSupportAPI);
        if (wwAppInstalled) {
            if (wwAppSupportAPI) {
                LogUtil.i("path" + bitmap);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // The bitmap is JPEG-encoded at quality 100 into memory and sent as raw bytes, so
                // both the bitmap and its encoded copy are held while this runs.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                WWMediaImage image = new WWMediaImage();
                //待分享的图片
                image.fileName = "courseShare";
                image.fileData = outputStream.toByteArray();
                image.appPkg = context.getPackageName();
                image.appName = context.getString(appName);
                // Unlike the link senders, the image message takes its IDs from the
                // ENTERPRISEWECHATID and AGENTID constants.
                image.appId = ENTERPRISEWECHATID;
                image.agentId = AGENTID;
                mIwwapi.sendMessage(image);
            } else {
                ToastUtils.show("当前版本不支持分享");
            }
        } else {
            ToastUtils.show("您还未安装企业微信");
        }
    }

}
