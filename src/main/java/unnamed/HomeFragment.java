/*
 * Runs the home screen, whose buttons and tool lists open the gallery, camera, collage, settings
 * and pro pages, and whose header, pro banner, discount marquee and dialogs follow billing state,
 * remote config and stored preferences. onViewCreated builds the three horizontal tool lists,
 * styles the header from remote values, wires click listeners and starts the stored promotion:
 * loaded when its files are ready, downloaded otherwise. Notch insets arrive later through
 * onResult, which pads both header variants and then resizes the collapsing toolbar from that
 * padding. The presenter sends a recommendation back through setRecommendItem, which parks it in
 * pendingRecommendItem until showRecommendDialog can display it. The preference counters written
 * in onViewCreated are read again by showPromotionDialog.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.bravonex.pridavio.data.event.ProCloseEvent;
import com.bravonex.pridavio.data.event.PurchasedEvent;
import com.bravonex.pridavio.data.event.RefreshFirebaseDataEvent;
import com.bravonex.pridavio.data.itembean.billing.ProPurchaseBean;
import com.bravonex.pridavio.data.itembean.downloadItem.PromotionConfigItem;
import com.bravonex.pridavio.data.itembean.home.HomeFunctionItem;
import com.bravonex.pridavio.data.itembean.home.HomeMagicFunctionItem;
import com.bravonex.pridavio.data.itembean.home.HomeMenuRecycleViewItem;
import com.bravonex.pridavio.data.itembean.home.HomeRecommendItem;
import com.bravonex.pridavio.data.itembean.pro.ProDiscountBean;
import com.bravonex.pridavio.data.itembean.promotion.PromotionConfig;
import com.bravonex.pridavio.data.itembean.toolsconfig.CartoonConfig;
import com.bravonex.pridavio.databinding.FragmentHomeNewBinding;
import com.bravonex.pridavio.ui.activity.MainActivity;
import com.bravonex.pridavio.ui.adapter.recyclerview.HomeFunctionAdapter;
import com.bravonex.pridavio.ui.adapter.recyclerview.text.HomeAigcAdapter;
import com.bravonex.pridavio.widget.normal.ToolsNestedHeaderScrollBehavior;
import com.bravonex.pridavio.widget.recycleview.DynamicSpacingLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.Unit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.serialization.json.Json;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the MVP view for HomePresenter and is the click listener for the header buttons, for
 * both tool rows and the magic list, and for home menu items. The presenter reaches back through
 * the HomeView methods, and EventBus events trigger reloads of menus and pro state.
 */
public class HomeFragment extends BaseMvpFragment<FragmentHomeNewBinding, HomeView, HomePresenter> implements HomeView, View.OnClickListener, OnItemClickListener, HomeMenuCallback {

    /**
     * Set in onAttach and used to open the gallery, camera and pro pages; it is only valid while
     * the fragment is attached.
     */
    public MainActivity mainActivity;
    /**
     * Chooses wider center tool cells and different photo and collage button weights. It is
     * recomputed whenever the screen size changes.
     */
    public boolean isWideScreen;
    /**
     * Screen size in pixels, cached so onConfigurationChanged can tell whether the dp size it
     * receives, once converted, really differs and a rebuild is needed.
     */
    public int screenWidth;
    public int screenHeight;

    /**
     * The collapsed-header tool row. It is recreated by setupToolsTop, so anything assigned to it,
     * such as the remote ripple background, belongs to that instance only.
     */
    public HomeFunctionAdapter topToolsAdapter;
    public DynamicSpacingLayoutManager topLayoutManager;
    public HomeFunctionAdapter centerToolsAdapter;
    public HomeAigcAdapter magicAdapter;

    /**
     * Reset to zero whenever setupToolsCenter rebuilds the center row, so the scroll state of the
     * old list is not carried over.
     */
    public float scrollDistance;
    /**
     * The last notch info from onResult; applyTopPadding reads it to compute the top inset.
     */
    public NotchInfo notchInfo;
    /**
     * False until the first onResume, which then starts the recommendation load; later resumes
     * only try to show an item that is already pending.
     */
    public boolean isDataLoaded;
    /**
     * A recommendation waiting to be shown. It is cleared once it is shown, or when a promotion
     * blocks it, so each item is displayed at most once.
     */
    public HomeRecommendItem pendingRecommendItem;
    public final String logTag;
    /**
     * Back stack listener that is added in onViewCreated and removed in onDestroyView; both calls
     * use this one final instance.
     */
    public final FragmentStackListener fragmentCallback;

    /**
     * The cast requires the host to be MainActivity; any other host makes attaching throw
     * ClassCastException.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
    }

    /**
     * Ties the presenter to the view lifecycle owner; getViewLifecycleOwner throws if no view
     * exists yet, so this is only usable while a view is present.
     */
    @Override
    public final BasePresenter createPresenter(BaseMvpFragment fragment) {
        return new HomePresenter(this, getViewLifecycleOwner());
    }

    /**
     * Receives notch info once the window can report it, then applies the top inset and checks the
     * install referrer. Failures in the referrer check are swallowed so padding still takes
     * effect.
     */
    @Override
    public final void onResult(NotchInfo notchInfo) {
        super.onResult(notchInfo);
        if (binding != null) {
            String notchMessage = "notchScreenInfo " + notchInfo.getMaxNotchHeight();
            Logger2.log(this.logTag, notchMessage);
            this.notchInfo = notchInfo;
            // Padding has to be set before updateCollapsingHeight runs inside applyTopPadding,
            // because the toolbar height is derived from the padding of the collapsed header.
            applyTopPadding();
            if (binding != null) {
                try {
                    checkInstallReferrer();
                } catch (Exception e) {
                }
            }
            return;
        }
        // Without a binding nothing can be padded, so the missing view is only recorded as an
        // exception report.
        Analytics.recordException(new Exception("HomeFragment mViewBinding.fhFlSetting = null"), null, "");
    }

    /**
     * Gives both the expanded header and the collapsed header the same top inset, so the content
     * clears the notch in either state. It returns early when no view exists.
     */
    public final void applyTopPadding() {
        if (binding == null) {
            return;
        }
        // The inset combines the notch info with the root view. Padding is changed only when it
        // differs, which avoids needless relayouts on repeated callbacks.
        int topInsets = InsetsUtils.getTopInset(localeContext, notchInfo, binding.getRoot());
        View expandedTopContainer = binding.homeTopContainerExpand.getRoot();
        if (expandedTopContainer != null && expandedTopContainer.getPaddingTop() != topInsets) {
            expandedTopContainer.setPadding(
                    expandedTopContainer.getPaddingLeft(),
                    topInsets,
                    expandedTopContainer.getPaddingRight(),
                    expandedTopContainer.getPaddingBottom()
            );
        }
        View collapsedTopHeader = binding.tvToolsTopContainer;
        if (collapsedTopHeader != null && collapsedTopHeader.getPaddingTop() != topInsets) {
            collapsedTopHeader.setPadding(
                    collapsedTopHeader.getPaddingLeft(),
                    topInsets,
                    collapsedTopHeader.getPaddingRight(),
                    collapsedTopHeader.getPaddingBottom()
            );
        }
        // Must run after the collapsed header's padding is final, since the minimum toolbar height
        // adds that padding to the fixed bar height.
        updateCollapsingHeight();
    }

