package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lornenor.pictureeditor.photoeditor.R;

/**
 * Presenter of a GalleryTypeFragment page: loads the device's media of one type from MediaStore
 * (a MergeCursorLoader, loader id = the media type) and groups the rows by folder. The first folder
 * holds every item ("Recent"); the others follow newest first. Sample images of a tool are copied
 * out of the assets into the app's files before they are shown.
 */
public class GalleryPresenter extends BasePresenter implements LoaderManager.LoaderCallbacks<Cursor> {
    public String logTag = "GalleryPresenter";

    public GalleryPresenter(GalleryTypeView view) {
        super(view);
    }

    /**
     * Restarts the loader so every call reads MediaStore again (e.g. after the permission changed).
     */
    public final void loadGalleryData(LoaderManager loaderManager, int mediaType) {
        loaderManager.restartLoader(mediaType, null, this);
    }

    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new MergeCursorLoader(context, id);
    }

    /**
     * The loader owns the cursor, so it is read here and left open.
     */
    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (cursor == null) {
            return;
        }
        ArrayList<FolderItem> folders = groupByFolder(cursor, context.getString(R.string.recent_photos));
        ((GalleryTypeFragment) view).onFoldersLoaded(folders);
    }

    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * Rows whose path holds "/.store" are left out; a bad row is skipped. A folder is the parent
     * directory of the file, named after its bucket, else after the directory.
     */
    public static ArrayList<FolderItem> groupByFolder(Cursor cursor, String allName) {
        ArrayList<FolderItem> folders = new ArrayList<>();
        FolderItem allFolder = new FolderItem();
        allFolder.id = "Recent";
        allFolder.name = allName;
        allFolder.path = allName;
        if (cursor.moveToFirst()) {
            do {
                try {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    if (path == null || path.contains("/.store")) {
                        continue;
                    }
                    GalleryItem item = new GalleryItem();
                    item.path = path;
                    item.width = cursor.getInt(cursor.getColumnIndexOrThrow("width"));
                    item.height = cursor.getInt(cursor.getColumnIndexOrThrow("height"));
                    item.bucketId = cursor.getString(cursor.getColumnIndexOrThrow("bucket_id"));
                    item.bucketName = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
                    item.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                    item.dateModified = cursor.getLong(cursor.getColumnIndexOrThrow("date_modified"));
                    String parentPath = new File(path).getParent();
                    if (TextUtils.isEmpty(parentPath)) {
                        continue;
                    }
                    FolderItem folder = new FolderItem();
                    folder.id = item.bucketId;
                    folder.name = item.bucketName;
                    folder.path = parentPath;
                    int index = folders.indexOf(folder);
                    if (index >= 0) {
                        folder = folders.get(index);
                    } else {
                        folders.add(folder);
                    }
                    folder.add(item);
                    folder.latestDate = Math.max(folder.latestDate, item.dateModified);
                } catch (Exception e) {
                    Logger2.log("GalleryPresenter", e.getMessage());
                }
            } while (!cursor.isClosed() && cursor.moveToNext());
        }
        for (FolderItem folder : folders) {
            if (TextUtils.isEmpty(folder.name)) {
                String[] parts = folder.path.split("/");
                folder.name = parts[parts.length - 1];
            }
            allFolder.items.addAll(folder.items);
        }
        // Newest folder first, as SortComparator2 kind 0 orders them.
        Collections.sort(folders, (a, b) -> Long.compare(b.latestDate, a.latestDate));
        Collections.sort(allFolder.items, (a, b) -> Long.compare(b.dateModified, a.dateModified));
        if (!allFolder.items.isEmpty()) {
            allFolder.coverItem = allFolder.items.get(0);
        }
        folders.add(0, allFolder);
        return folders;
    }

    /**
     * Where a sample asset is kept once copied: under the app's files, at the asset's own path.
     */
    public final String getSampleFilePath(String assetPath) {
        return context.getFilesDir().getAbsolutePath() + File.separator + assetPath;
    }

    /**
     * Copies the samples out of the assets on the io scheduler and hands them to the page on the
     * main thread, in the given order; a sample that cannot be copied is left out.
     */
    public final void loadSamples(List<String> samples) {
        Observable.fromIterable(samples)
                .filter(path -> Delay.copyAsset(context, path, preparedSamplePath(path)))
                .map(path -> {
                    SortableItem item = new SortableItem();
                    item.dirty = true;
                    item.path = getSampleFilePath(path);
                    return item;
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> ((GalleryTypeFragment) view).prependImages(new ArrayList<>(items)),
                        e -> Logger2.log(logTag, "loadSamples failed: " + e));
    }

    private String preparedSamplePath(String assetPath) {
        String path = getSampleFilePath(assetPath);
        new File(path).getParentFile().mkdirs();
        return path;
    }

    /**
     * Empties the collage selection held by the current container.
     */
    public final void clearSelectedItems() {
        ContainerItem container = (ContainerItem) ServiceState.getInstance(context).primary;
        if (container != null && container.mItems != null) {
            container.mItems.clear();
        }
    }

    public final void clearSelection() {
        clearSelectedItems();
    }
}
