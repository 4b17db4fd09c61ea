/*
 * Drives the result screen shown after edited pictures are saved: a progress bar while saving,
 * then a saved or failed status, a thumbnail, share targets, a row of further tools and pro upsell
 * views. onViewCreated reads the arguments into fields and the presenter, builds both lists, wires
 * the click handlers and starts a background load whose result goes to the presenter's observer.
 * Save results arrive through onSaveSuccess or onSaveFailed, which switch the layout through
 * updateSaveState, setToolbarVisible and setShareVisible. Callbacks that arrive after the view is
 * gone are dropped through the destroyed flag. While the progress bar is visible it also acts as
 * an input lock for onClick and onBackPressed.
 */
package unnamed;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.ResourceUtils;
import com.bravonex.pridavio.data.event.ProCloseEvent;
import com.bravonex.pridavio.data.event.PurchasedEvent;
import com.bravonex.pridavio.data.event.SaveFragmentCloseEvent;
import com.bravonex.pridavio.data.itembean.SaveShareItemBean;
import com.bravonex.pridavio.data.itembean.billing.ProPurchaseBean;
import com.bravonex.pridavio.data.itembean.home.HomeFunctionItem;
import com.bravonex.pridavio.data.itembean.pro.ProDiscountBean;
import com.bravonex.pridavio.data.itembean.toolsconfig.CartoonConfig;
import com.bravonex.pridavio.data.itembean.toolsconfig.EnhanceConfig;
import com.bravonex.pridavio.data.itembean.toolsconfig.ExpandConfig;
import com.bravonex.pridavio.data.itembean.toolsconfig.ToolsConfig;
import com.bravonex.pridavio.data.itembean.toolsconfig.UpscaleConfig;
import com.bravonex.pridavio.databinding.FragmentSaveBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.SaveShareAdapter;
import com.bravonex.pridavio.ui.adapter.recyclerview.text.SaveToolsAdapter;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lornenor.pictureeditor.photoeditor.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.Triple;

public class ImageSaveFragment extends BaseEditFragment<FragmentSaveBinding, ImageSaveView, SaveImageFragment> implements ImageSaveView, View.OnClickListener {
    /**
     * Request code of the save screen's own requests.
     */
    public static final int SAVE_REQUEST_CODE = 4098;
    /**
     * The presenter createPresenter made, under its own type (the base keeps it as a PresenterView).
     */
    public SaveImageFragment presenter;
    /**
     * Read from BillingHelper in onViewCreated and read again on each PurchasedEvent; when true,
     * the pro button, the top pro container and the automatic pro page after saving are
     * suppressed.
     */
    public boolean isPro;
    /**
     * May be set before the view exists; onViewCreated applies it then, or falls back to a plain
     * gray background if it is not a valid bitmap.
     */
    public Bitmap backgroundBitmap;
    /**
     * Written to and read from the instance state, so a recreated screen keeps its result;
     * onSaveSuccess flips it to true just once, which keeps the saved-count bookkeeping to one run
     * per success.
     */
    public boolean isSaveSuccess = false;
    /**
     * Comes from the arguments; on success it hides the pro button and shows either Edit or
     * Collage, depending on how many save paths there are.
     */
    public boolean showEdit;
    /**
     * Passed unchanged, along with previewHeight, into the preview fragment's bundle; -1 is the
     * value until something assigns it.
     */
    public int previewWidth = -1;
    public int previewHeight = -1;
    public SaveShareAdapter shareAdapter;
    public SaveToolsAdapter toolsAdapter;//底部去其他工具的适配器
    /**
     * -1 means the screen was not opened from a tool; any other value picks a ToolsConfig that
     * filters the tool list, changes the Next button background, and skips the saved-count, rate
     * and pro prompts in onSaveSuccess.
     */
    public int from = -1;
    /**
     * String paths from the arguments; when non-empty, Retry resaves them through saveImages, and
     * on success with showEdit more than one path shows Collage instead of Edit.
     */
    public ArrayList savePaths;
    /**
     * Kept so onConfigurationChanged can remove the old decoration before adding a new one; adding
     * without removing would stack the spacing.
     */
    public ItemSpaceDecoration moreToolsDecoration;
    /**
     * Set once the view is gone, so results that arrive later are dropped.
     */
    public boolean destroyed;
    /**
     * A partly failed multi-picture save shows the saved pictures' thumbnail unless this is set
     * (SaveResultHandler); thumbnailShown records that it was shown.
     */
    public boolean skipThumbnail;
    public boolean thumbnailShown;

