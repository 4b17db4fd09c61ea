/*
 * Static helpers shared across the app: null-guarded checks and releases for GL framebuffers,
 * textures and filters, a GLES20 framebuffer clear, a system-property lookup with several
 * fallbacks, an HEVC codec-string builder, a Cache-Control parser over OkHttp Headers, and RxJava
 * Single factories that check model files on disk. Each model factory first reads a ready flag on
 * a shared singleton and returns Single.just(true) when it is set. Otherwise it resolves file
 * names under AppFileUtils.getModelDir, passes each path with an expected digest string to
 * verifyFileMd5Async, combines the results with zip or zipArray, and attaches a doOnSuccess
 * handler. Some factories store the resolved paths on the singleton before verification starts, so
 * the paths are set even if verification later fails. The remaining helpers build a
 * kotlinx.serialization MissingFieldException from a field bitmask and append arbitrary elements
 * to an Appendable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;


import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Properties;

import okhttp3.Headers;
import okhttp3.internal.Util;

import io.reactivex.Single;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Function9;
import io.reactivex.internal.functions.Functions;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;
import jp.co.cyberagent.android.gpuimage.compat.matting.MattingHelper;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * Abstract, and every member is static except onFailed, so callers use the helpers without an
 * instance.
 */
public abstract class ModelUtils {

    /**
     * The four-byte 0,0,0,1 prefix that separates NAL units in an Annex B H.264/HEVC byte stream.
     */
    public static final byte[] startCode = {0, 0, 0, 1};

    /**
     * Indexed by general_profile_space (0 to 3) in buildHevcCodecString; indexes 1 to 3 put the
     * letter A, B or C before the profile number.
     */
    public static final String[] profileSpaceNames = {"", "A", "B", "C"};

    public static final Symbol NULL_STATE = new Symbol("NULL");

    public static final MultiRoleAdapter bufferPool = new MultiRoleAdapter(16);

    /**
     * Leaves framebufferId bound after returning, so later draws go to it; passing 0 clears the
     * default framebuffer.
     */
    public static void clearFramebuffer(int framebufferId) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        // Color.red/green/blue/alpha of 0 are all 0, so the clear colour is fully transparent
        // black.
        GLES20.glClearColor(Color.red(0) / 255.0f,
                Color.green(0) / 255.0f,
                Color.blue(0) / 255.0f,
                Color.alpha(0) / 255.0f);
        // Clears depth as well as colour, so stale depth values from an earlier pass cannot reject
        // new fragments.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    }

    /**
     * A null handle counts as inactive, so callers need no separate null check.
     */
    public static boolean isActive(GlFramebuffer handle) {
        return handle != null && handle.isValid();
    }

    /**
     * Calls cacheOrRelease on any non-null handle, valid or not; only null is skipped.
     */
    public static void cancelIfNotNull(GlFramebuffer handle) {
        if (handle != null) {
            handle.cacheOrRelease();
        }
    }

    /**
     * Unlike cancelIfNotNull, this releases only when the handle is still valid, so an invalid
     * handle is never released twice.
     */
    public static void stopIfRunning(GlFramebuffer handle) {
        if (isActive(handle)) {
            handle.release();
        }
    }

    /**
     * Whether the filter exists and its program was built (init() ran).
     */
    public static boolean isInitialized(jp.co.cyberagent.android.gpuimage.compat.BaseFilter filter) {
        return filter != null && filter.isInitialized();
    }

    /** Whether the filter exists and was built (as isInitialized; MultiRoleHolder case 13's lookup filter). */
    public static boolean isValid(jp.co.cyberagent.android.gpuimage.compat.BaseFilter filter) {
        return filter != null && filter.isInitialized();
    }

    public static boolean isReady(TextureInfo frameInfo) {
        return frameInfo != null && frameInfo.isValid();
    }

    public static void recycleIfReady(TextureInfo frameInfo) {
        if (isReady(frameInfo)) {
            frameInfo.release();
        }
    }

    /**
     * Reads the public initialized field directly instead of calling a method.
     */
    public static boolean hasFlag(RenderableBase baseFilter) {
        return (baseFilter != null && baseFilter.initialized);
    }

    /**
     * A null filter is skipped; a non-null one has render called on it.
     */
    public static void closeIfNotNull(RenderableBase baseFilter) {
        if (baseFilter != null) {
            baseFilter.render();
        }
    }

    /**
     * Reads the initialized field directly, whereas isInitialized calls filter.isInitialized().
     */
    public static boolean hasOption(BaseFilter filter) {
        return (filter != null && filter.initialized);
    }

