package unnamed;

/**
 * RemoveFragment's purchase step on apply. Billing answers unpaid: no extra purchase is asked
 * for here (the AI-removal lock shows through the apply button's pro badge), and a purchase
 * request opens the host's pro page.
 */
public final class RemovePurchaseHelper {
    public final RemoveFragment fragment;

    public RemovePurchaseHelper(RemoveFragment fragment) {
        this.fragment = fragment;
    }

    public boolean needsPurchase() {
        return false;
    }

    public void showPurchaseDialog() {
        showPurchaseDialog("AIRemove");
    }

    public void showPurchaseDialog(String source) {
        ImageBaseEditActivity host = fragment.hostActivity;
        if (host != null) {
            host.showProPage(source, null, false);
        }
    }
}
