package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.ui.activity.MainActivity;
import com.bravonex.pridavio.ui.activity.tools.ToolsEditActivity;

import java.io.File;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Enhance: an unpaid user's tap on "portrait" meets the unlock dialog; once pro (a purchase the
 * test sets), the photo goes through the local server, the result is shown and saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EnhanceToolTest {
    @After
    public void tearDown() throws Exception {
        AiToolRun.finish();
    }


    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void portraitEnhanceComesBackFromTheServerAndIsSaved() throws Exception {
        File photo = AiToolRun.photo("enhance");
        ToolsEditActivity activity = AiToolRun.open(32, photo);
        assertTrue(AiToolRun.waitFor(() -> AiToolRun.fragment(activity, EnhanceFragment.class) != null, 20));
        EnhanceFragment fragment = AiToolRun.fragment(activity, EnhanceFragment.class);
        EnhancePresenter presenter = (EnhancePresenter) fragment.presenter;
        assertTrue(AiToolRun.waitFor(() -> presenter.toolsProperty != null, 20));
        EditorTools.showSurface((android.opengl.GLSurfaceView) activity.findViewById(R.id.surfaceview));
        RecyclerView menu = fragment.requireView().findViewById(R.id.rv_enhance_menu);

        menu.getChildAt(1).performClick();
        AiToolRun.waitFor(() -> false, 1);
        assertNotNull(fragment.getChildFragmentManager().findFragmentByTag(CartonIapDialog.class.getName()));

        AiToolRun.buyPro();
        fragment.adFragment.dismissAllowingStateLoss();
        AiToolRun.waitFor(() -> false, 1); // the double-tap guard (the clock it reads is the looper's)
        menu.getChildAt(1).performClick();
        assertTrue(AiToolRun.waitFor(() -> presenter.toolsProperty.resultPath != null && !presenter.toolsProperty.resultPath.isEmpty(), 30));
        String result = presenter.toolsProperty.resultPath;
        assertTrue(new File(result).length() > 0);
        assertNotEquals(AiToolRun.md5(photo), AiToolRun.md5(new File(result)));
        // The result is on the screen, the progress page gone.
        assertTrue(AiToolRun.screenShows(activity, result));
        assertFalse(fragment.getProgressFragment().isAdded());

        AiToolRun.waitFor(() -> false, 1); // the double-tap guard (the clock it reads is the looper's)
        fragment.requireView().findViewById(R.id.iv_save).performClick();
        assertTrue(AiToolRun.waitFor(() -> AiToolRun.fragment(activity, ImageSaveFragment.class) != null, 10));
        AiToolRun.saved(activity, result);
    }

    /** The process was killed: when the system restores the tool screen, the editing store is empty, and the screen goes home. */
    @Test
    public void restoredWithTheStoreEmptyItGoesHome() throws Exception {
        ToolsEditActivity activity = AiToolRun.open(32, AiToolRun.photo("enhance"));
        Bundle state = new Bundle();
        activity.onSaveInstanceState(state);
        ServiceState.getInstance(activity).primary = null;
        org.robolectric.android.controller.ActivityController<ToolsEditActivity> restore = Robolectric.buildActivity(ToolsEditActivity.class, activity.getIntent()).create(state);
        ToolsEditActivity restored = restore.get();
        assertTrue(restored.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(restored).getNextStartedActivity().getComponent().getClassName());
        restore.destroy();
    }
}
