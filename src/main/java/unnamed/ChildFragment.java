// Stand-in for AndroidX Fragment (a fragment that started an activity for a result) internals that StorageConfigManager case onActivityResult names; nothing in the app creates that case.
package unnamed;

import android.content.Intent;

/** Receives the result of the activity it started. */
public interface ChildFragment {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
