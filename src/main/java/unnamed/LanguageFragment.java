/*
 * Lists the app's languages in a vertical RecyclerView. The current language is selected and
 * scrolled into view. Taps on rows go to LanguageClickCallback. The back icon and the back action
 * both pop this fragment off the host's back stack. The adapter is built, filled and given its
 * selection before it is attached and scrolled, so the first layout already shows the right row as
 * selected.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.constants.AppModuleConfig;
import com.bravonex.pridavio.databinding.FragmentLanguageBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.setting.LanguageAdapter;

import java.util.Arrays;

public class LanguageFragment extends BaseFragment<FragmentLanguageBinding> implements View.OnClickListener {
    public LanguageAdapter languageAdapter;
    public final String fragmentTag = "LanguageFragment";

    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((FragmentLanguageBinding) this.binding).rvLanguage.setItemAnimator(null);
        ((FragmentLanguageBinding) this.binding).rvLanguage.setLayoutManager(new LinearLayoutManager(this.localeContext, RecyclerView.VERTICAL, false));
        LanguageAdapter languageAdapter = new LanguageAdapter(this.localeContext);
        // The adapter gets the right-to-left flag before its data is set, so the first bind
        // already uses it.
        languageAdapter.arabic = AppUtils4.isRtlLanguage();
        this.languageAdapter = languageAdapter;
        languageAdapter.setNewData(Arrays.asList(AppModuleConfig.languageList));
        ((FragmentLanguageBinding) this.binding).rvLanguage.setAdapter(this.languageAdapter);
        // 12 dp is turned into pixels for the current display density, and that value becomes the
        // space in the item decoration.
        int dpToPx = DensityUtils.dpToPx(this.localeContext, 12.0f);
        ((FragmentLanguageBinding) this.binding).rvLanguage.addItemDecoration(new ItemSpaceDecoration(this.localeContext, 1, 0, dpToPx, 0));
        int findLanguageIndex = AppUtils4.findLanguageIndex();
        this.languageAdapter.setSelectedPosition(findLanguageIndex);
        // The list scrolls to the row above the selection so that one row shows before it. For
        // example, index 5 scrolls to 4, while index 0 stays at 0 so the position never becomes
        // -1.
        if (findLanguageIndex != 0) {
            findLanguageIndex--;
        }
        ((FragmentLanguageBinding) this.binding).rvLanguage.scrollToPosition(findLanguageIndex);
        this.languageAdapter.setOnItemClickListener(new LanguageClickCallback(this));
        ((FragmentLanguageBinding) this.binding).iconBack.setOnClickListener(this);
    }

    public final String getFragmentTag() {
        return this.fragmentTag;
    }

    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLanguageBinding.inflate(inflater, container, false);
    }

    /**
     * The back action and the back icon both pop back to this fragment class, and back is always
     * reported as handled.
     */
    public final boolean onBackPressed() {
        AppUtils3.popBackStackToFragment(this.host, LanguageFragment.class);
        return true;
    }

    /**
     * Always asks the base fragment to apply window insets to this screen.
     */
    public final boolean needsInsets() {
        return true;
    }

    public final void onClick(View view) {
        if (view.getId() == lornenor.pictureeditor.photoeditor.R.id.icon_back) {
            AppUtils3.popBackStackToFragment(this.host, LanguageFragment.class);
        }
    }
}
