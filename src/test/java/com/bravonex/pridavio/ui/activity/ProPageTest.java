package com.bravonex.pridavio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import com.android.billingclient.api.BillingClientImpl;
import com.bravonex.pridavio.AppStartTest;
import com.bravonex.pridavio.data.itembean.billing.ProEffectDescribeBean;
import com.bravonex.pridavio.widget.proview.ItemGroupView;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import unnamed.AppUtils3;
import unnamed.BillingHelper;
import unnamed.FilterFragment;
import unnamed.ProImageContainerFragment;
import unnamed.ProImageNewFragment;
import unnamed.ProPages;
import unnamed.SettingsTest;

/**
 * The pro page opened from a locked item (the editor's pro filter): it lists the billing client's
 * plans; buying leaves the user unpaid and the filter locked.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProPageTest extends EditorStart {

    @After
    public void clearPlans() {
        BillingClientImpl.clearSubscriptionPlansForTest();
    }

    @Test
    public void proPageListsThePlansAndBuyingLeavesTheFilterLocked() throws Exception {
        ProPages.plans();
        ImageEditActivity activity = EditorStart.open();
        EditorStart.tapTool(activity, 1);
        FilterFragment filter = (FilterFragment) activity.getSupportFragmentManager().findFragmentByTag(FilterFragment.class.getName());
        // "Cool" of local_filter_packs is a pro filter: its unlock offer's Pro opens the pro page.
        EditorStart.tapItem(activity, filter.getView().findViewById(R.id.rv_filter), 2);
        ProImageNewFragment page = (ProImageNewFragment) ProPages.open(activity, activity.adUnlockView.proButton);
        String yearly = ((TextView) page.getView().findViewById(R.id.tvYearPrice)).getText() + " "
                + ((TextView) page.getView().findViewById(R.id.tvYearDes)).getText();
        String weekly = ((TextView) page.getView().findViewById(R.id.tvWeekPrice)).getText().toString();
        assertTrue(yearly, yearly.contains("29.99"));
        assertTrue(weekly, weekly.contains("3.99"));

        SettingsTest.goOnline(activity);
        page.getView().findViewById(R.id.btProNow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(BillingHelper.getInstance(activity).isPro());
        // The page's close, past its click guard (not longer: its benefit carousel starts at 1.5 s).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        page.getView().findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppUtils3.findFragment(activity, ProImageContainerFragment.class));
        assertTrue(activity.isUnlockShowing());
        filter.getView().findViewById(R.id.iv_btn_apply).performClick();
        EditorStart.settle(activity);
        assertTrue(filter.isAdded());
        assertNull(activity.mRenderer.captureCallback);
    }

    /**
     * The page's benefit carousel moves on to the next benefit 1.5 s after the page opens, in half
     * a second of the main looper's time, then every 2 s; after 10 moves the row in its window is
     * still the benefit whose picture the page shows.
     */
    @Test
    public void carouselMovesToTheNextBenefitAndThePictureFollows() throws Exception {
        MainActivity home = AppStartTest.startFromLauncher();
        ProImageNewFragment page = (ProImageNewFragment) ProPages.open(home, home.findViewById(R.id.top_pro_container));
        ItemGroupView carousel = page.getView().findViewById(R.id.rv_pro_describer);
        ImageView picture = page.getView().findViewById(R.id.iv_pro_bgimage);
        // Frames come as the looper's clock reaches them: it goes 100 ms at a time, a frame each
        // (one long idle would hold the frames back to its end).
        ShadowChoreographer.setPaused(true);
        for (int frame = 0; frame < 201; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        ProEffectDescribeBean shown = (ProEffectDescribeBean) carousel.items.get(10 % carousel.items.size());
        assertEquals(10 % carousel.items.size(), carousel.currentIndex);
        assertEquals(shown.getBgRes(), shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertEquals(1f, picture.getScaleX(), 0f);
        // The row across the window's middle is that benefit's, whole in the window.
        View row = null;
        for (int i = 0; i < carousel.itemsLayout.getChildCount(); i++) {
            View each = carousel.itemsLayout.getChildAt(i);
            float top = each.getTop() + each.getTranslationY();
            if (top <= carousel.getHeight() / 2f && carousel.getHeight() / 2f < top + each.getHeight()) {
                row = each;
            }
        }
        assertEquals(shown.getDesString(), ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
        assertEquals(0f, row.getTop() + row.getTranslationY(), 0.5f);
        assertEquals(carousel.getHeight(), row.getHeight());
    }
}
