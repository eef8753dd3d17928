/*
 * Routes bottom navigation taps to the matching MainActivity screen and copies the tapped item's
 * title into the header text held by the selector.
 */
package app.language;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorvirio.sfcriga.R;
import com.lorvirio.sfcriga.activity.MainActivity;

public final class NavigationItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final LanguageSelectorView selector;

    public NavigationItemListener(LanguageSelectorView selector) {
        this.selector = selector;
    }

    /**
     * Shows the screen of the selected item and names it in the title; the menu order is Live,
     * Programs, Archive, About.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        MainActivity activity = selector.activity;
        int id = item.getItemId();
        if (id == R.id.nav_live) {
            activity.showLive(false);
        } else if (id == R.id.nav_programs) {
            activity.showPrograms();
        } else if (id == R.id.nav_archive) {
            activity.showArchive();
        } else if (id == R.id.nav_about) {
            activity.showAbout();
        }
        selector.title.setText(item.getTitle());
        // Returning true lets the bar show the tapped item as selected.
        return true;
    }
}
