package projekt.launcher.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import projekt.launcher.App;
import projekt.launcher.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ActionHandlerActivityTest {

    @Test
    public void shortcutForAnAbsentAppShowsNotFoundAndFinishes() {
        Intent shortcut = ActionHandlerActivity.intentHelper.buildActionIntent("custom_app", "com.example.absent");

        ActionHandlerActivity activity =
                Robolectric.buildActivity(ActionHandlerActivity.class, shortcut).create().get();

        assertEquals(activity.getString(R.string.activity_not_found), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
