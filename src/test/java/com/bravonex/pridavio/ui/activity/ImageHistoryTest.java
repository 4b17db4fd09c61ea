/*
 * Robolectric tests with native graphics that open ImageEditActivity through the EditorStart
 * helpers and check its edit history. That history is the "default" BackForwardManager's undo and
 * redo stacks, plus the undo and redo arrows and the confirm-exit sheet shown on back. Steps enter
 * either straight through manager.replay or by clicking a tool panel's apply button; the apply
 * helper checks that each click pushes exactly one saved step and returns it, and assertShows
 * compares the live container with a recorded step. Every click is followed by EditorStart.settle
 * before anything is asserted, and tests that read GL output call showSurface first. The helpers
 * at the end re-read ServiceState's primary container on each call, because undo puts a different
 * container object there.
 */
package com.bravonex.pridavio.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.itembean.background.BgRatioItem;
import com.bravonex.pridavio.data.itembean.effect.EffectGroup;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.databinding.FragmentAdjustBinding;
import com.bravonex.pridavio.databinding.FragmentBlurBinding;
import com.bravonex.pridavio.databinding.FragmentCurveBinding;
import com.bravonex.pridavio.databinding.FragmentImageBgBinding;
import com.bravonex.pridavio.databinding.FragmentImageBgStyleBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.ColorAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AdjustFragment;
import unnamed.AiImagePresenter;
import unnamed.ApplyCommand;
import unnamed.BackForwardManager;
import unnamed.BackgroundFragment2;
import unnamed.BlurEffectPresenter;
import unnamed.BlurEraserFragment;
import unnamed.CropFragment;
import unnamed.CurveFragment;
import unnamed.EffectFragment;
import unnamed.FilterFragment;
import unnamed.FilterProperty;
import unnamed.FrameFragment;
import unnamed.GridImageItem;
import unnamed.HistoryFragment;
import unnamed.ImageCropPresenter2;
import unnamed.ModelUtils;
import unnamed.PromoFragment;
import unnamed.RenderState;
import unnamed.SelfBackground;
import unnamed.ServiceState;

