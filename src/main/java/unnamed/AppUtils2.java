package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.GLES20;
import android.opengl.GLU;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.media3.common.util.GlUtil;

import com.google.android.gms.internal.ads.zzcpf;
import com.google.gson.Gson;
import com.bramerel.baseutils.cache.ImageCache;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.data.itembean.text.BaseTextPresetBean;
import com.bravonex.pridavio.data.itembean.text.TextFontRvItem;

import lornenor.pictureeditor.photoeditor.R;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.DispatchException;
import kotlinx.coroutines.TimeoutCancellationException;

public abstract class AppUtils2 {
    public void onConfigure(Context context, com.bumptech.glide.a_2 glide, ModuleRegistry registry) {
    }

    public void onAttach(Context context, ModuleBuilder builder) {
    }

    /** Cached result of the signing certificate check. */
    public static volatile Boolean signatureValid;
    public static final StaticState sharedState = new StaticState();
    public static final byte[] VERSION_015 = {48, 49, 53, 0};
    public static final byte[] VERSION_010 = {48, 49, 48, 0};
    public static final byte[] VERSION_009 = {48, 48, 57, 0};
    public static final byte[] VERSION_005 = {48, 48, 53, 0};
    public static final byte[] VERSION_001 = {48, 48, 49, 0};
    public static final byte[] VERSION_001_ALT = {48, 48, 49, 0};
    public static final byte[] VERSION_002 = {48, 48, 50, 0};
    public static final zzcpf adsInstance = new zzcpf();
    public static final IdHolder idHolder = new IdHolder(13);

    /**
     * Parses one ZIP central directory record. The source must sit on its signature; it is left
     * after the comment, at the next record. Any problem is reported and gives null.
     */
    public static final NamedResource readCentralDirectoryEntry(ZipSource zipSource) {
        int signature = zipSource.readIntLe();
        // 33639248 is 0x02014b50, the central directory header signature in the ZIP format.
        if (signature != 33639248) {
            Preconditions3.reportMismatch(toHexString0x(33639248), toHexString0x(signature));
            return null;
        }
        // Skips the two 16-bit version fields.
        zipSource.skip(4L);
        int bitFlag = zipSource.readShortLe() & 0xffff;
        // Bit 0 of the general purpose flag marks encryption, which this reader does not handle.
        if ((bitFlag & 1) != 0) {
            Logger4.reportError("unsupported zip: general purpose bit flag=" + toHexString0x(bitFlag));
            return null;
        }
        int compressionMethod = zipSource.readShortLe() & 0xffff;
        int time = zipSource.readShortLe() & 0xffff;
        int date = zipSource.readShortLe() & 0xffff;
        long crc = zipSource.readIntLe() & 4294967295L;
        FaceDetectSession compressedSize = new FaceDetectSession();
        compressedSize.value = zipSource.readIntLe() & 4294967295L;
        FaceDetectSession size = new FaceDetectSession();
        size.value = zipSource.readIntLe() & 4294967295L;
        int nameSize = zipSource.readShortLe() & 0xffff;
        int extraSize = zipSource.readShortLe() & 0xffff;
        int commentSize = zipSource.readShortLe() & 0xffff;
        // Skips disk number start, internal attributes and external attributes (2 + 2 + 4 bytes),
        // which land on the local header offset.
        zipSource.skip(8L);
        FaceDetectSession offset = new FaceDetectSession();
        offset.value = zipSource.readIntLe() & 4294967295L;
        String name = zipSource.readUtf8(nameSize);
        // A NUL inside a name is rejected before it can become a path segment.
        if (StringTrimmer.containsChar(name, (char) 0)) {
            Logger4.reportError("bad zip: filename contains 0x00");
            return null;
        }
        // Every field saturated at 0xFFFFFFFF needs 8 bytes of zip64 extra data
        long zip64Required = size.value == 4294967295L ? 8L : 0L;
        if (compressedSize.value == 4294967295L) {
            zip64Required += 8L;
        }
        if (offset.value == 4294967295L) {
            zip64Required += 8L;
        }
        DataState lastModifiedAt = new DataState();
        DataState lastAccessedAt = new DataState();
        DataState createdAt = new DataState();
        DataInitializer hasZip64Extra = new DataInitializer();
        readExtraFields(zipSource, extraSize, new CentralExtraFieldHandler(hasZip64Extra, zip64Required, size, zipSource, compressedSize, offset, lastModifiedAt, lastAccessedAt, createdAt));
        // A field saturated at 0xFFFFFFFF with no zip64 block would leave its real size or offset
        // unknown.
        if (zip64Required > 0 && !hasZip64Extra.value) {
            Logger4.reportError("bad zip: zip64 extra required but absent");
            return null;
        }
        String comment = zipSource.readUtf8(commentSize);
        String separator = FilePath.SEPARATOR;
        // The name is resolved under "/", and a trailing "/" marks the entry as a directory.
        return new NamedResource(MultiRoleAdapter.parseFromString("/").resolve(name), StringUtils2.endsWith(name, "/", false), comment, crc, compressedSize.value, size.value, compressionMethod, offset.value, date, time, (Long) lastModifiedAt.value, (Long) lastAccessedAt.value, (Long) createdAt.value, 57344);
    }

