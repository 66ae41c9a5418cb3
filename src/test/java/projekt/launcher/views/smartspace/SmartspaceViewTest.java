/*
 * Runs one launcher under Robolectric and checks the smartspace clock in both of its modes.
 * Preferences are written before the activity is built and the home screen is shown. The clock
 * text is then read straight from the view's clock field. The second half changes the preferences
 * while the launcher runs. It relies on a time-tick broadcast, delivered when the main looper
 * idles, to make the view show the date instead.
 */
package projekt.launcher.views.smartspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.format.DateFormat;

import com.android.launcher3.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.Locale;

import projekt.launcher.Home;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;

/** The smartspace on the home screen's first page. */
@RunWith(RobolectricTestRunner.class)
public class SmartspaceViewTest {

    @Test
    public void firstPageShowsTheTimeThenTheDate() {
        Utilities.getPrefs(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_smartspace", true)
                .putBoolean("pref_smartspace_show_time", true)
                .commit();
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        Home.show(launcher);

        SmartspaceView smartspace = launcher.getWorkspace().findViewById(R.id.search_container_workspace);
        String clock = smartspace.clock.getText().toString();
        // The pattern is one or two hour digits, a colon, two minute digits, then any non-digits,
        // so both "9:05 AM" and "21:05" match. The text itself is the failure message.
        assertTrue(clock, clock.matches("\\d{1,2}:\\d{2}\\D*"));

        // Date on instead of time: the clock shows the date from the next minute on.
        Utilities.getPrefs(launcher).edit()
                .putBoolean("pref_smartspace_show_time", false)
                .putBoolean("pref_smartspace_show_date", true)
                .commit();
        launcher.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // Runs the queued main-thread work so that the broadcast reaches the view before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        // No calendar permission: one line with the date.
        assertFalse(smartspace.isTwoLines());
        assertEquals(DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEEEMMMMd"),
                new Date()).toString(), smartspace.clock.getText().toString());
    }
}
