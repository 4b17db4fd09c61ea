package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.bravonex.pridavio.widget.editcontrol.GrondContralView;

/**
 * Touch listener on GrondContralView's tab views (kind 0). When a finger goes down on a tab, the
 * view's ContralListener is asked about the tab's position (its tag); a consumed tap keeps the
 * touch from the tab, so the tab is not selected, else the tab is the view's ground type.
 */
public final class TabTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TabTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN || !(view.getTag() instanceof Integer)) {
            return false;
        }
        GrondContralView grondContralView = (GrondContralView) target;
        ContralListener listener = grondContralView.contralListener;
        if (listener != null && listener.onActionClick((Integer) view.getTag())) {
            return true;
        }
        grondContralView.setCurrentGroundType((Integer) view.getTag());
        return false;
    }
}