    /**
     * A null filter is ignored; otherwise destroy is called once per call.
     */
    public static void disposeIfNotNull(BaseFilter lut3DFilter) {
        if (lut3DFilter != null) {
            lut3DFilter.destroy();
        }
    }

    /**
     * Releases a GL resource of whatever kind it is (a framebuffer, a texture, a filter); null and
     * anything else are left alone (DispatchRunnable case 19 releases resource pairs with it).
     */
    public static void release(Object resource) {
        if (resource instanceof GlFramebuffer) {
            ((GlFramebuffer) resource).release();
        } else if (resource instanceof TextureInfo) {
            ((TextureInfo) resource).release();
        } else if (resource instanceof BaseFilter) {
            ((BaseFilter) resource).destroy();
        }
    }

    /**
     * Returns true on the first substring found in either string; for example ("abc", "xyz", "q",
     * "y") is true because "xyz" contains "y". With no substrings it returns false, and a null
     * str1 or str2 throws once there is a substring to test.
     */
    public static boolean containsAny(String str1, String str2, String... substrings) {
        for (String substring : substrings) {
            if (str1.contains(substring) || str2.contains(substring)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tries up to three sources in order (getprop output, build.prop, reflective
     * SystemProperties.get), then falls back to Build.DISPLAY in lower case, and finally to
     * "unknown". The result is never empty; every I/O and reflection failure is swallowed and
     * moves on to the next source. An empty or null name skips straight to the Build.DISPLAY
     * fallback.
     */
    public static String getSystemProperty(String name) {
        String prop = "";
        if (!TextUtils.isEmpty(name)) {
            String line;
            BufferedReader input = null;
            try {
                // Only the first line of getprop's output is read; an empty property yields an
                // empty string, which triggers the next fallback.
                Process p = Runtime.getRuntime().exec("getprop " + name);
                input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
                line = input.readLine();
                if (line != null) {
                    prop = line;
                }
            } catch (IOException ex) {
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                    }
                }
            }
            if (TextUtils.isEmpty(prop)) {
                // Read only when getprop gave nothing; Environment.getRootDirectory() is the
                // system partition, and a missing key yields "" through the default argument.
                try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
                    Properties properties = new Properties();
                    properties.load(in);
                    prop = properties.getProperty(name, "");
                } catch (Exception ex) {
                }
                // The reflective call to the platform SystemProperties.get(name, "") is made only
                // below API 28 (P).
                if (TextUtils.isEmpty(prop) && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    try {
                        Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                        prop = (String) systemProperties.getMethod("get", String.class, String.class)
                                .invoke(systemProperties, name, "");
                    } catch (Exception ex) {
                    }
                }
            }
        }
        // A value of exactly "unknown" is treated like an empty one, so it is replaced by
        // Build.DISPLAY when that is non-empty.
        if (TextUtils.isEmpty(prop) || prop.equals("unknown")) {
            try {
                prop = (!TextUtils.isEmpty(Build.DISPLAY)) ? Build.DISPLAY.toLowerCase() : "unknown";
            } catch (Throwable e) {
            }
        }
        // Reached only when Build.DISPLAY was empty or threw, so the caller still gets a non-empty
        // string.
        if (TextUtils.isEmpty(prop)) {
            prop = "unknown";
        }
        return prop;
    }

