// Stand-in for appcompat ActionMenuItem internals that DialogClickListener3 mode 3 names; nothing in the app creates that mode.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.appcompat.view.menu.ActionMenuItem;

/**
 * The home menu item a toolbar hands to its window callback (android.R.id.home), with the item
 * fields the click listener sets.
 */
public class ItemParams extends ActionMenuItem {
    public int numericModifiers;
    public int alphabeticModifiers;
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    public boolean hasIconTint;
    public boolean hasIconTintMode;
    public int flags;
    public Context context;
    public CharSequence title;

    public ItemParams() {
        super(null, 0, android.R.id.home, 0, 0, null);
    }
}
