/*
 * Tests an upscale run under Robolectric. The open helper buys pro, opens tool 43 on the "upscale"
 * test photo, sends the first network event by hand and waits for the source width of 64. One test
 * has the test server fail the next task with -25; it checks that the progress dialog closes with
 * the failure toast and no HD path. The other cancels from the progress dialog; it checks for no
 * HD path, a job that is not running and no toast at all.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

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
 * Upscale's run (UpscaleJobLambda): while it runs the progress page shows; a server error ends it
 * with the failure toast and no result; the progress page's cancel stops it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpscaleRunTest {
    @After
    public void tearDown() throws Exception {
        AiToolRun.finish();
    }

    /** The upscale page of a pro user on a 64x48 photo, its source size read. */
    private static UpscaleFragment open() throws Exception {
        // Pro is bought before the page opens, so the HD click can start a run.
        AiToolRun.buyPro();
        ToolsEditActivity activity = AiToolRun.open(43, AiToolRun.photo("upscale"));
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
    public void aServerErrorEndsTheRunWithTheFailureToast() throws Exception {
        UpscaleFragment fragment = open();
        // The failure is set before the click, so the task that the click starts is the one that
        // fails.
        AiToolRun.server().failNextTask(-25);
        fragment.requireView().findViewById(R.id.scale_hd).performClick();
        // Idling the main looper runs the click's queued work, so the progress dialog is already
        // added when the assert runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.getOrCreateUpscaleDialog().isAdded());

        // The dialog's removal marks the end of the run; only then are the toast and the empty HD
        // path checked.
        assertTrue(AiToolRun.waitFor(() -> !fragment.getOrCreateUpscaleDialog().isAdded(), 30));
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.message);
        assertEquals(fragment.getString(R.string.failed), message.getText().toString());
        assertTrue(entry(fragment).getMHdInfo().getMPath().isEmpty());
    }

    @Test
    public void cancelOnTheProgressPageStopsTheRun() throws Exception {
        UpscaleFragment fragment = open();
        fragment.requireView().findViewById(R.id.scale_hd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fragment.getOrCreateUpscaleDialog().requireView().findViewById(R.id.tvCancel).performClick();

        assertTrue(AiToolRun.waitFor(() -> !fragment.getOrCreateUpscaleDialog().isAdded(), 10));
        // The extra 5 wait after the dialog closes gives a late result time to arrive; the path
        // must still be empty and no toast shown.
        AiToolRun.waitFor(() -> false, 5);
        assertTrue(entry(fragment).getMHdInfo().getMPath().isEmpty());
        assertFalse(((UpscalePresenter) fragment.presenter).getRunningJob().isRunning());
        assertNull(ShadowToast.getLatestToast());
    }
}
