package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Consumer;

/**
 * The hair style page's answers to its unlock dialog (CartonIapDialog): kind 0, the Pro button,
 * opens the Pro page (the style waits in pendingItem for ProCloseEvent); kind 1, the close
 * button, drops the waiting style and puts the selection back.
 */
public final class AdDialogListener implements Consumer {
    public final HairStyleFragment fragment;
    public final int kind;

    public AdDialogListener(HairStyleFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (this.kind == 0) {
            openProPage(this.fragment, "HairStyle_ProUnlock");
        } else {
            this.fragment.setPendingItem(null);
            this.fragment.restoreSelection();
        }
    }

    /**
     * Opens the Pro page over the editor, as MainActivity.showProPage does over home; source is
     * its "Key_Pro_From".
     */
    public static void openProPage(BaseFragment fragment, String source) {
        AppCompatActivity activity = fragment.host;
        if (activity == null || AppUtils3.findActiveFragment(activity, ProImageContainerFragment.class) != null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("Key_Pro_From", source);
        AppUtils3.showFullFragment(activity, ProImageContainerFragment.class, bundle);
    }
}
