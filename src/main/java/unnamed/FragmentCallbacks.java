package unnamed;

import java.util.ArrayList;

/**
 * Receives the outcome of a permission request, split by AudioUtils.bindAnnotatedMethods into the
 * permissions that were granted and those that were denied. Each is called only with a non-empty
 * list.
 */
public interface FragmentCallbacks {
    void onPermissionsGranted(int requestCode, ArrayList list);

    void onPermissionsDenied(int requestCode, ArrayList list);
}
