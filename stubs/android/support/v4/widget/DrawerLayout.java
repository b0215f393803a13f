package android.support.v4.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's DrawerLayout: a framework layout whose first child is the content
 * and whose second child is the drawer (layout_gravity start), shown over the content while open.
 */
public class DrawerLayout extends FrameLayout {
    private final List<DrawerListener> listeners = new ArrayList<>();
    private int scrimColor;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getChildAt(1).setVisibility(GONE);
    }

    /** Whether the drawer is open. */
    public boolean isDrawerOpen(int gravity) {
        // Ignores the gravity and reads only the second child, unlike DrawerLayout, which checks
        // the drawer at that gravity.
        return getChildAt(1).getVisibility() == VISIBLE;
    }

    /** Opens the drawer. */
    public void openDrawer(int gravity) {
        setOpen(true);
    }

    /** Closes the drawer. */
    public void closeDrawers() {
        setOpen(false);
    }

    /** Closes the drawer; it is not animated either way. */
    public void closeDrawers(boolean peekingOnly) {
        setOpen(false);
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    public void setScrimColor(int color) {
        scrimColor = color;
    }

    private void setOpen(boolean open) {
        if (isDrawerOpen(0) == open) {
            return;
        }
        // Opens and closes at once with no slide, where DrawerLayout animates the drawer.
        getChildAt(1).setVisibility(open ? VISIBLE : GONE);
        getChildAt(0).setForeground(open ? new ColorDrawable(scrimColor) : null);
        for (DrawerListener listener : new ArrayList<>(listeners)) {
            listener.onDrawerToggled(open);
        }
    }

    public interface DrawerListener {
        void onDrawerToggled(boolean open);
    }
}
