package com.bravonex.pridavio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import jp.co.cyberagent.android.gpuimage.compat.matting.MattingHelper;

import unnamed.BlendEffectFilter;
import unnamed.BokehEffectFilter;
import unnamed.BlurEraserFragment;
import unnamed.EffectFragment;
import unnamed.EffectPresenter;
import com.bravonex.pridavio.data.itembean.effect.EffectGroup;
import unnamed.BackForwardManager;
import unnamed.DevicePhotos;
import unnamed.FilterPipeline;
import unnamed.GradientPathRenderer;
import unnamed.EditorTools;
import unnamed.FrameFragment;
import unnamed.FramePresenter;
import unnamed.GridImageItem;
import unnamed.ImageSaveFragment;
import unnamed.ServiceState;
import unnamed.TextureInfo;

import java.io.InputStream;
import java.util.Stack;

/**
 * Jobs 3, 5 and 6: effects, blur and frames open from the bar with the packs of their raws
 * (local_effect_*, local_frame_packs); an effect and a frame of those raws reach the picture's state.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePackPanelsTest extends EditorStart {

    @Test
    public void effectBlurAndFramePanelsListTheirPacks() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        EditorStart.tapTool(activity, 3);
        EffectFragment effect = (EffectFragment) activity.getSupportFragmentManager().findFragmentByTag(EffectFragment.class.getName());
        // One tab per local_effect_* raw.
        assertEquals(8, ((RecyclerView) effect.getView().findViewById(R.id.rv_effect_tab)).getAdapter().getItemCount());
        activity.getOnBackPressedDispatcher().onBackPressed();
        EditorStart.settle(activity);

        EditorStart.tapTool(activity, 34);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(BlurEraserFragment.class.getName()));
        activity.getOnBackPressedDispatcher().onBackPressed();
        EditorStart.settle(activity);

        EditorStart.tapTool(activity, 10);
        FrameFragment frame = (FrameFragment) activity.getSupportFragmentManager().findFragmentByTag(FrameFragment.class.getName());
        assertEquals(1, ((RecyclerView) frame.getView().findViewById(R.id.rv_frame_tab)).getAdapter().getItemCount());
    }

    @Test
    public void effectAndFrameItemsApplyToThePicture() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        EditorStart.tapTool(activity, 3);
        EffectFragment effect = (EffectFragment) activity.getSupportFragmentManager().findFragmentByTag(EffectFragment.class.getName());
        RecyclerView groups = effect.getView().findViewById(R.id.rv_effect);
        // The first tab's group (local_effect_blend_vibe) opens to its items; the first is tapped.
        EffectGroup group = (EffectGroup) effect.effectAdapter.getItem(0);
        if (!group.mExpand) {
            EditorStart.tapItem(activity, groups, 0);
        }
        ViewGroup children = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_container);
        assertEquals(2, children.getChildCount());
        // The tap starts fetching the person model the ground tabs need (not on the device);
        // the fetch fails (no network here), the effect is applied without it and the editor is
        // free again (UI flag 4).
        children.getChildAt(0).performClick();
        EditorStart.settle(activity);
        assertEquals(0, activity.activeUiFlags & 4);
        assertEquals("vibe_rose", ((EffectPresenter) effect.presenter).state.itemId);
        assertEquals("effect/blend/vibe_rose.png", ((EffectPresenter) effect.presenter).state.sourcePath);
        activity.getOnBackPressedDispatcher().onBackPressed();
        EditorStart.settle(activity);

        EditorStart.tapTool(activity, 10);
        FrameFragment frame = (FrameFragment) activity.getSupportFragmentManager().findFragmentByTag(FrameFragment.class.getName());
        // The frame list holds the items of R.raw.local_frame_packs; the second is tapped.
        EditorStart.tapItem(activity, frame.getView().findViewById(R.id.rv_frame), 1);
        GridImageItem picture = (GridImageItem) ((ContainerItem) ServiceState.getInstance(activity).primary).mItems.get(0);
        assertEquals("frame_black", picture.colorSettings.id);
        assertEquals(800, picture.colorSettings.ratioWidth);
        assertEquals(1, picture.colorSettings.renderItems.size());
    }

    /**
     * vibe_mint, then vibe_rose: the blend pass holds the tapped item's picture and is handed its
     * blend mode; then ShapeBlack of raw/local_effect_punk: its pass holds the shape as its second
     * input. Apply is one step.
     */
    @Test
    public void effectTapsHandTheirPassTheirPicture() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        EditorStart.showSurface(activity);
        EditorStart.tapTool(activity, 3);
        EffectFragment effect = (EffectFragment) activity.getSupportFragmentManager().findFragmentByTag(EffectFragment.class.getName());
        RecyclerView groups = effect.getView().findViewById(R.id.rv_effect);
        if (!((EffectGroup) effect.effectAdapter.getItem(0)).mExpand) {
            EditorStart.tapItem(activity, groups, 0);
        }
        ViewGroup children = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_container);
        FilterPipeline pipeline = activity.mRenderer.cropOverlayManager.imageRenderer.getAiFilter();
        // vibe_mint (the second item, blend mode 2), then vibe_rose (mode 1): the next frame's
        // blend pass holds the tapped item's picture as its second texture.
        String[] names = {"vibe_rose", "vibe_mint"};
        int[] modes = {1, 2};
        for (int item : new int[]{1, 0}) {
            children.getChildAt(item).performClick();
            EditorStart.settle(activity);
            BlendEffectFilter blend = (BlendEffectFilter) pipeline.effectFilter.secondary;
            assertEquals(names[item], blend.effectName);
            assertEquals(modes[item], blend.property.blendType);
            Bitmap art;
            try (InputStream in = activity.getAssets().open("effect/blend/" + names[item] + ".png")) {
                art = BitmapFactory.decodeStream(in);
            }
            assertEquals(art.getWidth(), blend.blendTexture.width);
            Bitmap held = EditorTools.readTexture(activity.findViewById(R.id.surfaceview), blend.blendTexture.texId, art.getWidth(), art.getHeight());
            assertNear(art.getPixel(8, 8), held.getPixel(8, 8));
        }
        int punk = 0;
        while (!"punk".equals(((EffectGroup) effect.effectAdapter.getItem(punk)).mGroupId)) {
            punk++;
        }
        if (!((EffectGroup) effect.effectAdapter.getItem(punk)).mExpand) {
            EditorStart.tapItem(activity, groups, punk);
        }
        groups.scrollToPosition(punk);
        EditorStart.settle(activity);
        EditorStart.markScreen(activity);
        ((ViewGroup) groups.findViewHolderForAdapterPosition(punk).itemView.findViewById(R.id.ll_container)).getChildAt(1).performClick();
        EditorStart.settle(activity);
        assertTrue(EditorStart.frameDrawn(activity));
        BokehEffectFilter shape = (BokehEffectFilter) pipeline.effectFilter.secondary;
        assertEquals("ShapeBlack", shape.effectName);
        TextureInfo shapeTexture = (TextureInfo) shape.filter;
        assertEquals(shapeTexture.texId, shape.inputTextureId);
        Bitmap art;
        try (InputStream in = activity.getAssets().open("effect/punk/shape_black.png")) {
            art = BitmapFactory.decodeStream(in);
        }
        Bitmap held = EditorTools.readTexture(activity.findViewById(R.id.surfaceview), shapeTexture.texId, art.getWidth(), art.getHeight());
        for (int[] at : new int[][]{{1, 1}, {art.getWidth() / 2, art.getHeight() / 2}}) {
            assertEquals(art.getPixel(at[0], at[1]), held.getPixel(at[0], at[1]));
        }
        // Apply records one step.
        effect.getView().findViewById(R.id.iv_btn_apply).performClick();
        EditorStart.settle(activity);
        assertEquals(2, ((Stack) BackForwardManager.getOrCreateInstance(activity, "default").undoStack).size());
    }

    @Test
    public void aChosenFrameIsDrawnIntoItsStepAndTheSavedPicture() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        EditorStart.showSurface(activity);
        EditorStart.tapTool(activity, 10);
        FrameFragment frame = (FrameFragment) activity.getSupportFragmentManager().findFragmentByTag(FrameFragment.class.getName());
        // The white frame of local_frame_packs (its art a white border, clear inside), applied.
        EditorStart.tapItem(activity, frame.getView().findViewById(R.id.rv_frame), 0);
        frame.getView().findViewById(R.id.iv_btn_apply).performClick();
        EditorStart.settle(activity);
        // One step, whose picture (drawn by the editor as it shows it) holds the frame.
        assertEquals(2, ((Stack) BackForwardManager.getOrCreateInstance(activity, "default").undoStack).size());
        GridImageItem picture = ((ContainerItem) ServiceState.getInstance(activity).primary).getEditingGridItem();
        assertFramed(BitmapFactory.decodeFile(picture.imagePath));

        // The save writes it so.
        activity.findViewById(R.id.iv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageSaveFragment save = (ImageSaveFragment) activity.getSupportFragmentManager().findFragmentByTag(ImageSaveFragment.class.getName());
        DevicePhotos.runUntil(() -> save.isSaveSuccess);
        assertFramed(BitmapFactory.decodeFile(save.presenter.savePath));
    }

    /**
     * Circuit of raw/local_effect_clone, tapped with the portrait model on the device (its state
     * set as starting the model sets it) and applied: the next frame is drawn through the clone
     * pass (GradientPathRenderer), handed the picture's mask (none yet: an empty texture) and, as
     * its layers' picture, its helper pass's output, in the stage's framebuffer. One step.
     */
    @Test
    public void aCloneEffectDrawsItsLayersAndApplies() throws Exception {
        MattingHelper model = MattingHelper.getInstance(RuntimeEnvironment.getApplication());
        model.ready = true;
        try {
            ImageEditActivity activity = EditorStart.open();
            EditorStart.showSurface(activity);
            EditorStart.tapTool(activity, 3);
            EffectFragment effect = (EffectFragment) activity.getSupportFragmentManager().findFragmentByTag(EffectFragment.class.getName());
            RecyclerView groups = effect.getView().findViewById(R.id.rv_effect);
            int clone = 0;
            while (!"clone".equals(((EffectGroup) effect.effectAdapter.getItem(clone)).mGroupId)) {
                clone++;
            }
            if (!((EffectGroup) effect.effectAdapter.getItem(clone)).mExpand) {
                EditorStart.tapItem(activity, groups, clone);
            }
            BackForwardManager manager = BackForwardManager.getOrCreateInstance(activity, "default");
            int steps = ((Stack) manager.undoStack).size();
            EditorStart.markScreen(activity);
            ViewGroup children = groups.findViewHolderForAdapterPosition(clone).itemView.findViewById(R.id.ll_container);
            children.getChildAt(0).performClick();
            EditorStart.settle(activity);
            assertTrue(EditorStart.frameDrawn(activity));

            FilterPipeline pipeline = activity.mRenderer.cropOverlayManager.imageRenderer.getAiFilter();
            GradientPathRenderer circuit = (GradientPathRenderer) pipeline.effectFilter.secondary;
            assertEquals("Circuit", circuit.effectName);
            assertEquals(0, circuit.mode);
            GridImageItem picture = ((ContainerItem) ServiceState.getInstance(activity).primary).getEditingGridItem();
            assertSame(picture.maskTexture, circuit.maskTexture);
            assertEquals(picture.maskTexture.texId, circuit.frameBuffer.secondTextureId);
            assertEquals(circuit.cachedTexture.textureIds[0], circuit.inputTextureId);
            assertNotEquals(-1, circuit.frameBufferId);

            effect.getView().findViewById(R.id.iv_btn_apply).performClick();
            EditorStart.settle(activity);
            assertEquals(steps + 1, ((Stack) manager.undoStack).size());
        } finally {
            model.ready = false;
        }
    }

    /** White at the four corners, the photo's orange (EditorStart.open) in the middle. */
    private static void assertFramed(Bitmap pixels) {
        int[][] at = {{1, 1}, {pixels.getWidth() - 2, 1}, {1, pixels.getHeight() - 2}, {pixels.getWidth() - 2, pixels.getHeight() - 2}};
        for (int[] corner : at) {
            assertNear(Color.WHITE, pixels.getPixel(corner[0], corner[1]));
        }
        assertNear(Color.rgb(200, 120, 40), pixels.getPixel(pixels.getWidth() / 2, pixels.getHeight() / 2));
    }

    private static void assertNear(int expected, int pixel) {
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(pixel) - Color.red(expected))
                + Math.abs(Color.green(pixel) - Color.green(expected)) + Math.abs(Color.blue(pixel) - Color.blue(expected)) < 60);
    }
}
