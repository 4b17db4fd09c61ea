/*
 * Adds resource fields to the base body. getSortJson picks them up because it starts from the
 * runtime class, and their keys are sorted among the base keys. vipType defaults to 0.
 */
package com.android.auth;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ResourceBodyParam extends BaseBodyParam {

    @SerializedName("modelType")
    //文件类型
    private String modelType = "small.en";

    //资源url
    @SerializedName("resUrl")
    private String resUrl = "SampleAppAndroid/upload/2023-01-13/bb53ba443a4755677dd1f21554e4bbc8_aac.mp4";

    @SerializedName("resMd5")
    //文件md5
    private String resMd5 = "1234567890";

    @SerializedName("resSize")
    //文件大小
    private int resSize = 886;

    @SerializedName("resLength")
    //时长
    private String resLength = "85";

    @SerializedName("vipType")
    //资源vip类型
    private int vipType;
}