    /**
     * Builds the whole home screen. Navigation from launch arguments and the promotion open
     * counter run only when there is no saved state, so recreation after rotation or process death
     * does not repeat them.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Screen metrics are taken before any setup method, because setupToolsCenter and
        // updateButtonSizes size their views from isWideScreen.
        this.screenWidth = DensityUtils.getScreenWidth(localeContext);
        this.screenHeight = DensityUtils.getScreenHeight(localeContext);
        this.isWideScreen = DensityUtils.isWideScreen(localeContext, screenWidth, screenHeight);
        if (savedInstanceState == null) {
            Analytics.logUserAction(localeContext, "HomePage");
            Bundle args = getArguments();
            if (args != null) {
                // A language change reopens settings on top of home. Otherwise a gallery auto-show
                // request opens the gallery, passing a jump position and group only when a
                // position other than -1 was given.
                if (args.getBoolean("Key.Change.Language")) {
                    AppUtils3.showFragment(this.host, SettingFragment.class, lornenor.pictureeditor.photoeditor.R.id.full_fragment_container, 0, 0, null);
                } else if (args.getBoolean("Key.Auto.Show.Gallery")) {
                    int gotoPosition = args.getInt("Key.Image.Auto.Jump", -1);
                    String gotoGroupId = args.getString("Key.Image.Auto.Jump.GroupId");
                    Bundle galleryBundle = new Bundle();
                    // With the default position of -1, the gallery bundle carries only
                    // GalleryType. With, for example, position 5 and group "g1", it also carries
                    // the position, the group id and the auto-show flag.
                    if (gotoPosition != -1) {
                        galleryBundle.putInt("Key.Image.Auto.Jump", gotoPosition);
                        galleryBundle.putString("Key.Image.Auto.Jump.GroupId", gotoGroupId);
                        galleryBundle.putBoolean("Key.Auto.Show.Gallery", true);
                    }
                    int galleryType = args.getInt("GalleryType", 0);
                    galleryBundle.putInt("GalleryType", galleryType);
                    AppUtils3.addFragment(this.host, GalleryFragment.class, lornenor.pictureeditor.photoeditor.R.id.full_fragment_container, galleryBundle, true, true);
                }
            }
        }
        // The same fragmentCallback instance is removed in onDestroyView, so registration and removal match.
        host.getSupportFragmentManager().addOnBackStackChangedListener(fragmentCallback);
        // The app bar behavior is the custom nested-header behavior; when it is present it gets a
        // dispatcher bound to this fragment, and the offset listener follows how far the header
        // has collapsed.
        ToolsNestedHeaderScrollBehavior appBarBehavior = (ToolsNestedHeaderScrollBehavior) ((CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams()).getBehavior();
        if (appBarBehavior != null) {
            appBarBehavior.homeBindingRef = new TaskDispatcher2(22, this);
        }
        this.binding.appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));

        // The top row has to exist before the remote styling below, which assigns a ripple to
        // topToolsAdapter.
        setupToolsTop();
        boolean showCloudIcon;
        try {
            // Any failure reading remote config counts as false, so the default icons and
            // backgrounds stay in place.
            showCloudIcon = FirebaseRemoteConfig.getInstance().getBoolean("showCloudHomeIcon");
        } catch (Throwable e) {
            showCloudIcon = false;
        }

        try {
            // The remote icon styling applies when remote config enables it or when the
            // TestCurrentVersion preference is set.
            if (showCloudIcon || Preferences.getBoolean("TestCurrentVersion")) {
                String homeIconString;
                try {
                    homeIconString = FirebaseRemoteConfig.getInstance().getString("RemoteHomeIconUri");
                } catch (Throwable e) {
                    homeIconString = "";
                }
                Logger2.log(logTag, "homeIconString ".concat(homeIconString));
                // An empty string keeps the defaults. Entries 0 and 1 are always read, so a string
                // with a single entry throws, and the outer catch then skips the rest of the
                // styling.
                if (!TextUtils.isEmpty(homeIconString)) {
                    // Comma separated: photo icon, collage icon, then three gradient colors each for photo, collage and tool buttons
                    String[] homeIcons = homeIconString.split(",");
                    AppUtils.loadImageWithDefault(1, "https://cdn.example/" + homeIcons[0], lornenor.pictureeditor.photoeditor.R.drawable.icon_home_addphoto, this.binding.homeTopContainerExpand.ivPhoto);
                    AppUtils.loadImageWithDefault(1, "https://cdn.example/" + homeIcons[1], lornenor.pictureeditor.photoeditor.R.drawable.icon_home_collage, this.binding.homeTopContainerExpand.ivCollage);
                    // With 8 or more entries, entries 2 to 4 and 5 to 7 become left-to-right
                    // gradients for the photo and collage buttons. With 11 or more, entries 8 to
                    // 10 also give the top tools a top-to-bottom gradient. A color that
                    // Color.parseColor rejects throws, and the outer catch ends the styling there.
                    if (homeIcons.length >= 8) {
                        GradientDrawable photoGradient = new GradientDrawable();
                        photoGradient.setColors(new int[]{Color.parseColor(homeIcons[2]), Color.parseColor(homeIcons[3]), Color.parseColor(homeIcons[4])});
                        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                        photoGradient.setOrientation(orientation);
                        photoGradient.setCornerRadius(DensityUtils.dpToPx(localeContext, 12.0F));
                        RippleDrawable photoBackground = new RippleDrawable(this.localeContext.getResources().getColorStateList(lornenor.pictureeditor.photoeditor.R.color.btn_pressed_light_color, this.localeContext.getTheme()), photoGradient, null);
                        this.binding.homeTopContainerExpand.btnPhoto.setBackground(photoBackground);
                        GradientDrawable collageGradient = new GradientDrawable();
                        collageGradient.setColors(new int[]{Color.parseColor(homeIcons[5]), Color.parseColor(homeIcons[6]), Color.parseColor(homeIcons[7])});
                        collageGradient.setOrientation(orientation);
                        collageGradient.setCornerRadius(DensityUtils.dpToPx(localeContext, 12.0F));
                        RippleDrawable collageBackground = new RippleDrawable(this.localeContext.getResources().getColorStateList(lornenor.pictureeditor.photoeditor.R.color.btn_pressed_light_color, this.localeContext.getTheme()), collageGradient, null);
                        this.binding.homeTopContainerExpand.btnCollage.setBackground(collageBackground);
                        if (homeIcons.length >= 11) {
                        GradientDrawable toolsGradient = new GradientDrawable();
                        toolsGradient.setColors(new int[]{Color.parseColor(homeIcons[8]), Color.parseColor(homeIcons[9]), Color.parseColor(homeIcons[10])});
                        toolsGradient.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                        toolsGradient.setCornerRadius(DensityUtils.dpToPx(localeContext, 12.0F));
                        RippleDrawable toolsBackground = new RippleDrawable(this.localeContext.getResources().getColorStateList(lornenor.pictureeditor.photoeditor.R.color.btn_pressed_light_color, this.localeContext.getTheme()), toolsGradient, null);
                        // Each gradient is wrapped in a RippleDrawable that uses the pressed-light
                        // color as its ripple and has no mask, so touch feedback is drawn over the
                        // gradient.
                        this.topToolsAdapter.mRippleDrawable = toolsBackground;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        // These rebuild the center and magic rows. The item decorations below are added here
        // rather than inside those setup methods, which onConfigurationChanged reruns, so spacing
        // is added once per view.
        this.setupToolsCenter();
        this.setupMagicForYou();
        int itemGap = (int) this.localeContext.getResources().getDimension(lornenor.pictureeditor.photoeditor.R.dimen.default_recycler_margin_item);
        int itemSize = (int) this.localeContext.getResources().getDimension(lornenor.pictureeditor.photoeditor.R.dimen.default_margin_size_24);
        this.binding.homeBottomContainerExpand.rvMagicForYou.addItemDecoration(new ItemSpaceDecoration(localeContext, 0, itemGap, itemSize, 0));
        this.binding.rvToolsTop.addItemDecoration(new ItemSpaceDecoration(localeContext, 0, itemGap, itemSize, 0));
        this.binding.homeTopContainerExpand.rvToolsCenter.addItemDecoration(new ItemSpaceDecoration(localeContext, 0, itemGap, itemSize, 0));
        LottieAnimationView lottieviewPro = this.binding.homeTopContainerExpand.lottieviewPro;
        if (lottieviewPro != null) {
            // The image folder is set before the animation JSON so the animation's image assets
            // resolve from that folder.
            lottieviewPro.setImageAssetsFolder("anim_res/home_top_pro");
            this.binding.homeTopContainerExpand.lottieviewPro.setAnimation("anim_json/home_top_pro_anim.json");
        }

        // Passing true lets updateProBanner query subscriptions when no purchase info is cached
        // yet.
        this.updateTopProState(true);
        this.updateButtonSizes();
        this.binding.homeTopContainerExpand.btnPhoto.setOnClickListener(this);
        this.binding.homeTopContainerExpand.btnCollage.setOnClickListener(this);
        this.binding.homeTopContainerExpand.fhIvSetting.setOnClickListener(this);
        this.binding.homeTopContainerExpand.topProContainer.setOnClickListener(this);
        this.binding.homeBottomProContainer.getRoot().setOnClickListener(this);
        this.binding.homeBottomProContainer.ivProClose.setOnClickListener(this);
        HomePresenter homePresenter = this.presenter;
        String remotePromotionJson = null;
        // The promotion JSON is read from the RemotePromotionConfig preference. When nothing is
        // stored, Gson yields null and the version stays 0, so no promotion starts.
        String promotionJson = TextUtils.isEmpty(remotePromotionJson) ? Preferences.getString("RemotePromotionConfig", "") : remotePromotionJson;
        PromotionConfig promotionConfig = new Gson().fromJson(promotionJson, PromotionConfig.class);
        int version = promotionConfig != null ? promotionConfig.version : 0;
        // Only a positive version starts a promotion; the config is published to
        // PromotionConfigHolder first so the banners and dialogs can read it.
        if (version > 0) {
            PromotionConfigItem promotionConfigItem = new PromotionConfigItem(promotionConfig.getResourceUrl(), promotionConfig.name);
            PromotionConfigHolder.config = promotionConfig;
            // Ready resources load at once. Otherwise the promotion directory is deleted and
            // recreated so no stale files mix with the new download, and the state action tells
            // the presenter when the download finishes.
            if (promotionConfigItem.isReady(homePresenter.context)) {
                homePresenter.loadPromotionConfig(promotionConfigItem);
            } else {
                String promotionDirStr = AppFileUtils.getStoreDir(homePresenter.context).concat("/promotion");
                CommonUtilsKt.deleteRecursively(new File(promotionDirStr));
                CommonUtilsKt.recreateDirectory(promotionDirStr);
                DownloadManager2.getInstance(homePresenter.context).download(false, promotionConfigItem, new StateUpdateAction(1, homePresenter, promotionConfigItem), 3, false, false);
            }
        }

        // Counts how many times home has opened during the current promotion, and only on fresh
        // creation.
        if (savedInstanceState == null && PromotionConfigHolder.isPromotionEnabled()) {
            PromotionConfig currentConfig = PromotionConfigHolder.config;
            String promotionName;
            // A missing config or a missing name counts as the empty name, so such promotions
            // share one counter.
            if (currentConfig == null || (promotionName = currentConfig.name) == null) {
                promotionName = "";
            }

            String saveName = Preferences.getString("promotion_open_name", "");
            boolean isSamePromotion = java.util.Objects.equals(saveName, promotionName);
            int promotionOpenTimes;
            // For example, with "A" stored and a count of 3, opening promotion "A" stores 4, while
            // opening promotion "B" restarts at 1 and stores "B".
            if (isSamePromotion) {
                promotionOpenTimes = 1 + Preferences.getInt("promotion_open_times", 0);
            } else {
                promotionOpenTimes = 1;
            }

            Preferences.putString("promotion_open_name", promotionName);
            Preferences.putInt("promotion_open_times", promotionOpenTimes);
        }

    }

    /**
     * Builds the horizontal magic list with two items per screen width, each capped at 130dp. The
     * height keeps a 516:600 width-to-height ratio.
     */
    public final void setupMagicForYou() {
        int gap = (int) this.localeContext.getResources().getDimension(lornenor.pictureeditor.photoeditor.R.dimen.default_recycler_margin_item);
        int margin = (int) this.localeContext.getResources().getDimension(lornenor.pictureeditor.photoeditor.R.dimen.default_margin_size_24);
        // The width fits two items across the screen, allowing for the side margin and the gap
        // between items.
        int itemWidth = ObjectsUtil.calculateItemWidth(this.localeContext, margin, gap, 2.0F);
        int maxWidth = DensityUtils.dpToPx(this.localeContext, 130.0F);
        itemWidth = Math.min(maxWidth, itemWidth);
        HomeAigcAdapter adapter = new HomeAigcAdapter(localeContext);
        adapter.itemWidth = itemWidth;
        // For example, a width of 258px gives a height of 258 × 600 / 516 = 300px.
        adapter.itemHeight = (int) ((float) itemWidth * 600.0F / 516.0F);
        this.magicAdapter = adapter;
        this.binding.homeBottomContainerExpand.rvMagicForYou.setLayoutManager(new LinearLayoutManager(this.localeContext, LinearLayoutManager.HORIZONTAL, false));
        this.binding.homeBottomContainerExpand.rvMagicForYou.setAdapter(this.magicAdapter);
        this.binding.homeBottomContainerExpand.rvMagicForYou.setNestedScrollingEnabled(false);
        this.binding.homeBottomContainerExpand.rvMagicForYou.setItemAnimator(null);
        this.magicAdapter.setOnItemClickListener(this);
        // Old scroll listeners are cleared first, because this method reruns on configuration
        // changes and would otherwise stack listeners on the same list.
        this.binding.homeBottomContainerExpand.rvMagicForYou.clearOnScrollListeners();
        this.binding.homeBottomContainerExpand.rvMagicForYou.addOnScrollListener(new ToolsScrollListener(this, 0));
    }

