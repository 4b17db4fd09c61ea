/*
 * One click listener whose kind picks between two actions over three untyped slots. Kind 0 reads a
 * string array, an activity and a string, and opens the pro page only when Animator2 reports no
 * pro status. Any other kind treats the slots as a headshot menu adapter, a view holder and an
 * item, and forwards a retry click to the adapter's callback.
 */
package unnamed;

import android.view.View;

import com.bravonex.pridavio.data.itembean.headshot.HeadshotMenuItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;
import com.bravonex.pridavio.ui.adapter.recyclerview.HeadshotMenuAdapter;

import java.util.Arrays;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final Object payload;
    public final Object target;
    public final Object argument;

    /**
     * The three objects must match the types the chosen kind casts them to in onClick, or the
     * click throws ClassCastException.
     */
    public ClickActionListener(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.payload = obj;
        this.target = obj2;
        this.argument = obj3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                String[] strArr = (String[]) this.payload;
                BaseActivity handler = (BaseActivity) this.target;
                String str = (String) this.argument;
                if (!Animator2.getInstance().isPro()) {
                    // The material names are recorded from a copy of the array before the pro page
                    // opens, with null and false as its last two arguments.
                    Analytics.setMaterialNames(Arrays.copyOf(strArr, strArr.length));
                    ProPageOpenerKt.showProPage(handler, str, null, false);
                    return;
                }
                return;
            default:
                HeadshotMenuAdapter adapter = (HeadshotMenuAdapter) this.payload;
                XBaseViewHolder xBaseViewHolder = (XBaseViewHolder) this.target;
                HeadshotMenuItem headshotMenuItem = (HeadshotMenuItem) this.argument;
                HeadshotMenuController callback = adapter.getItemCallback();
                // With no item callback set on the adapter, the click does nothing.
                if (callback != null) {
                    callback.onRetryClick(xBaseViewHolder, headshotMenuItem);
                    return;
                }
                return;
        }
    }
}
