/*
 * Routes one View.OnClickListener to many different click actions: the constructor stores an
 * integer that selects the action and an untyped target, and onClick switches on that integer and
 * casts the target to the class that action expects. If the type code and the target's real class
 * do not match, a ClassCastException is thrown only when the click happens, not at construction.
 * Codes missing from the switch, such as 2, 4, 9, 14 and 17, do nothing. No branch falls through
 * to the next, so at most one action runs per click.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckedTextView;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.bravonex.pridavio.data.itembean.tools.CartonItem;
import com.bravonex.pridavio.databinding.FragmentToolsEnhanceBinding;
import com.bravonex.pridavio.ui.activity.MainActivity;

import lornenor.pictureeditor.photoeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import com.google.common.collect.ImmutableList;
import androidx.fragment.app.Fragment;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick and never changes after construction.
     */
    public final int type;
    /**
     * The object the chosen branch acts on. Its runtime class must match the class that branch
     * casts to.
     */
    public final Object target;

    public ClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((ActionHolder) this.target).perform();
                return;
            case 1:
                // Pro users are ignored here. Only non-pro users trigger the help fragment's back
                // handling.
                if (ProManager.getInstance().isPro()) {
                    return;
                }
                ((AiBeautyHelpFragment) this.target).onBackPressed();
                return;
            case 3: {
                CartonFragmentBase cartonFragmentBase = (CartonFragmentBase) this.target;
                // Skips the unlock flow for pro users, for a tap that ViewUtils.isFastDoubleClick
                // reports as too fast on the host, and when the adapter does not exist yet.
                if (ProManager.getInstance().isPro() || ViewUtils.isFastDoubleClick(cartonFragmentBase.host) || cartonFragmentBase.cartonAdapter == null) {
                    return;
                }
                int selectedPosition = cartonFragmentBase.cartonAdapter.getSelectedPosition();
                // Position 0 and any position past the data list are rejected, so only a real item
                // at index 1 or above gets an unlock prompt. For example, with 4 items, positions
                // 1 to 3 pass.
                if (selectedPosition <= 0 || selectedPosition >= cartonFragmentBase.cartonAdapter.getData().size()) {
                    return;
                }
                CartonItem cartonItem = (CartonItem) cartonFragmentBase.cartonAdapter.getData().get(selectedPosition);
                // The source tag ends with the item id, so an item with id 7 gives
                // "Aigc_Unlock_Btn_7".
                cartonFragmentBase.showProFragment(cartonItem, "Aigc_Unlock_Btn_" + cartonItem.mItemId);
                return;
            }
            case 5: {
                CutoutBgGroupFragment cutoutBgGroupFragment = (CutoutBgGroupFragment) this.target;
                // Resets the cutout background screen in this order: the tools controller, then
                // the presenter's transform config, then the repository selection, then a view
                // refresh, then each child fragment.
                cutoutBgGroupFragment.toolsController.reset();
                CutoutBgPresenter cutoutBgPresenter = (CutoutBgPresenter) cutoutBgGroupFragment.presenter;
                TransformState2 transformState2 = cutoutBgPresenter.cutoutConfig;
                transformState2.resetRotation();
                transformState2.setLabel("");
                // Along with clearing the rotation and the label, channel values go back to {1, 1}
                // and orderIndex goes back to 0.
                transformState2.setChannelValues(new int[]{1, 1});
                transformState2.orderIndex = 0;
                cutoutBgPresenter.repository.select(1);
                // The presenter's view is cast to the marker interface, then to BaseEditFragment,
                // then to CutoutBgGroupFragment, so it must be an instance of all three.
                SourceMarkerInterface sourceMarkerInterface = (SourceMarkerInterface) cutoutBgPresenter.view;
                ((BaseEditFragment) sourceMarkerInterface).refresh();
                ArrayList fragmentList = ((CutoutBgGroupFragment) sourceMarkerInterface).fragmentList;
                Iterator it = fragmentList.iterator();
                while (it.hasNext()) {
                    Fragment fragment = (Fragment) it.next();
                    // Child fragments that do not implement Resettable are left untouched.
                    if (fragment instanceof Resettable) {
                        ((Resettable) fragment).reset();
                    }
                }
                return;
            }
            case 6:
                ((ToolsFragment) this.target).host.getSupportFragmentManager().popBackStack();
                return;
            case 7: {
                AppContextWrapper appContextWrapper = (AppContextWrapper) this.target;
                // Opens the system app-details settings screen. The "package" scheme URI carrying
                // this app's package name tells Settings which app to show.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", appContextWrapper.getPackageName(), null));
                appContextWrapper.startActivity(intent);
                return;
            }
            case 8:
                ((LoadingFragment) this.target).onBackPressed();
                return;
            case 10: {
                EnhanceFragment enhanceFragment = (EnhanceFragment) this.target;
                // Toggles the compare line. If the line was shown, intensity drops to 0 and the
                // line is hidden. If it was hidden, the compare view's current enhance percent is
                // applied and the line is shown.
                boolean showCompareLine = enhanceFragment.compareView.getShowCompaireLine();
                boolean newShowCompareLine = !showCompareLine;
                if (showCompareLine) {
                    ((EnhancePresenter) enhanceFragment.presenter).setIntensity(0.0f);
                } else {
                    ((EnhancePresenter) enhanceFragment.presenter).setIntensity(enhanceFragment.compareView.getEnhancePercent());
                }
                enhanceFragment.compareView.setShowCompairLine(newShowCompareLine);
                enhanceFragment.updateUi();
                ((FragmentToolsEnhanceBinding) enhanceFragment.binding).ivEyes.setImageResource(newShowCompareLine ? R.drawable.icon_eyes_on : R.drawable.icon_eyes_off);
                return;
            }
            case 11: {
                ImageBaseEditActivity imageBaseEditActivity = (ImageBaseEditActivity) this.target;
                // Ignored while loading is visible. If camera permissions are granted, it exits to
                // the camera. Otherwise it requests them with request code 1, and the camera does
                // not open on this click.
                if (imageBaseEditActivity.isLoadingVisible()) {
                    return;
                }
                if (AudioUtils.hasPermissions(imageBaseEditActivity, PermissionUtils.cameraPermissions)) {
                    imageBaseEditActivity.exitToCamera();
                    return;
                } else {
                    AudioUtils.requestPermissionsIfNeeded(imageBaseEditActivity, 1, PermissionUtils.cameraPermissions);
                    return;
                }
            }
            case 12: {
                ImportFontFragment importFontFragment = (ImportFontFragment) this.target;
                // Does nothing while fonts are loading, for pro users, or when the current search
                // path is not a valid file path.
                if (importFontFragment.isLoading || ProManager.getInstance().isPro() || !CommonUtilsKt.isValidFilePath(((ImportFontPresenter) importFontFragment.presenter).searchPath)) {
                    return;
                }
                ImportFontPresenter importFontPresenter = (ImportFontPresenter) importFontFragment.presenter;
                File file = new File(importFontPresenter.searchPath);
                // Climbs one directory only when the path has a parent that is a directory. For
                // example, /storage/emulated/0/Fonts moves to /storage/emulated/0 and the font
                // files there are reloaded.
                if (file.getParentFile() != null && file.getParentFile().isDirectory()) {
                    String absolutePath = file.getAbsolutePath();
                    String storageRoot = null;
                    // storageRoot stays null when external storage is not mounted or the lookup
                    // throws. TextUtils.equals then compares against null, so any non-null path
                    // counts as not being at the root.
                    if (Environment.getExternalStorageState().equals("mounted")) {
                        try {
                            storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
                        } catch (Exception e) {
                            // Storage root stays unknown
                        }
                    }
                    // Go up one level unless already at the storage root
                    if (!TextUtils.equals(absolutePath, storageRoot)) {
                        String parent = file.getParent();
                        importFontPresenter.searchPath = parent;
                        importFontPresenter.loadFontFiles(parent);
                        return;
                    }
                }
                ((ImportFontFragment) importFontPresenter.view).showDirectory(false);
                return;
            }
            case 13: {
                MainActivity mainActivity = (MainActivity) this.target;
                // Opens the store listing for this app's own package name.
                AppUtils4.openStoreListing(mainActivity, mainActivity.getPackageName());
                return;
            }
            case 15:
                ((DeferredAction) this.target).run();
                throw null;
            case 16:
                ((PrivacyHolder) this.target).privacyListener.showPrivacyActivity();
                return;
            case 18:
                ((SettingFragment) this.target).openFragment(ToolsFragment.class, null);
                return;
            case 19: {
                PageSource pageSource = (PageSource) this.target;
                // Logs the tap, adds a text item with an empty string through the presenter, then
                // records an "Add" event under "TextClick".
                Logger2.log(3, "TextBasicFragment", "onClick ivAddText");
                ((TextFontController) pageSource.presenter).addTextItem("", false);
                Analytics.logEvent(pageSource.localeContext, "TextClick", "Add");
                return;
            }
        }
    }
}