    /**
     * Reads a local file header and merges its extended timestamps into the central entry. Sizes,
     * CRC and offset still come only from the central record.
     */
    public static final NamedResource readLocalHeaderInto(ZipSource zipSource, NamedResource centralEntry) {
        int signature = zipSource.readIntLe();
        // 67324752 is 0x04034b50, the local file header signature.
        if (signature != 67324752) {
            Preconditions3.reportMismatch(toHexString0x(67324752), toHexString0x(signature));
            return null;
        }
        // Skips the version needed field.
        zipSource.skip(2L);
        int bitFlag = zipSource.readShortLe() & 0xffff;
        if ((bitFlag & 1) != 0) {
            Logger4.reportError("unsupported zip: general purpose bit flag=" + toHexString0x(bitFlag));
            return null;
        }
        // Skips compression, time, date, CRC and both sizes (2 + 2 + 2 + 4 + 4 + 4 = 18 bytes),
        // which the central record already holds.
        zipSource.skip(18L);
        long nameSize = zipSource.readShortLe() & 0xffffL;
        int extraSize = zipSource.readShortLe() & 0xffff;
        zipSource.skip(nameSize);
        // With no central entry, the extra data is still consumed so the source ends up past the
        // header.
        if (centralEntry == null) {
            zipSource.skip(extraSize);
            return null;
        }
        DataState lastModifiedAt = new DataState();
        DataState lastAccessedAt = new DataState();
        DataState createdAt = new DataState();
        readExtraFields(zipSource, extraSize, new LocalExtraFieldHandler(zipSource, lastModifiedAt, lastAccessedAt, createdAt));
        Integer extendedLastModifiedAt = (Integer) lastModifiedAt.value;
        Integer extendedLastAccessedAt = (Integer) lastAccessedAt.value;
        Integer extendedCreatedAt = (Integer) createdAt.value;
        return new NamedResource(centralEntry.path, centralEntry.isDirectory, centralEntry.comment, centralEntry.crc, centralEntry.compressedSize, centralEntry.size, centralEntry.compressionMethod, centralEntry.offset, centralEntry.dosLastModifiedAtDate, centralEntry.dosLastModifiedAtTime, centralEntry.lastModifiedAtFiletime, centralEntry.lastAccessedAtFiletime, centralEntry.createdAtFiletime, extendedLastModifiedAt, extendedLastAccessedAt, extendedCreatedAt);
    }

    /**
     * Walks extra fields, each made of a 2-byte id, a 2-byte size and its data. The handler may
     * read up to that size, and the rest is skipped so the next header stays aligned. Fewer than 4
     * bytes left, or a size beyond what is left, stops with an error.
     */
    public static final void readExtraFields(ZipSource zipSource, int extraSize, is2 handler) {
        Buffer2 buffer = zipSource.buffer;
        long remaining = extraSize;
        while (remaining != 0) {
            if (remaining >= 4) {
                int headerId = zipSource.readShortLe() & 0xffff;
                long dataSize = zipSource.readShortLe() & 65535L;
                long afterHeader = remaining - 4;
                if (afterHeader >= dataSize) {
                    // The field is required before the handler runs, so the change in buffer size
                    // counts exactly what the handler consumed.
                    zipSource.require(dataSize);
                    long sizeBefore = buffer.size;
                    handler.invoke(headerId, Long.valueOf(dataSize));
                    long unread = (buffer.size + dataSize) - sizeBefore;
                    // Negative means the handler read past its field, which would shift every
                    // later header.
                    if (unread < 0) {
                        Logger4.reportError(HashUtils2.appendInt(headerId, "unsupported zip: too many bytes processed for "));
                        return;
                    }
                    if (unread > 0) {
                        buffer.skip(unread);
                    }
                    remaining = afterHeader - dataSize;
                } else {
                    Logger4.reportError("bad zip: truncated value in extra field");
                    return;
                }
            } else {
                Logger4.reportError("bad zip: truncated header in extra field");
                return;
            }
        }
    }

