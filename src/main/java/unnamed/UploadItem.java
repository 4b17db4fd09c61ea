package unnamed;

import android.graphics.Bitmap;

import java.io.File;

/**
 * One file of a cloud task's upload (CloudAiTaskOperator.uploadFiles): either a picture in memory
 * (source) or a file on disk (file), the name the server gives it back under (tag: "original",
 * "mask"), the model's category (AbstractValueDecoder.mapping), the bucket folder, the upload kind
 * (type; 2 is a file upload) and the task mode ("normal"). The upload chain reads the same item
 * (GoogleCloudUploadMapper's UploadArgs: uploadType, source, directory; UploadTaskHandler's UploadFile:
 * file, key).
 */
public final class UploadItem {
    public Bitmap source;
    public File file;
    public String tag;
    public String category;
    public String folder;
    public String mode;
    public int type;

    public UploadItem() {
    }

    /** A picture in memory: the bitmap upload kind (3), as the upload chain reads it. */
    public UploadItem(Bitmap source) {
        this.source = source;
        this.type = 3;
    }
}
