/*
 * Vendor config for integrity checks: a Google project number, a Huawei app id, and a type string
 * that isGoogle and isHuawei compare case-insensitively.
 */
package com.android.auth.integrity;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ProjectConfigInfo {
    @SerializedName("googleProjectNumber")
    public long googleProjectNumber = 0L;
    @SerializedName("huaweiAppId")
    public long huaweiAppId = 0L;
    @SerializedName("integrityType")
    public String integrityType = "google";

    public boolean isGoogle() {
        // For example, "Google" gives true; null, empty or any other string makes both checks
        // false.
        return !TextUtils.isEmpty(integrityType) && integrityType.equalsIgnoreCase("google");
    }

    public boolean isHuawei() {
        return !TextUtils.isEmpty(integrityType) && integrityType.equalsIgnoreCase("huawei");
    }
}
