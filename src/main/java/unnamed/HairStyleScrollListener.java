/*
 * Keeps a hair-style tab strip in step with a scrolling style list. As the list scrolls,
 * onScrolled picks the item near the middle of the visible range and reads its group id from the
 * host fragment's style adapter. It then finds the tab with the same group id in the tab adapter
 * and selects it if it is not already selected. This work runs only when the first visible
 * position changes, and lastFirstPosition carries that position between calls.
 * onScrollStateChanged separately keeps a small state machine of RecyclerView scroll states in
 * scrollState.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.itembean.hair.HairStyleGroup;
import com.bravonex.pridavio.data.itembean.hair.HairStyleItem;

import java.util.Iterator;

public final class HairStyleScrollListener extends ScrollListener3 {
    /**
     * First visible position seen by the previous onScrolled pass. It starts at -1, so the first
     * real position always triggers a tab check.
     */
    public int lastFirstPosition;
    /**
     * Last accepted RecyclerView scroll state (0 idle, 1 dragging, 2 settling). It starts at -1,
     * which no branch matches, so the first callback of any kind resets it to 0.
     */
    public int scrollState;
    public final HairStyleFragment host;
    
    public HairStyleScrollListener(
        HairStyleFragment host
    ) {
        this.host = host;
        this.scrollState = -1;
        this.lastFirstPosition =
            -1;
    }
    
    @Override
    public final void onScrollStateChanged(
        RecyclerView view,
        int state
    ) {
        // Only three moves are recorded: idle to dragging, dragging to settling, and settling back
        // to dragging. Every other pair, including a repeat of the same state, falls through to 0.
        // For example, 0 then 1 then 2 keeps 2, but 2 then 0 stores 0.
        if (
            state == 1 &&
                this.scrollState == 0
        ) {
            this.scrollState =
                state;
                
        } else if (
            scrollState == 1 &&
                state == 2
        ) {
            this.scrollState =
                state;
        } else if (
            this.scrollState == 2 &&
                state == 1
        ) {
            this.scrollState =
                state;
                
        } else {
            this.scrollState = 0;
        }
    }
    
    @Override
    public final void onScrolled(
        RecyclerView view,
        int dx,
        int dy
    ) {
        final
        LinearLayoutManager manager;
        
        RecyclerView.LayoutManager lm =
            view
                .getLayoutManager();
        // Any other layout manager, or none at all, leaves manager null, and then the whole
        // callback does nothing.
        if (
            lm
                instanceof
                LinearLayoutManager
        ) {
            manager = (LinearLayoutManager) lm;
        } else {
            manager = null;
        }
        
        if (manager !=
            null
        ) {
            final int first =
                manager
                    .findFirstVisibleItemPosition();
                    
            final int end =
                manager
                    .findLastVisibleItemPosition();
                    
            // Scrolling within the same top row repeats no work; the tab is re-evaluated only when
            // the first visible position changes.
            if (
                first !=
                    this.lastFirstPosition
            ) {
                this.lastFirstPosition =
                    first;
                    
                final
                HairStyleFragment
                    host =
                    this.host;
                    
                final
                int size =
                    host
                        .getStyleAdapter()
                        .getData()
                        .size();
                        
                // An empty style list or a -1 position (no visible item) skips the tab update, but
                // lastFirstPosition has already been updated by then.
                if (size !=
                    0 &&
                    first >=
                    0 &&
                    end >=
                    0
                ) {
                    // centre of the visible range, or the last item near the end
                    int position =
                        (
                            end +
                                first +
                                1
                        ) /
                            2;
                            
                    // Example of the midpoint: first 4 and end 9 give (9 + 4 + 1) / 2 = 7. Once
                    // first is past size - 3, the last item is used instead, so with size 10 and
                    // first 8 the position becomes 9.
                    if (
                        first >
                            size -
                            3
                    ) {
                        position =
                            size -
                                1;
                    }
                    
                    final
                    int last =
                        size -
                            1;
                            
                    // The position is passed to coerceInInt with bounds 0 and size - 1 before it
                    // is used as an index into the style data.
                    position =
                        CommonUtils
                            .coerceInInt(
                                position,
                                0,
                                last
                            );
                            
                    final
                    String
                        groupId =
                        (host
                            .getStyleAdapter()
                            .getData()
                            .get(
                                position
                            ))
                            .getGroupId();
                            
                    // i counts the tabs scanned. It ends as the index of the first tab whose group
                    // id equals groupId, or -1 when none matches. Objects.equals lets two null ids
                    // match.
                    int i =
                        0;
                        
                    Iterator tIterator =
                        host
                            .getTabAdapter()
                            .getData()
                            .iterator();
                            
                    while (true) {
                        if (
                            !tIterator
                                .hasNext()
                        ) {
                            i =
                                -1;
                                
                            break;
                        }
                        
                        if (
                            !java.util.Objects
                                .equals(
                                    ((HairStyleGroup) tIterator
                                        .next())
                                        .getGroupId(),
                                    groupId
                                )
                        ) {
                            ++i;
                        } else {
                            break;
                        }
                    }
                    
                    // The selection is set only when it differs from the current one, so scrolling
                    // within one group does not reselect its tab.
                    if (
                        i >=
                            0 &&
                            i !=
                            host
                                .getTabAdapter()
                                .getSelectedPosition()
                    ) {
                        host
                            .getTabAdapter()
                            .setSelectedPosition(
                                i
                            );
                    }
                }
            }
        }
    }
}
