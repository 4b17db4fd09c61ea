/*
 * Collects app, device, locale and integrity-token fields into a request body. Reflection flattens
 * them into key-sorted JSON without "sign", and AuthUtil encrypts the result. Callers run an init
 * overload, each of which ends in innerInit, may add purchase or user fields through the setters,
 * and then call getEncryptText. Integrity tokens are cached in static fields shared by every
 * instance. Within the request interval, later instances reuse the last token or error instead of
 * asking IntegrityManager again.
 */
package com.android.auth;

import unnamed.AppUtils4;
import unnamed.LocaleHelper;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.android.auth.integrity.IntegrityBean;
import com.android.auth.integrity.IntegrityManager;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import unnamed.IntegrityResultHandler;
import unnamed.MultiLineLayout;
import com.google.gson.annotations.SerializedName;
import unnamed.Collector;

@Keep
public class BaseBodyParam {
    /**
     * The static cache fields carry NoSerialize so getSortJson skips them; without it they would
     * appear in every body.
     */
    @NoSerialize
    private static String mLastIntegrityToken = "";
    @NoSerialize
    private static long mLastRequestTokenTimMs;
    /**
     * Defaults to 3000 ms; needRequest compares the time since the last request against this
     * value.
     */
    @NoSerialize
    private static long mRequestTokenIntervalMs = 3000L;
    @NoSerialize
    private static IntegrityBean mLastErrorIntegrity;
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
    @SerializedName("soMd5")
    private String soMd5 = "";
    @SerializedName("uuid")
    private String uuid = "";
    /**
     * innerInit fills this from AuthUtil.getTimeStamp, so it is the plain local clock until the
     * time base is set.
     */
    @SerializedName("stmp")
    private long stmp;
    @SerializedName("rule")
    private int rule;
    @SerializedName("sign")
    private String sign = "";
    /**
     * These locale defaults survive only if the outer try in innerInit throws first. Otherwise
     * they are replaced, possibly by empty strings.
     */
    @SerializedName("language")
    private String language = "zh";
    @SerializedName("locate")
    private String locate = "china";
    @SerializedName("appLanguage")
    private String appLanguage = "zh";
    @SerializedName("ticket")
    private String ticket = "";
    @SerializedName("token")
    @Deprecated
    //integrityToken代替
    private String token = "";
    /**
     * Holds the JSON of an IntegrityBean, not a raw token, whether it was written by
     * setIntegrityToken or setIntegrityError.
     */
    @SerializedName("integrityToken")
    private String integrityToken = "";
    @PaymentPlatform
    @SerializedName("paymentPlatform")
    private int paymentPlatform = PaymentPlatform.UNKNOWN;
    @SerializedName("purchaseToken")
    private String purchaseToken = "";
    @SerializedName("accessFlags")
    private String accessFlags = "";
    @SerializedName("appUserId")
    private String appUserId = "";

    public static void setLastErrorIntegrity(IntegrityBean lastErrorIntegrity) {
        mLastErrorIntegrity = lastErrorIntegrity;
    }

    public static void setLastIntegrityToken(String lastIntegrityToken) {
        mLastIntegrityToken = lastIntegrityToken;
    }

    public static long getRequestTokenIntervalMs() {
        return mRequestTokenIntervalMs;
    }

    /**
     * @param requestTokenIntervalMs 请求token间隔，小于间隔会走缓存的token，避免频繁请求
     */
    public static void setRequestTokenIntervalMs(long requestTokenIntervalMs) {
        BaseBodyParam.mRequestTokenIntervalMs = requestTokenIntervalMs;
    }

    public String getAccessFlag() {
        return accessFlags;
    }

    public String getAppUserId() {
        return appUserId;
    }

    /**
     * The sorted JSON goes straight to native code, so AuthUtil.loadLibrary must have run first.
     */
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

    public String getSortJson() {
        Gson gson = new Gson();
        // A TreeMap orders keys by case-sensitive String order, so equal values always give the
        // same JSON, e.g. "apkSign" comes before "appLanguage".
        Map<String, Object> sortMap = new TreeMap<>();

        List<Field> fields = new ArrayList<>();
        Class<?> clazz = this.getClass();
        // Walks from the runtime class up to Object. A subclass such as ResourceBodyParam has its
        // fields collected first, then those of BaseBodyParam.
        while (!clazz.getName().equalsIgnoreCase(Object.class.getName())) {
            Field[] fs = clazz.getDeclaredFields();

            List<Field> tmp = new ArrayList<>();
            for (Field f : fs) {
                if (!f.isAnnotationPresent(NoSerialize.class)) {
                    tmp.add(f);
                }
            }

            fields.addAll(tmp);

            clazz = clazz.getSuperclass();
        }

        for (Field f : fields) {
            try {
                f.setAccessible(true);
                // If reading throws IllegalAccessException, the field is silently left out of the
                // body.
                Object o = f.get(this);

                String name = f.getName();
                if (f.isAnnotationPresent(SerializedName.class)) {
                    SerializedName annotation = f.getAnnotation(SerializedName.class);
                    if (null != annotation) {
                        name = annotation.value();
                    }
                }

                // When two fields share a serialized name, the superclass field is visited later
                // and replaces the subclass value.
                sortMap.put(name, o);
            } catch (IllegalAccessException e) {
            }
        }

        // Removed after collection, so "sign" is absent from the JSON even though it is a
        // serialized field.
        sortMap.remove("sign");
        // Gson drops null map values by default, so a null field disappears instead of appearing
        // as null.
        return gson.toJson(sortMap);
    }

    public String getTicket() {
        return ticket;
    }

    public String getToken() {
        return token;
    }

