/*
 * Holds filter settings stored with Gson: the lookup name and strength, the filter identity, three
 * AdjustResult groups and a StringPair of extras. clone replaces the four nested references with
 * their own clone() results. reset clears the groups, the basic fields and the extras. equals
 * compares only the groups, the extras and the lookup, and ignores the ids, names, index, enabled
 * and localType.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

public final class FilterProperty implements Cloneable, Serializable {
    /**
     * The SerializedName keys set the JSON format, so a field can be renamed freely, but changing
     * a key stops saved data from loading into that field.
     */
    @SerializedName("FP_5")
    public int localType;
    @SerializedName("FP_1")
    public float lookupProgress = 1.0f;
    @SerializedName("FP_2")
    public String lookupName = "";
    @SerializedName("FP_3")
    public String filterName = "";
    @SerializedName("FP_4")
    public String filterId;
    @SerializedName("FP_7")
    public String groupId;
    @SerializedName("FP_6")
    public boolean enabled = true;
    @SerializedName("FP_8")
    public int filterIndex = 0;
    @SerializedName("FP_11")
    public AdjustResult groundProperty = new AdjustResult();
    @SerializedName("FP_12")
    public AdjustResult foregroundProperty = new AdjustResult();
    @SerializedName("FP_13")
    public AdjustResult backgroundProperty = new AdjustResult();
    @SerializedName("FP_14")
    public StringPair extraProperty = new StringPair();

    /**
     * super.clone copies the primitive and String fields as they are.
     */
    @Override
    public final FilterProperty clone() throws CloneNotSupportedException {
        FilterProperty filterProperty = (FilterProperty) super.clone();
        filterProperty.groundProperty = this.groundProperty.clone();
        filterProperty.foregroundProperty = this.foregroundProperty.clone();
        filterProperty.backgroundProperty = this.backgroundProperty.clone();
        filterProperty.extraProperty = this.extraProperty.clone();
        return filterProperty;
    }

    /**
     * True only when all three groups are empty and the lookup is empty too.
     */
    public final boolean isPropertiesEmpty() {
        return this.groundProperty.isEmpty() && this.foregroundProperty.isEmpty() && this.backgroundProperty.isEmpty() && isLookupEmpty();
    }

    public final boolean isLookupEmpty() {
        // The lookup counts as empty when the name is null or empty, or when the progress is
        // exactly 0. For example, a set name with progress 0.0 is empty, while the same name at
        // 0.001 is not.
        return TextUtils.isEmpty(this.lookupName) || (!TextUtils.isEmpty(this.lookupName) && this.lookupProgress == 0.0f);
    }

    public final void reset() {
        this.groundProperty.reset();
        this.foregroundProperty.reset();
        this.backgroundProperty.reset();
        resetBasics();
        StringPair stringPair = this.extraProperty;
        // reset leaves enabled and localType unchanged.
        stringPair.title = "";
        stringPair.subtitle = "";
    }

    /**
     * groupId and filterId become empty strings here, even though a new instance starts with both
     * null.
     */
    public final void resetBasics() {
        this.lookupProgress = 1.0f;
        this.lookupName = "";
        this.filterName = "";
        this.groupId = "";
        this.filterId = "";
        this.filterIndex = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FilterProperty) {
            FilterProperty filterProperty = (FilterProperty) obj;
            if (this.groundProperty.isSameAs(filterProperty.groundProperty) && this.foregroundProperty.isSameAs(filterProperty.foregroundProperty) && this.backgroundProperty.isSameAs(filterProperty.backgroundProperty)) {
                StringPair stringPair = this.extraProperty;
                StringPair stringPair2 = filterProperty.extraProperty;
                if (stringPair.title.equals(stringPair2.title) && stringPair.subtitle.equals(stringPair2.subtitle) && TextUtils.equals(this.lookupName, filterProperty.lookupName) && Math.abs(this.lookupProgress - filterProperty.lookupProgress) < 0.005f) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final String toString() {
        // filterId, filterIndex, enabled and extraProperty are left out of this text.
        return "FilterProperty{mLookUpProgress=" + this.lookupProgress + ", mLookupName='" + this.lookupName
                + "', mFilterName='" + this.filterName + "', mGroupId='" + this.groupId + "', mLocalType="
                + this.localType + ", allGroundProperty=" + this.groundProperty + ", froutgroundProperty="
                + this.foregroundProperty + ", backgroundallProperty=" + this.backgroundProperty + "}";
    }
}
