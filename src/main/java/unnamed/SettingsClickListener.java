/*
 * Handles clicks on the settings page, with kind choosing one of three behaviours on the shared
 * SettingFragment. Kind 0 serves the row and back-button views, routing by view id to a page, a
 * share chooser, a feedback or redeem-code dialog, or a purchase restore, most of them after
 * logging an analytics event. Kind 1 counts taps toward a hidden page and keeps the count in the
 * fragment's pendingRequest. Every other kind opens the pro page the way the banner does. The
 * fragment's hasPendingResult flag keeps a second restore from starting while it is set.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bravonex.pridavio.data.ResourceUtils;

import lornenor.pictureeditor.photoeditor.R;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * 0 for the settings rows, 1 for the tap counter, any other value for the pro banner.
     */
    public final int kind;
    public final unnamed.SettingFragment fragment;

    public SettingsClickListener(unnamed.SettingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int id = this.kind;
        unnamed.SettingFragment settingFragment = this.fragment;
        switch (id) {
            case 0: {
                String tag = settingFragment.logTag;
                // For pro users kind 0 returns before reading the view id, so no row reacts,
                // including back, language and share.
                if (ProManager.getInstance().isPro()) {
                    return;
                }
                int clickId = v.getId();
                if (clickId == R.id.item_pro) {
                    // Opens the pro page with the new-user discount flag set and Key_Pro_From
                    // naming the settings row as the source.
                    Analytics.logEvent(settingFragment.localeContext, "SettingsClick", "PridavioPro");
                    Analytics.setMaterialNames("Settings_Pro");
                    Bundle b = new Bundle();
                    b.putString("Key_Pro_From", "SettingItem");
                    b.putBoolean("autoShowNewUserDiscount", true);
                    settingFragment.openFragment(ProImageContainerFragment.class, b);
                } else if (clickId == R.id.item_pro_purchase) {
                    Analytics.logEvent(settingFragment.localeContext, "SettingsClick", "PridavioPro");
                    Analytics.setMaterialNames("Settings_Pro");
                    Logger2.log(tag, "onClickBtnPurchase");
                    Bundle b2 = new Bundle();
                    b2.putString("Key_Pro_From", "SettingBannerItem");
                    b2.putBoolean("autoShowNewUserDiscount", true);
                    settingFragment.openFragment(ProImageContainerFragment.class, b2);
                } else if (clickId == R.id.item_restore) {
                    Analytics.logEvent(settingFragment.localeContext, "SettingsClick", "Restore");
                    // Offline, the restore is not attempted and a toast is shown instead.
                    if (StringUtils.isNetworkAvailable(settingFragment.localeContext)) {
                        // The flag is set before refreshPurchases is called, so repeat taps return
                        // without a second refresh until something else clears it.
                        if (!settingFragment.hasPendingResult) {
                            settingFragment.hasPendingResult = true;
                            unnamed.SettingsPresenter presenter = settingFragment.presenter;
                            BillingManager.instance.refreshPurchases(true, true, presenter);
                        } else {
                            return;
                        }
                    } else {
                        CommonUtils.showCenterToast(0, settingFragment.localeContext.getString(R.string.hair_loading_failed));
                    }
                } else if (clickId == R.id.item_q_a) {
                    Analytics.logEvent(settingFragment.localeContext, "SettingsClick", "Q&A");
                    Bundle b3 = new Bundle();
                    b3.putInt("Key.Help.TabPosition", 0);
                    settingFragment.openFragment(unnamed.HelpFragment.class, b3);
                } else if (clickId == R.id.item_language) {
                    Analytics.logEvent(settingFragment.localeContext, "SettingsClick", "Language");
                    settingFragment.openFragment(unnamed.LanguageFragment.class, null);
                } else if (clickId == R.id.itemSize) {
                    Analytics.logEvent(settingFragment.localeContext, "SettingsClick", "Resolution");
                    settingFragment.openFragment(SettingSizeFragment.class, null);
                } else if (clickId == R.id.item_share) {
                    Analytics.logEvent(settingFragment.localeContext, "SettingsClick", "Share");
                    Logger2.log(tag, " share");
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.SUBJECT", ResourceUtils.getString(R.string.share_subject));
                    // The URL comes from the FB_Share_Url_Setting preference, with a built-in
                    // fallback, and is appended straight after the share_content text with no
                    // separator.
                    String url = Preferences.getString("FB_Share_Url_Setting", "https://photo-share.example/share");
                    shareIntent.putExtra("android.intent.extra.TEXT", ResourceUtils.getString(R.string.share_content) + url);
                    settingFragment.startActivity(Intent.createChooser(shareIntent, ResourceUtils.getString(R.string.share_subject)));
                } else if (clickId == R.id.item_feedback) {
                    Analytics.logEvent(settingFragment.localeContext, "SettingsClick", "Feedback");
                    AppHelpers.showEditableFeedbackDialog(settingFragment.host);
                } else if (clickId == R.id.item_redeem_code) {
                    Analytics.logEvent(settingFragment.localeContext, "SettingsClick", "RedeemCode");
                    unnamed.RedeemCodeDialog dialog = new unnamed.RedeemCodeDialog();
                    // The child fragment manager is used, so the dialog is attached under the
                    // settings fragment.
                    FragmentManager manager = settingFragment.getChildFragmentManager();
                    try {
                        // Pending transactions are run before the dialog is shown; an exception
                        // from either step is swallowed, and the tap then has no effect.
                        manager.executePendingTransactions();
                        if (!dialog.isAdded()) {
                            dialog.showDialog(manager, unnamed.RedeemCodeDialog.class.getName());
                        }
                    } catch (Exception ignored) {
                    }
                } else if (clickId == R.id.item_policy) {
                    Analytics.logEvent(settingFragment.localeContext, "SettingsClick", "Privacy");
                    settingFragment.openFragment(unnamed.PolicyFragment.class, null);
                } else if (clickId == R.id.item_terms) {
                    Analytics.logEvent(settingFragment.localeContext, "SettingsClick", "Terms");
                    settingFragment.openFragment(SubscriptionDialog.class, null);
                } else if (clickId == R.id.item_acknowledge) {
                    Analytics.logEvent(settingFragment.localeContext, "SettingsClick", "Acknowledge");
                    settingFragment.openFragment(unnamed.ViewBindingFragment.class, null);
                } else if (clickId == R.id.item_ad_manager) {
                    // Only the event is logged; no page opens.
                    Analytics.logEvent(settingFragment.localeContext, "SettingsClick", "AdManager");
                } else if (clickId == R.id.iv_back) {
                    settingFragment.onBackPressed();
                }
                return;
            }
            case 1: {
                // Five taps open ConsumePurchasesFragment, only outside release mode.
                if (!ObjectsUtil.isRelease) {
                    int i = settingFragment.pendingRequest + 1;
                    settingFragment.pendingRequest = i;
                    // On the fifth tap i is 5, the page opens and the count goes back to 0, so
                    // opening it again needs five more taps.
                    if (i >= 5) {
                        settingFragment.openFragment(unnamed.ConsumePurchasesFragment.class, null);
                        settingFragment.pendingRequest = 0;
                    }
                }
                return;
            }
            // Matches item_pro_purchase from kind 0 but has no pro-user check, so pro users still
            // reach the pro page.
            default: {
                Analytics.logEvent(settingFragment.localeContext, "SettingsClick", "PridavioPro");
                Analytics.setMaterialNames("Settings_Pro");
                Logger2.log(settingFragment.logTag, "onClickBtnPurchase");
                Bundle b = new Bundle();
                b.putString("Key_Pro_From", "SettingBannerItem");
                b.putBoolean("autoShowNewUserDiscount", true);
                settingFragment.openFragment(ProImageContainerFragment.class, b);
                return;
            }
        }
    }
}
