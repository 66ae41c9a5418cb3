/*
 * Checks that two quick two-finger taps trigger the action stored in
 * pref_two_finger_double_tap_action. twoFingerTap sends a full gesture to the launcher activity:
 * one finger down, a second finger down 10 ms later, that finger up at 40 ms, and the first finger
 * up at 50 ms. event builds each MotionEvent with the given number of pointers placed on one
 * horizontal line.
 */
package app.gesture;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import com.android.launcher3.LauncherState;
import com.android.launcher3.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class DoubleTapDetectorTest {

    @Test
    public void twoFingerDoubleTapRunsTheConfiguredAction() {
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        // apply updates the in-memory preferences at once, so the next read sees all_apps.
        Utilities.getPrefs(launcher).edit().putString("pref_two_finger_double_tap_action", "all_apps").apply();

        twoFingerTap(launcher, 10_000);
        shadowOf(Looper.getMainLooper()).idle();
        // A single tap on its own must not open the drawer.
        assertFalse(launcher.isInState(LauncherState.ALL_APPS));

        // Starting at 10 100, this tap begins 50 ms after the first tap's final up at 10 050, and
        // it opens all apps.
        twoFingerTap(launcher, 10_100);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launcher.isInState(LauncherState.ALL_APPS));
    }

    static void twoFingerTap(ProjektLauncher launcher, long time) {
        launcher.dispatchTouchEvent(event(time, MotionEvent.ACTION_DOWN, 1));
        // Pointer index 1 is shifted into the action's index bits, which names the second finger
        // as the one going down. The count is 2 because both fingers are on screen.
        launcher.dispatchTouchEvent(event(time + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2));
        launcher.dispatchTouchEvent(event(time + 40, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2));
        launcher.dispatchTouchEvent(event(time + 50, MotionEvent.ACTION_UP, 1));
    }

    private static MotionEvent event(long time, int action, int pointers) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            // Pointer 0 sits at x 100 and pointer 1 at x 150, both at y 300.
            coords[i].x = 100 + 50 * i;
            coords[i].y = 300;
        }
        // Pointer ids match their indices. Precision is 1. Meta state, buttons, device, edge
        // flags, source and flags are all 0.
        return MotionEvent.obtain(time, time, action, pointers, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }
}
