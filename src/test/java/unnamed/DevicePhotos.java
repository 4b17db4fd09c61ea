package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.bravonex.pridavio.ui.activity.MainActivity;
import com.bravonex.pridavio.databinding.LayoutFragementSelectImageBinding;
import com.bravonex.pridavio.ui.fragment.common.SelectImageFragment;
import androidx.recyclerview.widget.RecyclerView;
import lornenor.pictureeditor.photoeditor.R;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.android.controller.ActivityController;
import java.util.concurrent.CountDownLatch;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Set-up of the gallery, share and save job tests: photos written to the device's storage and
 * listed by the "media" provider (Robolectric brings no MediaStore, so the test registers this
 * small one over the rows it added), read permission granted, and the app started from its
 * launcher.
 */
public final class DevicePhotos {
    static final List<Map<String, Object>> ROWS = new ArrayList<>();

    public static final class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /** Rows newest first: all, the one whose id ends the uri, or those where "column= ?" holds. */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            String last = uri.getLastPathSegment();
            String column = selection == null ? null : selection.replaceAll("\\s*=\\s*\\?\\s*$", "");
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection : SourceFactory.IMAGE_PROJECTION);
            for (int i = ROWS.size() - 1; i >= 0; i--) {
                Map<String, Object> row = ROWS.get(i);
                if (last.matches("\\d+") && !last.equals(String.valueOf(row.get("_id")))
                        || column != null && !args[0].equals(String.valueOf(row.get(column)))) {
                    continue;
                }
                MatrixCursor.RowBuilder builder = cursor.newRow();
                for (String name : cursor.getColumnNames()) {
                    builder.add(row.get(name));
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Registers the provider over no rows and grants the photo permissions. */
    public static void setUp() {
        ROWS.clear();
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Koin's context and the settings stores are static while Robolectric makes a new application
     * per test: the next one starts them again, its settings empty; the click guard forgets this
     * test's last click.
     */
    public static void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
        MmkvFactory.instances.clear();
        Animator2.getInstance().clear();
    }

    /** A test's rule: setUp before it, tearDown after it. */
    public static TestRule rule() {
        return new ExternalResource() {
            @Override
            protected void before() {
                setUp();
            }

            @Override
            protected void after() {
                tearDown();
            }
        };
    }

    /** Writes a one-colour JPEG into folder of the storage and lists it; returns its MediaStore uri. */
    public static Uri add(String folder, String name, int color) throws IOException {
        return add(folder, name, color, color);
    }

    /** The same with its left half in one colour and its right half in another. */
    public static Uri add(String folder, String name, int left, int right) throws IOException {
        return add(folder, name, 60, 40, left, right);
    }

    /** The same at width x height (the crop tool takes no ratio that leaves a side under 100 px). */
    public static Uri add(String folder, String name, int width, int height, int left, int right) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(left);
        int[] half = new int[width / 2 * height];
        java.util.Arrays.fill(half, right);
        bitmap.setPixels(half, 0, width / 2, width / 2, 0, width / 2, height);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        Map<String, Object> row = new HashMap<>();
        long id = ROWS.size() + 1;
        row.put("_id", id);
        row.put("_data", file.getAbsolutePath());
        row.put("_display_name", name);
        row.put("width", width);
        row.put("height", height);
        row.put("bucket_id", String.valueOf(dir.getAbsolutePath().hashCode()));
        row.put("bucket_display_name", dir.getName());
        row.put("date_modified", 1_700_000_000L + id);
        row.put("mime_type", "image/jpeg");
        ROWS.add(row);
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    public static String path(Uri uri) {
        return (String) ROWS.get((int) ContentUris.parseId(uri) - 1).get("_data");
    }

    /** The manifest's launcher, offline (no ad waits), run until the splash has gone. */
    public static MainActivity startFromLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(ConnectivityManager.class)).clearAllNetworks();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        runUntil(() -> !activity.splashShowing);
        return activity;
    }

    /** From the home page's photo button: the gallery's folder tabs, once their pages are made. */
    public static GalleryTypeFragment openGallery(MainActivity activity) {
        activity.findViewById(R.id.btn_photo).performClick();
        GalleryTypeFragment[] type = new GalleryTypeFragment[1];
        runUntil(() -> {
            GalleryFragment gallery = (GalleryFragment) activity.getSupportFragmentManager().findFragmentByTag(GalleryFragment.class.getName());
            type[0] = gallery == null || gallery.fragments.isEmpty() ? null : (GalleryTypeFragment) gallery.fragments.get(0);
            return type[0] != null && !type[0].pageFragments.isEmpty();
        });
        return type[0];
    }

    /** A gallery page's grid once it shows at least cells cells (the camera cell first, then the photos). */
    public static RecyclerView grid(SelectImageFragment page, int cells) {
        runUntil(() -> page.binding != null && page.imageAdapter != null && page.imageAdapter.getItemCount() >= cells
                && ((LayoutFragementSelectImageBinding) page.binding).rvGallery.getChildCount() >= cells);
        return ((LayoutFragementSelectImageBinding) page.binding).rvGallery;
    }

    /**
     * With savedBefore saves counted, a red photo opened in the editor and saved with its save
     * button: the save page, handed the photo as its drawn picture, to the write and its result as
     * the app does.
     */
    public static ImageSaveFragment savePhoto(int savedBefore) throws IOException {
        Preferences.putInt("SavedCount", savedBefore);
        Uri photo = add("DCIM/Camera", "red.jpg", Color.RED);
        ImageEditActivity editor = openInEditor(photo);
        editor.findViewById(R.id.iv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageSaveFragment save = (ImageSaveFragment) editor.getSupportFragmentManager().findFragmentByTag(ImageSaveFragment.class.getName());
        new SaveBitmapObserver(save.presenter, 1).apply(BitmapFactory.decodeFile(path(photo)));
        return save;
    }

    /** The started intent opens the editor on the photo's file. */
    public static void assertOpensEditor(Intent started, Uri photo) {
        assertEquals(ImageEditActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(path(photo), started.getStringArrayListExtra("Key.Edit.File.Paths").get(0));
    }

    /**
     * Opens the photo from the launcher in the editor as the gallery does, and waits until it is
     * loaded and the editor idle past its click guard.
     */
    public static ImageEditActivity openInEditor(Uri photo) {
        MainActivity main = startFromLauncher();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path(photo));
        main.openFiles(paths, 0, -1);
        // The editor reads its photo permission after onCreate has queued the load on the graphics
        // thread; a device's GL set-up takes longer than that, so that thread waits until then.
        CountDownLatch slowGpu = new CountDownLatch(1);
        GraphicsContextManager.getInstance(main).executor.execute(() -> {
            try {
                slowGpu.await();
            } catch (InterruptedException ignored) {
            }
        });
        ActivityController<ImageEditActivity> controller = Robolectric.buildActivity(ImageEditActivity.class, shadowOf(main).getNextStartedActivity()).create();
        slowGpu.countDown();
        ImageEditActivity editor = controller.start().postCreate(null).resume().visible().get();
        ContainerItem photoItem = (ContainerItem) ServiceState.getInstance(editor).primary;
        runUntil(() -> photoItem.getItemNames().size() == 1 && ((GridImageItem) photoItem.mItems.get(0)).currentTexture != null
                && ((GridImageItem) photoItem.mItems.get(0)).currentTexture.isValid());
        runUntil(() -> !editor.isLoadingVisible() && !editor.hasUiFlags());
        // A tap within the click guard's interval of the last one is refused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return editor;
    }

    /** Runs the main looper, letting background loads finish, until the condition holds (at most 60 s). */
    public static void runUntil(BooleanSupplier condition) {
        boolean done = condition.getAsBoolean();
        // 60 s of the threads' own time too: a 2048 save drawn on the GPU stand-in takes 25 s on a busy machine.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !done; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            done = condition.getAsBoolean();
        }
        assertEquals(true, done);
    }

    /** A finger tap at the centre of view, delivered to its parent as the touch system does. */
    public static void tap(View parent, View view) {
        float x = view.getLeft() + view.getWidth() / 2f;
        float y = view.getTop() + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
