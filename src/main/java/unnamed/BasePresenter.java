package unnamed;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

/**
 * Base of the screens' presenters. It keeps the view it was built with and the application
 * context, and receives the lifecycle calls of the fragment that owns it (BaseMvpFragment):
 * onPresenterCreated once the view exists, then restoreState, resume/pause, saveState and destroy.
 */
public class BasePresenter implements PresenterView {
    public final BaseView view;
    public final ContextWrapper context;

    /**
     * view is the screen itself: every BaseFragment and BaseActivity is a BaseView.
     */
    public BasePresenter(ViewRef view) {
        this.view = (BaseView) view;
        this.context = AppUtils6.getCurrentApplication();
    }

    @Override
    public void onPresenterCreated(Intent intent, Bundle arguments, Bundle savedInstanceState) {
        Logger2.log(getClass().getSimpleName(), "onPresenterCreated: savedInstanceState=" + savedInstanceState);
    }

    @Override
    public void restoreState(Bundle inState) {
    }

    @Override
    public void saveState(Bundle outState) {
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    /**
     * Called once from the owning fragment's onDestroy; subclasses release what they hold and call
     * super.
     */
    @Override
    public void destroy() {
        Logger2.log(getClass().getSimpleName(), "destroy");
    }
}