    /**
     * Builds a path map rooted at "/". Every directory, including ones only implied by entry
     * paths, is created and lists its direct children.
     */
    public static final LinkedHashMap buildZipTree(ArrayList entries) {
        String separator = FilePath.SEPARATOR;
        FilePath root = MultiRoleAdapter.parseFromString("/");
        // The root entry goes in first, so every upward walk ends at an existing entry or at a
        // null parent.
        LinkedHashMap map = mh4.z(new FeatureGroup[]{new FeatureGroup(root, new NamedResource(root, true, null, 0L, 0L, 0L, 0, 0L, 0, 0, null, null, null, 65532))});
        for (NamedResource entry : (List<NamedResource>) ListUtils.sortedWith(entries, new ItemComparator(24))) {
            // A path already present is replaced, and its parent link is not added again.
            if (map.put(entry.path, entry) == null) {
                // Create missing parent directories until an existing one is reached
                while (true) {
                    FilePath childPath = entry.path;
                    FilePath parentPath = childPath.parent();
                    if (parentPath == null) {
                        break;
                    }
                    NamedResource parentEntry = (NamedResource) map.get(parentPath);
                    if (parentEntry != null) {
                        parentEntry.children.add(childPath);
                        break;
                    }
                    // The synthesized directory becomes the child on the next pass, so links are
                    // added up to the first existing ancestor.
                    entry = new NamedResource(parentPath, true, null, 0L, 0L, 0L, 0, 0L, 0, 0, null, null, null, 65532);
                    map.put(parentPath, entry);
                    entry.children.add(childPath);
                }
            }
        }
        return map;
    }

    /**
     * Adds, and throws ArithmeticException on overflow. Overflow needs both operands of one sign
     * and a result of the other sign, for example Long.MAX_VALUE + 1.
     */
    public static long checkedAdd2(long a, long b) {
        long result = a + b;
        if (((a ^ b) < 0) | ((a ^ result) >= 0)) {
            return result;
        }
        throw new ArithmeticException(ModelPathUtils.appendLong(b, ")", ArrayHelper.formatLong(a, "overflow: checkedAdd(", ", ")));
    }

    /**
     * Walks the SEI messages of a NAL unit and sends caption payloads to every output. The loop
     * needs more than one byte left, because the final byte is not a message.
     */
    public static void processSeiNal(long sampleTimeUs, ce7 data, EncoderSettings[] outputs) {
        while (true) {
            if (data.c() > 1) {
                int payloadSize = 0;
                int payloadType = 0;
                // The payload type is coded as a run of 255 bytes plus a final byte below 255.
                // Bytes 255, 255, 2 give 512. The size below uses the same coding.
                while (true) {
                    if (data.c() == 0) {
                        payloadType = -1;
                        break;
                    }
                    int typeByte = data.s();
                    payloadType += typeByte;
                    if (typeByte != 255) {
                        break;
                    }
                }
                while (true) {
                    if (data.c() == 0) {
                        payloadSize = -1;
                        break;
                    }
                    int sizeByte = data.s();
                    payloadSize += sizeByte;
                    if (sizeByte != 255) {
                        break;
                    }
                }
                int nextPosition = data.b + payloadSize;
                // An unreadable size (-1) or a size beyond the bound jumps to the end position
                // instead of parsing.
                if (payloadSize == -1 || payloadSize > data.c()) {
                    nextPosition = data.c;
                } else if (payloadType == 4 && payloadSize >= 8) {
                    int countryCode = data.s();
                    int providerCode = data.x();
                    int userIdentifier = providerCode == 49 ? data.f() : 0;
                    int userDataTypeCode = data.s();
                    // Provider 47 has one extra byte before the caption data, so it is skipped.
                    if (providerCode == 47) {
                        data.F(1);
                    }
                    boolean isCaptionSei = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3;
                    if (providerCode == 49) {
                        isCaptionSei &= userIdentifier == 1195456820;
                    }
                    if (isCaptionSei) {
                        parseSeiMessage(sampleTimeUs, data, outputs);
                    }
                }
                // Each message resumes at its declared end, whatever the caption parser consumed.
                data.E(nextPosition);
            } else {
                return;
            }
        }
    }

