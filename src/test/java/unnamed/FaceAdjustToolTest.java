package unnamed;

import static org.junit.Assert.assertNotNull;

import com.bravonex.pridavio.data.itembean.downloadItem.FaceLandmarksModelItem;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 4, face adjust: with the face landmark models on the device the face tool opens on the photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceAdjustToolTest extends EditorTools {

    @Test
    public void faceToolOpensWhenLandmarkModelsAreThere() throws Exception {
        ImageEditActivity activity = openPortrait();
        for (String model : new String[]{"face_det_picture.model", "face_lmks2.model"}) {
            File file = new File(FaceLandmarksModelItem.getModelPath(activity, model));
            file.getParentFile().mkdirs();
            file.createNewFile();
        }

        FaceAdjustFragment face = tapTool(activity, 33, FaceAdjustFragment.class);
        assertNotNull(face);
    }
}
