/*
 * Runs MainActivity under Robolectric and checks two behaviours. First, the splash screen and the
 * first draw stay held until React content appears. Second, back-press handling depends on the SDK
 * level. Each test clears ReactMetrics.contentAppeared before building the activity, so no earlier
 * launch's content state carries over.
 */
package com.dorsania;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ReactMetrics;
import unnamed.SplashCondition;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Clears the content flag, then drives the activity through Robolectric's full setup (create,
     * start, resume, visible) and returns it.
     */
    private static MainActivity launch() {
        ReactMetrics.contentAppeared = false;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void launchHoldsSplashAndDrawUntilReactContentAppears() {
        ReactMetrics.contentAppeared = false;
        // Only create runs here, so the activity is checked before the root view's posted work has
        // had a chance to run.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        View content = controller.get().findViewById(android.R.id.content);
        assertTrue(((ViewGroup) content).getChildAt(0) != null);
        assertTrue(new SplashCondition(12).shouldKeepOnScreen());
        // dispatchOnPreDraw returns true when a pre-draw listener cancels the draw, so a true
        // result means drawing is still held.
        assertTrue(content.getViewTreeObserver().dispatchOnPreDraw());
        controller.start().resume().visible();
        // Idling the main looper runs the tasks posted during launch, including the
        // content-appeared marker posted by ReactHost.show; after that, both the splash and the
        // draw are expected to be released.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new SplashCondition(12).shouldKeepOnScreen());
        assertFalse(content.getViewTreeObserver().dispatchOnPreDraw());
    }

    @Test
    public void backFinishesFromApi31() {
        MainActivity activity = launch();
        // At the runner's default SDK level, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backMovesTaskToBackUpToApi30() {
        MainActivity activity = launch();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field that outlives this test in the sandbox, so it is restored in
        // finally even if onBackPressed throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.R);
        try {
            activity.onBackPressed();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // At level R the activity stays alive and its task is moved to the back instead.
        assertFalse(activity.isFinishing());
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }
}
