/*
 * Tests the smartspace settings screen: the time and date switches, calendar events with their
 * permission request and calendar picker, and weather fetched from a local HTTP server. Each test
 * opens widget settings as the smartspace popup would, then opens the smartspace screen. The
 * activity and fragment are kept in fields for the helpers. enterText fills in and confirms a
 * preference's edit dialog, and assertTimeAndDate checks the switches and the stored prefs
 * together. Calendars is a content provider registered under the calendar authority, and it
 * answers every query with one calendar row.
 */
package app.gesture;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.SwitchPreference;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import projekt.launcher.App;
import projekt.launcher.Home;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.activities.SettingsActivityTest;

@RunWith(RobolectricTestRunner.class)
public class SmartspaceFragmentTest {
    /**
     * Both fields are set by openSmartspaceSettings, so every helper needs it to have run first.
     */
    private SettingsActivity activity;
    private SmartspaceFragment smartspace;

    @Before
    public void forgetScreensIndexedByOtherTests() {
        // preferenceFragments is static and outlives a single test, so it is emptied before each
        // test.
        SettingsActivity.preferenceFragments.clear();
    }

    /** Widget settings as the smartspace popup opens them, then the smartspace screen behind its Pro row. */
    private void openSmartspaceSettings() {
        // The home activity is set up but not kept; it only has to exist while the settings open.
        Robolectric.buildActivity(ProjektLauncher.class).setup();
        // The launch_widgets_fragment extra makes settings open on the widget screen, and the tag
        // lookup below depends on that screen being present.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra("launch_widgets_fragment", true);
        activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // Idling lets the pending fragment transactions commit before the fragment is looked up by
        // its class name.
        shadowOf(Looper.getMainLooper()).idle();
        WidgetSettingsFragment widgets = (WidgetSettingsFragment) activity.getFragmentHost()
                .findFragmentByTag(WidgetSettingsFragment.class.getName());
        // Calling openSmartspaceFragment directly reaches the smartspace screen without tapping
        // its row.
        widgets.openSmartspaceFragment(widgets.findPreference("google_smartspace"));
        shadowOf(Looper.getMainLooper()).idle();
        smartspace = (SmartspaceFragment) activity.getFragmentHost()
                .findFragmentByTag(SmartspaceFragment.class.getName());
    }

    /**
     * Taps the preference, finds the edit dialog that androidx.preference shows under its dialog
     * tag, sets the text and presses OK. Idling then lets the new value be saved and acted on
     * before the helper returns.
     */
    private void enterText(String key, String text) {
        SettingsActivityTest.tap(activity, key);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) smartspace.getParentFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG")).getDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The default passed to getBoolean is the opposite of the expected value. A missing key
     * therefore fails the check instead of passing by default: with time expected true, an absent
     * key reads false.
     */
    private void assertTimeAndDate(boolean time, boolean date) {
        assertEquals(time, ((SwitchPreference) smartspace.findPreference("pref_smartspace_show_time")).isChecked());
        assertEquals(date, ((SwitchPreference) smartspace.findPreference("pref_smartspace_show_date")).isChecked());
        assertEquals(time, App.getPrefs().getBoolean("pref_smartspace_show_time", !time));
        assertEquals(date, App.getPrefs().getBoolean("pref_smartspace_show_date", !date));
    }

    @Test
    public void timeAndDateShowOneAtATime() {
        openSmartspaceSettings();
        // Time starts on and date off.
        assertTimeAndDate(true, false);

        // Each tap leaves exactly one of the two on. Turning date on turns time off; turning time
        // on turns date off; tapping time while it is on switches to date.
        SettingsActivityTest.tap(activity, "pref_smartspace_show_date");
        assertTimeAndDate(false, true);
        SettingsActivityTest.tap(activity, "pref_smartspace_show_time");
        assertTimeAndDate(true, false);
        SettingsActivityTest.tap(activity, "pref_smartspace_show_time");
        assertTimeAndDate(false, true);
    }

