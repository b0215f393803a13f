/*
 * Hooks for a tapped drawer row and for the drawer closing afterwards.
 */
package com.drawer.events;

public interface DrawerCallbacks {
    void onDrawerItemClick();

    void onDrawerClosed();
}
