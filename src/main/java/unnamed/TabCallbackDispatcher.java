/*
 * One TabLayout listener class that serves five tab bars, chosen by kind: 0 is a
 * CutoutBgGroupFragment, 1 a DefaultBottomTablView, 2 a GrondContralView, 3 a HeadshotFragment and
 * any other value a ViewPager. The target is cast on each callback, so kind and target type must
 * match when the listener is built or a ClassCastException follows. Selection styles the tab and
 * does that kind's work (clearing a red point, notifying a listener, scrolling a menu, switching
 * the page), while unselection reverses the styling. Kinds 0 to 2 work on the tab's custom view
 * and do nothing when it is null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.bravonex.pridavio.data.itembean.base.BaseGroupElement;
import com.bravonex.pridavio.data.itembean.cutout.CutoutBgGroup;
import com.bravonex.pridavio.widget.editcontrol.DefaultBottomTablView;
import com.bravonex.pridavio.widget.editcontrol.GrondContralView;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.collections.CollectionsKt;

public final class TabCallbackDispatcher implements TabLayout.OnTabSelectedListener {
    /**
     * Selects which target type and which behaviour each callback uses.
     */
    public final int kind;
    public final Object target;

    public TabCallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting a tab needs no action for any kind
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (this.kind) {
            case 0: {
                CutoutBgGroupFragment fragment = (CutoutBgGroupFragment) this.target;
                View tabView = tab.getCustomView();
                if (tabView == null) {
                    return;
                }
                ((TextView) tabView.findViewById(R.id.tv_tag)).setTextColor(fragment.localeContext.getColor(R.color.tab_selected_color));
                View redpoint = tabView.findViewById(R.id.view_redpoint);
                ArrayList groups = fragment.presenter.groups;
                // getOrNull gives null when the tab position is past the end of the groups list,
                // and nothing more happens then.
                BaseGroupElement element = (CutoutBgGroup) CollectionsKt.getOrNull(groups, tab.getPosition());
                if (element != null) {
                    // The gradient group keeps its red point under the "Background" category;
                    // every other group uses "CutoutBG".
                    String category = Objects.equals(element.mGroupId, "gradient") ? "Background" : "CutoutBG";
                    RedPointManager analytics = RedPointManager.instance;
                    // The red point is cleared and its dot hidden only when it is showing, so
                    // opening a group once dismisses its marker.
                    if (analytics.isShowRedPoint(element.mGroupId, element.mRedpointVersion, category)) {
                        analytics.removeRedPoint(element.mGroupId, element.mRedpointVersion, category);
                        redpoint.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    DefaultBottomTablView defaultBottomTablView = (DefaultBottomTablView) this.target;
                    // A selected tab is fully opaque; the unselect path dims it to 0.45.
                    tabView.setAlpha(1.0f);
                    View indicator = tabView.findViewById(R.id.tg_indicator);
                    if (indicator != null) {
                        // The indicator shows only when the view's indicatorVisible flag is set.
                        indicator.setVisibility(defaultBottomTablView.indicatorVisible ? View.VISIBLE : View.GONE);
                    }
                    // The tab view's tag must hold an Integer index; a null or non-Integer tag
                    // throws here.
                    int intValue = (Integer) tabView.getTag();
                    // selectTab and the listener run only when the index differs from currentTab,
                    // so selecting the current tab again notifies nobody.
                    if (defaultBottomTablView.currentTab != intValue) {
                        defaultBottomTablView.selectTab(intValue);
                        TabChangeListener listener = defaultBottomTablView.tabSelectedListener;
                        if (listener != null) {
                            listener.onTabSelected(intValue);
                        }
                    }
                    // Selected styling is applied whether or not the index changed.
                    DefaultBottomTablView.applyTabTypeface(defaultBottomTablView, tabView, true);
                    return;
                }
                return;
            }
            case 2: {
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    tabView.setAlpha(1.0f);
                    View indicator = tabView.findViewById(R.id.tg_indicator);
                    GrondContralView grondContralView = (GrondContralView) this.target;
                    // Without enabledFlag the indicator is left as unselect set it, invisible.
                    if (!grondContralView.enabledFlag || indicator == null) {
                        return;
                    }
                    indicator.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            case 3: {
                HeadshotFragment headshotFragment = (HeadshotFragment) this.target;
                // When tabSwitching is set, the selection is only styled; otherwise it is marked
                // as the user's and the menu scrolls to the tab's position.
                if (!headshotFragment.tabSwitching) {
                    headshotFragment.tabSelectedByUser = true;
                    HeadshotMenuController tabRvLayout = headshotFragment.menuHolder;
                    if (tabRvLayout != null) {
                        tabRvLayout.smoothScrollTo(tab.getPosition());
                    }
                }
                // Styling runs in both cases.
                headshotFragment.styleTab(tab, true);
                return;
            }
            default:
                ((ViewPager) this.target).setCurrentItem(tab.getPosition());
                return;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        switch (this.kind) {
            case 0: {
                View tabView = tab.getCustomView();
                if (tabView == null) {
                    return;
                }
                ((TextView) tabView.findViewById(R.id.tv_tag)).setTextColor(((CutoutBgGroupFragment) this.target).localeContext.getColor(R.color.tab_normal_color));
                return;
            }
            case 1: {
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    // INVISIBLE rather than GONE keeps the indicator's space in the layout, so the
                    // tab does not shift when it is selected.
                    tabView.setAlpha(0.45f);
                    View indicator = tabView.findViewById(R.id.tg_indicator);
                    if (indicator != null) {
                        indicator.setVisibility(View.INVISIBLE);
                    }
                    DefaultBottomTablView.applyTabTypeface((DefaultBottomTablView) this.target, tabView, false);
                    return;
                }
                return;
            }
            case 2: {
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    tabView.setAlpha(0.45f);
                    View indicator = tabView.findViewById(R.id.tg_indicator);
                    if (indicator != null) {
                        indicator.setVisibility(View.INVISIBLE);
                        return;
                    }
                    return;
                }
                return;
            }
            // Headshot tabs only lose their selected style; the menu is not scrolled.
            case 3:
                ((HeadshotFragment) this.target).styleTab(tab, false);
                return;
            // The ViewPager kind needs nothing on unselect.
            default:
                return;
        }
    }
}
