package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The face-reshape state of the edited picture (GridImageItem.gridStyle, which the detection step
 * fills through FaceDetectManager.detectLandmarks; FaceAdjustPresenter.faceModel, the pipeline's
 * face overlay): the faces found in it with their feature values, the face being edited, the
 * image size the faces were found in, and how often the values changed.
 */
public final class FaceModel {
    public final ArrayList<FaceEffectParams> faces = new ArrayList<>();
    public FaceEffectParams selected;
    public int selectedIndex = -1;
    public int imageWidth;
    public int imageHeight;
    /** Counts the value changes; the renderer redraws when it moved on. */
    public int changeCount;
    /** Set when the faces must be looked at again even if the same face is picked. */
    public boolean dirty;

    public final List getFaces() {
        return faces;
    }

    public final boolean isEmpty() {
        return faces.isEmpty();
    }

    public final boolean isDirtyCheck() {
        return dirty;
    }

    public final void setSelectedIndex(int index) {
        selectedIndex = index;
        dirty = false;
    }

    public final int getImageWidth() {
        return imageWidth;
    }

    public final int getImageHeight() {
        return imageHeight;
    }

    /**
     * True when some face has a value of one of the given features (names of FaceFeature) away
     * from 0, on either side.
     */
    public final boolean hasChanges(Collection featureNames) {
        for (FaceEffectParams face : faces) {
            for (Object name : featureNames) {
                String feature = (String) name;
                if (face.getFeature(feature) != 0.0f || face.getFeatureValue(feature, true) != 0.0f
                        || face.getFeatureValue(feature, false) != 0.0f) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Set once the model's faces were given up; a released model is not drawn (FilterPipeline releases its overlay). */
    public boolean pendingRelease;

    /** The face overlay is switched on for the picture. */
    public boolean enabled = true;

    public final boolean isEnabled() {
        return enabled;
    }

    /** Faces were found, in a picture of a known size. */
    public final boolean isValid() {
        return !faces.isEmpty() && imageWidth > 0 && imageHeight > 0;
    }

    /** Before editing: the first face is picked when none is selected yet. */
    public final void prepare() {
        if (selected == null && !faces.isEmpty()) {
            selected = faces.get(0);
            setSelectedIndex(0);
        }
    }

    public final boolean isReleased() {
        return pendingRelease;
    }

    public final boolean isSingleFace() {
        return faces.size() == 1;
    }

    /** The first face whose rect (image pixels) holds the point, or null. */
    public final FaceEffectParams findFaceAt(float x, float y) {
        for (FaceEffectParams face : faces) {
            if (face.faceRect != null && !AudioUtils.isOutsideRect(face.faceRect, x, y)) {
                return face;
            }
        }
        return null;
    }
}
