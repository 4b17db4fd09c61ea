package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import com.bravonex.pridavio.data.itembean.downloadItem.FaceLandmarksModelItem;
import com.bravonex.pridavio.databinding.FragmentFaceAdjustBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 4, face adjust: with the face landmark models on the device a tap on the face tool runs the
 * detection step. Its face detector is gated by the certificate check, which refuses; behind it
 * (the test gives the detector the handle the check would give) the detector's face reaches the
 * face screen on the picture's reshape state, the slider sets the feature's value on that face,
 * and the feature, changed without pro, brings up the unlock offer; the next frame hands the
 * face's landmarks and value to the renderer's reshape session; cancel closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceAdjustToolTest extends EditorTools {

    /** A portrait on a GL surface, the face models on the device and the detector behind its check. */
    private ImageEditActivity openWithFace() throws Exception {
        ImageEditActivity activity = openPortrait();
        showSurface(activity);
        for (String model : new String[]{"face_det_picture.model", "face_lmks2.model"}) {
            File file = new File(FaceLandmarksModelItem.getModelPath(activity, model));
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        FaceDetectManager.getInstance(activity).faceDetect.nativeHandle = 1;
        return activity;
    }

    @Test
    public void sliderSetsTheFaceValueBehindTheDetector() throws Exception {
        ImageEditActivity activity = openWithFace();

        FaceAdjustFragment tool = tapTool(activity, 33, FaceAdjustFragment.class);
        assertNotNull(tool);
        FaceModel faces = container(activity).getEditingGridItem().gridStyle;
        FaceAdjustPresenter presenter = (FaceAdjustPresenter) tool.presenter;
        FaceEffectParams face = presenter.currentFace;
        assertSame(faces.faces.get(0), face);
        // The box of the stand-in detector's points: the middle half across, from its calva row a
        // tenth down to three fifths down.
        assertEquals(new Rect(faces.imageWidth / 4, faces.imageHeight / 10, faces.imageWidth * 3 / 4, faces.imageHeight * 3 / 5), face.faceRect);
        String feature = presenter.currentAttribute;
        assertEquals(0f, face.getFeature(feature), 0f);

        drag(((FragmentFaceAdjustBinding) tool.binding).topContainer.binding.sbFirst, 60);
        assertNotEquals(0f, face.getFeature(feature), 0f);
        assertTrue(activity.isUnlockShowing());
        // The next frame's face stage hands the face's landmarks and weighted values to the
        // reshape session (the EffectSDK stand-in draws nothing).
        FaceFeature shape = (FaceFeature) FaceFeatures.featuresByKey.get(feature);
        EffectSdkSession session = activity.mRenderer.cropOverlayManager.imageRenderer.getAiFilter().overlayFilter.renderer;
        // The drag's last value reaches the session with the frame drawn after it (the GL thread
        // may be a frame behind on a busy machine).
        for (int i = 0; i < 50 && Math.abs(session.faceParams.get(0).get(shape.key) - face.getFeature(feature) * shape.weight) > 1e-6f; i++) {
            Thread.sleep(100);
        }
        assertSame(face.getLandmarks(), session.landmarks.get(0));
        assertEquals(face.getFeature(feature) * shape.weight, session.faceParams.get(0).get(shape.key), 1e-6f);

        // Cancel closes the panel; the editor goes on (its layout hands the bounds to the face
        // page through the presenter's listener).
        ((FragmentFaceAdjustBinding) tool.binding).applyCancelCantainer.ivBtnCancel.performClick();
        settle();
        assertFalse(tool.isAdded());
    }

    /** Holding the top bar's compare icon draws the photo without its edits; release brings them back. */
    @Test
    public void holdCompareShowsTheOriginal() throws Exception {
        ImageEditActivity activity = openWithFace();
        FaceAdjustFragment tool = tapTool(activity, 33, FaceAdjustFragment.class);
        GridImageItem photo = (GridImageItem) container(activity).mItems.get(0);
        android.view.View compare = ((FragmentFaceAdjustBinding) tool.binding).topContainer.binding.ivTopviewRight;
        assertTrue(compare.isShown());
        long t = android.os.SystemClock.uptimeMillis();
        compare.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(compare.isPressed());
        assertTrue(container(activity).mExportMode);
        assertTrue(photo.textureDirty);
        compare.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 300, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        assertFalse(compare.isPressed());
        assertFalse(container(activity).mExportMode);
        assertFalse(photo.textureDirty);
    }

    /** Apply records one step and the face stage lets the face go: the applied picture holds the reshape. */
    @Test
    public void applyLeavesNoLiveFaceStage() throws Exception {
        ImageEditActivity activity = openWithFace();
        AiToolRun.buyPro();
        FaceAdjustFragment tool = tapTool(activity, 33, FaceAdjustFragment.class);
        drag(((FragmentFaceAdjustBinding) tool.binding).topContainer.binding.sbFirst, 80);
        FilterPipeline chain = activity.mRenderer.cropOverlayManager.imageRenderer.getAiFilter();
        assertTrue(AiToolRun.waitFor(() -> chain.renderChain.contains(chain.overlayFilter), 5));
        java.util.Stack steps = (java.util.Stack) BackForwardManager.getOrCreateInstance(activity, "default").undoStack;
        int before = steps.size();

        ((FragmentFaceAdjustBinding) tool.binding).applyCancelCantainer.ivBtnApply.performClick();
        settle();
        assertEquals(before + 1, steps.size());
        assertFalse(tool.isAdded());
        assertTrue(AiToolRun.waitFor(() -> !chain.renderChain.contains(chain.overlayFilter), 5));
    }
}
