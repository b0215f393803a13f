/*
 * Test helpers that reset the process-wide static state, build MainActivity through Robolectric,
 * and run the main looper until the app's background loading shows its results. Tests call
 * controller for a stepwise lifecycle or launch for a full one, then use waitFor, click, started
 * and texts to act and observe.
 */
package com.base.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.base.components.StatusReceiver;
import com.materialsearchview.SearchViewManager;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts MainActivity as Android would, with the process-wide search view and receiver of an earlier test dropped. */
public class Launch {

    static ActivityController<MainActivity> controller() throws ReflectiveOperationException {
        // A new activity then builds its own manager instead of reusing one bound to an earlier
        // activity.
        SearchViewManager.instance = null;
        // Clearing this static field drops a receiver left by an earlier test.
        Field receiver = StatusReceiver.class.getDeclaredField("registered");
        receiver.setAccessible(true);
        receiver.set(null, null);
        return Robolectric.buildActivity(MainActivity.class);
    }

    /** Launches the activity and waits until the drawer is loaded and the first list is shown. */
    static MainActivity launch() throws Exception {
        // setup runs create, start, postCreate, resume and visible in order.
        MainActivity activity = controller().setup().get();
        waitForList(activity);
        return activity;
    }

    static void waitForList(MainActivity activity) throws InterruptedException {
        waitFor(() -> activity.videoFragment != null && activity.videoFragment.getView() != null
                && ((ViewGroup) activity.videoFragment.getView()).getChildCount() > 0);
    }

    /** Runs the main looper until the condition holds, while background work goes on. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 1000 rounds of idle plus a 10 ms sleep, about 10 seconds plus idle time.
        // The sleep gives background threads time to post their results.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so a result posted in the last round
        // still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Clicks the dialog's button; the dialog hands the click on through the main looper. */
    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity that the activity started last. */
    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The texts of the text views below the view, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A TextView subclass such as a button counts as text and is not searched further; other
        // leaf views add nothing.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
