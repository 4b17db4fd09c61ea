package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The tattoo edit pager's page for a style kind it has no editor for (HairStateAdapter): an empty
 * page.
 */
public final class TattooEditFallbackFragment extends Fragment {
}
