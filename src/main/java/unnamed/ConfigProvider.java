package unnamed;

import android.text.TextUtils;

import com.bravonex.pridavio.AppApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The cloud config lists (filters 1, stickers 3, aigc 5, tattoos 6, hair styles 9, headshot menu
 * 10, frames 11, skin tones 12, ...): each type is one json file, downloaded from the config host
 * into the app's store folder, and parsed with Gson into the list beans.
 */
public final class ConfigProvider {

    public static final ConfigProvider instance = new ConfigProvider();

    private static final Gson gson = new Gson();

    public static ConfigProvider getInstance() {
        return instance;
    }

    /**
     * Parses a json array into beans of the given class. Empty text gives an empty list; bad json
     * throws.
     */
    public static <T> List<T> parseList(Class<T> cls, String json) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        List<T> list = gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Parses a json object into one bean; empty text gives null.
     */
    public static <T> T parseObject(Class<T> cls, String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, cls);
    }

    /**
     * The address the json of a config type is downloaded from; the release flag picks the
     * release folder of the config host, else its test folder.
     */
    public static String getRemoteUrl(int type, boolean release) {
        String host = RemoteConfigManager2.getInstance(AppApplication.getAppContext()).getString("pridavio_host_android");
        return host + (release ? "/config/" : "/config-test/") + fileName(type);
    }

    /**
     * The address of a resource a config names: local type 1 lies on the resource host, other
     * types are used as they are (asset paths).
     */
    public static String resolveUrl(int localType, String path) {
        return localType == 1 ? "https://assets.example/" + path : path;
    }

    private static String fileName(int type) {
        return "config_" + type + ".json";
    }

    /**
     * Where the downloaded json of a config type is kept.
     */
    public String getLocalPath(int type) {
        String dir = AppFileUtils.getStoreDir(AppApplication.getAppContext()) + "/config";
        CommonUtilsKt.recreateDirectory(dir);
        return dir + "/" + fileName(type);
    }

    /**
     * True while the config type has no downloaded json yet.
     */
    public boolean needDownload(int type) {
        File file = new File(getLocalPath(type));
        return !file.isFile() || file.length() == 0;
    }

    /**
     * The downloaded json of a config type, or null when there is none.
     */
    public String getLocalJson(int type) {
        return IoUtils.readText(new File(getLocalPath(type)));
    }

    /**
     * The downloaded list of a config type, parsed into beans of the given class.
     */
    public <T> List<T> loadList(int type, Class<T> cls) {
        return parseList(cls, getLocalJson(type));
    }
}
