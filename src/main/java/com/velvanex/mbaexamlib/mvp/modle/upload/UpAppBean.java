/*
 * Gson model of a version-check reply that also implements IVersionUpdateData. Update-handling
 * code therefore reads the version, update text, forced flag, package URL and package length
 * through that interface. The is_update and isTips values are reachable only through this class's
 * own getters.
 */
package com.velvanex.mbaexamlib.mvp.modle.upload;

import com.google.gson.annotations.SerializedName;
import com.velvanex.mbaexamlib.mvp.interfaces.IVersionUpdateData;

/**
 * 版本检查结果
 */
public class UpAppBean implements IVersionUpdateData {

    private boolean is_update;
    @SerializedName("is_tips")
    private int isTips;
    private String version;
    @SerializedName("update_content")
    private String updateContent;
    @SerializedName("is_forced")
    private boolean isForced;
    @SerializedName("apk_url")
    private String apkUrl;
    /**
     * Held as a long so that package sizes beyond the int range still fit.
     */
    @SerializedName("apk_length")
    private long apkLength;

    public boolean isIs_update() {
        return is_update;
    }

    public int getIsTips() {
        return isTips;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public String getUpdateContent() {
        return updateContent;
    }

    @Override
    public boolean isForced() {
        return isForced;
    }

    @Override
    public String getApkUrl() {
        return apkUrl;
    }

    @Override
    public long getApkLength() {
        return apkLength;
    }
}
