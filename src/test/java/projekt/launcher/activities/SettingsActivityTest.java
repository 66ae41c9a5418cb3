package projekt.launcher.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.android.launcher3.LauncherAppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.view.View;

import androidx.preference.Preference;

import app.gesture.GridPreferencesFragment;
import app.gesture.MainSettingsFragment;
import app.gesture.SearchFragment;
import app.gesture.WidgetSettingsFragment;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Before
    public void forgetScreensIndexedByOtherTests() {
        // Settings activities of other tests are never destroyed, so their screens stay indexed.
        SettingsActivity.preferenceFragments.clear();
    }

    @Test
    public void withRunningLauncherShowsMainSettings() {
        Robolectric.buildActivity(ProjektLauncher.class).setup();
        // The search pre-load opens the dock screen, whose live-wallpaper check fails under this
        // Robolectric SDK; the pre-load is optional.
        ProjektLauncher.loadFragments = false;
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment main = activity.getFragmentHost().findFragmentByTag(MainSettingsFragment.class.getName());
        assertNotNull(main);
        assertTrue(main.isVisible());
        assertEquals(activity.getString(R.string.settings_toolbar), activity.titleView.getText().toString());
    }

    @Test
    public void proOnlySettingsShowLockedWithoutPro() {
        Robolectric.buildActivity(ProjektLauncher.class).setup();
        ProjektLauncher.loadFragments = false;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra("launch_widgets_fragment", true);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        WidgetSettingsFragment widgets = (WidgetSettingsFragment) activity.getFragmentHost()
                .findFragmentByTag(WidgetSettingsFragment.class.getName());
        Preference smartspace = widgets.findPreference("pref_smartspace");
        assertFalse(smartspace.isEnabled());
        assertEquals(activity.getString(R.string.pref_pro_only_summary), smartspace.getSummary().toString());
    }

    @Test
    public void searchListsOnlyMatchingTitles() {
        Robolectric.buildActivity(ProjektLauncher.class).setup();
        ProjektLauncher.loadFragments = false;
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsActivity.showFragment(activity, new GridPreferencesFragment());
        activity.onSearchClicked(null);
        shadowOf(Looper.getMainLooper()).idle();
        SearchFragment search = (SearchFragment) activity.getFragmentHost().findFragmentByTag(SearchFragment.class.getName());

        search.onQueryTextChange("COLUMN");
        assertEquals(2, search.adapter.results.size());
        for (Preference preference : search.adapter.results.keySet()) {
            assertTrue(preference.getTitle().toString().toLowerCase().contains("column"));
        }
        assertEquals(View.GONE, search.notFoundContainer.getVisibility());

        search.onQueryTextChange("no such setting");
        assertTrue(search.adapter.results.isEmpty());
        assertEquals(View.VISIBLE, search.notFoundContainer.getVisibility());
    }

    @Test
    public void withoutLauncherStartsLauncherAndFinishes() {
        LauncherAppState.INSTANCE = null;
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).create().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProjektLauncher.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
