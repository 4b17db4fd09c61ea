package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.ads.zzfnj;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzes;
import com.google.android.gms.internal.play_billing.zzgl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Properties;

import jp.co.cyberagent.android.gpuimage.compat.matting.MattingHelper;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.MissingFieldException;

public abstract class ModelUtils {

    public static DeviceInfo deviceInfo = null;

    public static final byte[] startCode = {0, 0, 0, 1};

    public static final String[] profileSpaceNames = {"", "A", "B", "C"};

    public static final StateMarker NULL_STATE = new StateMarker("NULL", 3);

    public static final StateMarker UNINITIALIZED_STATE = new StateMarker("UNINITIALIZED", 3);

    public static final StateMarker DONE_STATE = new StateMarker("DONE", 3);

    public static final MultiRoleAdapter bufferPool = new MultiRoleAdapter(16);

    public static final zzfnj syncLock = new zzfnj();

    public static void clearFramebuffer(int framebufferId) {
        // The framebuffer stays bound afterwards, and callers must rebind their own target. Color
        // 0 gives zero in every channel, so color is cleared to transparent black and depth is
        // cleared too.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        GLES20.glClearColor(Color.red(0) / 255.0f,
                Color.green(0) / 255.0f,
                Color.blue(0) / 255.0f,
                Color.alpha(0) / 255.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    }

    public static boolean isActive(TextureHandle handle) {
        return handle != null && handle.isValid();
    }

    /**
     * cacheOrRelease is called even on an invalid handle. Only stopIfRunning skips handles that
     * fail isValid.
     */
    public static void cancelIfNotNull(TextureHandle handle) {
        if (handle != null) {
            handle.cacheOrRelease();
        }
    }

    public static void stopIfRunning(TextureHandle handle) {
        if (isActive(handle)) {
            handle.release();
        }
    }

    public static boolean isReady(FrameInfo frameInfo) {
        return frameInfo != null && frameInfo.isValid();
    }

    public static void recycleIfReady(FrameInfo frameInfo) {
        if (isReady(frameInfo)) {
            frameInfo.release();
        }
    }

    public static boolean hasFlag(BaseFilter baseFilter) {
        return (baseFilter != null && baseFilter.ready);
    }

    public static void closeIfNotNull(BaseFilter baseFilter) {
        if (baseFilter != null) {
            baseFilter.render();
        }
    }

    public static boolean hasOption(Lut3DFilter filter) {
        return (filter != null && filter.enabled);
    }

    public static void disposeIfNotNull(Lut3DFilter lut3DFilter) {
        if (lut3DFilter != null) {
            lut3DFilter.dispose();
        }
    }

    /**
     * The mapping depends on the declaration order of ClassifierType. Reordering its constants
     * silently changes the Variance returned. Any ordinal other than 0, 1 or 2 goes to
     * ErrorUtils.fail.
     */
    public static Variance mapDirection(ClassifierType classifierType) {
        switch (classifierType.ordinal()) {
            case 0:
                return Variance.INV;
            case 1:
                return Variance.IN;
            case 2:
                return Variance.OUT;
            default:
                ErrorUtils.fail();
                return null;
        }
    }


    public static ResultWrapper lazyValue(String resourcePath) {
        ResourceLoaderTask task = new ResourceLoaderTask(23, resourcePath);
        return new ResultWrapper(4, task);

    }

    /**
     * The match is on plain substrings in either string and is case-sensitive, so callers pass
     * lowercased input. With no substrings given, the result is false.
     */
    public static boolean containsAny(String str1, String str2, String... substrings) {
        for (String substring : substrings) {
            if (str1.contains(substring) || str2.contains(substring)) {
                return true;
            }
        }
        return false;
    }

    public abstract void onResult(RequestContext requestContext);

    public abstract void onError(Throwable th);

