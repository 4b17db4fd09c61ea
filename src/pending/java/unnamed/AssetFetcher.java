/*
 * Opens one asset from an AssetManager, as an AssetFileDescriptor when kind is 0 or as an
 * InputStream for any other kind. loadData opens it, keeps it in data and hands it to the
 * callback. cleanup later closes whatever data holds and does nothing when nothing was opened.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class AssetFetcher implements DataFetcher2 {
    public final AssetManager assetManager;
    public final String assetPath;
    public Object data;
    /**
     * 0 selects the file-descriptor form and every other value the stream form, the same in
     * getDataClass, loadData and cleanup.
     */
    public final int kind;

    public AssetFetcher(AssetManager assetManager, String assetPath, int kind) {
        this.kind = kind;
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public final void cleanup() {
        Object data = this.data;
        if (data == null) {
            return;
        }
        // A failure while closing is swallowed, so cleanup never throws IOException.
        try {
            switch (this.kind) {
                case 0:
                    ((AssetFileDescriptor) data).close();
                    break;
                default:
                    ((InputStream) data).close();
                    break;
            }
        } catch (IOException e) {
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void loadData(Priority priority, DataCallback dataCallback) {
        try {
            AssetManager assetManager = this.assetManager;
            String str = this.assetPath;
            Object obj;
            switch (this.kind) {
                case 0:
                    obj = assetManager.openFd(str);
                    break;
                default:
                    obj = assetManager.open(str);
                    break;
            }
            // Stored before onDataReady is called, so a cleanup that runs afterwards closes this
            // object.
            this.data = obj;
            dataCallback.onDataReady(obj);
        } catch (IOException e) {
            Log.isLoggable("AssetPathFetcher", 3);
            // On failure data keeps its previous value, and the callback gets the IOException.
            dataCallback.onLoadFailed(e);
        }
    }

    @Override
    public final int getDataSource() {
        return 1;
    }
}
