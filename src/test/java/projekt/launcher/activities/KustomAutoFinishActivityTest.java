/*
 * Checks that the static start helper launches KustomAutoFinishActivity from the launcher, and
 * that the activity finishes as soon as it is created.
 */
package projekt.launcher.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import projekt.launcher.ProjektLauncher;

@RunWith(RobolectricTestRunner.class)
public class KustomAutoFinishActivityTest {

    @Test
    public void startOpensTheActivityWhichFinishesAtOnce() {
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        // start only queues the intent on the launcher's shadow; the activity is then built
        // separately from that same intent.
        KustomAutoFinishActivity.start(launcher);
        Intent started = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(KustomAutoFinishActivity.class.getName(), started.getComponent().getClassName());

        KustomAutoFinishActivity activity =
                Robolectric.buildActivity(KustomAutoFinishActivity.class, started).create().get();
        assertTrue(activity.isFinishing());
    }
}
