package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.algo.facedt.FaceResult;
import com.bravonex.pridavio.data.itembean.downloadItem.FaceLandmarksModelItem;
import com.bravonex.pridavio.data.itembean.downloadItem.SkinColorEffectItem;
import com.bravonex.pridavio.data.itembean.downloadItem.SkinToneModelItem;
import com.bravonex.pridavio.databinding.FragmentAibeautyBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.google.android.gles_jni.GLES20StandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 4, AI beauty: its face, smoothing and skin models are not on the device (they are fetched on
 * first use), so offline the tool asks for the network and does not open (skin tone, opened
 * next, still opens). Behind the models' md5
 * checks (the test hands their callbacks the passing result) and the face detector, which the
 * certificate check refuses (the test hands the editor the detector's result for the photo, as a
 * detection leaves it), the tool opens on the face, pretreats it and puts its auto preset on it,
 * and the acne slider's level reaches the picture's smoothing pass; apply records one step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiBeautyToolTest extends EditorTools {

    /** The checks' and billing's state outlive the test's app: the next test finds the models missing again, the user unpaid. */
    @After
    public void modelsMissing() {
        AiToolRun.finish();
        Application app = RuntimeEnvironment.getApplication();
        new ModelFactory(app, 1, AppFileUtils.getModelDir(app)).accept(false);
        new ModelReadyCallback(ModelConfig.getInstance(app), 2).accept(false);
        new ModelReadyCallback(ModelConfig.getInstance(app), 1).accept(false);
        new ModelReadyCallback(ModelConfig.getInstance(app), 0).accept(false);
    }

    @Test
    public void aiBeautyWithoutModelsOfflineAsksForNetwork() throws Exception {
        ImageEditActivity activity = openPortrait();
        assertNull(tapTool(activity, 30, AiBeautyFragment.class));
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.message);
        assertEquals(activity.getString(R.string.network_error), message.getText().toString());

        // Skin tone next, its models on the device and behind its detector: offline its config
        // update fails on its own and the tool opens on the tones it has.
        for (String model : new String[]{FaceLandmarksModelItem.getModelPath(activity, "face_det_picture.model"),
                FaceLandmarksModelItem.getModelPath(activity, "face_lmks2.model"),
                SkinToneModelItem.getModelPath(activity, "skin_v3_3.0.0.model"),
                SkinToneModelItem.getModelPath(activity, "face_skin_seg_v2.model"), SkinColorEffectItem.getFilePath(activity)}) {
            new File(model).getParentFile().mkdirs();
            Files.write(new File(model).toPath(), new byte[]{1});
        }
        FaceDetectManager.getInstance(activity).faceDetect.nativeHandle = 1;
        SkinToneFragment skinTone = tapTool(activity, 50, SkinToneFragment.class);
        assertNotNull(skinTone);
        assertTrue(skinTone.skinToneAdapter.getItemCount() > 1);
    }

    /**
     * Behind the checks, the first opening pretreats the face (its own texture is the face's part
     * of the photo) and puts the auto preset on it; each slider's level, and the teeth tidy, reach
     * their pass of the group that the picture's face stage (MaskFilter) hands on, with the face's
     * map for it; held, compare keeps the face changes out of the picture; apply records one step
     * and lets the face go.
     */
    @Test
    public void sliderSetsTheLevelOnTheFaceBehindTheChecks() throws Exception {
        AiBeautyFragment tool = openOnTheFace();
        ImageEditActivity activity = (ImageEditActivity) tool.requireActivity();
        GridImageItem item = container(activity).getEditingGridItem();
        AiBeautyPresenter presenter = (AiBeautyPresenter) tool.presenter;
        assertSame(item.frameConfig, presenter.state);
        assertTrue(AiToolRun.waitFor(() -> presenter.faceProperty != null, 10));
        FaceLandmarkInfo face = presenter.faceProperty;
        assertSame(face, item.frameConfig.getSelectedFace());

        // The first opening pretreats the face: its texture is the photo's face box (skin to
        // within its 5 % margin, blue beyond), and the auto preset is on it.
        assertTrue(AiToolRun.waitFor(() -> face.auto, 10));
        assertEquals(70, face.smoothLevel);
        Rect box = face.faceRect;
        Bitmap faceTexture = readTexture(activity.findViewById(R.id.surfaceview), face.faceShape.textureIds[0], box.width(), box.height());
        android.graphics.RectF skin = colourBox(faceTexture, SKIN);
        assertEquals((90f - box.left) / box.width(), skin.left, 0.02f);
        assertEquals((210f - box.left) / box.width(), skin.right, 0.02f);
        assertEquals((100f - box.top) / box.height(), skin.top, 0.02f);
        assertEquals((250f - box.top) / box.height(), skin.bottom, 0.02f);

        // The picture's face stage draws the face through its group: each item's slider mixes its
        // pass's map of the face in at the slider's level. The passes are fragment programs, which
        // the tests' GPU stand-in does not run, so what they are handed is read.
        FragmentAibeautyBinding screen = (FragmentAibeautyBinding) tool.binding;
        FilterPipeline chain = activity.mRenderer.cropOverlayManager.imageRenderer.getAiFilter();
        MaskFilter stage = chain.maskFilter;
        FilterGroupHolder group = stage.adjustGroup;
        // List position, item type, the pass, its map and the face's level for that item.
        Object[][] items = {
                {2, 1, group.filterE, (Supplier<GlFramebuffer>) () -> face.blurMap, (IntSupplier) () -> face.smoothLevel},
                {1, 6, group.filterA, (Supplier<GlFramebuffer>) () -> face.toneMap, (IntSupplier) () -> face.tintLevel},
                {4, 3, group.filterB, (Supplier<GlFramebuffer>) () -> face.filterMap, (IntSupplier) () -> face.contrastLevel},
                {5, 4, group.filterC, (Supplier<GlFramebuffer>) () -> face.eyeMask, (IntSupplier) () -> face.saturationLevel},
                {6, 7, group.filterD, (Supplier<GlFramebuffer>) () -> face.skinMask, (IntSupplier) () -> face.shadowLevel},
                {7, 5, group.overlayFilter, null, (IntSupplier) () -> face.warmthLevel},
                {3, 2, group.passThroughFilter, (Supplier<GlFramebuffer>) () -> face.glowMap, (IntSupplier) () -> face.brightLevel},
        };
        for (Object[] row : items) {
            int position = (Integer) row[0];
            tapItem(screen.rvAibeauty, position);
            assertEquals(row[1], tool.adapter.getItem(position).mAiBeautyType);
            drag(screen.topContainer.binding.sbFirst, 40);
            int level = ((IntSupplier) row[4]).getAsInt();
            assertTrue(level > 0);
            assertTrue(chain.renderChain.contains(stage));
            assertSame(face, stage.landmarkInfo);
            assertTrue(stage.hasFace);
            jp.co.cyberagent.android.gpuimage.compat.BaseFilter pass = (jp.co.cyberagent.android.gpuimage.compat.BaseFilter) row[2];
            assertTrue(group.mergedFilters.contains(pass));
            if (pass instanceof GpuTextureCoordFilter) {
                // The blend pass: its third texture (unit 4) at its intensity.
                assertEquals(((Supplier<GlFramebuffer>) row[3]).get().textureIds[0], ((GpuTextureCoordFilter) pass).textureId);
                assertEquals(level / 100f, GLES20StandIn.uniform(pass.getProgram(), "intensity")[0], 1e-4f);
            } else if (row[3] != null) {
                assertEquals(((Supplier<GlFramebuffer>) row[3]).get().textureIds[0], ((DualInputShaderFilter) pass).secondTextureId);
                assertEquals(level / 100f, GLES20StandIn.uniform(pass.getProgram(), "alpha")[0], 1e-4f);
            } else {
                // Whitening mixes no map in: its strength alone, a sixth of the level.
                assertEquals(level / 600f, GLES20StandIn.uniform(pass.getProgram(), "alpha")[0], 1e-4f);
            }
        }
        // The dark circles' map is the saturation program's pass over the face's own texture.
        assertEquals(colourBox(faceTexture, SKIN), colourBox(readTexture(activity.findViewById(R.id.surfaceview),
                face.eyeMask.textureIds[0], box.width(), box.height()), SKIN));

        // The teeth tidy, switched on, has the blend pass tidy the teeth mask's teeth (openTidy),
        // the face's own texture as its base (unit 5).
        tapItem(screen.rvAibeauty, 8);
        assertEquals(8, tool.adapter.getItem(8).mAiBeautyType);
        screen.tidyControl.tvRight.performClick();
        settle();
        assertEquals(100, face.highlightLevel);
        GpuTextureCoordFilter teethPass = group.passThroughFilter;
        assertTrue(group.mergedFilters.contains(teethPass));
        assertEquals(face.teethMask.textureIds[0], teethPass.secondTextureId);
        assertEquals(face.faceShape.textureIds[0], teethPass.textureId2);
        assertEquals(1f, GLES20StandIn.uniform(teethPass.getProgram(), "openTidy")[0], 0f);

        // Compare held: the frames leave the group out (a level changed meanwhile does not reach
        // its pass); released, the face changes are back.
        tapItem(screen.rvAibeauty, 4);
        float contrast = GLES20StandIn.uniform(group.filterB.getProgram(), "alpha")[0];
        View compare = screen.topContainer.binding.ivTopviewRight;
        long t = android.os.SystemClock.uptimeMillis();
        compare.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(item.frameConfig.getCompareEnabled());
        drag(screen.topContainer.binding.sbFirst, -60);
        assertNotEquals(contrast, face.contrastLevel / 100f, 1e-4f);
        assertEquals(contrast, GLES20StandIn.uniform(group.filterB.getProgram(), "alpha")[0], 0f);
        compare.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 1, 1, 0));
        settle();
        assertEquals(face.contrastLevel / 100f, GLES20StandIn.uniform(group.filterB.getProgram(), "alpha")[0], 1e-4f);

        // Apply: one step of the picture's history, the face in its place.
        applyIsOneStep(tool);
        Bitmap applied = android.graphics.BitmapFactory.decodeFile(container(activity).getEditingGridItem().imagePath);
        android.graphics.RectF placed = colourBox(applied, SKIN);
        assertEquals(90f / 300, placed.left, 0.02f);
        assertEquals(100f / 400, placed.top, 0.02f);
        assertEquals(250f / 400, placed.bottom, 0.02f);
        // The applied picture holds the face changes: the face stage lets its faces go.
        assertTrue(container(activity).getEditingGridItem().frameConfig.isDefault());
        assertFalse(chain.renderChain.contains(stage));
    }

    /**
     * Apply while TaskPostThread walks the faces to let them go (the presenter's release, held in
     * its walk at its first log line) and the GL thread's next frame clears the pending config
     * (the GL thread held till the walk has begun): the walk ends without an exception, the face
     * stage leaves the chain and the face's maps are released.
     */
    @Test
    public void applyClearsTheFacesWhileTheyAreReleased() throws Exception {
        AiBeautyFragment tool = openOnTheFace();
        ImageEditActivity activity = (ImageEditActivity) tool.requireActivity();
        GridImageItem item = container(activity).getEditingGridItem();
        AiBeautyPresenter presenter = (AiBeautyPresenter) tool.presenter;
        assertTrue(AiToolRun.waitFor(() -> presenter.faceProperty != null && presenter.faceProperty.auto, 10));
        FaceLandmarkInfo face = presenter.faceProperty;
        FragmentAibeautyBinding screen = (FragmentAibeautyBinding) tool.binding;
        tapItem(screen.rvAibeauty, 2);
        drag(screen.topContainer.binding.sbFirst, 40);
        assertTrue(ModelUtils.isActive(face.faceShape) && ModelUtils.isActive(face.blurMap));
        TaskPostThread posts = TaskPostThread.getInstance(activity);
        Throwable[] uncaught = new Throwable[1];
        posts.thread.setUncaughtExceptionHandler((thread, e) -> uncaught[0] = e);
        CountDownLatch drawing = new CountDownLatch(1), walking = new CountDownLatch(1), cleared = new CountDownLatch(1);
        PrintStream log = ShadowLog.stream;
        ShadowLog.stream = new PrintStream(OutputStream.nullOutputStream()) {
            @Override
            public void println(String line) {
                if (Thread.currentThread() == posts.thread && walking.getCount() > 0) {
                    walking.countDown();
                    await(cleared);
                }
            }
        };
        CountDownLatch walked = new CountDownLatch(1);
        try {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
            screen.applyCancelCantainer.ivBtnApply.performClick();
            // The GL thread draws the picture the apply takes, then is held: no frame clears the
            // pending config till the release walks the faces.
            for (int i = 0; i < 200 && capturing(activity.mRenderer); i++) {
                Thread.sleep(50);
            }
            ((android.opengl.GLSurfaceView) activity.findViewById(R.id.surfaceview)).queueEvent(() -> await(drawing));
            assertTrue(AiToolRun.waitFor(() -> walking.getCount() == 0, 10));
            drawing.countDown();
            assertTrue(AiToolRun.waitFor(() -> item.frameConfig.isDefault(), 10));
            cleared.countDown();
            posts.post(walked::countDown);
            walked.await(5, TimeUnit.SECONDS);
        } finally {
            drawing.countDown();
            cleared.countDown();
            ShadowLog.stream = log;
            posts.thread.setUncaughtExceptionHandler(null);
        }
        assertNull(uncaught[0]);
        assertEquals(0, walked.getCount());
        FilterPipeline chain = activity.mRenderer.cropOverlayManager.imageRenderer.getAiFilter();
        assertFalse(chain.renderChain.contains(chain.maskFilter));
        assertFalse(ModelUtils.isActive(face.faceShape) || ModelUtils.isActive(face.blurMap));
    }

    /**
     * First opening: the auto preset lands on the face and no list item is selected; apply at
     * once records one step and closes the page.
     */
    @Test
    public void applyWithNoItemSelectedClosesThePage() throws Exception {
        AiBeautyFragment tool = openOnTheFace();
        ImageEditActivity activity = (ImageEditActivity) tool.requireActivity();
        AiBeautyPresenter presenter = (AiBeautyPresenter) tool.presenter;
        assertTrue(AiToolRun.waitFor(() -> presenter.faceProperty != null && presenter.faceProperty.auto, 10));
        assertEquals(-1, tool.adapter.getSelectedPosition());
        applyIsOneStep(tool);
    }

    /** Apply, after the click guard: one more step of the picture's history, the page closed. */
    private static void applyIsOneStep(AiBeautyFragment tool) throws Exception {
        java.util.Stack steps = (java.util.Stack) BackForwardManager.getOrCreateInstance(tool.requireActivity(), "default").undoStack;
        int before = steps.size();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        ((FragmentAibeautyBinding) tool.binding).applyCancelCantainer.ivBtnApply.performClick();
        settle();
        assertEquals(before + 1, steps.size());
        assertFalse(tool.isAdded());
    }

    private static boolean capturing(ImageTextureRender render) {
        synchronized (render) {
            return render.captureCallback != null;
        }
    }

    private static void await(CountDownLatch latch) {
        try {
            latch.await(20, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Behind the checks, a pro user's AI beauty opened on a photo with one face. */
    private static AiBeautyFragment openOnTheFace() throws Exception {
        // A skin-coloured face box (the detector's box below) on a blue photo.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(BLUE);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(90, 100, 210, 250);
        canvas.drawColor(SKIN);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageEditActivity activity = open(photo);
        showSurface(activity);
        // Behind the md5 checks of the face, smoothing and skin models: their callbacks get a pass.
        new ModelFactory(activity, 1, AppFileUtils.getModelDir(activity)).accept(true);
        new ModelReadyCallback(ModelConfig.getInstance(activity), 2).accept(true);
        new ModelReadyCallback(ModelConfig.getInstance(activity), 1).accept(true);
        // The teeth model too, on the device and behind its md5 check.
        File teeth = new File(AppFileUtils.getModelDir(activity), "teethRepair.model");
        teeth.getParentFile().mkdirs();
        Files.write(teeth.toPath(), new byte[]{1});
        new ModelReadyCallback(ModelConfig.getInstance(activity), 0).accept(true);
        // Behind the face detector (the certificate check refuses it): its result for the photo,
        // kept by the editor as a detection leaves it.
        AiImagePresenter editor = (AiImagePresenter) activity.presenter;
        GridImageItem item = container(activity).getEditingGridItem();
        editor.setCachedResult(new CachedFaceResult(oneFace(), 300, 400));
        editor.setCachedKey(editor.createFaceCacheKey(item));
        // A pro user (a purchase the test sets): the levels apply without the unlock offer.
        AiToolRun.buyPro();

        AiBeautyFragment tool = tapTool(activity, 30, AiBeautyFragment.class);
        assertNotNull(tool);
        return tool;
    }

    static final int BLUE = Color.rgb(60, 90, 160);
    static final int SKIN = Color.rgb(230, 190, 150);

    /** One face as the detector reports it: its box, 181 landmarks and 19 calva points inside it. */
    private static FaceResult oneFace() {
        float[] points = new float[181 * 2];
        for (int i = 0; i < 181; i++) {
            points[i * 2] = 100 + (i % 20) * 5;
            points[i * 2 + 1] = 120 + (i / 20) * 12;
        }
        float[] calva = new float[19 * 2];
        for (int i = 0; i < 19; i++) {
            calva[i * 2] = 100 + i * 5;
            calva[i * 2 + 1] = 110;
        }
        FaceResult result = new FaceResult(1, new int[]{90, 100, 210, 250}, points, new float[3], calva,
                new float[]{0.99f}, new float[181], new float[181]);
        result.parseFaceInfo(false);
        return result;
    }
}
