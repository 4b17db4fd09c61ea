package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A row of the language list: the language is saved as the app language ("language_String", read
 * by AppUtils4.getCurrentLanguage), the cached locale is dropped, the language page leaves (so the
 * rebuilt screen holds no entry for it and one back closes settings) and the screen is recreated so
 * its context picks the new locale up (BaseActivity.attachBaseContext). The current language does
 * nothing.
 */
public final class LanguageClickCallback implements OnItemClickListener {
    public final LanguageFragment fragment;

    public LanguageClickCallback(LanguageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position < 0 || position == AppUtils4.findLanguageIndex()) {
            return;
        }
        fragment.languageAdapter.setSelectedPosition(position);
        Preferences.putString("language_String", AppUtils4.getEntryCodeOrDefault(position));
        AppUtils4.cachedLanguage = null;
        AppUtils4.cachedLocale = null;
        if (fragment.host != null) {
            fragment.host.getSupportFragmentManager().popBackStackImmediate();
            fragment.host.recreate();
        }
    }
}
