package com.bravonex.pridavio.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.FilterFragment;
import unnamed.GridImageItem;
import unnamed.ServiceState;

/**
 * Job 1, compare: while the tool panel's compare icon (the top bar's right icon) is held, the photo
 * is drawn without its edits; on release the edits come back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCompareTest extends EditorStart {

    @Test
    public void holdCompareShowsTheOriginal() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        EditorStart.tapTool(activity, 1);
        FilterFragment filter = (FilterFragment) activity.getSupportFragmentManager().findFragmentByTag(FilterFragment.class.getName());
        RecyclerView list = filter.getView().findViewById(R.id.rv_filter);
        EditorStart.tapItem(activity, list, 1);
        ContainerItem container = (ContainerItem) ServiceState.getInstance(activity).primary;
        GridImageItem photo = (GridImageItem) container.mItems.get(0);

        View compare = filter.binding.topContainer.binding.ivTopviewRight;
        assertTrue(compare.isShown());
        long t = SystemClock.uptimeMillis();
        compare.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The photo's texture is drawn as loaded, past its filter chain.
        assertTrue(compare.isPressed());
        assertTrue(photo.textureDirty);
        compare.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 1, 1, 0));
        assertFalse(compare.isPressed());
        assertFalse(photo.textureDirty);
    }
}
