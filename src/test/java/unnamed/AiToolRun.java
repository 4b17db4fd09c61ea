package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.databinding.LayoutFragementSelectImageBinding;
import com.bravonex.pridavio.ui.fragment.common.SelectImageFragment;
import com.bravonex.pridavio.ui.activity.tools.ToolsEditActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.CloudAiServer;

/**
 * Opens an AI tool as the home screen's tool rows do (SelectImageFragment.startPhotoEdit): the
 * tools screen on a photo the test makes, with the local cloud server running.
 */
final class AiToolRun {
    static CloudAiServer server;

    private AiToolRun() {
    }

    /** The local server, one for the test JVM (the client caches its Retrofit services). */
    static CloudAiServer server() throws IOException {
        if (server == null) {
            server = CloudAiServer.start();
        }
        return server;
    }

    /** A 64x48 photo with a colour ramp, written as JPEG to the app's files. */
    static File photo(String name) throws IOException {
        return photo(name, 64, 48);
    }

    /** A photo of the size with a colour ramp (the gallery refuses photos under a tool's size range). */
    static File photo(String name, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                bitmap.setPixel(x, y, Color.rgb(60 + x * 128 / width, 80 + y * 96 / height, 120));
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** The tools screen on the photo, jump type of the tool's ToolsConfig; its page fragment shown. */
    static ToolsEditActivity open(int jumpType, File photo) throws IOException {
        server();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(app, ToolsEditActivity.class);
        intent.putExtra("Key.Edit.File.Paths", new ArrayList<>(Collections.singletonList(photo.getAbsolutePath())));
        intent.putExtra("Key.Image.Auto.Jump", jumpType);
        intent.putExtra("Key.IsSample", false);
        ServiceState.getInstance(app).primary = new ContainerItem(app);
        return open(intent);
    }

    /** The tools screen on intent, online with the local server. */
    static ToolsEditActivity open(Intent intent) throws IOException {
        server();
        Application app = RuntimeEnvironment.getApplication();
        online(app);
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        // As EditorStart: the graphics thread waits until onCreate has queued the photo's load.
        java.util.concurrent.CountDownLatch slowGpu = new java.util.concurrent.CountDownLatch(1);
        GraphicsContextManager.getInstance(app).executor.execute(() -> {
            try {
                slowGpu.await();
            } catch (InterruptedException ignored) {
            }
        });
        org.robolectric.android.controller.ActivityController<ToolsEditActivity> controller = Robolectric.buildActivity(ToolsEditActivity.class, intent).create();
        slowGpu.countDown();
        return controller.start().postCreate(null).resume().visible().get();
    }

    /**
     * As a user opens the tool: the photo is the device's newest, the app starts from its launcher,
     * the tool's "Magic for you" row (else its centre list item) on home is tapped and the photo
     * picked in the gallery; the tools screen starts on the intent the gallery sends.
     */
    static ToolsEditActivity openFromHome(int jumpType, File photo) throws Exception {
        return pick(galleryFromHome(jumpType, photo));
    }

    /** The gallery's recent photos as the tool's home row (or centre list item) opens them, its help page closed. */
    static SelectImageFragment galleryFromHome(int jumpType, File photo) throws Exception {
        DevicePhotos.setUp();
        android.net.Uri stored = DevicePhotos.add("DCIM/Camera", photo.getName(), Color.GRAY);
        java.nio.file.Files.copy(photo.toPath(), new File(DevicePhotos.path(stored)).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(photo.getPath(), size);
        DevicePhotos.ROWS.get(0).put("width", size.outWidth);
        DevicePhotos.ROWS.get(0).put("height", size.outHeight);
        com.bravonex.pridavio.ui.activity.MainActivity main = DevicePhotos.startFromLauncher();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        boolean centre = true;
        for (int i = 0; i < home.magicAdapter.getItemCount(); i++) {
            centre &= ((com.bravonex.pridavio.data.itembean.home.HomeFunctionItem) home.magicAdapter.getItem(i)).getmType() != jumpType;
        }
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> list = centre ? home.centerToolsAdapter : home.magicAdapter;
        int row = 0;
        while (((com.bravonex.pridavio.data.itembean.home.HomeFunctionItem) list.getItem(row)).getmType() != jumpType) {
            row++;
        }
        androidx.recyclerview.widget.RecyclerView magic = main.findViewById(centre ? lornenor.pictureeditor.photoeditor.R.id.rv_tools_center : lornenor.pictureeditor.photoeditor.R.id.rv_magic_for_you);
        magic.scrollToPosition(row);
        int position = row;
        DevicePhotos.runUntil(() -> magic.findViewHolderForAdapterPosition(position) != null);
        magic.findViewHolderForAdapterPosition(row).itemView.performClick();
        SelectImageFragment[] recent = new SelectImageFragment[1];
        DevicePhotos.runUntil(() -> {
            GalleryFragment gallery = (GalleryFragment) main.getSupportFragmentManager().findFragmentByTag(GalleryFragment.class.getName());
            GalleryTypeFragment type = gallery == null || gallery.fragments.isEmpty() ? null : (GalleryTypeFragment) gallery.fragments.get(0);
            recent[0] = type == null || type.pageFragments.isEmpty() ? null : type.pageFragments.get(0);
            return recent[0] != null && recent[0].binding != null && recent[0].imageAdapter != null
                    && ((LayoutFragementSelectImageBinding) recent[0].binding).rvGallery.getChildCount() > 1;
        });
        // On a tool's first visit the gallery shows its help page over the photos: "Got it" closes it.
        DevicePhotos.runUntil(() -> main.findViewById(lornenor.pictureeditor.photoeditor.R.id.got_it) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the click guard
        main.findViewById(lornenor.pictureeditor.photoeditor.R.id.got_it).performClick();
        DevicePhotos.runUntil(() -> main.findViewById(lornenor.pictureeditor.photoeditor.R.id.got_it) == null);
        return recent[0];
    }

    /** The gallery page's newest photo tapped; the tools screen started on the intent the gallery sends. */
    static ToolsEditActivity pick(SelectImageFragment recent) throws Exception {
        android.app.Activity main = recent.requireActivity();
        androidx.recyclerview.widget.RecyclerView grid = ((LayoutFragementSelectImageBinding) recent.binding).rvGallery;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        DevicePhotos.tap(grid, grid.getChildAt(1));
        Intent[] started = new Intent[1];
        DevicePhotos.runUntil(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        return open(started[0]);
    }

    /** The device is online (Wi-Fi with internet), as the tools check before they call the server. */
    static void online(Application app) {
        android.net.ConnectivityManager manager = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED);
        android.net.Network network = org.robolectric.shadows.ShadowNetwork.newInstance(android.net.ConnectivityManager.TYPE_WIFI);
        shadowOf(manager).addNetwork(network, wifi);
        shadowOf(manager).setActiveNetworkInfo(wifi);
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(network, capabilities);
    }

    /** Runs the main looper, with real time passing for the background threads, until done. */
    static boolean waitFor(BooleanSupplier done, int seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    /** The save page the tool opened writes the result under Pictures: the copy, checked to hold the result's bytes. */
    static File saved(ToolsEditActivity activity, String result) throws Exception {
        SaveImageFragment save = fragment(activity, ImageSaveFragment.class).presenter;
        if (!waitFor(() -> save.savePathList != null && !save.savePathList.isEmpty(), 10)) {
            throw new AssertionError("the save page wrote nothing");
        }
        File copy = new File((String) save.savePathList.get(0));
        if (!md5(new File(result)).equals(md5(copy))) {
            throw new AssertionError("the saved file is not the result: " + copy);
        }
        return copy;
    }

    /**
     * Whether the tools screen's GL view, read back after a render, shows the picture in file: at
     * four points of the drawn picture (what differs from the screen's corner) each colour channel
     * lies within the file's values around the same point (the screen draws it enlarged, blended).
     */
    static boolean screenShows(ToolsEditActivity activity, String file) {
        android.opengl.GLSurfaceView view = activity.findViewById(lornenor.pictureeditor.photoeditor.R.id.surfaceview);
        Bitmap picture = android.graphics.BitmapFactory.decodeFile(file);
        return waitFor(() -> {
            java.nio.ByteBuffer screen;
            try {
                screen = EditorTools.readScreen(view);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            int width = view.getWidth();
            int left = width, right = -1, low = Integer.MAX_VALUE, high = -1; // rows from the bottom
            for (int i = 0; i < screen.capacity(); i += 4) {
                int difference = 0;
                for (int c = 0; c < 3; c++) {
                    difference += Math.abs((screen.get(i + c) & 0xff) - (screen.get(c) & 0xff));
                }
                if (difference > 20) {
                    left = Math.min(left, i / 4 % width);
                    right = Math.max(right, i / 4 % width);
                    low = Math.min(low, i / 4 / width);
                    high = Math.max(high, i / 4 / width);
                }
            }
            for (float fx = 0.25f; right >= 0 && fx < 1; fx += 0.5f) {
                for (float fy = 0.25f; fy < 1; fy += 0.5f) {
                    int x = Math.round(fx * (picture.getWidth() - 1));
                    int y = Math.round(fy * (picture.getHeight() - 1));
                    int i = 4 * ((high - Math.round(fy * (high - low))) * width + left + Math.round(fx * (right - left)));
                    for (int shift = 16, c = 0; c < 3; shift -= 8, c++) {
                        int min = 255, max = 0;
                        for (int dy = -1; dy <= 1; dy++) {
                            for (int dx = -1; dx <= 1; dx++) {
                                int value = picture.getPixel(x + dx, y + dy) >> shift & 0xff;
                                min = Math.min(min, value);
                                max = Math.max(max, value);
                            }
                        }
                        int shown = screen.get(i + c) & 0xff;
                        if (shown < min - 10 || shown > max + 10) {
                            return false;
                        }
                    }
                }
            }
            return right >= 0;
        }, 10);
    }

    static String md5(File file) throws Exception {
        byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(java.nio.file.Files.readAllBytes(file.toPath()));
        return new java.math.BigInteger(1, digest).toString(16);
    }

    static <T extends Fragment> T fragment(ToolsEditActivity activity, Class<T> cls) {
        return cls.cast(AppUtils3.findFragment(activity, cls));
    }

    /** A purchase the test sets on the billing stand-in, as BillingUnpaidTest does. */
    static void buyPro() throws Exception {
        Purchase purchase = new Purchase("{\"productId\":\"pridavio.photoeditor.yearly\",\"purchaseToken\":\"token-1\","
                + "\"purchaseState\":1,\"acknowledged\":true}", "");
        BillingClientImpl.setPurchasesForTest("subs", Collections.singletonList(purchase));
        refreshPurchases();
        if (!BillingHelper.getInstance(RuntimeEnvironment.getApplication()).isPro()) {
            throw new AssertionError("the purchase did not make the user pro");
        }
    }

    /**
     * After a test: the purchase is gone (the user unpaid again, for the process's billing state)
     * and Koin, which AppApplication starts once a process, is stopped for the next test's app.
     */
    static void finish() {
        try {
            BillingClientImpl.clearPurchasesForTest();
            // The pro flag is kept in the process's billing store, which outlives the test's app.
            BillingHelper.getInstance(RuntimeEnvironment.getApplication()).setProState(false);
            // The process-wide double-tap guard keeps the last click's time; the next test's clock
            // starts anew.
            Animator2.getInstance().clear();
        } finally {
            org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        }
    }

    private static void refreshPurchases() {
        BillingManager.instance.refreshPurchases(false, false, new AiTaskCallback() {
            @Override
            public void onProStateChanged(String productId, boolean fromUserAction, boolean isPro, boolean hasSubscription, boolean isCanceled) {
            }

            @Override
            public void onProductsLoaded(String productId, ArrayList list) {
            }

            @Override
            public void onBillingResult(com.android.billingclient.api.BillingResult billingResult, boolean skusReady) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }
}
