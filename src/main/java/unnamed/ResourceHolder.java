/*
 * ViewModel that owns one ExoPlayerCacher and calls its releaseAll when the ViewModel is cleared.
 */
package unnamed;
import androidx.lifecycle.ViewModel;

public final class ResourceHolder extends ViewModel {

        public final ExoPlayerCacher resource = new ExoPlayerCacher();

        @Override
        public final void onCleared() {
            resource.releaseAll();
        }
    }
