package com.bravonex.pridavio.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.HasRootView;

/** Every view binding in the build inflates its layout, and bind() names a missing view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingsInflateTest {

    private static List<Class<?>> bindings() throws Exception {
        URL dir = BindingsInflateTest.class.getClassLoader().getResource("com/bravonex/pridavio/databinding");
        List<Class<?>> classes = new ArrayList<>();
        for (File file : new File(dir.toURI()).listFiles()) {
            String name = file.getName();
            if (name.endsWith("Binding.class")) {
                classes.add(Class.forName("com.bravonex.pridavio.databinding." + name.replace(".class", "")));
            }
        }
        return classes;
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<Class<?>> classes = bindings();
        assertTrue(classes.size() > 1);
        for (Class<?> binding : classes) {
            Method inflate = binding.getMethod("inflate", LayoutInflater.class);
            try {
                HasRootView bound = (HasRootView) inflate.invoke(null, inflater);
                assertNotNull(binding.getSimpleName(), bound.getRoot());
            } catch (InvocationTargetException e) {
                throw new AssertionError(binding.getSimpleName() + " does not inflate", e.getCause());
            }
        }
    }

    @Test
    public void bindNamesTheMissingView() throws Exception {
        View empty = new FrameLayout(RuntimeEnvironment.getApplication());
        for (Class<?> binding : bindings()) {
            Method bind = binding.getMethod("bind", View.class);
            try {
                bind.invoke(null, empty);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof NullPointerException
                        && e.getCause().getMessage().startsWith("Missing required view with ID: ")) {
                    assertTrue(e.getCause().getMessage().contains(":id/"));
                    return;
                }
            }
        }
        fail("no binding refused a view without its children");
    }
}