    /**
     * The first result is cached in the static field, and every later call returns that same
     * instance without re-reading build properties.
     */
    public static DeviceInfo getDeviceInfo() {
        if (deviceInfo != null) return deviceInfo;

        deviceInfo = new DeviceInfo(1);
        String brand = "unknown";
        // Each Build lookup is guarded separately, so a failure in one leaves "unknown" and
        // detection carries on.
        try {
            brand = !TextUtils.isEmpty(Build.BRAND) ? Build.BRAND.toLowerCase() : "unknown";
        } catch (Throwable t) {
        }
        String manufacturer = "unknown";
        try {
            manufacturer = !TextUtils.isEmpty(Build.MANUFACTURER) ? Build.MANUFACTURER.toLowerCase() : "unknown";
        } catch (Throwable t) {
        }
        // Branches are tested in order, and the first vendor substring found in either the brand
        // or the manufacturer wins. A device matching none of them reports its lowercased
        // manufacturer.
        if (containsAny(brand, manufacturer, "huawei")) {
            deviceInfo.vendor = "huawei";
            String emui = getSystemProperty("ro.build.version.emui");
            // getSystemProperty never returns null, so the split is safe. Only the segment after
            // the first underscore is kept: "X_9.1.0" gives "9.1.0", while a value with no
            // underscore is used whole.
            String[] emuiSplit = emui.split("_");
            if (emuiSplit.length > 1) {
                deviceInfo.osVersion = emuiSplit[1];
            } else {
                deviceInfo.osVersion = emui;
            }
        } else if (containsAny(brand, manufacturer, "vivo")) {
            deviceInfo.vendor = "vivo";
            deviceInfo.osVersion = getSystemProperty("ro.vivo.os.build.display.id");

        } else if (containsAny(brand, manufacturer, "xiaomi")) {
            deviceInfo.vendor = "xiaomi";
            deviceInfo.osVersion = getSystemProperty("ro.build.version.incremental");

        } else if (containsAny(brand, manufacturer, "samsung")) {
            deviceInfo.vendor = "samsung";
            deviceInfo.osVersion = getSystemProperty("");

        } else if (containsAny(brand, manufacturer, "oppo")) {
            deviceInfo.vendor = "oppo";
            deviceInfo.osVersion = getSystemProperty("ro.build.version.opporom");

        } else {
            deviceInfo.vendor = manufacturer;
            deviceInfo.osVersion = getSystemProperty("");

        }

        return deviceInfo;
    }

