/*
 * Inflates the help screen's layout through HelpFragment.createBinding and detaches its rv_tab
 * view. It then rebinds the rest of the root with FragmentQABinding.bind and expects a
 * NullPointerException whose message gives the missing view's full resource name.
 */
package com.bravonex.pridavio.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.HelpFragment;

/** A screen's binding refuses a layout that lacks one of its views, and names that view. */
@RunWith(RobolectricTestRunner.class)
public class BindingMissingViewTest {

    @Test
    public void bindNamesTheFirstMissingView() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // A null parent inflates the layout without attaching it to any container.
        FragmentQABinding binding = (FragmentQABinding) new HelpFragment().createBinding(inflater, null);
        ViewGroup root = binding.getRoot();
        ((ViewGroup) binding.rvTab.getParent()).removeView(binding.rvTab);

        // bind finds its views by id under root, and the detached rv_tab can no longer be found.
        NullPointerException error = assertThrows(NullPointerException.class, () -> FragmentQABinding.bind(root));
        assertEquals("Missing required view with ID: lornenor.pictureeditor.photoeditor:id/rv_tab", error.getMessage());
    }
}
