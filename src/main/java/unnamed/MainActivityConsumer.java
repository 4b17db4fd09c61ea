package unnamed;

import android.view.View;

import com.bravonex.pridavio.databinding.ActivityMainBinding;
import com.bravonex.pridavio.ui.activity.MainActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Type 0 and any unlisted type expect a Throwable and log it with their tag text. Type 1 expects a
 * Disposable, used only for the cast, and shows the loading bar. Type 3 expects the Throwable of a
 * failed share: it hides the loading bar and logs it. A wrong object type throws
 * ClassCastException.
 */
public final class MainActivityConsumer implements Consumer {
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
                Logger2.error(shareUriTask.tag, " preLoadLayoutIfNeed ", (Throwable) obj);
                return;
            case 1:
                Disposable disposable = (Disposable) obj;
                ((ActivityMainBinding) ((MainActivity) shareUriTask.view).binding).pbLoading.setVisibility(View.VISIBLE);
                return;
            case 3:
                ((ActivityMainBinding) ((MainActivity) shareUriTask.view).binding).pbLoading.setVisibility(View.GONE);
                Logger2.error(shareUriTask.tag, " share ", (Throwable) obj);
                return;
            default:
                Logger2.error(shareUriTask.tag, " cacheConfigJson ", (Throwable) obj);
                return;
        }
    }
}
