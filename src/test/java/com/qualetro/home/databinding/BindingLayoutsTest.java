/*
 * Finds every ViewBinding class of this package by listing the package's folders on the test class
 * path. It then calls each class's static inflate(LayoutInflater) with the inflater of an
 * AppCompatActivity set up under the app theme. Failures are collected instead of thrown at once,
 * so one run reports every broken binding. The test also fails when no binding class is found, so
 * an empty listing cannot pass.
 */
package com.qualetro.home.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.qualetro.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** Every view binding of this package inflates its layout: each view it binds is there, of its type. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, so the activity's creation and the inflater it hands out
        // use the app theme that the layouts' views rely on.
        controller.get().setTheme(R.style.AppTheme);
        LayoutInflater inflater = controller.setup().get().getLayoutInflater();

        // the binding classes are the ViewBinding classes found in the package's folders on the class path
        String pkg = getClass().getPackage().getName();
        Set<String> names = new TreeSet<>(); // a folder may be on the class path twice
        Enumeration<URL> dirs = getClass().getClassLoader().getResources(pkg.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            // listFiles returns null when the path is not a directory; such entries add no names.
            File[] files = new File(dirs.nextElement().toURI()).listFiles();
            for (File f : files == null ? new File[0] : files) {
                String n = f.getName();
                // Names holding $ are nested or anonymous classes; dropping them and the
                // 6-character .class suffix leaves top-level class names.
                if (n.endsWith(".class") && !n.contains("$")) names.add(n.substring(0, n.length() - 6));
            }
        }

        List<String> failures = new ArrayList<>();
        int bindings = 0;
        for (String name : names) {
            Class<?> c = Class.forName(pkg + "." + name);
            if (!ViewBinding.class.isAssignableFrom(c)) continue;
            bindings++;
            try {
                // inflate is static, so invoke takes null as the receiver; an exception thrown
                // inside arrives wrapped, and its cause is recorded.
                ViewBinding b = (ViewBinding) c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertNotNull(name + ".getRoot()", b.getRoot());
            } catch (InvocationTargetException e) {
                failures.add(name + ": " + e.getCause());
            } catch (AssertionError e) {
                failures.add(e.getMessage());
            }
        }
        assertTrue("no binding class found in " + pkg, bindings > 0);
        // Asserting false of a non-empty list fails exactly when any failure was recorded, with a
        // message listing each one.
        assertFalse(failures.size() + " of " + bindings + " bindings fail:\n" + String.join("\n", failures),
                !failures.isEmpty());
    }
}
