/*
 * Mirrors a real launch: it builds the MAIN/LAUNCHER intent limited to this package and resolves
 * it through the package manager. It then takes the resolved activity through setup, that is
 * create, start and resume. After that it reads three things: the last URL the WebView loaded, the
 * first Spinner in the window, which is the action bar's navigation list, and the action bar's
 * selected index.
 */
package com.mivorio.dev205396.app398399;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.Spinner;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would, with Robolectric as the host: resolves the MAIN/LAUNCHER intent
 * to the manifest's launcher activity, takes it to resumed and prints what the screen holds. Not
 * part of the test run (its name is outside Surefire's patterns); README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // With no launcher declared, resolveActivity has nothing to return, and the run stops
        // here.
        ActivityInfo launcher = context.getPackageManager().resolveActivity(launch, 0).activityInfo;
        // Names the component, so the activity receives the same explicit intent a launcher would
        // send.
        launch.setClassName(context, launcher.name);
        // asSubclass throws ClassCastException if the resolved class is not an Activity, before
        // any screen is built.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.name).asSubclass(Activity.class), launch).setup().get();

        System.out.println("Activity: " + activity.getClass().getName() + " (" + activity.getTitle() + ")");
        System.out.println("Page: " + shadowOf(ScreenTestSupport.webView(activity)).getLastLoadedUrl());
        ActionBar actionBar = ((SherlockActivity) activity).getSupportActionBar();
        Spinner navigation = ScreenTestSupport.find(activity, Spinner.class);
        System.out.println("Navigation:");
        for (int i = 0; i < navigation.getCount(); i++)
            System.out.println((i == actionBar.getSelectedNavigationIndex() ? " * " : "   ") + navigation.getItemAtPosition(i));
    }
}
