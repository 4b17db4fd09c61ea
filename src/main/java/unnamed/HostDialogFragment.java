// Stand-in for the library internals (a hosted dialog fragment) that DispatchFunction cases 7 and 8 name; nothing in the app creates those cases.
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

/** The fragment found by its class name; owner is the store owner its view models come from. */
public class HostDialogFragment extends Fragment {
    public ViewModelStoreOwner owner;
}
