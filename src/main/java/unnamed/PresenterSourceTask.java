package unnamed;

import com.bravonex.pridavio.data.itembean.BodyAdjustRvGroup;
import com.bravonex.pridavio.data.itembean.tools.BodyAdjustRvItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A screen's list, loaded off the main thread. Kind 1: the body-reshape screen's groups
 * (BodyAdjustFragment; BodyAdjustCallback kind 1 then names them and their items and gives them
 * icons). The groups hold the body tools that BodyAdjustPresenter.switchToolForGroup builds; a
 * tool's id reads "group_tool", so each tool goes into the group its prefix names ("Body_" and the
 * prefix, as the body screen's code reads the group ids), in this order.
 */
public final class PresenterSourceTask implements Callable {
    /** The body tools by id, as BodyAdjustPresenter.switchToolForGroup knows them, then the figure items. */
    public static final String[] BODY_TOOLS = {"Slim_Manual", "Chest_Manual", "Height_H", "Height_V",
            "Head_Manual", "Muscles_Magnify", "Muscles_Muscles",
            // The figure group's items work on the detected body (as MultiRoleDelegate's figure
            // values name them); the group's tap detects the body on the picture.
            "Figure_Breasts", "Figure_Breasts_Lift", "Figure_Belly", "Figure_Waist", "Figure_WHR", "Figure_Broad",
            "Figure_Square", "Figure_Neck", "Figure_NeckHeight", "Figure_Arms", "Figure_Head", "Figure_Hips",
            "Figure_Hips_Lift", "Figure_Legs", "Figure_Thickness"};

    public final int kind;
    public final BodyAdjustPresenter presenter;

    public PresenterSourceTask(int kind, BodyAdjustPresenter presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object call() {
        LinkedHashMap<String, List<BodyAdjustRvItem>> groups = new LinkedHashMap<>();
        for (String toolId : BODY_TOOLS) {
            String groupId = "Body_" + toolId.substring(0, toolId.indexOf('_'));
            List<BodyAdjustRvItem> items = groups.get(groupId);
            if (items == null) {
                items = new ArrayList<>();
                groups.put(groupId, items);
            }
            BodyAdjustRvItem item = new BodyAdjustRvItem();
            item.mItemId = toolId;
            item.mGroupId = groupId;
            items.add(item);
        }
        List<BodyAdjustRvGroup> list = new ArrayList<>();
        for (String groupId : groups.keySet()) {
            list.add(new BodyAdjustRvGroup(groupId, groups.get(groupId)));
        }
        return list;
    }
}
