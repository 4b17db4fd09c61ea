/*
 * Routes cloud image requests by function tag. getBaseUrl maps a tag to a host, and
 * getRetrofitService keeps one Retrofit client per tag. buildRequest packs the function name, the
 * resolved image and result URLs and the extra content into JSON, then turns it into a token pair
 * through TokenUtils. parseJsonToken goes the other way: it decrypts a reply with a session value
 * and then parses it. The prefix and name predicates classify tags for getFunctionType and
 * getFunctionName. Both client getters lock on the class, so client creation is serialized.
 */
package unnamed;

import a.bd.jniutils.TokenUtils;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import retrofit2.Retrofit;
import androidx.core.util.Pair;

public abstract class ImageServerRouter {
    /**
     * Hosts for exact function names, used by getBaseUrl as its last fallback. A name that is not
     * listed gives null.
     */
    public static final HashMap hostByFunction;

    static {
        HashMap hashMap = new HashMap();
        hostByFunction = hashMap;
        hashMap.put("matting", "https://iqe.service.example");
        hashMap.put("Enhance_speech", "https://iqe.service.example");
        hashMap.put("Enhance_Gfpgan", "https://iqe.service.example");
        hashMap.put("Enhance_Gfpgan_Test", "http://203.0.113.10:30845");
    }

