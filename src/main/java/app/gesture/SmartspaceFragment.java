/*
 * Builds the Smartspace settings screen from an XML preference resource and wires each preference
 * to listeners that keep dependent options enabled or disabled together. Weather options follow
 * the weather switch, and the time and date switches exclude each other. Turning calendar events
 * on disables both of those switches, and the calendar selector needs READ_CALENDAR plus at least
 * one calendar name. Calendar names are reloaded on a worker looper behind a blocking progress
 * dialog, kept in a shared field, then offered in a multi-choice dialog whose ticks are saved
 * straight to SharedPreferences. A second dialog picks the app launched for the calendar and saves
 * its package and label.
 */
package app.gesture;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.android.launcher3.LauncherModel;
import com.android.launcher3.Utilities;
import com.android.launcher3.util.LooperExecutor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;

public class SmartspaceFragment extends QsbPreviewFragment
{
    /**
     * Launchable activities, read once in onCreatePreferences; the calendar app picker lists them.
     */
    public List<LauncherActivityInfo> launcherItems;
    /**
     * Shown by loadCalendarsInBackground and dismissed by CalendarLoadTask on the UI thread once
     * the names are loaded.
     */
    public ProgressDialog progressDialog;

    public ListPreference temperatureUnitPref;
    public Preference weatherLocationPref;
    public Preference calendarAppPref;

