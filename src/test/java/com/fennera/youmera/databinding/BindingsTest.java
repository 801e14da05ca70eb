/*
 * Two Robolectric checks that gather every failure and assert once, so a single run lists all
 * broken layouts or screens. The first finds the generated binding classes of this package on the
 * test class path and calls each one's static inflate with a themed AppCompatActivity's inflater.
 * The second reads the activities the app's package declares, sets each one up, and keeps only
 * failures caused by a missing resource or an inflate error.
 */
package com.fennera.youmera.databinding;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bririrex.app.sdk.AppLib;
import com.fennera.youmera.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import static org.junit.Assert.assertTrue;

/** Every layout holds the views its binding looks up; every declared screen finds its resources. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Before
    public void startServices() {
        AppLib.getInstance().firstInit(); // as SplashActivity does: some views reach AppLib's services
    }

    @Test
    public void everyBindingInflatesAndFindsItsViews() throws Exception {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        // setTheme takes effect only if it is called before setup runs onCreate, so the inflater
        // used below resolves the layouts' theme attributes against AppTheme.
        c.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = c.setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        TreeSet<String> names = new TreeSet<>();
        // Each root is read as a directory, so the classes must be unpacked on disk; the TreeSet
        // sorts the names and drops repeats when several roots hold the package.
        for (URL url : Collections.list(getClass().getClassLoader().getResources("com/fennera/youmera/databinding"))) {
            for (String f : new File(url.toURI()).list()) {
                // Nested classes (names with $) are skipped, and substring removes the six
                // characters of ".class", so "FooBinding.class" becomes "FooBinding".
                if (f.endsWith("Binding.class") && !f.contains("$")) {
                    names.add(f.substring(0, f.length() - 6));
                }
            }
        }
        // This floor on the count stops a scan that finds few or no classes from passing with
        // nothing checked.
        assertTrue("bindings found: " + names.size(), names.size() >= 400);
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            Class<?> cls = Class.forName(getClass().getPackage().getName() + "." + name);
            try {
                try {
                    // A layout whose root is merge gets a binding with no one-argument inflate,
                    // because merged views need a parent, so the two-argument form is called with
                    // a fresh FrameLayout.
                    cls.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    Method m = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    m.invoke(null, inflater, new FrameLayout(activity));
                }
            } catch (InvocationTargetException e) {
                failures.add(name + ": " + describe(e.getCause()));
            }
        }
        c.destroy();
        assertTrue(failures.size() + " of " + names.size() + " bindings fail:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    @Test
    public void everyScreenFindsItsResources() throws Exception {
        ActivityInfo[] infos = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        ShadowChoreographer.setPaused(true); // frames only when the clock moves: endless animations must not spin idle()
        List<String> failures = new ArrayList<>();
        for (ActivityInfo info : infos) {
            // Activity-alias entries have targetActivity set and their name need not be a class,
            // so they are skipped; the target activity is checked through its own entry.
            if (info.targetActivity != null) {
                continue;
            }
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    Class.forName(info.name).asSubclass(Activity.class));
            try {
                // Any failure of setup is caught, but it is recorded only when some link in its
                // cause chain is a missing resource or an inflate error.
                c.setup();
            } catch (Throwable t) {
                for (Throwable k = t; k != null; k = k.getCause()) {
                    if (k instanceof Resources.NotFoundException || k instanceof InflateException) {
                        failures.add(info.name + ": " + describe(t));
                        break;
                    }
                }
            }
            for (Runnable close : new Runnable[] {c::pause, c::stop, c::destroy}) {
                try {
                    close.run(); // each step alone, so that a screen half set up still leaves the player events
                } catch (Throwable ignored) {
                    // closing is not what this checks
                }
            }
        }
        // Frames are unpaused before the assertion, so a failing assertion does not leave the
        // choreographer paused.
        ShadowChoreographer.setPaused(false);
        assertTrue(failures.size() + " screens miss resources:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /**
     * Walks the cause chain from t downward and writes each throwable as SimpleName(message) plus
     * a space, so an InflateException caused by a NotFoundException gives "InflateException(...)
     * NotFoundException(...) ".
     */
    private static String describe(Throwable t) {
        StringBuilder s = new StringBuilder();
        for (Throwable k = t; k != null; k = k.getCause()) {
            s.append(k.getClass().getSimpleName()).append('(').append(k.getMessage()).append(") ");
        }
        return s.toString();
    }
}
