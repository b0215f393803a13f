package android.support.v4.app;

import android.app.FragmentTransaction;

/** Stand-in for the support library's FragmentManager: hands the work on to the framework fragment manager. */
public class FragmentManager {
    private final android.app.FragmentManager fragmentManager;

    public FragmentManager(android.app.FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public int getBackStackEntryCount() {
        return fragmentManager.getBackStackEntryCount();
    }

    public void popBackStack() {
        fragmentManager.popBackStack();
    }

    /**
     * Returns the framework transaction, not the support library's own FragmentTransaction type.
     */
    public FragmentTransaction beginTransaction() {
        return fragmentManager.beginTransaction();
    }
}