/** Job 1: history, undo, redo and back with its confirm-exit prompt; the apply of jobs 2 to 6 undone and redone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageHistoryTest extends EditorStart {

    /**
     * Starting state of a fresh photo: one history entry, both arrows off, an empty history panel,
     * and a back that leaves without the sheet.
     */
    @Test
    public void freshPhotoHasNothingToUndoAndBackLeaves() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        // The first state is the history's bottom entry; it cannot be undone.
        assertEquals(1, ((Stack) BackForwardManager.getOrCreateInstance(activity, "default").undoStack).size());
        // With only the bottom entry both arrows stay disabled; later tests show undo turning on
        // once a second entry is pushed.
        assertFalse(activity.findViewById(R.id.imgUndo).isEnabled());
        assertFalse(activity.findViewById(R.id.imgRedo).isEnabled());

        activity.findViewById(R.id.btn_history).performClick();
        EditorStart.settle(activity);
        HistoryFragment history = (HistoryFragment) activity.getSupportFragmentManager().findFragmentByTag(HistoryFragment.class.getName());
        // The undo stack holds one entry yet the list is empty, so the photo's own entry is not
        // shown as a row.
        assertEquals(0, history.adapter.getData().size());
        history.getView().findViewById(R.id.iv_btn_apply).performClick();
        EditorStart.settle(activity);
        // isAdded being false shows the apply removed the panel rather than only hiding it.
        assertFalse(history.isAdded());

        // Back with no edit asks nothing: the editor hands its renderer a last request (release,
        // then back to the gallery), which runs on the next GL frame.
        activity.findViewById(R.id.btn_back).performClick();
        EditorStart.settle(activity);
        // No PromoFragment under its class-name tag here, while the same click in the edited case
        // below shows the sheet: the prompt depends on there being steps above the photo.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(PromoFragment.class.getName()));
        assertNotNull(activity.mRenderer.pendingRequest);
    }

    /**
     * Two steps pushed directly into the manager with no tool involved, one undo, then the exit
     * sheet dismissed by its cancel button and by its mask, with each back re-prompting.
     */
    @Test
    public void stepsUndoRedoAndConfirmExit() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        ContainerItem container = (ContainerItem) ServiceState.getInstance(activity).primary;
        BackForwardManager manager = BackForwardManager.getOrCreateInstance(activity, "default");
        // Two steps enter as a tool's finished capture records them (AbstractEditPresenter.saveCapture).
        manager.replay(new ApplyCommand(1, container.clone()));
        // Each step holds its own clone of the container, with types 1 and 2, so no step shares
        // the live container object.
        manager.replay(new ApplyCommand(2, container.clone()));
        EditorStart.settle(activity);
        // The photo's entry plus the two replayed steps gives 3.
        assertEquals(3, ((Stack) manager.undoStack).size());
        assertTrue(activity.findViewById(R.id.imgUndo).isEnabled());

        activity.findViewById(R.id.imgUndo).performClick();
        EditorStart.settle(activity);
        // Undo moves the top step across: the undo stack goes from 3 to 2 and the redo stack from
        // 0 to 1.
        assertEquals(2, ((Stack) manager.undoStack).size());
        assertEquals(1, ((Stack) manager.redoStack).size());
        // The steps hold no picture of their own to save (as a sticker's step), so the step below
        // is restored at once: a copy of it is the editor's container, and nothing waits.
        assertNotSame(container, ServiceState.getInstance(activity).primary);
        // No pending captureItem and no loading overlay: the restore finished inside settle, with
        // nothing left waiting for a capture.
        assertNull(((AiImagePresenter) activity.presenter).captureItem);
        assertFalse(activity.isLoadingVisible());

        // With edits, back asks before leaving.
        activity.findViewById(R.id.btn_back).performClick();
        EditorStart.settle(activity);
        // The sheet is looked up again after each open, because cancel removes the fragment and a
        // new one is added on the next back.
        PromoFragment sheet = (PromoFragment) activity.getSupportFragmentManager().findFragmentByTag(PromoFragment.class.getName());
        assertTrue(sheet.isVisible());
        // Keep editing: the sheet slides away, and each later back (the icon, then the system's)
        // asks again.
        sheet.getView().findViewById(R.id.tv_cancle).performClick();
        EditorStart.settle(activity);
        // Null here, not merely invisible: cancel removed the sheet from the fragment manager.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(PromoFragment.class.getName()));
        activity.findViewById(R.id.btn_back).performClick();
        EditorStart.settle(activity);
        sheet = (PromoFragment) activity.getSupportFragmentManager().findFragmentByTag(PromoFragment.class.getName());
        assertTrue(sheet.isVisible());
        // The mask is the second way to dismiss the sheet; the system back after it shows that
        // both back paths prompt.
        sheet.getView().findViewById(R.id.full_mask_layout).performClick();
        EditorStart.settle(activity);
        activity.getOnBackPressedDispatcher().onBackPressed();
        EditorStart.settle(activity);
        assertTrue(((PromoFragment) activity.getSupportFragmentManager().findFragmentByTag(PromoFragment.class.getName())).isVisible());
        // The sheet is showing and the activity is not finishing, so back with edits never leaves
        // on its own.
        assertFalse(activity.isFinishing());
    }

    /**
     * One effect item chosen and applied through the effect panel's own views adds exactly one
     * entry.
     */
    @Test
    public void anAppliedEffectIsOneStep() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        EditorStart.showSurface(activity);
        BackForwardManager manager = BackForwardManager.getOrCreateInstance(activity, "default");
        // Tool 3 opens the effect panel, as the EffectFragment lookup below shows.
        EditorStart.tapTool(activity, 3);
        EffectFragment effect = (EffectFragment) activity.getSupportFragmentManager().findFragmentByTag(EffectFragment.class.getName());
        RecyclerView groups = effect.getView().findViewById(R.id.rv_effect);
        // The group is tapped only when mExpand is false, so the child container read from its
        // view holder below exists.
        if (!((EffectGroup) effect.effectAdapter.getItem(0)).mExpand) {
            EditorStart.tapItem(activity, groups, 0);
        }
        // As ImagePackPanelsTest: the second tap on the item applies it without the person model.
        for (int tap = 0; tap < 2; tap++) {
            ((ViewGroup) groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_container)).getChildAt(0).performClick();
            EditorStart.settle(activity);
        }
        effect.getView().findViewById(R.id.iv_btn_apply).performClick();
        EditorStart.settle(activity);
        // The photo and the effect's step, the step once (its tool's type is 1, the redo code).
        assertEquals(2, ((Stack) manager.undoStack).size());
        assertEquals(1, ((ApplyCommand) ((Stack) manager.undoStack).peek()).mOpType);
        // The loading overlay is gone once settle returns, so the apply's capture and save ran to
        // the end.
        assertFalse(activity.isLoadingVisible());
    }

    /**
     * Jobs 2 to 6 applied in order, each step recorded; then every step is undone and redone, and
     * each recorded step must become current again.
     */
    @Test
    public void eachToolsApplyIsAStepThatUndoesAndRedoes() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        EditorStart.showSurface(activity);
        BackForwardManager manager = BackForwardManager.getOrCreateInstance(activity, "default");
        List<ApplyCommand> steps = new ArrayList<>();
        // Index 0 is the photo's entry, so steps.get(i) is the top of an undo stack of size i + 1;
        // after the six applies the list holds 7 entries.
        steps.add((ApplyCommand) ((Stack) manager.undoStack).peek());

        // Job 2: a 4:5 crop.
        EditorStart.tapTool(activity, 0);
        CropFragment crop = (CropFragment) activity.getSupportFragmentManager().findFragmentByTag(CropFragment.class.getName());
        EditorStart.tapItem(activity, crop.getView().findViewById(R.id.rv_crop), 3);
        // Row 3 sets the pending crop's mRatioMode to 3, the 4:5 ratio named above.
        assertEquals(3, ((ImageCropPresenter2) crop.presenter).tempCropProperty.mRatioMode);
        steps.add(apply(activity, manager, crop.getView().findViewById(R.id.iv_btn_apply)));
        // Its picture has the crop's shape (the 300x200 photo's 4:5 part), not the screen's.
        BitmapFactory.Options shape = new BitmapFactory.Options();
        shape.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(steps.get(1).item.getEditingGridItem().imagePath, shape);
        // The ratio is checked by cross-multiplying integers, with no float division. The 300x200
        // photo's full-height 4:5 part is 160x200, and 4·200 = 5·160 = 800, so the dimensions must
        // be exactly in ratio.
        assertEquals(4 * shape.outHeight, 5 * shape.outWidth);

        // Job 3: the warm filter at a lower strength.
        EditorStart.tapTool(activity, 1);
        FilterFragment filter = (FilterFragment) activity.getSupportFragmentManager().findFragmentByTag(FilterFragment.class.getName());
        EditorStart.tapItem(activity, filter.getView().findViewById(R.id.rv_filter), 1);
        // A drag of -1 moves the strength slider below full, so lookupProgress ends under 1.0.
        EditorStart.drag(filter.binding.topContainer.binding.sbFirst, -1);
        EditorStart.settle(activity);
        FilterProperty chain = editing(activity).filterChain;
        assertEquals("filter_warm", chain.filterName);
        assertTrue(chain.lookupProgress < 1.0f);
        steps.add(apply(activity, manager, filter.getView().findViewById(R.id.iv_btn_apply)));
        // The filter is now part of the step's picture; the chain waits for the next one.
        assertEquals("", editing(activity).filterChain.filterName);

        // Job 4: an exposure slider and a point lifting the tone curve.
        EditorStart.tapTool(activity, 2);
        AdjustFragment adjust = (AdjustFragment) activity.getSupportFragmentManager().findFragmentByTag(AdjustFragment.class.getName());
        EditorStart.tapItem(activity, adjust.getView().findViewById(R.id.rv_adjust), EditorStart.adjustPosition(adjust, 0));
        EditorStart.drag(((FragmentAdjustBinding) adjust.binding).topContainer.binding.sbFirst, 60);
        EditorStart.settle(activity);
        assertTrue(editing(activity).filterChain.groundProperty.exposure > 0);
        // Row 1 opens the curve page inside the adjust panel. Its apply keeps the point in the
        // chain but adds no step; the adjust panel's own apply below records the single step for
        // both edits.
        EditorStart.tapItem(activity, adjust.getView().findViewById(R.id.rv_adjust), 1);
        CurveFragment curve = (CurveFragment) activity.getSupportFragmentManager().findFragmentByTag(CurveFragment.class.getName());
        // dx 0 and dy -20 drag the point straight up, so its y rises above the diagonal's 0.5.
        EditorStart.drag(((FragmentCurveBinding) curve.binding).fcToneCurveView, 0, -20);
        curve.getView().findViewById(R.id.iv_btn_apply).performClick();
        EditorStart.settle(activity);
        assertTrue(editing(activity).filterChain.groundProperty.toneCurveValue.curveRgb[1].y > 0.5f);
        steps.add(apply(activity, manager, adjust.getView().findViewById(R.id.iv_btn_apply)));

        // Job 5: the soft blur of raw/local_effect_blur at its strength, then the background's
        // 4:5 canvas.
        EditorStart.tapTool(activity, 34);
        BlurEraserFragment blur = (BlurEraserFragment) activity.getSupportFragmentManager().findFragmentByTag(BlurEraserFragment.class.getName());
        EditorStart.tapItem(activity, ((FragmentBlurBinding) blur.binding).rvBlur, 1);
        RenderState blurState = ((BlurEffectPresenter) blur.presenter).config;
        assertEquals("blur_soft", blurState.itemId);
        // Only the item was tapped, with no drag, so 60 is the strength this blur item starts
        // with.
        assertEquals(60, blurState.progress);
        steps.add(apply(activity, manager, ((FragmentBlurBinding) blur.binding).applyCancelCantainer.ivBtnApply));

        EditorStart.tapTool(activity, 5);
        BackgroundFragment2 background = (BackgroundFragment2) activity.getSupportFragmentManager().findFragmentByTag(BackgroundFragment2.class.getName());
        EditorStart.tapItem(activity, ((FragmentImageBgBinding) background.binding).rvRatio, 3);
        // The container's style keeps the chosen canvas ratio in its angle field, which must equal
        // the ratio item's mRatio within 0.001.
        assertEquals(((BgRatioItem) background.ratioAdapter.getItem(3)).mRatio, container(activity).mStyle.angle, 0.001f);
        steps.add(apply(activity, manager, background.getView().findViewById(R.id.iv_btn_apply)));

        // Job 6: the black frame.
        EditorStart.tapTool(activity, 10);
        FrameFragment frame = (FrameFragment) activity.getSupportFragmentManager().findFragmentByTag(FrameFragment.class.getName());
        EditorStart.tapItem(activity, frame.getView().findViewById(R.id.rv_frame), 1);
        // Frame item 1 sets the picture's colorSettings id; the step below bakes it into a new
        // saved picture.
        assertEquals("frame_black", editing(activity).colorSettings.id);
        steps.add(apply(activity, manager, frame.getView().findViewById(R.id.iv_btn_apply)));

        // Undo walks back through each step to the photo: the picture below is current again,
        // loaded anew, with its size; redo walks forward to the frame's step.
        for (int i = steps.size() - 2; i >= 0; i--) {
            // With 7 entries, i runs from 5 down to 0, which is six undos. Each exposes steps[i]
            // as current, and the step just removed, steps[i + 1], lies on top of the redo stack.
            activity.findViewById(R.id.imgUndo).performClick();
            EditorStart.settle(activity);
            assertShows(activity, steps.get(i));
            assertSame(steps.get(i + 1), ((Stack) manager.redoStack).peek());
        }
        // After six undos only the photo's entry is left, so undo turns off.
        assertFalse(activity.findViewById(R.id.imgUndo).isEnabled());
        // i runs from 1 to 6; each redo puts steps[i] back on top of the undo stack and reloads
        // its picture.
        for (int i = 1; i < steps.size(); i++) {
            activity.findViewById(R.id.imgRedo).performClick();
            EditorStart.settle(activity);
            assertShows(activity, steps.get(i));
            assertSame(steps.get(i), ((Stack) manager.undoStack).peek());
        }
        assertFalse(activity.findViewById(R.id.imgRedo).isEnabled());
    }

    /** A frame that squares the 4:3 photo, undone: the touch view's picture area has the photo's shape again. */
    @Test
    public void undoOfAFrameGivesTheTouchViewThePhotosShape() throws Exception {
        // 400x300 is a 4:3 photo, so the undone area's width/height should be about 1.333.
        ImageEditActivity activity = EditorStart.open(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
        EditorStart.showSurface(activity);
        EditorStart.applyFirstFrame(activity);
        Rect area = ((ActivityEditBinding) activity.binding).layoutControl.touchControlView.getPreviewRect();
        // width/height is 1 for the square the frame makes; a 0.01 tolerance absorbs pixel
        // rounding in the preview rectangle.
        assertEquals(1f, area.width() / (float) area.height(), 0.01f);

        activity.findViewById(R.id.imgUndo).performClick();
        EditorStart.settle(activity);
        area = ((ActivityEditBinding) activity.binding).layoutControl.touchControlView.getPreviewRect();
        assertEquals(4f / 3, area.width() / (float) area.height(), 0.01f);
    }

    /**
     * Crop, background and frame are each changed and then cancelled; none adds a step, and path,
     * texture size, style and frame id are all as before.
     */
    @Test
    public void aCancelledToolLeavesPictureAndHistory() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        BackForwardManager manager = BackForwardManager.getOrCreateInstance(activity, "default");
        String photo = editingPath(activity);
        int width = container(activity).mDealTextureWidth;
        int height = container(activity).mDealTextureHeight;
        // A clone taken before any tool runs, so the final comparisons use the starting values
        // even if the live style object changes during the edits.
        SelfBackground style = container(activity).mStyle.clone();

        // Crop 1:1, then cancel.
        EditorStart.tapTool(activity, 0);
        CropFragment crop = (CropFragment) activity.getSupportFragmentManager().findFragmentByTag(CropFragment.class.getName());
        EditorStart.tapItem(activity, crop.getView().findViewById(R.id.rv_crop), 2);
        crop.getView().findViewById(R.id.iv_btn_cancel).performClick();
        EditorStart.settle(activity);
        // hasCrop being false shows cancel dropped the 1:1 ratio that was picked.
        assertFalse(editing(activity).flipState.hasCrop());

        // The background's 5:4 canvas and a colour, then cancel.
        EditorStart.tapTool(activity, 5);
        BackgroundFragment2 background = (BackgroundFragment2) activity.getSupportFragmentManager().findFragmentByTag(BackgroundFragment2.class.getName());
        FragmentImageBgBinding views = (FragmentImageBgBinding) background.binding;
        EditorStart.tapItem(activity, views.rvRatio, 3);
        EditorStart.tapItem(activity, views.rvBgTab, 1);
        // As ImageBackgroundTest's blur page: the page's list has no width here, so the row's tap
        // goes to the list's click listener as the row would send it.
        ColorAdapter colours = background.colorFragment.colorAdapter;
        // Finds the first entry of type 0 whose colour is not white. The loop has no bound, so a
        // list without such an entry ends in an IndexOutOfBoundsException from get.
        int colour = 0;
        while (((ColorRvItem) colours.getData().get(colour)).mColorItemType != 0
                || Color.parseColor(((ColorRvItem) colours.getData().get(colour)).mColor) == Color.WHITE) {
            colour++;
        }
        colours.getOnItemClickListener().onItemClick(colours, ((FragmentImageBgStyleBinding) background.colorFragment.binding).rvBgStyle, colour);
        EditorStart.settle(activity);
        // The colour reached the live style before cancel, so the equality checks at the end show
        // that cancel put the old style back.
        assertEquals(Color.parseColor(((ColorRvItem) colours.getData().get(colour)).mColor), container(activity).mStyle.colors[0]);
        background.getView().findViewById(R.id.iv_btn_cancel).performClick();
        EditorStart.settle(activity);

        // The black frame, then cancel.
        EditorStart.tapTool(activity, 10);
        FrameFragment frame = (FrameFragment) activity.getSupportFragmentManager().findFragmentByTag(FrameFragment.class.getName());
        EditorStart.tapItem(activity, frame.getView().findViewById(R.id.rv_frame), 1);
        assertEquals("frame_black", editing(activity).colorSettings.id);
        frame.getView().findViewById(R.id.iv_btn_cancel).performClick();
        EditorStart.settle(activity);

        // Still only the bottom entry: none of the three cancels recorded a step.
        assertEquals(1, ((Stack) manager.undoStack).size());
        assertFalse(activity.findViewById(R.id.imgUndo).isEnabled());
        assertEquals(photo, editingPath(activity));
        assertEquals(width, container(activity).mDealTextureWidth);
        assertEquals(height, container(activity).mDealTextureHeight);
        assertEquals(style.gradientType, container(activity).mStyle.gradientType);
        assertEquals(style.angle, container(activity).mStyle.angle, 0.001f);
        assertArrayEquals(style.colors, container(activity).mStyle.colors);
        assertEquals("", editing(activity).colorSettings.id);
    }

    /** Applies the tool: its picture is captured, saved and becomes the history's new step. */
    private static ApplyCommand apply(ImageEditActivity activity, BackForwardManager manager, View applyButton) throws Exception {
        // The size is taken before the click so the check can demand exactly one new entry, not
        // just some growth.
        int before = ((Stack) manager.undoStack).size();
        applyButton.performClick();
        EditorStart.settle(activity);
        assertEquals(before + 1, ((Stack) manager.undoStack).size());
        ApplyCommand step = (ApplyCommand) ((Stack) manager.undoStack).peek();
        // A freshly recorded step carries mRevision 0.
        assertEquals(0, step.item.mRevision);
        // File.length returns 0 for a missing file, so this one check covers both a missing and an
        // empty saved picture.
        assertTrue(new File(step.item.getEditingGridItem().imagePath).length() > 0);
        // The saved file becomes the editor's current picture, so later tools start from the
        // applied result.
        assertEquals(step.item.getEditingGridItem().imagePath, editingPath(activity));
        assertFalse(activity.isLoadingVisible());
        return step;
    }

    private static void assertShows(ImageEditActivity activity, ApplyCommand step) {
        GridImageItem picture = editing(activity);
        assertEquals(step.item.getEditingGridItem().imagePath, picture.imagePath);
        // The path alone could match without a reload; the ready texture shows the step's picture
        // was loaded anew.
        assertTrue(ModelUtils.isReady(picture.currentTexture));
        // Deal texture width and height come from the step, so a crop's or canvas's size is
        // restored along with its picture.
        assertEquals(step.item.mDealTextureWidth, container(activity).mDealTextureWidth);
        assertEquals(step.item.mDealTextureHeight, container(activity).mDealTextureHeight);
        assertFalse(activity.isLoadingVisible());
    }

    /**
     * Read from ServiceState on every call, since undo and redo replace the primary container and
     * a cached reference would point at the old one.
     */
    private static ContainerItem container(ImageEditActivity activity) {
        return (ContainerItem) ServiceState.getInstance(activity).primary;
    }

    private static GridImageItem editing(ImageEditActivity activity) {
        return container(activity).getEditingGridItem();
    }

    /**
     * Gives the same value as editing(activity).imagePath, reading the container anew each call.
     */
    private static String editingPath(ImageEditActivity activity) {
        return ((ContainerItem) ServiceState.getInstance(activity).primary).getEditingGridItem().imagePath;
    }
}
