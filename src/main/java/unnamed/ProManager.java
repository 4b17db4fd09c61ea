package unnamed;

import com.bravonex.pridavio.AppApplication;

import java.util.ArrayList;

/**
 * The pro state of the process as the pages read it: whether the user is pro (billing's answer,
 * kept by BillingHelper), the plans' offers that billing reported (the purchase cache reads them
 * from the preferences they are stored in, under each product id) and whether the home page's pro
 * banner was closed.
 */
public final class ProManager {
    public static final ProManager instance = new ProManager();

    /**
     * The purchase cache: no discount yet (primary), and the yearly, monthly and weekly offer lists
     * (secondary, tertiary, quaternary), empty until first read.
     */
    public final PurchaseCache purchaseManager = new PurchaseCache();

    public boolean bannerClosed;

    /** The gallery's folder list as last shown (SelectImageBottomPresenter), compared with each new scan. */
    public java.util.List folderList;

    private ProManager() {
        purchaseManager.secondary = new ArrayList();
        purchaseManager.tertiary = new ArrayList();
        purchaseManager.quaternary = new ArrayList();
    }

    public static ProManager getInstance() {
        return instance;
    }

    public final boolean isPro() {
        return BillingHelper.getInstance(AppApplication.getAppContext()).isPro();
    }
}
