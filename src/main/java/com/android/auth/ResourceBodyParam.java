package com.android.auth;

import androidx.annotation.Keep;

import unnamed.h86;

/**
 * These fields merge with the base fields into one key-sorted JSON. The defaults are sent unless
 * they are changed through reflection.
 */
@Keep
public class ResourceBodyParam extends BaseBodyParam {

    @h86("modelType")
    //文件类型
    private String modelType = "small.en";

    //资源url
    @h86("resUrl")
    private String resUrl = "SampleAppAndroid/upload/2023-01-13/bb53ba443a4755677dd1f21554e4bbc8_aac.mp4";

    @h86("resMd5")
    //文件md5
    private String resMd5 = "1234567890";

    @h86("resSize")
    //文件大小
    private int resSize = 886;

    @h86("resLength")
    //时长
    private String resLength = "85";

    @h86("vipType")
    //资源vip类型
    private int vipType;
}
