package android.support.v7.app;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.Toolbar;

/** Stand-in for the support library's drawer toggle: the toolbar's navigation icon opens and closes the drawer. */
public class c implements DrawerLayout.DrawerListener {
    /** A custom indicator is set. */
    public boolean d_3;
    public Drawable b;
    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;

    public c(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        b = b();
        toolbar.setNavigationOnClickListener(view -> {
            if (drawerLayout.d(Gravity.LEFT)) {
                drawerLayout.a();
            } else {
                drawerLayout.c(Gravity.LEFT);
            }
        });
    }

    /** Reads the theme's home-as-up indicator. */
    public Drawable b() {
        TypedArray attributes = activity.obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
        Drawable indicator = attributes.getDrawable(0);
        attributes.recycle();
        return indicator;
    }

    /** Syncs the toolbar's navigation icon with the indicator and the drawer's state. */
    public void a() {
        toolbar.setNavigationIcon(b);
        toolbar.setNavigationContentDescription(drawerLayout.d(Gravity.LEFT) ? "Close drawer" : "Open drawer");
    }

    @Override
    public void onDrawerToggled(boolean open) {
        a();
    }
}
