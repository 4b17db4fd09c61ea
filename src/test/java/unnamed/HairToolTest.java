package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.itembean.downloadItem.FaceLandmarksModelItem;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 5, hair: with the face landmark models on the device the hair tool opens on the photo. With
 * the style list the app keeps from its config download (written by the test), an unpaid user's
 * tap on a pro style opens the pro page and starts no task; bought there (a purchase the test
 * sets) and the page closed, the style goes to the local server and its result is put on the face.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HairToolTest extends RetouchEditor {

    @Test
    public void hairToolOpensWhenLandmarkModelsAreThere() throws Exception {
        ImageEditActivity activity = open();
        for (String model : new String[]{"face_det_picture.model", "face_lmks2.model"}) {
            File file = new File(FaceLandmarksModelItem.getModelPath(activity, model));
            file.getParentFile().mkdirs();
            file.createNewFile();
        }

        assertNotNull(tapTool(activity, 46, HairContainerFragment.class));
    }

    private static final String STYLES = "{\"category\":[{\"groupIDs\":\"short\",\"groupType\":\"hair\",\"titleMap\":{\"en\":\"Short\"}}],"
            + "\"hairStyleData\":[" + style("bob") + "," + style("pixie") + "]}";

    private static String style(String name) {
        return "{\"styleName\":\"" + name + "\",\"isPro\":true,\"groupId\":\"short\",\"nameMap\":{\"en\":\"" + name + "\"}}";
    }

    @After
    public void unpaid() {
        AiToolRun.finish();
    }

    @Test
    public void proStyleComesBackFromTheServer() throws Exception {
        AiToolRun.server();
        AiToolRun.online(RuntimeEnvironment.getApplication());
        Files.write(new File(ConfigProvider.getInstance().getLocalPath(9)).toPath(), STYLES.getBytes(StandardCharsets.UTF_8));
        ImageEditActivity activity = open();
        for (String model : new String[]{"face_det_picture.model", "face_lmks2.model"}) {
            File file = new File(FaceLandmarksModelItem.getModelPath(activity, model));
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        HairContainerFragment hair = tapTool(activity, 46, HairContainerFragment.class);
        assertTrue(AiToolRun.waitFor(() -> hair.fragmentsByPosition.get(0) != null, 10));
        HairStyleFragment page = hair.fragmentsByPosition.get(0);
        HairStylePresenter presenter = (HairStylePresenter) page.presenter;
        RecyclerView styles = ((com.bravonex.pridavio.databinding.FragmentHairStyleBinding) page.binding).rvHairStyle;
        assertTrue(AiToolRun.waitFor(() -> styles.getAdapter().getItemCount() == 3, 10));

        AiToolRun.waitFor(() -> false, 1); // the list lays out its new items
        styles.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AppUtils3.findActiveFragment(activity, ProImageContainerFragment.class));
        assertNull(presenter.processTask);

        // Bought on the pro page; closing it applies the style that waited for it.
        AiToolRun.buyPro();
        activity.onBackPressed();
        Track2 face = ((HairPresenter) hair.presenter).hairData;
        assertTrue(AiToolRun.waitFor(() -> face.pending != null && !face.pending.isEmpty(), 30));
        File result = new File((String) ((List) face.pending).get(0));
        assertTrue(result.length() > 0);
        assertEquals(result.getAbsolutePath(), new File(presenter.resultPath).getAbsolutePath());
        File photo = new File(activity.getCacheDir(), "portrait.jpg");
        assertNotEquals(AiToolRun.md5(photo), AiToolRun.md5(result));
    }
}
