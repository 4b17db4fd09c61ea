/*
 * Collects app and device facts into a request body: package name, SHA1 signing-certificate
 * fingerprint, version name, SDK level, timestamp, a random rule number, an MD5 of a bundled
 * native library, locale tags and an integrity token result. Callers run one of the init
 * overloads, which all funnel into innerInit to fill the fields. getSortJson then gathers every
 * non-excluded field of this class and any subclass into a key-sorted JSON map without "sign", and
 * getEncryptText passes that JSON to AuthUtil. Integrity tokens are fetched either synchronously,
 * by polling tasks on a worker thread, or asynchronously through a callback. Static fields cache
 * the last token, last error and last request time across all instances, so calls inside the
 * interval reuse them.
 */
package com.jalralin.safe;

import integrity.IntegrityCallback;
import integrity.IntegrityManager;
import integrity.IntegrityResult;

import com.google.gson.annotations.SerializedName;

import logger.Logger;

import support.ExcludeFromJson;
import support.LocaleHelper;

import tokenfactory.TokenServiceFactory;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.LocaleList;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;
import java.util.TreeMap;

import tokenapi.PrepareRequest;
import tokenapi.TokenRequest;
import tokenapi.TokenService;

import tokenoptions.OptionDefaults;
import tokenoptions.VerdictOptOut;

/**
 * Subclasses add their own fields, and getSortJson picks those up by reflection without extra
 * wiring.
 */
public class BaseBodyParam {

    @SerializedName("packageName")
    private String packageName = "";
    @SerializedName("appSign")
    private String appSign = "";
    @SerializedName("apkSign")
    private String apkSign = "";
    @SerializedName("appVersion")
    private String appVersion = "";
    @SerializedName("osVersion")
    private String osVersion = "";
    /**
     * Filled from AuthUtil.getTimeStamp on every innerInit call.
     */
    @SerializedName("stmp")
    private long stmp;

    /**
     * Set to 1 through 4 by innerInit, because nextInt(4) yields 0 to 3 and one is added.
     */
    @SerializedName("rule")
    private int rule;
    /**
     * Hashed only while empty, so a value set earlier through setSoMd5 survives innerInit, and a
     * missing library leaves it empty so the next init tries again.
     */
    @SerializedName("soMd5")
    private String soMd5 = "";
    /**
     * These locale defaults are replaced on every successful innerInit, by an empty string when a
     * lookup throws rather than by the default.
     */
    @SerializedName("language")
    private String language = "zh";
    @SerializedName("locate")
    private String locate = "china";
    @SerializedName("appLanguage")
    private String appLanguage = "zh";
    @SerializedName("ticket")
    private String ticket = "";
    @SerializedName("uuid")
    private String uuid = "";
    /**
     * Always dropped from getSortJson output, so the signed text never contains the signature
     * itself.
     */
    @SerializedName("sign")
    private String sign = "";

    @SerializedName("token")
    @Deprecated
    private String token = "";
    /**
     * Holds a JSON-serialized IntegrityResult once a token or error has been set, never the raw
     * token.
     */
    @SerializedName("integrityToken")
    private String integrityToken = "";

    @SerializedName("paymentPlatform")
    private int paymentPlatform = -1;
    @SerializedName("purchaseToken")
    private String purchaseToken = "";

    @SerializedName("accessFlags")
    private String accessFlags = "";

    /**
     * These statics are shared by every instance; ExcludeFromJson matters because
     * getDeclaredFields also returns static fields, which would otherwise land in the sorted JSON.
     */
    @ExcludeFromJson
    private static String mLastIntegrityToken = "";
    @ExcludeFromJson
    private static Exception mLastIntegrityException = null;
    @ExcludeFromJson
    private static long mLastRequestTokenTimMs = 0L;
    /**
     * Default window of three seconds in which a cached non-empty token is reused instead of
     * fetched again.
     */
    @ExcludeFromJson
    private static long mRequestTokenIntervalMs = 3000L;
    public static void setLastIntegrityException(Exception error) {
        mLastIntegrityException = error;
    }

    public static void setLastIntegrityToken(String token) {
        mLastIntegrityToken = token;
    }

    public static long getRequestTokenIntervalMs() {
        return mRequestTokenIntervalMs;
    }

    public static void setRequestTokenIntervalMs(long timeMs) {
        mRequestTokenIntervalMs = timeMs;
    }

    public String getAccessFlag() {
        return accessFlags;
    }

    public String getEncryptText() {
        return AuthUtil.getEncodeText(getSortJson());
    }

    public String getIntegrityToken() {
        return integrityToken;
    }

