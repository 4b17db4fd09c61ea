/*
 * Each test opens the expand tool through AiToolRun, waits for its ExpandFragment, then drives it
 * by clicking the frame list, the start button, the save button or the dialog's buttons. Progress
 * is read back through two helpers: one finds the save-original dialog among the fragment's
 * children, the other reads the expanded path from the view model's chain store. The
 * "show_save_ori_photo" preference is switched on before any save that is expected to raise the
 * dialog. AiToolRun.finish runs after every test, so each test starts from a fresh run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.itembean.expand.ExpandRecordChain;
import com.bravonex.pridavio.ui.activity.tools.ToolsEditActivity;

import java.io.File;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Expand, the save-original dialog: the save button shows it for a frame changed but not expanded.
 * After an expand and a new frame, its "save now" opens the save page with the expanded photo;
 * on a frame never expanded (the tool opened from home's row), its "start" runs the expand
 * (through the expand screen's result listener).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExpandSaveOriginalTest {
    @After
    public void tearDown() throws Exception {
        // Runs even when a test fails, so a test's leftover state does not leak into the next one.
        AiToolRun.finish();
    }

    @Test
    public void saveNowInTheDialogOpensTheSavePage() throws Exception {
        File photo = AiToolRun.photo("expand");
        ToolsEditActivity activity = AiToolRun.open(44, photo);
        assertTrue(AiToolRun.waitFor(() -> AiToolRun.fragment(activity, ExpandFragment.class) != null, 20));
        ExpandFragment fragment = AiToolRun.fragment(activity, ExpandFragment.class);
        // With a condition that is never true, waitFor only lets the given span pass, giving the
        // fragment's setup time to settle before the first click.
        AiToolRun.waitFor(() -> false, 2);
        RecyclerView ratios = fragment.requireView().findViewById(R.id.rv_crop);
        ratios.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The returned value is ignored, so the test goes on to start the expand even if no resize
        // is reported in time.
        AiToolRun.waitFor(() -> fragment.isResized(), 5);
        fragment.requireView().findViewById(R.id.text_start_bg).performClick();
        // Polls result until the chain store's editing property holds a non-empty path, for up to
        // 30.
        assertTrue(AiToolRun.waitFor(() -> result(fragment) != null, 30));
        AiToolRun.waitFor(() -> false, 1);

        // A new frame after the expand, not expanded: save asks first.
        Preferences.putBoolean("show_save_ori_photo", true);
        // Picking position 3 after the expand changes the frame again without expanding it, which
        // is the case where save shows the dialog.
        ratios.findViewHolderForAdapterPosition(3).itemView.performClick();
        fragment.requireView().findViewById(R.id.imgSave).performClick();
        assertTrue(AiToolRun.waitFor(() -> dialog(fragment) != null, 5));
        dialog(fragment).requireView().findViewById(R.id.save_now).performClick();
        assertTrue(AiToolRun.waitFor(() -> AiToolRun.fragment(activity, ImageSaveFragment.class) != null, 10));
        // The save page's first path is the expanded result, not the original photo.
        assertEquals(result(fragment), AiToolRun.fragment(activity, ImageSaveFragment.class).requireArguments().getStringArrayList("Key.savePaths").get(0));
    }

    @Test
    public void saveWithNoExpandOpensTheSavePageOnThePhoto() throws Exception {
        File photo = AiToolRun.photo("expand");
        ToolsEditActivity activity = AiToolRun.open(44, photo);
        assertTrue(AiToolRun.waitFor(() -> AiToolRun.fragment(activity, ExpandFragment.class) != null, 20));
        ExpandFragment fragment = AiToolRun.fragment(activity, ExpandFragment.class);
        AiToolRun.waitFor(() -> false, 2);
        // No frame was changed and no expand was run, so save opens the save page without the
        // dialog.
        fragment.requireView().findViewById(R.id.imgSave).performClick();
        assertTrue(AiToolRun.waitFor(() -> AiToolRun.fragment(activity, ImageSaveFragment.class) != null, 10));
        assertEquals(photo.getAbsolutePath(), AiToolRun.fragment(activity, ImageSaveFragment.class).requireArguments().getStringArrayList("Key.savePaths").get(0));
    }

    @Test
    public void changedFrameAsksBeforeSavingAndStartExpands() throws Exception {
        // The photo is made 160 by 120 here and is opened through openFromHome rather than open.
        File photo = AiToolRun.photo("expand", 160, 120);
        ToolsEditActivity activity = AiToolRun.openFromHome(44, photo);
        assertTrue(AiToolRun.waitFor(() -> AiToolRun.fragment(activity, ExpandFragment.class) != null, 20));
        ExpandFragment fragment = AiToolRun.fragment(activity, ExpandFragment.class);
        AiToolRun.waitFor(() -> false, 2);
        Preferences.putBoolean("show_save_ori_photo", true);
        RecyclerView ratios = fragment.requireView().findViewById(R.id.rv_crop);
        ratios.findViewHolderForAdapterPosition(2).itemView.performClick();
        AiToolRun.waitFor(() -> fragment.isResized(), 5);
        fragment.requireView().findViewById(R.id.imgSave).performClick();
        assertTrue(AiToolRun.waitFor(() -> dialog(fragment) != null, 5));
        // While the dialog is up, the save page has not been opened.
        assertNull(AiToolRun.fragment(activity, ImageSaveFragment.class));
        AiToolRun.waitFor(() -> false, 1); // the double-tap guard
        dialog(fragment).requireView().findViewById(R.id.start).performClick();
        assertTrue(AiToolRun.waitFor(() -> result(fragment) != null, 30));
    }

    /**
     * Returns null until the dialog is attached and its view exists, so a waitFor on it also waits
     * for the layout, and requireView on the result has a view to return.
     */
    private static SaveOriginalDialog dialog(ExpandFragment fragment) {
        SaveOriginalDialog dialog = (SaveOriginalDialog) fragment.getChildFragmentManager().findFragmentByTag(SaveOriginalDialog.class.getName());
        return dialog == null || dialog.getView() == null ? null : dialog;
    }

    /**
     * Maps a missing image, a null path and an empty path all to null, so a waitFor keeps polling
     * until a real path is stored.
     */
    private static String result(ExpandFragment fragment) {
        OriginalRatio image = ((ExpandRecordChain) fragment.getViewModel().chainStore.getValue()).getMEditingProperty().resultImage;
        return image == null || image.mPath == null || image.mPath.isEmpty() ? null : image.mPath;
    }
}