    /**
     * This method never returns null or an empty string. Lookups are tried in turn: the getprop
     * command, then build.prop under the system root, then reflection on SystemProperties. If all
     * of these fail, or the name is empty, it falls back to the lowercased Build.DISPLAY, and
     * finally to "unknown".
     */
    public static String getSystemProperty(String name) {
        String prop = "";
        if (!TextUtils.isEmpty(name)) {
            String line;
            BufferedReader input = null;
            try {
                Process p = Runtime.getRuntime().exec("getprop " + name);
                input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
                // Only the first line of the getprop output is used.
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
                try {
                    Properties properties = new Properties();
                    properties.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
                    prop = properties.getProperty(name, "");
                } catch (Exception ex) {
                }
                // The reflective SystemProperties call is attempted only below Android 9, which
                // restricts access to non-SDK interfaces.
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
        // A lookup that yields the literal "unknown" is treated like a failed one and replaced by
        // Build.DISPLAY.
        if (TextUtils.isEmpty(prop) || prop.equals("unknown")) {
            try {
                prop = (!TextUtils.isEmpty(Build.DISPLAY)) ? Build.DISPLAY.toLowerCase() : "unknown";
            } catch (Throwable e) {
            }
        }
        if (TextUtils.isEmpty(prop)) {
            prop = "unknown";
        }
        return prop;
    }

    public static zzes buildDelegationParams(Context applicationContext, String accountName) {
        zzgl builder = zzes.q();
        builder.d();
        zzes.u((zzes) builder.b);
        builder.d();
        zzes.v((zzes) builder.b);
        String packageName = applicationContext.getPackageName();
        builder.d();
        zzes.s((zzes) builder.b, packageName);
        builder.d();
        zzes.t((zzes) builder.b, accountName);
        String packageVersion = null;
        try {
            packageVersion =
                    String.valueOf(
                            applicationContext
                                    .getPackageManager()
                                    .getPackageInfo(applicationContext.getPackageName(), 0)
                                    .versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            int unusedFlag = zzc.a;
            Log.isLoggable("DelegationApiParamsBuilder", 5);
            packageVersion = null;
        }
        // The version code is set only when the package lookup succeeds. Otherwise that field is
        // left unset.
        if (packageVersion != null) {
            builder.d();
            zzes.r((zzes) builder.b, packageVersion);
        }
        return (zzes) builder.c();
    }


    public static boolean isAndroid14OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }


    /**
     * The type must be a single power of two from 1 to 512, and it maps to its bit position: 64
     * gives 6. Zero, combined bits such as 3, and larger values go to ArgumentCheck.fail, and 0 is
     * returned if that call returns.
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
            String message = NumberFormatter.appendInt(type, messagePrefix);
            ArgumentCheck.fail(message);
            index = 0;
        }

        return index;
    }


    public static String buildHevcCodecString(int generalProfileSpace, boolean generalTierFlag, int generalProfileIdc, int generalProfileCompatibilityFlags, int[] constraintBytes, int generalLevelIdc) {

        int platformLevel = PlatformInfo.level;
        // generalProfileSpace must be 0 to 3 because it indexes profileSpaceNames, and space 0
        // adds no prefix. For space 0, profile 1, flags 0x6, low tier and level 93, the result is
        // "hvc1.1.6.L93".
        String codecString = String.format(Locale.US, "hvc1.%s%d.%X.%c%d", profileSpaceNames[generalProfileSpace],
                generalProfileIdc, generalProfileCompatibilityFlags,
                generalTierFlag ? 'H' : 'L', generalLevelIdc);


        StringBuilder codecStringBuilder = new StringBuilder(codecString);
        // Omit useless trailing 0 bytes:
        int trimmedConstraintBytes = constraintBytes.length;
        // Trailing zero constraint bytes are dropped, but zeros before a nonzero byte are kept.
        // For {0x90, 0, 0, 0, 0, 0} the suffix is ".90". An all-zero or empty array adds no
        // suffix.
        while (trimmedConstraintBytes > 0 && constraintBytes[trimmedConstraintBytes - 1] == 0) {
            trimmedConstraintBytes--;
        }
        for (int i = 0; i < trimmedConstraintBytes; i++) {
            // Each entry is printed as at least two hex digits, so entries are expected to be in 0
            // to 255.
            codecStringBuilder.append(String.format(".%02X", constraintBytes[i]));
        }
        return codecStringBuilder.toString();
    }

    // Reads the Cache-Control and Pragma headers into a set of cache directives.
    public static CacheDirectives parseCacheControl(HeaderBlock headers) {
        int size = headers.size();
        boolean canUseHeaderValue = true;
        String headerValue = null;
        boolean noCache = false;
        boolean noStore = false;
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
            int pos = 0;
            while (pos < value.length()) {
                int length = value.length();
                int tokenEnd = pos;
                // A directive name ends at '=', ',' or ';', or at the end of the value. For
                // "max-age=60, private", the first name is "max-age" and the parameter is "60".
                while (true) {
                    if (tokenEnd >= length) {
                        tokenEnd = value.length();
                        break;
                    }
                    if (StringSearch.containsChar("=,;", value.charAt(tokenEnd))) {
                        break;
                    }
                    tokenEnd++;
                }
                String directive = StringSearch.trimmed(value.substring(pos, tokenEnd)).toString();
                String parameter;
                // A parameter is read only when the name stopped at '='. A name ending at ',', ';'
                // or the end of the value has a null parameter, and the next scan starts just past
                // that separator.
                if (tokenEnd != value.length() && value.charAt(tokenEnd) != ',' && value.charAt(tokenEnd) != ';') {
                    tokenEnd++;
                    byte[] emptyBytes = NetUtil.EMPTY_BYTES;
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
                    // A quoted parameter runs up to the next '"' and may contain ',' or ';'.
                    // Scanning resumes just after the closing quote.
                    if (tokenEnd < value.length() && value.charAt(tokenEnd) == '"') {
                        tokenEnd++;
                        int closingQuote = StringSearch.indexOfChar(value, '"', tokenEnd, 4);
                        parameter = value.substring(tokenEnd, closingQuote);
                        pos = closingQuote + 1;
                    } else {
                        int parameterLength = value.length();
                        // An unquoted parameter stops at ',' or ';' but does not consume it. The
                        // next pass then reads an empty directive at that separator, which matches
                        // no branch and simply advances past it.
                        pos = tokenEnd;
                        while (true) {
                            if (pos >= parameterLength) {
                                pos = value.length();
                                break;
                            }
                            if (StringSearch.containsChar(",;", value.charAt(pos))) {
                                break;
                            }
                            pos++;
                        }
                        parameter = StringSearch.trimmed(value.substring(tokenEnd, pos)).toString();
                    }
                } else {
                    tokenEnd++;
                    pos = tokenEnd;
                    parameter = null;
                }
                if ("no-cache".equalsIgnoreCase(directive)) {
                    noCache = true;
                } else if ("no-store".equalsIgnoreCase(directive)) {
                    noStore = true;
                } else if ("max-age".equalsIgnoreCase(directive)) {
                    maxAgeSeconds = NetUtil.toNonNegativeInt(parameter, -1);
                } else if ("s-maxage".equalsIgnoreCase(directive)) {
                    sMaxAgeSeconds = NetUtil.toNonNegativeInt(parameter, -1);
                } else if ("private".equalsIgnoreCase(directive)) {
                    isPrivate = true;
                } else if ("public".equalsIgnoreCase(directive)) {
                    isPublic = true;
                } else if ("must-revalidate".equalsIgnoreCase(directive)) {
                    mustRevalidate = true;
                } else if ("max-stale".equalsIgnoreCase(directive)) {
                    // Unlike the other numeric directives, which pass -1, max-stale passes
                    // Integer.MAX_VALUE as its fallback. The value -1 in the int fields means the
                    // directive was not seen.
                    maxStaleSeconds = NetUtil.toNonNegativeInt(parameter, Integer.MAX_VALUE);
                } else if ("min-fresh".equalsIgnoreCase(directive)) {
                    minFreshSeconds = NetUtil.toNonNegativeInt(parameter, -1);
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

    public static DeferredResult buffingModels(Context context) {
        ModelConfig config = ModelConfig.getInstance(context);
        // Once the config reports the models ready, no files are checked again. Unlike
        // teethRepairModel, this method does not re-validate them.
        if (config.buffingReady) return new ResultWrapper(5, true);
        // The array size must equal the number of models verified below, which is nine. One more
        // model would overflow the array, and one fewer would leave a null slot in combineArray.
        DeferredResult[] results = new DeferredResult[9];
        int index = 0;
        String modelDir = JsonInternals.getModelDir(context);
        String buffingGrayModelPath = NumberFormatter.resolvePath(modelDir, "buffingGray.model");
        String rmAcneFixModelPath = NumberFormatter.resolvePath(modelDir, "rmAcneFix.model");
        String rmAcneGrayModelPath = NumberFormatter.resolvePath(modelDir, "rmAcneGray.model");
        String rmBlackEyeFixModelPath = NumberFormatter.resolvePath(modelDir, "rmBlackEyeFix.model");
        String rmBlackEyeGrayModelPath = NumberFormatter.resolvePath(modelDir, "rmBlackEyeGray.model");
        String rmWinkleFixHeadModelPath = NumberFormatter.resolvePath(modelDir, "rmWinkleFixHead.model");
        String rmWinkleFixNasolabialModelPath = NumberFormatter.resolvePath(modelDir, "rmWinkleFixNasolabial.model");
        String rmWinkleGrayModelPath = NumberFormatter.resolvePath(modelDir, "rmWinkleGray.model");
        String teethWhiteningGray = NumberFormatter.resolvePath(modelDir, "teethWhiteningGray.model");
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
        DeferredResult unverifyFile = DeferredResult.combineArray(new ArrayResultMapper(verifyActions), results);
        ModelReadyCallback callback = new ModelReadyCallback(ModelConfig.getInstance(context), 2);
        return new OperatorSource(1, unverifyFile, callback);
    }

    public static DeferredResult beautySkinModel(Context ctx) {
        ModelConfig config = ModelConfig.getInstance(ctx);
        if (config.beautySkinReady) {
            return new ResultWrapper(5, true);
        } else {
            File modelFile = new File(JsonInternals.getModelDir(ctx), "ai_beauty_skin_face_v2_20240828.model");
            String fileStr = modelFile.getAbsolutePath();
            DeferredResult result = CommonUtilsKt.verifyFileMd5Async(fileStr, "ab53efafd7afb86ce43f2dd7bf53b18c");
            ModelReadyCallback callback = new ModelReadyCallback(ModelConfig.getInstance(ctx), 1);
            return new OperatorSource(1, result, callback);
        }
    }


    public static DeferredResult ckptModels(Context context) {
        if (BodyModelConfig.getInstance(context).modelsReady) return new ResultWrapper(5, true);
        String modelDir = JsonInternals.getModelDir(context);
        String ckptsModelPath = NumberFormatter.resolvePath(modelDir, "ckpts.model");
        String humanModelPath = NumberFormatter.resolvePath(modelDir, "humandt.model");
        DeferredResult cktsResult = CommonUtilsKt.verifyFileMd5Async(ckptsModelPath, "dc075ef08ff061a57d4e5ad6a41dfe09");
        DeferredResult humanResult = CommonUtilsKt.verifyFileMd5Async(humanModelPath, "f1d69426b699ad94655938ed9c2c846e");

        DeferredResult result = DeferredResult.combine(cktsResult, humanResult, new VerifyActions(22));
        ModelFactory factory = new ModelFactory(context, 0, modelDir);
        return new OperatorSource(1, result, factory);
    }

    public static DeferredResult depthEstimateModel(Context ctx) {
        String modelDir = JsonInternals.getModelDir(ctx);
        String depthModelPath = NumberFormatter.resolvePath(modelDir, "depth_estimate.model");
        String skinModelPath = NumberFormatter.resolvePath(modelDir, "skin_v3_512.model");
        PortraitMattingHelper helper = PortraitMattingHelper.getInstance(ctx);
        // When the model is already marked initialized, the files are re-checked. If they have
        // become invalid, the flag is cleared and false is returned, so the next call runs the
        // full MD5 verification again.
        if (helper.initialized) {
            if (!CommonUtilsKt.areAllFilesValid(depthModelPath, skinModelPath)) {
                helper.initialized = false;

                return new ResultWrapper(5, false);
            } else {
                return new ResultWrapper(5, true);
            }
        } else {
            // The model paths are stored on the shared helper before verification starts, so they
            // are set even if verification later fails.
            helper.modelPath = depthModelPath;
            helper.modelVersion = skinModelPath;
            DeferredResult deferredCkptsResult = CommonUtilsKt.verifyFileMd5Async(depthModelPath, "9d0128f96aa08e9f50342b08286e1d1c");
            DeferredResult deferredHumanResult = CommonUtilsKt.verifyFileMd5Async(skinModelPath, "db14c3c941289322cc12836f8de7ef4d");

            DeferredResult deferredResult = DeferredResult.combine(deferredCkptsResult, deferredHumanResult, new VerifyActions(21));
            PortraitMattingHelper portraitMattingHelper = PortraitMattingHelper.getInstance(ctx);
            TaskDispatcher dispatcher = new TaskDispatcher(11, portraitMattingHelper);
            return new OperatorSource(1, deferredResult, dispatcher);
        }
    }

    public static DeferredResult teethRepairModel(Context ctx) {

        String modelDir = JsonInternals.getModelDir(ctx);
        String modelFilePath = NumberFormatter.resolvePath(modelDir, "teethRepair.model");

        ModelConfig config = ModelConfig.getInstance(ctx);
        // A ready flag is trusted only while the model file still passes areAllFilesValid.
        // Clearing it makes the next call re-verify the MD5.
        if (config.teethRepairReady) {
            // already initialized, check that the model file is still valid
            if (!CommonUtilsKt.areAllFilesValid(modelFilePath)) {
                config.teethRepairReady = false;
                return new ResultWrapper(5, false);
            }
            return new ResultWrapper(5, true);
        } else {
            // not initialized yet
            DeferredResult deferred = CommonUtilsKt.verifyFileMd5Async(modelFilePath,
                    "8a9720b71bafbe5b8587964316ab3b5f");
            ModelReadyCallback callback = new ModelReadyCallback(config, 0);
            return new OperatorSource(1, deferred, callback);
        }
    }

    public static DeferredResult doubleChinModel(Context ctx) {

        String modelDir = JsonInternals.getModelDir(ctx);
        String _grayModelPath = NumberFormatter.resolvePath(modelDir, "doubleChinGray.model");
        String _inpaintModelPath = NumberFormatter.resolvePath(modelDir, "doubleChinInpaint.model");

        DoubleChinHolder holder = DoubleChinHolder.getInstance();
        if (holder.initialized) {
            if (!CommonUtilsKt.areAllFilesValid(_grayModelPath, _inpaintModelPath)) {
                DoubleChinHolder.getInstance().initialized = false;
                return new ResultWrapper(5, false);
            } else {
                return new ResultWrapper(5, true);
            }
        } else {
            // Only the gray model path is stored on the holder. The inpaint model is only
            // verified.
            DoubleChinHolder.getInstance().modelPath = _grayModelPath;

            DeferredResult deferredCkptsResult = CommonUtilsKt.verifyFileMd5Async(_grayModelPath, "046d3db5782bcd2c54f151a6c15e5b74");
            DeferredResult deferredHumanResult = CommonUtilsKt.verifyFileMd5Async(_inpaintModelPath, "b4aedbb161a804ddb44d1d3936d20955");

            DeferredResult deferredResult = DeferredResult.combine(deferredCkptsResult, deferredHumanResult, new VerifyActions(19));
            return new OperatorSource(1, deferredResult, new VerifyActions(20));
        }
    }


    public static DeferredResult faceModels(Context ctx) {

        if (FaceDetectManager.getInstance(ctx).cacheValid) return new ResultWrapper(5, true);
        // The array size must match the three models verified below.
        DeferredResult[] results = new DeferredResult[3];
        int index = 0;

        String modelDir = JsonInternals.getModelDir(ctx);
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
        DeferredResult result = DeferredResult.combineArray(new SwitchingResultMapper(1, verifyActions), results);
        ModelFactory factory = new ModelFactory(ctx, 1, modelDir);
        return new OperatorSource(1, result, factory);
    }

    public static DeferredResult portraitMattingModel(Context ctx) {

        if (MattingHelper.getInstance(ctx).ready) {
            return new ResultWrapper(5, true);
        } else {
            // not initialized yet
            String modelDir = JsonInternals.getModelDir(ctx);
            String segModelPath = NumberFormatter.resolvePath(modelDir, "portrait_seg_v5.1.model");
            String mattingModelPath = NumberFormatter.resolvePath(modelDir, "portrait_matting_v5.1.model");


            MattingHelper helper = MattingHelper.getInstance(ctx);
            helper.segModelPath = segModelPath;
            helper.mattingModelPath = mattingModelPath;

            DeferredResult deferredSeg = CommonUtilsKt.verifyFileMd5Async(segModelPath, "8950a9efcfbf11e42e1f9a963b541d79");
            DeferredResult deferredMatting = CommonUtilsKt.verifyFileMd5Async(mattingModelPath, "65cecd9b0041e63f6b251efcb985e2dd");

            DeferredResult deferredResult = DeferredResult.combine(deferredSeg, deferredMatting, new VerifyActions(23));
            ContextDelegate delegate = new ContextDelegate(ctx, 22);
            return new OperatorSource(1, deferredResult, delegate);
        }
    }

    public static DeferredResult inpaintModel(Context ctx) {
        if (ChipSelectionSubscriber.getInstance().initialized) {
            return new ResultWrapper(5, true);
        } else {
            // not initialized yet
            String modelDir = JsonInternals.getModelDir(ctx);
            String inpaintPath = NumberFormatter.resolvePath(modelDir, "inpaint.model");

            ChipSelectionSubscriber.getInstance().source = inpaintPath;

            DeferredResult deferredSeg = CommonUtilsKt.verifyFileMd5Async(inpaintPath, "a6d444b267e5a55eacf7e78f5fd73299");
            DeferredResult deferredMatting = CommonUtilsKt.verifyFileMd5Async(inpaintPath, "06247b54b5b83d041f22899df1247c11");

            DeferredResult deferredResult = DeferredResult.combine(deferredSeg, deferredMatting, new VerifyActions(27));


            return new OperatorSource(1, deferredResult, new TaskDispatcher(10, ChipSelectionSubscriber.getInstance()));
        }
    }

    public static DeferredResult autoAdjustModel(Context context) {

        AutoAdjustState state = AutoAdjustHolder.instance;
        if (state.released) {
            return new ResultWrapper(5, true);
        } else {
            String modelDir = JsonInternals.getModelDir(context);
            String _modlePath = NumberFormatter.resolvePath(modelDir, "autoAdjust");
            state.modelDir = _modlePath;
            DeferredResult deferredResult = CommonUtilsKt.verifyFileMd5Async(_modlePath, "98008207bd918a1a1656e1422c6f2aab");
            final VerifyActions autoAdjustFlag = new VerifyActions(26);

            return new OperatorSource(1, deferredResult, autoAdjustFlag);

        }
    }


    public static Callback2 minusKey(Payload payload, ContextKey key) {
        key.getClass();
        Boolean b = BindingErrors.isEqual(payload.getKey(), key);
        // The key must be non-null. The result is EmptyContext when this element's key matches,
        // and the element itself otherwise.
        return !b ? payload : EmptyContext.INSTANCE;
    }


    public static Payload getElementIfKey(Payload payload, ContextKey key) {
        key.getClass();
        Boolean b = BindingErrors.isEqual(payload.getKey(), key);
        // The result is null, not an empty context, when the key differs.
        return b ? payload : null;
    }

    public static Callback2 plus(Payload payload, Callback2 prevContext) {
        prevContext.getClass();
        // Adding to EmptyContext yields the element alone. Any other context is folded together
        // with it.
        Object p2 = prevContext == EmptyContext.INSTANCE ? payload : (Callback2) prevContext.fold(payload, new ContextFoldFunction(3));
        return (Callback2) p2;
    }

    public static final LifecycleCloseableScope getLifecycleFlow(LifecycleProvider lifecycleProvider) {
        lifecycleProvider.getClass();
        return CoroutineSupport.getOrCreateScope(lifecycleProvider.getLifecycle());
    }

    public static final Object getOrDefault(OptionalValue optionalValue, ScopeOwner thisRef, Serializable defaultValue) {
        optionalValue.getClass();
        thisRef.getClass();
        Object objectRef = optionalValue.get(thisRef);
        // Only a null from get is replaced by the default. Any other value is returned as is.
        return objectRef == null ? defaultValue : objectRef;
    }

    public static final void throwMissingFields(int seenFields, int requiredFields, GlueableCreator descriptor) {
        descriptor.getClass();
        ArrayList fieldNames = new ArrayList<>();

        // Bits set in requiredFields but clear in seenFields mark missing fields. For example,
        // seen 0b0101 and required 0b0111 give 0b0010, so only field index 1 is reported.
        int missingFieldMask = ~seenFields & requiredFields;
        // All 32 bits of the int are scanned, so the loop index is the bit position and is used
        // directly as the element index in the descriptor.
        for (int index = 0; index < 32; index++) {
            if ((missingFieldMask & 1) != 0) {
                fieldNames.add(descriptor.getElementName(index));
            }
            missingFieldMask >>>= 1;
        }

        String serialName = descriptor.serialName();
        serialName.getClass();
        // A single missing field gets the singular message. Two or more get the list form.
        String message = fieldNames.size() == 1
                ? TextJoin.concat(new StringBuilder("Field '"), (String) fieldNames.get(0),
                "' is required for type with serial name '", serialName, "', but it was missing")
                : "Fields " + fieldNames + " are required for type with serial name '" + serialName + "', but they were missing";

        throw new MissingFieldException(message, null, fieldNames, serialName);
    }

    public static void appendElement(Appendable appendable, Object element, Function1 transform) throws IOException {
        appendable.getClass();
        if (transform != null) {
            appendable.append((CharSequence) transform.invoke(element));
        } else if (element == null ? true : element instanceof CharSequence) {
            appendable.append((CharSequence) element);
        } else if (element instanceof Character) {
            appendable.append(((Character) element).charValue());
        } else {
            appendable.append(element.toString());
        }
    }

}
