/*
 * Shows a hint screen about the eraser. onViewCreated builds a message with the quoted eraser
 * label tinted in the accent color, swaps the illustration when a nonzero cutoutFrom argument is
 * given, and wires a click area. When the view is destroyed or back is pressed, it clears
 * remindShowing on the CutoutFragment held as the presenter's payload and shows that fragment's
 * precise hint view. This keeps the flag in step with whether the screen is showing.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravonex.pridavio.databinding.FragmentCutoutBinding;
import com.bravonex.pridavio.databinding.FragmentRemindEraserBinding;
import com.bravonex.pridavio.widget.normal.NewFeatureHintView;

import lornenor.pictureeditor.photoeditor.R;
import androidx.constraintlayout.widget.ConstraintLayout;

public class RemindEraserFragment extends BaseFragment<FragmentRemindEraserBinding> {
   /**
    * Holds the owning cutout screen as its payload; when this is null, closing updates nothing.
    */
   public MultiTypeHandler2 presenter;

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      if (this.presenter != null) {
         CutoutFragment payload = (CutoutFragment)this.presenter.payload;
         payload.remindShowing = false;
         if (payload.binding != null) {
            NewFeatureHintView hintView = payload.binding.remindPrecise;
            if (hintView != null) {
               hintView.showHint();
            }
         }
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      if (this.binding != null) {
         // Any failure while building the styled text, such as a format mismatch or the label not
         // being found, is swallowed and leaves the text view unchanged.
         try {
            StringBuilder builder = new StringBuilder();
            builder.append("\"");
            builder.append(this.localeContext.getString(R.string.bottom_navigation_edit_eraser));
            builder.append("\"");
            String quoted = builder.toString();
            String message = String.format(this.localeContext.getString(R.string.remind_eraser), quoted);
            SpannableString spannable = new SpannableString(message);
            // Finds the quoted label inside the formatted message; for example, the label Eraser
            // gives a quoted string of length 8, which is colored from start to start + 8.
            int start = message.indexOf(quoted);
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not colored.
            spannable.setSpan(new ForegroundColorSpan(this.localeContext.getColor(R.color.colorAccent)), start, quoted.length() + start, 33);
            this.binding.tvRemindEraser.setText(spannable);
         } catch (Exception e) {
         }

         BaseBundle arguments = getArguments();
         int cutoutFrom;
         if (arguments != null) {
            cutoutFrom = arguments.getInt("cutoutFrom");
         } else {
            cutoutFrom = 0;
         }

         // Missing arguments count as 0, which keeps the layout's default image and aspect ratio.
         if (cutoutFrom != 0) {
            ((ConstraintLayout.LayoutParams)this.binding.ivRemindAiCutout.getLayoutParams()).dimensionRatio = "1";
            this.binding.ivRemindAiCutout.setImageResource(R.mipmap.help_eraser03);
         }

         this.binding.viewClick.setOnClickListener(new FragmentClickListener(1, this));
      }

   }

   @Override
   public final String getFragmentTag() {
      return "RemindEraserFragment";
   }

   @Override
   public final HasRootView createBinding(LayoutInflater inflater, ViewGroup group) {
      return FragmentRemindEraserBinding.inflate(inflater, group, false);
   }

   @Override
   public final boolean onBackPressed() {
      // Returning true below marks the back press as handled after the stack is popped and the
      // cutout screen is updated.
      AppUtils3.popBackStackToFragment(host, RemindEraserFragment.class);
      if (this.presenter != null) {
         CutoutFragment payload = (CutoutFragment)this.presenter.payload;
         payload.remindShowing = false;
         if (payload.binding != null) {
            NewFeatureHintView hintView = payload.binding.remindPrecise;
            if (hintView != null) {
               hintView.showHint();
            }
         }
      }

      return true;
   }
}
