/*
 * Tests the workspace long-press menu. A one-second press on empty space opens an
 * OptionsPopupView, which becomes the drag layer's last child. Back must remove it without
 * starting any activity. A second press followed by a tap on one entry must start SettingsActivity
 * and remove the menu. The back-down action is set to launcher settings, so a started activity
 * after back would show that back ran the gesture instead of only closing the menu.
 */
package com.android.launcher3.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.ViewGroup;

import com.android.launcher3.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import projekt.launcher.App;
import projekt.launcher.Home;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.activities.SettingsActivity;

/** A long press on the empty workspace opens the menu; back closes it; an entry tapped runs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class OptionsPopupViewTest {

    @Test
    public void backClosesTheMenuAndATappedEntryRuns() {
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        Utilities.getPrefs(launcher).edit()
                .putString("pref_back_down_action", "launcher_settings")
                .putStringSet("key_overview_items", new HashSet<>(Arrays.asList("system_settings:2", "wallpaper:0", "settings:1")))
                .apply();
        // Clears activities started during setup, so the checks below see only what back and the
        // tap start.
        shadowOf(launcher).clearNextStartedActivities();

        // A long press on the empty workspace.
        Home.show(launcher);
        // The press happens after the window is shown, so it reaches a visible launcher.
        longPress(launcher, 10_000);

        ViewGroup root = launcher.getDragLayer();
        // The menu is taken to be the drag layer's last child, the view added most recently.
        OptionsPopupView popup = (OptionsPopupView) root.getChildAt(root.getChildCount() - 1);
        // Back closes the menu and runs no gesture; the menu opened again runs the tapped entry.
        Home.pressBack(launcher);
        assertNull(popup.getParent());
        // No started activity means back closed the menu without running the launcher_settings
        // back-down action.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        // The second press uses a later event time, so it does not overlap the first.
        longPress(launcher, 20_000);
        popup = (OptionsPopupView) root.getChildAt(root.getChildCount() - 1);
        ((ViewGroup) popup.getChildAt(0)).getChildAt(1).performClick();
        // Tapping the second child of the menu's first group must start SettingsActivity.
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertNull(popup.getParent());
    }

    /** A long press on the empty workspace, at the time given. */
    public static void longPress(ProjektLauncher launcher, long time) {
        // Sends a down at (200, 300) and an up at the same point 1000 ms later in event time.
        launcher.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 200, 300, 0));
        // Advancing the main looper by one second lets the delayed long-press callback fire before
        // the up arrives.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        launcher.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_UP, 200, 300, 0));
    }
}
