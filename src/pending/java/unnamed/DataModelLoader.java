/*
 * Serves four model kinds from one loader, chosen by type: 0 byte arrays, 1 strings starting with
 * "data:image", 2 Files, and any other value Model objects. The payload is the decoder or holder
 * handed to the fetcher and is cast to match the type, so canHandle and buildLoadData must be
 * given models of the kind the type expects.
 */
package unnamed;

import java.io.File;

public final class DataModelLoader implements StreamProvider {
    public final int type;
    public final Object payload;

    public DataModelLoader(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final boolean canHandle(Object data) {
        switch (type) {
            case 0: {
                // Types 0 and 2 and the default accept every model of the expected class; a model
                // of another class throws ClassCastException instead of returning false.
                byte[] bytes = (byte[]) data;
                return true;
            }
            case 1:
                // Only the prefix is checked, so "data:image/png;base64,..." is accepted and any
                // other string is not.
                return data.toString().startsWith("data:image");
            case 2: {
                File file = (File) data;
                return true;
            }
            default: {
                Model model = (Model) data;
                return true;
            }
        }
    }

    @Override
    public final LoadData buildLoadData(Object data, int width, int height, Options options) {
        int type = this.type;
        Object payload = this.payload;
        switch (type) {
            case 0: {
                byte[] bytes = (byte[]) data;
                return new LoadData(new ObjectKey(bytes), new DataFetcher(1, bytes, (BytesDecoder) payload));
            }
            case 1:
                return new LoadData(new ObjectKey(data), new DataFetcher(data.toString(), (ChannelHolder) payload));
            case 2: {
                File file = (File) data;
                return new LoadData(new ObjectKey(file), new FileFetcher(0, file, (FileDecoder) payload));
            }
            default: {
                Model model = (Model) data;
                // The Model itself serves as the cache key here, while the other kinds wrap their
                // model in an ObjectKey.
                return new LoadData(model, new ResourceFetcher((SourceHolder) payload, model));
            }
        }
    }
}
