/*
 * Tests upscale's buttons under Robolectric on tool 43, opened with AiToolRun's "upscale" test
 * photo; AiToolRun.finish in tearDown ends each run. The open helper waits for the page and sends
 * the first network event by hand. It then waits until the source width reads 64, and entry reads
 * the image entry from the view model's live data. Each test clicks the mode, help or save views
 * and checks the toast, the selected mode, the task process and the dialogs or pages that open.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.bravonex.pridavio.data.itembean.upscale.AiUpscalerMode;
import com.bravonex.pridavio.data.itembean.upscale.UpscaleImageEntry;
import com.bravonex.pridavio.ui.activity.tools.ToolsEditActivity;
import com.bravonex.pridavio.ui.fragment.tools.upscale.UpscalePresenter;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Upscale's buttons (UpscaleClickListener): a mode the photo's size rules out says why and keeps the
 * selection; help opens the help pager on upscale's pages; save with the source selected beside a
 * result offers the save dialog, whose choice goes to the save page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpscaleModeTest {
    @After
    public void tearDown() throws Exception {
        AiToolRun.finish();
    }

    /** The upscale page on a 64x48 photo, its source size read. */
    private static UpscaleFragment open(ToolsEditActivity activity) {
        assertTrue(AiToolRun.waitFor(() -> AiToolRun.fragment(activity, UpscaleFragment.class) != null, 20));
        UpscaleFragment fragment = AiToolRun.fragment(activity, UpscaleFragment.class);
        // As UpscaleToolTest: the network callback's first event, which Robolectric does not send.
        ((UpscalePresenter) fragment.presenter).onNetworkStateChanged(true);
        assertTrue(AiToolRun.waitFor(() -> entry(fragment).getMSrcInfo().getMWidth() == 64, 10));
        return fragment;
    }

    private static UpscaleImageEntry entry(UpscaleFragment fragment) {
        return fragment.getViewModel().getMImageEntryLiveData().getValue();
    }

    @Test
    public void aModeThePhotoIsTooSmallForSaysWhyAndKeepsTheSelection() throws Exception {
        ToolsEditActivity activity = AiToolRun.open(43, AiToolRun.photo("upscale"));
        UpscaleFragment fragment = open(activity);

        // On the 64x48 photo, QHD shows the tip_upscale_too_low toast; the selection stays SRC, no
        // task process is made and no CartonIapDialog is added.
        fragment.requireView().findViewById(R.id.scale_qhd).performClick();
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.message);
        assertEquals(activity.getString(R.string.tip_upscale_too_low), message.getText().toString());
        assertEquals(AiUpscalerMode.SRC.INSTANCE, entry(fragment).getMSelectedMode());
        assertNull(((UpscalePresenter) fragment.presenter).getMTaskProcess());
        assertNull(fragment.getChildFragmentManager().findFragmentByTag(CartonIapDialog.class.getName()));

        // This test buys no pro, and HD is allowed on this photo. So the click creates a task
        // process targeting HD and adds the CartonIapDialog.
        fragment.requireView().findViewById(R.id.scale_hd).performClick();
        // A predicate that never holds makes waitFor simply pass its full wait, so the click's
        // work can finish before the asserts.
        AiToolRun.waitFor(() -> false, 1);
        assertEquals(AiUpscalerMode.HD.INSTANCE, ((UpscalePresenter) fragment.presenter).getMTaskProcess().getMTargetMode());
        assertNotNull(fragment.getChildFragmentManager().findFragmentByTag(CartonIapDialog.class.getName()));
    }

    @Test
    public void helpOpensTheHelpPagerOnUpscale() throws Exception {
        ToolsEditActivity activity = AiToolRun.open(43, AiToolRun.photo("upscale"));
        UpscaleFragment fragment = open(activity);
        // The same pause comes before the help click, as before the other clicks in these tests.
        AiToolRun.waitFor(() -> false, 1);

        fragment.requireView().findViewById(R.id.iv_top_help).performClick();
        assertTrue(AiToolRun.waitFor(() -> AiToolRun.fragment(activity, FunctionHelpFragment.class) != null, 5));
        // The help pager receives the tool's id 43 under "Key.Image.Auto.Jump", which puts it on
        // upscale's pages.
        assertEquals(43, AiToolRun.fragment(activity, FunctionHelpFragment.class).requireArguments().getInt("Key.Image.Auto.Jump"));
    }

    @Test
    public void saveWithTheSourceSelectedBesideAResultOffersTheSaveDialog() throws Exception {
        ToolsEditActivity activity = AiToolRun.open(43, AiToolRun.photo("upscale"));
        UpscaleFragment fragment = open(activity);
        // With pro bought, HD runs to a result; the wait holds until the HD info has a non-empty
        // path.
        AiToolRun.buyPro();
        fragment.requireView().findViewById(R.id.scale_hd).performClick();
        assertTrue(AiToolRun.waitFor(() -> !entry(fragment).getMHdInfo().getMPath().isEmpty(), 30));
        AiToolRun.waitFor(() -> false, 1); // the double-tap guard
        // Selecting the source again after the HD result sets up the case the save dialog is for:
        // source selected beside a result.
        fragment.requireView().findViewById(R.id.scale_src).performClick();
        assertEquals(AiUpscalerMode.SRC.INSTANCE, entry(fragment).getMSelectedMode());

        AiToolRun.waitFor(() -> false, 1);
        fragment.requireView().findViewById(R.id.imgSave).performClick();
        assertTrue(AiToolRun.waitFor(() -> {
            UpscaleSaveDialog dialog = AiToolRun.fragment(activity, UpscaleSaveDialog.class);
            return dialog != null && dialog.getView() != null;
        }, 10));
        UpscaleSaveDialog dialog = AiToolRun.fragment(activity, UpscaleSaveDialog.class);
        // Both sizes are offered and checked: the source (selected) and the HD result.
        assertEquals(View.VISIBLE, dialog.getBinding().srcImg.getVisibility());
        assertEquals(View.VISIBLE, dialog.getBinding().hdImg.getVisibility());
        // The dialog's save should reach ImageSaveFragment, whose presenter must end up with two
        // save paths, one for each size offered.
        dialog.getBinding().save.performClick();
        assertTrue(AiToolRun.waitFor(() -> AiToolRun.fragment(activity, ImageSaveFragment.class) != null, 10));
        SaveImageFragment save = AiToolRun.fragment(activity, ImageSaveFragment.class).presenter;
        assertTrue(AiToolRun.waitFor(() -> save.savePathList != null && save.savePathList.size() == 2, 10));
    }
}
