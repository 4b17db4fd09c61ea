package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.AppStartTest;
import com.bravonex.pridavio.ui.activity.MainActivity;

import java.time.Duration;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The debug tools page edits the debug preferences row by row. Outside release builds the
 * settings' debug row opens it (ClickDispatcher 18); this build is a release build, so the test
 * opens it as that row does.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugToolsTest {

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
        Animator2.getInstance().clear();
    }

    @Test
    public void rowsCycleTheMd5PromptAndStoreTheCohortOffset() throws Exception {
        MainActivity activity = AppStartTest.startFromLauncher();
        activity.findViewById(R.id.fh_iv_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SettingFragment settings = (SettingFragment) AppUtils3.findFragment(activity, SettingFragment.class);
        settings.openFragment(ToolsFragment.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ToolsFragment page = (ToolsFragment) AppUtils3.findFragment(activity, ToolsFragment.class);
        assertNotNull(page);
        RecyclerView list = page.getView().findViewById(R.id.rv_debug);

        // The fixed md5 row: empty, then prompt_1, then prompt_2.
        tap(list, 2);
        tap(list, 2);
        assertEquals("prompt_2", Preferences.getString("TEST_FIXED_RES_MD5_VALUE", ""));
        assertEquals("prompt_2", content(list, 2));

        // The cohort row asks for a signed day count (a release build starts the field at 0); OK
        // stores it. The label shows it only while the trusted time's debugEnabled is set (off).
        tap(list, 1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = editText(dialog.getWindow().getDecorView());
        assertEquals("0", input.getText().toString());
        input.setText("-3");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-3, Preferences.getInt("DebugCohortDayOffset", 0));
        assertEquals("0 day(s)", content(list, 1));
    }

    private static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String content(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.it_tv_content)).getText().toString();
    }
}
