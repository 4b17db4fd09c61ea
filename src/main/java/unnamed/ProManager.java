package unnamed;

import java.util.ArrayList;

/**
 * The pro state of the process as the pages read it: the click guard (isPro), the plans' offers
 * that billing reported (the purchase cache reads them from the preferences they are stored in,
 * under each product id) and whether the home page's pro banner was closed.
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

    /**
     * The pages' click guard under this name: true (the click is dropped) within the double-tap
     * interval of the last accepted click, as Animator2.canNotClick; every caller returns on true
     * (the enhance page's save and back, the settings and doodle clicks, ...).
     */
    public final boolean isPro() {
        return Animator2.getInstance().canNotClick();
    }
}
