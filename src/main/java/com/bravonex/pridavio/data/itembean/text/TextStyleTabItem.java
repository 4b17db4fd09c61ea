package com.bravonex.pridavio.data.itembean.text;

import androidx.fragment.app.Fragment;

/**
 * A tab of the text style page: its title, the page shown and the preset list that page reads.
 */
public class TextStyleTabItem {
    /**
     * String resource of the tab title.
     */
    public int mIconRes;
    public Class<? extends Fragment> mFragmentClass;
    /**
     * Raw JSON resource of the presets.
     */
    public int mRawRes;
    public String mTabName;

    public TextStyleTabItem(int iconRes, Class<? extends Fragment> fragmentClass, int rawRes, String tabName) {
        mIconRes = iconRes;
        mFragmentClass = fragmentClass;
        mRawRes = rawRes;
        mTabName = tabName;
    }
}
