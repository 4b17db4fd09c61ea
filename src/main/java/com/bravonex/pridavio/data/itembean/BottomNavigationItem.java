package com.bravonex.pridavio.data.itembean;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.bravonex.pridavio.AppApplication;
import unnamed.Logger2;
import unnamed.StringUtils;

/**
 * Menu entry with a name, icon, type code and display flags. Equality and hash use only mTypeId
 * and mEnable, so two items that differ only in name, icon, checked, pro or red-point state count
 * as equal.
 */
public class BottomNavigationItem implements Cloneable{
    public int mTypeId;
    public String mName;
    public int mIconId;
    public boolean mEnable = true;
    public boolean mChecked = false;
    public boolean mShowPro = false;
    public boolean mShowRedpoint = false;

    public BottomNavigationItem(String name, int iconId, int type) {
        mName = name;
        mIconId = iconId;
        mTypeId = type;
    }

    public BottomNavigationItem(@StringRes int nameRes, int iconId, int type) {
        // Resolves the resource through the application context and title-cases it before
        // delegating.
        this(StringUtils.toTitleCase(AppApplication.getAppContext().getString(nameRes)), iconId, type);
    }

    /**
     * Shallow copy through Object.clone; the null return is reached only if cloning throws, which
     * implementing Cloneable prevents.
     */
    @Override
    public BottomNavigationItem clone(){
        try {
            return (BottomNavigationItem) super.clone();
        } catch (CloneNotSupportedException e) {
            Logger2.error(e, "BottomNavigationItem");
        }
        return null;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || (this.getClass() != obj.getClass())) {
            return false;
        }

        BottomNavigationItem item = (BottomNavigationItem) obj;

        if (this.mTypeId != item.mTypeId) {
            return false;
        }

        return this.mEnable == item.mEnable;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal items share a hash; for example, type 3 and
        // enabled gives 31*3+1 = 94.
        int result = mTypeId;
        result = 31 * result + (mEnable ? 1 : 0);
        return result;
    }
}
