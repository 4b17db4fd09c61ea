package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Digests the app works with: md5 of texts and files, the app's signing certificate, and installed
 * packages.
 */
public abstract class Collector {

    /**
     * The lower-case 32-digit hex md5 of the text; null for null text.
     */
    public static String hashString(String text) {
        if (text == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return toHex(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The lower-case 32-digit hex md5 of the file; null when it is missing or can't be read.
     */
    public static String computeFileMd5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            Logger2.log("Collector", "md5 of " + file + " failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * The md5 of a picture's pixels (its size first, then every pixel), as hashString gives it;
     * null for a missing or recycled bitmap. The cloud cutout finds a finished result by it.
     */
    public static String hashBitmap(android.graphics.Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] row = new int[width];
            java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(width * 4);
            digest.update((width + "x" + height).getBytes(StandardCharsets.UTF_8));
            for (int y = 0; y < height; y++) {
                bitmap.getPixels(row, 0, width, 0, y, width, 1);
                buffer.clear();
                buffer.asIntBuffer().put(row);
                digest.update(buffer.array());
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            return null;
        }
    }

    private static String toHex(byte[] bytes) {
        return String.format("%032x", new BigInteger(1, bytes));
    }

    /**
     * The SHA1 of the app's first signing certificate as upper-case hex pairs joined by colons;
     * "empty" when no signature can be read, "error!" when it can't be hashed.
     */
    public static String getAppSign(Context context) {
        Signature[] sigs = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (packageInfo != null) {
                sigs = packageInfo.signatures;
            }
        } catch (Throwable e) {
            Logger2.log("Collector", "no signature: " + e.getMessage());
        }
        if (sigs == null || sigs.length == 0) {
            return "empty";
        }
        try {
            byte[] digestBytes = MessageDigest.getInstance("SHA1").digest(sigs[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < digestBytes.length; i++) {
                if (i > 0) {
                    hex.append(':');
                }
                hex.append(String.format("%02X", digestBytes[i] & 0xFF));
            }
            return hex.toString();
        } catch (Throwable e) {
            return "error!";
        }
    }

    /**
     * True when a package of that name is installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** A new one-shot event dispatcher (AiExpandViewModel's task and restart events). */
    public static Dispatcher create() {
        return new Dispatcher();
    }
}
