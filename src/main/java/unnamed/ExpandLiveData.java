// Stand-in for androidx.lifecycle internals (LiveData's posted value) that RunnableTask case 7 names; nothing in the app creates that case.
package unnamed;

import androidx.lifecycle.MutableLiveData;

/** A live value whose posted value waits in pendingData until the main thread sets it. */
public class ExpandLiveData extends MutableLiveData {
    public static final Object NOT_SET = new Object();
    public final Object dataLock = new Object();
    public volatile Object pendingData = NOT_SET;
}
