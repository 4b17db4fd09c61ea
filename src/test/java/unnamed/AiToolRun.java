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
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 64; x++) {
                bitmap.setPixel(x, y, Color.rgb(60 + x * 2, 80 + y * 2, 120));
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
        online(app);
        Intent intent = new Intent(app, ToolsEditActivity.class);
        intent.putExtra("Key.Edit.File.Paths", new ArrayList<>(Collections.singletonList(photo.getAbsolutePath())));
        intent.putExtra("Key.Image.Auto.Jump", jumpType);
        intent.putExtra("Key.IsSample", false);
        ServiceState.getInstance(app).primary = new ContainerItem(app);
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
