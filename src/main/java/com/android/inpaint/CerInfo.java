/*
 * Gson maps the JSON keys packageName, sign and sha1 onto these public fields, and @Keep stops
 * shrinking tools from removing or renaming them.
 */
package com.android.inpaint;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class CerInfo {

    @SerializedName("packageName")
    public String packageName;

    @SerializedName("sign")
    public String sign;

    @SerializedName("sha1")
    public List<String> sha1 = new ArrayList<>();
}
