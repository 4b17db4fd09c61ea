package com.bravonex.pridavio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DevicePhotos;

/**
 * Job 2 of the gallery: another app shares a photo into this one (ACTION_SEND with a stream): the
 * system resolves the manifest's share entry, which hands the photo to the main screen, and that
 * opens the editor on the photo's file. A SEND without a stream opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareEntryTest {

    @Rule
    public final TestRule photos = DevicePhotos.rule();

    @Test
    public void sharedPhotoOpensInEditor() throws Exception {
        Uri photo = DevicePhotos.add("Pictures/Shared", "shared.jpg", Color.GREEN);
        Application app = RuntimeEnvironment.getApplication();
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, photo);
        send.setPackage(app.getPackageName());
        // The system resolves the share to the manifest's entry.
        assertEquals(ShareEntryActivity.class.getName(), app.getPackageManager().resolveActivity(send, 0).activityInfo.name);

        ShareEntryActivity entry = Robolectric.buildActivity(ShareEntryActivity.class, send).setup().get();
        assertTrue(entry.isFinishing());
        Intent main = shadowOf(entry).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent[] editor = new Intent[1];
        DevicePhotos.runUntil(() -> (editor[0] = shadowOf(activity).getNextStartedActivity()) != null);
        DevicePhotos.assertOpensEditor(editor[0], photo);
    }

    @Test
    public void sendWithoutStreamOpensNothing() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg");
        ShareEntryActivity entry = Robolectric.buildActivity(ShareEntryActivity.class, send).setup().get();
        assertTrue(entry.isFinishing());
        assertNull(shadowOf(entry).getNextStartedActivity());
    }
}
