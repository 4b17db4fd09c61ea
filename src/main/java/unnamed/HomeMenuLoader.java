/*
 * Runs one of three home-screen coroutine bodies, chosen by mode, which create carries over to
 * each new instance. Mode 0 builds the home menu groups from a bundled JSON resource and merges in
 * groups stored in preferences. Mode 1 builds the default AI function entries, then reorders and
 * tags them from stored remote data. Mode 2 updates the home fragment's pro banner text from the
 * current purchase. Modes 0 and 1 return their list as the coroutine result, while mode 2 returns
 * the unit instance.
 */
package unnamed;

import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import com.bravonex.pridavio.data.itembean.billing.ProPurchaseBean;
import com.bravonex.pridavio.data.itembean.home.HomeData;
import com.bravonex.pridavio.data.itembean.home.HomeFunctionItem;
import com.bravonex.pridavio.data.itembean.home.HomeMagicFunctionItem;
import com.bravonex.pridavio.data.itembean.home.HomeMagicItem;
import com.bravonex.pridavio.data.itembean.home.HomeMenuGroup;
import com.bravonex.pridavio.data.itembean.toolsconfig.EnhanceConfig;
import com.bravonex.pridavio.data.itembean.toolsconfig.ExpandConfig;
import com.bravonex.pridavio.data.itembean.toolsconfig.HairColorConfig;
import com.bravonex.pridavio.data.itembean.toolsconfig.HeadshotConfig;
import com.bravonex.pridavio.data.itembean.toolsconfig.UpscaleConfig;
import com.bravonex.pridavio.exception.firebase.RecordInitHomeMenuDataFail;

import lornenor.pictureeditor.photoeditor.R;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

