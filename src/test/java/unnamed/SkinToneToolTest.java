package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;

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
 * Job 5, skin tone: its face and skin detectors are gated by the certificate check, which refuses.
 * Behind it (the test puts the detector's skin and face masks on the picture and opens the tool, as
 * the detection step does), a tone of raw/skin_tone_config picked in the list is chosen on the picture's skin
 * state at its first strength of 80 %.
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
        EffectSettings skin = new EffectSettings();
        skin.firstBitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        skin.firstBitmap.eraseColor(Color.WHITE);
        skin.secondBitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        skin.secondBitmap.eraseColor(Color.WHITE);
        container(activity).getEditingGridItem().borderStyle = skin;

        SkinToneFragment tool = openDetected(activity, 50, SkinToneFragment.class);
        assertNotNull(tool);
        tapItem(((FragmentSkinToneBinding) tool.binding).rvSkinTone, 1);

        SkinToneRvItem tone = (SkinToneRvItem) tool.skinToneAdapter.getItem(1);
        assertSame(skin, container(activity).getEditingGridItem().borderStyle);
        assertEquals(tone.getStyleKey(), skin.getName());
        assertEquals(0.8f, skin.getStrength(), 1e-4f);
    }
}
