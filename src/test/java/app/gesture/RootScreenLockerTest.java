/*
 * Drives a two-finger double tap on the home screen with its action set to the rooted screen lock.
 * The AsyncTask executor is swapped for a list, so the task the gesture starts is captured rather
 * than run. The test then runs it by hand and expects exactly one such task, no sleep process
 * afterwards, and the launcher still running.
 */
package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.launcher3.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class RootScreenLockerTest {

    @Test
    public void rootedLockGestureStartsTheRootSleepTask() {
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        // apply writes to disk later, but the in-memory prefs change at once, so the gesture below
        // already reads these values.
        Utilities.getPrefs(launcher).edit()
                .putString("pref_two_finger_double_tap_action", "lock_screen")
                .putString("pref_lock_screen_mode", "screen_lock_rooted").apply();
        List<Runnable> started = new ArrayList<>();
        // The executor only adds tasks to the list, so no task runs until the test calls run on
        // it.
        ShadowPausedAsyncTask.overrideExecutor(started::add);

        // Two taps 100 ms apart in event time form the double tap.
        DoubleTapDetectorTest.twoFingerTap(launcher, 10_000);
        DoubleTapDetectorTest.twoFingerTap(launcher, 10_100);
        shadowOf(Looper.getMainLooper()).idle();

        // The gesture starts the task that launches the sleep process through su; it runs to its
        // end whether or not su is there, and with no root process nothing gets connected.
        assertEquals(1, started.size());
        // The captured task is run on the test thread, and idling then delivers anything it posted
        // back to the main looper.
        started.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(RootScreenLocker.sleepProcess);
        assertFalse(launcher.isFinishing());
    }
}
