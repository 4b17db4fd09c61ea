package unnamed;

/**
 * Frees a presenter's GL filters; posted to the render thread, where they were made. type picks
 * the presenter; 0 is AI beauty.
 */
public final class PresenterReleaseTask implements Runnable {
    public final int type;
    public final AbstractEditPresenter presenter;

    public PresenterReleaseTask(int type, AbstractEditPresenter presenter) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: {
                AiBeautyPretreatmentHelper helper = ((AiBeautyPresenter) presenter).getFilterGroup();
                if (helper != null) {
                    helper.release();
                }
                return;
            }
            default:
        }
    }
}
