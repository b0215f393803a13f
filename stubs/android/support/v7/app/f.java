package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Toolbar;

/**
 * Stand-in for the support library's app-compat activity: hands the work on to the framework Activity,
 * which also serves as its own delegate (b_()) and action bar wrapper (a()).
 */
public class f extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    /** Makes the toolbar the action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public f b_() {
        return this;
    }

    public f a() {
        return this;
    }

    /** Shows the home/up button. */
    public void a(boolean show) {
        getActionBar().setDisplayHomeAsUpEnabled(show);
    }
}
