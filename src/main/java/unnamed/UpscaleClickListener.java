/*
 * Click handler for the upscale screen, where the action code fixed at construction picks the
 * control it serves. Codes 0 to 9 have their own branches and any other code saves results. Back,
 * help, the pro icon and save do nothing while the shared Animator2 instance reports it is
 * running, so taps during a transition are dropped. Mode buttons switch the upscale mode only when
 * the fragment gives no resolution tip for it. Saving depends on how many upscaled results already
 * exist and on the selected mode.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bravonex.pridavio.data.itembean.upscale.AiUpscalerMode;
import com.bravonex.pridavio.data.itembean.upscale.UpscaleImageEntry;
import com.bravonex.pridavio.databinding.FragmentToolsUpscaleBinding;
import com.bravonex.pridavio.ui.fragment.tools.upscale.UpscalePresenter;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UpscaleClickListener implements View.OnClickListener {
   /**
    * Chooses the branch in onClick; for example 7 selects UHD and 10 saves.
    */
   public final int action;
   public final UpscaleFragment fragment;

   public UpscaleClickListener(UpscaleFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0:
            if (!Animator2.getInstance().isRunning()) {
               this.fragment.onBackPressed();
            }
            return;
         // Codes 1 and 3 both cancel the presenter's running job.
         case 1:
            this.fragment.presenter.cancelJob();
            return;
         case 2:
            Analytics.setMaterialNames("ProUpscale");
            this.fragment.showProDialog("Upscale_ProgressDialog", true);
            return;
         case 3:
            this.fragment.presenter.cancelJob();
            return;
         case 4:
            this.fragment.onModeSelected(AiUpscalerMode.SRC.INSTANCE);
            return;
         // A non-empty tip means this mode is not switched to; the tip is shown as a centred toast
         // instead.
         case 5: {
            AiUpscalerMode.HD hd = AiUpscalerMode.HD.INSTANCE;
            String message = this.fragment.getResolutionTip(hd);
            if (message.length() > 0) {
               CommonUtils.showCenterToast(0, message);
            } else {
               this.fragment.onModeSelected(hd);
            }
            return;
         }
         case 6: {
            AiUpscalerMode.QHD qhd = AiUpscalerMode.QHD.INSTANCE;
            String message = this.fragment.getResolutionTip(qhd);
            if (message.length() > 0) {
               CommonUtils.showCenterToast(0, message);
            } else {
               this.fragment.onModeSelected(qhd);
            }
            return;
         }
         case 7: {
            AiUpscalerMode.UHD uhd = AiUpscalerMode.UHD.INSTANCE;
            String message = this.fragment.getResolutionTip(uhd);
            if (message.length() > 0) {
               CommonUtils.showCenterToast(0, message);
            } else {
               this.fragment.onModeSelected(uhd);
            }
            return;
         }
         // The reveal starts at the help icon's centre on screen; for an icon at left 100, top 40,
         // sized 48 by 48, the centre is (124, 64).
         case 8:
            if (!Animator2.getInstance().isRunning()) {
               int[] location = new int[2];
               this.fragment.binding.ivTopHelp.getLocationOnScreen(location);
               int measuredWidth = this.fragment.binding.ivTopHelp.getMeasuredWidth();
               int measuredHeight = this.fragment.binding.ivTopHelp.getMeasuredHeight();
               int left = location[0];
               int centerX = measuredWidth / 2 + left;
               int top = location[1];
               int centerY = measuredHeight / 2 + top;
               Bundle bundle = new Bundle();
               bundle.putInt("Key.Circular.Reveal.CX", centerX);
               bundle.putInt("Key.Circular.Reveal.CY", centerY);
               bundle.putInt("Key.Image.Auto.Jump", 43);
               // The bundle built above travels with the fragment inside the runnable handed to
               // the help loader.
               LocalHelpLoader.loadHelpItems(this.fragment.localeContext, 43, new DispatchRunnable5(28, this.fragment, bundle));
            }
            return;
         case 9:
            if (!Animator2.getInstance().isRunning()) {
               Analytics.setMaterialNames("ProIcon", "Upscale_ProIcon");
               this.fragment.showProDialog("UpscaleFragment", true);
            }
            return;
         default:
            if (!Animator2.getInstance().isRunning()) {
               UpscaleFragment fragment = this.fragment;
               Analytics.logUserAction(fragment.localeContext, "SaveClick");
               // Only the HD, QHD and UHD results are gathered, in that order; the source image is
               // not among them.
               UpscaleImageEntry.ImageInfo[] infos = new UpscaleImageEntry.ImageInfo[3];
               UpscaleImageEntry entry = fragment.getViewModel().getMImageEntryLiveData().getValue();
               infos[0] = entry.getMHdInfo();
               infos[1] = entry.getMQhdInfo();
               infos[2] = entry.getMUhdInfo();
               Iterable infoList = CollectionsKt.listOf(infos);
               // keep only the results that have already been generated
               ArrayList savedInfos = new ArrayList<>();
               for (Object info : infoList) {
                  if (((UpscaleImageEntry.ImageInfo) info).getMPath().length() > 0) {
                     savedInfos.add(info);
                  }
               }

               // With nothing generated, the source image is saved only when SRC is the selected
               // mode; otherwise the click does nothing.
               if (savedInfos.isEmpty()) {
                  if (Intrinsics.areEqual(entry.getMSelectedMode(), AiUpscalerMode.SRC.INSTANCE)) {
                     fragment.saveSelectedImages(Collections.singletonList(entry.getMSrcInfo()));
                  }
               } else if (savedInfos.size() == 1 && !Intrinsics.areEqual(entry.getMSelectedMode(), AiUpscalerMode.SRC.INSTANCE)) {
                  // UHD selected by a user who is not pro opens the pro page instead of saving.
                  if (Intrinsics.areEqual(entry.getMSelectedMode(), AiUpscalerMode.UHD.INSTANCE) && !BillingHelper.getInstance(fragment.localeContext).isPro()) {
                     fragment.toolsActivity.showProPage("Upscale", new UpscaleProIdentify("Upscale_save_all_result_locked"), true);
                  } else {
                     fragment.saveSelectedImages(Collections.singletonList((UpscaleImageEntry.ImageInfo) CollectionsKt.first(savedInfos)));
                  }
               } else {
                  // In every other case the save dialog is shown (reused when it is there), else
                  // looked up by its class-name tag. If neither gives it, the click does nothing.
                  Fragment found = fragment.showFragment(UpscaleSaveDialog.class, null);
                  UpscaleSaveDialog dialog;
                  if (found instanceof UpscaleSaveDialog) {
                     dialog = (UpscaleSaveDialog) found;
                  } else {
                     dialog = null;
                  }

                  if (dialog == null) {
                     Fragment tagged = fragment.host.getSupportFragmentManager().findFragmentByTag(UpscaleSaveDialog.class.getName());
                     if (tagged instanceof UpscaleSaveDialog) {
                        dialog = (UpscaleSaveDialog) tagged;
                     } else {
                        dialog = null;
                     }

                     if (dialog == null) {
                        return;
                     }
                  }

                  // Images the dialog reports as chosen are passed to the same saveSelectedImages
                  // used by the direct-save branches.
                  dialog.setOnSaveFinished(images -> {
                     fragment.saveSelectedImages(images);
                     return Unit.INSTANCE;
                  });
               }
            }
            return;
      }
   }
}
