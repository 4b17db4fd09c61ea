package unnamed;

import androidx.lifecycle.ViewModel;

/** QAChildFragment's view model: it keeps the help videos' players across configuration changes. */
public final class QAViewModel extends ViewModel {
    public final ExoPlayerCacher items = new ExoPlayerCacher();

    @Override
    protected void onCleared() {
        items.releaseAll();
    }
}