    /** Rethrows a checked throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Bit 6 of the flags byte gates the caption data. The low 5 bits count 3-byte entries, so
     * flags 0x45 give 5 entries, which is 15 bytes.
     */
    public static void parseSeiMessage(long sampleTimeUs, ce7 data, EncoderSettings[] trackOutputs) {
        int flags = data.s();
        if ((flags & 64) != 0) {
            data.F(1);
            int sampleLength = (flags & 31) * 3;
            int startPosition = data.b;
            for (EncoderSettings encoderSettings : trackOutputs) {
                // Every output rewinds to the same start, so all of them get identical bytes.
                data.E(startPosition);
                encoderSettings.writeSampleData(sampleLength, data);
                // No metadata is written when the time is -9223372036854775807 (Long.MIN_VALUE +
                // 1).
                if (sampleTimeUs != -9223372036854775807L) {
                    encoderSettings.writeSampleMetadata(sampleTimeUs, 1, sampleLength, 0, null);
                }
            }
        }
    }

    public static void checkNotNull(Object obj, String str) {
        if (obj != null) {
            return;
        }
        Preconditions3.reportNull(str);
    }

    /**
     * Multiply, rotate by 15, multiply: this is the Murmur3 32-bit key mix. It spreads input bits
     * into the low bits.
     */
    public static int mixHashInt(int i) {
        return (int) (Integer.rotateLeft((int) (i * (-862048943L)), 15) * 461845907);
    }

    public static int hashOfObject(Object obj) {
        // A null object hashes as 0 before mixing.
        return mixHashInt(obj == null ? 0 : obj.hashCode());
    }

    /**
     * The builder starts as a copy of the default configuration, so the block only overrides what
     * it sets. The serializers module must be non-null after the block.
     */
    public static ScopedDispatch createJson(Function1 function1) {
        nu3 json = nu3.d;
        JsonOptionsBuilder builder = new JsonOptionsBuilder();
        JsonOptions options = json.a;
        builder.encodeDefaults = options.encodeDefaults;
        builder.explicitNulls = options.explicitNulls;
        builder.ignoreUnknownKeys = options.ignoreUnknownKeys;
        builder.isLenient = options.isLenient;
        builder.prettyPrint = options.prettyPrint;
        String indent = options.prettyPrintIndent;
        builder.prettyPrintIndent = indent;
        builder.coerceInputValues = options.coerceInputValues;
        builder.useArrayPolymorphism = options.useArrayPolymorphism;
        builder.allowSpecialFloatingPointValues = options.allowSpecialFloatingPointValues;
        builder.classDiscriminator = options.classDiscriminator;
        builder.allowStructuredMapKeys = options.allowStructuredMapKeys;
        builder.serializersModule = json.b;
        function1.invoke(builder);
        if (!builder.prettyPrint) {
            if (!ObjectsUtil.areEqual(indent, "    ")) {
                MultiFunctionAdapter.throwIllegalArgument("Indent should not be specified when default printing mode is used");
                return null;
            }
        } else if (!ObjectsUtil.areEqual(indent, "    ")) {
            for (int i = 0; i < indent.length(); i++) {
                char charAt = indent.charAt(i);
                if (charAt != ' ' && charAt != '\t' && charAt != '\r' && charAt != '\n') {
                    MultiFunctionAdapter.throwInvalidFormat("Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had ".concat(indent));
                    return null;
                }
            }
        }
        JsonOptions newOptions = new JsonOptions(builder.encodeDefaults, builder.ignoreUnknownKeys, builder.isLenient, builder.allowStructuredMapKeys, builder.prettyPrint, builder.explicitNulls, builder.prettyPrintIndent, builder.coerceInputValues, builder.useArrayPolymorphism, builder.classDiscriminator, builder.allowSpecialFloatingPointValues);
        return new ScopedDispatch(newOptions, Objects.requireNonNull(builder.serializersModule));
    }

