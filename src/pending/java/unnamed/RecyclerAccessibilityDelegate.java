/*
 * Accessibility delegate for a RecyclerView that hands events, node info and actions on to a
 * LayoutManager, but only while the adapter has no pending updates and a layout manager is set. It
 * also creates an ItemAccessibilityDelegate bound to this delegate.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerAccessibilityDelegate extends ViewAccessibilityDelegate {
    public final RecyclerView recyclerView;
    public final ItemAccessibilityDelegate itemDelegate;

    public RecyclerAccessibilityDelegate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.itemDelegate = new ItemAccessibilityDelegate(this);
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        // The base delegate fills the event for any view; the layout manager adds to it only when
        // the host is a RecyclerView.
        if (view instanceof RecyclerView) {
            RecyclerView recyclerView = this.recyclerView;
            // The layout manager is skipped while adapter updates are pending.
            if (!recyclerView.hasPendingAdapterUpdates()) {
                // The pending-update check uses the stored recyclerView, but the layout manager
                // comes from the view passed in.
                RecyclerView recyclerView2 = (RecyclerView) view;
                if (recyclerView2.getLayoutManager() != null) {
                    recyclerView2.getLayoutManager().onInitializeAccessibilityEvent(accessibilityEvent);
                }
            }
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeWrapper nodeInfo) {
        // The platform delegate fills the wrapped AccessibilityNodeInfo first, then the layout
        // manager adds its part through the wrapper.
        this.platformDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
        RecyclerView recyclerView = this.recyclerView;
        if (!recyclerView.hasPendingAdapterUpdates() && recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().onInitializeAccessibilityNodeInfo(nodeInfo);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        // Actions the base delegate handles come first; the layout manager sees only the rest, and
        // false is returned when it cannot be asked.
        if (super.performAccessibilityAction(view, i, bundle)) {
            return true;
        }
        RecyclerView recyclerView = this.recyclerView;
        if (!recyclerView.hasPendingAdapterUpdates() && recyclerView.getLayoutManager() != null) {
            return recyclerView.getLayoutManager().performAccessibilityAction(i, bundle);
        }
        return false;
    }
}
