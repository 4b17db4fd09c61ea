/*
 * Loads an auth library, creates a cloud AI task operator tied to a lifecycle and sets a delegate
 * on the operator's task disposables; the two constructors differ only in which delegate they set.
 * A static helper scales an image size down so its longer side is at most 1280.
 */
package unnamed;

import android.content.ContextWrapper;

import androidx.lifecycle.Lifecycle;

import com.bravonex.pridavio.AppApplication;

public final class PhotoEditComponent {
    public final CloudAiTaskOperator controller;

    public PhotoEditComponent(Lifecycle lifecycleRegistry) {
        AppUtils5.loadAuthLibrary(AppApplication.getAppContext());
        this.controller = new CloudAiTaskOperator(lifecycleRegistry);
        DurationCompanion companion = new DurationCompanion();
        this.controller.taskDisposables.delegate = companion;
    }

    /**
     * Returns null for a null size, a non-positive side or a size already within 1280, so null
     * means no resize; for example 2560 by 1440 gives 1280 by 720, and 1000 by 3000 gives 426 by
     * 1280 through integer division. A square above 1280 takes the height branch.
     */
    public static ImageSize clampToMaxSide(ImageSize imageSize) {
        ImageSize imageSize2 = null;
        if (imageSize != null) {
            int i = imageSize.width;
            if (i <= 0) {
                return null;
            }
            int i2 = imageSize.height;
            if (i2 <= 0) {
                return null;
            }
            if (i > i2) {
                if (i > 1280) {
                    return new ImageSize(1280, (i2 * 1280) / i);
                }
                return null;
            } else if (i2 <= 1280) {
                return null;
            } else {
                imageSize2 = new ImageSize((i * 1280) / i2, 1280);
            }
        }
        return imageSize2;
    }

    public PhotoEditComponent(ContextWrapper contextWrapper, Lifecycle lifecycleRegistry) {
        AppUtils5.loadAuthLibrary(AppApplication.getAppContext());
        this.controller = new CloudAiTaskOperator(lifecycleRegistry);
        ContextDelegate contextDelegate = new ContextDelegate(contextWrapper, 17);
        this.controller.taskDisposables.delegate = contextDelegate;
    }
}
