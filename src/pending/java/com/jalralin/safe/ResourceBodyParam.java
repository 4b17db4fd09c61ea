/*
 * Adds resource fields such as model type, URL, MD5, size, length and VIP type to the base body;
 * getSortJson gathers them by reflection and sorts them with the inherited fields.
 */
package com.jalralin.safe;

import com.google.gson.annotations.SerializedName;

public class ResourceBodyParam extends BaseBodyParam {

    @SerializedName("modelType")
    private String modelType = "small.en";
    @SerializedName("resUrl")
    private String resUrl = "ExampleAppAndroid/upload/2023-01-13/bb53ba443a4755677dd1f21554e4bbc8_aac.mp4";
    @SerializedName("resMd5")
    private String resMd5 = "1234567890";
    @SerializedName("resSize")
    private int resSize = 886;
    @SerializedName("resLength")
    private String resLength = "85";
    @SerializedName("vipType")
    private int vipType = 0;
}
