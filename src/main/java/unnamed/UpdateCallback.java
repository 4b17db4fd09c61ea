package unnamed;

import io.reactivex.functions.Consumer;

/**
 * kind 5: the result path of an Enhance sample run -> EnhancePresenter.onEditTaskStart, as a cloud
 * result. kind 27 (Callback3): HairPresenter's face-zoom animation has ended -> setAnimating(false).
 */
public final class UpdateCallback implements Consumer, Callback3 {
    public final int kind;
    public final Object target;

    public UpdateCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        if (this.kind == 5) {
            ((EnhancePresenter) this.target).onEditTaskStart((String) value);
        }
    }

    @Override
    public void onResult(boolean success, FaceLandmarks faceLandmarks) {
        if (this.kind == 27) {
            ((HairContainerFragment) ((HairPresenter) this.target).view).setAnimating(false);
        }
    }
}
