/*
 * Plain data holder for one home menu entry, carrying either a local placeholder resource or
 * network icon addresses, plus group, checksum, version and face-detection fields; it has no
 * behaviour.
 */
package com.bravonex.pridavio.data.itembean.home;

public class HomeMenuRecycleViewItem {
    public int mPlaceHolder;//非网络标签
    public String mIconUrl;//网络标签
    public String mBottomString;
    public String mCloudIconUrl;//底部图
    public String mGroupId;
    public int mLocalType = 1;
    public int mSelectedBottomType;
    public String mMd5 = "";
    public int mMinVersion = 55;
    public boolean mDetectFace;
}
