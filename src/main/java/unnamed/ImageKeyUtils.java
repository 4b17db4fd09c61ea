package unnamed;

import android.content.Context;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

/**
 * The key of the picture being edited, under which its tools keep their files: the temp folder
 * followed by the MD5 of the edited picture's path (the blur eraser adds "aiMask" and the ground
 * type for its stored masks). Without an edited picture the key is the temp folder alone.
 */
public final class ImageKeyUtils {
    private ImageKeyUtils() {
    }

    public static String getImageKey(Context context) {
        String dir = AppFileUtils.getTempDir(context);
        ContainerItem container = (ContainerItem) ServiceState.getInstance(context).primary;
        GridImageItem item = container == null ? null : container.getEditingGridItem();
        String hash = item == null ? null : Collector.hashString(item.imagePath);
        return hash == null ? dir : dir + hash;
    }
}
