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
import androidx.media3.ui.TrackSelectionView;

import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.internal.ads.zzbys;
import com.google.android.gms.internal.ads.zzdxf;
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

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickDispatcher(VariantHolder variantHolder) {
        this.type = 22;
        Objects.requireNonNull(variantHolder);
        this.target = variantHolder;
    }

    public ClickDispatcher(zzbys adsListener) {
        this.type = 23;
        Objects.requireNonNull(adsListener);
        this.target = adsListener;
    }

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
                if (ProManager.getInstance().isPro()) {
                    return;
                }
                ((AiBeautyHelpFragment) this.target).onBackPressed();
                return;
            case 2: {
                AlertDialogController alertDialogController = (AlertDialogController) this.target;
                Message message;
                Message pendingMessage = null;
                if (view == alertDialogController.positiveButton && (message = alertDialogController.positiveMessage) != null) {
                    pendingMessage = Message.obtain(message);
                } else if (view == alertDialogController.negativeButton && (message = alertDialogController.negativeMessage) != null) {
                    pendingMessage = Message.obtain(message);
                } else if (view == alertDialogController.neutralButton && (message = alertDialogController.neutralMessage) != null) {
                    pendingMessage = Message.obtain(message);
                }
                if (pendingMessage != null) {
                    pendingMessage.sendToTarget();
                }
                alertDialogController.buttonHandler.obtainMessage(1, alertDialogController.dialog).sendToTarget();
                return;
            }
            case 3: {
                CartonFragmentBase cartonFragmentBase = (CartonFragmentBase) this.target;
                if (ProManager.getInstance().isPro() || ViewUtils.isFastDoubleClick(cartonFragmentBase.host) || cartonFragmentBase.cartonAdapter == null) {
                    return;
                }
                int selectedPosition = cartonFragmentBase.cartonAdapter.getSelectedPosition();
                if (selectedPosition <= 0 || selectedPosition >= cartonFragmentBase.cartonAdapter.getData().size()) {
                    return;
                }
                CartonItem cartonItem = (CartonItem) cartonFragmentBase.cartonAdapter.getData().get(selectedPosition);
                cartonFragmentBase.showProFragment(cartonItem, "Aigc_Unlock_Btn_" + cartonItem.mItemId);
                return;
            }
            case 4: {
                TextInputLayout textInputLayout = ((ClearTextHolder) this.target).textInputLayout;
                Editable text = textInputLayout.getEditText().getText();
                if (text != null) {
                    text.clear();
                }
                DistanceUtil.updateEndIcon(textInputLayout, textInputLayout.e0, textInputLayout.g0);
                return;
            }
            case 5: {
                CutoutBgGroupFragment cutoutBgGroupFragment = (CutoutBgGroupFragment) this.target;
                cutoutBgGroupFragment.toolsController.reset();
                CutoutBgPresenter cutoutBgPresenter = (CutoutBgPresenter) cutoutBgGroupFragment.presenter;
                TransformState2 transformState2 = cutoutBgPresenter.dataSource;
                transformState2.resetRotation();
                transformState2.setLabel("");
                transformState2.setChannelValues(new int[]{1, 1});
                transformState2.orderIndex = 0;
                cutoutBgPresenter.repository.select(1);
                SourceMarkerInterface sourceMarkerInterface = (SourceMarkerInterface) cutoutBgPresenter.view;
                ((BaseEditFragment) sourceMarkerInterface).refresh();
                ArrayList fragmentList = ((CutoutBgGroupFragment) sourceMarkerInterface).fragmentList;
                Iterator it = fragmentList.iterator();
                while (it.hasNext()) {
                    Fragment fragment = (Fragment) it.next();
                    if (fragment instanceof Resettable) {
                        ((Resettable) fragment).reset();
                    }
                }
                return;
            }
            case 6:
                ((ToolsFragment) this.target).getHostActivity().getSupportFragmentManager().U();
                return;
            case 7: {
                AppContextWrapper appContextWrapper = (AppContextWrapper) this.target;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", appContextWrapper.getPackageName(), null));
                appContextWrapper.startActivity(intent);
                return;
            }
            case 8:
                ((LoadingFragment) this.target).onBackPressed();
                return;
            case 9: {
                DropdownHolder dropdownHolder = (DropdownHolder) this.target;
                DropdownHolder.setupDropdown(dropdownHolder, (AutoCompleteTextView) dropdownHolder.inputLayout.getEditText());
                return;
            }
            case 10: {
                EnhanceFragment enhanceFragment = (EnhanceFragment) this.target;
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
                if (importFontFragment.isLoading || ProManager.getInstance().isPro() || !CommonUtilsKt.isValidFilePath(((ImportFontPresenter) importFontFragment.presenter).searchPath)) {
                    return;
                }
                ImportFontPresenter importFontPresenter = (ImportFontPresenter) importFontFragment.presenter;
                File file = new File(importFontPresenter.searchPath);
                if (file.getParentFile() != null && file.getParentFile().isDirectory()) {
                    String absolutePath = file.getAbsolutePath();
                    String storageRoot = null;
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
                AppUtils4.openStoreListing(mainActivity, mainActivity.getPackageName());
                return;
            }
            case 14: {
                com.google.android.material.datepicker.a_2 calendar = (com.google.android.material.datepicker.a_2) this.target;
                int selector = calendar.e0;
                if (selector == 2) {
                    calendar.l1(1);
                    return;
                } else {
                    if (selector == 1) {
                        calendar.l1(2);
                        return;
                    }
                    return;
                }
            }
            case 15:
                ((DeferredAction) this.target).run();
                throw null;
            case 16:
                ((PrivacyHolder) this.target).privacyListener.showPrivacyActivity();
                return;
            case 17: {
                PasswordToggleEndIconDelegate passwordToggleEndIconDelegate = (PasswordToggleEndIconDelegate) this.target;
                TextInputLayout textInputLayout2 = passwordToggleEndIconDelegate.textInputLayout;
                EditText editText = textInputLayout2.getEditText();
                if (editText != null) {
                    int selectionEnd = editText.getSelectionEnd();
                    if (PasswordToggleEndIconDelegate.isPasswordTransformed(passwordToggleEndIconDelegate)) {
                        editText.setTransformationMethod(null);
                    } else {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd);
                    }
                    DistanceUtil.updateEndIcon(textInputLayout2, textInputLayout2.e0, textInputLayout2.g0);
                    return;
                }
                return;
            }
            case 18:
                ((SettingFragment) this.target).openFragment(ToolsFragment.class, null);
                return;
            case 19: {
                PageSource pageSource = (PageSource) this.target;
                Logger2.log(3, "TextBasicFragment", "onClick ivAddText");
                ((TextFontController) pageSource.presenter).addTextItem("", false);
                ErrorReporter.logEvent(pageSource.pageContext, "TextClick", "Add");
                return;
            }
            case 20: {
                MenuHolder menuHolder = ((Toolbar) this.target).M;
                ExpandableMenuItem menuItem = menuHolder == null ? null : menuHolder.item;
                if (menuItem != null) {
                    menuItem.collapseActionView();
                    return;
                }
                return;
            }
            case 21: {
                TrackSelectionView trackSelectionView = (TrackSelectionView) this.target;
                HashMap hashMap = trackSelectionView.g;
                if (view == trackSelectionView.c) {
                    trackSelectionView.l = true;
                    hashMap.clear();
                } else if (view == trackSelectionView.d) {
                    trackSelectionView.l = false;
                    hashMap.clear();
                } else {
                    trackSelectionView.l = false;
                    Object tag = view.getTag();
                    tag.getClass();
                    TrackTag trackTag = (TrackTag) tag;
                    TrackGroupInfo trackGroupInfo = trackTag.group;
                    TrackGroupId trackGroupId = trackGroupInfo.id;
                    int trackIndex = trackTag.index;
                    IndexedSelection2 indexedSelection2 = (IndexedSelection2) hashMap.get(trackGroupId);
                    if (indexedSelection2 == null) {
                        if (!trackSelectionView.i && !hashMap.isEmpty()) {
                            hashMap.clear();
                        }
                        hashMap.put(trackGroupId, new IndexedSelection2(trackGroupId, ImmutableList.of(trackIndex)));
                    } else {
                        ArrayList arrayList = new ArrayList(indexedSelection2.trackIndices);
                        boolean isChecked = ((CheckedTextView) view).isChecked();
                        boolean multiSelect = trackSelectionView.h && trackGroupInfo.adaptiveSupported;
                        int canRemove = 0;
                        if (multiSelect || (trackSelectionView.i && trackSelectionView.f.size() > 1)) {
                            canRemove = 1;
                        }
                        if (isChecked && canRemove != 0) {
                            arrayList.remove(Integer.valueOf(trackIndex));
                            if (arrayList.isEmpty()) {
                                hashMap.remove(trackGroupId);
                            } else {
                                hashMap.put(trackGroupId, new IndexedSelection2(trackGroupId, arrayList));
                            }
                        } else if (!isChecked) {
                            if (multiSelect) {
                                arrayList.add(Integer.valueOf(trackIndex));
                                hashMap.put(trackGroupId, new IndexedSelection2(trackGroupId, arrayList));
                            } else {
                                hashMap.put(trackGroupId, new IndexedSelection2(trackGroupId, ImmutableList.of(trackIndex)));
                            }
                        }
                    }
                }
                trackSelectionView.a();
                return;
            }
            case 22: {
                VariantHolder variantHolder = (VariantHolder) this.target;
                View view2 = (View) variantHolder.tertiary;
                if (view2 != null) {
                    ((Activity) variantHolder.primary).runOnUiThread(new MultiTaskRunnable(25, variantHolder, view2));
                    return;
                }
                return;
            }
            case 23:
                ((zzbys) this.target).f(true);
                return;
            case 24: {
                zzm overlay = (zzm) this.target;
                overlay.x = 2;
                overlay.b.finish();
                return;
            }
            default:
                ((zzdxf) this.target).j.b = true;
                return;
        }
    }
}
