/*
 * Abstract base for ViewPager page adapters. Each instance owns its own DataSetObservable, and
 * subclasses supply the paging behaviour through the abstract methods.
 */
package unnamed;

import android.database.DataSetObservable;

import androidx.viewpager.widget.ViewPager;

public abstract class PagerAdapterBase {
    public final DataSetObservable dataSetObservable = new DataSetObservable();

    public abstract void destroyPage(int i, Object obj);

    public abstract void notifyChanged();

    public abstract int getPageCount();

    public abstract void startUpdate(ViewPager viewPager);
}
