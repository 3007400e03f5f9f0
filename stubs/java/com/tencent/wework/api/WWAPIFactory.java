/** Stand-in for the WeCom SDK (com.tencent.wework.api): an IWWAPI that hands messages to the WeCom app with ACTION_SEND intents. */
package com.tencent.wework.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.tencent.wework.api.model.WWBaseMessage;
import com.tencent.wework.api.model.WWMediaImage;
import com.tencent.wework.api.model.WWMediaLink;

public class WWAPIFactory {
    private static final String WEWORK_PACKAGE = "com.tencent.wework";

    public static IWWAPI createWWAPI(final Context context) {
        return new IWWAPI() {
            private String mSchema;

            @Override
            public boolean registerApp(String schema) {
                mSchema = schema;
                return true;
            }

            @Override
            public boolean isWWAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(WEWORK_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            /** Sharing by intent works with any installed version. */
            @Override
            public boolean isWWAppSupportAPI() {
                return isWWAppInstalled();
            }

            @Override
            public boolean sendMessage(WWBaseMessage message) {
                if (!isWWAppInstalled()) {
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WEWORK_PACKAGE);
                if (message instanceof WWMediaLink) {
                    WWMediaLink link = (WWMediaLink) message;
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, link.title);
                    intent.putExtra(Intent.EXTRA_TEXT, link.title + "\n" + link.description + "\n" + link.webpageUrl);
                } else if (message instanceof WWMediaImage) {
                    WWMediaImage image = (WWMediaImage) message;
                    // The image goes through the media store, which gives WeCom a readable address.
                    @SuppressWarnings("deprecation")
                    String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                            BitmapFactory.decodeByteArray(image.fileData, 0, image.fileData.length), image.fileName, null);
                    if (uri == null) {
                        return false;
                    }
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
                } else {
                    // In this stub any message other than a link or an image is refused with
                    // false, while the WeCom SDK also sends other kinds, such as text and files.
                    return false;
                }
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                try {
                    context.startActivity(intent);
                    return true;
                } catch (RuntimeException e) {
                    return false;
                }
            }
        };
    }
}
