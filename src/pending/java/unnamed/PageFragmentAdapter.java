package unnamed;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pager adapter that creates fragments per position and keeps their saved state by index so pages
 * can be rebuilt after removal.
 */
public final class PageFragmentAdapter extends PagerAdapterBase {

    public final FragmentManager fragmentManager;
    public DialogTransaction transaction;
    public Fragment currentPrimary;
    public final ArrayList fragments;
    public boolean updating;
    public int type;
    public PageSourceBase source;
    public List items;
    public final ArrayList savedStates;
    public final int behavior;

    @Override
    public final void destroyPage(int i, Object obj) {
        Fragment fragment = (Fragment) obj;
        if (this.transaction == null) {
            this.transaction = new DialogTransaction(this.fragmentManager);
        }
        ArrayList arrayList;
        while (true) {
            // Pads with nulls so that set at index i does not throw for a position beyond the
            // list.
            arrayList = this.savedStates;
            if (arrayList.size() > i) {
                break;
            }
            arrayList.add(null);
        }
        // Only an added fragment has state to save; otherwise null is stored.
        arrayList.set(i, fragment.isAdded() ? this.fragmentManager.saveFragmentState(fragment) : null);
        this.fragments.set(i, null);
        this.transaction.remove(fragment);
        if (fragment == this.currentPrimary) {
            this.currentPrimary = null;
        }
    }

    @Override
    public final void startUpdate(ViewPager viewPager) {
        // Fragment pages need a ViewPager with an id; without one this throws.
        if (viewPager.getId() != -1) {
            return;
        }
        ExceptionHelper.throwIllegalState("ViewPager with adapter ", this, " requires a view id");
    }

    @Override
    public final void notifyChanged() {
        DialogTransaction fragmentTransaction = this.transaction;
        if (fragmentTransaction != null) {
            // The flag prevents a re-entrant commitNow. The transaction is dropped even when the
            // commit is skipped.
            if (!this.updating) {
                try {
                    this.updating = true;
                    fragmentTransaction.commitNow();
                } finally {
                    this.updating = false;
                }
            }
            this.transaction = null;
        }
    }

    @Override
    public final int getPageCount() {
        // Both types take the count from items.
        switch (this.type) {
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    public PageFragmentAdapter(FragmentManager fragmentManager) {
        this.transaction = null;
        this.savedStates = new ArrayList();
        this.fragments = new ArrayList();
        this.currentPrimary = null;
        this.fragmentManager = fragmentManager;
        this.behavior = 1;
    }

    public PageFragmentAdapter(PageSource pageSource, FragmentManager fragmentManager) {
        this(fragmentManager);
        // Type 0 uses a fixed list of seven text style fragment classes.
        this.type = 0;
        this.source = pageSource;
        this.items = Arrays.asList(TextFontFragment.class, TextColorFragment.class, TextStrokeStyleFragment.class, TextBackgroundStyleFragment.class, TextShadowStyleFragment.class, TextAlignFragment.class, CurvedTextStyleFragment.class);
    }

    public PageFragmentAdapter(PageSourceList pageSourceList, FragmentManager fragmentManager, ArrayList arrayList) {
        this(fragmentManager);
        // Type 1 takes the page list from the caller.
        this.type = 1;
        this.source = pageSourceList;
        this.items = arrayList;
    }
}
