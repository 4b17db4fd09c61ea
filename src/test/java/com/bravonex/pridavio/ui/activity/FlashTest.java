/*
 * Drives the editor's flash feature end to end under Robolectric. Each test first sets the
 * "ConfirmUpdatePreciseFlash" preference, then may start the local CloudAiServer, opens the
 * editor, marks the network online and taps the adjust item of type 20 to reach the flash screen.
 * Helpers find dialogs by their fragment tags and read the newest toast text or dialog title from
 * Robolectric's shadows. The failure tests repeat settle until the expected text appears or 100
 * rounds pass. Outcomes are judged by files in the storage root's "flash" folder and by what the
 * presenters hold.
 */
package com.bravonex.pridavio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.itembean.adjust.AdjustRvItem;
import com.bravonex.pridavio.ui.fragment.edit.adjust.FlashFragment;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.Consumer;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdjustFragment;
import unnamed.AllowUpdatePreciseDialog;
import unnamed.BillingHelper;
import unnamed.FlashIapDialogFragment;
import unnamed.FlashPresenter;
import unnamed.ImageAdjustPresenter;
import unnamed.Preferences;
import unnamed.ProImageContainerFragment;
import unnamed.RewardFragment;
import unnamed.StoragePaths;

import server.CloudAiServer;

/** Adjust's flash: a first-time user confirms the "precise update" dialog and the flash job starts and brings the server's picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlashTest extends EditorStart {

    @Test
    public void confirmingTheDialogStartsTheFlashJob() throws Exception {
        // A first-time user: nothing confirmed yet.
        Preferences.putBoolean("ConfirmUpdatePreciseFlash", false);
        // The server is started before the editor opens, so the job started by the dialog has the
        // local server to fetch its picture from.
        CloudAiServer.start();
        ImageEditActivity activity = EditorStart.open();
        // Every test that reaches the flash screen marks the network as online before the tap,
        // either here or through openPreciseDialog.
        goOnline(activity);
        EditorStart.tapTool(activity, 2);
        AdjustFragment adjust = (AdjustFragment) activity.getSupportFragmentManager().findFragmentByTag(AdjustFragment.class.getName());
        RecyclerView list = adjust.getView().findViewById(R.id.rv_adjust);
        // positionOf finds the flash item by its adjust type rather than by a fixed row, so a
        // reordered adjust list does not move the tap.
        EditorStart.tapItem(activity, list, positionOf(adjust, 20));

        FlashFragment flash = (FlashFragment) activity.getSupportFragmentManager().findFragmentByTag(FlashFragment.class.getName());
        AllowUpdatePreciseDialog dialog = (AllowUpdatePreciseDialog) flash.getChildFragmentManager().findFragmentByTag(AllowUpdatePreciseDialog.class.getName());
        // Before the dialog is confirmed, no progress is shown: the job must not start until
        // submit is pressed.
        assertEquals(View.GONE, flash.binding.progressLayout.getVisibility());

        dialog.binding.submitBtn.performClick();
        // Idling the main looper runs the work the click posted, such as removing the dialog,
        // before the checks below.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(flash.getChildFragmentManager().findFragmentByTag(AllowUpdatePreciseDialog.class.getName()));
        assertTrue(Preferences.getBoolean("ConfirmUpdatePreciseFlash"));
        assertEquals(View.VISIBLE, flash.binding.progressLayout.getVisibility());
        assertNotNull(((FlashPresenter) flash.presenter).getJob());

        // The job's flash flow (made by Koin) brings the local server's picture; the screen closes and adjust's flash item takes it.
        for (int i = 0; i < 100 && flash.isAdded(); i++) {
            // The job finishes asynchronously, so settle is repeated until the flash fragment is
            // removed or 100 rounds pass. If 100 rounds are not enough, the assertion after the
            // loop fails.
            EditorStart.settle(activity);
        }
        assertFalse(flash.isAdded());
        // Exactly one result file must exist in the "flash" folder, and its path becomes the title
        // of the adjust presenter's first parameter.
        File[] results = new File(StoragePaths.INSTANCE.rootDir(activity), "flash").listFiles();
        assertEquals(1, results.length);
        assertEquals(results[0].getPath(), ((ImageAdjustPresenter) adjust.presenter).getFirstParam().title);
    }

    /** A later visit of an unpaid user: the unlock dialog's close closes the flash screen, its Pro opens the pro page. */
    @Test
    public void unlockDialogCloseAndProReachTheScreen() throws Exception {
        // The confirmation is already stored, so tapping the flash item shows the unlock dialog
        // instead of the precise-update dialog.
        Preferences.putBoolean("ConfirmUpdatePreciseFlash", true);
        ImageEditActivity activity = EditorStart.open();
        goOnline(activity);
        FlashIapDialogFragment dialog = openUnlockDialog(activity);
        // The parent is read before the close, because the assertion afterward must check the same
        // flash fragment the dialog belonged to.
        Fragment flash = dialog.getParentFragment();
        dialog.getMBinding().imgClose.performClick();
        EditorStart.settle(activity);
        assertFalse(flash.isAdded());

        // The second openUnlockDialog reopens adjust only if closing the flash screen also removed
        // it.
        dialog = openUnlockDialog(activity);
        flash = dialog.getParentFragment();
        dialog.getMBinding().btnPro.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(flash.isAdded());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(ProImageContainerFragment.class.getName()));
        // Opening the pro page changes nothing about purchases: with nothing bought, isPro stays
        // false.
        assertFalse(BillingHelper.getInstance(activity).isPro());
    }

    /** The unlock dialog's unlock waits for a rewarded ad; none fills, so no flash job starts and no ad is counted. */
    @Test
    public void unlockWaitsForAnAdThatNeverFills() throws Exception {
        Preferences.putBoolean("ConfirmUpdatePreciseFlash", true);
        ImageEditActivity activity = EditorStart.open();
        goOnline(activity);
        openUnlockDialog(activity).getMBinding().btnUnlock.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(RewardFragment.class.getName()));
        // Advancing the main looper's clock 30 seconds lets the reward screen stop waiting for an
        // ad that never arrives; it must then be gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

        assertNull(activity.getSupportFragmentManager().findFragmentByTag(RewardFragment.class.getName()));
        FlashFragment flash = (FlashFragment) activity.getSupportFragmentManager().findFragmentByTag(FlashFragment.class.getName());
        assertNull(((FlashPresenter) flash.presenter).getJob());
        // The counter is read with a default of 0, so a counter that was never written also
        // passes.
        assertEquals(0, Preferences.getInt("FlashRewardCount", 0));
    }

    /** A server error (-25) on the flash task's create, sent through the AI-task gateway, reaches the code's own update-required dialog; no result is kept. */
    @Test
    public void serverErrorShowsTheUpdateRequiredDialog() throws Exception {
        Preferences.putBoolean("ConfirmUpdatePreciseFlash", false);
        CloudAiServer server = CloudAiServer.start();
        ImageEditActivity activity = EditorStart.open();
        AllowUpdatePreciseDialog dialog = openPreciseDialog(activity);

        // The server's next task creation answers with this error code. It is armed after the
        // dialog appears, so only the job that submit starts meets it.
        server.failNextTask(-25);
        dialog.binding.submitBtn.performClick();
        String updateRequired = activity.getString(R.string.new_update_required);
        // The newest dialog's title is polled until it equals the update-required string, for up
        // to 100 settle rounds.
        for (int i = 0; i < 100 && !updateRequired.equals(latestDialogTitle()); i++) {
            EditorStart.settle(activity);
        }
        assertEquals(updateRequired, latestDialogTitle());
        File[] results = new File(StoragePaths.INSTANCE.rootDir(activity), "flash").listFiles();
        // listFiles returns null when the folder does not exist, so both null and empty mean that
        // no result was kept.
        assertTrue(results == null || results.length == 0);
    }

    /** The storage refuses the flash picture's upload: its task's failure listener fails the upload, which reaches the user as the failed toast; no result is kept. */
    @Test
    public void refusedUploadShowsTheFailedToast() throws Exception {
        assertFlashFailsWithToast(CloudAiServer::refuseNextUpload);
    }

    /** The storage gives out no result: its download fails on the CDN, then in the storage library's task, whose failure listener fails it; the failed toast shows and no result is kept. */
    @Test
    public void refusedDownloadShowsTheFailedToast() throws Exception {
        assertFlashFailsWithToast(CloudAiServer::refuseDownloads);
    }

    /**
     * Shared by both failure tests. The refusal is applied to the server after the dialog appears
     * but before submit, and the newest toast is then polled for the "failed" string.
     */
    private static void assertFlashFailsWithToast(Consumer<CloudAiServer> refusal) throws Exception {
        Preferences.putBoolean("ConfirmUpdatePreciseFlash", false);
        CloudAiServer server = CloudAiServer.start();
        ImageEditActivity activity = EditorStart.open();
        AllowUpdatePreciseDialog dialog = openPreciseDialog(activity);

        refusal.accept(server);
        dialog.binding.submitBtn.performClick();
        String failed = activity.getString(R.string.failed);
        for (int i = 0; i < 100 && !failed.equals(latestToast()); i++) {
            EditorStart.settle(activity);
        }
        assertEquals(failed, latestToast());
        File[] results = new File(StoragePaths.INSTANCE.rootDir(activity), "flash").listFiles();
        assertTrue(results == null || results.length == 0);
    }

    /** Online, adjust's flash item tapped by a first-time user: the precise-update dialog it shows. */
    private static AllowUpdatePreciseDialog openPreciseDialog(ImageEditActivity activity) throws Exception {
        goOnline(activity);
        EditorStart.tapTool(activity, 2);
        AdjustFragment adjust = (AdjustFragment) activity.getSupportFragmentManager().findFragmentByTag(AdjustFragment.class.getName());
        EditorStart.tapItem(activity, adjust.getView().findViewById(R.id.rv_adjust), positionOf(adjust, 20));
        FlashFragment flash = (FlashFragment) activity.getSupportFragmentManager().findFragmentByTag(FlashFragment.class.getName());
        return (AllowUpdatePreciseDialog) flash.getChildFragmentManager().findFragmentByTag(AllowUpdatePreciseDialog.class.getName());
    }

    /**
     * Returns the newest toast's text, or null when there is no toast, no view or no message view.
     * A null never equals the expected string, so the polling loops keep settling.
     */
    private static String latestToast() {
        Toast latest = ShadowToast.getLatestToast();
        TextView message = latest == null || latest.getView() == null ? null : latest.getView().findViewById(R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /**
     * Returns the newest dialog's title text, or null when there is no dialog or it has no title
     * view.
     */
    private static String latestDialogTitle() {
        Dialog latest = ShadowDialog.getLatestDialog();
        TextView title = latest == null ? null : latest.findViewById(R.id.title);
        return title == null ? null : title.getText().toString();
    }

    /**
     * Through Robolectric shadows, the active network is given capabilities that include
     * NET_CAPABILITY_INTERNET, so connectivity queries report internet access.
     */
    private static void goOnline(ImageEditActivity activity) {
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
    }

    /** Taps adjust's flash item (opening adjust first when it is closed) and returns the unlock dialog it shows. */
    private static FlashIapDialogFragment openUnlockDialog(ImageEditActivity activity) throws Exception {
        // Adjust may be missing or already removed after an earlier flash screen was closed; only
        // then is the tool tapped again.
        AdjustFragment adjust = (AdjustFragment) activity.getSupportFragmentManager().findFragmentByTag(AdjustFragment.class.getName());
        if (adjust == null || !adjust.isAdded()) {
            EditorStart.tapTool(activity, 2);
            adjust = (AdjustFragment) activity.getSupportFragmentManager().findFragmentByTag(AdjustFragment.class.getName());
        }
        EditorStart.tapItem(activity, adjust.getView().findViewById(R.id.rv_adjust), positionOf(adjust, 20));
        FlashFragment flash = (FlashFragment) activity.getSupportFragmentManager().findFragmentByTag(FlashFragment.class.getName());
        // This dialog is found by a fixed string tag, unlike the class-name tags used elsewhere.
        // assertNotNull stops the test here if the flash screen showed some other dialog.
        FlashIapDialogFragment dialog = (FlashIapDialogFragment) flash.getChildFragmentManager().findFragmentByTag("com.bravonex.pridavio.mvp.presenter.edit.adjust.FlashIapDialog");
        assertNotNull(dialog);
        return dialog;
    }

    /**
     * Scans the adapter's raw list, casting each entry to AdjustRvItem, and returns the first
     * index whose type matches. If none matches, it throws an AssertionError naming the type.
     */
    private static int positionOf(AdjustFragment adjust, int adjustType) {
        List data = adjust.adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (((AdjustRvItem) data.get(i)).mAdjustType == adjustType) {
                return i;
            }
        }
        throw new AssertionError("no adjust item " + adjustType);
    }
}
