package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The file upload (kind 2) of GoogleCloudUploadMapper: the file's path is prepared by the
 * operator's delegate (as is, or resized), the picture read from it, and then uploaded as a
 * picture upload (kind 3) of the same item: same tag, category and folder, so the result's key
 * still names the item. A file that cannot be read fails the upload.
 */
public final class UploadFlatMapper implements Function {
    public final GoogleCloudFileOperator uploader;
    public final int maxRetries;
    public final String folder;
    public final String fileName;
    public final String localPath;
    public final UploadItem item;
    public final CacheIndexStore callback;

    public UploadFlatMapper(GoogleCloudFileOperator uploader, int maxRetries, String folder, String fileName, String localPath, UploadItem item, CacheIndexStore callback) {
        this.uploader = uploader;
        this.maxRetries = maxRetries;
        this.folder = folder;
        this.fileName = fileName;
        this.localPath = localPath;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public Object apply(Object file) {
        String path = ((File) file).getAbsolutePath();
        if (uploader.delegate != null) {
            path = uploader.delegate.transform(path);
        }
        Bitmap picture = path == null ? null : BitmapFactory.decodeFile(path);
        if (picture == null) {
            return Observable.error(new FileNotFoundException("cannot read the upload file " + path));
        }
        UploadItem upload = new UploadItem(picture);
        upload.file = item.file;
        upload.tag = item.tag;
        upload.category = item.category;
        upload.folder = item.folder;
        upload.mode = item.mode;
        upload.type = 3;
        return new GoogleCloudUploadMapper(uploader, maxRetries, folder, fileName, localPath, callback).apply(upload);
    }
}
