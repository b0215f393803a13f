package android.support.v7.app;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.Toolbar;

/** Stand-in for the support library's drawer toggle: the toolbar's navigation icon opens and closes the drawer. */
public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    /** A custom indicator is set. */
    public boolean hasCustomUpIndicator;
    public Drawable homeAsUpIndicator;
    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        homeAsUpIndicator = getThemeUpIndicator();
        toolbar.setNavigationOnClickListener(view -> {
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawers();
            } else {
                drawerLayout.openDrawer(Gravity.LEFT);
            }
        });
    }

    /** Reads the theme's home-as-up indicator. */
    public Drawable getThemeUpIndicator() {
        TypedArray attributes = activity.obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
        Drawable indicator = attributes.getDrawable(0);
        attributes.recycle();
        return indicator;
    }

    /** Syncs the toolbar's navigation icon with the indicator and the drawer's state. */
    public void syncState() {
        // Shows the theme's up indicator as it is, while ActionBarDrawerToggle draws its own
        // animated arrow icon.
        toolbar.setNavigationIcon(homeAsUpIndicator);
        // Fixed English texts, where ActionBarDrawerToggle takes these as string resources in its
        // constructor.
        toolbar.setNavigationContentDescription(drawerLayout.isDrawerOpen(Gravity.LEFT) ? "Close drawer" : "Open drawer");
    }

    @Override
    public void onDrawerToggled(boolean open) {
        syncState();
    }
}
