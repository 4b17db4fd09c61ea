package com.android.auth.integrity;

import androidx.annotation.Keep;

import unnamed.SerializedKey;

/**
 * Result and error holder. resetException sets code to 0 and the strings to "".
 */
@Keep
public class IntegrityBean {
    public static final int ERROR_UNKNOWN = -999;
    public static final int ERROR_UNKNOWN_HUAWEI = -100;
    public static final int SUCCESS = 200;
    @SerializedKey("token")
    public String token = "";
    @SerializedKey("code")
    public int code = 0;
    @SerializedKey("error")
    public String error = "";
    @SerializedKey("exception")
    public transient Exception exception = new Exception();
}