    /**
     * Init some parameters in BaseBodyParam
     */
    public BaseBodyParam init(Context ctx) {
        // No integrity token is requested; the field gets a bean with an empty token.
        return init(ctx, false);
    }

    /**
     * Init some parameters in BaseBodyParam
     *
     * @param requestToken request token or not
     */
    public BaseBodyParam innerInit(Context ctx, boolean requestToken, boolean sync) {
        // A null context returns the instance unchanged, and no token is requested.
        if (ctx == null) {
            return this;
        }

        packageName = ctx.getPackageName();
        appSign = Collector.getAppSign(ctx);

        try {
            appVersion = ctx.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
            // ignored
        }
        osVersion = String.valueOf(Build.VERSION.SDK_INT);
        stmp = AuthUtil.getTimeStamp();
        // nextInt(4) yields 0 to 3, so rule ends up between 1 and 4.
        rule = new Random().nextInt(4) + 1;
        apkSign = "";
        String sp = ctx.getApplicationInfo().nativeLibraryDir + File.separator + "libisplayer.so";
        // The digest is computed only while soMd5 is empty, so a value from setSoMd5 or an earlier
        // init on the same instance is kept.
        if (TextUtils.isEmpty(soMd5)) {
            soMd5 = Collector.computeFileMd5(new File(sp));
        }
        try {
            // If this line throws, the outer catch leaves language and locate at their previous
            // values. A failure in one of the inner lookups instead sets only that value to "".
            appLanguage = AppUtils4.getAppLocale().getLanguage();
            String language = "";
            try {
                Locale locale = LocaleHelper.currentLocale();
                language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
            } catch (Throwable ignored) {
            }
            this.language = language;
            String locate = "";
            try {
                Locale locale = LocaleHelper.currentLocale();
                // getISO3Country throws MissingResourceException when no three-letter code exists,
                // and the inner catch turns that into "".
                locate = locale.getISO3Country().toLowerCase(Locale.ENGLISH);
            } catch (Throwable ignored) {
            }
            this.locate = locate;
        } catch (Throwable ignored) {
        }

        if (requestToken) {
            requestTokenIfNeed(sync);
        } else {
            // Even without a request, the field gets a JSON bean with an empty token and code 200.
            setIntegrityToken("");
        }
        return this;
    }

    public boolean needRequest() {
        // Example: interval 3000, last request at 10000 and now 12000 gives 2000, which is not
        // above 3000, so a request happens only if no token is cached. The last request time
        // starts at 0, so the first call is true unless the interval is set very large.
        return System.currentTimeMillis() - mLastRequestTokenTimMs > mRequestTokenIntervalMs || TextUtils.isEmpty(mLastIntegrityToken);
    }

    public void requestTokenIfNeed(boolean sync) {
        if (needRequest()) {
            if (sync) {
                // Both the token and the exception are read. An empty token combined with a null
                // exception leaves integrityToken unchanged.
                String token = IntegrityManager.getInstance().syncRequestStandardToken();
                IntegrityBean exception = IntegrityManager.getInstance().getException();
                if (!TextUtils.isEmpty(token)) {
                    setIntegrityToken(token);
                } else {
                    setIntegrityError(exception);
                }
                // An empty token is cached too. needRequest treats an empty cached token as due,
                // so a failure is retried on the next call.
                mLastIntegrityToken = token;
                mLastErrorIntegrity = exception;
            } else {
                // Hands this instance to the handler and returns; this branch does not update the
                // static cache.
                IntegrityManager.getInstance().requestStandardToken(new IntegrityResultHandler(this));
            }
            // Stamped in both paths, so the interval also counts from the start of an asynchronous
            // request.
            mLastRequestTokenTimMs = System.currentTimeMillis();
        } else {
            // Inside the interval a cached token wins; otherwise the cached error is written, and
            // a null error leaves the field as it was.
            if (!TextUtils.isEmpty(mLastIntegrityToken)) {
                setIntegrityToken(mLastIntegrityToken);
            } else {
                setIntegrityError(mLastErrorIntegrity);
            }
        }
    }

    public BaseBodyParam setAccessFlag(String accessFlag) {
        this.accessFlags = accessFlag;
        return this;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public BaseBodyParam setIntegrityError(IntegrityBean bean) {
        // A null bean leaves the current integrityToken as it was.
        if (bean == null) {
            return this;
        }
        this.integrityToken = new Gson().toJson(bean);
        return this;
    }

    /**
     * set IntegrityToken
     *
     * @param integrityToken you will get a IntegrityToken from IntegrityManager request
     */
    public BaseBodyParam setIntegrityToken(String integrityToken) {
        // Wraps the token with code 200 and an empty error, so the field always holds an
        // IntegrityBean in JSON form, just as it does after an error.
        IntegrityBean bean = new IntegrityBean();
        bean.token = integrityToken;
        bean.code = 200;
        bean.error = "";
        this.integrityToken = new Gson().toJson(bean);
        return this;
    }

    public BaseBodyParam setPaymentPlatform(int platform) {
        this.paymentPlatform = platform;
        return this;
    }

    public BaseBodyParam setPurchaseToken(String token) {
        this.purchaseToken = token;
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

    /**
     * When requestToken is true, this overload requests the token asynchronously.
     */
    public BaseBodyParam init(Context ctx, boolean requestToken) {
        return init(ctx, requestToken, false);

    }

    /**
     * Init the BaseBodyParam, it will take away some time for ui thread, recommended call this in background thread
     *
     * @param requestToken default false, if true, it will request an integrity token through IntegrityManager.
     */
    public BaseBodyParam init(Context ctx, boolean requestToken, boolean sync) {
        return innerInit(ctx, requestToken, sync);
    }
}
