/*
 * A grid layout manager for the home screen that keeps a reference to its fragment and turns off
 * vertical scrolling of the list it manages.
 */
package com.bravonex.pridavio.ui.fragment.common;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import unnamed.HomeFragment;

class HomeFragment$2 extends GridLayoutManager {
    public final HomeFragment homeFragment;

    public HomeFragment$2(HomeFragment homeFragment, Context context, int n) {
        super(context, n);
        this.homeFragment = homeFragment;
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false stops the RecyclerView using this manager from scrolling its items
        // vertically.
        return false;
    }
}
