package unnamed;

import android.os.Bundle;
import android.os.Handler;

/**
 * An activity with a presenter: the presenter is made in onCreate from the activity itself and
 * follows its lifecycle and saved state.
 */
public abstract class BaseMvpActivity<T extends HasRootView, P extends ActivityHolder> extends BaseActivity {
    public P presenter;
    /** The screen's own message handler, from createHandler; null where the screen makes none. */
    public Handler handler;

    public abstract P createPresenter(ViewRef view);

    public Handler createHandler() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.handler = createHandler();
        P p = createPresenter(this);
        this.presenter = p;
        p.onPresenterCreated(getIntent(), getIntent() != null ? getIntent().getExtras() : null, savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.presenter.restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.presenter.saveState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.presenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        if (this.presenter != null) {
            this.presenter.destroy();
        }
    }
}
