// Stand-in for the library internals (a dialog launcher on an activity) that DispatchFunction case 8 names; nothing in the app creates that case.
package unnamed;

import androidx.fragment.app.FragmentActivity;

public class DialogLauncher {
    public final FragmentActivity activity;

    public DialogLauncher(FragmentActivity activity) {
        this.activity = activity;
    }
}
