/*
 * Drives the settings screen. It fills rows from saved settings, switches the upgrade area between
 * the subscribed, promotion-banner and plain purchase-card layouts, and hands row clicks to
 * SettingsClickListener instances. onViewCreated does all setup and subscribes to purchase events,
 * and onDestroyView ends that subscription. Top insets arrive through onResult, and they are
 * reapplied together with the scroll padding on each configuration change. Sub-screens open
 * through openFragment into the full-screen container, and onFragmentExit refreshes the size row
 * when the size screen closes.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bravonex.pridavio.data.constants.AppModuleConfig;
import com.bravonex.pridavio.data.event.ProCloseEvent;
import com.bravonex.pridavio.data.event.PurchasedEvent;
import com.bravonex.pridavio.data.itembean.billing.ProPurchaseBean;
import com.bravonex.pridavio.data.itembean.promotion.PromotionConfigMode;
import com.bravonex.pridavio.databinding.FragmentSettingBinding;
import com.bravonex.pridavio.ui.activity.MainActivity;
import com.bravonex.pridavio.widget.normal.GradientTextView;

import lornenor.pictureeditor.photoeditor.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingFragment extends BaseMvpFragment<FragmentSettingBinding, SettingFragment, SettingsPresenter> implements FragmentExitListener {

    public final String logTag = "SettingFragment";

    /**
     * Pixel value of 12dp, set in onViewCreated before updateProSection first runs. It becomes the
     * restore row's top margin in the non-pro layout.
     */
    public int restoreTopMargin;
    /**
     * Insets holder last given to onResult. It is null until then and is passed as is to
     * InsetsUtils.getTopInset.
     */
    public NotchInfo hostController;
    public int pendingRequest;

    public boolean hasPendingResult;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity is not a MainActivity. The
        // result itself is not kept.
        MainActivity mainActivity = (MainActivity) context;
    }

    @Override
    public final SettingsPresenter createPresenter(BaseMvpFragment view) {
        // The presenter holds this fragment and is tagged "SettingPresenter". updateProSection
        // later casts it back to SettingsPresenter to receive billing query results.
        SettingsPresenter presenter = new SettingsPresenter(this);
        presenter.tag = "SettingPresenter";
        return presenter;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This registration is matched by AppEventBus.unregister in onDestroyView.
        AppEventBus.register(this);
        Logger2.log(logTag, "onViewCreated");
        adjustScrollPadding();
        adjustBackButtonMargin();

        // Must run before updateProSection below, which reads it for the non-pro layout. At
        // density 2.0, 12dp becomes 24px.
        restoreTopMargin = DensityUtils.dpToPx(localeContext, 12.0F);

        binding.tvVersion.setText("Pridavio " + AppUtils.getVersionName(localeContext));

        // An index outside languageList, such as -1, leaves the language tip blank instead of
        // throwing ArrayIndexOutOfBoundsException.
        int languageIndex = AppUtils4.findLanguageIndex();
        String language;
        if (languageIndex >= 0 && languageIndex < AppModuleConfig.languageList.length) {
            language = AppModuleConfig.languageList[languageIndex];
        } else {
            language = "";
        }
        binding.itemLanguage.setTvTipText(language);

        updateProSection(BillingHelper.getInstance(localeContext).isPro());

        // The ad manager row is hidden here, even though it still gets a click listener below.
        binding.itemAdManager.setVisibility(View.GONE);

        // Release builds hide the debug row. Other builds show it and route its clicks to a
        // ClickDispatcher with code 18.
        if (ObjectsUtil.isRelease) {
            binding.itemDebug.setVisibility(View.GONE);
        } else {
            binding.itemDebug.setVisibility(View.VISIBLE);
            binding.itemDebug.setOnClickListener(new ClickDispatcher(18, this));
        }

        updateItemSizeTip();

        // Mode 0 is shared by the purchase card and every row below, except the version text (mode
        // 1) and the promotion banner (mode 2).
        binding.layoutProItem.itemProPurchase.setOnClickListener(new SettingsClickListener(this, 0));

        binding.itemPro.setOnClickListener(new SettingsClickListener(this, 0));
        binding.itemRestore.setOnClickListener(new SettingsClickListener(this, 0));
        binding.itemQA.setOnClickListener(new SettingsClickListener(this, 0));
        binding.ivBack.setOnClickListener(new SettingsClickListener(this, 0));
        binding.itemLanguage.setOnClickListener(new SettingsClickListener(this, 0));
        binding.itemSize.setOnClickListener(new SettingsClickListener(this, 0));
        binding.itemShare.setOnClickListener(new SettingsClickListener(this, 0));
        binding.itemFeedback.setOnClickListener(new SettingsClickListener(this, 0));
        binding.itemRedeemCode.setOnClickListener(new SettingsClickListener(this, 0));
        binding.itemPolicy.setOnClickListener(new SettingsClickListener(this, 0));
        binding.itemTerms.setOnClickListener(new SettingsClickListener(this, 0));
        binding.itemAcknowledge.setOnClickListener(new SettingsClickListener(this, 0));
        binding.itemAdManager.setOnClickListener(new SettingsClickListener(this, 0));
        binding.tvVersion.setOnClickListener(new SettingsClickListener(this, 1));
        binding.promotionBanner.root.setOnClickListener(new SettingsClickListener(this, 2));

    }

    public final void adjustScrollPadding() {
        // Does nothing while binding is null.
        if (binding == null) {
            return;
        }
        boolean isLargeScreen = DensityUtils.isLargeScreen(localeContext, DensityUtils.getScreenWidth(localeContext),
                DensityUtils.getScreenHeight(localeContext));
        // On large screens the padding brings the side gap up to 40dp: 40dp in px minus the item
        // margin, floored at 0. At density 2.0 with a 24px margin, that is 80 - 24 = 56px. Other
        // screens get 0.
        int margin = (int) getResources().getDimension(R.dimen.setting_item_margin);
        int padding = 0;
        if (isLargeScreen) {
            padding = Math.max(0, DensityUtils.dpToPx(localeContext, 40.0F) - margin);
        }
        // Only start and end padding change; the current top and bottom padding are read back and
        // kept.
        binding.scrollView.setPaddingRelative(padding, binding.scrollView.getPaddingTop(),
                padding, binding.scrollView.getPaddingBottom());
    }

    public final void adjustBackButtonMargin() {
        if (binding == null) {
            return;
        }
        // The gap comes from hostController, which is still null if onResult has not run yet.
        final int topGap = InsetsUtils.getTopInset(localeContext, hostController, binding.ivBack);
        ViewGroup.LayoutParams layoutParams = binding.ivBack.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) layoutParams;
            // The layout params are reassigned only when the margin differs, so an unchanged value
            // triggers no new layout request.
            if (mlp.topMargin != topGap) {
                mlp.topMargin = topGap;
                binding.ivBack.setLayoutParams(mlp);
            }

        }
    }

    public final void updateProSection(boolean isProUser) {
        // Skipped while the fragment is not added, for example when an event arrives after detach.
        if (!isAdded()) {
            return;
        }
        // Pro users see only the pro row, with restore in item mode 2 and no top margin. The
        // purchase card, promotion banner and redeem code row are hidden.
        if (isProUser) {
            ViewUtils.setVisible(binding.layoutProItem.root, false);
            ViewUtils.setVisible(binding.promotionBanner.root, false);
            ViewUtils.setVisible(binding.itemPro, true);
            ViewUtils.setVisible(binding.itemRedeemCode, false);
            binding.itemRestore.setItemMode(2);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.itemRestore.getLayoutParams();
            layoutParams.topMargin = 0;
            binding.itemRestore.setLayoutParams(layoutParams);
        } else {
            // Non-pro users see either the promotion banner or the purchase card, never both.
            boolean hasPromotion = PromotionConfigHolder.isPromotionEnabled();
            if (hasPromotion) {
                ViewUtils.setVisible(binding.layoutProItem.root, false);
                ViewUtils.setVisible(binding.promotionBanner.root, true);
                PromotionConfigMode config = PromotionConfigHolder.configMode;
                if (config != null) {
                    File bg9 = config.getFileByName(config.getSettingBannerBg());
                    // The background is replaced only when the file decodes to a bitmap that
                    // carries a nine-patch chunk. A decode failure leaves bitmap null and the
                    // background unchanged.
                    if (bg9 != null && bg9.exists()) {
                        try {
                            FileInputStream fis = new FileInputStream(bg9);
                            Bitmap bitmap = null;
                            try {
                                bitmap = BitmapFactory.decodeStream(fis);
                            } catch (Throwable ignore) {}

                            if (bitmap != null && bitmap.getNinePatchChunk() != null) {
                                NinePatch patch = new NinePatch(bitmap, bitmap.getNinePatchChunk());
                                NinePatchDrawable drawable = new NinePatchDrawable(binding.promotionBanner.root.getResources(), patch);
                                binding.promotionBanner.root.setBackground(drawable);
                            }
                        } catch (FileNotFoundException e) {
                            // Returning here ends the whole method. The discount image, price
                            // labels, pro and redeem rows, and restore margin below are then left
                            // as they were on this call.
                            Logger2.error(e, "SettingFragment");
                            return;
                        }
                    }

                    File text9 = config.getFileByName(config.getSettingBannerContent());
                    if (text9 != null && text9.exists()) {
                        // Glide loads the discount image into imgDiscount asynchronously, so it
                        // may appear after this method returns.
                        Glide.with(binding.promotionBanner.imgDiscount).as(Drawable.class).load(text9).into(binding.promotionBanner.imgDiscount);
                    }
                }
            } else {
                ViewUtils.setVisible(binding.promotionBanner.root, false);
                ViewUtils.setVisible(binding.layoutProItem.root, true);
            }
            ViewUtils.setVisible(binding.itemPro, false);
            ViewUtils.setVisible(binding.itemRedeemCode, true);

            // Four ARGB colors, written as signed ints, for the gradient text.
            binding.layoutProItem.tvGradientFreeTry.setColorList(new int[]{-57055, -59474, -7902979, -13707433});
            ProPurchaseBean bean = ProManager.getInstance().purchaseManager.getBestPurchase();
            // With no cached best purchase, a subscription query is started with the presenter as
            // its callback. The labels are still built right away from the null bean.
            if (bean == null) {
                // no cached purchase info yet, ask for the prices
                BillingManager.instance.querySubscriptions((SettingsPresenter) presenter);
            }
            String[] text = EditorProUtils.getPriceLabels(presenter.context, bean);
            setProPriceText(text);

            // The restore row switches to item mode 3 and gets back the 12dp top margin that the
            // pro layout removes.
            binding.itemRestore.setItemMode(3);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.itemRestore.getLayoutParams();
            layoutParams.topMargin = restoreTopMargin;
            binding.itemRestore.setLayoutParams(layoutParams);
        }
    }

    public final void setProPriceText(String[] text) {
        if (!isAdded()) {
            return;
        }
        // An array whose length is not 2 is ignored, which keeps the previous labels. Otherwise
        // the first label is set and then rewritten in title case through StringUtils.toTitleCase.
        if (text.length == 2) {
            binding.layoutProItem.tvGradientFreeTry.setText(text[0]);
            binding.layoutProItem.tvThenPreYear.setText(text[1]);
            GradientTextView gradientText = binding.layoutProItem.tvGradientFreeTry;
            if (gradientText != null) {
                CharSequence txt = gradientText.getText();
                if (!TextUtils.isEmpty(txt)) {
                    String vip7day = txt.toString();
                    vip7day = StringUtils.toTitleCase(vip7day);
                    gradientText.setText(vip7day);
                }
            }
        }
    }

    public final void updateItemSizeTip() {
        int imageSize = AppUtils.getImageSizeSetting(localeContext);
        // Shows the saved square size; for example, 1024 gives "1024 × 1024".
        binding.itemSize.setTvTipText(imageSize + " × " + imageSize);
    }

    @Override
    public final void onResult(NotchInfo insetsController) {
        super.onResult(insetsController);
        // Stored so that later margin updates, such as those after a configuration change, reuse
        // these insets.
        this.hostController = insetsController;
        adjustBackButtonMargin();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both values depend on screen size and insets, so they are recomputed after rotation or
        // resize.
        adjustScrollPadding();
        adjustBackButtonMargin();
    }

    /**
     * No thread mode is given, so EventBus's default POSTING mode runs this on the poster's
     * thread.
     */
    @Subscribe
    public void onEvent(PurchasedEvent event) {
        updateProSection(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProCloseEvent event) {
        // Closing the pro screen rebuilds the upgrade area only when the user is still not pro.
        if (BillingHelper.getInstance(localeContext).isPro()) {
            return;
        }
        updateProSection(false);
    }

    @Override
    public final void onDestroyView() {
        // Ends the subscription started in onViewCreated before super tears the view down.
        AppEventBus.unregister(this);
        super.onDestroyView();
    }

    @Override
    public final String getFragmentTag() {
        return logTag;
    }

    @Override
    public final FragmentSettingBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSettingBinding.inflate(inflater, container, false);
    }

    @Override
    public final boolean onBackPressed() {
        // Pops the back stack and returns true to mark the back press as handled.
        requireActivity().getSupportFragmentManager().popBackStack();
        return true;
    }

    public final void openFragment(Class fragmentClass, Bundle bundle) {
        // Does nothing if a fragment of this class is already in the host, so no duplicate is
        // stacked.
        if (AppUtils3.findFragment(host, fragmentClass) != null) {
            return;
        }

        AppUtils3.showFragment(host, fragmentClass, R.id.full_fragment_container,
                R.anim.top_in, R.anim.top_out, bundle);
    }

    @Override
    public final boolean onFragmentExit(String tag) {
        // Only the size screen's exit refreshes a row, and true is returned for every tag.
        if (TextUtils.equals(tag, "SettingSizeFragment")) {
            updateItemSizeTip();
        }
        return true;
    }
}
