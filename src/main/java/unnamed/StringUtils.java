package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.text.Html;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import kotlin.Result;

/**
 * Text helpers for labels (title case, names from resources), the back press of a fragment
 * stack, and a few checks the screens share.
 */
public abstract class StringUtils {
    /**
     * The fragment last removed by popping the back stack, held weakly.
     */
    public static WeakReference<Fragment> lastRemovedFragment;

    /**
     * First launch (remote config never fetched): the language the system locale maps to becomes
     * the app's stored language, so a later change of the system locale leaves the app's texts as
     * they were first shown.
     */
    public static void init(Context context) {
        if (TextUtils.isEmpty(Preferences.getString("language_String", null))) {
            Preferences.putString("language_String", AppUtils4.getCurrentLanguage());
            AppUtils4.cachedLocale = null;
        }
    }

    /**
     * Each word starting with a capital letter, in the app's locale: "basic tools" gives
     * "Basic Tools".
     */
    public static String toTitleCase(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        Locale locale = Locale.getDefault();
        StringBuilder builder = new StringBuilder(text.length());
        boolean wordStart = true;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (wordStart && Character.isLetter(c)) {
                builder.append(String.valueOf(c).toUpperCase(locale));
                wordStart = false;
            } else {
                builder.append(c);
                if (Character.isWhitespace(c)) {
                    wordStart = true;
                }
            }
        }
        return builder.toString();
    }

    /**
     * The string resource of that name, or the name itself when there is none.
     */
    public static String localize(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return name;
        }
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : name;
    }

    /**
     * Text with simple HTML markup (bold, colour) shown styled.
     */
    public static CharSequence toStyledText(String text) {
        return Html.fromHtml(text == null ? "" : text, Html.FROM_HTML_MODE_LEGACY);
    }

    public static <T> T last(List<T> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * Logs the failure of a runCatching result; a success logs nothing.
     */
    public static void logIfFailure(Object result, String tag) {
        if (result instanceof Result.Failure) {
            Logger2.error(tag, "failed", ((Result.Failure) result).exception);
        }
    }

    /**
     * Offers a back press to the fragments of the manager, the most recently added first: the
     * first visible BaseFragment that consumes it ends the search. False when none did.
     */
    public static boolean handleBackPress(FragmentManager manager) {
        if (manager == null) {
            return false;
        }
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof BaseFragment && fragment.isVisible() && ((BaseFragment) fragment).onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
