package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Toolbar;

/**
 * Stand-in for the support library's app-compat activity: hands the work on to the framework Activity,
 * which also serves as its own delegate.
 */
public class AppCompatActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * Returns the activity itself, where AppCompatActivity returns a separate AppCompatDelegate.
     */
    public AppCompatActivity getDelegate() {
        return this;
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
