/*
 * One entry of the adjust list: name and icon resources, the adjust and progress types it applies,
 * and flags for its state. Each longer constructor delegates to the next shorter one and then sets
 * only its extra fields, so any field left out keeps its default.
 */
package com.bravonex.pridavio.data.itembean.adjust;

public class AdjustRvItem {
    public int mNameId;
    public int mIconId;
    /**
     * Drawn instead of mIconId while the item is selected; 0 means the icon is tinted instead.
     */
    public int mSelectedIconId;
    public boolean mChanged;
    public int mAdjustType;
    public int mProgressType;
    public boolean mZeroProgress;
    /**
     * Defaults to true; of the constructors, only the eight-argument one can set it false.
     */
    public boolean mEnable = true;
    public boolean mShowAi;
    public boolean mShowPro;

    public AdjustRvItem(int nameId, int iconId, boolean changed, int adjustType, int progressType) {
        mNameId = nameId;
        mIconId = iconId;
        mChanged = changed;
        mAdjustType = adjustType;
        mProgressType = progressType;
    }

    public AdjustRvItem(int nameId, int iconId, boolean changed, int adjustType, int progressType,
                        boolean showAi) {
        this(nameId, iconId, changed, adjustType, progressType);
        mShowAi = showAi;
    }

    public AdjustRvItem(int nameId, int iconId, boolean changed, int adjustType, int progressType,
                        boolean enable, boolean showAi, boolean showPro) {
        // The six-argument constructor already sets mShowAi, so only the enable and pro flags are
        // set here.
        this(nameId, iconId, changed, adjustType, progressType, showAi);
        mEnable = enable;
        mShowPro = showPro;
    }

    public void setZeroProgress(boolean zeroProgress) {
        mZeroProgress = zeroProgress;
    }

    public void setmSelectedIconId(int selectedIconId) {
        mSelectedIconId = selectedIconId;
    }
}
