package com.bravonex.pridavio.data.itembean.filter;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * One filter tab, read from local_filter_packs.json or the cloud list. Two collages with the same
 * name id are the same tab, so a cloud update replaces the tab it names.
 */
public class FilterCollage implements Serializable {
    public String mNameId;
    public int mRedpointVersion;
    public int mFirstItemPosition;
    public List<FilterGroup> mGroups;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilterCollage)) {
            return false;
        }
        return Objects.equals(mNameId, ((FilterCollage) o).mNameId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mNameId);
    }
}
