/*
 * Tests the settings activity over a running launcher: the main screen and title, the back stack
 * after re-creation, locked pro rows on the widgets screen, search over pre-loaded screens, and
 * the launcher start when none runs. Other test classes reuse the static helpers startSettings,
 * row and tap. row lays a list out at 1080 by 1920 so the wanted row gets a view holder. The
 * static preferenceFragments index outlives activities, so it is cleared before each test and
 * again in startSettings.
 */
package projekt.launcher.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.LauncherAppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import app.gesture.MainSettingsFragment;
import app.gesture.SearchFragment;
import app.gesture.WidgetSettingsFragment;
import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Before
    public void forgetScreensIndexedByOtherTests() {
        // Settings activities of other tests are never destroyed, so their screens stay indexed.
        SettingsActivity.preferenceFragments.clear();
    }

    /** The settings activity opened over the running launcher, as the program starts it. */
    public static SettingsActivity startSettings() {
        // As in a fresh process: no screens indexed yet, and the first settings activity pre-loads
        // every screen for search.
        SettingsActivity.preferenceFragments.clear();
        // Set before the launcher starts, so the first settings activity pre-loads every screen,
        // which search relies on.
        ProjektLauncher.loadFragments = true;
        Robolectric.buildActivity(ProjektLauncher.class).setup();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Lets fragment transactions posted during setup finish before the caller looks for a
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The row of the preference on the screen shown, laid out on a phone-sized screen. */
    public static View row(SettingsActivity activity, String key) {
        // Idled first so that a screen just pushed is the visible fragment.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((PreferenceFragmentCompat) activity.getVisibleFragment()).getListView();
        // The adapter gives the key's position on the shown screen; for a key not on that screen
        // no holder is found, and the next method throws on null.
        return row(list, ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key));
    }

    /** The row at the position of a list, laid out on a phone-sized screen. */
    public static View row(RecyclerView list, int position) {
        // scrollToPosition only records the target; the exact measure and layout that follow bind
        // rows around it, so findViewHolderForAdapterPosition can find the row.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row of the preference on the screen shown, as a user does; returns the screen shown after. */
    public static Fragment tap(SettingsActivity activity, String key) {
        // The click may push a new screen, which is why the visible fragment is read again after
        // idling.
        row(activity, key).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getVisibleFragment();
    }

    /** A Play Store billing service to bind to; the billing stand-in behind it sells nothing and has no purchases. */
    public static void addPlayStoreBilling() {
        // Registering the service plus an intent filter for the bind action lets a bind by that
        // action resolve to it.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForService(store,
                new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
    }

    @Test
    public void withRunningLauncherShowsMainSettings() {
        SettingsActivity activity = startSettings();

        Fragment main = activity.getFragmentHost().findFragmentByTag(MainSettingsFragment.class.getName());
        assertNotNull(main);
        assertTrue(main.isVisible());
        assertEquals(activity.getString(R.string.settings_toolbar), activity.titleView.getText().toString());
    }

    @Test
    public void aRecreatedSettingsActivityShowsTheSameScreenWithNoSecondMainScreen() {
        startSettings();
        // As when the phone is turned: the activity is re-created from its saved state.
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        // A second settings activity is built over the one from startSettings, and tapping widgets
        // pushes the widgets screen onto it.
        tap(settings.get(), "widgets");

        // recreate saves state, destroys and rebuilds the activity, and the fragment manager
        // restores its screens from that state.
        settings.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // A main screen added again in the new onCreate would raise the count past 2.
        assertEquals(2, settings.get().getFragmentHost().getBackStackEntryCount());
        assertTrue(settings.get().getVisibleFragment() instanceof WidgetSettingsFragment);
    }

    @Test
    public void proRowsStayAsTheyWereWhileFreeRowsToggleAndATapOffersThePurchase() {
        addPlayStoreBilling();
        SettingsActivity activity = startSettings();
        WidgetSettingsFragment widgets = (WidgetSettingsFragment) tap(activity, "widgets");
        // Records each pro switch's value before any tap, reading false when unset; insertion
        // order keeps the later taps in a fixed order.
        Map<String, Boolean> locked = new LinkedHashMap<>();
        for (String key : new String[]{"pref_smartspace", "pref_show_smartspace_in_dock"}) {
            locked.put(key, App.getPrefs().getBoolean(key, false));
        }

        // Each free switch off and on again; the screen's rules re-enable rows on the way.
        for (int round = 0; round < 2; round++) {
            // Two rounds turn each free switch off and on again, with the pro rows tapped after
            // every change in both states.
            for (String free : new String[]{"pref_show_workspace_search_bar", "pref_show_dock_search_bar",
                    "pref_show_drawer_search_bar"}) {
                tap(activity, free);
                for (String key : locked.keySet()) {
                    // Tapping a pro row offers the purchase instead of toggling it.
                    tap(activity, key);
                }
            }
        }

        for (Map.Entry<String, Boolean> entry : locked.entrySet()) {
            Preference row = widgets.findPreference(entry.getKey());
            assertEquals(entry.getKey(), entry.getValue(), App.getPrefs().getBoolean(entry.getKey(), false));
            // Pro rows keep the pro-only summary whatever the free switches did.
            assertEquals(activity.getString(R.string.pref_pro_only_summary), row.getSummary().toString());
        }
        // The last pro tap's purchase attempt ends in the error toast, since the bound billing
        // service has nothing to sell.
        assertEquals(activity.getString(R.string.iap_error, 3), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchListsOnlyMatchingTitlesEachTimeSettingsOpen() {
        // One launcher, then settings opened twice in the same process.
        ProjektLauncher.loadFragments = true;
        Robolectric.buildActivity(ProjektLauncher.class).setup();
        // Settings closed and opened again in the same process search as well.
        for (int open = 0; open < 2; open++) {
            ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
            SettingsActivity activity = controller.get();
            // The search button is found from the window's root view, reached through titleView.
            shadowOf(Looper.getMainLooper()).idle();
            activity.titleView.getRootView().findViewById(R.id.search).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            SearchFragment search = (SearchFragment) activity.getFragmentHost().findFragmentByTag(SearchFragment.class.getName());

            // The upper-case query must match case-insensitively, so each of the exactly two
            // results has "column" in its lower-cased title.
            search.searchView.setQuery("COLUMN", false);
            assertEquals(2, search.adapter.results.size());
            for (Preference preference : search.adapter.results.keySet()) {
                assertTrue(preference.getTitle().toString().toLowerCase().contains("column"));
            }
            assertEquals(View.GONE, search.notFoundContainer.getVisibility());

            search.searchView.setQuery("no such setting", false);
            // A query matching nothing empties the results and shows the not-found view.
            assertTrue(search.adapter.results.isEmpty());
            assertEquals(View.VISIBLE, search.notFoundContainer.getVisibility());
            // The full teardown matters: the second round checks that search still works after a
            // settings activity was destroyed.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void withoutLauncherStartsLauncherAndFinishes() {
        // With the singleton cleared no launcher counts as running, so create alone starts the
        // launcher and finishes.
        LauncherAppState.INSTANCE = null;
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).create().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProjektLauncher.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
