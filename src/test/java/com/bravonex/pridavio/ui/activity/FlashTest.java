package com.bravonex.pridavio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.itembean.adjust.AdjustRvItem;
import com.bravonex.pridavio.ui.fragment.edit.adjust.FlashFragment;

import java.util.List;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import unnamed.AdjustFragment;
import unnamed.AllowUpdatePreciseDialog;
import unnamed.FlashPresenter;
import unnamed.Preferences;

/** Adjust's flash: a first-time user confirms the "precise update" dialog and the flash job starts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlashTest extends EditorStart {

    @Test
    public void confirmingTheDialogStartsTheFlashJob() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        // The device is online.
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        EditorStart.tapTool(activity, 2);
        AdjustFragment adjust = (AdjustFragment) activity.getSupportFragmentManager().findFragmentByTag(AdjustFragment.class.getName());
        RecyclerView list = adjust.getView().findViewById(R.id.rv_adjust);
        EditorStart.tapItem(activity, list, positionOf(adjust, 20));

        FlashFragment flash = (FlashFragment) activity.getSupportFragmentManager().findFragmentByTag(FlashFragment.class.getName());
        AllowUpdatePreciseDialog dialog = (AllowUpdatePreciseDialog) flash.getChildFragmentManager().findFragmentByTag(AllowUpdatePreciseDialog.class.getName());
        assertEquals(View.GONE, flash.binding.progressLayout.getVisibility());

        dialog.binding.submitBtn.performClick();
        EditorStart.settle(activity);

        assertNull(flash.getChildFragmentManager().findFragmentByTag(AllowUpdatePreciseDialog.class.getName()));
        assertTrue(Preferences.getBoolean("ConfirmUpdatePreciseFlash"));
        assertEquals(View.VISIBLE, flash.binding.progressLayout.getVisibility());
        assertNotNull(((FlashPresenter) flash.presenter).getJob());
    }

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
