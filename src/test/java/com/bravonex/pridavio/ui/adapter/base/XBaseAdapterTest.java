/*
 * Builds an adapter over three strings that does no layout or binding work, records the start
 * position of each onItemRangeChanged it reports, and calls setSelectedPosition on row 2 in plain,
 * forced and unforced forms, checking the record after each call.
 */
package com.bravonex.pridavio.ui.adapter.base;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Selecting the selected row again refreshes it when forced, as the plain call does (plain JUnit). */
public class XBaseAdapterTest {

    @Test
    public void forcedReselectRefreshesTheRow() {
        XBaseAdapter<String> adapter = new XBaseAdapter<String>(null, new ArrayList<>(Arrays.asList("a", "b", "c"))) {
            @Override
            public int getLayoutResId(int position) {
                return 0;
            }

            @Override
            protected void convert(XBaseViewHolder holder, String item) {
            }
        };
        List<Integer> refreshed = new ArrayList<>();
        // Only range-change starts are recorded, so each entry is one refresh notification, and
        // each refresh of row 2 adds one 2.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                refreshed.add(positionStart);
            }
        });
        adapter.setSelectedPosition(2);
        assertEquals(Arrays.asList(2), refreshed);
        adapter.setSelectedPosition(2, true);
        assertEquals(Arrays.asList(2, 2), refreshed);
        // The unforced reselect adds nothing, while the plain call after it adds a third 2, so the
        // plain form acts as the forced one.
        adapter.setSelectedPosition(2, false);
        assertEquals(Arrays.asList(2, 2), refreshed);
        adapter.setSelectedPosition(2);
        assertEquals(Arrays.asList(2, 2, 2), refreshed);
    }
}
