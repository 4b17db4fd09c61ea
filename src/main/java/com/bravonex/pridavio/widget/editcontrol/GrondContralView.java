/*
 * A bottom tab strip for picking a ground type, with three tabs (all, front, back), each built
 * from tab_ground with an icon and a title-cased label. onFinishInflate inflates the binding,
 * registers a selection dispatcher and one shared touch listener, adds the tabs unselected, then
 * selects tab 0 when currentGroundType differs from pendingGroundType. currentGroundType is saved
 * in a Bundle; on restore the saved value goes into pendingGroundType and is reselected.
 * setContralType and setTabsVisibility choose which tabs show, and several helpers change the
 * first tab's icon, label, end icon and indicator. binding is null until onFinishInflate.
 */
package com.bravonex.pridavio.widget.editcontrol;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.bravonex.pridavio.databinding.LayoutGroundBottomTabContralBinding;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils;
import unnamed.ContralListener;
import unnamed.StringUtils;
import unnamed.TabCallbackDispatcher;
import unnamed.TabTouchListener;

public class GrondContralView extends ConstraintLayout {

    public LayoutGroundBottomTabContralBinding binding;

    /**
     * disableTabInteraction sets this to false.
     */
    public boolean touchEnabled;

    public ContralListener contralListener;

    public final boolean enabledFlag;

    /**
     * -1 until a tab is selected or setCurrentGroundType is called.
     */
    public int currentGroundType;

    /**
     * 0 by default; onRestoreInstanceState sets it to the saved ground type.
     */
    public int pendingGroundType;