public final class HomeMenuLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the body in create, invoke and invokeSuspend; any value other than 0 and 1 acts as
     * mode 2.
     */
    public final int mode;
    public final HomePresenter presenter;

    public HomeMenuLoader(HomePresenter homePresenter, Continuation continuation2, int i) {
        super(2, continuation2);
        this.mode = i;
        this.presenter = homePresenter;
    }

    /**
     * Each call returns a fresh instance bound to the new continuation, with the same presenter
     * and mode.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        switch (this.mode) {
            case 0:
                return new HomeMenuLoader(this.presenter, continuation2, 0);
            case 1:
                return new HomeMenuLoader(this.presenter, continuation2, 1);
            default:
                return new HomeMenuLoader(this.presenter, continuation2, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitObject unitObject = UnitObject.instance;
        CoroutineScope coroutineScope2 = (CoroutineScope) obj;
        Continuation continuation2 = (Continuation) obj2;
        switch (this.mode) {
            case 0:
                // Modes 0 and 1 pass on whatever invokeSuspend returns; mode 2 discards that
                // result and always returns the unit instance.
                return ((HomeMenuLoader) create(coroutineScope2, continuation2)).invokeSuspend(unitObject);
            case 1:
                return ((HomeMenuLoader) create(coroutineScope2, continuation2)).invokeSuspend(unitObject);
            default:
                ((HomeMenuLoader) create(coroutineScope2, continuation2)).invokeSuspend(unitObject);
                return unitObject;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HomePresenter presenter = this.presenter;
        switch (this.mode) {
            case 0: {
                // Throws if the resume value carries a failure, before any work starts.
                AppUtils3.unwrapAndThrow(obj);
                HomeData data;
                try {
                    String localJson;
                    // Try-with-resources closes the reader even when reading fails. A read or
                    // parse error is recorded and replaced by an empty HomeData, so the local
                    // groups still come from filterHomeGroups.
                    try (InputStreamReader reader = new InputStreamReader(presenter.context.getResources().openRawResource(R.raw.home_menu_local), Charsets.UTF_8)) {
                        localJson = TextStreamsKt.readText(reader);
                    }
                    Object parsed = new Gson().fromJson(localJson, HomeData.class);
                    parsed.getClass();
                    data = (HomeData) parsed;
                } catch (Exception e) {
                    Analytics.recordException(new RecordInitHomeMenuDataFail("initLocalHomeData error", e), null, "");
                    data = new HomeData();
                }
                ArrayList localGroups = presenter.filterHomeGroups(data);
                try {
                    // Remote groups come from the "RemoteHomeMenuData" preference; if they fail to
                    // parse, the error is recorded and the local groups are returned unchanged.
                    String remoteJson = TextUtils.isEmpty(null) ? Preferences.getString("RemoteHomeMenuData", "") : null;
                    ArrayList remoteGroups = presenter.filterHomeGroups(new Gson().fromJson(remoteJson, HomeData.class));
                    ArrayList merged = new ArrayList<>(localGroups);
                    // remote groups replace local groups with the same identity
                    for (HomeMenuGroup group : (ArrayList<HomeMenuGroup>) remoteGroups) {
                        if (merged.isEmpty()) {
                            break;
                        }
                        merged.removeIf(local -> java.util.Objects.equals(((HomeMenuGroup) local).mGroupId, group.mGroupId));
                    }
                    for (HomeMenuGroup group : (ArrayList<HomeMenuGroup>) remoteGroups) {
                        // Each remote group is inserted at its mSortIndex, capped at the list
                        // size. With 3 entries, an index of 1 inserts at position 1, while 5
                        // becomes 3 and appends; a negative index also appends. Groups are
                        // inserted in remote order, so earlier inserts shift later ones.
                        int index = Math.min(group.mSortIndex, merged.size());
                        if (index >= 0 && index < merged.size()) {
                            merged.add(index, group);
                            continue;
                        }
                        merged.add(group);
                    }
                    return merged;
                } catch (Exception e) {
                    Analytics.recordException(new RecordInitHomeMenuDataFail("initHomeMenuData error", e), null, "");
                }
                return localGroups;
            }
            case 1: {
                AppUtils3.unwrapAndThrow(obj);
                // The icon key stays "0" when the remote config lookup throws; every default entry
                // receives it.
                String iconKey = "0";
                try {
                    iconKey = FirebaseRemoteConfig.getInstance().getString("HomeAigcIcon");
                } catch (Throwable e) {
                }
                // A LinkedHashMap keeps the six defaults in insertion order, which is the order in
                // which entries not named remotely are appended.
                LinkedHashMap map = new LinkedHashMap<>();
                HomeFunctionItem item = new HomeMagicFunctionItem(EnhanceConfig.INSTANCE.getMType(),
                        R.drawable.img_home_magic_enhance, R.drawable.icon_home_top_enhance,
                        R.string.tools_navigation_edit_enhance);
                item.mCloudIconUrl = "https://cdn.example/home/ai/icon/img_home_magic_enhance.webp";
                item.mKey = iconKey;
                map.put("magic_enhance", item);
                HomeFunctionItem item1 = new HomeMagicFunctionItem(HairColorConfig.INSTANCE.getMType(),
                        R.drawable.img_home_magic_hair_color, R.drawable.icon_home_top_hair_color,
                        R.string.bottom_navigation_hair_color);
                item1.mCloudIconUrl = "https://cdn.example/home/ai/icon/img_home_magic_hair_color.webp";
                item1.mKey = iconKey;
                map.put("magic_hair", item1);
                HomeFunctionItem item2 = new HomeMagicFunctionItem(HeadshotConfig.INSTANCE.getMType(),
                        R.drawable.img_home_magic_headshot, R.drawable.icon_home_headshot,
                        R.string.bottom_navigation_headshot);
                item2.mCloudIconUrl = "https://cdn.example/home/ai/icon/img_home_magic_headshot.webp";
                item2.mKey = iconKey;
                map.put("magic_headshot", item2);
                HomeFunctionItem item3 = new HomeMagicFunctionItem(UpscaleConfig.INSTANCE.getMType(),
                        R.drawable.img_home_magic_upscale, R.drawable.icon_home_top_upscale,
                        R.string.tools_navigation_edit_upscale);
                item3.mCloudIconUrl = "https://cdn.example/home/ai/icon/img_home_magic_upscale.webp";
                item3.mKey = iconKey;
                map.put("magic_upscale", item3);
                HomeFunctionItem item4 = new HomeMagicFunctionItem(ExpandConfig.INSTANCE.getMType(),
                        R.drawable.img_home_magic_expand, R.drawable.icon_home_top_expend,
                        R.string.tools_navigation_edit_expand);
                item4.mCloudIconUrl = "https://cdn.example/home/ai/icon/img_home_magic_expand.webp";
                item4.mKey = iconKey;
                map.put("magic_expend", item4);
                // This entry takes the literal type 26 instead of a config's type.
                HomeFunctionItem item5 = new HomeMagicFunctionItem(26, R.drawable.img_home_magic_remove,
                        R.drawable.icon_home_remove, R.string.bottom_navigation_edit_remove);
                item5.mCloudIconUrl = "https://cdn.example/home/ai/icon/img_home_magic_remove.webp";
                item5.mKey = iconKey;
                map.put("magic_remove", item5);
                Object parsed;
                try {
                    String remoteJson;
                    if (TextUtils.isEmpty(null)) {
                        remoteJson = Preferences.getString("RemoteHomeMagicData", "");
                    } else {
                        remoteJson = null;
                    }
                    // A missing or undecodable stored list is treated as empty, and the defaults
                    // are then returned in their own order.
                    remoteJson.getClass();
                    parsed = (List) Json.Default.decodeFromString(BuiltinSerializersKt.ListSerializer(HomeMagicItem.Companion.serializer()), remoteJson);
                } catch (Throwable e) {
                    parsed = new Result.Failure(e);
                }
                Iterable magicItems = (List) (!(parsed instanceof Result.Failure) ? parsed : null);
                Iterable remoteItems = magicItems == null ? CollectionsKt.emptyList() : magicItems;
                ArrayList list = new ArrayList<>();
                // Remote items set the order: each one looks up its default by identifier and
                // removes it from the map, so an unknown or repeated identifier adds nothing.
                for (HomeMagicItem magicItem : (Iterable<HomeMagicItem>) remoteItems) {
                    HomeMagicFunctionItem functionItem = (HomeMagicFunctionItem) map.get(magicItem.getMIdentifyId());
                    map.remove(magicItem.getMIdentifyId());
                    if (functionItem != null) {
                        functionItem.setMGroupId(magicItem.getMGroupId());
                    }
                    // A non-empty remote icon path replaces the default icon URL, joined to the
                    // fixed base prefix.
                    if (magicItem.getMIconUrl().length() > 0 && functionItem != null) {
                        functionItem.mCloudIconUrl = "https://cdn.example/".concat(magicItem.getMIconUrl());
                    }
                    // Items flagged as new get tag code 2 while the
                    // "HomeMagicNewSeen_<type>_<groupId>" preference is false, with a null group
                    // id treated as empty; type 26 with group "g" reads "HomeMagicNewSeen_26_g".
                    if (magicItem.getMIsNew() && functionItem != null) {
                        int type = functionItem.getmType();
                        String groupId = functionItem.getMGroupId();
                        StringBuilder builder = new StringBuilder("HomeMagicNewSeen_").append(type).append("_");
                        if (groupId == null) {
                            groupId = "";
                        }
                        if (!Preferences.getBoolean(builder.append(groupId).toString(), false)) {
                            functionItem.setTagCode(2);
                        }
                    }
                    if (functionItem != null) {
                        list.add(functionItem);
                    }
                }
                Collection collection = map.values();
                collection.getClass();
                // Defaults not named in the remote list are appended after the remote-ordered
                // ones.
                if (!collection.isEmpty()) {
                    Collection remaining = map.values();
                    remaining.getClass();
                    list.addAll(CollectionsKt.toList(remaining));
                }
                return list;
            }
            default: {
                AppUtils3.unwrapAndThrow(obj);
                // Mode 2 reads the purchase state and passes the subtitle built from it to the
                // home fragment.
                HomeView homeView = (HomeView) presenter.view;
                ProPurchaseBean bean = presenter.getProPurchase();
                String proText = EditorProUtils.getProSubtitle(presenter.context, bean);
                ((HomeFragment) homeView).updateProBannerText(proText);
                return UnitObject.instance;
            }
        }
    }
}
