package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.BottomNavigationItem;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.robolectric.android.controller.ActivityController;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

import jp.co.cyberagent.android.gpuimage.compat.matting.MattingHelper;
import lornenor.pictureeditor.photoeditor.R;

/**
 * Opens the editor on a photo the test writes, as the gallery does (SelectImageFragment.startPhotoEdit),
 * and taps its tools and strokes its views. The host's EGL is the test stand-in
 * javax.microedition.khronos.egl.EGLContext.
 */
public abstract class EditorTools {

    /** Each test's application starts Koin and the settings anew, and the app's click guard forgets the last test's click. */
    @After
    public void endApp() {
        DevicePhotos.tearDown();
    }

    static File writePhoto(String name, int color) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    /** A photo of the given size in the cache, its upper half red and its lower half blue. */
    static File redOverBlue(int width, int height) throws Exception {
        Bitmap halves = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        halves.eraseColor(Color.BLUE);
        Canvas upper = new Canvas(halves);
        upper.clipRect(0, 0, width, height / 2);
        upper.drawColor(Color.RED);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "red-over-blue.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            halves.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    static ImageEditActivity open() throws Exception {
        return open(writePhoto("photo.jpg", Color.rgb(200, 120, 40)));
    }

    /** The editor on a portrait photo (300 x 400), as the reshape and retouch tools take. */
    static ImageEditActivity openPortrait() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "portrait.jpg");
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(60, 90, 160));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return open(photo);
    }

    static ImageEditActivity open(File photo) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        Intent intent = new Intent(app, ImageEditActivity.class);
        intent.putExtra("GalleryType", -1);
        intent.putExtra("Key.Edit.File.Paths", paths);
        intent.putExtra("Key.Image.Auto.Jump", -1);
        intent.putExtra("Key.Image.Detect.Face", false);
        intent.putExtra("Key.IsSample", false);
        // The user gave the gallery its photo access.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ServiceState.getInstance(app).primary = new ContainerItem(app);
        // As the gallery does, the history of the last photo is cleared; an earlier test's editor,
        // never destroyed here, would stay registered on it.
        BackForwardManager history = BackForwardManager.getOrCreateInstance(app, "default");
        history.clear();
        history.listeners.clear();
        // As on a device, the graphics thread's set-up ends after onCreate queued the photo load.
        CountDownLatch slowGpu = new CountDownLatch(1);
        GraphicsContextManager.getInstance(app).executor.execute(() -> {
            try {
                slowGpu.await();
            } catch (InterruptedException ignored) {
            }
        });
        ActivityController<ImageEditActivity> controller = Robolectric.buildActivity(ImageEditActivity.class, intent).create();
        slowGpu.countDown();
        ImageEditActivity activity = controller.start().postCreate(null).resume().visible().get();
        settle();
        return activity;
    }

    /** The portrait model on the device: its library loaded and given the handle its certificate check would give. */
    static MattingHelper givePortraitModel(android.content.Context context) throws Exception {
        ImageLoadUtils.loadNativeLibrary(context, "portrait_matting_jni");
        MattingHelper matting = MattingHelper.getInstance(context);
        matting.portraitMatting = new com.android.algo.portraitmatting.PortraitMatting();
        java.lang.reflect.Field handle = com.android.algo.portraitmatting.PortraitMatting.class.getDeclaredField("mHandle");
        handle.setAccessible(true);
        handle.setLong(matting.portraitMatting, 1);
        matting.ready = true;
        return matting;
    }

    static ContainerItem container(ImageEditActivity activity) {
        return (ContainerItem) ServiceState.getInstance(activity).primary;
    }

    /** Work runs on background threads and animations, so real time passes between looper steps. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Taps the bottom bar's tool of the given type id and returns the panel it opened. */
    static <T extends Fragment> T tapTool(ImageEditActivity activity, int typeId, Class<T> panel) throws InterruptedException {
        ImageButtonFragment bar = (ImageButtonFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ImageButtonFragment.class.getName());
        List data = bar.adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (((BottomNavigationItem) data.get(i)).mTypeId == typeId) {
                RecyclerView rv = bar.binding.rvBottomBar;
                rv.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                rv.findViewHolderForAdapterPosition(i).itemView.performClick();
                settle();
                return panel.cast(AppUtils3.findFragment(activity, panel));
            }
        }
        throw new AssertionError("no tool " + typeId);
    }

    /** Taps the item at position in a list of the app's views. */
    static void tapItem(RecyclerView rv, int position) throws InterruptedException {
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /** A finger stroke over view from (x0, y0) to (x1, y1), in the view's pixels. */
    static void stroke(View view, float x0, float y0, float x1, float y1) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y1, 0));
        settle();
    }

    /** Drags a slider's thumb by dx pixels, as a finger does (as EditorStart.drag). */
    static void drag(View bar, float dx) throws InterruptedException {
        float x = bar.getWidth() / 2f;
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
        settle();
    }

    /** Saves with the editor's save button and gives the written file's pixels (as ImageSaveTest). */
    static Bitmap savedPicture(ImageEditActivity editor) {
        // The app's click guard refuses a tap within half a second of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        editor.findViewById(R.id.iv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageSaveFragment save = (ImageSaveFragment) editor.getSupportFragmentManager().findFragmentByTag(ImageSaveFragment.class.getName());
        DevicePhotos.runUntil(() -> save.isSaveSuccess);
        return android.graphics.BitmapFactory.decodeFile(save.presenter.savePath);
    }

    /** Where a colour lies in a picture, as fractions of its width and height (empty when nowhere). */
    static android.graphics.RectF colourBox(Bitmap picture, int colour) {
        return colourBox(picture.getWidth(), picture.getHeight(), picture::getPixel, colour);
    }

    /**
     * Where a colour lies in the picture area of the editor's GL screen (the touch view's preview
     * rect, as the GL thread drew it), as fractions of the area.
     */
    static android.graphics.RectF screenColourBox(ImageEditActivity editor, int colour) throws InterruptedException {
        GLSurfaceView view = editor.findViewById(R.id.surfaceview);
        View touch = ((com.bravonex.pridavio.databinding.ActivityEditBinding) editor.binding).layoutControl.touchControlView;
        android.graphics.Rect area = ((com.bravonex.pridavio.widget.editcontrol.TouchControlView) touch).getPreviewRect();
        ByteBuffer screen = readScreen(view);
        int[] at = new int[2];
        int[] touchAt = new int[2];
        view.getLocationInWindow(at);
        touch.getLocationInWindow(touchAt);
        return colourBox(area.width(), area.height(), (x, y) -> {
            int i = ((view.getHeight() - 1 - (y + area.top + touchAt[1] - at[1])) * view.getWidth() + x + area.left + touchAt[0] - at[0]) * 4;
            return Color.rgb(screen.get(i) & 0xff, screen.get(i + 1) & 0xff, screen.get(i + 2) & 0xff);
        }, colour);
    }

    private static android.graphics.RectF colourBox(int width, int height, java.util.function.IntBinaryOperator pixel, int colour) {
        android.graphics.RectF box = new android.graphics.RectF(1, 1, 0, 0);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int p = pixel.applyAsInt(x, y);
                if (Math.abs(Color.red(p) - Color.red(colour)) + Math.abs(Color.green(p) - Color.green(colour))
                        + Math.abs(Color.blue(p) - Color.blue(colour)) < 60) {
                    box.union(x / (float) width, y / (float) height);
                }
            }
        }
        return box;
    }

    /** The GL view's screen as its GL thread drew it, read back bottom row first (RGBA). */
    static ByteBuffer readScreen(GLSurfaceView view) throws InterruptedException {
        ByteBuffer screen = ByteBuffer.allocate(view.getWidth() * view.getHeight() * 4);
        CountDownLatch read = new CountDownLatch(1);
        view.queueEvent(() -> {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glReadPixels(0, 0, view.getWidth(), view.getHeight(), GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, screen);
            read.countDown();
        });
        assertTrue(read.await(5, TimeUnit.SECONDS));
        return screen;
    }

    /**
     * A texture of the GL view's thread, read through a framebuffer of its own: row 0 of the
     * bitmap is the texture's row 0 (a picture's top row, as the app draws its layers).
     */
    public static Bitmap readTexture(GLSurfaceView view, int texture, int width, int height) throws InterruptedException {
        ByteBuffer pixels = ByteBuffer.allocate(width * height * 4);
        CountDownLatch read = new CountDownLatch(1);
        view.queueEvent(() -> {
            int[] framebuffer = new int[1];
            GLES20.glGenFramebuffers(1, framebuffer, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texture, 0);
            GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glDeleteFramebuffers(1, framebuffer, 0);
            read.countDown();
        });
        assertTrue(read.await(5, TimeUnit.SECONDS));
        int[] argb = new int[width * height];
        for (int i = 0; i < argb.length; i++) {
            argb[i] = Color.argb(pixels.get(4 * i + 3) & 0xff, pixels.get(4 * i) & 0xff, pixels.get(4 * i + 1) & 0xff, pixels.get(4 * i + 2) & 0xff);
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * The editor's GL view gets a surface (Robolectric's FakeSurfaceHolder), so its GL thread runs
     * frames and the editor unlocks the picture after each draw (as EditorStart.showSurface).
     */
    static void showSurface(ImageEditActivity activity) throws InterruptedException {
        showSurface((GLSurfaceView) activity.findViewById(R.id.surfaceview));
    }

    /** As showSurface(activity), for any screen's GL view (the tools screen's). */
    static void showSurface(GLSurfaceView view) throws InterruptedException {
        view.setDebugFlags(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(view)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
        settle();
    }

    /**
     * The item's colour on the GL screen and in the saved file lies in the item's box (its corners
     * in the picture area's pixels, as fractions of the picture), at the same place in both.
     * Returns the box found in the saved file.
     */
    static RectF assertDrawnInItsBox(ImageEditActivity activity, BaseItem item, int colour) throws Exception {
        float[] p = item.mDstPosition;
        RectF place = new RectF(p[0] / item.mPreviewPortWidth, p[1] / item.mPreviewPortHeight, p[4] / item.mPreviewPortWidth, p[5] / item.mPreviewPortHeight);
        RectF onScreen = screenColourBox(activity, colour);
        RectF saved = colourBox(savedPicture(activity), colour);
        assertTrue(place + " placed, " + onScreen + " on screen, " + saved + " saved", !saved.isEmpty() && place.contains(saved) && place.contains(onScreen)
                && Math.abs(onScreen.left - saved.left) + Math.abs(onScreen.top - saved.top)
                + Math.abs(onScreen.right - saved.right) + Math.abs(onScreen.bottom - saved.bottom) < 0.04f);
        return saved;
    }
}