    public final void setThumbnailShown(boolean shown) {
        this.thumbnailShown = shown;
    }

    /**
     * Lets go of the preview background once the screen it was shown for is gone.
     */
    public final void releaseResources() {
        this.backgroundBitmap = null;
        // binding is null once the view is gone; clearing the ImageView as well keeps it from
        // holding on to the bitmap.
        if (binding != null) {
            binding.bgView.setImageBitmap(null);
        }
    }

    /**
     * The bitmap is always stored, but it is pushed into the view only when a view exists and the
     * bitmap is valid; an invalid bitmap leaves whatever the view already shows, and onViewCreated
     * picks up a stored one later.
     */
    public final void setBackgroundBitmap(Bitmap bitmap) {
        this.backgroundBitmap = bitmap;
        if (binding != null && ImageUtils.isBitmapValid(bitmap)) {
            binding.bgView.setImageBitmap(backgroundBitmap);
        }
    }

    @Override
    public final String getFragmentTag() {
        return "ImageSaveFragment";
    }

    /**
     * Closes through the host first, then posts SaveFragmentCloseEvent on the app event bus so
     * subscribers learn the save screen is gone.
     */
    public final void onCloseFragment(Class clazz) {
        hostActivity.closeFragment(clazz);
        AppEventBus.getInstance().post(new SaveFragmentCloseEvent());
    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSaveBinding.inflate(inflater, container, false);
    }

