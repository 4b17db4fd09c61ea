/*
 * Runs one of two fragment tasks chosen by mode. Mode 0 stores the edit fragment's bottom height
 * in restoreTarget and posts a RestoreFragmentEvent carrying it. Any other mode confirms the edit
 * presenter, first starting an asynchronous image load when the presenter is locked or all-locked
 * and is a Ds2 presenter.
 */
package unnamed;

import com.bravonex.pridavio.data.event.RestoreFragmentEvent;

public final class FragmentTaskRunnable implements Runnable {
    public final int mode;
    public final PresenterView2 fragment;

    public FragmentTaskRunnable(PresenterView2 fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int i = this.mode;
        PresenterView2 fragment = this.fragment;

        switch (i) {
            case 0:
                // The fragment must be a BaseEditFragment here, or the cast fails.
                fragment.restoreTarget = ((BaseEditFragment) fragment).getBottomHeight();
                AppEventBus.getInstance().post(new RestoreFragmentEvent(false, fragment.restoreTarget));
                return;
            default:
                // The presenter must be an AbstractEditPresenter for every mode other than 0.
                if (((AbstractEditPresenter) fragment.presenter).isLocked() || ((AbstractEditPresenter) fragment.presenter).isAllLocked()) {
                    AbstractEditPresenter presenter = (AbstractEditPresenter) fragment.presenter;
                    if (presenter.isDs2Presenter()) {
                        presenter.loadImageAsync();
                    }
                }

                ((AbstractEditPresenter) fragment.presenter).onConfirm();
        }
    }
}
