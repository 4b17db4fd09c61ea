package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravonex.pridavio.AppStartTest;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.ui.activity.MainActivity;

import java.time.Duration;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Function help: the gallery a tool opens (cutout, as its home item opens it) shows a help icon;
 * tapping it opens the help pager with that tool's pages from R.raw.local_help_ai_magic, and
 * "close" takes it away again; a tool's first-time help in the editor shows its page.
 */
@RunWith(RobolectricTestRunner.class)
public class FunctionHelpTest {

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
        Animator2.getInstance().clear();
    }

    @Test
    public void toolGalleryHelpShowsTheToolsPages() throws InterruptedException {
        MainActivity main = AppStartTest.startFromLauncher();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        main.openGallery(false, 11, "", false, null);
        shadowOf(Looper.getMainLooper()).idle();
        GalleryFragment gallery = (GalleryFragment) AppUtils3.findFragment(main, GalleryFragment.class);
        View help = gallery.getView().findViewById(R.id.iv_top_help);
        assertTrue(help.isShown());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        help.performClick();
        for (int i = 0; i < 50 && AppUtils3.findFragment(main, FunctionHelpFragment.class) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        FunctionHelpFragment page = (FunctionHelpFragment) AppUtils3.findFragment(main, FunctionHelpFragment.class);
        assertNotNull(page);
        for (int i = 0; i < 50 && page.adapter.items.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertEquals(1, page.adapter.items.size());
        assertEquals("Cutout", ((TextView) page.getView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(main.getString(R.string.help_text_cutout), ((TextView) page.getView().findViewById(R.id.tv_describer)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        page.getView().findViewById(R.id.tv_close).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(AppUtils3.findFragment(main, FunctionHelpFragment.class));
    }

    /**
     * The first time Adjust opens, its help page comes up by itself (as Effect's and body adjust's
     * do): the tool's name, a line on its use and the page's picture, not an empty card.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void adjustsFirstHelpShowsItsPage() throws Exception {
        ImageEditActivity editor = EditorTools.open();
        EditorTools.tapTool(editor, 2, AdjustFragment.class);
        FunctionHelpFragment page = (FunctionHelpFragment) AppUtils3.findFragment(editor, FunctionHelpFragment.class);
        assertNotNull(page);
        assertEquals(1, page.adapter.items.size());
        assertEquals("Adjust", ((TextView) page.getView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(editor.getString(R.string.help_text_adjust), ((TextView) page.getView().findViewById(R.id.tv_describer)).getText().toString());
        ImageView picture = page.getView().findViewById(R.id.iv_function_help);
        assertTrue(picture.isShown());
        assertNotNull(picture.getDrawable());
    }
}
