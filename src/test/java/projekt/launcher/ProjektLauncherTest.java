package projekt.launcher;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.android.launcher3.LauncherAppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ProjektLauncherTest {
    @Test
    public void homeActivityStartsAndResumes() {
        ActivityController<ProjektLauncher> controller = Robolectric.buildActivity(ProjektLauncher.class).setup();
        ProjektLauncher launcher = controller.get();
        assertTrue(launcher.getApplication() instanceof App);
        assertTrue(launcher.isStarted());
        assertSame(launcher, LauncherAppState.INSTANCE.mLauncher);
    }
}