    /**
     * Self-suppression is skipped because Throwable.addSuppressed rejects it with
     * IllegalArgumentException. Below API 19 the reflective method is used, and if it is absent
     * the exception is dropped.
     */
    public static void addSuppressedSafe(Throwable exception, Throwable suppressed) {
        try {
            if (exception == suppressed) {
                return;
            }
            Integer sdkInt = PlatformVersion.sdkInt;
            if (sdkInt != null && sdkInt.intValue() < 19) {
                Method method = SuppressedExceptionSupport.addSuppressedMethod;
                if (method != null) {
                    method.invoke(exception, suppressed);
                    return;
                }
                return;
            }
            exception.addSuppressed(suppressed);
        } catch (Throwable th) {
            // Any failure is rethrown unchecked, even checked ones from reflection.
            throw rethrow(th);
        }
    }

    /**
     * Multiplies and clamps to Long.MAX_VALUE or Long.MIN_VALUE instead of wrapping.
     */
    public static long saturatedMultiply(long a, long b) {
        int leadingZeros = Long.numberOfLeadingZeros(a) + Long.numberOfLeadingZeros(~a);
        int leadingZeros2 = Long.numberOfLeadingZeros(b) + leadingZeros;
        int leadingZeros3 = Long.numberOfLeadingZeros(~b) + leadingZeros2;
        // More than 65 leading zero or one bits in total means the product cannot overflow.
        if (leadingZeros3 > 65) {
            return a * b;
        }
        // Long.MAX_VALUE for a positive product, Long.MIN_VALUE for a negative one
        long limit = Long.MAX_VALUE + ((a ^ b) >>> 63);
        // Under 64 in total always overflows. Long.MIN_VALUE times a negative value also
        // overflows. Example: 2^32 * 2^32 gives 31 + 0 + 31 + 0 = 62, which saturates to
        // Long.MAX_VALUE.
        if ((((b == Long.MIN_VALUE ? 1 : 0) & (a < 0 ? 1 : 0)) | (leadingZeros3 < 64 ? 1 : 0)) == 0) {
            long result = a * b;
            // The division check catches the overflows the bit count at 64 or 65 cannot rule out.
            if (a == 0 || result / a == b) {
                return result;
            }
        }
        return limit;
    }

    public static String getStackTraceString(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return stringWriter.toString();
    }

    /**
     * Binds the texture and sets linear min and mag filtering with clamp-to-edge wrapping on S and
     * T. Each call is checked so an error points at its step.
     */
    public static void bindTextureWithDefaults(int target, int texture) {
        GLES20.glBindTexture(target, texture);
        checkGlError();
        GLES20.glTexParameteri(target, 10240, 9729);
        checkGlError();
        GLES20.glTexParameteri(target, 10241, 9729);
        checkGlError();
        GLES20.glTexParameteri(target, 10242, 33071);
        checkGlError();
        GLES20.glTexParameteri(target, 10243, 33071);
        checkGlError();
    }

