/*
 * Bridges the drawer adapter and the drawer. onItemClick reports the tap at once and raises a
 * flag, and the next close reports onDrawerClosed and lowers it, so closes without a tap stay
 * silent.
 */
package com.drawer.events;

import android.support.v4.widget.DrawerLayout;

/** Tells the callbacks of a tapped drawer row, and then once the drawer has closed after it. */
public class DrawerStateListener implements DrawerLayout.DrawerListener {
    private final DrawerCallbacks callbacks;
    private boolean itemClicked;

    public DrawerStateListener(DrawerCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void onItemClick() {
        itemClicked = true;
        callbacks.onDrawerItemClick();
    }

    @Override
    public void onDrawerToggled(boolean open) {
        if (!open && itemClicked) {
            itemClicked = false;
            callbacks.onDrawerClosed();
        }
    }
}
