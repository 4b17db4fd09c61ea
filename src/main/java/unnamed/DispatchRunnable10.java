/*
 * Runs small UI and GL actions, each chosen by kind and applied to target with argument. Kinds 2,
 * 4 and 5 scroll a fragment's list to the argument position; 6 through 9 also fetch the adapter
 * item at that position and pass it to the fragment's applyItemElement with 5. Kind 3 uploads an
 * int array as a GL uniform and kind 13 shows a toast. Any other kind does nothing when run.
 */
package unnamed;

import android.opengl.GLES20;


import com.bravonex.pridavio.data.itembean.background.BgGradientItem;
import com.bravonex.pridavio.data.itembean.generic.PatternBgRvItem;
import com.bravonex.pridavio.databinding.FragmentCollageFrameBinding;
import com.bravonex.pridavio.databinding.FragmentImageBgStyleBinding;
import com.bravonex.pridavio.databinding.FragmentImageBgStyleCollageBinding;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * One Runnable shared by many small tasks. kind picks the branch, and target is cast to the type
 * that branch expects. A kind paired with the wrong target type fails with ClassCastException only
 * when run. The library cases that the shrinker merged in stand in LibraryDispatchRunnable10.
 */
public final class DispatchRunnable10 implements Runnable {
    /**
     * Only 2 through 9 and 13 have branches; neither constructor checks the value.
     */
    public final int kind;
    public final Object target;
    /**
     * Meaning depends on kind: a list position for the scroll kinds, the uniform location for 3,
     * and the first showToast argument for 13.
     */
    public final int argument;

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                CollageFreeStyleFrameFragment fragment = (CollageFreeStyleFrameFragment) target;
                fragment.binding.rvColor.scrollToPosition(argument);
                break;
            }
            case 3: {
                int val = argument;
                int[] values = (int[]) target;
                // IntBuffer.wrap shares values without copying; GLES20 calls act on the calling
                // thread's current GL context, so this kind has to run on the thread that owns it.
                GLES20.glUniform1iv(val, values.length, IntBuffer.wrap(values));
                break;
            }
            case 4: {
                CollageBgColorFragment fragment = (CollageBgColorFragment) target;
                ((FragmentImageBgStyleCollageBinding) fragment.binding).rvBgStyle.scrollToPosition(argument);
                break;
            }
            case 5: {
                CollageBgColorFragment2 fragment = (CollageBgColorFragment2) target;
                ((FragmentImageBgStyleBinding) fragment.binding).rvBgStyle.scrollToPosition(argument);
                break;
            }
            case 6: {
                CollageBgGradientFragment fragment = (CollageBgGradientFragment) target;
                ((FragmentImageBgStyleCollageBinding) fragment.binding).rvBgStyle.scrollToPosition(argument);
                // The index is not range-checked here, so a position past the adapter data throws
                // IndexOutOfBoundsException after the scroll has already run.
                BgGradientItem item = fragment.adapter.getData().get(argument);
                fragment.applyItemElement(5, item);
                break;
            }
            case 7: {
                BgGradientStyleFragment fragment = (BgGradientStyleFragment) target;
                ((FragmentImageBgStyleBinding) fragment.binding).rvBgStyle.scrollToPosition(argument);
                BgGradientItem item = fragment.gradientAdapter.getData().get(argument);
                fragment.applyItemElement(5, item);
                break;
            }
            case 8: {
                CollageBgStyleFragment fragment = (CollageBgStyleFragment) target;
                ((FragmentImageBgStyleCollageBinding) fragment.binding).rvBgStyle.scrollToPosition(argument);
                PatternBgRvItem item = fragment.bgAdapter.getData().get(argument);
                fragment.applyItemElement(5, item);
                break;
            }
            case 9: {
                PatternBgFragment fragment = (PatternBgFragment) target;
                ((FragmentImageBgStyleBinding) fragment.binding).rvBgStyle.scrollToPosition(argument);
                PatternBgRvItem item = fragment.adapter.getData().get(argument);
                fragment.applyItemElement(5, item);
                break;
            }
            case 13: {
                String str = (String) target;
                CommonUtils.showToast(argument, str);
                break;
            }
        }
    }

    /**
     * Fixes kind at 3, so target is the array to upload and argument the uniform location.
     */
    public DispatchRunnable10(int argument, int[] target) {
        this.kind = 3;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Argument comes first and kind second, unlike the field order.
     */
    public DispatchRunnable10(int argument, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