    public int getPaymentPlatform() {
        return paymentPlatform;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getSign() {
        return sign;
    }

    /**
     * Key order comes from the TreeMap, not from field order, so for example uuid, appSign and
     * packageName serialize as appSign, packageName, uuid.
     */
    public String getSortJson() {
        Gson gson = new Gson();
        TreeMap<String, Object> treeMap = new TreeMap<>();

        ArrayList<Field> allFields = new ArrayList<>();

        Class<?> clazz = this.getClass();

        // Walks from the runtime class up to Object, so subclass fields are collected before
        // inherited ones.
        while (!clazz.getName().equalsIgnoreCase(Object.class.getName())) {
            Field[] declaredFields = clazz.getDeclaredFields();
            ArrayList<Field> fields = new ArrayList<>();
            for (Field field : declaredFields) {
                // 只处理没有 ExcludeFromJson 注解的字段
                if (!field.isAnnotationPresent(ExcludeFromJson.class)) {
                    fields.add(field);
                }
            }
            allFields.addAll(fields);
            clazz = clazz.getSuperclass();
        }

        for (Field field : allFields) {
            try {
                field.setAccessible(true);
                Object fieldValue = field.get(this);
                // The key is the Java field name unless JsonKey overrides it; SerializedName is
                // not consulted here.
                String key = field.getName();
                if (field.isAnnotationPresent(JsonKey.class)) {
                    JsonKey keyAnnotation = field.getAnnotation(JsonKey.class);
                    if (keyAnnotation != null) {
                        key = keyAnnotation.value();
                    }
                }
                // On a duplicate key the superclass field, added later, replaces the subclass
                // value; a field that throws IllegalAccessException is left out of the map.
                treeMap.put(key, fieldValue);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        treeMap.remove("sign");

        return gson.toJson(treeMap);
    }


    public String getTicket() {
        return this.ticket;
    }

    public String getToken() {
        return token;
    }


    public BaseBodyParam init(Context context) {
        return init(context, false);
    }

    public BaseBodyParam init(Context context, boolean requestToken) {
        return init(context, requestToken, false);
    }

    public BaseBodyParam init(Context context, boolean requestToken, boolean sync) {
        return innerInit(context, requestToken, sync);
    }

    /**
     * A null context returns the object unchanged, so all fields keep their defaults or earlier
     * values.
     */
    public BaseBodyParam innerInit(Context context, boolean requestToken, boolean sync) {
        if (context == null) {
            Log.e("BaseBodyParam", "context is null");
            return this;
        }
        packageName = context.getPackageName();
        // init app signature
        String signature = "empty";
        // 获取包名
        String pkgName = context.getPackageName();
        Signature[] sigs = null;
        try {
            // 获取当前包名的签名信息
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    pkgName, PackageManager.GET_SIGNATURES);
            if (packageInfo != null) {
                sigs = packageInfo.signatures;
                if (sigs == null) {
                    sigs = null;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (sigs != null && sigs.length > 0) {
            // 获取签名字节序列转换为的哈希值
            signature = "error!";
            Signature sig = sigs[0];
            if (sig != null) {
                byte[] sigBytes = sig.toByteArray();
                if (sigBytes != null) {
                    try {
                        // 获取 "SHA1"
                        MessageDigest md = MessageDigest.getInstance("SHA1");
                        byte[] digestBytes = md.digest(sigBytes);
                        StringBuilder hexSb = new StringBuilder();
                        // Each byte becomes two uppercase hex digits joined by colons, so bytes
                        // 0x0A and 0xFF give "0A:FF"; a 20-byte SHA1 gives 59 characters.
                        for (int i = 0; i < digestBytes.length; i++) {
                            String appendString = Integer.toHexString(0xFF & digestBytes[i]);
                            if (appendString.length() < 2)
                                hexSb.append(0);
                            hexSb.append(appendString.toUpperCase());
                            if (i != digestBytes.length - 1) {
                                hexSb.append(":");
                            }
                        }
                        signature = hexSb.toString();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        appSign = signature;
        // If the package lookup fails, appVersion keeps its previous value.
        try {
            // 获取当前包名的版本号
            appVersion = context
                    .getPackageManager()
                    .getPackageInfo(packageName,
                            PackageManager.GET_ACTIVITIES).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        osVersion = String.valueOf(Build.VERSION.SDK_INT);
        stmp = AuthUtil.getTimeStamp();
        rule = new Random().nextInt(4) + 1;
        apkSign = "";
        // Built from the app's native library directory, so the hash covers the installed copy of
        // this one library.
        String path = context.getApplicationInfo().nativeLibraryDir + File.separator + "libisplayer.so";

        if (TextUtils.isEmpty(soMd5)) {
            String decodePath = "";
            if (!android.text.TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists()) {
                    byte[] buffer = new byte[8192];
                    MessageDigest digest = null;
                    BigInteger bi = null;
                    try {
                        digest = MessageDigest.getInstance("MD5");
                        FileInputStream in = new FileInputStream(file);
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            digest.update(buffer, 0, len);
                        }
                        in.close();
                        byte[] b = digest.digest();
                        // The signum of 1 makes the digest a positive number, so no minus sign
                        // appears in the hex text.
                        bi = new BigInteger(1, b);
                    } catch (NoSuchAlgorithmException | IOException e) {
                        e.printStackTrace();
                    }
                    if (bi != null) {
                        // toString(16) drops leading zeros, so a digest starting with byte 0x0F
                        // yields text starting with "f" and the result can be shorter than 32
                        // characters.
                        decodePath = bi.toString(16);
                    }
                }
            }
            soMd5 = decodePath;
        }
        try {
            String appLanguageTag = "";
            try {
                Locale appLocale = context.getResources().getConfiguration().locale;
                // The first entry of the configuration's locale list wins over the single locale
                // field; toLanguageTag gives a tag such as "en-US".
                LocaleList appLocales = context.getResources().getConfiguration().getLocales();
                if (appLocales != null && appLocales.size() > 0) {
                    appLocale = appLocales.get(0);
                }
                appLanguageTag = appLocale.toLanguageTag();
            } catch (Throwable e) {
                //ignore
            }
            appLanguage = appLanguageTag;
            String lang = "";
            try {
                lang = LocaleHelper.getLocale().getLanguage().toLowerCase(Locale.ENGLISH);
            } catch (Throwable e) {
                //ignore
            }
            language = lang;
            String locateTag = "";
            try {
                // getISO3Country gives a three-letter code, such as "usa", lowercased.
                locateTag = LocaleHelper.getLocale().getISO3Country().toLowerCase(Locale.ENGLISH);
            } catch (Throwable e) {
                //ignore
            }
            locate = locateTag;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Without a token request, integrityToken is reset to a code 200 result with an empty
        // token; setIntegrityError(null) then changes nothing.
        if (requestToken) {
            requestTokenIfNeed(sync);
        } else {
            setIntegrityToken("");
            setIntegrityError(null);
        }
        return this;
    }

    /**
     * True when the interval has passed or no token is cached; with the last request at 10000 ms
     * and a 3000 ms interval, a cached token is reused at 12500 ms and refetched after 13000 ms.
     */
    public boolean needRequest() {
        long currentTimeMs = System.currentTimeMillis();
        return (currentTimeMs - mLastRequestTokenTimMs) > mRequestTokenIntervalMs || TextUtils.isEmpty(mLastIntegrityToken);
    }

    public void requestTokenIfNeed(boolean sync) {
        if (needRequest()) {
            // The synchronous branch blocks the calling thread until both tasks finish, so it
            // refuses the main thread; there it logs and leaves the token empty.
            if (sync) {
                IntegrityManager manager = IntegrityManager.Holder.INSTANCE;
                Looper mainLooper = Looper.getMainLooper();
                Looper looper = Looper.myLooper();
                String token = "";
                if (mainLooper == looper) {
                    Logger.tag("IntegrityManager").error("syncRequestStandardToken can not run in main thread");
                } else {
                    boolean ready = manager.isReady();
                    Task integrityTokenTask = null;
                    if (!ready) {
                        Logger.tag("IntegrityManager").error("error mContext == null || mCloudProjectNumber == 0");
                    } else if (manager.mStandardIntegrityTokenProvider == null) {
                        // 同步准备 token provider
                        TokenService tokenService = TokenServiceFactory.create(manager.mContext);
                        long cloudProjectNumber = manager.mCloudProjectNumber;
                        manager.mLastError = null;
                        byte setProperties = (byte) ((byte) (0 | 2) | 1);
                        if (setProperties != 3) {
                            StringBuilder missing = new StringBuilder();
                            if ((setProperties & 1) == 0) {
                                missing.append(" cloudProjectNumber");
                            }
                            if ((setProperties & 2) == 0) {
                                missing.append(" webViewRequestMode");
                            }
                            throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
                        }
                        Task tokenProviderTask = tokenService.prepareTokenProvider(new PrepareRequest(cloudProjectNumber));
                        if (tokenProviderTask == null) {
                            Logger.tag("IntegrityManager").error("tokenProviderTask == null");
                        } else {
                            // Polls every millisecond until the task completes; an interrupt is
                            // printed and polling continues.
                            while (!tokenProviderTask.isComplete()) {
                                try {
                                    Thread.sleep(1L);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            TokenService.TokenProvider provider;
                            try {
                                provider = (TokenService.TokenProvider) tokenProviderTask.getResult();
                            } catch (Throwable e) {
                                e.printStackTrace();
                                Logger.tag("IntegrityManager").error("tokenProviderTask exception = " + e.getMessage());
                                provider = null;
                            }
                            // A missing provider hands the task's exception to the manager, whose
                            // mLastError is read below as the reported error.
                            if (provider == null) {
                                manager.handleError(tokenProviderTask.getException());
                            } else {
                                manager.mStandardIntegrityTokenProvider = provider;
                            }
                        }
                    }
                    // Readiness is checked again because the preparation step may have failed.
                    if (!manager.isReady()) {
                        Logger.tag("IntegrityManager").error("error mContext == null || mCloudProjectNumber == 0");
                    } else {
                        TokenService.TokenProvider tokenProvider = manager.mStandardIntegrityTokenProvider;
                        if (tokenProvider == null) {
                            Logger.tag("IntegrityManager").error("mStandardIntegrityTokenProvider == null");
                        } else {
                            manager.mLastError = null;
                            int defaultFlags = OptionDefaults.FLAGS;
                            VerdictOptOut verdictOptOut = VerdictOptOut.DEFAULT;
                            if (verdictOptOut == null) {
                                throw new NullPointerException("Null verdictOptOut");
                            }
                            TokenRequest request = new TokenRequest("", verdictOptOut);
                            try {
                                integrityTokenTask = tokenProvider.request(request);
                            } catch (Throwable e) {
                                e.printStackTrace();
                                Logger.tag("IntegrityManager").error("integrityTokenTask e = " + e.getMessage());
                            }
                            if (integrityTokenTask == null) {
                                Logger.tag("IntegrityManager").error("integrityTokenTask == null");
                            } else {
                                while (!integrityTokenTask.isComplete()) {
                                    try {
                                        Thread.sleep(1L);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                                try {
                                    // Stores the token object on the manager and takes its string;
                                    // any failure leaves token empty and records the error through
                                    // the manager.
                                    token = (manager.mStandardIntegrityToken = (TokenService.Token) integrityTokenTask.getResult()).token();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    manager.handleError(e);
                                }
                            }
                        }
                    }
                }
                // The error is applied after the token, so a non-null error overwrites the code
                // 200 result in integrityToken.
                Exception error = IntegrityManager.Holder.INSTANCE.mLastError;
                setIntegrityToken(token);
                setIntegrityError(error);
                mLastIntegrityToken = token;
                mLastIntegrityException = error;
            } else {
                IntegrityManager manager = IntegrityManager.Holder.INSTANCE;
                // These callbacks write this instance and the cache only when they run, so a body
                // read before then keeps its earlier integrityToken.
                IntegrityCallback callback = new IntegrityCallback() {
                    @Override
                    public void onSuccess(String token) {
                        setIntegrityToken(token);
                        mLastIntegrityToken = token;
                        mLastIntegrityException = null;
                    }

                    @Override
                    public void onFailure(Exception error) {
                        setIntegrityError(error);
                        mLastIntegrityException = error;
                    }
                };
                manager.prepare();
                manager.requestToken(callback);
            }
            // Recorded even after a failed fetch; because an empty cached token forces needRequest
            // to true, the window only throttles once a token exists.
            mLastRequestTokenTimMs = System.currentTimeMillis();
        } else {
            // Reuses the cached result, with the same ordering rule: a cached error replaces the
            // cached token in integrityToken.
            setIntegrityToken(mLastIntegrityToken);
            setIntegrityError(mLastIntegrityException);
        }
    }

    public BaseBodyParam setAccessFlag(String str) {
        accessFlags = str;
        return this;
    }

    /**
     * A null exception leaves integrityToken untouched; otherwise the code is -999 unless an
     * ApiException supplies its status code.
     */
    public BaseBodyParam setIntegrityError(Exception exception) {
        if (exception != null)  {
            IntegrityResult bodyParam = new IntegrityResult();
            bodyParam.token = "";
            bodyParam.code = -999;
            if (exception instanceof ApiException) {
                bodyParam.code = ((ApiException) exception).getStatusCode();
            }
            bodyParam.message = exception.getMessage();
            integrityToken = new Gson().toJson(bodyParam);
        }
        return this;
    }

    /**
     * Always reports code 200 with an empty message, even when the token string is empty.
     */
    public BaseBodyParam setIntegrityToken(String integrityToken) {
        IntegrityResult bodyParam = new IntegrityResult();
        bodyParam.token = integrityToken;
        bodyParam.code = 200;
        bodyParam.message = "";
        this.integrityToken = new Gson().toJson(bodyParam);
        return this;
    }

    public BaseBodyParam setPaymentPlatform(int platform) {
        this.paymentPlatform = platform;
        return this;
    }

    public BaseBodyParam setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
        return this;
    }

    public BaseBodyParam setSoMd5(String soMd5) {
        this.soMd5 = soMd5;
        return this;
    }

    public BaseBodyParam setToken(String token) {
        this.token = token;
        return this;
    }

    public BaseBodyParam setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }
}
