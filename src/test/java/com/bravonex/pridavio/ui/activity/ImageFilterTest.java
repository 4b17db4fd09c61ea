package com.bravonex.pridavio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.BottomNavigationItem;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.data.itembean.filter.FilterRvItem;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;
import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;
import com.google.android.gles_jni.GLES20StandIn;

import java.time.Duration;
import java.util.Stack;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BackForwardManager;
import unnamed.CropFragment;
import unnamed.EditorTools;
import unnamed.FilterFragment;
import unnamed.FilterPipeline;
import unnamed.FilterProperty;
import unnamed.GpuFilter;
import unnamed.GridImageItem;
import unnamed.ImageButtonFragment;
import unnamed.Renderer2;
import unnamed.ServiceState;

/** Job 3: filters: the list read from the raws, pick one, change its strength. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageFilterTest extends EditorStart {

    /**
     * The filter alone reaches the picture: its tap puts the overlay stage in the picture's chain,
     * whose one pass, the lookup (its program the tests' GPU stand-in cannot run), is handed the
     * filter's lookup image at the slider's strength; apply records one step, captured through it.
     */
    @Test
    public void pickFilterSetStrengthApply() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        EditorStart.showSurface(activity);
        EditorStart.tapTool(activity, 1);
        FilterFragment filter = (FilterFragment) activity.getSupportFragmentManager().findFragmentByTag(FilterFragment.class.getName());
        // The list holds the items of R.raw.local_filter_packs: "None", then the lookup filters.
        assertEquals("filter_none", ((FilterRvItem) filter.filterAdapter.getItem(0)).mItemId);
        FilterRvItem warm = (FilterRvItem) filter.filterAdapter.getItem(1);
        assertEquals("filter_warm", warm.mItemId);
        RecyclerView list = filter.getView().findViewById(R.id.rv_filter);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        EditorStart.settle(activity);
        ContainerItem container = (ContainerItem) ServiceState.getInstance(activity).primary;
        FilterProperty chain = ((GridImageItem) container.mItems.get(0)).filterChain;
        assertEquals(warm.mItemId, chain.filterName);
        assertEquals(warm.mUnlockId, chain.filterId);
        assertEquals("filter/lookup_warm.png", chain.lookupName);
        assertEquals(1.0f, chain.lookupProgress, 0.001f);

        EditorStart.drag(filter.binding.topContainer.binding.sbFirst, -1);
        EditorStart.settle(activity);
        assertTrue(chain.lookupProgress < 1.0f && chain.lookupProgress > 0f);

        FilterPipeline pipeline = activity.mRenderer.cropOverlayManager.imageRenderer.getAiFilter();
        assertTrue(pipeline.renderChain.contains(pipeline.overlayHolder));
        Renderer2 overlay = (Renderer2) pipeline.overlayHolder.filter;
        assertEquals(1, overlay.mergedFilters.size());
        GpuFilter lookup = (GpuFilter) overlay.mergedFilters.get(0);
        Bitmap image = BitmapFactory.decodeStream(activity.getAssets().open(chain.lookupName));
        Bitmap handed = EditorTools.readTexture(activity.findViewById(R.id.surfaceview), lookup.lookupTextureId, image.getWidth(), image.getHeight());
        assertEquals(image.getPixel(0, 0), handed.getPixel(0, 0));
        assertEquals(image.getPixel(image.getWidth() - 1, image.getHeight() - 1), handed.getPixel(image.getWidth() - 1, image.getHeight() - 1));
        assertEquals(chain.lookupProgress, GLES20StandIn.uniform(lookup.programId, "intensity")[0], 0.001f);

        Stack steps = (Stack) BackForwardManager.getOrCreateInstance(activity, "default").undoStack;
        int before = steps.size();
        filter.getView().findViewById(R.id.iv_btn_apply).performClick();
        EditorStart.settle(activity);
        // The step's picture was captured with the lookup drawn: the chain no longer holds it.
        assertEquals(before + 1, steps.size());
        assertTrue(chain.isPropertiesEmpty());
        assertFalse(pipeline.renderChain.contains(pipeline.overlayHolder));
    }

    /**
     * On a phone-sized screen the strength slider spans the panel: its thumb dragged by a third
     * of the slider's width takes the strength down by about a third.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void strengthFollowsAThirdOfTheSlider() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        EditorStart.tapTool(activity, 1);
        FilterFragment filter = (FilterFragment) activity.getSupportFragmentManager().findFragmentByTag(FilterFragment.class.getName());
        EditorStart.tapItem(activity, filter.binding.rvFilter, 1);
        FilterProperty chain = ((GridImageItem) ((ContainerItem) ServiceState.getInstance(activity).primary).mItems.get(0)).filterChain;
        assertEquals(1.0f, chain.lookupProgress, 0.001f);

        CustomSeekBar bar = filter.binding.topContainer.binding.sbFirst;
        float x = bar.progressToPosition(bar.getProgress());
        float y = bar.getHeight() / 2f;
        float third = bar.getWidth() / 3f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 6; i++) {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 30 * i, MotionEvent.ACTION_MOVE, x - third * i / 6, y, 0));
        }
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x - third, y, 0));
        EditorStart.settle(activity);
        assertEquals(2f / 3, chain.lookupProgress, 0.07f);
    }

    /**
     * After the filter panel's apply, the picture's area is where it was at open, and a finger on
     * the tool bar's crop opens the crop panel (the touch view above the bar leaves it its room).
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void toolBarTakesAFingerAfterApply() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        TouchControlView touch = ((ActivityEditBinding) activity.binding).layoutControl.touchControlView;
        Rect atOpen = new Rect(touch.getPreviewRect());
        EditorStart.tapTool(activity, 1);
        FilterFragment filter = (FilterFragment) activity.getSupportFragmentManager().findFragmentByTag(FilterFragment.class.getName());
        fingerTap(activity, filter.getView().findViewById(R.id.iv_btn_apply));
        assertEquals(atOpen, touch.getPreviewRect());

        ImageButtonFragment bar = (ImageButtonFragment) activity.getSupportFragmentManager().findFragmentByTag(ImageButtonFragment.class.getName());
        int crop = 0;
        while (((BottomNavigationItem) bar.adapter.getData().get(crop)).mTypeId != 0) {
            crop++;
        }
        bar.binding.rvBottomBar.scrollToPosition(crop);
        shadowOf(Looper.getMainLooper()).idle();
        fingerTap(activity, bar.binding.rvBottomBar.findViewHolderForAdapterPosition(crop).itemView);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(CropFragment.class.getName()));
    }

    /** A finger's tap at the view's centre as the window delivers it, past the click guard. */
    private static void fingerTap(ImageEditActivity activity, View view) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        EditorStart.settle(activity);
    }
}