    @Test
    public void eventsAskForTheCalendarAndOfferItsCalendarsWhenGranted() throws Exception {
        // Registering the provider before settings open makes every calendar query in this test
        // return the single Work row.
        Robolectric.setupContentProvider(Calendars.class, CalendarContract.AUTHORITY);
        openSmartspaceSettings();
        SwitchPreference events = smartspace.findPreference("pref_smartspace_show_events");
        assertFalse(events.isChecked());

        // The tap only requests READ_CALENDAR; the switch stays off until an answer comes back.
        SettingsActivityTest.tap(activity, "pref_smartspace_show_events");

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request must carry the code 13579, because the result dispatched below is addressed
        // by that same code.
        assertEquals(13579, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_CALENDAR}, request.requestedPermissions);
        assertFalse(events.isChecked());

        // Granting on the shadow application makes later permission checks pass; the dispatched
        // result is the answer the activity itself receives.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        // The system hands the answer back as a result addressed to the permission request.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode,
                Activity.RESULT_OK, new Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                                new int[]{PackageManager.PERMISSION_GRANTED}));
        // Once events are on, the time and date switches are disabled.
        assertTrue(events.isChecked());
        assertFalse(smartspace.findPreference("pref_smartspace_show_time").isEnabled());
        assertFalse(smartspace.findPreference("pref_smartspace_show_date").isEnabled());

        // The calendars row loads the calendars, then offers them to pick from.
        SettingsActivityTest.tap(activity, "pref_calendar_events");
        // The calendars load in the background, so the test waits until the picker is the latest
        // dialog.
        Home.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking row 0, the only row (Work), must store exactly that name in the pref's string
        // set.
        picker.getListView().performItemClick(null, 0, 0);
        assertEquals(Collections.singleton("Work"),
                App.getPrefs().getStringSet("pref_calendar_events_values", Collections.emptySet()));
    }

    /** The device's calendars: one, named Work. */
    public static class Calendars extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the uri, projection, selection and order: every query gets one row with a
            // single name column.
            MatrixCursor cursor = new MatrixCursor(new String[]{"name"});
            cursor.addRow(new Object[]{"Work"});
            return cursor;
        }

        /**
         * Type lookups and writes do nothing and report null or zero rows.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void weatherComesFromTheServiceWithTheEnteredKey() throws Exception {
        StringBuilder query = new StringBuilder();
        // Port 0 lets the system choose a free port, which is read back to build the service
        // address. A backlog of 0 leaves the queue length to the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/weather", exchange -> {
            // Every request's query string is appended, so the checks can see which location and
            // key were sent.
            query.append(exchange.getRequestURI().getQuery());
            byte[] body = "{\"weather\":[{\"id\":800}],\"main\":{\"temp\":21.4}}".getBytes(StandardCharsets.UTF_8);
            // The content length is the exact byte count of the UTF-8 body.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            // Behind the Pro lock: the smartspace is on; the service address points at this machine.
            App.getPrefs().edit().putBoolean("pref_smartspace", true)
                    .putString("pref_weather_owm_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/weather")
                    .commit();
            // The prefs are committed before the settings open, so the smartspace screen starts
            // with them already in place.
            openSmartspaceSettings();

            // Location first, then the key; the request is checked only after both are entered.
            enterText("pref_weather_owm_location", "Berlin");
            enterText("pref_weather_owm_api_key", "k123");

            // The fetch completes off the main thread, so the test waits until the weather text is
            // non-empty.
            Home.waitFor(() -> smartspace.smartspaceView.titleWeatherText.getText().length() > 0);
            String shown = smartspace.smartspaceView.titleWeatherText.getText().toString();
            // The body's temp of 21.4 must show as text starting with 21°, so the decimal part is
            // not shown.
            assertTrue(shown, shown.startsWith("21°"));
            assertTrue(query.toString(), query.toString().contains("q=Berlin"));
            assertTrue(query.toString(), query.toString().contains("appid=k123"));
        } finally {
            // Stopping in finally frees the port even when a check fails; 0 means no wait for open
            // exchanges.
            server.stop(0);
        }
    }
}
