/*
 * Adds a horizontal gap in front of chosen RecyclerView items, with two modes picked by the
 * constructor that runs. In mode 0 the owning HairStyleFragment's adapter data is compared item by
 * item, and a gap appears where the group id changes. In mode 1 the owning
 * HeadshotMenuController's pendingPosition marks the one item to offset. Both constructors set the
 * same spacing, and getItemOffsets reads the owner's state on every call. The gap goes on the
 * right edge in right-to-left layouts and on the left otherwise.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.itembean.hair.HairStyleItem;

import java.util.List;

public final class GroupSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Selects the getItemOffsets branch: 0 for a fragment owner and any other value for a
     * controller owner; owner is cast to the matching class without a check.
     */
    public final int type;
    public final Object owner;
    public final int spacing;

    public GroupSpacingDecoration(HairStyleFragment fragment) {
        super();
        this.type = 0;
        this.owner = fragment;
        // Spacing is the pixel value of 16 dp minus that of 8 dp, floored at 0; a spacing of 0
        // turns both branches into no-ops.
        int spacePx = (DensityUtils.dpToPx(fragment.localeContext, 16.0F)
                - DensityUtils.dpToPx(fragment.localeContext, 8.0F));
        if (spacePx < 0) {
            spacePx = 0;
        }
        this.spacing = spacePx;
    }

    public GroupSpacingDecoration(HeadshotMenuController controller) {
        super();
        this.type = 1;
        this.owner = controller;
        Context context = controller.context;
        int spacePx = (
                DensityUtils.dpToPx(
                        context,
                        16.0F) - DensityUtils.dpToPx(context, 8.0F)
        );
        if (spacePx < 0) {
            spacePx = 0;
        }
        this.spacing = spacePx;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int type = this.type;
        Object owner = this.owner;
        int spacing = this.spacing;
        outRect.getClass();
        state.getClass();

        switch (type) {
            case 0:
                // Gap before the first item of each new hair style group.
                if (spacing > 0) {
                    int childAdapterPosition = parent.getChildAdapterPosition(view);
                    // Skips position 0, which has no predecessor, and also the negative position
                    // returned for views not bound to an adapter position.
                    if (childAdapterPosition > 0) {
                        List<HairStyleItem> data = ((HairStyleFragment) owner).getStyleAdapter().getData();
                        data.getClass();
                        // Guards against a child position beyond the current data list before
                        // indexing it and the item before it.
                        if (childAdapterPosition < data.size()) {
                            HairStyleItem item = data.get(childAdapterPosition);
                            String previousGroupId = null;
                            String groupId;
                            if (item != null) {
                                groupId = item.getGroupId();
                            } else {
                                groupId = null;
                            }
                            // Null items and null group ids both become empty strings, and an
                            // empty id on either side suppresses the gap, so only two known,
                            // differing ids mark a boundary; ids "a","a","b" give a gap before
                            // index 2 only.
                            String previous = "";
                            if (groupId == null) {
                                groupId = "";
                            }
                            HairStyleItem previousItem = data.get(childAdapterPosition - 1);
                            if (previousItem != null) {
                                previousGroupId = previousItem.getGroupId();
                            }
                            if (previousGroupId != null) {
                                previous = previousGroupId;
                            }
                            if (groupId.length() != 0 && previous.length() != 0 && !groupId.equals(previous)) {
                                if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                                    outRect.right = spacing;
                                } else {
                                    outRect.left = spacing;
                                }
                            }
                        }
                    }
                }
                return;
            default: {
                // Gap before the controller's pending position.
                HeadshotMenuController headshotMenuController = (HeadshotMenuController) owner;
                int position = headshotMenuController.pendingPosition;
                // A negative pendingPosition means nothing is pending, so no item gets the gap.
                if (position >= 0 && spacing > 0) {

                    int childAdapterPosition = parent.getChildAdapterPosition(view);
                    if (childAdapterPosition == position) {
                        int direction = view.getLayoutDirection();
                        // 1 is the value of View.LAYOUT_DIRECTION_RTL, matching the check in the
                        // other branch.
                        if (direction == 1) {
                            outRect.right = spacing;
                        }
                        else {
                            outRect.left = spacing;
                        }
                    }
                }
                return;
            }
        }
    }
}
