/*
 * A grid layout manager with a caller-chosen column count that changes only onLayoutChildren. An
 * IndexOutOfBoundsException from the standard pass ends that pass early, and the children keep
 * whatever state they reached until the next layout runs.
 */
package com.bravonex.pridavio.ui.fragment.common;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

class SelectImageFragment$3 extends GridLayoutManager  {
    final SelectImageFragment outer;
    public SelectImageFragment$3(SelectImageFragment outer, Context content, int columns) {
        super(content, columns);
        this.outer = outer;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Layout inconsistencies are ignored instead of crashing.
        }
    }
}
