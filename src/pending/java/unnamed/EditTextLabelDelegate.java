/*
 * Accessibility delegate that runs the default node setup, then marks the node as labelled by the
 * owner layout's EditText when one exists. This lets accessibility services tie the view to that
 * field.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

public final class EditTextLabelDelegate extends View.AccessibilityDelegate {
   public final TextFieldDelegate owner;

   public EditTextLabelDelegate(TextFieldDelegate owner) {
      this.owner = owner;
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
      super.onInitializeAccessibilityNodeInfo(view, info);
      EditText editText = this.owner.layout.getEditText();
      if (editText != null) {
         info.setLabeledBy(editText);
      }
   }
}
