/*
 * Supplies ViewPager pages in one of two modes. Type 0 uses a fixed list of seven style page
 * classes. Type 1 uses a caller's list of tab items. Every page is built through the
 * FragmentManager's fragment factory. Beside the base FragmentStatePagerAdapter it keeps its own
 * record of destroyed pages: destroyPage queues removals in one shared transaction and stores each
 * page's saved state, and notifyChanged commits that transaction and drops it. Both constructors
 * that set items also set source, whose scroll layout is handed to every BaseTextEditFragment
 * page.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bravonex.pridavio.data.itembean.text.TextStyleTabItem;

public final class PageFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * Used to build pages through its fragment factory and to save the state of destroyed pages.
     */
    public final FragmentManager fragmentManager;
    /**
     * Pending transaction shared by two methods: destroyPage starts it on demand, and
     * notifyChanged commits and discards it.
     */
    public FragmentTransaction transaction;
    /**
     * Cleared when the fragment it refers to is destroyed.
     */
    public Fragment currentPrimary;
    /**
     * Page slots by position; destroyPage nulls a slot only if the list already reaches that
     * position.
     */
    public final ArrayList fragments;
    /**
     * Keeps notifyChanged from committing while a commit is already running.
     */
    public boolean updating;
    /**
     * 0 for the fixed style classes, 1 for a caller's tab items.
     */
    public int type;
    public BaseTextEditFragment source;
    public List items;
    /**
     * Saved state of destroyed pages by position, padded with nulls to reach a position.
     */
    public final ArrayList savedStates;
    /**
     * Set to 1, the same resume-only-current behaviour passed to the base class.
     */
    public final int behavior;

    public final void destroyPage(int i, Object obj) {
        Fragment fragment = (Fragment) obj;
        if (this.transaction == null) {
            this.transaction = this.fragmentManager.beginTransaction();
        }
        ArrayList arrayList;
        // Pads with nulls so index i exists: with an empty list and i = 2, three nulls are added
        // before slot 2 is set.
        while (true) {
            arrayList = this.savedStates;
            if (arrayList.size() > i) {
                break;
            }
            arrayList.add(null);
        }
        // Only an added fragment has state to save; otherwise the slot holds null.
        arrayList.set(i, fragment.isAdded() ? this.fragmentManager.saveFragmentInstanceState(fragment) : null);
        if (this.fragments.size() > i) {
            this.fragments.set(i, null);
        }
        // The removal is only queued; it takes effect when notifyChanged commits.
        this.transaction.remove(fragment);
        if (fragment == this.currentPrimary) {
            this.currentPrimary = null;
        }
    }

    public final void startUpdate(ViewPager viewPager) {
        // -1 is View.NO_ID, so a pager without an id is rejected.
        if (viewPager.getId() != -1) {
            return;
        }
        throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
    }

    public final void notifyChanged() {
        FragmentTransaction fragmentTransaction = this.transaction;
        if (fragmentTransaction != null) {
            // During a running commit, the transaction is dropped without a second commit. The
            // finally block clears the flag even when commitNow throws.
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

    public final int getPageCount() {
        // Both types count the entries of items.
        switch (this.type) {
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    public PageFragmentAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.transaction = null;
        this.savedStates = new ArrayList();
        this.fragments = new ArrayList();
        this.currentPrimary = null;
        this.fragmentManager = fragmentManager;
        this.behavior = 1;
    }

    public PageFragmentAdapter(PageSource pageSource, FragmentManager fragmentManager) {
        this(fragmentManager);
        // Seven style pages in tab order; getItem builds each one from its class.
        this.type = 0;
        this.source = pageSource;
        this.items = Arrays.asList(FontListFragment.class, TextColorFragment.class, TextStrokeStyleFragment.class, TextBackgroundStyleFragment.class, TextShadowStyleFragment.class, TextAlignFragment.class, CurvedTextStyleFragment.class);
    }

    public PageFragmentAdapter(TextStyleTabFragment pageSourceList, FragmentManager fragmentManager, ArrayList arrayList) {
        this(fragmentManager);
        this.type = 1;
        this.source = pageSourceList;
        // The caller's list is kept as given, not copied, so later changes to it change the pages.
        this.items = arrayList;
    }

    /**
     * The page at a position: type 0 builds the style page of its class, type 1 the page its tab
     * names, with the tab's preset resource and name as arguments ("rawRes", "tabName").
     */
    @Override
    public Fragment getItem(int position) {
        Object item = this.items.get(position);
        // An entry is either a tab item that carries a fragment class or a fragment class itself;
        // any other entry fails this cast.
        Class<? extends Fragment> cls = item instanceof TextStyleTabItem ? ((TextStyleTabItem) item).mFragmentClass : (Class<? extends Fragment>) item;
        // Built through the manager's fragment factory, so a custom factory set on the manager
        // takes part.
        Fragment fragment = this.fragmentManager.getFragmentFactory().instantiate(cls.getClassLoader(), cls.getName());
        if (item instanceof TextStyleTabItem) {
            android.os.Bundle args = new android.os.Bundle();
            args.putInt("rawRes", ((TextStyleTabItem) item).mRawRes);
            args.putString("tabName", ((TextStyleTabItem) item).mTabName);
            fragment.setArguments(args);
        }
        // The style pages size their colour panels from the text panel's scroll layout.
        if (fragment instanceof BaseTextEditFragment) {
            ((BaseTextEditFragment) fragment).scrollLayout = this.source.scrollLayout;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return getPageCount();
    }
}
