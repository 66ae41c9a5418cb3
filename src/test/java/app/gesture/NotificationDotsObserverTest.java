/*
 * Checks that the notification-dot options on the iconography screen follow notification-listener
 * access. Without access, the dots row shows its widget button, the style row is disabled, and
 * tapping the row opens the system listener settings. Writing the secure setting grants access,
 * and after idling the button goes and the style row is enabled. Turning on a custom dot size then
 * shows the size preference.
 */
package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.activities.SettingsActivityTest;

/** Notification dots need notification access; once granted, their options and size can be set. */
@RunWith(RobolectricTestRunner.class)
public class NotificationDotsObserverTest {

    @Test
    public void dotOptionsFollowNotificationAccess() {
        SettingsActivity activity = SettingsActivityTest.startSettings();
        IconographyFragment iconography = (IconographyFragment) SettingsActivityTest.tap(activity, "iconography");

        // Without access the dots row offers its button, which opens the system's access settings.
        View dots = SettingsActivityTest.row(activity, "pref_icon_badging");
        // A visible widget frame is the access button on the row.
        assertEquals(View.VISIBLE, dots.findViewById(android.R.id.widget_frame).getVisibility());
        assertFalse(SettingsActivityTest.row(activity, "pref_icon_badging_style").isEnabled());
        SettingsActivityTest.tap(activity, "pref_icon_badging");
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());

        // Access granted there: the button goes and the options can be used.
        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners",
                activity.getPackageName() + "/com.android.launcher3.notification.NotificationListener");
        shadowOf(Looper.getMainLooper()).idle();
        // The row is looked up again because the view read earlier may no longer be the one shown.
        dots = SettingsActivityTest.row(activity, "pref_icon_badging");
        assertEquals(View.GONE, dots.findViewById(android.R.id.widget_frame).getVisibility());
        assertTrue(SettingsActivityTest.row(activity, "pref_icon_badging_style").isEnabled());
        // Enabling the custom size switch is what makes the dot-size preference visible.
        SettingsActivityTest.tap(activity, "pref_enable_custom_notification_dot_size");
        assertTrue(iconography.findPreference("pref_notification_dot_size").isVisible());
    }
}