    public SettingsActivity activity;
    public static final String LOG_TAG = SmartspaceFragment.class.getSimpleName();
    /**
     * Calendar names from CalendarEventProvider, refreshed at setup, when the events switch
     * changes, after a permission grant and by the background load; the selector is enabled only
     * while this set is non-empty.
     */
    public HashSet<String> calendarEvents;
    /**
     * App-wide preferences from App.getPrefs, assigned in onCreatePreferences, so every handler
     * below needs that method to have run first.
     */
    public SharedPreferences preferences;

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        // A saved state bundle is reused and gets the tag added to it; otherwise a fresh bundle
        // carries only the tag into the base onCreate.
        final Bundle args = (savedInstanceState == null)
                ? new Bundle()
                : savedInstanceState;
        args.putString("bundle_extending_class", "class_smartspace");
        super.onCreate(args);
    }

    @Override
    public void onCreatePreferences(final Bundle savedInstanceState, final String rootKey)
    {
        // Inflated first, because every findPreference below looks keys up in this resource.
        addPreferencesFromResource(R.xml.widget_smartspace_preferences);
        this.activity = ((SettingsActivity) getActivity());
        this.preferences = App.getPrefs();
        this.launcherItems = Utilities.getLauncherItems(this.activity);

        this.temperatureUnitPref = findPreference("pref_temperature_unit");
        // An empty stored unit falls back to the key WidgetSettingsFragment returns, so the list
        // always has a value.
        if (TextUtils.isEmpty(this.temperatureUnitPref.getValue()))
        {
            this.temperatureUnitPref.setValue(WidgetSettingsFragment.getTemperatureUnitKey());
        }

        final SwitchPreference showTimePref = findPreference("pref_smartspace_show_time");
        final SwitchPreference showDatePref = findPreference("pref_smartspace_show_date");

        // Time and date are exclusive. Each listener clears the other switch, and both return
        // true, so the tap is stored; the click listener then settles the pair.
        showTimePref.setOnPreferenceChangeListener(
                (preference, newValue) -> onShowTimeChanged(showTimePref, showDatePref, preference)
        );
        showDatePref.setOnPreferenceChangeListener(
                (preference, newValue) -> onShowDateChanged(showDatePref, showTimePref, preference)
        );
        showTimePref.setOnPreferenceClickListener(new SwitchPairToggleListener(showTimePref, showDatePref, true));
        showDatePref.setOnPreferenceClickListener(new SwitchPairToggleListener(showDatePref, showTimePref, true));

        final SwitchPreference showWeatherPref = findPreference("pref_smartspace_show_weather");
        // The switch is seeded from the stored key, read with true as the default, so weather
        // shows until it is turned off.
        showWeatherPref.setChecked(this.preferences.getBoolean("pref_smartspace_show_weather", true));
        showWeatherPref.setOnPreferenceChangeListener((preference, newValue) ->
                onShowWeatherChanged(preference, newValue)
        );

        // Unit, location and API key start enabled only when weather is on; onShowWeatherChanged
        // keeps them in step afterwards.
        this.temperatureUnitPref.setEnabled(showWeatherPref.isChecked());

        this.weatherLocationPref = findPreference("pref_weather_owm_location");
        this.weatherLocationPref.setSummary(this.preferences.getString("pref_weather_owm_location", ""));
        this.weatherLocationPref.setEnabled(showWeatherPref.isChecked());
        // updateSummary copies each new location string into the summary and returns true so the
        // value is stored.
        this.weatherLocationPref.setOnPreferenceChangeListener(SmartspaceFragment::updateSummary);
        findPreference("pref_weather_owm_api_key").setEnabled(showWeatherPref.isChecked());

        final Preference calendarPref = findPreference("pref_calendar_events");
        // Names are read synchronously here, on the calling thread; the selector's click reloads
        // them on the worker looper instead.
        CalendarEventProvider provider = new CalendarEventProvider(this.activity);
        this.calendarEvents = provider.getCalendarNames();

        calendarPref.setOnPreferenceClickListener(preference ->
                loadCalendarsInBackground(preference)
        );

        final SwitchPreference calendarEventsPref = findPreference("pref_smartspace_show_events");

        // When Smartspace is shown in the dock, the events switch is hidden and given a summary
        // that explains why.
        if (this.preferences.getBoolean("pref_show_smartspace_in_dock", false))
        {
            calendarEventsPref.setVisible(false);
            calendarEventsPref.setChecked(false);
            calendarEventsPref.setSummary(R.string.smartspace_events_disabled_on_dock);
        }

        // Checked only when the stored flag (default true) is set and READ_CALENDAR is held, so a
        // revoked permission shows the switch off.
        calendarEventsPref.setChecked(this.preferences.getBoolean("pref_smartspace_show_events", true) &&
                ContextCompat.checkSelfPermission(this.activity, Manifest.permission.READ_CALENDAR)
                    == PackageManager.PERMISSION_GRANTED);
        // The selector is passed in the eventsPref slot, which is the preference whose enabled
        // state the handler sets.
        calendarEventsPref.setOnPreferenceChangeListener((preference, newValue) ->
                onCalendarPermissionResult(showTimePref, showDatePref, provider, calendarPref, preference, newValue));

        // While events are shown, time and date are greyed out; the selector needs events on and
        // at least one name, so events on with zero names leaves it disabled.
        showTimePref.setEnabled(!calendarEventsPref.isChecked());
        showDatePref.setEnabled(!calendarEventsPref.isChecked());
        calendarPref.setEnabled(calendarEventsPref.isChecked() && this.calendarEvents.size() > 0);

        this.calendarAppPref = findPreference("pref_calendar_app");
        this.calendarAppPref.setOnPreferenceClickListener(preference -> {
            showCalendarAppPicker(preference, this.activity);
            return true;
        });

        // Shows the saved app label, or the default summary text when no app was picked.
        this.calendarAppPref.setSummary(this.preferences.getString("pref_calendar_app_name",
                getString(R.string.calendar_to_launch_summary)));
        this.preferences.registerOnSharedPreferenceChangeListener(this);
    }

    public boolean onShowWeatherChanged(final Preference showWeatherPref, final Object newValue)
    {
        // Each cast assumes the switch passes a Boolean; all three weather-dependent items follow
        // it, and returning true lets the change be stored.
        this.temperatureUnitPref.setEnabled((boolean) newValue);
        this.weatherLocationPref.setEnabled((boolean) newValue);
        findPreference("pref_weather_owm_api_key").setEnabled((boolean) newValue);
        return true;
    }

    public boolean onShowTimeChanged(final SwitchPreference timePref, final SwitchPreference datePref,
            final Preference preference)
    {
        if (timePref.isChecked())
        {
            datePref.setChecked(false);
            // Clearing the other switch also writes its key directly. The tap itself is stored,
            // because true is returned.
            this.preferences.edit().putBoolean("pref_smartspace_show_date", false).apply();
        }
        return true;
    }

    public boolean onShowDateChanged(final SwitchPreference datePref, final SwitchPreference timePref,
            final Preference preference)
    {
        if (datePref.isChecked())
        {
            timePref.setChecked(false);
            this.preferences.edit().putBoolean("pref_smartspace_show_time", false).apply();
        }
        return true;
    }

    /**
     * Click listener of the time and date pair, run after the tap has changed {@code first}:
     * turning it on turns {@code second} off, turning it off turns {@code second} on when
     * {@code enable} is set, so one of the two is always shown. setChecked also writes the key.
     */
    public static void onSwitchPairClicked(final SwitchPreference first, final SwitchPreference second,
            final boolean enable, final Preference preference)
    {
        second.setChecked(!first.isChecked() && enable);
    }

    public boolean onCalendarPermissionResult(final SwitchPreference timePref, final SwitchPreference datePref,
            final CalendarEventProvider provider, Preference eventsPref, Preference calendarPref, final Object newValue)
    {
        // Without READ_CALENDAR, the denial is logged, the permission is requested and returning
        // false keeps the switch unchanged; a grant turns it on in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.READ_CALENDAR)
            != PackageManager.PERMISSION_GRANTED)
        {
            new PermissionLogger().logDenial(this.LOG_TAG, "calendar_access");
            // 13579 is the request code onRequestPermissionsResult checks for; the user's answer
            // arrives there, not here.
            ActivityCompat.requestPermissions(this.activity,
                    new String[]{Manifest.permission.READ_CALENDAR}, 13579);
            return false;
        }

        // With the permission held, events on greys out time and date and events off re-enables
        // them; names are reread so the selector reflects the calendars present now.
        timePref.setEnabled(!(Boolean) newValue);
        datePref.setEnabled(!(Boolean) newValue);
        this.calendarEvents = provider.getCalendarNames();
        eventsPref.setEnabled((Boolean) newValue && this.calendarEvents.size() > 0);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults)
    {
        // Results for any other request code are ignored.
        if (requestCode != 13579)
            return;

        // An empty result array, as an interrupted request gives, counts as denied; a denial
        // changes nothing on screen.
        final boolean permissionResult = grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (permissionResult)
        {
            // Matches the events-on branch of onCalendarPermissionResult, then checks the events
            // switch, which also stores its key.
            findPreference("pref_smartspace_show_time").setEnabled(false);
            findPreference("pref_smartspace_show_date").setEnabled(false);
            this.calendarEvents = new CalendarEventProvider(this.activity).getCalendarNames();
            findPreference("pref_calendar_events").setEnabled(!this.calendarEvents.isEmpty());
            ((SwitchPreference) findPreference("pref_smartspace_show_events"))
                    .setChecked(true);
        }
    }

    public final void showCalendarAppPicker(final Preference calendarAppPref, final Context context)
    {
        // The adapter gets the launcher items and the calendar app key; tapping a row calls
        // onCalendarAppSelected with that row's position.
        final AppListAdapter adapter = new AppListAdapter(context, this.launcherItems,
                "pref_calendar_app", true);
        new AlertDialog.Builder(context)
                .setAdapter(adapter, (dialog, which) ->
                        SmartspaceFragment.this.onCalendarAppSelected(adapter, calendarAppPref, dialog, which)
                )
                .show();
    }

    public void onCalendarAppSelected(final AppListAdapter adapter, final Preference calendarAppPref,
            final DialogInterface dialog, final int which)
    {
        // A null entry at the tapped position means no app: a null package is stored and the
        // summary reverts to the default text.
        final LauncherActivityInfo info = adapter.items.get(which);
        final String packageName = (info == null)
                ? null
                : info.getApplicationInfo().packageName;

        this.preferences.edit().putString("pref_calendar_app", packageName)
                .apply();

        // Save value and update preference summary
        String name = (packageName == null)
                ? getString(R.string.calendar_to_launch_summary)
                : info.getLabel().toString();
        this.preferences.edit().putString("pref_calendar_app_name", name).apply();
        // Both values are saved before the summary update is posted to the UI thread through
        // SummaryUpdater.
        this.activity.runOnUiThread(new SummaryUpdater(calendarAppPref, name));
    }

    public boolean loadCalendarsInBackground(final Preference preference)
    {
        // The dialog cannot be cancelled, so the screen stays blocked until CalendarLoadTask
        // dismisses it.
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setMessage(getString(R.string.backgrounded_dialog_loading));
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
        // The worker looper runs CalendarLoadTask; returning true reports the click as handled.
        new LooperExecutor(LauncherModel.getWorkerLooper()).execute(new CalendarLoadTask(this));
        return true;
    }

    /**
     * Shared change listener for string preferences: it shows the new value as the summary, and
     * the cast fails for a value that is not a String.
     */
    public static boolean updateSummary(Preference p, Object v)
    {
        p.setSummary((String) v);
        return true;
    }

    /**
     * Holds a preference and its text so the summary can be set later, on whichever thread runs
     * it.
     */
    private static class SummaryUpdater implements Runnable
    {
        private Preference preference;
        private String name;

        SummaryUpdater(final Preference preference, final String name)
        {
            this.preference = preference;
            this.name = name;
        }

        @Override
        public void run()
        {
            setPreferenceSummary(this.preference, this.name);
        }
    }

    /**
     * Keeps the fragment so the worker-thread step can store the names in it and post the UI step
     * back to its activity.
     */
    private static class CalendarLoadTask implements Runnable
    {
        private final SmartspaceFragment fragment;

        CalendarLoadTask(final SmartspaceFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public void run()
        {
            // Runs on the worker looper, so the provider query stays off the UI thread.
            this.fragment.calendarEvents =
                    new CalendarEventProvider(this.fragment.activity).getCalendarNames();

            this.fragment.activity.runOnUiThread(() -> {
                this.fragment.progressDialog.dismiss();

                Preference calendarSelector = this.fragment.findPreference("pref_calendar_events");
                // The summary is cleared, and an empty name set leaves the selector disabled with
                // no picker opened.
                calendarSelector.setEnabled(this.fragment.calendarEvents.size() > 0);
                calendarSelector.setSummary("");
                // With the calendars loaded, the user picks the ones whose events are shown.
                if (calendarSelector.isEnabled())
                {
                    this.fragment.showCalendarEventsPicker(calendarSelector);
                }
            });
        }
    }

    public boolean showCalendarEventsPicker(final Preference calendarEventsPref)
    {
        final List<String> eventList = new ArrayList<>();
        // Null names are dropped, so the item array and the selected flags share the same length
        // and indexes.
        for (String event : this.calendarEvents)
        {
            if (event == null)
            {
                continue;
            }
            eventList.add(event);
        }
        final String[] calendarEventsCS = eventList.toArray(new String[eventList.size()]);
        final Set<String> selectedCalendarEvents = this.preferences
                .getStringSet("pref_calendar_events_values", new HashSet<>());

        boolean[] selected = new boolean[calendarEventsCS.length];
        for (int i = 0; i < calendarEventsCS.length; i++)
        {
            // A name is pre-ticked when it is in the stored set; stored names that are no longer
            // present are not shown but stay in the set.
            selected[i] = selectedCalendarEvents.contains(calendarEventsCS[i]);
        }

        // OK only dismisses; onCalendarEventChecked has already saved every tick.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity)
                .setTitle(getString(R.string.smartspace_events_picker_label))
                .setMultiChoiceItems(calendarEventsCS, selected, (dialog, index, isChecked) ->
                        onCalendarEventChecked(selectedCalendarEvents, calendarEventsCS, dialog, index, isChecked)
                )
                .setPositiveButton(android.R.string.ok, SmartspaceFragment::dismissDialog);
        builder.create();
        builder.show();
        return false;
    }

    public void onCalendarEventChecked(final Set<String> selectedCalendarEvents, final String[] calendarEventsCS,
            final DialogInterface dialog, final int which, final boolean isChecked)
    {
        // The stored set is removed and rewritten after each tick, so the saved selection follows
        // the dialog without waiting for OK; which indexes calendarEventsCS, the array shown.
        this.preferences.edit().remove("pref_calendar_events_values").apply();
        if (isChecked)
        {
            selectedCalendarEvents.add(calendarEventsCS[which]);
        }
        else
        {
            selectedCalendarEvents.remove(calendarEventsCS[which]);
        }
        this.preferences.edit().putStringSet("pref_calendar_events_values", selectedCalendarEvents).apply();
    }

    public static void setPreferenceSummary(final Preference preference, final String name)
    {
        preference.setSummary(name);
    }

    /**
     * Used as the OK handler; the button index is ignored.
     */
    public static void dismissDialog(final DialogInterface dialog, final int which)
    {
        dialog.dismiss();
    }
}
