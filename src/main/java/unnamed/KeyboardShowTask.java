/*
 * Posted task that shows the keyboard panel of TextStyleKeyboardFragment and opens the soft
 * keyboard on its etInput field.
 */
package unnamed;

import android.view.View;

import com.bravonex.pridavio.databinding.FragmentTextStyleKeybordBinding;

public final class KeyboardShowTask implements Runnable {
  public final int type;
  public final TextStyleKeyboardFragment fragment;

  public KeyboardShowTask(TextStyleKeyboardFragment fragment, int type) {
     this.type = type;
     this.fragment = fragment;
  }

  @Override
  public final void run() {
     switch (this.type) {
        case 0:
           // Type 0 also waits for isViewReady(); other types only need a live binding, and both
           // do nothing when the binding is null.
           if (this.fragment.isViewReady() && this.fragment.binding != null) {
              this.fragment.binding.keybord.setVisibility(View.VISIBLE);
              EditorProUtils.showKeyboard(this.fragment.binding.etInput);
           }
           break;
        default:
           if (this.fragment.binding != null) {
              this.fragment.binding.keybord.setVisibility(View.VISIBLE);
              EditorProUtils.showKeyboard(this.fragment.binding.etInput);
           }
           break;
     }

  }
}
