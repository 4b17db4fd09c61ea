/*
 * Static helpers for hashing, overflow-safe multiplication, stack-trace capture, OpenGL ES texture
 * setup and error checking, direct float buffers, list lookups for colors and text presets, EGL
 * extension queries, mask-file checks and a signing-certificate check. The GL and EGL helpers
 * raise GlUtil.GlException through rethrow, so callers see an unchecked exception. Each GL call is
 * meant to be followed by checkGlError while the GL context is current on the calling thread.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.GLES20;
import android.opengl.GLU;
import android.text.TextUtils;

import com.google.android.exoplayer2.util.GlUtil;

import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.data.itembean.text.BaseTextPresetBean;


import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;



/**
 * Declared abstract and holding only static members, so it is used without creating instances.
 */
public abstract class AppUtils2 {

    /** Cached result of the signing certificate check. */
    public static volatile Boolean signatureValid;
    public static final byte[] VERSION_015 = {48, 49, 53, 0};
    public static final byte[] VERSION_010 = {48, 49, 48, 0};
    public static final byte[] VERSION_009 = {48, 48, 57, 0};
    public static final byte[] VERSION_005 = {48, 48, 53, 0};
    public static final byte[] VERSION_001 = {48, 48, 49, 0};
    public static final byte[] VERSION_001_ALT = {48, 48, 49, 0};
    public static final byte[] VERSION_002 = {48, 48, 50, 0};

    /** Rethrows a checked throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // Generic erasure makes this cast unchecked, so the original throwable, checked or not,
        // propagates unchanged; the RuntimeException return type lets callers write "throw
        // rethrow(th)" to satisfy flow analysis.
        throw (T) throwable;
    }

    public static int mixHashInt(int i) {
        // Multiplies by a constant in long arithmetic, truncates to int, rotates left by 15 and
        // multiplies by a second constant, so nearby inputs spread across all bits; input 0 maps
        // to 0.
        return (Integer.rotateLeft((int) (i * (-862048943L)), 15) * 461845907);
    }

    public static int hashOfObject(Object obj) {
        // A null object hashes as 0, so it maps to 0.
        return mixHashInt(obj == null ? 0 : obj.hashCode());
    }

    public static void addSuppressedSafe(Throwable exception, Throwable suppressed) {
        try {
            // Throwable.addSuppressed throws IllegalArgumentException when an exception would
            // suppress itself, so that case returns early.
            if (exception == suppressed) {
                return;
            }
            Integer sdkInt = android.os.Build.VERSION.SDK_INT;
            // Throwable.addSuppressed exists only from KITKAT on; older devices go through the
            // reflective method, and if it is null the suppressed exception is silently dropped.
            if (sdkInt != null && sdkInt.intValue() < android.os.Build.VERSION_CODES.KITKAT) {
                Method method = SuppressedExceptionSupport.addSuppressedMethod;
                if (method != null) {
                    method.invoke(exception, suppressed);
                    return;
                }
                return;
            }
            exception.addSuppressed(suppressed);
        } catch (Throwable th) {
            // Errors from the reflective invoke or from addSuppressed propagate as-is through
            // rethrow.
            throw rethrow(th);
        }
    }

    public static long saturatedMultiply(long a, long b) {
        // The leading-zero counts of a, ~a, b and ~b are summed; above 65 the product surely fits
        // in 64 bits. Example: a=3, b=5 gives 62+0+61+0=123, so 15 is returned directly.
        int leadingZeros = Long.numberOfLeadingZeros(a) + Long.numberOfLeadingZeros(~a);
        int leadingZeros2 = Long.numberOfLeadingZeros(b) + leadingZeros;
        int leadingZeros3 = Long.numberOfLeadingZeros(~b) + leadingZeros2;
        if (leadingZeros3 > 65) {
            return a * b;
        }
        // Long.MAX_VALUE for a positive product, Long.MIN_VALUE for a negative one
        long limit = Long.MAX_VALUE + ((a ^ b) >>> 63);
        // A sum below 64 means certain overflow, and a negative a times Long.MIN_VALUE also
        // overflows; both return limit. Example: a=b=Long.MAX_VALUE sums to 2 and returns
        // Long.MAX_VALUE.
        if ((((b == Long.MIN_VALUE ? 1 : 0) & (a < 0 ? 1 : 0)) | (leadingZeros3 < 64 ? 1 : 0)) == 0) {
            long result = a * b;
            // At a sum of 64 or 65 overflow is uncertain, so the product is checked by dividing
            // back; the a == 0 guard avoids division by zero, since a=0 can reach here with a sum
            // of 65.
            if (a == 0 || result / a == b) {
                return result;
            }
        }
        return limit;
    }

    public static String getStackTraceString(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        // printStackTrace includes causes and suppressed exceptions; the flush ensures everything
        // reaches the StringWriter before reading.
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return stringWriter.toString();
    }

    /**
     * Binds the texture, then sets linear min/mag filtering and clamp-to-edge wrapping on both
     * axes, checking after each call so a failure points to the exact step.
     */
    public static void bindTextureWithDefaults(int target, int texture) {
        GLES20.glBindTexture(target, texture);
        checkGlError();
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        checkGlError();
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        checkGlError();
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        checkGlError();
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        checkGlError();
    }

