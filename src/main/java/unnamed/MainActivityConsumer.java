package unnamed;

import com.bravonex.pridavio.databinding.ActivityMainBinding;
import com.bravonex.pridavio.ui.activity.MainActivity;

/**
 * Type 0 and any unlisted type expect a Throwable and log it with their tag text. Type 1 expects a
 * Disposable2, used only for the cast, and shows the loading bar. A wrong object type throws
 * ClassCastException.
 */
public final class MainActivityConsumer implements MaskFunction {
    public final ShareUriTask task;
    public final int type;

    public MainActivityConsumer(ShareUriTask shareUriTask, int i) {
        this.type = i;
        this.task = shareUriTask;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.type;
        ShareUriTask shareUriTask = this.task;
        switch (i) {
            case 0:
                ArrayHelper.logFailure(" preLoadLayoutIfNeed ", shareUriTask.tag, (Throwable) obj);
                return;
            case 1:
                Disposable2 disposable = (Disposable2) obj;
                ViewUtils.setVisible(((ActivityMainBinding) ((MainActivity) shareUriTask.host).binding).pbLoading, true);
                return;
            default:
                ArrayHelper.logFailure(" cacheConfigJson ", shareUriTask.tag, (Throwable) obj);
                return;
        }
    }
}
