/*
 * Finds every binding class by listing the compiled databinding package on the test class path. It
 * then calls each class's static inflate(LayoutInflater) by reflection with an inflater under the
 * app theme and checks that a root view comes back. Each result is read through HasRootView.
 */
package com.bravonex.pridavio.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.HasRootView;

/** Every view binding in the build inflates its layout under the app theme, in the app as it starts. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    /**
     * Works only where the package is a directory on disk, since new File(URI) needs a file URI.
     * Of the files listed, only those whose names end in "Binding.class" are loaded.
     */
    private static List<Class<?>> bindings() throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        for (URL dir : Collections.list(BindingsInflateTest.class.getClassLoader()
                .getResources("com/bravonex/pridavio/databinding"))) {
            for (File file : new File(dir.toURI()).listFiles()) {
                String name = file.getName();
                if (name.endsWith("Binding.class")) {
                    // The class name is the package plus the file name without ".class", so
                    // "XBinding.class" becomes com.bravonex.pridavio.databinding.XBinding.
                    classes.add(Class.forName("com.bravonex.pridavio.databinding." + name.replace(".class", "")));
                }
            }
        }
        return classes;
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The AppTheme wrapper lets theme attributes used in the layouts resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<Class<?>> classes = bindings();
        // Requiring at least two classes keeps an empty or failed scan from passing the loop below
        // without checking anything.
        assertTrue(classes.size() > 1);
        for (Class<?> binding : classes) {
            // getMethod throws if a class has no public inflate(LayoutInflater), and the exception
            // fails the test through the throws clause.
            Method inflate = binding.getMethod("inflate", LayoutInflater.class);
            try {
                // The receiver is null because inflate is static; any exception thrown inside it
                // comes wrapped in InvocationTargetException.
                HasRootView bound = (HasRootView) inflate.invoke(null, inflater);
                assertNotNull(binding.getSimpleName(), bound.getRoot());
            } catch (InvocationTargetException e) {
                // The cause is unwrapped and reported with the binding's name, so the failure
                // shows the inflation error itself.
                throw new AssertionError(binding.getSimpleName() + " does not inflate", e.getCause());
            }
        }
    }
}
