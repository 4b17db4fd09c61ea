package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.downloadItem.FaceLandmarksModelItem;
import com.bravonex.pridavio.databinding.FragmentHairContainerNewBinding;
import com.bravonex.pridavio.databinding.FragmentHairStyleBinding;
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
import org.robolectric.shadows.ShadowToast;

import lornenor.pictureeditor.photoeditor.R;

/**
 * Job 5, hair: the face detector is gated by the certificate check, which refuses, so the tool
 * stays closed; behind it (the test gives the detector the handle the check would give, and the
 * tap's detection step puts its face on the picture), with the style list the app keeps from its config download (written by the test), an unpaid user's
 * tap on a pro style opens the pro page and starts no task; bought there (a purchase the test
 * sets) and the page closed, the style goes to the local server and its result is put on the face;
 * a colour of the colour tab comes back from the server the same way.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HairToolTest extends EditorTools {

    /**
     * With the face landmark models on the device, the tap runs the detection step: the detector,
     * refused by the certificate check, finds no face, so the editor says so and the tool stays closed.
     */
    @Test
    public void hairToolStaysClosedWithNoFaceFound() throws Exception {
        ImageEditActivity activity = openPortrait();
        for (String model : new String[]{"face_det_picture.model", "face_lmks2.model"}) {
            File file = new File(FaceLandmarksModelItem.getModelPath(activity, model));
            file.getParentFile().mkdirs();
            file.createNewFile();
        }

        assertNull(tapTool(activity, 46, HairContainerFragment.class));
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.message);
        assertEquals(activity.getString(R.string.no_face), message.getText().toString());
    }

    /** The tool tapped behind the certificate check: the detection step puts the detector's face on the picture (detectFaces). */
    private static HairContainerFragment openOnFace(ImageEditActivity activity) throws InterruptedException {
        FaceDetectManager.getInstance(activity).faceDetect.nativeHandle = 1;
        return tapTool(activity, 46, HairContainerFragment.class);
    }

    private static final String STYLES = "{\"category\":[{\"groupIDs\":\"short\",\"groupType\":\"hair\",\"titleMap\":{\"en\":\"Short\"}},"
            + "{\"groupIDs\":\"warm\",\"groupType\":\"hair_color\",\"titleMap\":{\"en\":\"Warm\"}}],"
            + "\"hairStyleData\":[" + style("bob", "short", true) + "," + style("pixie", "short", true) + "],"
            + "\"hairColorData\":[" + style("auburn", "warm", false) + "]}";

    private static String style(String name, String group, boolean pro) {
        return "{\"styleName\":\"" + name + "\",\"isPro\":" + pro + ",\"groupId\":\"" + group + "\",\"nameMap\":{\"en\":\"" + name + "\"}}";
    }

    @After
    public void unpaid() {
        AiToolRun.finish();
    }

    /** The hair tool on the photo with the style list of the config, online with the local server. */
    private static HairContainerFragment openHair(ImageEditActivity[] activity) throws Exception {
        return openHair(activity, STYLES);
    }

    private static HairContainerFragment openHair(ImageEditActivity[] activity, String config) throws Exception {
        AiToolRun.server();
        AiToolRun.online(RuntimeEnvironment.getApplication());
        Files.write(new File(ConfigProvider.getInstance().getLocalPath(9)).toPath(), config.getBytes(StandardCharsets.UTF_8));
        activity[0] = openPortrait();
        for (String model : new String[]{"face_det_picture.model", "face_lmks2.model"}) {
            File file = new File(FaceLandmarksModelItem.getModelPath(activity[0], model));
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        return openOnFace(activity[0]);
    }

    /** The page's list of styles (or colours) once laid out with its items. */
    private static RecyclerView styles(HairContainerFragment hair, int tab, int items) {
        assertTrue(AiToolRun.waitFor(() -> hair.fragmentsByPosition.get(tab) != null, 10));
        RecyclerView list = ((FragmentHairStyleBinding) hair.fragmentsByPosition.get(tab).binding).rvHairStyle;
        assertTrue(AiToolRun.waitFor(() -> list.getAdapter().getItemCount() == items, 10));
        AiToolRun.waitFor(() -> false, 1); // the list lays out its new items
        return list;
    }

    /** The result the server gave, once it is put on the face. */
    private static File resultOnFace(HairContainerFragment hair) {
        Track2 face = ((HairPresenter) hair.presenter).hairData;
        assertTrue(AiToolRun.waitFor(() -> face.pending != null && !face.pending.isEmpty(), 30));
        File result = new File((String) ((List) face.pending).get(0));
        assertTrue(result.length() > 0);
        return result;
    }

    @Test
    public void proStyleComesBackFromTheServer() throws Exception {
        ImageEditActivity[] activity = new ImageEditActivity[1];
        HairContainerFragment hair = openHair(activity);
        RecyclerView styles = styles(hair, 0, 3);
        HairStylePresenter presenter = (HairStylePresenter) hair.fragmentsByPosition.get(0).presenter;

        styles.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AppUtils3.findActiveFragment(activity[0], ProImageContainerFragment.class));
        assertNull(presenter.processTask);

        // Bought on the pro page; closing it applies the style that waited for it.
        AiToolRun.buyPro();
        activity[0].onBackPressed();
        File result = resultOnFace(hair);
        assertEquals(result.getAbsolutePath(), new File(presenter.resultPath).getAbsolutePath());
        assertNotEquals(AiToolRun.md5(new File(activity[0].getCacheDir(), "portrait.jpg")), AiToolRun.md5(result));
    }

    /**
     * The colour tab: a free colour goes to the server as a hair colour task; its result reaches
     * the picture's colour stage, and apply records it as one step.
     */
    @Test
    public void colourComesBackFromTheServer() throws Exception {
        ImageEditActivity[] activity = new ImageEditActivity[1];
        HairContainerFragment hair = openHair(activity);
        showSurface(activity[0]);
        ((FragmentHairContainerNewBinding) hair.binding).applyCancelCantainer.bottomTab.selectTab(1);
        RecyclerView colours = styles(hair, 1, 2);
        HairStylePresenter presenter = (HairStylePresenter) hair.fragmentsByPosition.get(1).presenter;

        colours.findViewHolderForAdapterPosition(1).itemView.performClick();
        File result = resultOnFace(hair);
        assertTrue(presenter.taskConfig.function.startsWith("hair_color##auburn"));
        assertEquals(result.getAbsolutePath(), new File(presenter.resultPath).getAbsolutePath());
        assertNotEquals(AiToolRun.md5(new File(activity[0].getCacheDir(), "portrait.jpg")), AiToolRun.md5(result));

        // The picture's colour stage (ColorLutProcessor, a fragment program the tests' GPU
        // stand-in does not run) is in the chain, handed the result's picture at full strength.
        settle();
        FilterPipeline chain = activity[0].mRenderer.cropOverlayManager.imageRenderer.getAiFilter();
        ColorLutProcessor stage = chain.lutFilter;
        assertNotNull(stage);
        assertTrue(chain.renderChain.contains(stage));
        assertEquals(List.of(result.getAbsolutePath()), stage.lastConfig.pending);
        assertEquals(stage.lutTexture.texId, stage.blendFilter.secondTextureId);
        assertEquals(1f, stage.blendFilter.alpha, 1e-4f);
        android.graphics.Bitmap drawn = readTexture(activity[0].findViewById(R.id.surfaceview), stage.lutTexture.texId,
                stage.lutTexture.width, stage.lutTexture.height);
        android.graphics.Bitmap sent = android.graphics.BitmapFactory.decodeFile(result.getAbsolutePath());
        int at = sent.getPixel(sent.getWidth() / 2, sent.getHeight() / 2);
        int got = drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2);
        assertTrue(Integer.toHexString(got), Math.abs(android.graphics.Color.red(at) - android.graphics.Color.red(got))
                + Math.abs(android.graphics.Color.green(at) - android.graphics.Color.green(got))
                + Math.abs(android.graphics.Color.blue(at) - android.graphics.Color.blue(got)) < 30);

        // Apply: one step of the picture's history.
        java.util.Stack steps = (java.util.Stack) BackForwardManager.getOrCreateInstance(activity[0], "default").undoStack;
        int before = steps.size();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        ((FragmentHairContainerNewBinding) hair.binding).applyCancelCantainer.ivBtnApply.performClick();
        settle();
        assertEquals(before + 1, steps.size());
        assertFalse(hair.isAdded());
    }

    /** A style the config lists without its names is on the page, and so is the style after it. */
    @Test
    public void styleWithoutNamesKeepsTheStylesAfterIt() throws Exception {
        styles(openHair(new ImageEditActivity[1], STYLES.replace(",\"nameMap\":{\"en\":\"bob\"}", "")), 0, 3);
    }

    /**
     * The last tab, whose group is too short to start the list: tapped, the list jumps to its
     * group and the tapped tab stays the selected one.
     */
    @Test
    public void tappedLastTabStaysSelected() throws Exception {
        StringBuilder config = new StringBuilder("{\"category\":[");
        for (String group : new String[]{"short", "long", "curly"}) {
            config.append(group.equals("short") ? "" : ",").append("{\"groupIDs\":\"").append(group)
                    .append("\",\"groupType\":\"hair\",\"titleMap\":{\"en\":\"").append(group).append("\"}}");
        }
        config.append("],\"hairStyleData\":[");
        for (int i = 0; i < 9; i++) {
            config.append(i == 0 ? "" : ",").append(style("s" + i, i < 4 ? "short" : i < 8 ? "long" : "curly", false));
        }
        HairContainerFragment hair = openHair(new ImageEditActivity[1], config.append("]}").toString());
        styles(hair, 0, 10);
        HairStyleFragment page = hair.fragmentsByPosition.get(0);
        RecyclerView tabs = ((FragmentHairStyleBinding) page.binding).rvTabHairStyle;

        tabs.findViewHolderForAdapterPosition(2).itemView.performClick();
        AiToolRun.waitFor(() -> false, 1); // the list lays out its jump
        assertEquals(2, page.getTabAdapter().getSelectedPosition());
    }

    /**
     * Offline, a free colour's task fails at once: the page says so and its selection goes back,
     * with no thread of the app crashing.
     */
    @Test
    public void offlineColourFailsOnThePage() throws Exception {
        List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        Files.write(new File(ConfigProvider.getInstance().getLocalPath(9)).toPath(), STYLES.getBytes(StandardCharsets.UTF_8));
        ImageEditActivity activity = openPortrait();
        for (String model : new String[]{"face_det_picture.model", "face_lmks2.model"}) {
            File file = new File(FaceLandmarksModelItem.getModelPath(activity, model));
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        HairContainerFragment hair = openOnFace(activity);
        ((FragmentHairContainerNewBinding) hair.binding).applyCancelCantainer.bottomTab.selectTab(1);
        RecyclerView colours = styles(hair, 1, 2);
        HairStyleFragment page = hair.fragmentsByPosition.get(1);

        colours.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.message);
        assertEquals(activity.getString(R.string.hair_loading_failed), message.getText().toString());
        assertEquals(0, page.getStyleAdapter().getSelectedPosition());
        assertTrue(((HairPresenter) hair.presenter).hairData.pending == null || ((HairPresenter) hair.presenter).hairData.pending.isEmpty());
        assertEquals(List.of(), crashes);
    }

    /**
     * The style package asked for again while its download still runs (the tool opened twice): the
     * second caller hears how the download ends, as the first does, and does not wait for ever.
     */
    @Test
    public void secondCallerOfARunningPackageDownloadHearsItsEnd() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        AiToolRun.online(app);
        List<String> ended = new java.util.concurrent.CopyOnWriteArrayList<>();
        try (java.net.ServerSocket silent = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            String url = "http://127.0.0.1:" + silent.getLocalPort() + "/config_9.json";
            for (String caller : new String[]{"first", "second"}) {
                DownloadManager2.getInstance(app).downloadIfUpdated(url, new File(app.getCacheDir(), "config_9.json").getPath(),
                        "LocalHairStylePackageVersionLong", 1, new ItemOperationCallback() {
                    public void onItemStateChanged(int state, BaseItemElement item, String id) {}
                    public void onProgressUpdate(long done, long total, BaseItemElement item) {}
                    public void onFileSaved(File file, String u, int type, BaseItemElement item) { ended.add(caller); }
                    public void onItemFailed(Throwable e, String u, int type, BaseItemElement item) { ended.add(caller); }
                });
            }
        } // closed unanswered: the download fails
        AiToolRun.waitFor(() -> ended.size() == 2, 10);
        assertEquals(List.of("first", "second"), ended);
    }
}
