package unnamed;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bravonex.pridavio.data.itembean.downloadItem.PromotionConfigItem;
import com.bravonex.pridavio.data.itembean.home.HomeData;
import com.bravonex.pridavio.data.itembean.home.HomeMenuGroup;
import com.bravonex.pridavio.data.itembean.home.HomeMenuRecycleViewItem;
import com.bravonex.pridavio.data.itembean.promotion.PromotionConfig;
import com.bravonex.pridavio.data.itembean.promotion.PromotionConfigMode;

import lornenor.pictureeditor.photoeditor.R;

import java.io.File;
import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;

public final class HomePresenter extends BaseFragmentPresenter {
    public static volatile int cachedSdkVersion = -1;
    public final LifecycleOwner scope;

    public HomePresenter(HomeFragment homeFragment, LifecycleOwner provider) {
        super(homeFragment);
        this.tag = "HomePresenter";
        this.scope = provider;
    }

    public final void reloadHome(boolean z) {
        // Reload runs as a coroutine tied to the scope's lifecycle flow.
        BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(this.scope), null, null, new HomeMenuLoader2(z, this, null, 1), 3, null);
    }

    /**
     * Uses the first non-empty .json file in the unzip folder as the promotion config and starts a
     * menu reload. Returns false if the folder is missing or not a directory, the listing fails,
     * or no such file exists.
     */
    public final boolean loadPromotionConfig(PromotionConfigItem promotionConfigItem) {
        File file = new File(promotionConfigItem.getUnZipDirectory(this.context));
        if (file.exists() && file.isDirectory()) {
            File[] listFiles = file.listFiles();
            // listFiles returns null on an I/O error.
            if (listFiles != null) {
                for (File file2 : listFiles) {
                    String name = file2.getName();
                    if (kotlin.text.StringsKt.endsWith(name, ".json", false)) {
                        String readText = IoUtils.readText(file2);
                        // Empty or unreadable files are skipped and the loop tries the next one.
                        if (readText != null && readText.length() != 0) {
                            PromotionConfig current = PromotionConfigHolder.config;
                            PromotionConfigHolder.mode = new PromotionConfigMode(readText);
                            BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(this.scope), null, null, new HomeMenuLoader(this, null, 2), 3, null);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Keeps groups whose minimum version is at most the app version code, in input order. Null
     * data or groups give an empty list. Groups and items are modified in place.
     */
    public final ArrayList filterHomeGroups(HomeData homeData) {
        ArrayList arrayList = new ArrayList();
        if (!(homeData == null || homeData.mGroups == null)) {
            int versionCode = AppUtils.getVersionCode(this.context);
            int size = homeData.mGroups.size();
            for (int i = 0; i < size; i++) {
                HomeMenuGroup homeMenuGroup = homeData.mGroups.get(i);
                if (versionCode >= homeMenuGroup.mMinVersion) {
                    for (HomeMenuRecycleViewItem homeMenuRecycleViewItem : homeMenuGroup.mItems) {
                        // An item without its own bottom type inherits the group's, when the group
                        // sets one.
                        if (homeMenuRecycleViewItem.mSelectedBottomType == 0) {
                            int i2 = homeMenuGroup.mSelectedBottomType;
                            if (i2 != 0) {
                                homeMenuRecycleViewItem.mSelectedBottomType = i2;
                            }
                        }
                        Context ctx = this.context;
                        String mIconUrl = homeMenuRecycleViewItem.mIconUrl;
                        int mode = AppUtils4.mode;
                        // Falls back to the ripple background if the drawable lookup throws.
                        int placeHolder = R.drawable.bg_ripple_33white_r8;
                        try {
                            // getIdentifier returns 0 when no drawable matches, so the placeholder
                            // can be 0 rather than the ripple background.
                            placeHolder = ctx.getResources().getIdentifier(mIconUrl, "drawable", ctx.getPackageName());
                        } catch (Exception e) {}
                        homeMenuRecycleViewItem.mPlaceHolder = placeHolder;
                        homeMenuRecycleViewItem.mBottomString = StringUtils.localize(this.context, homeMenuRecycleViewItem.mBottomString);
                        // Only local type 1 with a non-empty cloud icon gets the base URL
                        // prefixed. Items are changed in place, so calling again on the same data
                        // prefixes the URL twice.
                        if (homeMenuRecycleViewItem.mLocalType == 1 && homeMenuRecycleViewItem.mCloudIconUrl != null && homeMenuRecycleViewItem.mCloudIconUrl.length() != 0) {
                            homeMenuRecycleViewItem.mCloudIconUrl = StringConcat.join("https://cdn.example/", homeMenuRecycleViewItem.mCloudIconUrl);
                        }
                    }
                    // A blank trailing item with the group's bottom type is appended. Each call on
                    // the same data adds another one.
                    if (homeMenuGroup.mAddMoreItem) {
                        HomeMenuRecycleViewItem homeMenuRecycleViewItem2 = new HomeMenuRecycleViewItem();
                        homeMenuRecycleViewItem2.mSelectedBottomType = homeMenuGroup.mSelectedBottomType;
                        homeMenuGroup.mItems.add(homeMenuRecycleViewItem2);
                    }
                    arrayList.add(homeMenuGroup);
                }
            }
        }
        return arrayList;
    }
}
