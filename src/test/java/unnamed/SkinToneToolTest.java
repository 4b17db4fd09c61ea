package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.bravonex.pridavio.data.itembean.downloadItem.FaceLandmarksModelItem;
import com.bravonex.pridavio.data.itembean.downloadItem.SkinColorEffectItem;
import com.bravonex.pridavio.data.itembean.downloadItem.SkinToneModelItem;
import com.bravonex.pridavio.data.itembean.skintone.SkinToneRvItem;
import com.bravonex.pridavio.databinding.FragmentSkinToneBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 5, skin tone: its face detector is gated by the certificate check, which refuses. Behind it
 * (the test gives the detector the handle the check would give) a tap on the tool runs the
 * detection step, which puts the skin and face masks on the picture; a tone of raw/skin_tone_config
 * picked in the list is chosen on that skin state at its first strength of 80 %.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkinToneToolTest extends EditorTools {

    @Test
    public void toneIsChosenOnTheSkinBehindTheDetector() throws Exception {
        ImageEditActivity activity = openPortrait();
        for (String model : new String[]{FaceLandmarksModelItem.getModelPath(activity, "face_det_picture.model"),
                FaceLandmarksModelItem.getModelPath(activity, "face_lmks2.model"),
                SkinToneModelItem.getModelPath(activity, "skin_v3_3.0.0.model"),
                SkinToneModelItem.getModelPath(activity, "face_skin_seg_v2.model"), SkinColorEffectItem.getFilePath(activity)}) {
            new File(model).getParentFile().mkdirs();
            Files.write(new File(model).toPath(), new byte[]{1});
        }
        FaceDetectManager.getInstance(activity).faceDetect.nativeHandle = 1;

        SkinToneFragment tool = tapTool(activity, 50, SkinToneFragment.class);
        assertNotNull(tool);
        EffectSettings skin = container(activity).getEditingGridItem().borderStyle;
        tapItem(((FragmentSkinToneBinding) tool.binding).rvSkinTone, 1);

        SkinToneRvItem tone = (SkinToneRvItem) tool.skinToneAdapter.getItem(1);
        assertSame(skin, container(activity).getEditingGridItem().borderStyle);
        assertEquals(tone.getStyleKey(), skin.getName());
        assertEquals(0.8f, skin.getStrength(), 1e-4f);
    }
}