    /**
     * The arguments are function name, image path, result path and extra content. If a put fails,
     * the exception is swallowed and only the fields put before it are sent.
     */
    public static Pair buildRequest(String str, String str2, String str3, String str4) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("function_name", str);
            jSONObject.put("image_name", resolveUrl(str2));
            jSONObject.put("result_name", resolveUrl(str3));
            jSONObject.put("other_content", str4);
        } catch (Exception unused) {
        }
        return decryptOrWrap(jSONObject.toString());
    }

    /**
     * A JSONObject argument is returned as it is. Otherwise a positive session value j and a
     * non-null object are needed, and the object's string form is decrypted with that session. If
     * decryption throws, the undecrypted text is parsed instead. Empty text or unparseable text
     * gives null.
     */
    public static JSONObject parseJsonToken(Object obj, long j) {
        String str;
        if (obj instanceof JSONObject) {
            return (JSONObject) obj;
        }
        if (j <= 0 || obj == null) {
            return null;
        }
        if (obj instanceof String) {
            str = (String) obj;
        } else {
            str = String.valueOf(obj);
        }
        try {
            str = TokenUtils.INSTANCE.decryptWithSession(j, str);
        } catch (Exception unused) {
        }
        try {
            if ("".equals(str)) {
                return null;
            }
            return new JSONObject(str);
        } catch (Exception unused2) {
            return null;
        }
    }

    /**
     * TokenUtils is asked for a token pair made with the application context. If that call throws
     * or returns null, the plain text is paired with 0L instead.
     */
    public static Pair decryptOrWrap(String str) {
        try {
            Pair encryptedRequest = TokenUtils.INSTANCE.createToken(com.bravonex.pridavio.AppApplication.defaultSettings.context, str);
            if (encryptedRequest != null) {
                return encryptedRequest;
            }
        } catch (Exception ignored) {
        }
        return new Pair(str, 0L);
    }

    /**
     * The default client is built once, from the cloud.server.url property or a default base URL.
     * It is rebuilt whenever apiService or the cached default client is null. If build returns
     * null, the cache is left null and IllegalStateException is thrown.
     */
    public static CloudAiService getApiService() {
        Context context = AppUtils6.getCurrentApplication();
        synchronized (ImageServerRouter.class) {
            if (apiService == null || ServiceClientCache.defaultClient == null) {
                CloudClientBuilder builder = new CloudClientBuilder(context.getApplicationContext());
                builder.baseUrl = System.getProperty("cloud.server.url", "https://service.example/");
                Retrofit client = builder.build(false);
                ServiceClientCache.defaultClient = client;
                if (client != null) {
                    apiService = client.create(CloudAiService.class);
                } else {
                    throw new IllegalStateException("DEFAULT == null");
                }
            }
        }
        return apiService;
    }

    /**
     * The cache key is the exact tag string, so "Hair" and "hair" get separate clients even though
     * they share a host. The build flag is false only for the mai-tag group.
     */
    public static CloudAiService getRetrofitService(Context context, String str) {
        synchronized (ImageServerRouter.class) {
            ConcurrentHashMap concurrentHashMap = ServiceClientCache.clients;
            Retrofit client = (Retrofit) concurrentHashMap.get(str);
            if (client == null) {
                CloudClientBuilder builder = new CloudClientBuilder(context);
                builder.baseUrl = getBaseUrl(str);
                boolean z = !isMaiTagFunction(str);
                Retrofit created = builder.build(z);
                concurrentHashMap.put(str, created);
            }
            return (CloudAiService) ServiceClientCache.getService(CloudAiService.class, str);
        }
    }

    /**
     * Shared by getApiService, and only read or written there under the class lock.
     */
    public static CloudAiService apiService = null;

    /**
     * Checks run in this order, all case-insensitive: the mai-tag group, then mai-tag-test, then a
     * -test or _test suffix, then an aigc- prefix, and last the fixed map. For example,
     * "Enhance_Gfpgan_Test" matches the _test suffix before the map is read, and "AIGC-x" gets the
     * aigc host.
     */
    public static String getBaseUrl(String str) {
        // The "cloud.server.url" setting (the local server of the tests) stands for every host.
        if (System.getProperty("cloud.server.url") != null) {
            return System.getProperty("cloud.server.url");
        }
        if (!str.equalsIgnoreCase("mai-tag") && !str.equalsIgnoreCase("hair_color") && !str.equalsIgnoreCase("hair")) {
            if (str.equalsIgnoreCase("mai-tag-test")) {
                return "https://dfai.service.example/";
            }
            if (str.toLowerCase().endsWith("-test") || str.toLowerCase().endsWith("_test")) {
                return "http://203.0.113.10:30845";
            }
            if (str.toLowerCase().startsWith("aigc-".toLowerCase())) {
                return "https://aigc.service.example";
            }
            return (String) hostByFunction.get(str);
        }
        return "https://dfai.service.example/";
    }

    /**
     * "ai_remove" gives -1 even though isEnhanceFunction also accepts it, because it is checked
     * first. A mai= tag with at least five '='-separated parts gives its third part as an int:
     * "mai=x=3=a=b" gives 3. A part that is not an integer falls back to 0.
     */
    public static int getFunctionType(String str) {
        if ("ai_remove".equals(str)) {
            return -1;
        }
        if (isHairFunction(str) || isEnhanceFunction(str) || isHeadshotFunction(str) || "expand".equals(str)) {
            return 1;
        }
        if (isMaiFunction(str)) {
            try {
                String[] split = str.split("=");
                if (split.length >= 5) {
                    return Integer.parseInt(split[2]);
                }
            } catch (Exception ignored) {
            }
        }
        return 0;
    }

    /**
     * Hair and headshot tags give an empty name. A mai= tag with five or more parts gives its
     * second part, so "mai=x=3=a=b" gives "x". Any other tag, null included, is returned
     * unchanged.
     */
    public static String getFunctionName(String str) {
        if (!isHairFunction(str) && !isHeadshotFunction(str)) {
            if (isMaiFunction(str)) {
                try {
                    String[] split = str.split("=");
                    if (split.length >= 5) {
                        return split[1];
                    }
                } catch (Exception ignored) {
                }
            }
            return str;
        }
        return "";
    }

    /**
     * Only exact, case-sensitive names match. Null gives false.
     */
    public static boolean isEnhanceFunction(String str) {
        if (str == null) {
            return false;
        }
        return "enhance_portrait".equals(str) || "enhance_ultra_hd".equals(str) || "enhance_colorize".equals(str) || "enhance_restore".equals(str) || "upscale_enhance".equals(str) || "ai_remove".equals(str);
    }

    /**
     * This is a prefix test, so "hair_color" and any other tag starting with "hair" match too.
     */
    public static boolean isHairFunction(String str) {
        return str != null && str.startsWith("hair");
    }

    public static boolean isHeadshotFunction(String str) {
        return str != null && str.startsWith("headshot##");
    }

    // Style functions are "name##styleId[##…]" (headshot included), hair ones excepted.
    public static boolean isStyleFunction(String str) {
        return str != null && str.contains("##") && !isHairFunction(str);
    }

    public static boolean isHairColor(String str) {
        return str != null && str.startsWith("hair_color");
    }

    // The second "##" part, as CloudAiRequestTask reads it: "a##12##x" gives "12", no "##" gives "".
    public static String getStyleId(String str) {
        String[] parts = str == null ? new String[0] : str.split("##");
        return parts.length > 1 ? parts[1] : "";
    }

    // A tag with no service host cannot be called.
    public static boolean isUnsupportedTag(String tag) {
        return TextUtils.isEmpty(getBaseUrl(tag));
    }

    public static boolean isMaiFunction(String str) {
        return str != null && str.startsWith("mai=");
    }

    public static boolean isMaiTagFunction(String str) {
        return str.equalsIgnoreCase("mai-tag") || str.equalsIgnoreCase("mai-tag-test") || str.equalsIgnoreCase("hair_color") || str.equalsIgnoreCase("hair");
    }

    /**
     * Empty input and absolute http or https URLs are returned unchanged. A relative path is
     * joined to the active config's downloadCdn with a single slash: "c/" with "/a" gives "c/a",
     * and "c" with "a" is joined with "/" through ModelPathUtils.concat. If no CDN is set, the
     * path is returned as given.
     */
    public static String resolveUrl(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        if (str.startsWith("http://") || str.startsWith("https://")) {
            return str;
        }
        String str2 = StorageConfigManager.getInstance().getActiveConfig().downloadCdn;
        if (TextUtils.isEmpty(str2)) {
            return str;
        }
        return str2.endsWith("/") && str.startsWith("/") ? str2.concat(str.substring(1)) : (str2.endsWith("/") || str.startsWith("/")) ? str2.concat(str) : ModelPathUtils.concat(str2, "/", str);
    }

    /**
     * The upload's region for a function (GoogleCloudUploadMapper's maxRetries): 0, the bucket's
     * own region, for every function; -1 would select the unscoped path.
     */
    public static int getUploadRegion(String function) {
        return 0;
    }
}
