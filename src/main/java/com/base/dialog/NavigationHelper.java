/*
 * Callback fired by TextSizeDialog right after a new text size is saved.
 */
package com.base.dialog;

/** Told when the list's text size changed. */
public interface NavigationHelper {
    void onTextSizeChanged();
}
