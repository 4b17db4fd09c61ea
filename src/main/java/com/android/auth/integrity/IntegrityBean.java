/*
 * Result or error record passed to IIntegrityCallback.onFailure, holding token, code and error
 * under fixed Gson names.
 */
package com.android.auth.integrity;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class IntegrityBean {
    public static final int ERROR_UNKNOWN = -999;
    public static final int ERROR_UNKNOWN_HUAWEI = -100;
    public static final int SUCCESS = 200;
    @SerializedName("token")
    public String token = "";
    @SerializedName("code")
    public int code = 0;
    @SerializedName("error")
    public String error = "";
    @SerializedName("exception")
    public transient Exception exception = new Exception();
}
