package com.bravonex.pridavio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.itembean.effect.EffectGroup;
import com.bravonex.pridavio.widget.expand.HorizontalExpandableLayout;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.EffectFragment;

/**
 * Job 3: an effect pack's group folds open to its items and shut again; each change animates the
 * body's width and ends with the body at its own width, shown only while open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectGroupExpandTest extends EditorStart {

    @Test
    public void effectGroupOpensAndCloses() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        EditorStart.tapTool(activity, 3);
        EffectFragment effect = (EffectFragment) activity.getSupportFragmentManager().findFragmentByTag(EffectFragment.class.getName());
        RecyclerView groups = effect.getView().findViewById(R.id.rv_effect);
        EffectGroup group = (EffectGroup) effect.effectAdapter.getItem(0);
        for (boolean open : new boolean[]{!group.mExpand, group.mExpand}) {
            EditorStart.tapItem(activity, groups, 0);
            HorizontalExpandableLayout layout = (HorizontalExpandableLayout) groups.findViewHolderForAdapterPosition(0).itemView;
            View body = layout.findViewById(R.id.ll_container);
            assertEquals(open, layout.isExpanded());
            assertFalse(layout.isAnimating());
            assertFalse(layout.state.expanded);
            // The width the animation last gave the body: its full width open, none shut.
            assertNotNull(layout.state.width);
            assertEquals(open, layout.state.width > 0);
            assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, body.getLayoutParams().width);
            assertEquals(open ? View.VISIBLE : View.GONE, body.getVisibility());
        }
    }
}
