package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import java.util.Stack;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 5: pick a tattoo from tattoo/config_json.json and place it on the photo; its delete handle removes it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TattooToolTest extends EditorTools {

    @Rule
    public final TestRule photos = DevicePhotos.rule();

    /**
     * A phone-size editor on a plain grey photo: the placed tattoo is drawn into its own layer at
     * its place on the picture, which the tattoo stage (TattooRenderer) hands to its blend
     * program (ColorBlendFilter, a two-input program the tests' GPU stand-in cannot run: the
     * picture and the saved file keep the photo). The group page's apply records one step and
     * closes the page and the tool; the editor's top bar with save comes back, and the save writes
     * the picture.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void appliedTattooIsDrawnAndSaved() throws Exception {
        ImageEditActivity activity = DevicePhotos.openInEditor(DevicePhotos.add("DCIM/Camera", "grey.jpg", 400, 300, GREY, GREY));
        EditorTools.showSurface(activity);
        TattooContainerFragment panel = EditorTools.tapTool(activity, 40, TattooContainerFragment.class);
        EditorTools.tapItem(find(panel, TattooInsideFragment.class).binding.rvTattoo, 0);
        TextSticker tattoo = (TextSticker) EditorTools.container(activity).getEditingGridItem().shapeConfig.items.get(0);

        // The tattoo's layer (the picture's size on screen): its art at its place, clear elsewhere.
        TattooRenderer stage = activity.mRenderer.cropOverlayManager.imageRenderer.getAiFilter().backgroundFilter;
        assertEquals(1, stage.layerMap.size());
        TextureInfo layer = ((LayerItem) stage.layerMap.values().iterator().next()).getLayerInfo();
        assertEquals(tattoo.mSrcPortWidth, layer.width);
        Bitmap drawn = EditorTools.readTexture(activity.findViewById(R.id.surfaceview), layer.texId, layer.width, layer.height);
        Bitmap art = BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open("tattoo/tattoo_1.png"));
        int artColour = art.getPixel(art.getWidth() / 2, art.getHeight() / 2);
        float[] place = tattoo.mDstPosition;
        assertTrue(near(drawn.getPixel((int) place[8], (int) place[9]), artColour));
        assertEquals(0, Color.alpha(drawn.getPixel((int) place[0] - 10, (int) place[1] - 10)));
        assertEquals(0, Color.alpha(drawn.getPixel((int) place[4] + 10, (int) place[5] + 10)));

        Stack steps = (Stack) BackForwardManager.getOrCreateInstance(activity, "default").undoStack;
        int before = steps.size();
        find(panel, TattooGroupFragment.class).binding.ivBtnApply.performClick();
        EditorTools.settle();
        assertFalse(panel.isAdded());
        assertEquals(before + 1, steps.size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container_btn).getVisibility());

        Bitmap saved = saved(activity);
        assertEquals(400, saved.getWidth());
        assertEquals(300, saved.getHeight());
    }

    static final int GREY = Color.rgb(200, 200, 200);

    /** The save button's file, once its page has drawn and written it. */
    static Bitmap saved(ImageEditActivity activity) {
        activity.findViewById(R.id.iv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageSaveFragment save = (ImageSaveFragment) activity.getSupportFragmentManager().findFragmentByTag(ImageSaveFragment.class.getName());
        DevicePhotos.runUntil(() -> save.isSaveSuccess);
        return BitmapFactory.decodeFile(save.presenter.savePath);
    }

    static boolean near(int pixel, int colour) {
        return Color.alpha(pixel) > 200 && Math.abs(Color.red(pixel) - Color.red(colour)) + Math.abs(Color.green(pixel) - Color.green(colour))
                + Math.abs(Color.blue(pixel) - Color.blue(colour)) < 60;
    }

    @Test
    public void placeAndDeleteTattoo() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        TattooContainerFragment panel = EditorTools.tapTool(activity, 40, TattooContainerFragment.class);
        assertNotNull(panel);
        TattooInsideFragment group = find(panel, TattooInsideFragment.class);
        assertNotNull(group);
        EditorTools.tapItem(group.binding.rvTattoo, 0);

        GridImageItem photo = EditorTools.container(activity).getEditingGridItem();
        assertEquals(1, photo.shapeConfig.items.size());
        TextSticker tattoo = (TextSticker) photo.shapeConfig.items.get(0);
        assertEquals("basic", tattoo.mGroupId);
        assertSame(tattoo, ((ContainerHandler) panel.viewModel().session).currentItem);

        // The placed tattoo shows its handles at once; the delete one sits just outside its top-left corner.
        Rect preview = panel.touchControlView.getLimitRect();
        TattooEditTest.tap(panel.touchControlView, preview.left + tattoo.mDstPosition[0] - 10, preview.top + tattoo.mDstPosition[1] - 10);
        assertEquals(0, photo.shapeConfig.size());
    }

    @Test
    public void atMostFiveTattoosOnAPhoto() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        TattooContainerFragment panel = EditorTools.tapTool(activity, 40, TattooContainerFragment.class);
        TattooInsideFragment group = find(panel, TattooInsideFragment.class);
        for (int i = 0; i < 6; i++) {
            EditorTools.tapItem(group.binding.rvTattoo, 0);
        }
        assertEquals(5, EditorTools.container(activity).getEditingGridItem().shapeConfig.size());
    }

    /** The first fragment of the class among a fragment's children, depth first. */
    static <T> T find(Fragment parent, Class<T> cls) {
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(child)) {
                return cls.cast(child);
            }
            T found = find(child, cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
