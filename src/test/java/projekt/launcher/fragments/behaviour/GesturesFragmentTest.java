/*
 * Checks that choosing "Open an app" for the home-button gesture, then an app in the picker,
 * stores both the action value and the chosen package in the shared preferences. Mail is installed
 * first so the picker has an entry to pick.
 */
package projekt.launcher.fragments.behaviour;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.android.launcher3.LauncherModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import projekt.launcher.App;
import projekt.launcher.Home;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.activities.SettingsActivityTest;

@RunWith(RobolectricTestRunner.class)
public class GesturesFragmentTest {

    @Test
    public void customAppGestureStoresThePickedPackage() {
        Home.installApp("com.example.mail", "Mail", new File("mail.apk"));

        SettingsActivity activity = SettingsActivityTest.startSettings();
        SettingsActivityTest.tap(activity, "gestures");

        // The home button press is the gesture free without Pro: its list, then "Open an app".
        SettingsActivityTest.tap(activity, "pref_home_down_action");
        AlertDialog actions = (AlertDialog) ShadowDialog.getLatestDialog();
        String[] values = activity.getResources().getStringArray(R.array.gesture_actions_values);
        // The row index comes from the values array, not a fixed number, so reordering
        // gesture_actions_values still clicks the custom_app row.
        actions.getListView().performItemClick(null, Arrays.asList(values).indexOf("custom_app"), 0);
        // The worker looper is idled before the main one so any work it holds runs first and what
        // it posts back is handled, letting the picker dialog appear.
        shadowOf(LauncherModel.getWorkerLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Row 0 is taken to be Mail, the only app this test installs.
        picker.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("custom_app", App.getPrefs().getString("pref_home_down_action", null));
        assertEquals("com.example.mail", App.getPrefs().getString("pref_home_down_package", null));
    }
}
