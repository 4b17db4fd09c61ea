package unnamed;

import android.os.Bundle;

/**
 * An activity with a presenter: the presenter is made in onCreate from the activity itself and
 * follows its lifecycle and saved state.
 */
public abstract class BaseMvpActivity<T extends HasRootView, P extends ActivityHolder> extends BaseActivity {
    public P presenter;

    public abstract P createPresenter(ViewRef view);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        if (this.presenter != null) {
            this.presenter.destroy();
        }
    }
}
