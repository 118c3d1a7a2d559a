/*
 * Finds every compiled class whose name ends in Binding in the lib_base databinding package by
 * listing that package's directory on the test classpath, and calls each one's static inflate with
 * a set-up activity's inflater. A binding that has the three-argument inflate is inflated
 * unattached against one shared FrameLayout. Any other binding gets the two-argument form, with a
 * new parent each time. An InvocationTargetException from either call is recorded with its cause,
 * and the test fails if any were recorded or if no more than 100 bindings inflated.
 */
package com.lorrero.dascom.lib_base.widget;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every lib_base layout that a ViewBinding class records inflates with its custom widgets and
 * binds: each bound id is there with the view type the binding expects.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibBaseLayoutsInflateTest {

    private static final String PACKAGE = "com.lorrero.dascom.lib_base.databinding";

    @Test
    public void everyLibBaseBindingInflates() throws Exception {
        // A fully set-up activity supplies the inflater, so each layout inflates with an activity
        // context rather than the bare Application.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        // With attachToRoot false this parent only supplies layout params and never gets children,
        // so one instance can serve every binding.
        ViewGroup parent = new FrameLayout(activity);

        // new File(URI) accepts only file: URIs, so the listing works when the compiled classes
        // sit in a directory rather than inside a jar.
        File dir = new File(LibBaseLayoutsInflateTest.class.getClassLoader()
                .getResource(PACKAGE.replace('.', '/')).toURI());
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : dir.list()) {
            // Skips other generated files; "FooBinding.class" passes, while an inner class such as
            // "FooBinding$1.class" does not.
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            // Cuts the six characters of ".class", so "FooBinding.class" becomes the class name
            // "FooBinding".
            Class<?> binding = Class.forName(PACKAGE + "." + name.substring(0, name.length() - 6));
            try {
                try {
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    // inflate is static, hence the null receiver; false keeps the view out of the
                    // parent.
                    inflate.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException mergeLayout) {
                    // a <merge> layout is inflated straight into its parent
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, new FrameLayout(activity));
                }
                // Counted only when inflate returned without throwing.
                inflated++;
            } catch (InvocationTargetException e) {
                // The wrapper holds whatever inflating or binding threw, such as a custom widget's
                // constructor failing or a bound id missing; reflection errors of other kinds are
                // not caught and fail the test at once.
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        // Failures are collected first so that one run reports every layout that does not bind.
        assertTrue("layouts that don't bind: " + failures, failures.isEmpty());
        // Keeps the test from passing with nothing checked if the directory listing comes back
        // short or empty.
        assertTrue(inflated > 100);
    }
}
