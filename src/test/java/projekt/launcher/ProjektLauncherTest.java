/*
 * Checks that a dock page count set in settings while the home screen is stopped shows once home
 * comes back. The test taps the right end of the settings slider, then restarts and resumes home.
 * The launcher read from LauncherAppState must be a new instance, and its hotseat_pages view must
 * have three children.
 */
package projekt.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.android.launcher3.LauncherAppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.activities.SettingsActivityTest;

@RunWith(RobolectricTestRunner.class)
public class ProjektLauncherTest {
    /** Settings changed while the home screen is hidden show when it shows again. */
    @Test
    public void dockPagesSetInSettingsShowWhenHomeShowsAgain() {
        ActivityController<ProjektLauncher> home = Robolectric.buildActivity(ProjektLauncher.class).setup();
        ProjektLauncher hidden = home.get();
        // Pausing and stopping home puts it in the background before the setting changes.
        home.pause().stop();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The grids screen holds the pref_hotseat_pages row.
        SettingsActivityTest.tap(settings, "grids");

        // A tap at the slider's right end: the most dock pages.
        SeekBar slider = SettingsActivityTest.row(settings, "pref_hotseat_pages")
                .findViewById(androidx.preference.R.id.seekbar);
        long t = SystemClock.uptimeMillis();
        // x = width - 1 is the last pixel inside the slider, so the touch lands at its maximum; y
        // = 1 is just inside its top edge.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, slider.getWidth() - 1, 1, 0));
        // The up comes 50 ms later at the same point and ends the touch.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, slider.getWidth() - 1, 1, 0));

        home.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        ProjektLauncher shown = (ProjektLauncher) LauncherAppState.INSTANCE.mLauncher;
        // The hidden launcher must have been replaced rather than updated in place.
        assertNotSame(hidden, shown);
        // Three pages are expected from the slider set to its maximum.
        assertEquals(3, ((ViewGroup) shown.findViewById(R.id.hotseat_pages)).getChildCount());
    }
}
