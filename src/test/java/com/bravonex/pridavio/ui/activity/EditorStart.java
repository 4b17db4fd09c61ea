package com.bravonex.pridavio.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.BottomNavigationItem;
import com.bravonex.pridavio.data.itembean.adjust.AdjustRvItem;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

import unnamed.AdjustFragment;
import unnamed.BackForwardManager;
import unnamed.DevicePhotos;
import unnamed.FrameFragment;
import unnamed.GraphicsContextManager;
import unnamed.ImageButtonFragment;
import unnamed.ServiceState;

/**
 * Opens the photo editor the way the gallery does (SelectImageFragment.startPhotoEdit) on a photo the test writes.
 * The host's EGL is the test stand-in javax.microedition.khronos.egl.EGLContext.
 */
public abstract class EditorStart {

    /** The editor the test opened; the test's end closes it as leaving the app does. */
    private static ActivityController<ImageEditActivity> opened;

    /**
     * Each test's application starts Koin and the settings anew, and the sandbox clock restarts,
     * so the app's click guard forgets the last test's click.
     */
    @After
    public void endApp() {
        if (opened != null) {
            opened.pause().stop().destroy();
            opened = null;
        }
        DevicePhotos.tearDown();
    }


    static ImageEditActivity open() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        return open(bitmap);
    }

    /** The same on a photo of the given pixels. */
    static ImageEditActivity open(Bitmap bitmap) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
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
        // The gallery clears the history and hands the editor a fresh container.
        BackForwardManager.getOrCreateInstance(app, "default").clear();
        ServiceState.getInstance(app).primary = new ContainerItem(app);
        // The editor reads its permission after onCreate's load has been queued on the graphics
        // thread; a device's GL set-up is slower than that, so the thread waits here until then.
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
        opened = controller;
        settle(activity);
        return activity;
    }

    /**
     * The window gives the editor's GL view its surface, as a device does once the view is shown
     * (Robolectric's host creates none), so the GL thread draws frames through the test EGL. The
     * view's GL debug flags are cleared first: the host's GLDebugHelper wrappers implement
     * GL10/GL11, which the sandbox cannot link against its GL interface.
     */
    static void showSurface(ImageEditActivity activity) throws InterruptedException {
        GLSurfaceView view = activity.findViewById(R.id.surfaceview);
        view.setDebugFlags(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(view)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
        settle(activity);
    }

    /**
     * Clears the GL screen to green on the GL thread. A frame drawn after it covers the whole
     * screen (ScreenRenderer clears it grey first); a frame that throws (ImageTextureRender logs
     * it) leaves the green.
     */
    static void markScreen(ImageEditActivity activity) throws InterruptedException {
        onGlThread(activity, () -> {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glClearColor(0, 1, 0, 1);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        });
    }

    /** Whether a frame was drawn over the whole GL screen since markScreen. */
    static boolean frameDrawn(ImageEditActivity activity) throws InterruptedException {
        GLSurfaceView view = activity.findViewById(R.id.surfaceview);
        ByteBuffer screen = ByteBuffer.allocate(view.getWidth() * view.getHeight() * 4);
        onGlThread(activity, () -> {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glReadPixels(0, 0, view.getWidth(), view.getHeight(), GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, screen);
        });
        for (int i = 0; i < screen.capacity(); i += 4) {
            if (screen.get(i) == 0 && screen.get(i + 1) == (byte) 255 && screen.get(i + 2) == 0) {
                return false;
            }
        }
        return true;
    }

    private static void onGlThread(ImageEditActivity activity, Runnable work) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        ((GLSurfaceView) activity.findViewById(R.id.surfaceview)).queueEvent(() -> {
            work.run();
            done.countDown();
        });
        if (!done.await(5, TimeUnit.SECONDS)) {
            throw new AssertionError("the GL thread did not answer");
        }
    }

    /** The photo loads on background threads, so real time passes between looper steps. */
    static void settle(ImageEditActivity activity) throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The frame tool's first frame (the white one of local_frame_packs), tapped and applied. */
    static void applyFirstFrame(ImageEditActivity activity) throws InterruptedException {
        tapTool(activity, 10);
        FrameFragment frame = (FrameFragment) activity.getSupportFragmentManager().findFragmentByTag(FrameFragment.class.getName());
        tapItem(activity, frame.getView().findViewById(R.id.rv_frame), 0);
        frame.getView().findViewById(R.id.iv_btn_apply).performClick();
        settle(activity);
    }

    /** Taps the bottom bar's tool of the given type id. */
    static void tapTool(ImageEditActivity activity, int typeId) throws InterruptedException {
        ImageButtonFragment bar = (ImageButtonFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ImageButtonFragment.class.getName());
        List data = bar.adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (((BottomNavigationItem) data.get(i)).mTypeId == typeId) {
                tapItem(activity, bar.binding.rvBottomBar, i);
                return;
            }
        }
        throw new AssertionError("no tool " + typeId);
    }


    /** Taps a list's row, scrolled into view first. */
    static void tapItem(ImageEditActivity activity, RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle(activity);
    }

    /** The position of the adjust page's slider of the given type. */
    static int adjustPosition(AdjustFragment adjust, int adjustType) {
        List data = adjust.adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (((AdjustRvItem) data.get(i)).mAdjustType == adjustType) {
                return i;
            }
        }
        throw new AssertionError("no slider " + adjustType);
    }

    /** Drags a slider's thumb by dx pixels, as a finger does. */
    static void drag(View bar, float dx) {
        drag(bar, dx, 0);
    }

    /** Drags a finger from the view's middle by dx, dy pixels. */
    static void drag(View view, float dx, float dy) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }
}