    /**
     * glGetError returns one queued error per call, so the loop drains them all (0 means none).
     * They are joined into one exception.
     */
    public static void checkGlError() {
        try {
            StringBuilder sb = new StringBuilder();
            boolean hasError = false;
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
                    gluErrorString = "error code: 0x" + Integer.toHexString(glGetError);
                }
                sb.append("glError: ");
                sb.append(gluErrorString);
                hasError = true;
            }
            if (hasError) {
                // GlException is checked, and rethrow lets it leave a method that does not declare
                // it.
                throw new GlUtil.GlException(sb.toString());
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static void checkGl(String str, boolean z) {
        try {
            if (!z) {
                throw new GlUtil.GlException(str);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Runs the block on the current thread without dispatching. The suspension marker is returned
     * as is. A result that leaves children running also gives the marker.
     */
    public static final Object startCoroutineUndispatched(CoroutineContinuation coroutine, boolean alwaysRethrow, CoroutineContinuation receiver, is2 block) {
        try {
            Object result;
            try {
                // Lets the compiler accept the checked DispatchException handler below
                if (false) {
                    throw (DispatchException) null;
                }
                if (!(block instanceof BaseContinuation)) {
                    result = ContinuationIntercept.invokeWrapped(block, receiver, coroutine);
                } else {
                    MultiLineLayout.checkArity(2, block);
                    result = block.invoke(receiver, coroutine);
                }
            } catch (DispatchException e) {
                // The wrapped cause is reported to the coroutine before it propagates.
                Throwable cause = e.a;
                coroutine.resumeWithState(new FailedResult(cause, false));
                throw cause;
            } catch (Throwable th) {
                result = new FailedResult(th, false);
            }
            a31 suspended = a31.COROUTINE_SUSPENDED;
            if (result != suspended) {
                Object state = coroutine.completeWith(result);
                if (state != AppHelpers.COMPLETING_WAITING_CHILDREN_STATE) {
                    coroutine.onCancel();
                    if (state instanceof FailedResult) {
                        if (!alwaysRethrow) {
                            Throwable th = ((FailedResult) state).cause;
                            // A timeout raised by this same coroutine gives back the block's own
                            // value or failure instead of the timeout.
                            if ((th instanceof TimeoutCancellationException) && ((TimeoutCancellationException) th).a == coroutine) {
                                if (result instanceof FailedResult) {
                                    throw ((FailedResult) result).cause;
                                }
                                return result;
                            }
                        }
                        throw ((FailedResult) state).cause;
                    }
                    return AppHelpers.unwrapValue(state);
                }
            }
            return suspended;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static FloatBuffer createFloatBuffer(float[] values) {
        // 4 bytes per float in native order, as GL expects. The call goes through Buffer so it
        // binds to Buffer.flip(), which exists on every runtime. After the flip, position is 0 and
        // limit is the value count.
        return (FloatBuffer) ((Buffer) ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(values)).flip();
    }

    /**
     * Divides with the given rounding. q == 0 throws ArithmeticException from the plain division.
     */
    public static long divide(long p, long q, RoundingMode mode) {
        Objects.requireNonNull(mode);
        long div = p / q;
        long rem = p - q * div;
        if (rem == 0) {
            return div;
        }
        // +1 if p and q have the same sign, -1 otherwise
        int signum = (int) ((p ^ q) >> 63) | 1;
        switch (mode) {
            case UNNECESSARY:
                // Reached only with a nonzero remainder, so the check always receives false.
                IoUtils.checkRoundingUnnecessary(rem == 0);
                return div;
            case DOWN:
                return div;
            case FLOOR:
                if (signum < 0) {
                    break;
                }
                return div;
            case UP:
                break;
            case CEILING:
                if (signum > 0) {
                    break;
                }
                return div;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN: {
                long absRem = Math.abs(rem);
                // Compares |rem| with |q| / 2 without halving. For 7 / 2: div 3, rem 1, 1 - (2 -
                // 1) = 0, a tie that HALF_EVEN rounds to 4 because 3 is odd.
                long cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem);
                if (cmpRemToHalfDivisor == 0) {
                    if (mode != RoundingMode.HALF_UP && (mode != RoundingMode.HALF_EVEN || (1L & div) == 0)) {
                        return div;
                    }
                    break;
                }
                if (cmpRemToHalfDivisor > 0) {
                    break;
                }
                return div;
            }
            default:
                Checks.unreachable();
                return 0L;
        }
        // Rounding away from zero moves div one step in the sign of the true quotient.
        div += signum;
        return div;
    }

    /** Binary GCD of two non-negative values. */
    public static long gcd(long a, long b) {
        IoUtils.checkNonNegative(a, "a");
        IoUtils.checkNonNegative(b, "b");
        if (a == 0) {
            return b;
        }
        if (b == 0) {
            return a;
        }
        int aTwos = Long.numberOfTrailingZeros(a);
        long oddA = a >> aTwos;
        int bTwos = Long.numberOfTrailingZeros(b);
        long oddB = b >> bTwos;
        // The difference of two odd values is even. Stripping its trailing zeros keeps oddA odd,
        // and oddB becomes the smaller value. For gcd(12, 18): 3 and 9 become 3 and 3, then 3 << 1
        // = 6.
        while (oddA != oddB) {
            long delta = oddA - oddB;
            long minDeltaOrZero = (delta >> 63) & delta;
            long absDelta = delta - minDeltaOrZero - minDeltaOrZero;
            oddB += minDeltaOrZero;
            oddA = absDelta >> Long.numberOfTrailingZeros(absDelta);
        }
        return oddA << Math.min(aTwos, bTwos);
    }

    /**
     * Negative values keep their sign after the prefix: -1 gives "0x-1".
     */
    public static final String toHexString0x(int value) {
        MultiLineLayout.checkRadix(16);
        String hex = Integer.toString(value, 16);
        return "0x".concat(hex);
    }

    /**
     * A mask file in the temp directory is reused when present. Otherwise the mask is computed,
     * put in the image cache and saved as PNG at that path.
     */
    public static Bitmap loadMask(String path) {
        Context appContext = AppContextHolder.INSTANCE.context;
        String fileName = PathKeys.keyOf(path) + ".mask";
        String maskPath = AppFileUtils.getTempDir(appContext).concat(fileName);
        if (CommonUtilsKt.isValidFilePath(maskPath)) {
            return BitmapLoader.decodeFile(appContext, maskPath, false, true, 2, 0);
        }
        Bitmap source = BitmapLoader.loadBitmap(appContext, path);
        Bitmap mask = jp.co.cyberagent.android.gpuimage.compat.matting.a_2.a(appContext).e(source);
        ImageCache.getInstance().put(maskPath, new BitmapDrawable(mask));
        ImageUtils.saveBitmap(mask, Bitmap.CompressFormat.PNG, maskPath, 100);
        return mask;
    }

    /**
     * Gives the first item whose color parses to the value, or -1. With z set, color 0 never
     * matches. Items with a null color are skipped, and an unparseable color makes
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

    public static final Bundle getSavedBundle(Bundle bundle, String str) {
        Bundle savedBundle = bundle.getBundle(str);
        if (savedBundle != null) {
            return savedBundle;
        }
        MultiFunctionAdapter.throwIllegalArgument(HashUtils2.concat("No valid saved state was found for the key '", str, "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
        return null;
    }

    public static void initTextPresets(ContextWrapper contextWrapper, ArrayList arrayList, String str) {
        for (int i = 0; i < arrayList.size(); i++) {
            BaseTextPresetBean baseTextPresetBean = (BaseTextPresetBean) arrayList.get(i);
            baseTextPresetBean.mGroupId = str;
            baseTextPresetBean.mIconPath = baseTextPresetBean.getIconPath(1);
            if (baseTextPresetBean.mLocalType == 1 && TextUtils.isEmpty(baseTextPresetBean.mUrl)) {
                baseTextPresetBean.mUrl = baseTextPresetBean.mSourcePaths;
            }
            baseTextPresetBean.mLoadState = baseTextPresetBean.initLoadState(contextWrapper, baseTextPresetBean.mSourcePaths);
        }
    }

    /**
     * Queries the extensions string of the default EGL display. This is a plain substring test, so
     * a prefix of a longer extension name also matches.
     */
    public static boolean hasEglExtension(String str) {
        EGLDisplay eglDisplay = EGL14.eglGetDisplay(0);
        checkGl("No EGL display.", !eglDisplay.equals(EGL14.EGL_NO_DISPLAY));
        checkGl("Error in eglInitialize.", EGL14.eglInitialize(eglDisplay, new int[1], 0, new int[1], 0));
        checkGlError();
        String eglQueryString = EGL14.eglQueryString(eglDisplay, 12373);
        return eglQueryString != null && eglQueryString.contains(str);
    }

    /**
     * Double-checked on the volatile field, so verification runs at most once per process. A null
     * context gives false and caches nothing.
     */
    public static boolean isSignatureValid(Context context) {
        if (context == null) {
            return false;
        }
        Boolean cached = signatureValid;
        if (cached != null) {
            return cached;
        }
        boolean result;
        synchronized (AppUtils2.class) {
            if (signatureValid == null) {
                boolean verified = verifySignature(context.getApplicationContext());
                signatureValid = verified;
                if (!verified) {
                    LogUtils.log("IntegrityGuard", "signature mismatch, downgrading to non-pro");
                }
                return verified;
            }
            result = signatureValid;
        }
        return result;
    }

    public static boolean hasMaskFile(String path) {
        Context appContext = AppContextHolder.INSTANCE.context;
        String str = PathKeys.keyOf(path) + ".mask";
        return CommonUtilsKt.isValidFilePath(AppFileUtils.getTempDir(appContext).concat(str));
    }

    public static ArrayList loadLocalFonts(ContextWrapper wrapper) {
        // The packs list needs at least six items, or the insert below throws
        // IndexOutOfBoundsException.
        String packsJson = IoUtils.readString(wrapper.getResources().openRawResource(R.raw.local_font_packs));
        JsonHelper.getInstance();
        List packs = JsonHelper.fromJsonList(TextFontRvItem.class, packsJson);
        ArrayList fonts = new ArrayList<>(packs);
        String localsJson = IoUtils.readString(wrapper.getResources().openRawResource(R.raw.local_font_locals));
        JsonHelper.getInstance();
        List locals = JsonHelper.fromJsonList(TextFontRvItem.class, localsJson);
        Locale locale = LocaleHelper.currentLocale();
        String language = locale.getLanguage();
        String languageTag = locale.toLanguageTag();
        ItemStream stream = Streams.of(locals);
        LocaleFilter filter = new LocaleFilter(0, language, languageTag);
        // Locale-filtered fonts are inserted after the first six packs
        fonts.addAll(6, (List) new FilteredStream(stream, filter, 0).toList().getValue());
        for (int i = 0; i < fonts.size(); i++) {
            TextFontRvItem item = (TextFontRvItem) fonts.get(i);
            item.mUrl = item.mSourcePath;
            item.mIconPath = item.getIconPath();
            item.mLoadState = item.initLoadState(wrapper, item.mSourcePath);
        }
        return fonts;
    }

    public static boolean verifySignature(Context context) {
        byte[] sha256 = null;
        String fingerprint = null;
        try {
            // Flag 64 requests signatures. Only the first certificate is used.
            byte[] certificate = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toByteArray();
            byte[] sha1 = MessageDigest.getInstance("SHA1").digest(certificate);
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < sha1.length; i++) {
                // Formats the SHA-1 as uppercase two-digit hex joined by colons: bytes 0x0A, 0xFF
                // give "0A:FF". The trailing colon is cut below.
                String hex = Integer.toHexString(sha1[i] & 0xff).toUpperCase(Locale.US);
                if (hex.length() == 1) {
                    buffer.append("0");
                }
                buffer.append(hex);
                buffer.append(":");
            }
            String joined = buffer.toString();
            fingerprint = joined.substring(0, joined.length() - 1);
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            // fingerprint stays null and the check fails below
        }
        if (TextUtils.isEmpty(fingerprint)) {
            return false;
        }
        try {
            sha256 = MessageDigest.getInstance("SHA-256").digest(fingerprint.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // sha256 stays null and the check fails below
        }
        if (sha256 == null) {
            return false;
        }
        // The SHA-256 of that fingerprint text must match one of the stored digests.
        return matchesHexDigest("cc43f47d40bf4134a27c7b5a7d2f8492da0e77e85d0091647732acd6cb3da351", sha256)
                || matchesHexDigest("44f63837d2913f507a3511bb0b760fd8b17c7c50640793d01b0f66f81e19d263", sha256);
    }

    /**
     * Decodes the hex string and compares it with MessageDigest.isEqual. An empty string, odd
     * length or any non-hex character gives false. "0aff" decodes to {0x0A, 0xFF}.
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

    /**
     * Null or empty input returns at once and saves nothing. Otherwise the whole list is saved as
     * JSON under "ImportFont".
     */
    public static void importFontFiles(List fontPaths, List fontItems) {
        ArrayList existing = new ArrayList();
        if (fontPaths == null || fontPaths.isEmpty()) {
            return;
        }
        outer:
        for (int i = 0; i < fontPaths.size(); i++) {
            String path = (String) fontPaths.get(i);
            int separatorIndex = path.lastIndexOf(File.separator);
            int dotIndex = path.lastIndexOf(".");
            // Needs a separator with a dot after it. The display name is the text between them, so
            // "/fonts/A.ttf" gives "A".
            if (separatorIndex > dotIndex || separatorIndex < 0) {
                continue;
            }
            // Already imported fonts are moved to the front instead of added again
            Iterator iterator = fontItems.iterator();
            while (iterator.hasNext()) {
                BaseItemElement element = (TextFontRvItem) iterator.next();
                if (element.mItemId.equals(path)) {
                    iterator.remove();
                    // Inserted at index 0, so moved items end up in reverse path order, as new
                    // ones do.
                    existing.add(0, element);
                    continue outer;
                }
            }
            if (fontPaths.size() == existing.size()) {
                break;
            }
            fontItems.add(0, new TextFontRvItem(path, path.substring(separatorIndex + 1, dotIndex), path, 2));
        }
        if (existing.size() > 0) {
            fontItems.addAll(0, existing);
        }
        FontDescriptor.saveString("ImportFont", new Gson().toJson(fontItems));
    }
}
