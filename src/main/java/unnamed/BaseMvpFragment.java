/*
 * Base fragment that owns a presenter and relays the fragment lifecycle to it. A new presenter is
 * built in onViewCreated through the subclass's createPresenter, and any earlier one is destroyed
 * first. Pause, resume, state saving and destroy are forwarded only while a presenter exists.
 * isRestored reads true when the fragment is rebuilt from state that this class saved.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public abstract class BaseMvpFragment<T extends HasRootView, V extends ViewRef, P extends PresenterView> extends BaseFragment<T> implements ViewRef {
  public P presenter;
  public boolean isRestored = false;

  public abstract PresenterView createPresenter(BaseMvpFragment host);

  @Override
  public final void onDetach() {
    // The super call marks the callback as handled, which the fragment framework's super-call
    // check requires.
    super.onDetach();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    if (presenter != null) {
      presenter.destroy();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onPause() {
    super.onPause();

    if (presenter != null) {
      presenter.pause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    if (presenter != null) {
      presenter.resume();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    String tag = getFragmentTag();
    Logger2.log(tag, "onSaveInstanceState");

    // Written on every save so that onViewCreated, reading the bundle back, can tell a recreated
    // fragment from a fresh one.
    outState.putBoolean("mIsRestored", true);

    if (presenter != null) {
      presenter.saveState(outState);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (savedInstanceState != null) {
      isRestored = savedInstanceState.getBoolean("mIsRestored");
    }

    // A presenter left over from an earlier view is destroyed before the replacement is built, so
    // it does not stay alive alongside the new one.
    if (presenter != null) {
      presenter.destroy();
    }
    PresenterView p = createPresenter(this);
    presenter = (P) p;

    if (p != null) {
      // With no host activity, the presenter receives a null intent alongside the arguments and
      // saved state.
      Activity activity = host;
      Intent intent = activity != null ? activity.getIntent() : null;
      p.onPresenterCreated(intent, getArguments(), savedInstanceState);
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Expects onViewCreated to have run first and set the presenter.
    presenter.restoreState(savedInstanceState);

    if (getView() != null) {
      getView().requestLayout();
    }
  }
}