    public GrondContralView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        touchEnabled = true;
        enabledFlag = true;
        currentGroundType = -1;
        pendingGroundType = 0;
    }

    public int getCurrentGroundType() {
        return currentGroundType;
    }

    /**
     * The raw value is stored, but only 1 and 2 map to their own tabs and every other value
     * selects tab 0. For example, 5 selects the "all" tab while currentGroundType becomes 5.
     */
    public final void selectGroundTab(@NonNull final int groundType) {
        currentGroundType = groundType;
        final TabLayout.Tab layoutTab = binding.tablayout.getTabAt(groundType == 1 ? 1 : (groundType == 2 ? 2 : 0));
        binding.tablayout.selectTab(layoutTab);
    }

    /** Shows the given ground type as the selected tab (= selectGroundTab). */
    public final void updateGroundType(final int groundType) {
        selectGroundTab(groundType);
    }

    public final ImageView getEndIcon() {
        // Looks up the end icon in the first tab's custom view; findViewById gives null when that
        // view has no tg_iv_end.
        return binding.tablayout.getTabAt(0).getCustomView().findViewById(R.id.tg_iv_end);
    }

    /**
     * The ripple is made transparent for the whole strip, but the touch listener is removed only
     * from the first tab.
     */
    public final void disableTabInteraction() {
        touchEnabled = false;
        final TabLayout.Tab tab = binding.tablayout.getTabAt(0);
        binding.tablayout.setTabRippleColor(ContextCompat.getColorStateList(getContext(), R.color.transparent));
        tab.getCustomView().setOnTouchListener(null);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        binding = LayoutGroundBottomTabContralBinding.inflate(LayoutInflater.from(getContext()), this, true);

        TabLayout.Tab tabLayout;
        TabLayout.TabView tabViewUI;
        View tabRootView;

        // One listener instance is shared by all three tab views.
        OnTouchListener onTabTouch = new TabTouchListener(0, this);
        // Added before the tabs, but addTab with false selects nothing, so building the strip does
        // not select a tab.
        binding.tablayout.addOnTabSelectedListener(new TabCallbackDispatcher(2, this));

        for (int i = 0; i < 3; ++i) {
            tabLayout = binding.tablayout.newTab();
            tabViewUI = tabLayout.view;
            tabRootView = LayoutInflater.from(getContext()).inflate(R.layout.tab_ground, tabViewUI, false);
            String localize;
            int layoutTestId;
            if (i == 0) {
                layoutTestId = R.drawable.icon_all;
                localize = getResources().getString(R.string.ground_type_all);
            } else if (i == 1) {
                layoutTestId = R.drawable.icon_front;
                localize = getResources().getString(R.string.ground_type_front);
            } else {
                layoutTestId = R.drawable.icon_back;
                localize = getResources().getString(R.string.ground_type_back);
            }
            final ImageView tabIv = tabRootView.findViewById(R.id.tg_iv);
            AppUtils.loadImageResource(layoutTestId, tabIv);
            final TextView tabTv = tabRootView.findViewById(R.id.tg_tv);
            tabTv.setText(StringUtils.toTitleCase(localize));

            if (i == 0) {
                tabRootView.setTag(0);
            } else if (i == 1) {
                tabRootView.setTag(1);
            } else {
                tabRootView.setTag(2);
            }

            // Each tab starts at 45% opacity.
            tabRootView.setAlpha(0.45f);
            tabLayout.setCustomView(tabRootView);
            binding.tablayout.addTab(tabLayout, false);
            tabRootView.setOnTouchListener(onTabTouch);
        }

        // On a fresh view -1 differs from 0, so tab 0 is selected and currentGroundType becomes 0.
        if (currentGroundType != pendingGroundType) {
            selectGroundTab(0);
        }

    }

    @Override
    public final void onRestoreInstanceState(final Parcelable state) {
        final Bundle savedState = (Bundle) state;
        super.onRestoreInstanceState(savedState.getParcelable("super"));
        // The saved value is kept as pending and also selected right away.
        final int pendingGroundType = savedState.getInt("mCurrentGroundType");
        this.pendingGroundType = pendingGroundType;
        selectGroundTab(pendingGroundType);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("super", super.onSaveInstanceState());
        // Saved under the same key that onRestoreInstanceState reads.
        bundle.putInt("mCurrentGroundType", currentGroundType);
        return bundle;
    }

    public final void setTabsVisibility(boolean firstVisible, boolean secondVisible, boolean thirdVisible) {
        int tabCount = binding.tablayout.getTabCount();

        // The TabLayout's first child is the tab strip, whose children are the TabViews in the
        // order they were added.
        ViewGroup tabContainer = (ViewGroup) binding.tablayout.getChildAt(0);

        // Only positions 0 to 2 react to the flags; any further tab is left unchanged.
        for (int i = 0; i < tabCount; i++) {
            if (i == 0) {
                tabContainer.getChildAt(i).setVisibility(firstVisible ? View.VISIBLE : View.GONE);
            } else if (i == 1) {
                tabContainer.getChildAt(i).setVisibility(secondVisible ? View.VISIBLE : View.GONE);
            } else if (i == 2) {
                tabContainer.getChildAt(i).setVisibility(thirdVisible ? View.VISIBLE : View.GONE);
            }
        }
    }

    public final void setHelpIconVisible(final boolean visible) {

        final ImageView tabIv = getEndIcon();
        // true shows the first tab's end icon with icon_help loaded; false hides it.
        if (!visible) {
            tabIv.setVisibility(GONE);
        } else if (tabIv != null) {
            tabIv.setVisibility(VISIBLE);
            AppUtils.loadImageResource(R.drawable.icon_help, tabIv);
        }
    }

    public final void showFirstTabOnly() {
        binding.tablayout.getTabAt(0).view.setVisibility(VISIBLE);
        binding.tablayout.getTabAt(1).view.setVisibility(GONE);
        binding.tablayout.getTabAt(2).view.setVisibility(GONE);
        // Clearing the ripple color leaves the single visible tab without a press ripple.
        binding.tablayout.setTabRippleColor(null);
    }

    /**
     * Title-cases text into the first tab's label; null text changes nothing.
     */
    public final void setFirstTabText(@Nullable final String text) {
        if (text != null) {
            String resultText = StringUtils.toTitleCase(text);
            View tabRootView = null;
            tabRootView = binding.tablayout.getTabAt(0).getCustomView();
            if (tabRootView != null) {
                final TextView tabTv = tabRootView.findViewById(R.id.tg_tv);
                tabTv.setText(resultText);
            }
        }
    }

    public final void hideTabIcon() {
        final ImageView tabIv = binding.tablayout.getTabAt(0).getCustomView().findViewById(R.id.tg_iv);
        if (tabIv != null) {
            tabIv.setVisibility(GONE);
        }
    }

    public final void hideIndicator() {
        final View indicatorView = binding.tablayout.getTabAt(0).getCustomView().findViewById(R.id.tg_indicator);
        if (indicatorView != null) {
            indicatorView.setVisibility(GONE);
        }
    }

    /**
     * The view is made visible, then each type picks tabs: 1 first, 2 second, 3 third, 4 first and
     * second, 5 first and third, 7 all three. Any other value, such as 0 or 6, makes the whole
     * view INVISIBLE, so it still keeps its space.
     */
    public void setContralType(@NonNull final int containerType) {
        setVisibility(View.VISIBLE);
        switch (containerType) {
            case 1:
                setTabsVisibility(true, false, false);
                break;
            case 2:
                setTabsVisibility(false, true, false);
                break;
            case 3:
                setTabsVisibility(false, false, true);
                break;
            case 4:
                setTabsVisibility(true, true, false);
                break;
            case 5:
                setTabsVisibility(true, false, true);
                break;
            case 7:
                setTabsVisibility(true, true, true);
                break;
            default:
                setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Only the field changes; the tab selection is not updated.
     */
    public void setCurrentGroundType(@NonNull final int type) {
        currentGroundType = type;
    }

    public void setOnTabSelectedChangeListener(ContralListener listener) {
        contralListener = listener;
    }
}
