package unnamed;

import android.animation.ValueAnimator;

/**
 * What follows a face move (TransformAnimator): each frame redraws, and at the end the touch view
 * takes gestures again and the face is processed. type picks the presenter; 0 is AI beauty.
 */
public final class FaceMoveEndCallback implements Callback3, ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final AbstractEditPresenter presenter;
    public final FaceLandmarkInfo face;
    public final boolean force;

    public FaceMoveEndCallback(int type, AbstractEditPresenter presenter, FaceLandmarkInfo face, boolean force) {
        this.type = type;
        this.presenter = presenter;
        this.face = face;
        this.force = force;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ((BaseEditFragment) presenter.view).requestRender();
    }

    @Override
    public void onResult(boolean success, FaceLandmarks faceLandmarks) {
        switch (type) {
            case 0: {
                AiBeautyPresenter aiBeautyPresenter = (AiBeautyPresenter) presenter;
                BaseEditFragment host = (BaseEditFragment) aiBeautyPresenter.view;
                if (host.touchControlView != null) {
                    host.touchControlView.setAnimating(false);
                }
                aiBeautyPresenter.processFace(face, force);
                return;
            }
            default:
        }
    }
}