    /**
     * The cast requires the view passed in to be an ImageSaveView, which this fragment is; the
     * typed reference is kept because onViewCreated and the click handlers use presenter members
     * directly.
     */
    @Override
    public final BasePresenter createPresenter(BaseMvpFragment view) {
        ImageSaveView imageSaveView = (ImageSaveView) view;
        this.presenter = new SaveImageFragment(imageSaveView);
        return this.presenter;
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // The same fragment instance can get a new view after onDestroyView has set the flag, so
        // it is cleared here.
        destroyed = false;
        // A saved state means the screen is being recreated, so the result flag is restored and
        // the page-view analytics are not logged again.
        if (null != savedInstanceState) {
            isSaveSuccess = savedInstanceState.getBoolean("isSaveSuccess");
        } else {
            Analytics.logUserAction(localeContext, "ResultPage");
            Analytics.logFlowEvent(localeContext, "SavePage");
        }
        BillingHelper billingHelper = BillingHelper.getInstance(localeContext);
        isPro = billingHelper.isPro();

        Bundle bundle = getArguments();
        if (bundle != null) {
            savePaths = bundle.getStringArrayList("Key.savePaths");
            showEdit = bundle.getBoolean("Key.saveView.showEdit");
            from = bundle.getInt("Key.saveView.from", -1);
            // The presenter gets the whole argument bundle, not just the fields read here.
            presenter.savedBundle = bundle;
        }
        // The progress bar stays up until a result arrives and, while visible, blocks clicks and
        // back presses.
        if (!isSaveSuccess) {
            binding.fsPbSaving.setVisibility(View.VISIBLE);
        }
        if (-1 != from) {
            binding.tvNext.setBackgroundResource(R.drawable.bg_ripple_rect_appcolor_r12);
        }
        // The back and home buttons stay hidden while saving; a restored success shows them at
        // once.
        setToolbarVisible(isSaveSuccess);

        shareAdapter = new SaveShareAdapter(localeContext);
        // The share item width is the screen width divided by the visible count this returns; for
        // example, 4.5 on a 1080 px screen gives 240 px per item.
        float width = DensityUtils.getVisibleItemCount(localeContext, 4);
        shareAdapter.itemWidth = (int) (DensityUtils.getScreenWidth(localeContext) / width);
        ArrayList<SaveShareItemBean> shareItemBeans = new ArrayList<>();
        shareItemBeans.add(new SaveShareItemBean(R.drawable.icon_share_share, 0, R.string.share_share));
        shareItemBeans.add(new SaveShareItemBean(R.drawable.icon_share_whatsapp, 4, R.string.share_whatapp));
        shareItemBeans.add(new SaveShareItemBean(R.drawable.icon_share_instagram, 2, R.string.share_instagram));
        shareItemBeans.add(new SaveShareItemBean(R.drawable.icon_share_messenger, 3, R.string.share_messenger));
        shareItemBeans.add(new SaveShareItemBean(R.drawable.icon_share_facebook, 1, R.string.share_facebook));
        shareItemBeans.add(new SaveShareItemBean(R.drawable.icon_share_telegram, 5, R.string.share_telegram));
        shareAdapter.setNewData(shareItemBeans);
        binding.rvShare.setLayoutManager(new CenterLayoutManager(localeContext, LinearLayoutManager.HORIZONTAL, false));
        binding.rvShare.setAdapter(shareAdapter);
        // With no item animator, updates to the items redraw without change animations.
        binding.rvShare.setItemAnimator(null);
        shareAdapter.setOnItemClickListener(new SaveShareItemClickListener(this));

        // The Triple holds (spacing, margin, item width): the first two go to the decoration and
        // the third to the adapter.
        Triple<Integer, Integer, Integer> toolsItemSizes = getToolsItemSizes();
        moreToolsDecoration = new ItemSpaceDecoration(localeContext, LinearLayoutManager.HORIZONTAL,
                toolsItemSizes.getFirst(), toolsItemSizes.getSecond(), 0);
        binding.rvMoreTools.addItemDecoration(moreToolsDecoration);
        toolsAdapter = new SaveToolsAdapter(localeContext, toolsItemSizes.getThird());
        ArrayList<HomeFunctionItem> functionData = new ArrayList<>();
        // Starts from the full tool list; the removeIf below trims it for the context this screen
        // was opened from.
        functionData.add(new HomeFunctionItem(-1, R.drawable.icon_save_addphoto, R.string.photo));
        functionData.add(new HomeFunctionItem(36, R.drawable.icon_save_collage, R.string.collage));
        functionData.add(new HomeFunctionItem(37, R.drawable.icon_home_freestyle_save, R.string.free_collage));
        functionData.add(EnhanceConfig.INSTANCE.getFunctionItemForSave());
        functionData.add(UpscaleConfig.INSTANCE.getFunctionItemForSave());
        functionData.add(ExpandConfig.INSTANCE.getFunctionItemForSave());
        functionData.add(CartoonConfig.INSTANCE.getFunctionItemForSave());
        functionData.add(new HomeFunctionItem(35, R.drawable.icon_home_camera_save, R.string.camera));
        // The filter is chosen in order: a config for from wins; otherwise the presenter's graphic
        // item count decides, with more than one using filter 0, exactly one using filter 1, and a
        // null item or no items using filter 2. For example, from = -1 with three items gives
        // SaveToolsFilter(0).
        ToolsConfig config = ToolsConfig.findConfigBytType(from);
        if (config != null) {
            functionData.removeIf(new DispatchPredicate(7, config));
        } else if (presenter.graphicItem != null && presenter.graphicItem.mItems.size() > 1) {
            functionData.removeIf(new SaveToolsFilter(0));
        } else if (presenter.graphicItem != null && presenter.graphicItem.mItems.size() == 1) {
            functionData.removeIf(new SaveToolsFilter(1));
        } else {
            functionData.removeIf(new SaveToolsFilter(2));
        }
        toolsAdapter.setNewData(functionData);
        binding.rvMoreTools.setLayoutManager(new LinearLayoutManager(localeContext, LinearLayoutManager.HORIZONTAL, false));
        binding.rvMoreTools.setAdapter(toolsAdapter);
        binding.rvMoreTools.setItemAnimator(null);
        toolsAdapter.setOnItemClickListener(new HomeItemClickListener(this));

        // Bound to the view's lifecycle owner, so the listener for key "cq5" is removed when the
        // view is destroyed.
        getParentFragmentManager().setFragmentResultListener("cq5", getViewLifecycleOwner(), new TaskDispatcher(5, this));

        binding.fsIvSaveBack.setOnClickListener(this);
        binding.fsIvSaveHome.setOnClickListener(this);
        binding.fsImageThumbnail.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        binding.tvEdit.setOnClickListener(this);
        binding.tvCollage.setOnClickListener(this);
        binding.tvRetry.setOnClickListener(this);
        binding.btnIvPro.setOnClickListener(this);
        binding.topProContainer.setOnClickListener(this);

        // Sharing stays hidden until a save succeeds.
        setShareVisible(false);

        if (ImageUtils.isBitmapValid(backgroundBitmap)) {
            binding.bgView.setImageBitmap(backgroundBitmap);
        } else {
            binding.bgView.setImageBitmap(null);
            binding.bgView.setBackgroundColor(localeContext.getResources().getColor(R.color.normal_gray_20));
        }

        // Runs 250 ms after view setup, on the main handler.
        mainHandler.postDelayed(new RunnableTask(4, this), 250L);

        //取消上一次加载，重新订阅加载结果
        SaveImageFragment loadPresenter = presenter;
        LambdaObserver previousObserver = loadPresenter.loadObserver;
        // The check skips disposal when nothing was loading or the old load has already ended;
        // disposing keeps a previous subscription from delivering into this view.
        if (previousObserver != null && !previousObserver.isDisposed()) {
            DisposableHelper.dispose(loadPresenter.loadObserver);
        }
        // RecommendedAppLoader runs on the io scheduler and its result is delivered on the main
        // thread to SaveBitmapObserver; errors go to ErrorLogConsumer, and completion and
        // subscription do nothing.
        Observable maybe = Observable.fromCallable(new RecommendedAppLoader(loadPresenter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        LambdaObserver observer = new LambdaObserver(new SaveBitmapObserver(loadPresenter, 0),
                new ErrorLogConsumer(13), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        maybe.subscribe(observer);
        // Storing the observer on the presenter is what lets the next onViewCreated dispose this
        // load.
        loadPresenter.loadObserver = observer;
    }

    @Override
    public final void onDestroyView() {
        // The flag is set before super runs so that callbacks racing the teardown already see the
        // view as gone.
        destroyed = true;
        super.onDestroyView();
    }

    public final boolean isFragmentDestroyed() {
        return destroyed;
    }

    @Override
    public final boolean isBackEnabled() {
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The saved-count prompt is considered only after at least one save has been counted.
        if (Preferences.getIntValue("SavedCount") > 0) {
            SavedCountHelper.instance.onSavedCount(host);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the result flag is persisted; the other fields are rebuilt from the arguments.
        outState.putBoolean("isSaveSuccess", isSaveSuccess);
    }

    /**
     * 获取底部其他工具对应的尺寸(item之间的间隙，padding，item宽度)
     */
    public final Triple<Integer, Integer, Integer> getToolsItemSizes() {
        // The spacing is a fixed 6 dp; the margin comes from a dimension resource; the item width
        // resource depends on whether the screen counts as wide for its current width and height.
        int padding = DensityUtils.dpToPx(localeContext, 6.0F);
        int margin = (int) localeContext.getResources().getDimension(R.dimen.default_recycler_margin);

        ContextWrapper activity = localeContext;
        boolean isWideDevice = DensityUtils.isWideScreen(activity,
                DensityUtils.getScreenWidth(activity),
                DensityUtils.getScreenHeight(localeContext));
        int itemWidth = localeContext.getResources().getDimensionPixelSize(isWideDevice
                ? R.dimen.save_tools_item_width_wide
                : R.dimen.save_tools_item_width);

        return new Triple<>(padding, margin, itemWidth);
    }

    @Override
    public final void onClick(View view) {
        // Ignores every click while an animation is busy or a save is in progress, so nothing
        // navigates away mid-save.
        if (Animator2.getInstance().isBusy() || ViewUtils.isVisible(binding.fsPbSaving))
            return;
        int id = view.getId();
        if (id == R.id.fs_iv_save_back) {
            onCloseFragment(ImageSaveFragment.class);
            Analytics.logEvent(localeContext, "SavePageClick", "Back");
        } else if (id == R.id.fs_iv_save_home) {
            if (hostActivity != null) hostActivity.backToHome(false);
            Analytics.logEvent(localeContext, "SavePageClick", "Home");
        } else if (id == R.id.tv_next) {
            // isLocked is checked before isAllLocked; both start function 1 or 2 with an empty
            // list, and only when neither holds does the screen go home with true.
            if (presenter.isLocked()) {
                hostActivity.startFunction(1, new ArrayList<>());
            } else if (presenter.isAllLocked()) {
                hostActivity.startFunction(2, new ArrayList<>());
            } else {
                hostActivity.backToHome(true);
            }
            Analytics.logEvent(localeContext, "SavePageClick", "New");
        } else if (id == R.id.tvEdit) {
            if (hostActivity != null) {
                // Edit, Collage and the thumbnail all use the same rule: the single savePath if it
                // is non-empty, otherwise savePathList.
                hostActivity.startFunction(0, !TextUtils.isEmpty(presenter.savePath)
                        ? Collections.singletonList(presenter.savePath) : presenter.savePathList);
            }
        } else if (id == R.id.tvCollage) {
            if (hostActivity != null) {
                // The three AppUtils4 caches are emptied before the collage function starts.
                AppUtils4.iconCache.clear();
                AppUtils4.labelCache.clear();
                AppUtils4.thumbCache.clear();
                hostActivity.startFunction(1, !TextUtils.isEmpty(presenter.savePath)
                        ? Collections.singletonList(presenter.savePath) : presenter.savePathList);
            }
        } else if (id == R.id.fs_image_thumbnail) {
            // The reveal center is the thumbnail's center on screen; for example, a 200x120 view
            // at (100, 500) gives (200, 560).
            int[] location = new int[2];
            binding.fsImageThumbnail.getLocationOnScreen(location);
            int h = binding.fsImageThumbnail.getMeasuredHeight();
            int w = binding.fsImageThumbnail.getMeasuredWidth();
            location[0] += w / 2;
            location[1] += h / 2;
            List<String> paths = !TextUtils.isEmpty(presenter.savePath)
                    ? Collections.singletonList(presenter.savePath) : presenter.savePathList;
            // Any exception is swallowed (requireActivity throws when the fragment is detached),
            // and commitAllowingStateLoss lets the preview open even after the state has been
            // saved.
            try {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("Key.Image.Preview.Path", new ArrayList<>(paths));
                bundle.putString("Key.Image.Preview.From", "ImageSave");
                bundle.putInt("Key.Image.Preview.Path.Width", previewWidth);
                bundle.putInt("Key.Image.Preview.Path.Height", previewHeight);
                bundle.putInt("Key.Circular.Reveal.CX", location[0]);
                bundle.putInt("Key.Circular.Reveal.CY", location[1]);

                FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.top_fragment_container,
                        Fragment.instantiate(localeContext,
                                ImagePreviewFragment.class.getName(), bundle),
                        ImagePreviewFragment.class.getName());
                transaction.addToBackStack(ImagePreviewFragment.class.getName());
                transaction.commitAllowingStateLoss();
            } catch (Exception ignored) {
            }
        } else if (id == R.id.tv_retry) {
            // Showing the progress bar again relocks input until the new result arrives.
            binding.fsPbSaving.setVisibility(View.VISIBLE);
            binding.tvRetry.setVisibility(View.GONE);
            binding.tvSavestate.setVisibility(View.GONE);
            if (savePaths != null && savePaths.size() > 0) {
                presenter.saveImages(false, savePaths, true, from);
            } else {
                presenter.onSaveRequest(false, true);
            }
        } else if (id == R.id.btn_iv_pro) {
            if (hostActivity != null) {
                hostActivity.showProPage("SaveImage_ProButton", null, true);
            }
            Analytics.logEvent(localeContext, "SavePageClick", "MoveAD");
        } else if (id == R.id.top_pro_container) {
            // The material names are set before the pro page opens so the page is attributed to
            // this icon.
            Analytics.setMaterialNames("ProIcon", "SavePage_ProIcon", "ResultPage_ProIcon_".concat(Analytics.getEditTypeName()));
            if (hostActivity != null) {
                hostActivity.showProPage("SaveImage_TopButton", null, true);
            }
            Analytics.logEvent(localeContext, "SavePageClick", "Pro");
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // binding is null when no view exists, so there is nothing to relayout.
        if (binding == null) return;
        if (moreToolsDecoration != null) {
            binding.rvMoreTools.removeItemDecoration(moreToolsDecoration);
        }
        //处理底部工具配置变更
        Triple<Integer, Integer, Integer> toolsItemSizes = getToolsItemSizes();
        moreToolsDecoration = new ItemSpaceDecoration(localeContext, LinearLayoutManager.HORIZONTAL,
                toolsItemSizes.getFirst(), toolsItemSizes.getSecond(), 0);
        binding.rvMoreTools.addItemDecoration(moreToolsDecoration);

        int newWidth = toolsItemSizes.getThird();
        // The adapter is rebound only when the item width actually changed.
        if (toolsAdapter.itemWidth != newWidth) {
            toolsAdapter.itemWidth = newWidth;
            toolsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Acts only for users who are not pro: with no best purchase it queries subscriptions with the
     * presenter as the callback, updates the pro state even for a null bean, refreshes the
     * marquee, and shows a pending rate request 500 ms later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProCloseEvent event) {
        BillingHelper billingHelper = BillingHelper.getInstance(localeContext);
        if (!billingHelper.isPro()) {
            ProPurchaseBean proBean = ProManager.getInstance().purchaseManager.getBestPurchase();
            if (proBean == null) {
                BillingManager.instance.querySubscriptions(presenter);
            }
            EditorProUtils.updateProState(presenter.context, proBean);

            updateProDiscount(proBean);
            if (Preferences.getBoolean("RatePending", false) && !Preferences.getBoolean("Rated", false)
                    && !AbstractValueDecoder.shouldHideRate(localeContext)) {
                mainHandler.postDelayed(new DispatchRunnable(21, this), 500L);
            }
        }
    }

    /**
     * Does nothing when destroyed, unbound or given a null bean; otherwise checks in order: a
     * promotion marquee, a holiday discount with a discount bean, a new-user discount, or else
     * stops and hides. A new-user discount with no time left leaves the marquee as it is.
     */
    public final void updateProDiscount(ProPurchaseBean proBean) {
        boolean isDestroyed = destroyed;
        if (!isDestroyed && binding != null && proBean != null) {
            if (!isDestroyed && PromotionConfigHolder.isPromotionEnabled()
                    && PromotionConfigHolder.canShowMarquee(binding.marqueeTextview)) {
                setMarqueeVisible(true);
                return;
            }
            ProDiscountBean proDiscountBean = (ProDiscountBean) ProManager.getInstance().purchaseManager.discountBean;
            if (proBean.isHolidayDiscount() && proDiscountBean != null) {
                ViewUtils.setRoundBackground(localeContext, binding.marqueeTextview, proDiscountBean.mHomeTimeDownBgColor,
                        8F);
                binding.marqueeTextview.setTextColor(proDiscountBean.mHomeTimeDownTextColor);
                // The countdown runs to the bean's end time; for example, an end one hour away
                // starts a 3,600,000 ms countdown labeled with the discount percent followed by "
                // OFF".
                long rem = proDiscountBean.mEndTime - System.currentTimeMillis();
                String d = proBean.getDiscountPercent() + " OFF";
                binding.marqueeTextview.startCountdown(rem, d);
                setMarqueeVisible(true);
            } else if (proBean.isNewUserDiscount()) {
                long rem = PurchaseCache.getNewUserDiscountRemaining();
                if (rem > 0) {
                    String d = proBean.getDiscountPercent() + " OFF";
                    binding.marqueeTextview.startCountdown(rem, d);
                    setMarqueeVisible(true);
                }
            } else {
                binding.marqueeTextview.stopCountdown();
                setMarqueeVisible(false);
            }
        }
    }

    /**
     * No thread mode is set, so this runs on the posting thread.
     */
    @Subscribe
    public void onEvent(PurchasedEvent event) {
        BillingHelper billingHelper = BillingHelper.getInstance(localeContext);
        isPro = billingHelper.isPro();
        if (!isFragmentDestroyed()) {
            // The top container follows isPro both ways, but the pro button is only hidden here,
            // never shown; the ad views are cleared whether or not the user is pro.
            binding.topProContainer.setVisibility(isPro ? View.GONE : View.VISIBLE);
            if (hostActivity != null)
                hostActivity.releaseAdResources();
            binding.appAdLayout.removeAllViews();
            if (isPro) {
                binding.btnIvPro.setVisibility(View.GONE);
            }
        }
    }

    public final void onSaveSuccess(List paths) {
        // Results that arrive after the view is gone are ignored.
        if (!destroyed) {
            binding.fsPbSaving.setVisibility(View.INVISIBLE);
            setToolbarVisible(true);
            updateSaveState(true);
            setShareVisible(true);
            ViewUtils.setVisible(binding.rvMoreTools, true);
            ViewUtils.setVisible(binding.tvMore, true);
            // The thumbnail center-crops only when the presenter reports a valid item.
            binding.fsImageThumbnail.setCenterCrop(presenter.hasValidItem());
            binding.fsImageThumbnail.setImagePaths(paths);

            // Counting runs once per success and only when from is -1, meaning the screen was not
            // opened from a tool.
            if (!isSaveSuccess) {
                isSaveSuccess = true;
                //成功保存计数
                if (from == -1) {
                    // The list is matched against the count before the increment. With the default
                    // "0,2,5,8": the first save has old count 0 and may ask for a rating; the
                    // second has 1, not in the list, and new count 2, which opens the pro page for
                    // users who are not pro; the third matches 2; the fourth gives new count 4 and
                    // the pro page again.
                    int savedCount = Preferences.getInt("SavedCount", 0);
                    int currentSavedCount = savedCount + 1;
                    Preferences.putInt("SavedCount", currentSavedCount);

                    ArrayList<Integer> count = new ArrayList<>();
                    try {
                        // If any entry fails to parse, the whole list is replaced by the defaults;
                        // clearing first drops the entries parsed before the failure.
                        String[] values = Preferences.getString("showRateDialogStr", "0,2,5,8").split(",");
                        for (String value : values) {
                            count.add(Integer.parseInt(value));
                        }
                    } catch (Exception e) {
                        count.clear();
                        count.add(0);
                        count.add(2);
                        count.add(5);
                        count.add(8);
                    }
                    boolean showRateDialog = count.contains(savedCount);
                    if (!Preferences.getBoolean("Rated", false)
                            && showRateDialog && !AbstractValueDecoder.shouldHideRate(localeContext)) {
                        Preferences.putBoolean("RatePending", true);
                        mainHandler.postDelayed(new DispatchRunnable(21, this), 1000L);
                    } else if (!isPro) {
                        boolean goToPro = currentSavedCount == 2 || currentSavedCount == 4;
                        if (goToPro) {
                            String source = currentSavedCount + "SaveAutoShowPro";
                            Analytics.setMaterialNames(currentSavedCount + "Save");
                            if (hostActivity != null) {
                                hostActivity.showProPage(source, null, false);
                            }
                        }
                    } else if (Preferences.getBoolean("RatePending", false) && !Preferences.getBoolean("Rated", false)
                            && !AbstractValueDecoder.shouldHideRate(localeContext)) {
                        mainHandler.postDelayed(new DispatchRunnable(21, this), 1000L);
                    }
                }
            }
        }
    }

    @Override
    public final boolean onBackPressed() {
        // Returning true while saving swallows back; otherwise the presenter is notified, and true
        // is returned either way so the host does not handle back itself.
        if (ViewUtils.isVisible(binding.fsPbSaving)) {
            return true;
        }
        presenter.notifyViewChanged();
        Analytics.logEvent(localeContext, "SavePageClick", "Back");
        return true;
    }

    /**
     * Clears the success flag, so the next success runs the bookkeeping again.
     */
    public final void onSaveFailed(int failNum) {
        if (!destroyed) {
            isSaveSuccess = false;
            binding.fsPbSaving.setVisibility(View.INVISIBLE);
            setToolbarVisible(true);
            updateSaveState(false);
            setShareVisible(false);
            // This has to come after updateSaveState, which writes the plain failed text; for
            // example, failNum 3 gives the failed string, a space and 3, formatted with the app
            // locale.
            if (failNum > 0)
                binding.tvSavestate.setText(String.format(AppUtils4.getAppLocale(), "%s %d",
                        ResourceUtils.getString(R.string.failed), failNum));
        }
    }

    /**
     * 保存后更新保存状态 布局
     */
    public final void updateSaveState(boolean isSuccess) {
        // The status line is shown for both outcomes.
        binding.tvSavestate.setVisibility(View.VISIBLE);
        String string = isSuccess ? ResourceUtils.getString(R.string.saved) : ResourceUtils.getString(R.string.failed);
        binding.tvSavestate.setText(string);
        Drawable drawable = getResources().getDrawable(isSuccess ? R.drawable.icon_saved : R.drawable.icon_fail);
        // setCompoundDrawables uses the drawable's own bounds, so without setBounds the icon would
        // not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.tvSavestate.setCompoundDrawables(drawable, null, null, null);
        if (isSuccess) {
            binding.fsImageThumbnail.setVisibility(View.VISIBLE);
            binding.tvRetry.setVisibility(View.GONE);
            binding.tvNext.setVisibility(View.VISIBLE);
            // Hidden for pro users and whenever Edit or Collage is offered.
            binding.btnIvPro.setVisibility(isPro || showEdit ? View.GONE : View.VISIBLE);
            // When showEdit is false, Edit and Collage keep whatever visibility they already had.
            if (showEdit) {
                if (savePaths != null && savePaths.size() > 1) {
                    binding.tvEdit.setVisibility(View.GONE);
                    binding.tvCollage.setVisibility(View.VISIBLE);
                } else {
                    binding.tvEdit.setVisibility(View.VISIBLE);
                    binding.tvCollage.setVisibility(View.GONE);
                }
            }
        } else {
            binding.fsImageThumbnail.setVisibility(View.GONE);
            binding.tvRetry.setVisibility(View.VISIBLE);
            binding.tvNext.setVisibility(View.GONE);
            binding.btnIvPro.setVisibility(View.GONE);
        }
    }

    public final void setShareVisible(boolean visibility) {
        // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift when
        // sharing appears.
        binding.rvShare.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }

    public final void setToolbarVisible(boolean visibility) {
        binding.fsIvSaveBack.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
        binding.fsIvSaveHome.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
        // The top pro container is shown only when the toolbar is visible and the user is not pro;
        // in every other case it is hidden and its countdown stopped.
        if (!isPro && visibility) {
            ProPurchaseBean proBean = ProManager.getInstance().purchaseManager.getBestPurchase();
            updateProDiscount(proBean);
            ViewUtils.setVisible(binding.topProContainer, true);
        } else {
            ViewUtils.setVisible(binding.topProContainer, false);
            binding.marqueeTextview.stopCountdown();
        }
    }

    public final void setMarqueeVisible(boolean visible) {
        ViewGroup.MarginLayoutParams topProContainerLp = (ViewGroup.MarginLayoutParams)
                binding.topProContainer.getLayoutParams();
        if (visible) {
            ViewUtils.setVisible(binding.marqueeTextview, true);
            // The -8 dp margin pulls the pro container up when the marquee shows; it is reset to 0
            // when hidden, and setLayoutParams applies the change.
            topProContainerLp.topMargin = DensityUtils.dpToPx(localeContext, -8f);
        } else {
            ViewUtils.setVisible(binding.marqueeTextview, false);
            topProContainerLp.topMargin = 0;
        }
        binding.topProContainer.setLayoutParams(topProContainerLp);
    }
}
