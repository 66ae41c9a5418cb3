package com.android.launcher3.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.launcher3.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;

/** J20/J23: the show_overview gesture opens the menu with the saved entries, and an entry runs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class OptionsPopupViewTest {

    @Test
    public void menuShowsTheSavedEntriesInOrderAndRunsOne() {
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        Utilities.getPrefs(launcher).edit()
                .putString("pref_double_tap_action", "show_overview")
                .putStringSet("key_overview_items", new HashSet<>(Arrays.asList("system_settings:2", "wallpaper:0", "settings:1")))
                .apply();
        shadowOf(launcher).clearNextStartedActivities();

        // A double tap, set to show the menu.
        for (long time : new long[]{10_000, 10_150}) {
            launcher.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 200, 300, 0));
            launcher.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 200, 300, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup root = launcher.findViewById(R.id.launcher);
        OptionsPopupView popup = (OptionsPopupView) root.getChildAt(root.getChildCount() - 1);
        ViewGroup entries = (ViewGroup) popup.getChildAt(0);
        assertEquals(3, entries.getChildCount());
        String[] labels = {launcher.getString(R.string.wallpaper_button_text),
                launcher.getString(R.string.settings_button_text),
                launcher.getString(R.string.system_settings_button_text)};
        for (int i = 0; i < 3; i++) {
            assertEquals(labels[i], ((TextView) ((ViewGroup) entries.getChildAt(i)).getChildAt(1)).getText().toString());
        }

        entries.getChildAt(1).performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertNull(popup.getParent());
    }
}
