/*
 * Carries one processed result for display: the shown path, the path without a watermark, the item
 * id, a checked flag, a locked flag and an illegal flag. It can be built straight from a
 * CartonItem or from raw values. Only path, checked and locked can change after construction, and
 * isDisplayLocked merges the locked and illegal flags.
 */
package com.bravonex.pridavio.data.itembean.tools;

import java.io.Serializable;

/**
 * Used for showing the ai result path after processing
 */
public class ResultBean implements Serializable {
    private String path;
    /**
     * Final and never reassigned; setPath changes only the shown path, so the two can diverge.
     */
    private final String mNoWatermarkPath;
    private boolean checked;
    private String itemId;
    private boolean mlocked;

    private boolean mIllegal;

    /**
     * Takes the shown path from getRenderedFileResult, the no-watermark path from mResult and the
     * illegal flag from mViolation; item must not be null.
     */
    public ResultBean(CartonItem item, boolean checked, boolean needShowUnlock) {
        this(item.getRenderedFileResult(), item.mResult, item.mItemId, checked, needShowUnlock, item.mViolation);
    }

    /**
     * Leaves the illegal flag false.
     */
    public ResultBean(String path, String mNoWatermarkPath, String itemId, boolean checked, boolean mlocked) {
        this(path, mNoWatermarkPath, itemId, checked, mlocked, false);
    }

    public ResultBean(String path, String mNoWatermarkPath, String itemId, boolean checked, boolean mlocked, boolean illegal) {
        this.path = path;
        this.mNoWatermarkPath = mNoWatermarkPath;
        this.checked = checked;
        this.itemId = itemId;
        this.mlocked = mlocked;
        this.mIllegal = illegal;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getItemId() {
        return itemId;
    }
    public boolean isLcked(){
        return mlocked;
    }

    public void setLocked(boolean locked) {
        mlocked = locked;
    }

    public String getNoWatermarkPath() {
        return mNoWatermarkPath;
    }

    public boolean isIllegal () {
        return mIllegal;
    }

    /**
     * True when either flag is set, e.g. an unlocked but illegal result still shows as locked.
     */
    public boolean isDisplayLocked() {
        return mlocked || mIllegal;
    }
}
