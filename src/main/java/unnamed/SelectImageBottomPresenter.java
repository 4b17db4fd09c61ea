package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the folder pickers (SelectImageFullFragment and the bottom pickers): an
 * ImageFolderLoader reads the device's photo folders, then the face-model check (MultiplexHandler
 * kind 6) adds the Portrait folder when it can, keeps the list in folderCache and hands it to the
 * view.
 */
public class SelectImageBottomPresenter extends ToolCapability {
    /**
     * The last folder list, kept between pickers so a new one shows it before its loader is done.
     */
    public static List folderCache;
    public ImageFolderLoader folderLoader;
    public List folders = new ArrayList();

    public SelectImageBottomPresenter(ItemsListener view) {
        super((ViewRef) view);
    }

    /**
     * A cached list is copied, so the view's changes to the shown list leave the cache as it was.
     */
    public final void cacheFolders(List list) {
        this.folders = new ArrayList(list);
    }

    public final void updateItems(List list) {
        this.folders = list;
    }

    /**
     * Index of the folder with the given path; else the first folder that is not the import entry;
     * else 0.
     */
    public final int findFolderIndex(String path, List list) {
        int fallback = -1;
        for (int i = 0; i < list.size(); i++) {
            FolderItem folder = (FolderItem) list.get(i);
            if (!TextUtils.isEmpty(path) && TextUtils.equals(folder.path, path)) {
                return i;
            }
            if (fallback < 0 && !TextUtils.equals(folder.id, "import")) {
                fallback = i;
            }
        }
        return Math.max(fallback, 0);
    }

    public final void onFoldersLoaded(List folders) {
        Boolean faceModelAvailable = (Boolean) ModelUtils.faceModels(this.context).blockingGet();
        new MultiplexHandler(6, this, folders).accept(faceModelAvailable);
    }

    /**
     * Closes the picker screen this presenter serves.
     */
    public final void exit() {
        BaseFragment fragment = (BaseFragment) this.view;
        AppUtils3.popBackStackToFragment(fragment.host, fragment.getClass());
    }

    /**
     * The import entry: the system's image picker, answered to the host activity with request code
     * 4 (ImageEditActivity copies the file and posts an ImageImportEvent). Without a picker app
     * nothing opens.
     */
    public static void openImport(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            Logger2.log("IntentUtils", "newGalleryPickIntent failed: GlobalData.FileSource.None");
            return;
        }
        activity.startActivityForResult(intent, 4);
    }

    @Override
    public String getPresenterName() {
        return "SelectImageBottomPresenter";
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public boolean isAllLocked() {
        return false;
    }
}
