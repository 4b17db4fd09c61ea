/*
 * Presenter for the home screen that reacts to billing events and rebuilds home menu data. A
 * pro-state change posts a HomeDeferredAction to the main thread. Loaded products, a reload
 * request and a successfully read promotion config each launch a loader coroutine in the lifecycle
 * scope of the owner passed in. loadPromotionConfig installs the first non-empty JSON file of an
 * unpacked promotion as the shared config mode. filterHomeGroups prepares raw home data for
 * display by dropping groups that need a newer app version and filling in item defaults.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.android.billingclient.api.BillingResult;
import com.bravonex.pridavio.data.itembean.billing.ProPurchaseBean;
import com.bravonex.pridavio.data.itembean.downloadItem.PromotionConfigItem;
import com.bravonex.pridavio.data.itembean.home.HomeData;
import com.bravonex.pridavio.data.itembean.home.HomeMenuGroup;
import com.bravonex.pridavio.data.itembean.home.HomeMenuRecycleViewItem;
import com.bravonex.pridavio.data.itembean.promotion.PromotionConfig;
import com.bravonex.pridavio.data.itembean.promotion.PromotionConfigMode;

import lornenor.pictureeditor.photoeditor.R;

import java.io.File;
import java.util.ArrayList;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HomePresenter extends ActivityHolder implements AiTaskCallback {
    /**
     * Volatile, so a value written on one thread is seen by reads on any other.
     */
    public static volatile int cachedSdkVersion = -1;
    /**
     * Index of the recommendation shown last, advanced once per run; -1 until read from the
     * preferences.
     */
    public static int recommendShowIndex = -1;
    public String tag;
    /**
     * Lifecycle owner whose lifecycleScope runs every coroutine this presenter launches, so those
     * coroutines are cancelled when that owner is destroyed.
     */
    public final LifecycleOwner scope;

    public HomePresenter(HomeFragment homeFragment, LifecycleOwner provider) {
        super(homeFragment);
        this.tag = "HomePresenter";
        this.scope = provider;
    }

    @Override
    public final String getTag() {
        return this.tag;
    }

    /**
     * The offer the pro entries of the home page describe, or null while none is known.
     */
    public final ProPurchaseBean getProPurchase() {
        return ProManager.getInstance().purchaseManager.getBestPurchase();
    }

    /**
     * Billing's answer about the pro state: the home page's pro entries follow it.
     */
    @Override
    public final void onProStateChanged(String productId, boolean fromUserAction, boolean isPro, boolean hasSubscription, boolean isCanceled) {
        // The update is posted to the main looper rather than run inline, so it runs on the UI
        // thread whichever thread delivers this callback; none of the arguments are passed on.
        new Handler(Looper.getMainLooper()).post(new HomeDeferredAction(this, true));
    }

    /**
     * The offers are known: the pro banner's text is refreshed from them.
     */
    @Override
    public final void onProductsLoaded(String productId, ArrayList products) {
        // The product list is not handed to the loader; it receives only this presenter and runs
        // in the scope's own context.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.scope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeMenuLoader(this, null, 2));
    }

    /**
     * Billing results are ignored by this presenter.
     */
    @Override
    public final void onBillingResult(BillingResult billingResult, boolean skusReady) {
    }

    public final void reloadHome(boolean z) {
        // The flag is handed to the loader unchanged.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.scope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeMenuLoader2(z, this, null, 1));
    }

    /**
     * Returns true once a JSON file from the promotion's unpacked folder has been read and
     * applied, and false if the folder is missing or holds no readable, non-empty JSON file. Files
     * are scanned in listFiles order, which is unspecified, and the first usable one wins.
     */
    public final boolean loadPromotionConfig(PromotionConfigItem promotionConfigItem) {
        File file = new File(promotionConfigItem.getUnZipDirectory(this.context));
        if (file.exists() && file.isDirectory()) {
            File[] listFiles = file.listFiles();
            // listFiles returns null on an I/O error, which is treated like an empty folder.
            if (listFiles != null) {
                for (File file2 : listFiles) {
                    String name = file2.getName();
                    // The suffix match is case-sensitive, so a file ending in ".JSON" is skipped.
                    if (StringsKt.endsWith(name, ".json", false)) {
                        String readText;
                        try {
                            readText = FilesKt.readText(file2, Charsets.UTF_8);
                        } catch (Exception e) {
                            readText = null;
                        }
                        if (readText != null && readText.length() != 0) {
                            PromotionConfig current = PromotionConfigHolder.config;
                            // The new mode replaces the shared one before the loader is launched,
                            // so it is in place when that coroutine starts.
                            PromotionConfigHolder.configMode = new PromotionConfigMode(readText);
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.scope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeMenuLoader(this, null, 2));
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds the list of groups to show; null data or a null group list gives an empty list. Kept
     * groups and their items are changed in place rather than copied, so each call on the same
     * data appends another add-more item and prefixes cloud icon URLs again.
     */
    public final ArrayList filterHomeGroups(HomeData homeData) {
        ArrayList arrayList = new ArrayList();
        if (!(homeData == null || homeData.mGroups == null)) {
            int versionCode = AppUtils.getVersionCode(this.context);
            int size = homeData.mGroups.size();
            for (int i = 0; i < size; i++) {
                HomeMenuGroup homeMenuGroup = homeData.mGroups.get(i);
                // Example: with app version code 120, a group with mMinVersion 121 is skipped and
                // a group with 120 is kept.
                if (versionCode >= homeMenuGroup.mMinVersion) {
                    for (HomeMenuRecycleViewItem homeMenuRecycleViewItem : homeMenuGroup.mItems) {
                        // An item with bottom type 0 inherits its group's type, unless the group's
                        // type is also 0.
                        if (homeMenuRecycleViewItem.mSelectedBottomType == 0) {
                            int i2 = homeMenuGroup.mSelectedBottomType;
                            if (i2 != 0) {
                                homeMenuRecycleViewItem.mSelectedBottomType = i2;
                            }
                        }
                        Context ctx = this.context;
                        String mIconUrl = homeMenuRecycleViewItem.mIconUrl;
                        // Falls back to the ripple background if the drawable lookup throws or finds nothing.
                        int placeHolder = R.drawable.bg_ripple_33white_r8;
                        try {
                            // getIdentifier returns 0 when no drawable matches; the ripple
                            // background is kept then.
                            int found = ctx.getResources().getIdentifier(mIconUrl, "drawable", ctx.getPackageName());
                            if (found != 0) {
                                placeHolder = found;
                            }
                        } catch (Exception e) {}
                        homeMenuRecycleViewItem.mPlaceHolder = placeHolder;
                        // The bottom text is replaced by its localized form.
                        homeMenuRecycleViewItem.mBottomString = StringUtils.localize(this.context, homeMenuRecycleViewItem.mBottomString);
                        // Only items of local type 1 with a non-empty cloud icon get the fixed
                        // base address prepended.
                        if (homeMenuRecycleViewItem.mLocalType == 1 && homeMenuRecycleViewItem.mCloudIconUrl != null && homeMenuRecycleViewItem.mCloudIconUrl.length() != 0) {
                            homeMenuRecycleViewItem.mCloudIconUrl = "https://cdn.example/".concat(homeMenuRecycleViewItem.mCloudIconUrl);
                        }
                    }
                    // The add-more entry is a blank item carrying only the group's bottom type,
                    // appended after the group's real items.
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
