// Stand-in for Alibaba vlayout's LayoutHelper (not served): the part of a list section the
// VirtualLayoutManager stand-in reads to lay the section out.
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
    /** How many adapter items this section lays out. */
    public abstract int getItemCount();

    /** The adapter positions this section covers, first and last; -1, -1 for an empty section. */
    public void setRange(int start, int end) {
    }

    /** Columns of a grid section, each item one column; 0 for a section whose items take a full row. */
    public int getSpanCount() {
        return 0;
    }
}
