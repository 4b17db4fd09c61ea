package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The permissions the app asks for, and checks of them.
 */
public abstract class PermissionUtils {
    public static final String[] storagePermissions;
    public static final String[] cameraPermissions = {Manifest.permission.CAMERA};
    public static final String[] recordAudioPermissions = {Manifest.permission.RECORD_AUDIO};
    /**
     * What the editor needs to read and save photos.
     */
    public static final String[] PERMISSIONS;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storagePermissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        PERMISSIONS = storagePermissions;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Full access to the photos: READ_MEDIA_IMAGES from Android 13, the external storage
     * permissions before.
     */
    public static boolean hasStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return hasPermissions(context, Manifest.permission.READ_MEDIA_IMAGES);
        }
        return hasPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Full access, or from Android 14 access to the photos the user selected.
     */
    public static boolean hasAnyStoragePermission(Context context) {
        if (hasStoragePermission(context)) {
            return true;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && hasPermissions(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
    }

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        activity.requestPermissions(permissions, requestCode);
    }
}
