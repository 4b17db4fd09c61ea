package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;

/**
 * CartonPresenter's callbacks.
 * kind 0: the source bitmap (detectFacesAsync) is searched for faces; the faces become the face
 * state (one face or none needs no picking) and the request's face JSON, then a start that waited
 * for them resumes.
 * kind 1: detection failed; it ends as "no face".
 * kind 2: the zoom animation to the face has ended (Callback3).
 * With an EnhanceFragment (the buttons of its unlock dialog, CartonIapDialog): kind 0, unlock: the
 * reward ad shows and the chosen function starts once it rewards; kind 1, close: the earlier menu
 * selection comes back.
 */
public final class CartonCallback implements Consumer, Callback3, androidx.core.util.Consumer {
    public final CartonPresenter presenter;
    public final int kind;

    public CartonCallback(CartonPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
        this.enhance = null;
    }

    public final EnhanceFragment enhance;

    public CartonCallback(EnhanceFragment enhance, CartonIapDialog dialog, int kind) {
        this.presenter = null;
        this.kind = kind;
        this.enhance = enhance;
    }

    @Override
    public final void accept(Object value) {
        if (this.enhance != null) {
            this.enhance.selectedMenuItem = null;
            if (this.kind == 0) {
                this.enhance.showRewardAd();
                EnhancePresenter enhancePresenter = this.enhance.presenter;
                enhancePresenter.startEnhance(enhancePresenter.lastRequest);
            } else {
                this.enhance.applySelectedMenu();
            }
            return;
        }
        CartonPresenter presenter = this.presenter;
        List faces = new ArrayList();
        JSONArray json = new JSONArray();
        int detectedWidth = 0;
        int detectedHeight = 0;
        if (this.kind == 0) {
            detectedWidth = value instanceof Bitmap ? ((Bitmap) value).getWidth() : 0;
            detectedHeight = value instanceof Bitmap ? ((Bitmap) value).getHeight() : 0;
            CachedFaceResult detected = value instanceof Bitmap
                    ? FaceDetectManager.getInstance(presenter.context).detectFace((Bitmap) value) : null;
            if (detected != null && detected.result != null && detected.result.faceRect != null) {
                int[] rects = detected.result.faceRect;
                for (int m = 0; m < detected.result.faceNum && 4 * m + 3 < rects.length; m++) {
                    faces.add(new Rect(rects[4 * m], rects[4 * m + 1], rects[4 * m + 2], rects[4 * m + 3]));
                    JSONArray face = new JSONArray();
                    for (int k = 0; k < 4; k++) {
                        face.put(rects[4 * m + k]);
                    }
                    json.put(face);
                }
            }
        } else {
            Logger2.error("CartonPresenter", "detectFacesAsync failed", (Throwable) value);
        }
        NalBuffer state = presenter.faceState;
        state.data = faces;
        // offset and size: the detected picture's width and height (updateFaceFraming scales the
        // faces from them).
        if (this.kind == 0 && value instanceof Bitmap) {
            state.offset = detectedWidth;
            state.size = detectedHeight;
        }
        state.flag = 0;
        state.writable = faces.size() <= 1;
        presenter.faceDetectionJson = json;
        presenter.faceDetectionReady = true;
        presenter.restoreFaceSelection();
        presenter.resumePendingItem();
    }

    @Override
    public final void onResult(boolean success, FaceLandmarks faceLandmarks) {
        ((ToolsBaseFragment) this.presenter.view).toolsActivity.setAnimating(false);
    }
}
