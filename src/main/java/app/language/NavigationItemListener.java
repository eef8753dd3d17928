package app.language;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class NavigationItemListener implements BottomNavigationView.b_2 {

    public final LanguageSelectorView selector;

    public NavigationItemListener(LanguageSelectorView selector) {
        this.selector = selector;
    }
}
