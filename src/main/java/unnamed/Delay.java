package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

/**
 * Reads the public key and certificate assets of the native engines. A key whose digest differs
 * from the expected one, or a missing asset, gives nothing, so the engine refuses to start.
 */
public final class Delay {

    /**
     * The whole asset, or null when it cannot be read.
     */
    public static byte[] readBytes(Context context, String assetName) {
        if (context == null || TextUtils.isEmpty(assetName)) {
            return null;
        }
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /** The width the text takes when drawn with the paint. */
    public static float measureWidth(android.text.TextPaint paint, String text) {
        return text == null ? 0.0f : paint.measureText(text);
    }

    /**
     * The fragment shader of the 3D lookup filter that draws the auto-adjust LUTs, read from the
     * assets ("" when it cannot be read, so the probe's compile fails and auto adjust stays off).
     */
    public static String loadShaderSource(Context context) {
        byte[] bytes = readBytes(context, "GPU3DLookupFilter.glsl");
        return bytes == null ? "" : new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * The key asset as text, only when its MD5 equals the expected digest; null otherwise.
     */
    public static String readPublicKey(Context context, String keyName, String keyMd5) {
        byte[] bytes = readBytes(context, keyName);
        if (bytes == null || bytes.length == 0 || !TextUtils.equals(keyMd5, md5(bytes))) {
            return null;
        }
        return new String(bytes);
    }

    /**
     * The path of a checked copy of the key asset in the cache dir, or null when the asset is
     * missing or its digest differs.
     */
    public static String getKey(Context context, String keyName, String keyMd5) {
        if (readPublicKey(context, keyName, keyMd5) == null) {
            return null;
        }
        String output = context.getCacheDir().getAbsolutePath() + File.separator + keyName;
        File file = new File(output);
        if (file.exists() && TextUtils.equals(keyMd5, hash(file))) {
            return output;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return copyAsset(context, keyName, output) ? output : null;
    }

    /**
     * Lower-case hex MD5 of the file, or null when it cannot be read.
     */
    public static String hash(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            return AppUtils.bytesToHex(digest.digest());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Copies the asset to the path; false when the asset is missing or the write fails.
     */
    public static boolean copyAsset(Context context, String assetName, String outputPath) {
        byte[] bytes = readBytes(context, assetName);
        if (bytes == null) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(outputPath)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            new File(outputPath).delete();
            return false;
        }
    }

    private static String md5(byte[] bytes) {
        try {
            return AppUtils.bytesToHex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * A remote config value: with a group, the key of the JSON object the group's value holds;
     * without one, the top-level value of the key. The default when it is absent or unreadable.
     */
    public static String getString(Context context, String group, String key, String defaultValue) {
        try {
            com.google.firebase.remoteconfig.FirebaseRemoteConfig config = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
            if (TextUtils.isEmpty(group)) {
                String value = config.getString(key);
                return TextUtils.isEmpty(value) ? defaultValue : value;
            }
            String json = config.getString(group);
            if (!TextUtils.isEmpty(json)) {
                org.json.JSONObject object = new org.json.JSONObject(json);
                if (object.has(key)) {
                    return object.getString(key);
                }
            }
        } catch (Throwable e) {
        }
        return defaultValue;
    }

    public static int getConfigInt(Context context, String group, String key, int defaultValue) {
        try {
            return Integer.parseInt(getString(context, group, key, String.valueOf(defaultValue)).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long getConfigLong(Context context, String group, String key, long defaultValue) {
        try {
            return Long.parseLong(getString(context, group, key, String.valueOf(defaultValue)).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Whether the remote config has been fetched in this process (the ad click limit reads its
     * remote flag only then, else the locally stored ad data).
     */
    public static boolean isAvailable(Context context) {
        try {
            return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getInfo().getLastFetchStatus()
                    == com.google.firebase.remoteconfig.FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * The ad data kept on the device: the stored extends data and the day's ad click count and time.
     */
    public static android.content.SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ad_click_limit", Context.MODE_PRIVATE);
    }

    /**
     * The extension value at index of a metadata message (ReflectKClass.getLocalProperty); no
     * metadata extensions are decoded here, so none is found.
     */
    public static Object getExtension(ClassProtoData proto, ProtoExtension extension, int index) {
        return null;
    }
}
