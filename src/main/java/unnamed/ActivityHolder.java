package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Base of the presenters that name themselves (the activities' presenters and the named tool
 * presenters): a BasePresenter whose log lines carry getTag().
 */
public abstract class ActivityHolder extends BasePresenter {

    /**
     * The activity the presenter works for: its view when that is an activity (CameraActivity for
     * the camera's controller, whose encoders tell it when a recording ends or storage runs out),
     * else the activity of its fragment (a tool panel's; presenters are made once the fragment's
     * view exists). Null when the view has none.
     */
    public Activity activity;

    public ActivityHolder(ViewRef view) {
        super(view);
        if (view instanceof Activity) {
            this.activity = (Activity) view;
        } else if (view instanceof Fragment) {
            this.activity = ((Fragment) view).getActivity();
        }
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