    /**
     * Shows a deep-link reminder hint once, for installs whose stored referrer contains
     * "AdEnhance". The hint is skipped after remindDeepLinkAdEnhance has been set.
     */
    public final void checkInstallReferrer() {
        // When the TestCurrentVersion flag is set, the referrer is forced to the tagged value so
        // the hint path can run.
        if (Preferences.getBoolean("TestCurrentVersion")) {
            Preferences.putString("InstallReferrerString", "AdEnhance");
        }

        String installString = Preferences.getStringOrNull("InstallReferrerString");
        Logger2.log(this.logTag, "installString  " + installString);
        if (binding != null && installString != null && !Preferences.getBoolean("remindDeepLinkAdEnhance", false)
                && installString.contains("AdEnhance")) {
            Logger2.log(this.logTag, "installString 0111111111111 ".concat(installString));
            this.binding.remindDeeplink.bindHint("remindDeepLinkAdEnhance");
            // The global layout listener is attached only when showHint reports the hint as shown,
            // so the positioning work runs after layout and only for a visible hint.
            if (this.binding.remindDeeplink.showHint()) {
                this.binding.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutHandler(this, installString));
            }
        }
    }

    /**
     * Rebuilds the size-dependent views only when the pixel size really changed. Other
     * configuration changes keep the current adapters.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The new configuration's dp values are converted to pixels so they compare in the same
        // unit as the cached screen size.
        int newWidth = DensityUtils.dpToPx(this.localeContext, newConfig.screenWidthDp);
        int newHeight = DensityUtils.dpToPx(this.localeContext, newConfig.screenHeightDp);
        if (this.screenWidth != newWidth || this.screenHeight != newHeight) {
            this.screenWidth = newWidth;
            this.screenHeight = newHeight;
            this.isWideScreen = DensityUtils.isWideScreen(this.localeContext, newWidth, newHeight);
            this.updateButtonSizes();
            this.setupToolsTop();
            this.setupToolsCenter();
            this.setupMagicForYou();

            // setupToolsTop has just created a fresh adapter, so it is filled with the default
            // menu before the presenter reloads the home data, and the padding is then reapplied
            // to the rebuilt header.
            BaseQuickAdapter adapter = this.topToolsAdapter;
            adapter.setNewData(HomeMenuProvider.getDefaultMenuItems());
            this.presenter.reloadHome(false);
            this.applyTopPadding();
        }
    }

    /**
     * Removes the listener before the view is torn down, matching the add in onViewCreated.
     */
    @Override
    public final void onDestroyView() {
        this.host.getSupportFragmentManager().removeOnBackStackChangedListener(fragmentCallback);
        super.onDestroyView();
    }

    /**
     * The collapsing toolbar can shrink no further than the collapsed header. That height is the
     * header's top padding plus a 70dp bar plus a margin dimension.
     */
    public final void updateCollapsingHeight() {
        if (binding != null) {
            // For example, at 3x density, 70dp is 210px; with a margin of 72px that gives 282, and
            // a top padding of 80 makes a minimum height of 362.
            int shrinkHeight = (int) (DensityUtils.dpToPx(localeContext, 70.0F) + this.localeContext.getResources().getDimension(lornenor.pictureeditor.photoeditor.R.dimen.default_margin_size_24));
            int minToolbarHeight = this.binding.tvToolsTopContainer.getPaddingTop() + shrinkHeight;
            this.binding.collapsingToolbarLayout.setMinimumHeight(minToolbarHeight);
            ViewGroup.LayoutParams layoutParams = this.binding.tvToolsTopContainer.getLayoutParams();
            // Layout params are written back only on change, which avoids a layout pass on every
            // padding update.
            if (layoutParams.height != minToolbarHeight) {
                layoutParams.height = minToolbarHeight;
                this.binding.tvToolsTopContainer.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Splits the shared width between the photo and collage buttons by weight. The photo button
     * takes about 61% on both screen types: 185 of 304 on normal screens, 472 of 784 on wide ones.
     */
    public final void updateButtonSizes() {
        ConstraintLayout.LayoutParams photoParams = (ConstraintLayout.LayoutParams) this.binding.homeTopContainerExpand.btnPhoto.getLayoutParams();
        ConstraintLayout.LayoutParams collageParams = (ConstraintLayout.LayoutParams) this.binding.homeTopContainerExpand.btnCollage.getLayoutParams();
        if (this.isWideScreen) {
            photoParams.horizontalWeight = 472.0F;
            collageParams.horizontalWeight = 312.0F;
        } else {
            photoParams.horizontalWeight = 185.0F;
            collageParams.horizontalWeight = 119.0F;
        }

        this.binding.homeTopContainerExpand.btnPhoto.setLayoutParams(photoParams);
        this.binding.homeTopContainerExpand.btnCollage.setLayoutParams(collageParams);
    }

    /**
     * Creates the collapsed-header tool row with square 70dp cells. Its minimum height is
     * refreshed first, though padding applied later through applyTopPadding recomputes it.
     */
    public final void setupToolsTop() {
        int itemSize = DensityUtils.dpToPx(this.localeContext, 70.0F);
        this.updateCollapsingHeight();
        this.topToolsAdapter = new HomeFunctionAdapter(localeContext, itemSize, itemSize);
        this.topToolsAdapter.mDefaultBackgroundRes = lornenor.pictureeditor.photoeditor.R.drawable.bg_ripple_rect_f23a3a_r12;
        // DynamicSpacingLayoutManager is built with orientation 0, the horizontal value.
        this.topLayoutManager = new DynamicSpacingLayoutManager(localeContext, 0, false);
        this.binding.rvToolsTop.setLayoutManager(this.topLayoutManager);
        this.binding.rvToolsTop.setAdapter(this.topToolsAdapter);
        this.binding.rvToolsTop.setNestedScrollingEnabled(false);
        this.binding.rvToolsTop.setItemAnimator(null);
        this.topToolsAdapter.setOnItemClickListener(this);
    }

    /**
     * Creates the center tool row from a fixed list of features and replaces the adapter on every
     * call. Cells are 93dp wide on wide screens and 70dp otherwise, always 70dp high.
     */
    public final void setupToolsCenter() {
        this.scrollDistance = 0.0F;
        int itemWidth = this.isWideScreen ? DensityUtils.dpToPx(localeContext, 93.0F) : DensityUtils.dpToPx(localeContext, 70.0F);
        int itemHeight = DensityUtils.dpToPx(this.localeContext, 70.0F);
        this.centerToolsAdapter = new HomeFunctionAdapter(this.localeContext, itemWidth, itemHeight);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.localeContext, LinearLayoutManager.HORIZONTAL, false);
        this.binding.homeTopContainerExpand.rvToolsCenter.setLayoutManager(layoutManager);
        this.binding.homeTopContainerExpand.rvToolsCenter.setAdapter(this.centerToolsAdapter);
        this.binding.homeTopContainerExpand.rvToolsCenter.setNestedScrollingEnabled(false);
        this.binding.homeTopContainerExpand.rvToolsCenter.setItemAnimator(null);
        // The first number of each item is its function type, which onItemClick passes to the
        // gallery or camera. Tag codes 1 and 2 mark the retouch and skin tone items.
        ArrayList<Object> items = new ArrayList<>();
        items.add(new HomeFunctionItem(37, lornenor.pictureeditor.photoeditor.R.drawable.icon_home_freestyle,
                lornenor.pictureeditor.photoeditor.R.string.free_collage));
        items.add(new HomeFunctionItem(45, lornenor.pictureeditor.photoeditor.R.drawable.icon_home_flash,
                lornenor.pictureeditor.photoeditor.R.string.bottom_item_node_flash));
        HomeFunctionItem retouchItem = new HomeFunctionItem(30,
                lornenor.pictureeditor.photoeditor.R.drawable.icon_home_retouch,
                lornenor.pictureeditor.photoeditor.R.string.bottom_navigation_edit_ai_retouch);
        retouchItem.setTagCode(1);
        items.add(retouchItem);
        HomeFunctionItem skinToneItem = new HomeFunctionItem(50,
                lornenor.pictureeditor.photoeditor.R.drawable.icon_home_skin_tone,
                lornenor.pictureeditor.photoeditor.R.string.bottom_navigation_skin_tone);
        skinToneItem.setTagCode(2);
        items.add(skinToneItem);
        items.add(new HomeFunctionItem(33, lornenor.pictureeditor.photoeditor.R.drawable.icon_home_face,
                lornenor.pictureeditor.photoeditor.R.string.bottom_navigation_edit_face));
        // The cartoon entry comes from CartoonConfig instead of being built here, and sits between
        // the face and body entries.
        items.add(CartoonConfig.INSTANCE.getFunctionItemForTop());
        items.add(new HomeFunctionItem(39, lornenor.pictureeditor.photoeditor.R.drawable.icon_home_body,
                lornenor.pictureeditor.photoeditor.R.string.bottom_item_node_body_adjust));
        items.add(new HomeFunctionItem(35, lornenor.pictureeditor.photoeditor.R.drawable.icon_home_camera,
                lornenor.pictureeditor.photoeditor.R.string.camera));
        items.add(new HomeFunctionItem(11, lornenor.pictureeditor.photoeditor.R.drawable.icon_home_cutout,
                lornenor.pictureeditor.photoeditor.R.string.bottom_navigation_edit_cutout));
        this.centerToolsAdapter.setNewData(items);
        this.centerToolsAdapter.setOnItemClickListener(this);
        // The layout task runs after the list is laid out and only while the lifecycle allows it,
        // so it sees the new items in place.
        postWithLifecycle(this.binding.homeTopContainerExpand.rvToolsCenter, new HomeLayoutTask(this, 0));
        this.binding.homeTopContainerExpand.rvToolsCenter.clearOnScrollListeners();
        this.binding.homeTopContainerExpand.rvToolsCenter.addOnScrollListener(new ToolsScrollListener(this, 1));
    }

    /**
     * Switches the header and banner between the pro and free states. Pro users lose the top pro
     * button, its countdown and its animation; free users see the button with a looping animation.
     */
    public final void updateTopProState(boolean updateBottom) {
        if (BillingHelper.getInstance(localeContext).isPro()) {
            this.updateProBanner(true, updateBottom);
            ViewUtils.setVisible(binding.homeTopContainerExpand.topProContainer, false);
            binding.homeTopContainerExpand.marqueeTextview.stopCountdown();
            LottieAnimationView lottieviewPro = binding.homeTopContainerExpand.lottieviewPro;
            // Animations are cancelled or started only when their state differs, so repeated calls
            // do not restart the loop.
            if (lottieviewPro != null && lottieviewPro.isAnimating()) {
                binding.homeTopContainerExpand.lottieviewPro.cancelAnimation();
            }
        } else {
            this.updateProBanner(false, updateBottom);
            ViewUtils.setVisible(binding.homeTopContainerExpand.topProContainer, true);
            LottieAnimationView lottieviewPro = binding.homeTopContainerExpand.lottieviewPro;
            if (lottieviewPro != null && !lottieviewPro.isAnimating()) {
                binding.homeTopContainerExpand.lottieviewPro.playAnimation();
                binding.homeTopContainerExpand.lottieviewPro.setRepeatCount(LottieDrawable.INFINITE);
            }
        }
    }

    /**
     * Hides the bottom pro banner for pro users and after the user has closed it. Otherwise it
     * shows the banner with a subtitle built from the cached purchase.
     */
    public final void updateProBanner(boolean isPro, boolean queryIfMissing) {
        if (isPro) {
            ViewUtils.setVisible(this.binding.homeBottomProContainer.getRoot(), false);
        } else {
            // The closed flag lives in the ProManager singleton that the close button sets, so the
            // banner stays hidden for as long as that instance keeps the flag.
            boolean bannerClosed = ProManager.getInstance().bannerClosed;
            if (bannerClosed) {
                ViewUtils.setVisible(this.binding.homeBottomProContainer.getRoot(), false);
            } else {
                ViewUtils.setVisible(this.binding.homeBottomProContainer.getRoot(), true);
                HomePresenter homePresenter = this.presenter;
                ProPurchaseBean proPurchase = homePresenter.getProPurchase();
                // A subscription query starts only when no purchase info is cached and the caller
                // allows it. The subtitle is still built now from the possibly null purchase.
                if (proPurchase == null && queryIfMissing) {
                    BillingManager.instance.querySubscriptions(homePresenter);
                }

                String subtitle = EditorProUtils.getProSubtitle(homePresenter.context, proPurchase);
                this.updateProBannerText(subtitle);
            }
        }
    }

    /**
     * Text is applied only while the view exists, the fragment is not being removed, and the
     * banner is visible.
     */
    public final void updateProBannerText(String text) {
        if (binding != null && !isRemoving()
                && this.binding.homeBottomProContainer.getRoot().getVisibility() == View.VISIBLE) {
            PromotionConfig currentConfig = PromotionConfigHolder.config;
            // An active promotion with a discount replaces the caller's text with the sale text
            // that embeds that discount.
            if (currentConfig != null && !TextUtils.isEmpty(currentConfig.discount) && PromotionConfigHolder.isPromotionEnabled()) {
                text = getResources().getString(lornenor.pictureeditor.photoeditor.R.string.sale_banner_selfad_describe, currentConfig.discount);
            }
            this.binding.homeBottomProContainer.tvFreeTry.setText(text);
        }
    }

    /**
     * Runs each time a view is created, after onViewCreated, so the top row starts from the
     * default menu and the presenter reloads home data, menu data and billing.
     */
    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        BaseQuickAdapter adapter = this.topToolsAdapter;
        adapter.setNewData(HomeMenuProvider.getDefaultMenuItems());
        this.presenter.reloadHome(false);
        HomePresenter menuPresenter = this.presenter;
        // The menu loader runs in the presenter's lifecycle scope and stops when that scope ends.
        // The false flag marks a load that was not triggered by a remote config change.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(menuPresenter.scope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeMenuLoader2(false, menuPresenter, null, 0));
        HomePresenter billingPresenter = (HomePresenter) this.presenter;
        BillingManager billingManager = BillingManager.instance;
        // Purchases are refreshed and subscriptions queried so the pro state and banner text
        // reflect current billing.
        billingManager.refreshPurchases(false, false, billingPresenter);
        billingManager.querySubscriptions(billingPresenter);
    }

    /**
     * Reloads only the parts whose remote keys changed, and only while a view exists.
     */
    @Subscribe
    public void onEvent(RefreshFirebaseDataEvent event) {
        if (binding != null) {
            List<String> changedKeys = event.getMChangedKey();
            // A menu change relaunches the menu loader with true, marking the load as triggered by
            // a remote update.
            if (changedKeys.contains("RemoteHomeMenuData")) {
                HomePresenter homePresenter = this.presenter;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(homePresenter.scope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeMenuLoader2(true, homePresenter, null, 0));
            }

            if (changedKeys.contains("RemoteHomeMagicData")) {
                this.presenter.reloadHome(true);
            }
        }
    }

    /**
     * Shows the pending recommendation as a dialog fragment when no other overlay blocks it.
     */
    public final void showRecommendDialog() {
        HomeRecommendItem localItem = pendingRecommendItem;
        // A recommendation shows only when no promotion is showing, no PromotionDialog, splash or pro
        // image screen is present, the back stack is empty, and no recommend dialog exists yet.
        if (localItem != null && isResumed() && !PromotionConfigHolder.isPromotionShowing()) {
            Fragment dialogHost = host.getSupportFragmentManager().findFragmentByTag(PromotionDialog.class.getName());
            if (!(dialogHost instanceof PromotionDialog) && !ClassHelper.isFragmentShown(host, SplashFragment.class)
                    && !ClassHelper.isFragmentShown(host, ProImageContainerFragment.class)
                    && host.getSupportFragmentManager().getBackStackEntryCount() == 0 && findRecommendDialog() == null) {
                // When Radix.isExpired reports the stored last show time as expired, the pending
                // item is dropped without showing anything.
                long lastShowTime = Preferences.getLong("HomeRecommendLastShowTime", 0L);
                if (Radix.isExpired(lastShowTime)) {
                    pendingRecommendItem = null;
                    return;
                }
                // The pending item is cleared before the dialog is built, so a later resume cannot
                // show it a second time.
                pendingRecommendItem = null;
                RecommendDialogFragment recommendDialog = new RecommendDialogFragment();
                recommendDialog.recommendItem = localItem;
                Object saveResult;
                try {
                    Bundle args = recommendDialog.getArguments();
                    if (args == null) {
                        args = new Bundle();
                        recommendDialog.setArguments(args);
                    }
                    // The item is also stored in the arguments as JSON so the dialog can rebuild
                    // it if recreated. A serialization failure is only logged and the dialog is
                    // still shown.
                    args.putString("recommendItem", Json.Default.encodeToString(HomeRecommendItem.Companion.serializer(), localItem));
                    saveResult = Unit.INSTANCE;
                } catch (Throwable err) {
                    saveResult = new Result.Failure(err);
                }
                // Mirrors Kotlin's runCatching: success stores Unit and failure wraps the
                // exception, which is then unwrapped for logging.
                Throwable saveErr = saveResult instanceof Result.Failure ? ((Result.Failure) saveResult).exception : null;
                if (saveErr != null) {
                    Logger2.error("RecommendDialog", "save recommendItem failed", saveErr);
                }
                // If the dialog already had a view, the item is bound at once; otherwise the
                // dialog does this itself once created.
                if (recommendDialog.getView() != null) {
                    recommendDialog.bindRecommendItem();
                }
                // Both launchers are bound to this fragment, so actions from the dialog come back
                // here.
                recommendDialog.unusedLauncher = new RecommendLauncher(this);
                recommendDialog.recommendLauncher = new RecommendLauncher(this);
                FragmentManager fm = host.getSupportFragmentManager();
                try {
                    // The dialog is placed in the top container under its class-name tag, which
                    // findRecommendDialog uses to find it. commitAllowingStateLoss lets the commit
                    // go through even after state has been saved.
                    if (!recommendDialog.isAdded()) {
                        FragmentTransaction transaction = fm.beginTransaction();
                        transaction.replace(lornenor.pictureeditor.photoeditor.R.id.top_fragment_container, recommendDialog, RecommendDialogFragment.class.getName());
                        transaction.commitAllowingStateLoss();
                    }
                } catch (Exception e) {
                }
                // For example, an item of type "Filter" logs "Show_Filter", and an empty type logs
                // "Show_Unknown".
                String currentItemType = localItem.getCurrentItemType();
                Analytics.logEvent(localeContext, "UpdatePopup", "Show_" + (TextUtils.isEmpty(currentItemType) ? "Unknown" : currentItemType));
            }
        }
    }

    /**
     * Returns the dialog fragment tagged with its class name, or null when none exists or the tag
     * belongs to another type.
     */
    public final RecommendDialogFragment findRecommendDialog() {
        Fragment fragment = this.host.getSupportFragmentManager().findFragmentByTag(RecommendDialogFragment.class.getName());
        if (fragment instanceof RecommendDialogFragment) {
            return (RecommendDialogFragment) fragment;
        }
        return null;
    }

    /**
     * Shows or hides the countdown marquee above the top pro button. While it is shown, the button
     * is pulled up by 7dp to overlap it.
     */
    public final void setMarqueeVisible(boolean visible) {
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.binding.homeTopContainerExpand.topProContainer.getLayoutParams();
        if (visible) {
            ViewUtils.setVisible(this.binding.homeTopContainerExpand.marqueeTextview, true);
            layoutParams.topMargin = DensityUtils.dpToPx(this.localeContext, -7.0F);
        } else {
            ViewUtils.setVisible(this.binding.homeTopContainerExpand.marqueeTextview, false);
            layoutParams.topMargin = 0;
        }

        this.binding.homeTopContainerExpand.topProContainer.setLayoutParams(layoutParams);
    }

    /**
     * Picks what the marquee shows, in priority order: the promotion marquee, a holiday countdown,
     * a new-user countdown, or nothing.
     */
    public final void updateDiscountBanner(ProPurchaseBean proPurchase) {
        boolean removing = isRemoving();
        if (!removing && binding != null) {
            // An active promotion that can show its marquee takes precedence over any discount
            // countdown.
            if (!removing && PromotionConfigHolder.isPromotionEnabled()
                    && PromotionConfigHolder.canShowMarquee(this.binding.homeTopContainerExpand.marqueeTextview)) {
                this.setMarqueeVisible(true);
                return;
            }

            // A holiday countdown needs both a holiday purchase and the discount bean, which
            // supplies its colors and end time.
            ProDiscountBean discountBean = (ProDiscountBean) ProManager.getInstance().purchaseManager.discountBean;
            if (proPurchase.isHolidayDiscount() && discountBean != null) {
                ViewUtils.setRoundBackground(this.localeContext, this.binding.homeTopContainerExpand.marqueeTextview, discountBean.mHomeTimeDownBgColor, 8.0F);
                this.binding.homeTopContainerExpand.marqueeTextview.setTextColor(discountBean.mHomeTimeDownTextColor);
                // For example, an end time 90,000 ms ahead with a percent of 30 starts a 90 second
                // countdown labelled "30 OFF".
                long remaining = discountBean.mEndTime - System.currentTimeMillis();
                String discountText = proPurchase.getDiscountPercent() + " OFF";
                this.binding.homeTopContainerExpand.marqueeTextview.startCountdown(remaining, discountText);
                this.setMarqueeVisible(true);
                return;
            }
            if (proPurchase.isNewUserDiscount()) {
                long remaining = PurchaseCache.getNewUserDiscountRemaining();
                // A new-user discount whose time has run out leaves the marquee unchanged.
                if (remaining > 0L) {
                    String discountText = proPurchase.getDiscountPercent() + " OFF";
                    this.binding.homeTopContainerExpand.marqueeTextview.startCountdown(remaining, discountText);
                    this.setMarqueeVisible(true);
                }
            } else {
                // Any other purchase stops the countdown and hides the marquee, which also removes
                // the button's negative margin.
                this.binding.homeTopContainerExpand.marqueeTextview.stopCountdown();
                this.setMarqueeVisible(false);
            }
        }
    }

    /**
     * Opens the promotion dialog only for a resumed free user while the promotion is showing and
     * no splash, pro image screen, back stack entry or existing promotion dialog is present.
     */
    public final void showPromotionDialog() {
        if (this.isResumed() && !isRemoving() && PromotionConfigHolder.isPromotionShowing()
                && !BillingHelper.getInstance(localeContext).isPro()
                && !ClassHelper.isFragmentShown(host, SplashFragment.class)
                && !ClassHelper.isFragmentShown(host, ProImageContainerFragment.class)
                && host.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            Fragment existingDialog = host.getSupportFragmentManager().findFragmentByTag(PromotionDialog.class.getName());
            if (!(existingDialog instanceof PromotionDialog)) {
                // An open recommendation dialog is handed showOnce before the promotion dialog
                // replaces it in the same container.
                RecommendDialogFragment recommendDialog = findRecommendDialog();
                if (recommendDialog != null) {
                    recommendDialog.showOnce();
                }

                Fragment dialogHost = new PromotionDialog();
                FragmentManager fm = host.getSupportFragmentManager();
                try {
                    if (!dialogHost.isAdded()) {
                        FragmentTransaction transaction = fm.beginTransaction();
                        transaction.replace(lornenor.pictureeditor.photoeditor.R.id.top_fragment_container, dialogHost, PromotionDialog.class.getName());
                        transaction.commitAllowingStateLoss();
                    }
                } catch (Exception e) {
                }
                PromotionConfig currentConfig = PromotionConfigHolder.config;
                // Stores the open count at which the promotion dialog was last shown, taken from
                // the counter kept in onViewCreated.
                Preferences.putInt("promotion_dialog_last_shown_times", Preferences.getInt("promotion_open_times", 0));
                // The pending recommendation is dropped so it does not appear after the promotion.
                pendingRecommendItem = null;
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * An existing recommend dialog is handed showOnce while a promotion or PromotionDialog is present,
     * or when the stored show time has expired. Otherwise it gets fresh launchers bound to this
     * fragment.
     */
    @Override
    public final void onResume() {
        super.onResume();
        RecommendDialogFragment recommendDialog = this.findRecommendDialog();
        if (recommendDialog != null) {
            if (PromotionConfigHolder.isPromotionShowing()) {
                recommendDialog.showOnce();
            } else {
                Fragment dialogHost = this.host.getSupportFragmentManager().findFragmentByTag(PromotionDialog.class.getName());
                if (dialogHost instanceof PromotionDialog) {
                    recommendDialog.showOnce();
                } else {
                    long lastShowTime = Preferences.getLong("HomeRecommendLastShowTime", 0L);
                    if (Radix.isExpired(lastShowTime)) {
                        recommendDialog.showOnce();
                    } else {
                        recommendDialog.unusedLauncher = new RecommendLauncher(this);
                        recommendDialog.recommendLauncher = new RecommendLauncher(this);
                    }
                }
            }
        }

        this.showPromotionDialog();
        // Only the first resume asks the presenter for a recommendation. Later resumes try to show
        // an item already delivered.
        if (!this.isDataLoaded) {
            this.isDataLoaded = true;
            HomePresenter homePresenter = this.presenter;
            BaseView homeView = homePresenter.view;
            // When analytics says to skip, or the stored show time has expired, a null item is
            // passed so the pending item is cleared.
            if (Analytics.shouldSkipRecommend()) {
                ((HomeFragment) homeView).setRecommendItem(null);
                return;
            }
            if (Radix.isExpired(Preferences.getLong("HomeRecommendLastShowTime", 0L))) {
                ((HomeFragment) homeView).setRecommendItem(null);
                return;
            }
            // The loader runs in the presenter scope and receives the pro state, then hands its
            // result back through setRecommendItem.
            boolean isProUser = BillingHelper.getInstance(homePresenter.context).isPro();
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(homePresenter.scope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BeautyRecommendLoader(homePresenter, isProUser, null));
            return;
        }
        // Reached only on later resumes, when the fragment is resumed and can show a parked item.
        this.showRecommendDialog();
    }

    /**
     * While a promotion or PromotionDialog is present, the incoming item is discarded rather than kept.
     * A null item clears the pending item and shows nothing.
     */
    public final void setRecommendItem(HomeRecommendItem recommendItem) {
        // The promotion checks need an attached fragment. When not added, the item is stored and
        // showRecommendDialog waits until the fragment is resumed.
        if (this.isAdded()) {
            if (PromotionConfigHolder.isPromotionShowing()) {
                this.pendingRecommendItem = null;
                return;
            }

            Fragment dialogHost = this.host.getSupportFragmentManager().findFragmentByTag(PromotionDialog.class.getName());
            if (dialogHost instanceof PromotionDialog) {
                this.pendingRecommendItem = null;
                return;
            }
        }

        // A null item clears any pending one, and showRecommendDialog then does nothing.
        this.pendingRecommendItem = recommendItem;
        this.showRecommendDialog();
    }

    /**
     * Handles the header buttons and the bottom banner. Clicks are ignored while the shared
     * animator is busy, and any deep-link hint is dismissed first.
     */
    @Override
    public final void onClick(View v) {
        boolean busy = Animator2.getInstance().isBusy();
        if (!busy) {
            this.binding.remindDeeplink.dismissHint();
            int viewId = v.getId();
            if (viewId == lornenor.pictureeditor.photoeditor.R.id.btn_photo) {
                Analytics.logHomeFeatureClick(localeContext, -1);
                // The photo button opens the gallery with type -1, while collage below uses type
                // 36. The same number is logged as the feature click.
                this.mainActivity.openGallery(false, -1, "", false, null);
            } else if (viewId == lornenor.pictureeditor.photoeditor.R.id.fh_iv_setting) {
                Analytics.logHomeClick(localeContext, "Setting");
                AppUtils3.showFragment(this.host, SettingFragment.class, lornenor.pictureeditor.photoeditor.R.id.full_fragment_container,
                        lornenor.pictureeditor.photoeditor.R.anim.top_in, lornenor.pictureeditor.photoeditor.R.anim.top_out, null);
            } else if (viewId == lornenor.pictureeditor.photoeditor.R.id.top_pro_container) {
                Analytics.setMaterialNames("ProIcon", "MainPage_ProIcon");
                // The pro page source joins "HomeTopButton" with the stored item position, for
                // example "HomeTopButton2", or the bare name when none is stored.
                String itemPosition = Preferences.getString("HomeProItemPosition", "");
                this.mainActivity.showProPage("HomeTopButton" + itemPosition, true, true);
            } else if (viewId == lornenor.pictureeditor.photoeditor.R.id.btn_collage) {
                Analytics.logHomeFeatureClick(localeContext, 36);
                mainActivity.openGallery(false, 36, "", false, null);
            } else if (viewId == lornenor.pictureeditor.photoeditor.R.id.iv_help) {
                if (!ClassHelper.isFragmentShown(this.host, HelpFragment.class)) {
                    Bundle helpBundle = new Bundle();
                    helpBundle.putInt("Key.Help.TabPosition", 1);
                    AppUtils3.showFragment(this.host, HelpFragment.class, lornenor.pictureeditor.photoeditor.R.id.full_fragment_container,
                            lornenor.pictureeditor.photoeditor.R.anim.top_in, lornenor.pictureeditor.photoeditor.R.anim.top_out, helpBundle);
                }
            } else if (viewId == lornenor.pictureeditor.photoeditor.R.id.home_bottom_pro_container) {
                Analytics.setMaterialNames("Main_ProBanner");
                this.mainActivity.showProPage("HomeProBottomItemButton", true, true);
            } else if (viewId == lornenor.pictureeditor.photoeditor.R.id.iv_pro_close) {
                // Setting the shared closed flag keeps updateProBanner from showing the banner
                // again.
                ProManager.getInstance().bannerClosed = true;
                ViewUtils.setVisible(this.binding.homeBottomProContainer.getRoot(), false);
            }

        }
    }

    /**
     * Handles taps on the tool rows and the magic list. Type 35 opens the camera, and every other
     * item opens the gallery with its type.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        boolean busy = Animator2.getInstance().isBusy();
        if (!busy) {
            this.binding.remindDeeplink.dismissHint();
            // The adapter item is cast to HomeFunctionItem, so every adapter using this listener
            // must hold such items; a null item is ignored.
            HomeFunctionItem item = (HomeFunctionItem) adapter.getItem(position);
            if (item != null) {
                if (item.getmType() == 35) {
                    Analytics.logHomeFeatureClick(localeContext, 35);
                    mainActivity.openCamera(35);
                    return;
                }
                if (item instanceof HomeMagicFunctionItem) {
                    HomeMagicFunctionItem magicItem = (HomeMagicFunctionItem) item;
                    String functionName = Analytics.getFeatureName(item.getmType());
                    if (functionName != null && functionName.length() != 0) {
                        Analytics.logHomeClick(localeContext, "AIMagic_".concat(functionName));
                    }

                    // Tag code 2 marks an unseen magic item. The tap records it as seen under a
                    // key such as "HomeMagicNewSeen_12_g1", or "HomeMagicNewSeen_12_" when there
                    // is no group, clears the tag and redraws that row.
                    if (magicItem.getTagCode() == 2) {
                        int magicType = magicItem.getmType();
                        String groupId = magicItem.getMGroupId();
                        Preferences.putBoolean(new StringBuilder("HomeMagicNewSeen_").append(magicType).append("_")
                                .append(groupId == null ? "" : groupId).toString(), true);
                        magicItem.setTagCode(0);
                        adapter.notifyItemChanged(position);
                    }

                    // Magic items pass their group id to the gallery, while plain tools pass an
                    // empty group.
                    mainActivity.openGallery(false, magicItem.getmType(), magicItem.getMGroupId(), false, null);
                } else {
                    Analytics.logHomeFeatureClick(localeContext, item.getmType());
                    mainActivity.openGallery(false, item.getmType(), "", false, null);
                }

            }
        }
    }

    /**
     * An item of the home menu groups opens the gallery for its function, as the tool rows do.
     */
    @Override
    public final void onHomeMenuItemClick(HomeMenuRecycleViewItem item) {
        // The tap is ignored while the shared animator is busy, as in the other click handlers.
        if (!Animator2.getInstance().isBusy()) {
            Analytics.logHomeFeatureClick(localeContext, item.mSelectedBottomType);
            mainActivity.openGallery(false, item.mSelectedBottomType, item.mGroupId, false, null);
        }
    }

    /**
     * After a purchase, the pro state is refreshed with false, so no new subscription query is
     * started.
     */
    @Subscribe
    public void onEvent(PurchasedEvent event) {
        if (binding != null) {
            updateTopProState(false);
        }
    }

    /**
     * Runs on the main thread because EventBus delivers this event with ThreadMode.MAIN.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProCloseEvent event) {
        boolean isProUser = BillingHelper.getInstance(localeContext).isPro();
        if (!isProUser) {
            ((HomePresenter) presenter).getProPurchase();
        }

    }

    /**
     * The tag is the fixed string set in the constructor, the same one used for log messages.
     */
    @Override
    public final String getFragmentTag() {
        return logTag;
    }

    /**
     * The binding is inflated without attaching it to the container, since the fragment framework
     * attaches the root view itself.
     */
    @Override
    public final FragmentHomeNewBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        return FragmentHomeNewBinding.inflate(layoutInflater, container, false);
    }

    /**
     * fragmentCallback is created once per fragment so that the instance added in onViewCreated is the one
     * removed in onDestroyView.
     */
    public HomeFragment() {
        logTag = "HomeFragmentNew";
        fragmentCallback = new FragmentStackListener(this);
    }
}
