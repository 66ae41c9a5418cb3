/*
 * Drives the first-run intro through its screens. The welcome screen moves on by a timer to the
 * permissions screen, Back returns to it and it moves on again, and Continue clears the
 * first-start flag. After a short delay it then starts the launcher and finishes. The flag is read
 * with a default of true, so it counts as set until something writes false.
 */
package projekt.launcher.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.launcher3.Utilities;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.gesture.PermissionsFragment;
import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class IntroActivityTest {

    @Test
    public void finishingTheIntroClearsFirstStartAndOpensHome() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();

        // The welcome screen moves on to the permissions screen by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Ten seconds of looper time covers the welcome screen's delay, since idleFor runs every
        // task due within that span.
        assertEquals(PermissionsFragment.class.getSimpleName(), intro.currentFragmentName);
        // Moving between intro screens must leave the flag untouched.
        assertTrue(Utilities.getPrefs(intro).getBoolean("pref_first_start", true));

        // Back returns to the welcome screen, which moves on to the permissions screen again.
        intro.getOnBackPressedDispatcher().onBackPressed();
        // After Back the timer must fire again, or the permissions screen would not come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(PermissionsFragment.class.getSimpleName(), intro.currentFragmentName);
        assertTrue(Utilities.getPrefs(intro).getBoolean("pref_first_start", true));

        // "Continue" on the permissions screen ends the intro.
        PermissionsFragment permissions = (PermissionsFragment) intro.getSupportFragmentManager()
                .findFragmentByTag(PermissionsFragment.class.getSimpleName());
        permissions.getView().findViewById(R.id.button).performClick();
        // The flag is written at the click itself, before any delayed work runs.
        assertFalse(Utilities.getPrefs(intro).getBoolean("pref_first_start", true));

        // The launcher start is posted with a delay, so the looper is moved 200 ms on before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(ProjektLauncher.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
