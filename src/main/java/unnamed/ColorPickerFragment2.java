/*
 * Fragment showing a colour-drop view in a frame whose height comes from the arguments. On view
 * creation it reads the picker index and banner colours, wires the apply and cancel buttons and
 * the colour listener, registers busListener and applies bannerAlpha to the host editor. On
 * destruction it unregisters the listener, reports the picker index to callback, restores the
 * editor with bannerCloseColor and clears the renderer's capture callback. A fragment recreated
 * from saved state closes itself at once.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravonex.pridavio.databinding.FragmentColorDropBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

public class ColorPickerFragment2 extends BaseFragment2<FragmentColorDropBinding, OutlineHost, BasePresenter> {
   public int bannerAlpha;
   public int bannerCloseColor;
   public int colorPicker;
   public OnColorChangedListener colorListener;
   public PlaybackListener callback;
   public final CancelCallback busListener = new CancelCallback(1, this);

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // When restored from saved state, UI flag 4 is cleared and the fragment closes itself
      // instead of being shown again.
      if (savedInstanceState != null) {
         this.setUiFlag(4, false);
         this.closeFragment(this.getClass());
      }

   }

   @Override
   public final PresenterView createPresenter(BaseMvpFragment host) {
      return new BasePresenter(this);
   }

   @Override
   public final void onDestroyView() {
      // Undoes the registration made in onViewCreated, so the bus listener does not outlive the
      // view.
      ListenerRegistry2.getInstance().removeListener(this.busListener);
      if (this.callback != null) {
         this.callback.onIndexChanged(this.colorPicker);
      }

      if (this.editor != null) {
         this.editor.applyEditorMode(this.bannerCloseColor, false);
      }

      super.onDestroyView();
      // The capture callback is cleared after super.onDestroyView; with no editor or renderer this
      // step is skipped.
      ImageTextureRender pipeline = this.editor != null ? this.editor.mRenderer : null;
      if (pipeline != null) {
         pipeline.setCaptureCallback(null, null);
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.colorPicker = getArguments().getInt("KEY_COLOR_PICKER");
      // Maps the banner argument to an alpha blended toward opaque: alpha = (0.66 + 0.34 × ratio)
      // × 255, with ratio = value / 256. Example: the default 51 gives ratio 0.199, and 0.7277 ×
      // 255 = 185.57, truncated to 185. A value of 256 gives 255.
      float ratio = (float)getArguments().getInt("KEY_BANNERBG_COLOR", 51) * 1.0F / 256.0F;
      this.bannerAlpha = (int)((ratio + 0.66F - ratio * 0.66F) * 255.0F);
      // Values above 256 push the formula past 255, so the result is clamped; for example, 512
      // gives 341, stored as 255.
      this.bannerAlpha = Math.min(this.bannerAlpha, 255);
      this.bannerCloseColor = getArguments().getInt("KEY_BANNERBG_Close_COLOR", 51);
      int height = getArguments().getInt("Key.Fragment.Height");
      ViewGroup.LayoutParams layoutParams = ((FragmentColorDropBinding)this.binding).frameContent.getLayoutParams();
      layoutParams.height = height;
      ((FragmentColorDropBinding)this.binding).frameContent.setLayoutParams(layoutParams);
      ((FragmentColorDropBinding)this.binding).applyCancelCantainer.ivBtnCancel.setOnClickListener(new ClickDispatcher4(3, this));
      this.binding.applyCancelCantainer.bottomTab.setVisibility(View.GONE);
      ((FragmentColorDropBinding)this.binding).applyCancelCantainer.ivBtnApply.setOnClickListener(new ClickDispatcher4(3, this));
      ((FragmentColorDropBinding)this.binding).viewColordrop.setOnColorChangedListener(this.colorListener);
      this.postWithLifecycle(((FragmentColorDropBinding)this.binding).viewColordrop, new TaskDispatchRunnable(17, this));
      ListenerRegistry2.getInstance().addListener(this.busListener);
      // The banner alpha is applied to the editor only when the host is an ImageEditActivity.
      if (this.host != null && this.host instanceof ImageEditActivity) {
         ((ImageEditActivity)this.host).applyEditorMode(this.bannerAlpha, false);
      }

   }

   @Override
   public final String getFragmentTag() {
      return "ColorPickerFragment";
   }

   @Override
   public final FragmentColorDropBinding createBinding(LayoutInflater inflater, ViewGroup group) {
      return FragmentColorDropBinding.inflate(inflater, group, false);
   }

   @Override
   public final boolean onBackPressed() {
      // Pops this fragment by tag and reports the picker index to callback, then returns true so
      // the back press is consumed here.
      AppUtils3.popBackStackByTag(this.host, this.tag);
      if (this.callback != null) {
         this.callback.onIndexChanged(this.colorPicker);
      }

      return true;
   }

   /**
    * TaskDispatchRunnable 17: with no renderer no capture will come, so UI flag 4 is cleared at
    * once (ResultDispatcher2 3 clears it when the capture arrives).
    */
   public final void setPanelState(int flag, boolean enable) {
      setUiFlag(flag, enable);
   }

   /**
    * Renders the editor once, so the capture callback set just before receives the frame.
    */
   public final void refreshPreview() {
      requestRender();
   }
}
