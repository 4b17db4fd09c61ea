package unnamed;

import android.widget.AutoCompleteTextView;

/**
 * When the dropdown closes, marks the owner's popup dirty, stores the dismissal time in
 * milliseconds and unchecks the end icon.
 */
public final class AutoCompleteDismissListener
  implements AutoCompleteTextView.OnDismissListener
{
  public final DropdownHolder owner;
  
  public AutoCompleteDismissListener(DropdownHolder owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void onDismiss()
  {
    DropdownHolder holder = owner;
    holder.dropdownPopupDirty = true;
    holder.dropdownPopupActivatedAt = System.currentTimeMillis();
    holder.setEndIconChecked(false);
  }
}
