package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bravonex.pridavio.data.itembean.downloadItem.FaceLandmarksModelItem;
import com.bravonex.pridavio.databinding.FragmentFaceAdjustBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 4, face adjust: with the face landmark models on the device the face tool opens on the photo.
 * The face detector is gated by the certificate check, which refuses; behind it (the test puts the
 * detector's face on the picture and opens the tool, as the detection step does) the slider sets the feature's value
 * on that face of the picture's reshape state, and the feature, changed without pro, brings up the
 * unlock offer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceAdjustToolTest extends EditorTools {

    @Test
    public void sliderSetsTheFaceValueBehindTheDetector() throws Exception {
        ImageEditActivity activity = openPortrait();
        for (String model : new String[]{"face_det_picture.model", "face_lmks2.model"}) {
            File file = new File(FaceLandmarksModelItem.getModelPath(activity, model));
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        FaceModel faces = new FaceModel();
        FaceEffectParams face = new FaceEffectParams();
        face.timestamp = 0;
        face.faceRect.set(100, 120, 200, 240);
        faces.faces.add(face);
        faces.imageWidth = 300;
        faces.imageHeight = 400;
        container(activity).getEditingGridItem().reshapeProperty = faces;

        FaceAdjustFragment tool = openDetected(activity, 33, FaceAdjustFragment.class);
        assertNotNull(tool);
        FaceAdjustPresenter presenter = (FaceAdjustPresenter) tool.presenter;
        assertSame(face, presenter.currentFace);
        String feature = presenter.currentAttribute;
        assertEquals(0f, face.getFeature(feature), 0f);

        drag(((FragmentFaceAdjustBinding) tool.binding).topContainer.binding.sbFirst, 60);
        assertNotEquals(0f, face.getFeature(feature), 0f);
        assertTrue(activity.isUnlockShowing());
        assertSame(faces, container(activity).getEditingGridItem().reshapeProperty);
    }
}
