package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import com.android.algo.facedt.FaceResult;
import com.bravonex.pridavio.data.itembean.downloadItem.FaceLandmarksModelItem;
import com.bravonex.pridavio.data.itembean.downloadItem.SkinColorEffectItem;
import com.bravonex.pridavio.data.itembean.downloadItem.SkinToneModelItem;
import com.bravonex.pridavio.databinding.FragmentAibeautyBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import java.io.File;
import java.nio.file.Files;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 4, AI beauty: its face, smoothing and skin models are not on the device (they are fetched on
 * first use), so offline the tool asks for the network and does not open (skin tone, opened
 * next, still opens). Behind the models' md5
 * checks (the test hands their callbacks the passing result) and the face detector, which the
 * certificate check refuses (the test hands the editor the detector's result for the photo, as a
 * detection leaves it), the tool opens on the face and the first beauty item's slider sets its
 * level on that face of the picture's AI beauty state.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiBeautyToolTest extends EditorTools {

    /** The checks' state outlives the test's app: the next test finds the models missing again. */
    @After
    public void modelsMissing() {
        Application app = RuntimeEnvironment.getApplication();
        new ModelFactory(app, 1, AppFileUtils.getModelDir(app)).accept(false);
        new ModelReadyCallback(ModelConfig.getInstance(app), 2).accept(false);
        new ModelReadyCallback(ModelConfig.getInstance(app), 1).accept(false);
    }

    @Test
    public void aiBeautyWithoutModelsOfflineAsksForNetwork() throws Exception {
        ImageEditActivity activity = openPortrait();
        assertNull(tapTool(activity, 30, AiBeautyFragment.class));
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.message);
        assertEquals(activity.getString(R.string.network_error), message.getText().toString());

        // Skin tone next, its models on the device and behind its detector: offline its config
        // update fails on its own and the tool opens on the tones it has.
        for (String model : new String[]{FaceLandmarksModelItem.getModelPath(activity, "face_det_picture.model"),
                FaceLandmarksModelItem.getModelPath(activity, "face_lmks2.model"),
                SkinToneModelItem.getModelPath(activity, "skin_v3_3.0.0.model"),
                SkinToneModelItem.getModelPath(activity, "face_skin_seg_v2.model"), SkinColorEffectItem.getFilePath(activity)}) {
            new File(model).getParentFile().mkdirs();
            Files.write(new File(model).toPath(), new byte[]{1});
        }
        FaceDetectManager.getInstance(activity).faceDetect.nativeHandle = 1;
        SkinToneFragment skinTone = tapTool(activity, 50, SkinToneFragment.class);
        assertNotNull(skinTone);
        assertTrue(skinTone.skinToneAdapter.getItemCount() > 1);
    }

    @Test
    public void sliderSetsTheLevelOnTheFaceBehindTheChecks() throws Exception {
        ImageEditActivity activity = openPortrait();
        showSurface(activity);
        // Behind the md5 checks of the face, smoothing and skin models: their callbacks get a pass.
        new ModelFactory(activity, 1, AppFileUtils.getModelDir(activity)).accept(true);
        new ModelReadyCallback(ModelConfig.getInstance(activity), 2).accept(true);
        new ModelReadyCallback(ModelConfig.getInstance(activity), 1).accept(true);
        // Behind the face detector (the certificate check refuses it): its result for the photo,
        // kept by the editor as a detection leaves it.
        AiImagePresenter editor = (AiImagePresenter) activity.presenter;
        GridImageItem item = container(activity).getEditingGridItem();
        editor.setCachedResult(new CachedFaceResult(oneFace(), 300, 400));
        editor.setCachedKey(editor.createFaceCacheKey(item));

        AiBeautyFragment tool = tapTool(activity, 30, AiBeautyFragment.class);
        assertNotNull(tool);
        AiBeautyPresenter presenter = (AiBeautyPresenter) tool.presenter;
        assertSame(item.frameConfig, presenter.state);
        assertTrue(AiToolRun.waitFor(() -> presenter.faceProperty != null, 10));
        FaceLandmarkInfo face = presenter.faceProperty;
        assertSame(face, item.frameConfig.getSelectedFace());

        // The third item of the list (acne, type 1) keeps its level in the face's smoothLevel.
        tapItem(((FragmentAibeautyBinding) tool.binding).rvAibeauty, 2);
        assertEquals(1, tool.adapter.getItem(2).mAiBeautyType);
        int level = face.smoothLevel;
        drag(((FragmentAibeautyBinding) tool.binding).topContainer.binding.sbFirst, 60);
        assertNotEquals(level, face.smoothLevel);
    }

    /** One face as the detector reports it: its box, 181 landmarks and 19 calva points inside it. */
    private static FaceResult oneFace() {
        float[] points = new float[181 * 2];
        for (int i = 0; i < 181; i++) {
            points[i * 2] = 100 + (i % 20) * 5;
            points[i * 2 + 1] = 120 + (i / 20) * 12;
        }
        float[] calva = new float[19 * 2];
        for (int i = 0; i < 19; i++) {
            calva[i * 2] = 100 + i * 5;
            calva[i * 2 + 1] = 110;
        }
        FaceResult result = new FaceResult(1, new int[]{90, 100, 210, 250}, points, new float[3], calva,
                new float[]{0.99f}, new float[181], new float[181]);
        result.parseFaceInfo(false);
        return result;
    }
}
