/*
 * Shows a clock or date string that refreshes only while the view is visible.
 * onVisibilityAggregated registers the time receiver when the view becomes visible and unregisters
 * it when it stops being visible. isVisible records which state was last handled, so the receiver
 * is never registered or unregistered twice. Each broadcast, and each change to visible, calls
 * onTimeChanged, which reads the settings again and sets the text.
 */
package projekt.launcher.views.smartspace;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import java.util.Date;
import java.util.Locale;

import projekt.launcher.App;

/**
 * The smartspace's clock: shows the time (pref_smartspace_show_time, the default) or today's date
 * (pref_smartspace_show_date; weekday, month and day in the locale's order) while it is visible,
 * updated as the time changes.
 */
public class IcuDateTextView extends DoubleShadowTextView {
    private final BroadcastReceiver timeChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onTimeChanged();
        }
    };
    private boolean isVisible;

    public IcuDateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        if (isVisible && !this.isVisible) {
            this.isVisible = true;
            // TIME_TICK arrives each minute. The other two actions cover manual clock and
            // time-zone changes, which would otherwise leave the text wrong until the next tick.
            IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            getContext().registerReceiver(timeChangedReceiver, filter);
            // Updates at once, because the text can be stale from the time when no receiver was
            // registered.
            onTimeChanged();
        } else if (!isVisible && this.isVisible) {
            this.isVisible = false;
            getContext().unregisterReceiver(timeChangedReceiver);
        }
    }

    private void onTimeChanged() {
        SharedPreferences prefs = App.getPrefs();
        // The time shows only when show-time is on (its default) and show-date is off. Every other
        // combination, including both off, shows the date.
        if (prefs.getBoolean("pref_smartspace_show_time", true)
                && !prefs.getBoolean("pref_smartspace_show_date", false)) {
            setText(DateFormat.getTimeFormat(getContext()).format(new Date()));
        } else {
            // The skeleton asks for the full weekday name (EEEE), the full month name (MMMM) and
            // the day number. The locale supplies the order and the separators.
            String pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEEEMMMMd");
            setText(DateFormat.format(pattern, new Date()));
        }
    }
}
