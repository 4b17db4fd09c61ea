/*
 * Maps a photo count to an array of GridIconLayout entries through a static, name-keyed table that
 * is filled once when the class loads. getGridIcons checks the count against
 * ObjectsUtil.maxPhotoCount and turns it into a name of the form icon_grid_N_1. getGridIconsByName
 * then reads that name from the table. Callers get null both for a rejected count and for a name
 * with no entry.
 */
package unnamed;

import java.util.HashMap;

public abstract class GridIconRegistry {

    /**
     * Raw HashMap from a name string to a GridIconLayout[] array. The static block registers names
     * for counts one to nine only, and the map is public and mutable, so other code can add
     * entries.
     */
    public static final HashMap gridIcons = new HashMap();

    static {
        gridIcons.put("icon_grid_1_1", GridIconResource.iconGrid1);
        gridIcons.put("icon_grid_2_1", GridIconResource.iconGrid2);
        gridIcons.put("icon_grid_3_1", GridIconResource.iconGrid3);
        gridIcons.put("icon_grid_4_1", GridIconResource.iconGrid4);
        gridIcons.put("icon_grid_5_1", GridIconResource.iconGrid5);
        gridIcons.put("icon_grid_6_1", GridIconResource.iconGrid6);
        gridIcons.put("icon_grid_7_1", GridIconResource.iconGrid7);
        gridIcons.put("icon_grid_8_1", GridIconResource.iconGrid8);
        gridIcons.put("icon_grid_9_1", GridIconResource.iconGrid9);
    }

    public static GridIconLayout[] getGridIcons(int photoCount) {
        // Counts of zero, negatives, or counts above maxPhotoCount are logged and rejected with
        // null before any lookup.
        if (photoCount <= 0 || photoCount > ObjectsUtil.maxPhotoCount) {
            Logger4.log(ObjectsUtil.maxPhotoCount, "photo count should be more than 0 and less than ");
            return null;
        }
        // The count maps directly into the name: for example, 4 becomes icon_grid_4_1, which
        // yields the iconGrid4 layouts registered above.
        switch (photoCount) {
            case 1:
                return getGridIconsByName("icon_grid_1_1");
            case 2:
                return getGridIconsByName("icon_grid_2_1");
            case 3:
                return getGridIconsByName("icon_grid_3_1");
            case 4:
                return getGridIconsByName("icon_grid_4_1");
            case 5:
                return getGridIconsByName("icon_grid_5_1");
            case 6:
                return getGridIconsByName("icon_grid_6_1");
            case 7:
                return getGridIconsByName("icon_grid_7_1");
            case 8:
                return getGridIconsByName("icon_grid_8_1");
            case 9:
                return getGridIconsByName("icon_grid_9_1");
            case 10:
                return getGridIconsByName("icon_grid_10_1");
            case 11:
                return getGridIconsByName("icon_grid_11_1");
            case 12:
                return getGridIconsByName("icon_grid_12_1");
            case 13:
                return getGridIconsByName("icon_grid_13_1");
            case 14:
                return getGridIconsByName("icon_grid_14_1");
            case 15:
                return getGridIconsByName("icon_grid_15_1");
            case 16:
                return getGridIconsByName("icon_grid_16_1");
            case 17:
                return getGridIconsByName("icon_grid_17_1");
            case 18:
                return getGridIconsByName("icon_grid_18_1");
            case 19:
                return getGridIconsByName("icon_grid_19_1");
            case 20:
                return getGridIconsByName("icon_grid_20_1");
            // Reached only by counts that pass the range check yet exceed 20; it logs the same
            // message and returns null.
            default:
                Logger4.log(ObjectsUtil.maxPhotoCount, "photo count should be more than 0 and less than ");
                return null;
        }
    }

    public static GridIconLayout[] getGridIconsByName(String name) {
        // The cast is unchecked at compile time, and a name with no entry returns null from
        // HashMap.get.
        return (GridIconLayout[]) gridIcons.get(name);
    }
}
