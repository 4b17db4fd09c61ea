/*
 * Lifecycle observer that, once the lifecycle it watches is destroyed, unregisters itself from
 * that lifecycle. It then asks the RewardAdTask to close the page held by the given
 * RewardAdsHelper. Removal only takes effect on the lifecycle passed to the constructor.
 */
package unnamed;
import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class ProPageObserver implements DefaultLifecycleObserver {
    public final Lifecycle lifecycle;
    public final RewardAdTask proPageController;
    public final RewardAdsHelper proPage;

    public ProPageObserver(Lifecycle scrollLifecycle, RewardAdTask rewardAdTask, RewardAdsHelper rewardAdsHelper) {
        this.lifecycle = scrollLifecycle;
        this.proPageController = rewardAdTask;
        this.proPage = rewardAdsHelper;
    }

    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {
        this.lifecycle.removeObserver(this);
        this.proPageController.closeProPage(this.proPage);
    }
}
