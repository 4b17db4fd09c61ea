/*
 * Checks that DepthEstimate.initialize reports failure when the depth model's native libraries
 * have not loaded, even though its key and certificate assets can be found. The test writes a
 * small zip into the app's cache holding both files under assets/check. It then points a new
 * AssetManager at that zip and passes initialize a context that serves those assets, with the
 * param naming both files relative to the assets root.
 */
package com.android.algo.depth.esti;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.DepthEstimateParam;

/** The depth model's start on a device where its native libraries did not load (none is here). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DepthEstimateTest {

    /** With its key and certificate files in the assets, initialize answers false, without calling native code. */
    @Test
    public void unloadedLibrariesGiveFalse() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getCacheDir(), "check.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk))) {
            out.putNextEntry(new ZipEntry("assets/check/cer.cer"));
            out.write("{\"packageName\":\"p\",\"sha1\":[\"a\"],\"sign\":\"s\"}".getBytes());
            out.putNextEntry(new ZipEntry("assets/check/key.pem"));
            out.write("key".getBytes());
        }
        // The "assets/" prefix of the zip entries is what lets the names "check/key.pem" and
        // "check/cer.cer" resolve through this manager.
        AssetManager assets = new AssetManager();
        assets.addAssetPath(apk.getPath());
        // Only getAssets is overridden; every other call goes to the application.
        Context context = new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
        DepthEstimateParam param = new DepthEstimateParam();
        param.modelPath = new File(app.getFilesDir(), "depth/model").getPath();
        param.publicKeyName = "check/key.pem";
        param.cerName = "check/cer.cer";
        // Only the return value is checked, and false is expected.
        assertFalse(new DepthEstimate().initialize(context, param));
    }
}
