/*
 * Gson data holder for the certificate record read by CerChecker: a package name, a list of SHA-1
 * strings and a sign string.
 */
package com.alnodex;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class CerInfo {
    @SerializedName("packageName")
    public String packageName;
    @SerializedName("sha1")
    public List<String> sha1 = new ArrayList<>();
    @SerializedName("sign")
    public String sign;
}
