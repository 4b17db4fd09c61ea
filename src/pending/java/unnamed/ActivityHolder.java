package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * Base of the presenters that name themselves (the activities' presenters and the named tool
 * presenters): a BasePresenter whose log lines carry getTag().
 */
public abstract class ActivityHolder extends BasePresenter {

    public ActivityHolder(ViewRef view) {
        super(view);
    }

    public abstract String getTag();

    @Override
    public void onPresenterCreated(Intent intent, Bundle arguments, Bundle savedInstanceState) {
        Logger2.log(getTag(), "onPresenterCreated: savedInstanceState=" + savedInstanceState);
    }

    @Override
    public void destroy() {
        Logger2.log(getTag(), "destroy");
    }
}
