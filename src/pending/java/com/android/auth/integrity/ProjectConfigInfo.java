package com.android.auth.integrity;

import android.text.TextUtils;

import androidx.annotation.Keep;

import unnamed.SerializedKey;

/**
 * Defaults mean the Google type with no ids configured.
 */
@Keep
public class ProjectConfigInfo {
    @SerializedKey("googleProjectNumber")
    public long googleProjectNumber = 0L;
    @SerializedKey("huaweiAppId")
    public long huaweiAppId = 0L;
    @SerializedKey("integrityType")
    public String integrityType = "google";

    /**
     * Case-insensitive match. A null or empty type is neither Google nor Huawei here, although
     * IntegrityManager.init still picks Google for it.
     */
    public boolean isGoogle() {
        return !TextUtils.isEmpty(integrityType) && integrityType.equalsIgnoreCase("google");
    }

    public boolean isHuawei() {
        return !TextUtils.isEmpty(integrityType) && integrityType.equalsIgnoreCase("huawei");
    }
}
