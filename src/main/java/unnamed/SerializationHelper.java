package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's members of the shrinker-merged helper: the colour lists read from raw resources and
 * the orientation rule of the activities. The library members merged with them stand in
 * SerializationInternals.
 */
public final class SerializationHelper {

    private SerializationHelper() {
    }

    /**
     * Reads the group map from the fixed raw resource and the group names from rawResId. It adds
     * one item per colour, following the order of the name list. If either JSON parses to null,
     * the result is empty (IoUtils.readString logs a failed read).
     */
    public static ArrayList loadFromRaw(Context context, int rawResId) {
        ArrayList arrayList = new ArrayList();
        String groupsJson = IoUtils.readString(context.getResources().openRawResource(R.raw.local_color_group));
        Map map = (Map) new Gson().fromJson(groupsJson, new TypeToken<Map<String, List<String>>>() {}.getType());
        String namesJson = IoUtils.readString(context.getResources().openRawResource(rawResId));
        List list = (List) new Gson().fromJson(namesJson, new TypeToken<List<String>>() {}.getType());
        if (list != null && map != null) {
            // Iteration follows the name list, not the map. A name listed twice adds its
            // colours twice, and names missing from the map are skipped.
            for (String group : (List<String>) list) {
                List colors = (List) map.get(group);
                if (colors != null && !colors.isEmpty()) {
                    for (String color : (List<String>) colors) {
                        arrayList.add(new ColorRvItem(color));
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Both fixed entries are inserted at index 0. The pipette ends up first, the rainbow second,
     * and the loaded colours start at index 2 (the doodle colour list's click listener reads
     * positions 0 and 1 as these two).
     */
    public static ArrayList readRawList(Context context, int rawResId) {
        ArrayList arrayList = loadFromRaw(context, rawResId);
        // Inserted first and then pushed to index 1 by the insert below, so keep the two lines in
        // this order.
        arrayList.add(0, new ColorRvItem(ColorRvItem.MultiItemType_Pic, 2, R.mipmap.icon_color_rainbow));
        arrayList.add(0, new ColorRvItem(ColorRvItem.MultiItemType_Icon, 1, R.drawable.icon_color_pipette));
        return arrayList;
    }

    /**
     * The activities' orientation rule: a phone-sized screen (smallest width under 600 dp, the
     * tablet breakpoint) is held in portrait; a larger one follows the user.
     */
    public static boolean isWindowManagerSupported(Activity activity) {
        return activity.getResources().getConfiguration().smallestScreenWidthDp < 600;
    }
}