    public static void checkGlError() {
        try {
            StringBuilder sb = new StringBuilder();
            boolean hasError = false;
            // glGetError returns one pending error per call, so the loop drains every flag until
            // 0; the messages are joined with newlines.
            while (true) {
                int glGetError = GLES20.glGetError();
                if (glGetError == 0) {
                    break;
                }
                if (hasError) {
                    sb.append('\n');
                }
                String gluErrorString = GLU.gluErrorString(glGetError);
                if (gluErrorString == null) {
                    // For codes GLU cannot name, e.g. 4660, the message becomes "error code:
                    // 0x1234".
                    gluErrorString = "error code: 0x" + Integer.toHexString(glGetError);
                }
                sb.append("glError: ");
                sb.append(gluErrorString);
                hasError = true;
            }
            if (hasError) {
                throw new GlUtil.GlException(sb.toString());
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Acts as an assertion: throws GlException carrying str when z is false.
     */
    public static void checkGl(String str, boolean z) {
        try {
            if (!z) {
                throw new GlUtil.GlException(str);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static FloatBuffer createFloatBuffer(float[] values) {
        // Allocates 4 bytes per float in native byte order, copies values, then flips so position
        // is 0 and limit equals values.length; 8 floats give a 32-byte buffer with limit 8. The
        // Buffer cast keeps flip() binding to the Buffer method on runtimes without the covariant
        // override.
        return (FloatBuffer) ((Buffer) ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(values)).flip();
    }

    /**
     * Returns the index of the first item whose mColor string parses to color, or -1. With z set,
     * color 0 never matches. Items with a null mColor are skipped, and an unparseable string makes
     * Color.parseColor throw.
     */
    public static int indexOfColor(int color, List list, boolean z) {
        if (z && color == 0) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (((ColorRvItem) list.get(i)).mColor != null && Color.parseColor(((ColorRvItem) list.get(i)).mColor) == color) {
                return i;
            }
        }
        return -1;
    }

    public static void initTextPresets(ContextWrapper contextWrapper, ArrayList arrayList, String str) {
        for (int i = 0; i < arrayList.size(); i++) {
            BaseTextPresetBean baseTextPresetBean = (BaseTextPresetBean) arrayList.get(i);
            baseTextPresetBean.mGroupId = str;
            baseTextPresetBean.mIconPath = baseTextPresetBean.getIconPath(1);
            // Local presets of type 1 with no URL use their source paths as the URL.
            if (baseTextPresetBean.mLocalType == 1 && TextUtils.isEmpty(baseTextPresetBean.mUrl)) {
                baseTextPresetBean.mUrl = baseTextPresetBean.mSourcePaths;
            }
            baseTextPresetBean.mLoadState = baseTextPresetBean.initLoadState(contextWrapper, baseTextPresetBean.mSourcePaths);
        }
    }

    public static boolean hasEglExtension(String str) {
        EGLDisplay eglDisplay = EGL14.eglGetDisplay(0);
        // Each EGL step is asserted, so a missing display or a failed initialize throws instead of
        // querying an invalid display.
        checkGl("No EGL display.", !eglDisplay.equals(EGL14.EGL_NO_DISPLAY));
        checkGl("Error in eglInitialize.", EGL14.eglInitialize(eglDisplay, new int[1], 0, new int[1], 0));
        checkGlError();
        String eglQueryString = EGL14.eglQueryString(eglDisplay, 12373);
        // A null query result returns false; otherwise the match is by substring within the
        // returned string.
        return eglQueryString != null && eglQueryString.contains(str);
    }

    public static boolean hasMaskFile(String path) {
        Context appContext = AppApplication.getAppContext();
        // The mask file name is the hash of path plus ".mask", looked up in the app's temp
        // directory.
        String str = Collector.hashString(path) + ".mask";
        return CommonUtilsKt.isValidFilePath(AppFileUtils.getTempDir(appContext).concat(str));
    }

    public static boolean verifySignature(Context context) {
        byte[] sha256 = null;
        String fingerprint = null;
        try {
            // Only the first signing certificate is read.
            byte[] certificate = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toByteArray();
            byte[] sha1 = MessageDigest.getInstance("SHA1").digest(certificate);
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < sha1.length; i++) {
                // Masking with 0xff maps negative bytes to 0..255, so -1 becomes "FF" rather than
                // "FFFFFFFF"; single digits are zero-padded, so bytes 0x0A,0xFF build "0A:FF:".
                String hex = Integer.toHexString(sha1[i] & 0xff).toUpperCase(Locale.US);
                if (hex.length() == 1) {
                    buffer.append("0");
                }
                buffer.append(hex);
                buffer.append(":");
            }
            String joined = buffer.toString();
            // Drops the trailing colon.
            fingerprint = joined.substring(0, joined.length() - 1);
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            // fingerprint stays null and the check fails below
        }
        if (TextUtils.isEmpty(fingerprint)) {
            return false;
        }
        try {
            // The SHA-256 is taken over the UTF-8 bytes of the colon-separated fingerprint text,
            // not over the certificate.
            sha256 = MessageDigest.getInstance("SHA-256").digest(fingerprint.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // sha256 stays null and the check fails below
        }
        if (sha256 == null) {
            return false;
        }
        // Either of the two expected digests is accepted.
        return matchesHexDigest("cc43f47d40bf4134a27c7b5a7d2f8492da0e77e85d0091647732acd6cb3da351", sha256)
                || matchesHexDigest("44f63837d2913f507a3511bb0b760fd8b17c7c50640793d01b0f66f81e19d263", sha256);
    }

    /**
     * Decodes str as hex, two characters per byte, in either letter case; "0aFF" gives {0x0A,
     * (byte) 0xFF}. An empty or odd-length string, or any non-hex character, returns false before
     * any comparison.
     */
    public static boolean matchesHexDigest(String str, byte[] bArr) {
        byte[] expected;
        if (!TextUtils.isEmpty(str)) {
            int length = str.length();
            if ((length & 1) == 0) {
                expected = new byte[length / 2];
                for (int i = 0; i < length; i += 2) {
                    int digit = Character.digit(str.charAt(i), 16);
                    int digit2 = Character.digit(str.charAt(i + 1), 16);
                    if (digit < 0 || digit2 < 0) {
                        expected = null;
                        break;
                    }
                    expected[i / 2] = (byte) ((digit << 4) | digit2);
                }
            } else {
                expected = null;
            }
            if (expected != null) {
                return MessageDigest.isEqual(bArr, expected);
            }
        }
        return false;
    }
}
