/*
 * Navigation reads the manifest's activities once, when it is built. It keeps each label as an
 * adapter item and each class name in screens at the same position, so one position gives both a
 * title and a class to start. current is found by the building context's class name.
 * setupActionBar must set actionBar before the user picks anything, because the reset after a pick
 * goes through it.
 */
package com.mivorio.dev205396.app398399;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the action bar's navigation list: the app's screens, the activities the manifest declares,
 * in its order, each titled by its label.
 */
public class NavigationHelper {

    /** style names the navigation style; "list" is the only one the screens use. */
    public Navigation getNavigation(Context context, String style) {
        // The style is not read: every call returns a new list Navigation for the context.
        return new Navigation(context);
    }

    /** The screens' titles for the list, and the listener that starts the screen the user picks. */
    public static class Navigation extends ArrayAdapter<CharSequence> implements ActionBar.OnNavigationListener {

        /**
         * Class names, index for index with the adapter's titles.
         */
        private final List<String> screens = new ArrayList<String>();
        /** Position of the screen that shows this list. */
        final int current;
        /**
         * Set by ActionBarHelper.setupActionBar; it stays null until then.
         */
        ActionBar actionBar;

        Navigation(Context context) {
            super(context, R.layout.sherlock_spinner_item);
            setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
            PackageManager packageManager = context.getPackageManager();
            try {
                for (ActivityInfo info : packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                    add(info.loadLabel(packageManager));
                    screens.add(info.name);
                }
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
            // indexOf gives -1 when the context's class is not a declared activity, and then every
            // position, the first included, starts a screen. In the tests, Website231886 sits at
            // position 2.
            current = screens.indexOf(context.getClass().getName());
        }

        @Override
        public boolean onNavigationItemSelected(int position, long itemId) {
            // Calls with the current screen, such as the first one when the list is set up, are
            // not the user's choice.
            if (position != current) {
                getContext().startActivity(new Intent().setClassName(getContext(), screens.get(position)));
                // The list shows this screen again when the user comes back.
                actionBar.setSelectedNavigationItem(current);
            }
            return true;
        }
    }
}
