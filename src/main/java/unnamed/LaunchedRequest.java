// Stand-in for AndroidX Fragment (FragmentManager.LaunchedFragmentInfo) internals that StorageConfigManager case onActivityResult names; nothing in the app creates that case.
package unnamed;

/** Which fragment (by its who id) launched which request. */
public final class LaunchedRequest {
    public final String who;
    public final int requestCode;

    public LaunchedRequest(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
