package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.List;

import lornenor.pictureeditor.photoeditor.R;

/**
 * Loads the device's media of one type (a MergeCursorLoader) and hands it, grouped by folder as
 * GalleryPresenter groups it, to a folder picker's presenter.
 */
public final class ImageFolderLoader implements LoaderManager.LoaderCallbacks<Cursor> {
    public final Context context;
    public final SelectImageBottomPresenter presenter;
    public final int mediaType;

    public ImageFolderLoader(Context context, SelectImageBottomPresenter presenter, int mediaType) {
        this.context = context;
        this.presenter = presenter;
        this.mediaType = mediaType;
    }

    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new MergeCursorLoader(this.context, this.mediaType);
    }

    /**
     * The loader owns the cursor, so it is read here and left open.
     */
    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (cursor == null) {
            return;
        }
        List folders = GalleryPresenter.groupByFolder(cursor, this.context.getString(R.string.recent_photos));
        this.presenter.onFoldersLoaded(folders);
    }

    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {
    }
}
