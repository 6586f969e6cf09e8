/*
 * Gives each Website screen list navigation in its action bar, the app menu and the Home item's
 * action. A screen passes its action bar and a Navigation from NavigationHelper to setupActionBar,
 * inflates its menu through populateMenu and offers each chosen item to handleMenuItem, which
 * returns false for anything the screen must handle itself.
 */
package com.mivorio.dev205396.app398399;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/** Sets up the Website screens' action bar navigation and the app-wide menu. */
public class ActionBarHelper {

    /** The navigation mode that setupActionBar applies. */
    public static int getNavigationMode(Context context) {
        // The context is not read, and the value is the same mode that setupActionBar sets.
        return ActionBar.NAVIGATION_MODE_LIST;
    }

    /** List navigation through the screens, the title hidden and the current screen selected. */
    public static void setupActionBar(ActionBar actionBar, NavigationHelper.Navigation navigation) {
        // Stored first because the Navigation resets the selection through this action bar after
        // it starts another screen.
        navigation.actionBar = actionBar;
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        actionBar.setListNavigationCallbacks(navigation, navigation);
        actionBar.setSelectedNavigationItem(navigation.current);
    }

    public static void populateMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.app_menu, menu);
    }

    /** Home opens the launcher screen over the ones above it; other items are left to the screen. */
    public static boolean handleMenuItem(Activity activity, MenuItem item) {
        if (item.getItemId() != R.id.home_screen)
            return false;
        Intent home = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // setFlags replaces any flags the launch intent carried; with FLAG_ACTIVITY_CLEAR_TOP, a
        // launcher screen already in the task comes forward and the screens above it are finished,
        // so Home from Website231888 ends on Website231884.
        home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(home);
        return true;
    }
}
