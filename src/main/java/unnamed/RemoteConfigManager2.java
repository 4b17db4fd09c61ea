/*
 * Serves remote-config values by key from an in-memory map, which a lazily created singleton fills
 * with built-in defaults. Each getter turns the stored value into a string, parses it, then lets a
 * non-empty override string from CoroutineDelay.getOverride take precedence. parseVersion
 * separately reads a version field from JSON text.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.exception.ParserRemoteConfigModuleException;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 远程配置管理器。
 */
public final class RemoteConfigManager2
{
    /**
     * 单例。
     */
    public static volatile RemoteConfigManager2 instance;

    /**
     * 配置值。
     */
    public HashMap configValues;

    public RemoteConfigManager2() {
    }

    /**
     * Values mix Strings, Integers and Booleans. Getters read them through String.valueOf, so the
     * string "true" and Boolean true behave alike.
     */
    public static HashMap createDefaults() {
        HashMap map = new HashMap();
        map.put("pridavio_host_android", "https://photo-app.example");
        map.put("key_allow_redirect_custom_waterfall_mediation", "true");
        map.put("key_mobile_ads_mute", "true");
        map.put("banner_refresh_time_millis", 20000);
        map.put("ad_request_time_millis", 30000);
        map.put("ad_expiration_time_millis", 1200000);
        Boolean enabled = true;
        map.put("key_need_show_splash", enabled);
        map.put("KEY_NEED_SHOW_SPLASH_BooleanString", "true");
        map.put("server_sub_url", "https://sub.photo-app.example/");
        Integer version = 1;
        map.put("RemoteFilterJsonVersion", version);
        map.put("RemoteStickerPackageVersion", version);
        map.put("RemoteCutoutBgJsonVersion", version);
        map.put("InterstitialAdsSpace_57", 12);
        map.put("NeedShowEditBannerAdsString", "true");
        map.put("ShowLifeTimePro", enabled);
        return map;
    }

    // 一个单例的获取方法。
    public static RemoteConfigManager2 getInstance(Context context) {
        // Double-checked locking on the volatile field, so only the first caller builds the
        // manager. If building the defaults throws, the error is logged and the map stays empty,
        // and every getter falls back to its empty-value result.
        if (instance == null) {
            synchronized (RemoteConfigManager2.class) {
                if (instance == null) {
                    context.getApplicationContext();
                    RemoteConfigManager2 manager = new RemoteConfigManager2();
                    manager.configValues = new HashMap();
                    try {
                        manager.configValues = createDefaults();
                    } catch (Throwable e) {
                        try {
                            Logger2.log("AppRemoteConfig", new ParserRemoteConfigModuleException("Loading remote config modules execption", e).getMessage());
                        } catch (Throwable ignored) {
                        }
                    }
                    instance = manager;
                }
            }
        }

        return instance;
    }

    /**
     * Returns Integer.MIN_VALUE for null or empty text, invalid JSON, a missing version key or a
     * version that cannot be read as an int. For example, {"version":3} gives 3.
     */
    public static int parseVersion(String json) {
        if (TextUtils.isEmpty(json)) {
            return Integer.MIN_VALUE;
        } else {
            try {
                JSONObject object = new JSONObject(json);
                boolean hasVersion = object.has("version");
                return !hasVersion ? Integer.MIN_VALUE : object.optInt("version", Integer.MIN_VALUE);
            } catch (Throwable e) {
                return Integer.MIN_VALUE;
            }
        }
    }

    // 获取布尔值。
    public final boolean getBoolean(String key) {
        Object value = this.configValues.get(key);
        String text = "";
        if (value != null) {
            try {
                text = String.valueOf(value);
            } catch (Throwable e) {
            }
        }

        boolean result;
        // Only "true" in any letter case, or "1", gives true; a missing key or any other text
        // gives false.
        if (!TextUtils.isEmpty(text)) {
            try {
                result = Boolean.parseBoolean(text) || "1".equals(text);
            } catch (Throwable e) {
                result = false;
            }
        } else {
            result = false;
        }

        AppApplication.getAppContext();
        String override = CoroutineDelay.getOverride(key);
        // A non-empty override wins even when it is not "true", so an override of "1" gives false.
        return !TextUtils.isEmpty(override) ? Boolean.parseBoolean(override) : result;
    }

    // 获取长整型。
    public final long getLong(String key) {
        Object value = this.configValues.get(key);
        String text = "";
        if (value != null) {
            try {
                text = String.valueOf(value);
            } catch (Throwable e) {
            }
        }

        long parsed;
        // A plain integer parses directly. Otherwise a US NumberFormat parses the trimmed text, so
        // "1,200" gives 1200 and "2.7" gives 2. Text that cannot be parsed leaves 0.
        try {
            parsed = Long.parseLong(text);
        } catch (Throwable e) {
            NumberFormat format = NumberFormat.getInstance(Locale.US);
            parsed = 0L;
            try {
                parsed = format.parse(text.trim()).longValue();
            } catch (Throwable e1) {
            }
        }

        AppApplication.getAppContext();
        String override = CoroutineDelay.getOverride(key);
        if (TextUtils.isEmpty(override)) {
            return parsed;
        }

        long overrideValue = 0L;
        try {
            overrideValue = Long.parseLong(override);
        } catch (NumberFormatException e) {
        }

        // The override is used only when it parses to a non-zero long, so an override of "0" or of
        // invalid text keeps the stored value.
        return overrideValue != 0L ? overrideValue : parsed;
    }

    // 获取字符串。
    public final String getString(String key) {
        Object value = this.configValues.get(key);
        String text = "";
        if (value != null) {
            try {
                text = String.valueOf(value);
            } catch (Throwable e) {
            }
        }

        AppApplication.getAppContext();
        String override = CoroutineDelay.getOverride(key);
        // A non-empty override replaces the stored text; a missing key gives an empty string.
        return !TextUtils.isEmpty(override) ? override : text;
    }
}
