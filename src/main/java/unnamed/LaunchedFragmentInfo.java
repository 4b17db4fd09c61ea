// Stand-in for androidx.fragment internals (a pending permission launch) that ImageEditorHolder.onPermissionsResult names; nothing in the app calls it.
package unnamed;

/** Which fragment (by its who-id) asked, and under which request code. */
public final class LaunchedFragmentInfo {
    public final String mWho;
    public final int mRequestCode;

    public LaunchedFragmentInfo(String who, int requestCode) {
        this.mWho = who;
        this.mRequestCode = requestCode;
    }
}
