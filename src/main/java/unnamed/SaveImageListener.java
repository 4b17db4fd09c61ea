package unnamed;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import java.util.ArrayList;

/**
 * What GraphicsContextManager's prepare task sets up once its graphics context exists: the editor
 * activity, the container to show, the picture paths, and whether the container's old bitmaps are
 * recycled first.
 */
public final class SaveImageListener {
    public final ImageBaseEditActivity host;
    public final ContainerItem item;
    public final ArrayList paths;
    public final boolean flag;

    public SaveImageListener(ImageBaseEditActivity host, ContainerItem item, ArrayList paths, boolean flag) {
        this.host = host;
        this.item = item;
        this.paths = paths;
        this.flag = flag;
    }
}
