/*
 * Asks the external MediaStore files table for font-file paths, turns them into one FolderItem per
 * parent directory in first-seen order, and gives that list to the presenter held in second.
 * onCreateLoader casts first to a Context, so first must be set before the loader is created.
 * Results reach the presenter only if second is an ImportFontPresenter when loading finishes.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The import-font page's font scan (ImportFontFragment, loader id 17): the device's media store is
 * asked for .ttf/.otf files; they are grouped by folder (FolderItem: name and path are the folder)
 * and handed to ImportFontPresenter.onFontListLoaded. first is the context, second the presenter.
 */
public final class FontLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    public final int id;
    public final boolean reload;
    public Object first;
    public Object second;

    public FontLoaderCallbacks(int id, boolean reload) {
        this.id = id;
        this.reload = reload;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, Bundle args) {
        String data = MediaStore.Files.FileColumns.DATA;
        // The extension filter is written into the selection, so no selection arguments are
        // passed; rows come back sorted by path.
        String selection = "(" + data + " LIKE '%.ttf' OR " + data + " LIKE '%.otf' OR " + data + " LIKE '%.TTF' OR " + data + " LIKE '%.OTF')";
        return new CursorLoader((Context) first, MediaStore.Files.getContentUri("external"), new String[]{data}, selection, null, data + " ASC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Keying by directory merges repeated folders, and LinkedHashMap keeps the order each
        // directory first appeared in the sorted rows.
        LinkedHashMap<String, FolderItem> folders = new LinkedHashMap<>();
        if (cursor != null && !cursor.isClosed()) {
            int column = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            // With no DATA column or no rows, the empty folder list is still delivered.
            if (column >= 0 && cursor.moveToFirst()) {
                do {
                    String path = cursor.getString(column);
                    // In a do-while, continue jumps to the moveToNext condition, so a skipped row
                    // still advances the cursor.
                    if (path == null) {
                        continue;
                    }
                    File parent = new File(path).getParentFile();
                    if (parent == null) {
                        continue;
                    }
                    // For example, "/sdcard/Fonts/a.ttf" and "/sdcard/Fonts/b.otf" both give
                    // "/sdcard/Fonts" and share one folder.
                    String dir = parent.getAbsolutePath();
                    if (!folders.containsKey(dir)) {
                        FolderItem folder = new FolderItem();
                        folder.id = dir;
                        folder.name = dir;
                        folder.path = dir;
                        folders.put(dir, folder);
                    }
                } while (cursor.moveToNext());
            }
        }
        // instanceof is false for null, so an unset second delivers nothing.
        if (second instanceof ImportFontPresenter) {
            ((ImportFontPresenter) second).onFontListLoaded(new ArrayList<>(folders.values()));
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