    /**
     * UPSIDE_DOWN_CAKE is API level 34.
     */
    public static boolean isAndroid14OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }


    /**
     * Maps a single-bit value 1, 2, 4 ... 512 to its bit position 0 to 9; for example 16 gives 4
     * and 512 gives 9. Zero, combined bits such as 3, and powers above 512 throw
     * IllegalArgumentException.
     */
    public static int typeToIndex(int type) {
        int index;

        if (type == 1) {
            index = 0;
        } else if (type == 2) {
            index = 1;
        } else if (type == 4) {
            index = 2;
        } else if (type == 8) {
            index = 3;
        } else if (type == 16) {
            index = 4;
        } else if (type == 32) {
            index = 5;
        } else if (type == 64) {
            index = 6;
        } else if (type == 128) {
            index = 7;
        } else if (type == 256) {
            index = 8;
        } else if (type == 512) {
            index = 9;
        } else {
            String messagePrefix = "type needs to be >= FIRST and <= LAST, type=";
            String message = messagePrefix + type;
            throw new IllegalArgumentException(message);
        }

        return index;
    }


    /**
     * generalProfileSpace must be 0 to 3 or the profileSpaceNames lookup throws. Example: space 1,
     * tier false, profile 1, compatibility flags 6, level 93, constraint bytes {0xB0, 0, 0, 0, 0,
     * 0} gives "hvc1.A1.6.L93" and then ".B0" after the trailing zeros are trimmed, so the result
     * is "hvc1.A1.6.L93.B0".
     */
    public static String buildHevcCodecString(int generalProfileSpace, boolean generalTierFlag, int generalProfileIdc, int generalProfileCompatibilityFlags, int[] constraintBytes, int generalLevelIdc) {

        // Locale.US keeps the digits ASCII; compatibility flags print as uppercase hex without
        // padding, and the tier flag becomes 'H' (high) or 'L' (low).
        String codecString = String.format(Locale.US, "hvc1.%s%d.%X.%c%d", profileSpaceNames[generalProfileSpace],
                generalProfileIdc, generalProfileCompatibilityFlags,
                generalTierFlag ? 'H' : 'L', generalLevelIdc);


        StringBuilder codecStringBuilder = new StringBuilder(codecString);
        // Omit useless trailing 0 bytes:
        int trimmedConstraintBytes = constraintBytes.length;
        while (trimmedConstraintBytes > 0 && constraintBytes[trimmedConstraintBytes - 1] == 0) {
            trimmedConstraintBytes--;
        }
        // Interior zero bytes are kept, since trimming stops at the last non-zero byte; every kept
        // byte is printed as two uppercase hex digits.
        for (int i = 0; i < trimmedConstraintBytes; i++) {
            codecStringBuilder.append(String.format(".%02X", constraintBytes[i]));
        }
        return codecStringBuilder.toString();
    }

    // Reads the Cache-Control and Pragma headers into a set of cache directives.
    public static CacheDirectives parseCacheControl(Headers headers) {
        int size = headers.size();
        boolean canUseHeaderValue = true;
        String headerValue = null;
        boolean noCache = false;
        boolean noStore = false;
        // Integer fields use -1 for "not present"; max-stale is the exception when present without
        // a number, see below.
        int maxAgeSeconds = -1;
        int sMaxAgeSeconds = -1;
        boolean isPrivate = false;
        boolean isPublic = false;
        boolean mustRevalidate = false;
        int maxStaleSeconds = -1;
        int minFreshSeconds = -1;
        boolean onlyIfCached = false;
        boolean noTransform = false;
        boolean immutable = false;
        for (int i = 0; i < size; i++) {
            String name = headers.name(i);
            String value = headers.value(i);
            if (name.equalsIgnoreCase("Cache-Control")) {
                // The first Cache-Control value is kept as the raw header value; later ones are
                // still parsed for directives but disable returning the raw text.
                if (headerValue == null) {
                    headerValue = value;
                } else {
                    canUseHeaderValue = false;
                }
            } else {
                if (!name.equalsIgnoreCase("Pragma")) {
                    continue;
                }
                canUseHeaderValue = false;
            }
            // Walks the value one directive at a time. Example "no-cache, max-age=60": the first
            // pass stops at the comma (index 8) and gives directive "no-cache" with no parameter;
            // the second starts at 9, stops at '=' (17), trims to "max-age", reads "60" up to the
            // end, and leaves pos at 20, ending the loop.
            int pos = 0;
            while (pos < value.length()) {
                int length = value.length();
                int tokenEnd = pos;
                // Scans to the first '=', ',' or ';' or to the end of the value; the text before
                // it is the directive name.
                while (true) {
                    if (tokenEnd >= length) {
                        tokenEnd = value.length();
                        break;
                    }
                    if (StringsKt.contains("=,;", value.charAt(tokenEnd), false)) {
                        break;
                    }
                    tokenEnd++;
                }
                String directive = StringsKt.trim((CharSequence) value.substring(pos, tokenEnd)).toString();
                String parameter;
                // True only when the scan stopped on '=', so the directive carries a parameter; a
                // ',' or ';' or the end of the value means it has none.
                if (tokenEnd != value.length() && value.charAt(tokenEnd) != ',' && value.charAt(tokenEnd) != ';') {
                    tokenEnd++;
                    byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
                    int whitespaceEnd = value.length();
                    // skip spaces and tabs after '='
                    while (true) {
                        if (tokenEnd >= whitespaceEnd) {
                            tokenEnd = value.length();
                            break;
                        }
                        char c = value.charAt(tokenEnd);
                        if (c != ' ' && c != '\t') {
                            break;
                        }
                        tokenEnd++;
                    }
                    // A quoted parameter runs to the next double quote, with the quotes themselves
                    // dropped; an unclosed quote takes the rest of the value, and pos moves past
                    // the closing quote.
                    if (tokenEnd < value.length() && value.charAt(tokenEnd) == '"') {
                        tokenEnd++;
                        int closingQuote = value.indexOf('"', tokenEnd);
                        if (closingQuote == -1) {
                            closingQuote = value.length();
                        }
                        parameter = value.substring(tokenEnd, closingQuote);
                        pos = closingQuote + 1;
                    } else {
                        // An unquoted parameter runs to the next ',' or ';' and is trimmed; pos
                        // stays on that separator, which the next pass consumes as an empty
                        // directive that matches nothing.
                        int parameterLength = value.length();
                        pos = tokenEnd;
                        while (true) {
                            if (pos >= parameterLength) {
                                pos = value.length();
                                break;
                            }
                            if (StringsKt.contains(",;", value.charAt(pos), false)) {
                                break;
                            }
                            pos++;
                        }
                        parameter = StringsKt.trim((CharSequence) value.substring(tokenEnd, pos)).toString();
                    }
                } else {
                    // Steps past the ',' or ';' (or past the end, which also ends the loop) so the
                    // next directive starts after the separator.
                    tokenEnd++;
                    pos = tokenEnd;
                    parameter = null;
                }
                // Directive names match case-insensitively, and unknown ones are ignored; a
                // repeated numeric directive keeps its last value.
                if ("no-cache".equalsIgnoreCase(directive)) {
                    noCache = true;
                } else if ("no-store".equalsIgnoreCase(directive)) {
                    noStore = true;
                } else if ("max-age".equalsIgnoreCase(directive)) {
                    // The second argument is returned when the parameter is missing or not a
                    // number, so "max-age" with no value stays -1.
                    maxAgeSeconds = Util.toNonNegativeInt(parameter, -1);
                } else if ("s-maxage".equalsIgnoreCase(directive)) {
                    sMaxAgeSeconds = Util.toNonNegativeInt(parameter, -1);
                } else if ("private".equalsIgnoreCase(directive)) {
                    isPrivate = true;
                } else if ("public".equalsIgnoreCase(directive)) {
                    isPublic = true;
                } else if ("must-revalidate".equalsIgnoreCase(directive)) {
                    mustRevalidate = true;
                } else if ("max-stale".equalsIgnoreCase(directive)) {
                    // Defaults to Integer.MAX_VALUE rather than -1, so a bare "max-stale" allows
                    // any staleness.
                    maxStaleSeconds = Util.toNonNegativeInt(parameter, Integer.MAX_VALUE);
                } else if ("min-fresh".equalsIgnoreCase(directive)) {
                    minFreshSeconds = Util.toNonNegativeInt(parameter, -1);
                } else if ("only-if-cached".equalsIgnoreCase(directive)) {
                    onlyIfCached = true;
                } else if ("no-transform".equalsIgnoreCase(directive)) {
                    noTransform = true;
                } else if ("immutable".equalsIgnoreCase(directive)) {
                    immutable = true;
                }
            }
        }
        String resultHeaderValue = canUseHeaderValue ? headerValue : null;
        return new CacheDirectives(noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic,
                mustRevalidate, maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable,
                resultHeaderValue);
    }

    /**
     * Checks nine model files together. If any verification Single errors, zipArray errors too and
     * the doOnSuccess callback does not run.
     */
    public static Single buffingModels(Context context) {
        ModelConfig config = ModelConfig.getInstance(context);
        // The shortcut skips all file checks once the config's buffingReady flag is set.
        if (config.buffingReady) return Single.just(true);
        Single[] results = new Single[9];
        int index = 0;
        String modelDir = AppFileUtils.getModelDir(context);
        String buffingGrayModelPath = NumberFormatter.resolvePath(modelDir, "buffingGray.model");
        String rmAcneFixModelPath = NumberFormatter.resolvePath(modelDir, "rmAcneFix.model");
        String rmAcneGrayModelPath = NumberFormatter.resolvePath(modelDir, "rmAcneGray.model");
        String rmBlackEyeFixModelPath = NumberFormatter.resolvePath(modelDir, "rmBlackEyeFix.model");
        String rmBlackEyeGrayModelPath = NumberFormatter.resolvePath(modelDir, "rmBlackEyeGray.model");
        String rmWinkleFixHeadModelPath = NumberFormatter.resolvePath(modelDir, "rmWinkleFixHead.model");
        String rmWinkleFixNasolabialModelPath = NumberFormatter.resolvePath(modelDir, "rmWinkleFixNasolabial.model");
        String rmWinkleGrayModelPath = NumberFormatter.resolvePath(modelDir, "rmWinkleGray.model");
        String teethWhiteningGray = NumberFormatter.resolvePath(modelDir, "teethWhiteningGray.model");
        // The copy-then-increment pattern fills results[0] to results[8] in the order the paths
        // are listed above.
        int i = index;
        index = index + 1;
        results[i] = CommonUtilsKt.verifyFileMd5Async(buffingGrayModelPath, "9e3d7849b8da75f7c8375cdd83382c7c");
        i = index;
        index = index + 1;
        results[i] = CommonUtilsKt.verifyFileMd5Async(rmAcneFixModelPath, "04ab45a245cf5c5ba81288cbaba34137");
        i = index;
        index = index + 1;
        results[i] = CommonUtilsKt.verifyFileMd5Async(rmAcneGrayModelPath, "1c6ed3747e997b609f0c31eb0c79b770");
        i = index;
        index = index + 1;
        results[i] = CommonUtilsKt.verifyFileMd5Async(rmBlackEyeFixModelPath, "3fd05d3b37f2d027fb52024e17cddcd0");
        i = index;
        index = index + 1;
        results[i] = CommonUtilsKt.verifyFileMd5Async(rmBlackEyeGrayModelPath, "75c5e57fbb9a00936fd18d0f7792e13c");
        i = index;
        index = index + 1;
        results[i] = CommonUtilsKt.verifyFileMd5Async(rmWinkleFixHeadModelPath, "19aa9e1a6833cc324797d967ec9e0f21");
        i = index;
        index = index + 1;
        results[i] = CommonUtilsKt.verifyFileMd5Async(rmWinkleFixNasolabialModelPath, "5a281aacb6d0e9dd289d07fcd4792124");
        i = index;
        index = index + 1;
        results[i] = CommonUtilsKt.verifyFileMd5Async(rmWinkleGrayModelPath, "225955405bb40bd96ac17004f5c06d02");
        i = index;
        index = index + 1;
        results[i] = CommonUtilsKt.verifyFileMd5Async(teethWhiteningGray, "9c9e67d7cac2baf339962c649b3e9c89");
        VerifyActions verifyActions = new VerifyActions(25);
        // Functions.toFunction adapts the nine-argument combiner to an array, so results must hold
        // exactly nine Singles for the zip to succeed.
        Single unverifyFile = Single.zipArray(Functions.toFunction((Function9) verifyActions), results);
        ModelReadyCallback callback = new ModelReadyCallback(ModelConfig.getInstance(context), 2);
        // The callback runs only after the combiner produces a value, receiving the config and
        // mode 2.
        return unverifyFile.doOnSuccess(callback);
    }

    /**
     * Verifies a single file, so no zip step is needed; the callback gets mode 1 on the same
     * config singleton.
     */
    public static Single beautySkinModel(Context ctx) {
        ModelConfig config = ModelConfig.getInstance(ctx);
        if (config.beautySkinReady) {
            return Single.just(true);
        } else {
            File modelFile = new File(AppFileUtils.getModelDir(ctx), "ai_beauty_skin_face_v2_20240828.model");
            String fileStr = modelFile.getAbsolutePath();
            Single result = CommonUtilsKt.verifyFileMd5Async(fileStr, "ab53efafd7afb86ce43f2dd7bf53b18c");
            ModelReadyCallback callback = new ModelReadyCallback(ModelConfig.getInstance(ctx), 1);
            return result.doOnSuccess(callback);
        }
    }


    /**
     * The ready flag is read from BodyModelConfig, while the success handler is a ModelFactory
     * given the context, mode 0 and the model directory.
     */
    public static Single ckptModels(Context context) {
        if (BodyModelConfig.getInstance(context).modelsReady) return Single.just(true);
        String modelDir = AppFileUtils.getModelDir(context);
        String ckptsModelPath = NumberFormatter.resolvePath(modelDir, "ckpts.model");
        String humanModelPath = NumberFormatter.resolvePath(modelDir, "humandt.model");
        Single cktsResult = CommonUtilsKt.verifyFileMd5Async(ckptsModelPath, "dc075ef08ff061a57d4e5ad6a41dfe09");
        Single humanResult = CommonUtilsKt.verifyFileMd5Async(humanModelPath, "f1d69426b699ad94655938ed9c2c846e");

        // Both digest checks must succeed before the VerifyActions combiner runs; an error in
        // either fails the whole Single.
        Single result = Single.zip(cktsResult, humanResult, new VerifyActions(22));
        ModelFactory factory = new ModelFactory(context, 0, modelDir);
        return result.doOnSuccess(factory);
    }

    /**
     * Unlike buffingModels, an initialized helper is not trusted blindly: both files are
     * re-checked synchronously with areAllFilesValid first.
     */
    public static Single depthEstimateModel(Context ctx) {
        String modelDir = AppFileUtils.getModelDir(ctx);
        String depthModelPath = NumberFormatter.resolvePath(modelDir, "depth_estimate.model");
        String skinModelPath = NumberFormatter.resolvePath(modelDir, "skin_v3_512.model");
        PortraitMattingHelper helper = PortraitMattingHelper.getInstance(ctx);
        if (helper.initialized) {
            if (!CommonUtilsKt.areAllFilesValid(depthModelPath, skinModelPath)) {
                // Clearing the flag makes the next call take the full verification branch instead
                // of the shortcut.
                helper.initialized = false;

                return Single.just(false);
            } else {
                return Single.just(true);
            }
        } else {
            // The skin model's path is stored in the helper's modelVersion field, next to the
            // depth path in modelPath.
            helper.modelPath = depthModelPath;
            helper.modelVersion = skinModelPath;
            Single deferredCkptsResult = CommonUtilsKt.verifyFileMd5Async(depthModelPath, "9d0128f96aa08e9f50342b08286e1d1c");
            Single deferredHumanResult = CommonUtilsKt.verifyFileMd5Async(skinModelPath, "db14c3c941289322cc12836f8de7ef4d");

            // On success the TaskDispatcher runs with mode 11 and the same PortraitMattingHelper
            // singleton that holds the paths.
            Single deferredResult = Single.zip(deferredCkptsResult, deferredHumanResult, new VerifyActions(21));
            PortraitMattingHelper portraitMattingHelper = PortraitMattingHelper.getInstance(ctx);
            TaskDispatcher dispatcher = new TaskDispatcher(11, portraitMattingHelper);
            return deferredResult.doOnSuccess(dispatcher);
        }
    }

    /**
     * When the ready flag is set, a failed areAllFilesValid check clears it and reports false, so
     * the next call verifies the file again.
     */
    public static Single teethRepairModel(Context ctx) {

        String modelDir = AppFileUtils.getModelDir(ctx);
        String modelFilePath = NumberFormatter.resolvePath(modelDir, "teethRepair.model");

        ModelConfig config = ModelConfig.getInstance(ctx);
        if (config.teethRepairReady) {
            // already initialized, check that the model file is still valid
            if (!CommonUtilsKt.areAllFilesValid(modelFilePath)) {
                config.teethRepairReady = false;
                return Single.just(false);
            }
            return Single.just(true);
        } else {
            // not initialized yet
            Single deferred = CommonUtilsKt.verifyFileMd5Async(modelFilePath,
                    "8a9720b71bafbe5b8587964316ab3b5f");
            // Uses the config instance fetched above, mode 0, as the success handler.
            ModelReadyCallback callback = new ModelReadyCallback(config, 0);
            return deferred.doOnSuccess(callback);
        }
    }

    /**
     * Follows the depthEstimateModel pattern: a ready holder is re-checked on disk, otherwise both
     * files are verified and zipped.
     */
    public static Single doubleChinModel(Context ctx) {

        String modelDir = AppFileUtils.getModelDir(ctx);
        String _grayModelPath = NumberFormatter.resolvePath(modelDir, "doubleChinGray.model");
        String _inpaintModelPath = NumberFormatter.resolvePath(modelDir, "doubleChinInpaint.model");

        DoubleChinHolder holder = DoubleChinHolder.getInstance();
        if (holder.initialized) {
            if (!CommonUtilsKt.areAllFilesValid(_grayModelPath, _inpaintModelPath)) {
                DoubleChinHolder.getInstance().initialized = false;
                return Single.just(false);
            } else {
                return Single.just(true);
            }
        } else {
            // Only the gray model path is stored on the holder; the inpaint path is used only for
            // verification.
            DoubleChinHolder.getInstance().modelPath = _grayModelPath;

            Single deferredCkptsResult = CommonUtilsKt.verifyFileMd5Async(_grayModelPath, "046d3db5782bcd2c54f151a6c15e5b74");
            Single deferredHumanResult = CommonUtilsKt.verifyFileMd5Async(_inpaintModelPath, "b4aedbb161a804ddb44d1d3936d20955");

            Single deferredResult = Single.zip(deferredCkptsResult, deferredHumanResult, new VerifyActions(19));
            // The success handler is another VerifyActions, mode 20, instead of a config callback.
            return deferredResult.doOnSuccess(new VerifyActions(20));
        }
    }


    /**
     * Skips everything while the FaceDetectManager cache flag is set; otherwise the three results
     * fill indexes 0 to 2 in listing order.
     */
    public static Single faceModels(Context ctx) {

        if (FaceDetectManager.getInstance(ctx).cacheValid) return Single.just(true);
        Single[] results = new Single[3];
        int index = 0;

        String modelDir = AppFileUtils.getModelDir(ctx);
        String facealiModelPath = NumberFormatter.resolvePath(modelDir, "faceali.model");
        String calvaModelPath = NumberFormatter.resolvePath(modelDir, "calva.model");
        String facedtModelPath = NumberFormatter.resolvePath(modelDir, "facedt.model");

        int i = index;
        index = index + 1;
        results[i] = CommonUtilsKt.verifyFileMd5Async(facealiModelPath, "3ab33ef4c0792a9b4bd6a25cfe85d501");
        i = index;
        index = index + 1;
        results[i] = CommonUtilsKt.verifyFileMd5Async(calvaModelPath, "884f2e7a6ba6c1d732e250a29601680d");
        i = index;
        index = index + 1;
        results[i] = CommonUtilsKt.verifyFileMd5Async(facedtModelPath, "df64f55bfd270190b75e257ad55dac31");

        VerifyActions verifyActions = new VerifyActions(24);
        // The three-argument combiner is adapted to the array, so results must hold exactly three
        // Singles.
        Single result = Single.zipArray(Functions.toFunction((Function3) verifyActions), results);
        ModelFactory factory = new ModelFactory(ctx, 1, modelDir);
        return result.doOnSuccess(factory);
    }

    /**
     * Verifies the segmentation and matting models as a pair, with MattingHelper's ready flag as
     * the shortcut.
     */
    public static Single portraitMattingModel(Context ctx) {

        if (MattingHelper.getInstance(ctx).ready) {
            return Single.just(true);
        } else {
            // not initialized yet
            String modelDir = AppFileUtils.getModelDir(ctx);
            String segModelPath = NumberFormatter.resolvePath(modelDir, "portrait_seg_v5.1.model");
            String mattingModelPath = NumberFormatter.resolvePath(modelDir, "portrait_matting_v5.1.model");


            MattingHelper helper = MattingHelper.getInstance(ctx);
            // The paths are assigned before verification, so they stay set even when a digest
            // check later fails.
            helper.segModelPath = segModelPath;
            helper.mattingModelPath = mattingModelPath;

            Single deferredSeg = CommonUtilsKt.verifyFileMd5Async(segModelPath, "8950a9efcfbf11e42e1f9a963b541d79");
            Single deferredMatting = CommonUtilsKt.verifyFileMd5Async(mattingModelPath, "65cecd9b0041e63f6b251efcb985e2dd");

            Single deferredResult = Single.zip(deferredSeg, deferredMatting, new VerifyActions(23));
            ContextDelegate delegate = new ContextDelegate(ctx, 22);
            return deferredResult.doOnSuccess(delegate);
        }
    }

    /**
     * The shortcut here is the subscriber's terminated flag; otherwise the inpaint path is stored
     * on it as source before verification.
     */
    public static Single inpaintModel(Context ctx) {
        if (ChipSelectionSubscriber.getInstance().terminated) {
            return Single.just(true);
        } else {
            // not initialized yet
            String modelDir = AppFileUtils.getModelDir(ctx);
            String inpaintPath = NumberFormatter.resolvePath(modelDir, "inpaint.model");

            ChipSelectionSubscriber.getInstance().source = inpaintPath;

            Single deferredSeg = CommonUtilsKt.verifyFileMd5Async(inpaintPath, "a6d444b267e5a55eacf7e78f5fd73299");
            Single deferredMatting = CommonUtilsKt.verifyFileMd5Async(inpaintPath, "06247b54b5b83d041f22899df1247c11");

            // Both results must succeed before the VerifyActions combiner runs and the
            // TaskDispatcher (mode 10) receives the subscriber.
            Single deferredResult = Single.zip(deferredSeg, deferredMatting, new VerifyActions(27));


            return deferredResult.doOnSuccess(new TaskDispatcher(10, ChipSelectionSubscriber.getInstance()));
        }
    }

    /**
     * Reads the shared AutoAdjustManager from AutoAdjustHolder; its released flag acts as the
     * ready shortcut.
     */
    public static Single autoAdjustModel(Context context) {

        AutoAdjustManager state = AutoAdjustHolder.instance;
        if (state.released) {
            return Single.just(true);
        } else {
            String modelDir = AppFileUtils.getModelDir(context);
            String _modlePath = NumberFormatter.resolvePath(modelDir, "autoAdjust");
            // The resolved file path is stored in the manager's modelDir field before the digest
            // check starts.
            state.modelDir = _modlePath;
            Single deferredResult = CommonUtilsKt.verifyFileMd5Async(_modlePath, "98008207bd918a1a1656e1422c6f2aab");
            final VerifyActions autoAdjustFlag = new VerifyActions(26);

            return deferredResult.doOnSuccess(autoAdjustFlag);

        }
    }


    /**
     * Returns the coroutine scope tied to the owner's Lifecycle.
     */
    public static final LifecycleCoroutineScope getLifecycleFlow(LifecycleOwner lifecycleProvider) {
        // getClass() throws NullPointerException for a null owner before the lifecycle is touched.
        lifecycleProvider.getClass();
        return LifecycleKt.getCoroutineScope(lifecycleProvider.getLifecycle());
    }

    /**
     * Always throws; it never returns normally.
     */
    public static final void throwMissingFields(int seenFields, int requiredFields, SerialDescriptor descriptor) {
        descriptor.getClass();
        ArrayList fieldNames = new ArrayList<>();

        // Bits set in requiredFields but not in seenFields mark missing elements; for example seen
        // 0b101 and required 0b111 give 0b010, so only element 1's name is reported.
        int missingFieldMask = ~seenFields & requiredFields;
        // Shifting the mask right once per pass tests all 32 bits, so only element indexes 0 to 31
        // can be named.
        for (int index = 0; index < 32; index++) {
            if ((missingFieldMask & 1) != 0) {
                fieldNames.add(descriptor.getElementName(index));
            }
            missingFieldMask >>>= 1;
        }

        String serialName = descriptor.getSerialName();
        serialName.getClass();
        // Exactly one missing name uses the singular wording; zero or several use the plural form
        // with the list's toString.
        String message = fieldNames.size() == 1
                ? "Field '" + fieldNames.get(0)
                + "' is required for type with serial name '" + serialName + "', but it was missing"
                : "Fields " + fieldNames + " are required for type with serial name '" + serialName + "', but they were missing";

        throw new MissingFieldException(fieldNames, message, null);
    }

    /**
     * Preference order: a non-null transform wins, then null or CharSequence, then Character, then
     * toString(). A null element with no transform goes to append(CharSequence), which writes
     * "null" under the Appendable contract.
     */
    public static void appendElement(Appendable appendable, Object element, Function1 transform) throws IOException {
        appendable.getClass();
        if (transform != null) {
            appendable.append((CharSequence) transform.invoke(element));
        } else if (element == null ? true : element instanceof CharSequence) {
            appendable.append((CharSequence) element);
        } else if (element instanceof Character) {
            // A Character is appended as one char rather than through toString.
            appendable.append(((Character) element).charValue());
        } else {
            appendable.append(element.toString());
        }
    }


    /** The AI beauty screen's names: whether a face's mask or mesh is there (isActive). */
    public static boolean isPresent(GlFramebuffer handle) {
        return isActive(handle);
    }

    /** The AI beauty screen's names: the skin model check (beautySkinModel). */
    public static Single loadSkinModel(Context context) {
        return beautySkinModel(context);
    }

    /** The AI beauty screen's names: the teeth model check (teethRepairModel). */
    public static Single loadTeethModel(Context context) {
        return teethRepairModel(context);
    }

    /**
     * The readiness check of a model kept as one downloaded file (gender, face landmarks, skin
     * tone, skin colour): true once the file is on disk, as AiModelChecker tests those files.
     */
    public static Single fromModelPath(String modelPath) {
        return Single.just(CommonUtilsKt.isValidFilePath(modelPath));
    }

    /** As EmojiCompat's metadata loader callback: the emoji font could not be loaded (EmojiCompat stays unloaded). */
    public void onFailed(Throwable th) {
    }
}
