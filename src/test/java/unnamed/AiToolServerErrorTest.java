/*
 * Makes the user pro, opens the tools screen with jump type 32 on a made photo, and waits until
 * the enhance page and its presenter's tool property exist. Then it arms the local server to fail
 * the next task with -25, taps a menu row, and waits for a dialog. The test checks the dialog's
 * title and that the presenter holds no result path. After each test, teardown resets the billing
 * state and Koin.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.ui.activity.tools.ToolsEditActivity;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A server error (code -25) on an AI task reaches the tool's own dialog: enhance asks for the
 * app's update, and shows no result.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiToolServerErrorTest {
    @After
    public void tearDown() throws Exception {
        // Runs even when the test fails, so the pro purchase and the Koin context do not carry
        // over into the next test's app.
        AiToolRun.finish();
    }


    @Test
    public void serverErrorShowsTheUpdateRequiredDialog() throws Exception {
        // buyPro throws if the purchase did not make the user pro, so a billing failure stops the
        // test here and not at the dialog check.
        AiToolRun.buyPro();
        ToolsEditActivity activity = AiToolRun.open(32, AiToolRun.photo("error"));
        assertTrue(AiToolRun.waitFor(() -> AiToolRun.fragment(activity, EnhanceFragment.class) != null, 20));
        EnhanceFragment fragment = AiToolRun.fragment(activity, EnhanceFragment.class);
        EnhancePresenter presenter = (EnhancePresenter) fragment.presenter;
        // This wait is needed because the final assertion reads resultPath from toolsProperty.
        assertTrue(AiToolRun.waitFor(() -> presenter.toolsProperty != null, 20));

        // The failure is armed only after the page is ready and just before the tap, so the task
        // the click starts is the one that fails.
        AiToolRun.server().failNextTask(-25);
        RecyclerView menu = fragment.requireView().findViewById(R.id.rv_enhance_menu);
        // getChildAt counts the rows that are laid out, not adapter positions, so index 1 is the
        // second visible row.
        menu.getChildAt(1).performClick();
        assertTrue(AiToolRun.waitFor(() -> ShadowDialog.getLatestDialog() != null, 30));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(R.id.title);
        assertNotNull(title);
        assertEquals(activity.getString(R.string.new_update_required), title.getText().toString());
        // A null path and an empty path both count as no result.
        assertTrue(presenter.toolsProperty.resultPath == null || presenter.toolsProperty.resultPath.isEmpty());
    }
}
