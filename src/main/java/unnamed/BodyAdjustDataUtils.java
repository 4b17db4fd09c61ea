package unnamed;

import com.bravonex.pridavio.data.itembean.tools.BodyAdjustRvItem;

import java.util.List;

/**
 * The body-adjust item list against the bodies found in the picture. Items of the "Body_Figure"
 * group work on the detected body, so they can be used only while a body is picked (the detect
 * result's primary entry); the other groups' tools are manual and always usable.
 */
public final class BodyAdjustDataUtils {
    private BodyAdjustDataUtils() {
    }

    /**
     * Marks each item of the list usable or not (mValid) for the detect result; a null result
     * (nothing detected, or a group that detects nothing) leaves only the manual tools usable.
     */
    public static void update(DetectResult result, List items) {
        if (items == null) {
            return;
        }
        boolean hasBody = result != null && result.primary != null;
        for (Object element : items) {
            if (element instanceof BodyAdjustRvItem) {
                BodyAdjustRvItem item = (BodyAdjustRvItem) element;
                item.mValid = !item.isGigureType() || hasBody;
            }
        }
    }

    /**
     * The top bar's progress (-100..100) a figure item shows when it is picked for the detected
     * body: the detect result holds no adjustment per item, so every item starts unadjusted (0), as
     * a preselected item does.
     */
    public static int computeProgress(BodyAdjustRvItem item, DetectResult result) {
        return 0;
    }
}
