package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bravonex.pridavio.data.itembean.text.TextFontRvItem;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 2: import a font file from the text panel's font page; it appears in the font list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImportFontTest extends EditorTools {

    @Test
    public void importedFontJoinsTheList() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        TextFragment panel = EditorTools.tapTool(activity, 6, TextFragment.class);
        FontListFragment fonts = TattooToolTest.find(panel, FontListFragment.class);
        assertNotNull(fonts);

        // The import tile asks the system's document picker for a font file.
        EditorTools.tapItem(fonts.binding.rvFont, 0);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());

        // The picker answers with the file the user chose.
        File font = new File(activity.getCacheDir(), "MyFont.ttf");
        Files.copy(new File("src/main/res/font/outfit_regular.ttf").toPath(), font.toPath(), StandardCopyOption.REPLACE_EXISTING);
        fonts.onActivityResult(FontListFragment.REQUEST_PICK_FONT, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(font)));
        EditorTools.settle();

        List data = fonts.fontAdapter.getData();
        TextFontRvItem imported = (TextFontRvItem) data.get(1);
        assertEquals("MyFont", imported.mItemName);
        assertEquals(2, imported.mLocalType);
    }
}
