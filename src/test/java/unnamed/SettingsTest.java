package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.AppStartTest;
import com.bravonex.pridavio.data.constants.AppModuleConfig;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.ui.activity.MainActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The settings screen, opened from home as a user does: each row opens its page or does its job. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private MainActivity activity;

    /** Starts the app, taps the home page's settings icon and returns the settings screen. */
    private SettingFragment openSettings() throws InterruptedException {
        activity = AppStartTest.startFromLauncher();
        activity.findViewById(R.id.fh_iv_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingFragment) find(SettingFragment.class);
    }

    /**
     * Each test starts the app anew: AppApplication starts Koin (once a process, in the app), and
     * the click guard's last click lies in the previous test's clock.
     */
    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
        Animator2.getInstance().clear();
    }

    /** The device gets a connection again (the start went offline, so the splash waits for no ad). */
    public static void goOnline(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        Network network = ShadowNetwork.newInstance(ConnectivityManager.TYPE_WIFI);
        shadowOf(manager).addNetwork(network, wifi);
        shadowOf(manager).setActiveNetworkInfo(wifi);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(network, capabilities);
    }

    private Fragment find(Class<?> cls) {
        return activity.getSupportFragmentManager().findFragmentByTag(cls.getName());
    }

    /** Taps a view after the click guard's 500 ms and runs the looper. */
    private void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row at position of a list. */
    private void tapRow(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull(row);
        tap(row.itemView);
    }

    /**
     * The chosen language becomes the app's locale and the screen is made again in it: the new
     * activity and its restored settings page resolve texts in Spanish, the page's title and rows
     * read in Spanish, and the language row shows the choice; one back closes settings.
     */
    @Test
    public void languageChoiceRecreatesTheScreensInIt() throws InterruptedException {
        SettingFragment settings = openSettings();
        MainActivity[] recreated = new MainActivity[1];
        activity.getApplication().registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(android.app.Activity a, android.os.Bundle b) {
                recreated[0] = (MainActivity) a;
            }
            public void onActivityStarted(android.app.Activity a) {}
            public void onActivityResumed(android.app.Activity a) {}
            public void onActivityPaused(android.app.Activity a) {}
            public void onActivityStopped(android.app.Activity a) {}
            public void onActivitySaveInstanceState(android.app.Activity a, android.os.Bundle b) {}
            public void onActivityDestroyed(android.app.Activity a) {}
        });
        tap(settings.getView().findViewById(R.id.item_language));
        LanguageFragment language = (LanguageFragment) find(LanguageFragment.class);
        assertNotNull(language);
        int spanish = java.util.Arrays.asList(AppModuleConfig.languageList).indexOf(AppModuleConfig.language_es);
        tapRow(language.getView().findViewById(R.id.rv_language), spanish);
        assertEquals(spanish, AppUtils4.findLanguageIndex());
        assertEquals("es", AppUtils4.getAppLocale().getLanguage());

        assertTrue(activity.isDestroyed());
        activity = recreated[0];
        assertEquals("es", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        SettingFragment again = (SettingFragment) find(SettingFragment.class);
        assertEquals("es", again.localeContext.getResources().getConfiguration().getLocales().get(0).getLanguage());
        android.widget.TextView row = again.getView().findViewById(R.id.item_language).findViewById(R.id.tv_right);
        assertEquals(AppModuleConfig.language_es, row.getText().toString());
        assertEquals("Ajustes", ((android.widget.TextView) again.getView().findViewById(R.id.tv_steeing)).getText().toString());
        android.widget.TextView title = again.getView().findViewById(R.id.item_language).findViewById(R.id.tv_start);
        assertEquals("Idioma", title.getText().toString());
        // The language page left before the rebuild: one tap on the back arrow closes settings.
        assertNull(find(LanguageFragment.class));
        tap(again.getView().findViewById(R.id.iv_back));
        assertNull(find(SettingFragment.class));
    }

    /** The chosen size is the size the next save draws the edited photo at (its longer side). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sizeChoiceIsTheSizeTheNextSaveDraws() throws Exception {
        SettingFragment settings = openSettings();
        tap(settings.getView().findViewById(R.id.itemSize));
        SettingSizeFragment sizes = (SettingSizeFragment) find(SettingSizeFragment.class);
        // The first size offered is above the device's own, the default.
        int size = (Integer) sizes.adapter.getItem(0);
        tapRow(sizes.getView().findViewById(R.id.rv_language), 0);

        DevicePhotos.setUp();
        Uri photo = DevicePhotos.add("DCIM/Camera", "red.jpg", Color.RED);
        // The photo is larger than every size offered.
        Bitmap large = Bitmap.createBitmap(4800, 3200, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(DevicePhotos.path(photo))) {
            large.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        ImageEditActivity editor = DevicePhotos.openInEditor(photo);
        editor.findViewById(R.id.iv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageSaveFragment save = (ImageSaveFragment) editor.getSupportFragmentManager().findFragmentByTag(ImageSaveFragment.class.getName());
        ContainerItem drawn = save.presenter.graphicItem;
        assertEquals(size, Math.max(drawn.mDealContainerWidth, drawn.mDealContainerHeight));
    }

    @Test
    public void helpAndPolicyOpen() throws InterruptedException {
        SettingFragment settings = openSettings();
        tap(settings.getView().findViewById(R.id.item_q_a));
        HelpFragment help = (HelpFragment) find(HelpFragment.class);
        // Settings opens the first tab: its questions are listed, a tap shows the answer.
        RecyclerView tabs = help.getView().findViewById(R.id.rv_tab);
        assertEquals(3, tabs.getAdapter().getItemCount());
        QAChildFragment page = (QAChildFragment) help.getChildFragmentManager().getFragments().get(0);
        RecyclerView questions = page.getView().findViewById(R.id.rv_q_a);
        View question = questions.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("How do I change the app's language?", ((android.widget.TextView) question.findViewById(R.id.titleTextView)).getText().toString());
        // The page opens on the first answer; a tap on an open question closes it, the next opens it.
        com.bravonex.pridavio.widget.normal.ExpandableLayout answer = question.findViewById(R.id.expandableLayout);
        assertTrue(answer.isExpanded());
        tapRow(questions, 0);
        assertFalse(answer.isExpanded());
        tapRow(questions, 0);
        assertTrue(((com.bravonex.pridavio.widget.normal.ExpandableLayout) question.findViewById(R.id.expandableLayout)).isExpanded());
        assertTrue(((android.widget.TextView) question.findViewById(R.id.textView)).getText().toString().startsWith("Open Settings, tap Language"));
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        tap(settings.getView().findViewById(R.id.item_policy));
        assertTrue(find(PolicyFragment.class) instanceof PolicyFragment);
    }

    @Test
    public void acknowledgementsAndTermsOpen() throws InterruptedException {
        SettingFragment settings = openSettings();
        tap(settings.getView().findViewById(R.id.item_acknowledge));
        ViewBindingFragment acknowledgements = (ViewBindingFragment) find(ViewBindingFragment.class);
        assertTrue(acknowledgements.getView().isShown());
        tap(acknowledgements.getView().findViewById(R.id.icon_back));
        tap(settings.getView().findViewById(R.id.item_terms));
        assertTrue(find(SubscriptionDialog.class) instanceof SubscriptionDialog);
    }

    @Test
    public void restoreFindsNoPurchaseAndTheRestoreRowStays() throws InterruptedException {
        SettingFragment settings = openSettings();
        goOnline(activity);
        tap(settings.getView().findViewById(R.id.item_restore));
        assertFalse(settings.hasPendingResult);
        assertFalse(BillingHelper.getInstance(activity).isPro());
        assertTrue(settings.getView().findViewById(R.id.item_restore).isShown());
    }

    @Test
    public void proPageOpensAndUserStaysUnpaid() throws InterruptedException {
        SettingFragment settings = openSettings();
        tap(settings.getView().findViewById(R.id.item_pro));
        assertTrue(find(ProImageContainerFragment.class) instanceof ProImageContainerFragment);
        assertFalse(BillingHelper.getInstance(activity).isPro());
    }
}
