package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * Immutable list of track group entries. Equality and hash depend only on the groups.
 */
public final class SelectionState {
    public static final SelectionState EMPTY;
    public final ImmutableList groups;

    static {
        Object emptyIterator = ImmutableList.of().iterator();
        EMPTY = new SelectionState(ImmutableList.of());
        TrackUtils.keyFor(0);
    }

    public SelectionState(ImmutableList trackGroupArray) {
        this.groups = ImmutableList.copyOf(trackGroupArray);
    }

    /**
     * True when any group that has at least one selected track has a type equal to the argument.
     */
    public final boolean isSelected(int selectedIndex) {
        int groupIndex = 0;
        while (true) {
            ImmutableList trackGroups = this.groups;
            if (groupIndex < trackGroups.size()) {
                TrackGroupEntry trackGroupInfo = (TrackGroupEntry) trackGroups.get(groupIndex);
                boolean[] trackSupport = trackGroupInfo.trackSelected;
                int trackIndex = trackSupport.length;
                int i2 = 0;
                while (i2 < trackIndex) {
                    if (trackSupport[i2]) {
                        if (trackGroupInfo.group.type == selectedIndex) {
                            return true;
                        }
                        // The type belongs to the group, so the first selected track is enough to
                        // decide; the other flags are not checked.
                        break;
                    } else {
                        i2++;
                    }
                }
                groupIndex++;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.groups.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match is required, so instances of other classes are never equal.
        if (obj != null && SelectionState.class == obj.getClass()) {
            SelectionState selectionOverride = (SelectionState) obj;
            if (this.groups.equals(selectionOverride.groups)) {
                return true;
            }
        }
        return false;
    }
}
