/*
 * A bottom strip of three custom tabs inside a Material TabLayout, built once XML inflation
 * finishes. onFinishInflate inflates the binding and adds three dimmed tabs tagged 0 to 2. It then
 * registers a selection dispatcher, shows the first two tabs and selects currentTab. selectTab
 * records the requested index in currentTab, which onSaveInstanceState writes to a Bundle and
 * onRestoreInstanceState reads back to reselect the tab. binding stays null until onFinishInflate
 * runs, so every method that touches the tabs must come after it.
 */
package com.bravonex.pridavio.widget.editcontrol;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.bravonex.pridavio.databinding.LayoutBottomTabControllerBinding;

import lornenor.pictureeditor.photoeditor.R;

import androidx.core.content.res.ResourcesCompat;
import unnamed.StringUtils;
import unnamed.TabCallbackDispatcher;
import unnamed.TabChangeListener;

public class DefaultBottomTablView extends ConstraintLayout {

    public LayoutBottomTabControllerBinding binding;

    public TabChangeListener tabSelectedListener;

    /**
     * The last index passed to selectTab, saved and restored under "mCurrentSelectedTab";
     * onFinishInflate selects it, so a fresh view starts on tab 0.
     */
    public int currentTab = 0;

    public boolean indicatorVisible = true;

    public DefaultBottomTablView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Switches a tab's tg_tv label to the medium font when enabled and to the regular one
     * otherwise; a null view, or one without tg_tv, is left unchanged. tabLayout only supplies the
     * Context for loading the font.
     */
    public static void applyTabTypeface(DefaultBottomTablView tabLayout, View v, boolean enabled) {

        if (v != null) {
            final TextView tabTextView = v.findViewById(R.id.tg_tv);
            if (tabTextView != null) {
                tabTextView.setTypeface(ResourcesCompat.getFont(tabLayout.getContext(), enabled ? R.font.outfit_medium : R.font.outfit_regular));
            }
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // The parent state is nested under "super" so that onRestoreInstanceState can unwrap it;
        // its Bundle cast depends on this method producing the state.
        Bundle bundle = new Bundle();
        bundle.putParcelable("super", super.onSaveInstanceState());
        bundle.putInt("mCurrentSelectedTab", currentTab);
        return bundle;
    }

    @Override
    public final void onRestoreInstanceState(final Parcelable state) {
        final Bundle savedState = (Bundle) state;
        super.onRestoreInstanceState(savedState.getParcelable("super"));

        final int selectedTab = savedState.getInt("mCurrentSelectedTab");
        // Restoring goes through selectTab, so the TabLayout selection is rebuilt, not just the
        // field.
        selectTab(selectedTab);
    }

    public final void selectTab(@NonNull final int selectedTab) {

        int index = 0;
        // currentTab keeps the value exactly as given. The switch maps 0, 1 and 2 to the same tab
        // index and every other value to -1.
        currentTab = selectedTab;

        switch (selectedTab) {
            case 0:
                index = 0;
                break;
            case 1:
                index = 1;
                break;
            case 2:
                index = 2;
                break;
            default:
                index = -1;
                break;
        }

        final TabLayout.Tab layoutTab = binding.tablayout.getTabAt(index);
        binding.tablayout.selectTab(layoutTab);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        super.onFinishInflate();

        // attachToParent is true, so the inflated layout becomes a child of this view.
        binding = LayoutBottomTabControllerBinding.inflate(LayoutInflater.from(getContext()), this, true);

        TabLayout.Tab tabLayout;
        TabLayout.TabView tabViewUI;
        View tabRootView;
        for (int i = 0; i < 3; ++i) {
            tabLayout = binding.tablayout.newTab();
            tabViewUI = tabLayout.view;
            // Inflated against the TabView only for layout params; setCustomView below attaches
            // it.
            tabRootView = LayoutInflater.from(getContext()).inflate(R.layout.tab_default, tabViewUI, false);
            // Each tab starts at 45% opacity.
            tabRootView.setAlpha(0.45f);
            tabLayout.setCustomView(tabRootView);
            // false keeps addTab from selecting anything; the selection comes from selectTab at
            // the end.
            binding.tablayout.addTab(tabLayout, false);

            if (i == 0) {
                // The tag holds the tab's position as an Integer.
                tabRootView.setTag(0);
            } else if (i == 1) {
                tabRootView.setTag(1);
            } else {
                tabRootView.setTag(2);
            }
        }
        // Registered after the tabs exist, so adding them fires nothing; the selectTab call below
        // does.
        binding.tablayout.addOnTabSelectedListener(new TabCallbackDispatcher(1, this));
        // With 2, tabs 0 and 1 are visible and tab 2 is gone.
        updateTabVisibility(2);
        selectTab(currentTab);
    }

    /**
     * layoutType counts the leading visible tabs: tab i shows when layoutType > i. For example, 1
     * shows only tab 0 and also removes the ripple, 0 hides all three, and 3 or more shows all
     * three.
     */
    public final void updateTabVisibility(@NonNull final int layoutType) {
        binding.tablayout.getTabAt(0).view.setVisibility(layoutType > 0 ? View.VISIBLE : View.GONE);
        binding.tablayout.getTabAt(1).view.setVisibility(layoutType > 1 ? View.VISIBLE : View.GONE);
        binding.tablayout.getTabAt(2).view.setVisibility(layoutType > 2 ? View.VISIBLE : View.GONE);
        if (layoutType == 1) {
            binding.tablayout.setTabRippleColor(null);
        }
    }

    /**
     * Title-cases text and writes it into the tg_tv of tab 0, 1 or 2; null text or any other index
     * changes nothing.
     */
    public final void setTabText(@NonNull final int layoutType, @Nullable final String text) {
        if (text != null) {
            String resultText = StringUtils.toTitleCase(text);
            View tabRootView = null;
            if (layoutType == 0) {
                tabRootView = binding.tablayout.getTabAt(0).getCustomView();
            } else if (layoutType == 1) {
                tabRootView = binding.tablayout.getTabAt(1).getCustomView();
            } else if (layoutType == 2) {
                tabRootView = binding.tablayout.getTabAt(2).getCustomView();
            }

            if (tabRootView != null) {
                final TextView tabTv = tabRootView.findViewById(R.id.tg_tv);
                tabTv.setText(resultText);
            }
        }
    }

    /** Sets the texts of several tabs: texts[i] goes to tab first + i (null entries change nothing). */
    public final void setTabText(final int first, @Nullable final String[] texts) {
        if (texts == null) {
            return;
        }
        for (int i = 0; i < texts.length; i++) {
            setTabText(first + i, texts[i]);
        }
    }

    public final void hideIndicator() {
        indicatorVisible = false;
        // Only the first tab's indicator is hidden; the other two are not touched.
        View indView = binding.tablayout.getTabAt(0).getCustomView().findViewById(R.id.tg_indicator);
        if (indView != null) {
            indView.setVisibility(indicatorVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setOnTabSelectedChangeListener(TabChangeListener listener) {
        tabSelectedListener = listener;
    }
}
