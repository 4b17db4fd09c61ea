/*
 * Plain mutable holder for one promoted app's package, store link, name, image URLs, description
 * and button text.
 */
package com.pridavio.mobileads.selfad;

public class SelfAdInfo {
    public String mApplicationId;
    public String mMarketUrl;
    public String mAppName;
    public String mIconImageUrl;
    public String mMainImageUrl;
    public String mDescription;
    public String mCallToAction;
}
