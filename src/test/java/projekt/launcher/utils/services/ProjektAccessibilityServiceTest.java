package projekt.launcher.utils.services;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import projekt.launcher.App;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ProjektAccessibilityServiceTest {

    @Test
    public void publishesItselfOnAppWhileConnected() {
        ServiceController<ProjektAccessibilityService> controller =
                Robolectric.buildService(ProjektAccessibilityService.class).create();
        ProjektAccessibilityService service = controller.get();

        service.onServiceConnected();
        assertSame(service, App.getInstance().accessibilityService);

        controller.destroy();
        assertNull(App.getInstance().accessibilityService);
    }
}
