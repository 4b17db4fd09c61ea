/*
 * Listens to the device orientation sensor at rate 3 and snaps each reading into the owner's
 * orientation field as 0, 90, 180 or 270.
 */
package unnamed;

import android.content.ContextWrapper;
import android.view.OrientationEventListener;

public final class OrientationTracker extends OrientationEventListener {
    public final CameraPreviewController owner;

    public OrientationTracker(CameraPreviewController owner, ContextWrapper context) {
        super(context, 3);
        this.owner = owner;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN) {
            return;  //手机平放时，检测不到有效的角度
        }
        // The field is reset first, so angles between the bands stay 0. For example, 45 and 135
        // both give 0, 85 gives 90, and 355 gives 0 through the else branch.
        owner.orientation = 0;
        //只检测是否有四个角度的改变
        if (orientation <= 350 && orientation >= 10) {
            if (orientation > 81 && orientation < 99) { //右边
                owner.orientation = 90;
            } else if (orientation > 171 && orientation < 189) { //下
                owner.orientation = 180;
            } else if (orientation > 261 && orientation < 279) { //左边
                owner.orientation = 270;
            }
        } else { //上
            owner.orientation = 0;
        }

        owner.settings.getClass();
    }
}
