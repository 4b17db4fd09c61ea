/*
 * Routes one Rx callback value to one of several screens, chosen by kind, so a single Consumer
 * class can serve many subscriptions. The constructor stores kind and target. accept casts both
 * the target and the emitted value to the types that kind expects, so a mismatch fails with
 * ClassCastException. Kinds outside 0 to 5 ignore the value.
 */
package unnamed;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

import com.bravonex.pridavio.data.itembean.tools.CartonItem;

import lornenor.pictureeditor.photoeditor.R;

public final class ActionConsumer implements Consumer {
    /**
     * Selects the branch in accept and stays fixed for the life of the consumer.
     */
    public final int kind;
    public final Object target;

    public ActionConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int i10 = this.kind;
        Object obj2 = this.target;
        switch (i10) {
            case 0:
                CameraResultFragment faceDetectFragment = (CameraResultFragment) obj2;
                Boolean detected = (Boolean) obj;
                // With no binding the result is dropped entirely: no save starts and the progress
                // state is left as it is.
                if (faceDetectFragment.binding != null) {
                    if (Boolean.TRUE.equals(detected)) {
                        faceDetectFragment.startSaveTask(2);
                    } else {
                        // When no face is found, the progress indicator is hidden and saving is
                        // reset before the toast, which undoes the in-progress state.
                        faceDetectFragment.setProgressVisible(false);
                        faceDetectFragment.saving = false;
                        CommonUtils.showCenterToast(0, faceDetectFragment.getString(R.string.no_face));
                    }
                }
                break;
            case 1:
                CartonIapDialog dialog = (CartonIapDialog) obj2;
                CartonItem cartonItem = (CartonItem) obj;
                // The emitted item is not used, so any emission closes the dialog.
                dialog.dismissSafely();
                break;
            case 2:
                DoodleModel doodleModel = (DoodleModel) obj2;
                Bitmap bitmap = (Bitmap) obj;
                CanvasCallback canvasCallback = doodleModel.canvas;
                // Without a canvas callback the bitmap is discarded.
                if (canvasCallback != null) {
                    canvasCallback.setBitmap(bitmap);
                }
                break;
            case 3:
                EnhanceFragment enhanceFragment = (EnhanceFragment) obj2;
                CartonItem item = (CartonItem) obj;
                enhanceFragment.selectedMenuItem = null;
                enhanceFragment.applySelectedMenu();
                break;
            case 4:
                HeadshotFragment headshotFragment = (HeadshotFragment) obj2;
                ((CartonItem) obj).getClass();
                // The getClass call above throws NullPointerException on a null item, before
                // pendingProItem is cleared.
                headshotFragment.pendingProItem = null;
                headshotFragment.applySelectedItem();
                break;
            case 5:
                ImageBaseEditActivity imageBaseEditActivity = (ImageBaseEditActivity) obj2;
                Boolean granted = (Boolean) obj;
                // The Boolean is cast but not read, so the camera activity opens on either result.
                imageBaseEditActivity.openCameraActivity();
                break;
        }
    }
}
