package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bravonex.pridavio.data.event.PurchasedEvent;
import com.bravonex.pridavio.data.itembean.remove.RemoveOpDada;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.databinding.FragmentRemoveBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Stack;

import lornenor.pictureeditor.photoeditor.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 2, remove: the inpaint model is not on the device (it is downloaded on first use), so
 * offline the tool asks for the network and does not open; online it opens, and closes when the
 * model cannot be had. Behind the model's check, AI remove fills the stroked object, and apply
 * records the picture; a brushed stroke shows as the picture's highlight.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoveToolTest extends EditorTools {

    /** The model check's state outlives the test's app: the next test finds the model missing again. */
    @After
    public void modelMissing() {
        new TaskDispatcher(10, ChipSelectionSubscriber.getInstance()).accept(false);
        AiToolRun.finish();
    }

    @Test
    public void removeWithoutModelOfflineAsksForNetwork() throws Exception {
        ImageEditActivity activity = openPortrait();

        assertNull(tapTool(activity, 26, RemoveFragment.class));
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.message);
        assertEquals(activity.getString(R.string.network_error), message.getText().toString());
    }

    /**
     * Online, the tool opens on the photo and fetches its model; the model cannot be had (the
     * code checks the model file's md5), so the tool closes and asks for the network.
     */
    @Test
    public void removeOnlineOpensThenClosesWithoutItsModel() throws Exception {
        AiToolRun.online(RuntimeEnvironment.getApplication());
        ImageEditActivity activity = openPortrait();

        // The page it opened (it may close within the tap's settle).
        RemoveFragment[] opened = new RemoveFragment[1];
        activity.getSupportFragmentManager().addFragmentOnAttachListener((manager, page) -> opened[0] = page instanceof RemoveFragment ? (RemoveFragment) page : opened[0]);
        tapTool(activity, 26, RemoveFragment.class);
        RemoveFragment remove = opened[0];
        assertNotNull(remove);
        assertEquals(new File(activity.getCacheDir(), "portrait.jpg").getPath(), ((ImageRemovePresenter) remove.presenter).imageItem.imagePath);
        settle();
        assertFalse(remove.isAdded());
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.message);
        assertEquals(activity.getString(R.string.open_network), message.getText().toString());
    }

    /**
     * Behind the model check (the test hands the inpaint model's md5 check its passing result, as
     * the check's callback does): the AI tab's stroke over an object of the photo, sent by AI
     * remove to the local server, comes back with the object's area filled from beside it and
     * becomes the remove history's newest step. Unpaid, apply opens the pro page and records
     * nothing; once pro (the test's own purchase, and the event the pro page posts for it), apply
     * records the picture as one step, the panel closes and the saved file no longer has the object.
     * Undo and redo walk the remove history inside the panel, and after apply the editor's undo
     * and redo take the remove step back and bring it again, the GL screen showing each picture.
     */
    @Test
    public void aiRemoveFillsTheStrokedAreaAndApplies() throws Exception {
        RemoveFragment remove = aiRemovedObject();
        ImageEditActivity activity = (ImageEditActivity) remove.requireActivity();
        ImageRemovePresenter presenter = (ImageRemovePresenter) remove.presenter;
        FragmentRemoveBinding binding = (FragmentRemoveBinding) remove.binding;

        Bitmap result = BitmapFactory.decodeFile(((RemoveOpDada) ((Stack) presenter.removeManager.undoStack).lastElement()).path);
        // The centre was the red object's; it is filled with the blue beside it.
        int centre = result.getPixel(result.getWidth() / 2, result.getHeight() / 2);
        assertTrue(Color.red(centre) < 120 && Color.blue(centre) > 120);

        // Inside the panel, undo brings the object back on the GL screen, redo removes it again.
        assertTrue(screenColourBox(activity, Color.RED).isEmpty());
        binding.imgUndo.performClick();
        settle();
        assertFalse(screenColourBox(activity, Color.RED).isEmpty());
        binding.imgRedo.performClick();
        settle();
        assertTrue(screenColourBox(activity, Color.RED).isEmpty());

        Stack steps = (Stack) BackForwardManager.getOrCreateInstance(activity, "default").undoStack;
        int before = steps.size();
        settle();
        binding.layoutApplyCancel.ivBtnApply.performClick();
        // Not settled: the pro page's benefit carousel never ends under Robolectric.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment pro = AppUtils3.findActiveFragment(activity, ProImageContainerFragment.class);
        assertNotNull(pro);
        assertTrue(remove.isAdded());
        assertEquals(before, steps.size());
        // The page's close, past its click guard (its carousel starts at 1.5 s).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        pro.requireView().findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppUtils3.findActiveFragment(activity, ProImageContainerFragment.class));

        AiToolRun.buyPro();
        EventBus.getDefault().post(new PurchasedEvent("AIRemove_ApplyButton", null));
        settle();
        binding.layoutApplyCancel.ivBtnApply.performClick();
        settle();
        assertEquals(before + 1, steps.size());
        assertFalse(remove.isAdded());
        assertTrue(colourBox(savedPicture(activity), Color.RED).isEmpty());

        // The save page closed, the editor's undo takes the remove step back, its redo brings it again.
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle();
        ActivityEditBinding editor = (ActivityEditBinding) activity.binding;
        editor.imgUndo.performClick();
        settle();
        assertEquals(before, steps.size());
        assertFalse(screenColourBox(activity, Color.RED).isEmpty());
        editor.imgRedo.performClick();
        settle();
        assertEquals(before + 1, steps.size());
        assertTrue(screenColourBox(activity, Color.RED).isEmpty());
    }

    /**
     * Back after an AI remove closes the panel with no step and puts the photo on entry back: the
     * object is on the GL screen again.
     */
    @Test
    public void backAfterRemoveGivesThePhotoBack() throws Exception {
        RemoveFragment remove = aiRemovedObject();
        ImageEditActivity activity = (ImageEditActivity) remove.requireActivity();
        Stack steps = (Stack) BackForwardManager.getOrCreateInstance(activity, "default").undoStack;
        int before = steps.size();
        assertTrue(screenColourBox(activity, Color.RED).isEmpty());
        // Past the app's click guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ((FragmentRemoveBinding) remove.binding).layoutApplyCancel.ivBtnCancel.performClick();
        settle();
        assertFalse(remove.isAdded());
        assertEquals(before, steps.size());
        assertFalse(screenColourBox(activity, Color.RED).isEmpty());
    }

    /**
     * A red object on a blue photo, opened on a GL surface; behind the model check, the remove
     * panel's AI tab: a stroke over the object, AI removed (the remove history's newest step).
     */
    private static RemoveFragment aiRemovedObject() throws Exception {
        AiToolRun.server();
        AiToolRun.online(RuntimeEnvironment.getApplication());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "object.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(60, 90, 160));
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        new Canvas(bitmap).drawRect(120, 180, 180, 220, paint);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageEditActivity activity = open(photo);
        showSurface(activity);
        new TaskDispatcher(10, ChipSelectionSubscriber.getInstance()).accept(true);
        RemoveFragment remove = tapTool(activity, 26, RemoveFragment.class);
        ImageRemovePresenter presenter = (ImageRemovePresenter) remove.presenter;
        FragmentRemoveBinding binding = (FragmentRemoveBinding) remove.binding;

        binding.rbAiRemove.performClick();
        settle();
        TouchControlView touch = ((ActivityEditBinding) activity.binding).layoutControl.touchControlView;
        float y = touch.getHeight() / 2f;
        stroke(touch, touch.getWidth() * 0.35f, y, touch.getWidth() * 0.65f, y);
        binding.aiRemove.performClick();
        assertTrue(AiToolRun.waitFor(() -> ((RemoveOpDada) ((Stack) presenter.removeManager.undoStack).lastElement()).isAiRemove, 30));
        settle();
        return remove;
    }

    /** Apply with nothing removed closes the panel and records no step. */
    @Test
    public void applyWithNothingRemovedClosesWithoutAStep() throws Exception {
        AiToolRun.online(RuntimeEnvironment.getApplication());
        ImageEditActivity activity = openPortrait();
        new TaskDispatcher(10, ChipSelectionSubscriber.getInstance()).accept(true);
        RemoveFragment remove = tapTool(activity, 26, RemoveFragment.class);
        Stack steps = (Stack) BackForwardManager.getOrCreateInstance(activity, "default").undoStack;
        int before = steps.size();

        ((FragmentRemoveBinding) remove.binding).layoutApplyCancel.ivBtnApply.performClick();
        settle();
        assertFalse(remove.isAdded());
        assertEquals(before, steps.size());
    }

    /**
     * A stroke brushed in the AI tab stays on the photo as its highlight, and frames go on: the
     * picture's next frame is drawn (its capture comes back) with the highlight stage in its
     * chain, handed the stroke's mask (opaque under the stroke, clear away from it) and the
     * tool's highlight colour. The stand-in draws that stage's program as a copy (README).
     */
    @Test
    public void brushedStrokeIsDrawnAsTheHighlight() throws Exception {
        RemoveFragment remove = openAiTab();
        ImageEditActivity activity = (ImageEditActivity) remove.getActivity();
        ImageRemovePresenter presenter = (ImageRemovePresenter) remove.presenter;
        TouchControlView touch = ((ActivityEditBinding) activity.binding).layoutControl.touchControlView;
        float y = touch.getHeight() / 2f;
        stroke(touch, touch.getWidth() * 0.35f, y, touch.getWidth() * 0.65f, y);

        Bitmap mask = highlightMask(activity, presenter);
        GlowEffectFilter highlight = (GlowEffectFilter) activity.mRenderer.cropOverlayManager.imageRenderer.getAiFilter().glowFilter.primary;
        assertEquals(Color.parseColor("#B3FBE35F"), ((MaskInfo) highlight.config).maskColor);
        assertEquals(((TextureInfo) activity.mRenderer.cropOverlayManager.imageRenderer.getAiFilter().glowFilter.secondary).texId, highlight.inputTextureId);
        assertTrue(Color.alpha(mask.getPixel(mask.getWidth() / 2, mask.getHeight() / 2)) > 0);
        assertEquals(0, Color.alpha(mask.getPixel(mask.getWidth() / 2, mask.getHeight() / 10)));
    }

    /**
     * A tap in the AI tab (a finger put down and lifted without moving) marks the spot: the
     * highlight pass of the next frame is handed a mask opaque at the tap.
     */
    @Test
    public void tapIsDrawnAsTheHighlight() throws Exception {
        RemoveFragment remove = openAiTab();
        ImageEditActivity activity = (ImageEditActivity) remove.getActivity();
        ImageRemovePresenter presenter = (ImageRemovePresenter) remove.presenter;
        TouchControlView touch = ((ActivityEditBinding) activity.binding).layoutControl.touchControlView;
        float x = touch.getWidth() / 2f;
        float y = touch.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        touch.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        touch.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        settle();

        Bitmap mask = highlightMask(activity, presenter);
        assertTrue(Color.alpha(mask.getPixel(mask.getWidth() / 2, mask.getHeight() / 2)) > 0);
    }

    /** The remove tool opened online on the portrait, on its AI tab. */
    private static RemoveFragment openAiTab() throws Exception {
        AiToolRun.online(RuntimeEnvironment.getApplication());
        ImageEditActivity activity = openPortrait();
        showSurface(activity);
        new TaskDispatcher(10, ChipSelectionSubscriber.getInstance()).accept(true);
        RemoveFragment remove = tapTool(activity, 26, RemoveFragment.class);
        ((FragmentRemoveBinding) remove.binding).rbAiRemove.performClick();
        settle();
        return remove;
    }

    /** The next frame drawn (its capture comes back) with the highlight stage in its chain: the mask that stage is handed, read back. */
    private static Bitmap highlightMask(ImageEditActivity activity, ImageRemovePresenter presenter) throws Exception {
        Bitmap[] frame = new Bitmap[1];
        presenter.capturePicture(picture -> frame[0] = picture);
        assertTrue(AiToolRun.waitFor(() -> frame[0] != null, 10));
        FilterPipeline pipeline = activity.mRenderer.cropOverlayManager.imageRenderer.getAiFilter();
        assertTrue(pipeline.renderChain.contains(pipeline.glowFilter));
        Bitmap brushed = presenter.removeState.maskBitmap;
        return readTexture(activity.findViewById(R.id.surfaceview), ((TextureInfo) pipeline.glowFilter.secondary).texId, brushed.getWidth(), brushed.getHeight());
    }
}
