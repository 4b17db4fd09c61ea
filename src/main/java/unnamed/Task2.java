package unnamed;

import com.bravonex.pridavio.data.itembean.BodyAdjustRvGroup;
import com.bravonex.pridavio.databinding.FragmentBodyAdjustBinding;

/**
 * Posted by BodyAdjustItemClickListener (kind 1) when a body-adjust group opens whose help was
 * never shown: the group's help (its help type, as the panel's help icon opens it) comes up once
 * from that icon, and the group's help flag (helpKey) is stored so it does not come again. The
 * auto-shown help opens without the scale animation, as the other panels' first-time help does.
 */
public final class Task2 implements Runnable {
    public final BodyAdjustFragment fragment;
    public final BodyAdjustRvGroup group;
    public final String helpKey;
    public final int kind;

    public Task2(BodyAdjustFragment fragment, BodyAdjustRvGroup group, String helpKey, int kind) {
        this.fragment = fragment;
        this.group = group;
        this.helpKey = helpKey;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The panel may be gone by the time the post runs.
        if (fragment.binding == null || !fragment.isViewReady()) {
            return;
        }
        fragment.revealFromView(fragment.binding.applyCancelCantainer.groundContral.getEndIcon(), group.mHelpType, false);
        Preferences.putBoolean(helpKey, true);
    }
}
