package unnamed;
import androidx.lifecycle.Lifecycle;

public final class ProPageObserver implements LifecycleWatcher {
    public final Lifecycle lifecycle;
    public final RewardAdTask proPageController;
    public final RewardAdsHelper proPage;

    public ProPageObserver(Lifecycle scrollLifecycle, RewardAdTask rewardAdTask, RewardAdsHelper rewardAdsHelper) {
        this.lifecycle = scrollLifecycle;
        this.proPageController = rewardAdTask;
        this.proPage = rewardAdsHelper;
    }

    @Override
    public final void onDestroy(LifecycleHost owner) {
        this.lifecycle.removeObserver(this);
        this.proPageController.closeProPage(this.proPage);
    }
}
