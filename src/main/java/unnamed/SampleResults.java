package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * The bundled result of a sample image (Enhance and Headshot): the asset that sampleResults maps the
 * sample's file name to, copied once into the cache folder so it can be shown like a cloud result.
 */
public final class SampleResults {
    private SampleResults() {}

    public static String copyResult(Context context, Map results, String samplePath, String folder) throws Exception {
        String asset = (String) results.get(new File(samplePath).getName());
        if (asset == null) {
            throw new IllegalStateException("no sample result for " + samplePath);
        }
        File dir = new File(context.getCacheDir(), folder);
        dir.mkdirs();
        File out = new File(dir, new File(asset).getName());
        if (out.exists() && out.length() > 0) {
            return out.getAbsolutePath();
        }
        try (InputStream in = context.getAssets().open(asset); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
        }
        return out.getAbsolutePath();
    }
}
