/*
 * A model loader whose behaviour depends on type. Type 0, the shared DEFAULT_INSTANCE, accepts any
 * model. Type 1 treats the model as a File. Both build LoadData keyed by the model with a
 * ByteBufferFileFetcher, using mode 1 for type 0 and mode 0 for type 1. Any other type declines
 * and returns null.
 */
package unnamed;

import java.io.File;

public final class ObjectModelLoader implements StreamProvider {
    public static final ObjectModelLoader DEFAULT_INSTANCE = new ObjectModelLoader(0);
    public final int type;

    public ObjectModelLoader(int type) {
        this.type = type;
    }

    @Override
    public final boolean canDecode(Object obj) {
        switch (this.type) {
            case 0:
                return true;
            case 1:
                File file = (File) obj;
                return true;
            default:
                return false;
        }
    }

    @Override
    public final LoadData buildLoadData(Object obj, int width, int height, LoadOptions options) {

        switch (this.type) {
            case 0:
                return new LoadData(new ObjectKey(obj), new ByteBufferFileFetcher(1, obj));
            case 1:
                File file = (File) obj;
                return new LoadData(new ObjectKey(file), new ByteBufferFileFetcher(0, file));
            default:
                return null;
        }
    }
}
