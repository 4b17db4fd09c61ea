// Stand-in for AndroidX Activity (ActivityResult) internals that StorageConfigManager case onActivityResult names; nothing in the app creates that case.
package unnamed;

import android.content.Intent;

/** An activity's result: its code and data. */
public final class ResultData {
    public final int resultCode;
    public final Intent data;

    public ResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
